/* Stand-in for Minecraft's VillagerProfession: the five professions the mod trades with. */
package net.minecraft.world.entity.npc;

/**
 * Only these five professions exist, unlike Minecraft, which also registers none, farmer and
 * others.
 */
public class VillagerProfession {
    public static final VillagerProfession f_35586_ = new VillagerProfession("armorer");
    public static final VillagerProfession f_35592_ = new VillagerProfession("fletcher");
    public static final VillagerProfession f_35594_ = new VillagerProfession("librarian");
    public static final VillagerProfession f_35598_ = new VillagerProfession("toolsmith");
    public static final VillagerProfession f_35599_ = new VillagerProfession("weaponsmith");
    private final String name;

    private VillagerProfession(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
