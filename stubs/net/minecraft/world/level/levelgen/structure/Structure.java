/* Stand-in for Minecraft's Structure: world-gen data is not written, so a structure is only its identity. */
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
