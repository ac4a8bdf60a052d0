// Stand-in for Brigadier's LiteralArgumentBuilder: one word of a command tree, also serving as its node.
package com.mojang.brigadier.builder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        // A child whose literal is already present replaces the old one here; Brigadier merges the
        // two nodes instead.
        children.put(child.literal, child);
        return this;
    }

    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public int run(String[] words, int index, S source) {
        if (index == words.length && command != null) {
            return command.run(new CommandContext<>(source));
        }
        LiteralArgumentBuilder<S> child = index < words.length ? children.get(words[index]) : null;
        if (child == null || !child.requirement.test(source)) {
            // Brigadier throws a CommandSyntaxException instead.
            throw new IllegalArgumentException("Unknown or incomplete command");
        }
        return child.run(words, index + 1, source);
    }
}
