// Stand-in for Minecraft's ServerPlayer: the player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends LivingEntity {
    public ServerPlayer(Vec3 position) {
        super(position);
    }
}
