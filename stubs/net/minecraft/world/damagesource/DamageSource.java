// Stand-in for Minecraft's DamageSource: where a hit came from (or null) and the tags of its damage type.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.phys.Vec3;

public record DamageSource(Vec3 sourcePosition, Set<TagKey> tags) {
    public DamageSource(Vec3 sourcePosition, TagKey... tags) {
        this(sourcePosition, Set.of(tags));
    }

    public Vec3 m_7270_() {
        return sourcePosition;
    }

    public boolean m_269533_(TagKey tag) {
        return tags.contains(tag);
    }
}
