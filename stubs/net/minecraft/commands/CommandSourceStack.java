// Stand-in for Minecraft's CommandSourceStack: who runs a command (no entity: console).
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity entity, int permissionLevel, Consumer<Component> output) {
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public Entity m_81373_() {
        return entity;
    }

    /**
     * Ignores broadcastToOps, which in Minecraft also informs other operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        output.accept(message.get());
    }
}
