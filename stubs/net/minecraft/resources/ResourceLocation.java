// Stand-in for Minecraft's ResourceLocation: an id namespace:path.
package net.minecraft.resources;

/**
 * Accepts any text; Minecraft's throws on invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
}
