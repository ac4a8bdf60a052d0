// Stand-in for Forge's FMLEnvironment: the side this game runs on, CLIENT unless a host sets it.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
