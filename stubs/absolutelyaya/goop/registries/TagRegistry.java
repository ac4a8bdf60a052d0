// Stand-in for Goop's TagRegistry: the goop:physical damage tag.
package absolutelyaya.goop.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class TagRegistry {
    public static final TagKey PHYSICAL = new TagKey(new ResourceLocation("goop", "physical"));
}
