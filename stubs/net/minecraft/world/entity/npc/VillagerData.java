/* Stand-in for Minecraft's VillagerData: profession and level. */
package net.minecraft.world.entity.npc;

/**
 * Unlike Minecraft's VillagerData, holds no villager type, only profession and level.
 */
public class VillagerData {
    private final VillagerProfession profession;
    private final int level;

    public VillagerData(VillagerProfession profession, int level) {
        this.profession = profession;
        this.level = level;
    }

    public VillagerProfession m_35571_() {
        return profession;
    }

    public int m_35576_() {
        return level;
    }
}
