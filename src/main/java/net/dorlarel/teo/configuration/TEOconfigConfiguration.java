/*
 * Defines the mod's Forge config layout in one static initializer and publishes the finished spec
 * as SPEC. Entries are grouped into sections: one holds four booleans for enchantments in villager
 * trades, and six more hold three integers each (weight, min roll, max roll) for the enchanted
 * script in structure loot tables. Each section is opened with push and closed with pop, and SPEC
 * is built only after the last pop, so every entry must be defined before that point. The
 * ConfigValue fields are the handles through which the loaded values are read.
 */
package net.dorlarel.teo.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class TEOconfigConfiguration {
    /**
     * Shared builder that collects every entry below in order; all defines have to happen before
     * build is called at the end of the static block.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Left blank so it can be assigned once, after every section and entry exists.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * All four default to true in the definitions below.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean>
        DISABLE_TOOLSMITH,
        DISABLE_ARMORER,
        DISABLE_WEAPONSMITH,
        DISABLE_FLETCHER;

    /**
     * Read in triples per structure: weight, then the min and max roll counts.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer>
        ES_WEIGHT_SIMPLE_DUNGEON, SIMPLE_DUNGEON_MIN_ROLL, SIMPLE_DUNGEON_MAX_ROLL,
        ES_WEIGHT_STRONGHOLD_LIBRARY, STRONGHOLD_LIBRARY_MIN_ROLL, STRONGHOLD_LIBRARY_MAX_ROLL,
        ES_WEIGHT_JUNGLE_TEMPLE, JUNGLE_TEMPLE_MIN_ROLL, JUNGLE_TEMPLE_MAX_ROLL,
        ES_WEIGHT_WOODLAND_MANSION, WOODLAND_MANSION_MIN_ROLL, WOODLAND_MANSION_MAX_ROLL,
        ES_WEIGHT_PILLAGER_OUTPOST, PILLAGER_OUTPOST_MIN_ROLL, PILLAGER_OUTPOST_MAX_ROLL,
        ES_WEIGHT_MINESHAFT, MINESHAFT_MIN_ROLL, MINESHAFT_MAX_ROLL;

    static {
        // Entries defined until the matching pop are nested under this section name.
        BUILDER.push("Disable enchantments on villagers trades");
        DISABLE_TOOLSMITH = BUILDER
                .comment("Disable enchantments in Toolsmith's trades")
                .define("Disable Toolsmith", true);

        DISABLE_ARMORER = BUILDER
                .comment("Disable enchantments in Armorer's trades")
                .define("Disable Armorer", true);

        DISABLE_WEAPONSMITH = BUILDER
                .comment("Disable enchantments in Weaponsmith's trades")
                .define("Disable Weaponsmith", true);

        DISABLE_FLETCHER = BUILDER
                .comment("Disable enchantments in Fletcher's trades")
                .define("Disable Fletcher", true);
        // Each push needs its pop, otherwise the next section would nest inside this one.
        BUILDER.pop();

        // The keys weight, min roll and max roll repeat in every structure section; they stay
        // distinct only because each sits under its own section path.
        BUILDER.push("Enchanted Script in Simple dungeon loot table");
        ES_WEIGHT_SIMPLE_DUNGEON = BUILDER
                .comment("Weight in Simple Dungeon, default 10")
                .define("weight", 10);

        SIMPLE_DUNGEON_MIN_ROLL = BUILDER
                .comment("Minimal amount of rolls")
                .define("min roll", 1);

        SIMPLE_DUNGEON_MAX_ROLL = BUILDER
                .comment("Max amount of rolls")
                .define("max roll", 2);
        BUILDER.pop();

        BUILDER.push("Enchanted Script in Stronghold Library loot table");
        ES_WEIGHT_STRONGHOLD_LIBRARY = BUILDER
                .comment("Weight in Stronghold library, default 10")
                .define("weight", 10);

        STRONGHOLD_LIBRARY_MIN_ROLL = BUILDER
                .comment("Minimal amount of rolls")
                .define("min roll", 4);

        STRONGHOLD_LIBRARY_MAX_ROLL = BUILDER
                .comment("Max amount of rolls")
                .define("max roll", 6);
        BUILDER.pop();

        BUILDER.push("Enchanted Script in Jungle Temple loot table");
        ES_WEIGHT_JUNGLE_TEMPLE = BUILDER
                .comment("Weight in Jungle Temple, default 5")
                .define("weight", 5);

        JUNGLE_TEMPLE_MIN_ROLL = BUILDER
                .comment("Minimal amount of rolls")
                .define("min roll", 2);

        JUNGLE_TEMPLE_MAX_ROLL = BUILDER
                .comment("Max amount of rolls")
                .define("max roll", 4);
        BUILDER.pop();

        BUILDER.push("Enchanted Script in Woodland Mansion loot table");
        ES_WEIGHT_WOODLAND_MANSION = BUILDER
                .comment("Weight in Woodland Mansion, default 5")
                .define("weight", 5);

        WOODLAND_MANSION_MIN_ROLL = BUILDER
                .comment("Minimal amount of rolls")
                .define("min roll", 2);

        WOODLAND_MANSION_MAX_ROLL = BUILDER
                .comment("Max amount of rolls")
                .define("max roll", 4);
        BUILDER.pop();

        BUILDER.push("Enchanted Script in Pillager Outpost loot table");
        ES_WEIGHT_PILLAGER_OUTPOST = BUILDER
                .comment("Weight in Pillager Outpost, default 1")
                .define("weight", 1);

        // Min and max both default to 1, giving a fixed count of one rather than the ranges the
        // other sections use.
        PILLAGER_OUTPOST_MIN_ROLL = BUILDER
                .comment("Minimal amount of rolls")
                .define("min roll", 1);

        PILLAGER_OUTPOST_MAX_ROLL = BUILDER
                .comment("Max amount of rolls")
                .define("max roll", 1);
        BUILDER.pop();

        BUILDER.push("Enchanted Script in Mineshaft loot table");
        ES_WEIGHT_MINESHAFT = BUILDER
                .comment("Weight in Mineshaft, default 5")
                .define("weight", 10);

        MINESHAFT_MIN_ROLL = BUILDER
                .comment("Minimal amount of rolls")
                .define("min roll", 1);

        MINESHAFT_MAX_ROLL = BUILDER
                .comment("Max amount of rolls")
                .define("max roll", 3);
        BUILDER.pop();

        // Called last so the spec includes every section defined above.
        SPEC = BUILDER.build();
    }
}
