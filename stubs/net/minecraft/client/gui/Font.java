/* Stand-in for Minecraft's Font: the stand-in draws no glyphs, it records text. */
package net.minecraft.client.gui;

public class Font {
}
