/*
 * Declares a Forge config spec for the mod and mirrors part of it into plain static fields. Static
 * initialization runs in textual order: BUILDER is created, the banned-list entry is defined at
 * the root, then the static block opens one section per topic, defines its entries and builds
 * SPEC. On the mod event bus, onLoad reacts to a ModConfigEvent for SPEC by copying each loot
 * weight and roll bound into an int field and turning the banned names into a set of registry
 * enchantments. Code reading those fields sees 0 or null until that event has fired.
 */
package net.dorlarel.teo.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "teo", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TEOConfiguration {

    /**
     * Shared by every definition below; it has to exist before ENCHANTMENT_LIST is defined, which
     * its earlier declaration guarantees.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned once at the end of the static block, after all entries have been defined.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> DISABLE_TOOLSMITH;
    public static final ForgeConfigSpec.ConfigValue<Boolean> DISABLE_ARMORER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> DISABLE_WEAPONSMITH;
    public static final ForgeConfigSpec.ConfigValue<Boolean> DISABLE_FLETCHER;
    public static final ForgeConfigSpec.ConfigValue<Integer> LIBRARIAN_MAX_BOOKS;

    public static final ForgeConfigSpec.ConfigValue<Integer> ES_WEIGHT_SIMPLE_DUNGEON;
    public static final ForgeConfigSpec.ConfigValue<Integer> SIMPLE_DUNGEON_MIN_ROLL;
    public static final ForgeConfigSpec.ConfigValue<Integer> SIMPLE_DUNGEON_MAX_ROLL;
    public static final ForgeConfigSpec.ConfigValue<Integer> ES_WEIGHT_STRONGHOLD_LIBRARY;
    public static final ForgeConfigSpec.ConfigValue<Integer> STRONGHOLD_LIBRARY_MIN_ROLL;
    public static final ForgeConfigSpec.ConfigValue<Integer> STRONGHOLD_LIBRARY_MAX_ROLL;
    public static final ForgeConfigSpec.ConfigValue<Integer> ES_WEIGHT_JUNGLE_TEMPLE;
    public static final ForgeConfigSpec.ConfigValue<Integer> JUNGLE_TEMPLE_MIN_ROLL;
    public static final ForgeConfigSpec.ConfigValue<Integer> JUNGLE_TEMPLE_MAX_ROLL;
    public static final ForgeConfigSpec.ConfigValue<Integer> ES_WEIGHT_WOODLAND_MANSION;
    public static final ForgeConfigSpec.ConfigValue<Integer> WOODLAND_MANSION_MIN_ROLL;
    public static final ForgeConfigSpec.ConfigValue<Integer> WOODLAND_MANSION_MAX_ROLL;
    public static final ForgeConfigSpec.ConfigValue<Integer> ES_WEIGHT_PILLAGER_OUTPOST;
    public static final ForgeConfigSpec.ConfigValue<Integer> PILLAGER_OUTPOST_MIN_ROLL;
    public static final ForgeConfigSpec.ConfigValue<Integer> PILLAGER_OUTPOST_MAX_ROLL;
    public static final ForgeConfigSpec.ConfigValue<Integer> ES_WEIGHT_MINESHAFT;
    public static final ForgeConfigSpec.ConfigValue<Integer> MINESHAFT_MIN_ROLL;
    public static final ForgeConfigSpec.ConfigValue<Integer> MINESHAFT_MAX_ROLL;



    /**
     * Defined by a field initializer, which runs before the static block, so this list sits at the
     * spec's root rather than inside any pushed section. The default is a mutable list holding one
     * id, and each element is checked by validateName.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ENCHANTMENT_LIST = BUILDER
            .comment("Banned Enchantments from randomly get to be Enchanted Scripts")
            .defineListAllowEmpty("banned list", new ArrayList<>(List.of(
                    "minecraft:mending"
            )), TEOConfiguration::validateName);

    static {
        // Each push opens a named section and the matching pop closes it; keys only need to be
        // unique within a section, which is why weight, min roll and max roll repeat across the
        // loot sections below.
        BUILDER.push("Disable enchantments on villagers trades");

        // The toolsmith, armorer, weaponsmith and fletcher flags all default to true; onLoad
        // copies none of them or the book limit, so callers read these through get() directly.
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
        // defineInRange bounds this to 0 through 4 with default 1; the weight and roll entries
        // below use plain define, which sets no bounds, so nothing here keeps a min roll at or
        // below its max roll.
        LIBRARIAN_MAX_BOOKS = BUILDER
                .comment("Max amount of enchanted books naturally sold by librarians")
                .defineInRange("max books", 1, 0, 4);

        BUILDER.pop();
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

        // Runs after the last pop; entries defined after this call would not be part of SPEC.
        SPEC = BUILDER.build();
    }

    /**
     * Snapshots written only by onLoad; each read sees the value from the most recent config event
     * for SPEC, and 0 before the first one.
     */
    public static int es_weight_simple_dungeon;
    public static int simple_dungeon_min_roll;
    public static int simple_dungeon_max_roll;
    public static int es_weight_stronghold_library;
    public static int stronghold_library_min_roll;
    public static int stronghold_library_max_roll;
    public static int es_weight_jungle_temple;
    public static int jungle_temple_min_roll;
    public static int jungle_temple_max_roll;
    public static int es_weight_woodland_mansion;
    public static int woodland_mansion_min_roll;
    public static int woodland_mansion_max_roll;
    public static int es_weight_pillager_outpost;
    public static int pillager_outpost_min_roll;
    public static int pillager_outpost_max_roll;
    public static int es_weight_mineshaft;
    public static int mineshaft_min_roll;
    public static int mineshaft_max_roll;

    /**
     * Replaced with a new set on each load rather than updated in place; null until the first
     * load.
     */
    public static Set<Enchantment> banned_enchantments;


    /**
     * ModConfigEvent is the common parent of the loading and reloading events, so this runs on
     * first load and again on each reload, refreshing every snapshot field.
     */
    @SubscribeEvent
    public static void onLoad(ModConfigEvent event) {
        // Any config of this mod raises the event; the identity check skips those built from a
        // different spec.
        if (event.getConfig().getSpec() == TEOConfiguration.SPEC) {

            es_weight_simple_dungeon = ES_WEIGHT_SIMPLE_DUNGEON.get();
            simple_dungeon_min_roll = SIMPLE_DUNGEON_MIN_ROLL.get();
            simple_dungeon_max_roll = SIMPLE_DUNGEON_MAX_ROLL.get();

            es_weight_stronghold_library = ES_WEIGHT_STRONGHOLD_LIBRARY.get();
            stronghold_library_min_roll = STRONGHOLD_LIBRARY_MIN_ROLL.get();
            stronghold_library_max_roll = STRONGHOLD_LIBRARY_MAX_ROLL.get();

            es_weight_jungle_temple = ES_WEIGHT_JUNGLE_TEMPLE.get();
            jungle_temple_min_roll = JUNGLE_TEMPLE_MIN_ROLL.get();
            jungle_temple_max_roll = JUNGLE_TEMPLE_MAX_ROLL.get();

            es_weight_woodland_mansion = ES_WEIGHT_WOODLAND_MANSION.get();
            woodland_mansion_min_roll = WOODLAND_MANSION_MIN_ROLL.get();
            woodland_mansion_max_roll = WOODLAND_MANSION_MAX_ROLL.get();

            es_weight_pillager_outpost = ES_WEIGHT_PILLAGER_OUTPOST.get();
            pillager_outpost_min_roll = PILLAGER_OUTPOST_MIN_ROLL.get();
            pillager_outpost_max_roll = PILLAGER_OUTPOST_MAX_ROLL.get();

            es_weight_mineshaft = ES_WEIGHT_MINESHAFT.get();
            mineshaft_min_roll = MINESHAFT_MIN_ROLL.get();
            mineshaft_max_roll = MINESHAFT_MAX_ROLL.get();

            // Each name becomes a ResourceLocation, so an id without a namespace such as mending
            // resolves under minecraft, and is then looked up in the enchantment registry.
            // Collecting to a set merges duplicates: minecraft:mending listed twice yields one
            // element.
            banned_enchantments = ENCHANTMENT_LIST.get().stream()
                    .map(enchantmentName -> ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchantmentName)))
                    .collect(Collectors.toSet());
        }
    }

    /**
     * Accepts an entry only when it is a String naming a key present in the enchantment registry,
     * so a non-string such as 5, an id with refused characters such as Minecraft:Mending or an
     * unregistered id such as minecraft:unknown is rejected.
     */
    private static boolean validateName(final Object obj) {
        return obj instanceof final String enchantmentName && ResourceLocation.m_135830_(enchantmentName) && ForgeRegistries.ENCHANTMENTS.containsKey(new ResourceLocation(enchantmentName));
    }
}
