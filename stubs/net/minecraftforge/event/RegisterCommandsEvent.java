// Stand-in for Forge's RegisterCommandsEvent: hands mods the server's command dispatcher.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;

public record RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) {
    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }
}
