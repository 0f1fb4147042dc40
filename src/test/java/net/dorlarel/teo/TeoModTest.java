/*
 * Loads the mod once into a temporary game directory, then drives fresh Main games through text
 * commands and asserts on the transcript each game prints into out. Config tests go through
 * withConfig, which edits the written TOML, reloads configs and restarts the server around the
 * body, then undoes the edit.
 */
package net.dorlarel.teo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.dorlarel.teo.configuration.TEOConfiguration;
import net.dorlarel.teo.init.TeoModItems;
import net.dorlarel.teo.procedures.ModIsLoadedProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/** Each feature of the mod, loaded by the stand-in loader and played through the stand-in game. */
class TeoModTest {
    /**
     * Holds the common TOML path, set once after loading.
     */
    static Path config;

    @BeforeAll
    static void load() throws Exception {
        // This runs once before all tests, so every test shares the registries, config values and
        // files this load produces.
        ModLoader.load(Files.createTempDirectory("teo"));
        config = FMLPaths.CONFIGDIR.get().resolve("teo-common.toml");
    }

    /**
     * Holds the transcript of the most recent game only; newGame swaps in a new buffer, so older
     * output is dropped.
     */
    static ByteArrayOutputStream out;

    static Main newGame() {
        out = new ByteArrayOutputStream();
        return new Main(new PrintStream(out));
    }

    /**
     * Runs the lines in order in one new game and returns everything it printed.
     */
    static String play(String... lines) {
        Main game = newGame();
        for (String line : lines) game.run(line);
        return out.toString();
    }

    /** Runs body with the TOML edited by replacing from with to, then restores the defaults. */
    static void withConfig(String from, String to, Runnable body) throws Exception {
        String original = Files.readString(config);
        // String.replace changes every match and leaves the text as it was when from is absent, so
        // a mistyped from silently runs body on the defaults.
        Files.writeString(config, original.replace(from, to));
        try {
            ModLoader.loadConfigs();
            ModLoader.startServer();
            body.run();
        } finally {
            // The edit is undone even when an assertion in body fails, so the next test does not
            // inherit it.
            Files.delete(config);
            ModLoader.loadConfigs();
            ModLoader.startServer();
        }
    }

    /** A game with a level 1 librarian whose own offers are cleared. */
    static Main librarianGame() {
        Main game = newGame();
        game.villager = new Villager(game.level, VillagerProfession.f_35594_, 1);
        // Clearing the offers the villager was built with makes index 0 the first offer taught.
        game.villager.m_6616_().clear();
        return game;
    }

    /**
     * Arguments come in id and level pairs such as "minecraft:sharpness", "2". The LinkedHashMap
     * keeps that order on the book, and an odd count throws at idsAndLevels[i + 1].
     */
    static ItemStack book(String... idsAndLevels) {
        ItemStack book = new ItemStack(Items.f_42690_);
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        for (int i = 0; i < idsAndLevels.length; i += 2)
            enchantments.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(idsAndLevels[i])), Integer.parseInt(idsAndLevels[i + 1]));
        EnchantmentHelper.m_44865_(enchantments, book);
        return book;
    }

    /** Right-clicks the librarian holding the stack; returns the stack left in hand. */
    static ItemStack teach(Main game, ItemStack held) {
        // The stack goes into inventory slot 0 and that slot is selected, so it is the one in hand
        // for the interact command.
        game.player.m_150109_().m_6836_(0, held);
        game.player.m_150109_().f_35977_ = 0;
        game.run("interact");
        // Tests read an empty returned stack as the librarian having taken the item, and a
        // non-empty one as a refusal.
        return game.player.m_21205_();
    }

    @Test
    void loadRegistersContentAndWritesConfig() throws Exception {
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("teo:enchanted_script")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("teo:forgotten_library_map")));
        assertTrue(ForgeRegistries.ENCHANTMENTS.containsKey(new ResourceLocation("teo:complex_knowledge")));
        assertTrue(ForgeRegistries.MENU_TYPES.containsKey(new ResourceLocation("teo:enchant_combiner")));
        assertTrue(Files.readString(config).contains("\"max books\" = 1"));
        assertEquals(10, TEOConfiguration.es_weight_simple_dungeon);
        assertEquals(java.util.Set.of(Enchantments.MENDING), TEOConfiguration.banned_enchantments);
    }

    @Test
    void editedConfigIsReadBack() throws Exception {
        // The lambda runs inside the edit, so 33 must be visible there; replace would also change
        // any other "weight = 10" in the file.
        withConfig("weight = 10", "weight = 33", () -> assertEquals(33, TEOConfiguration.es_weight_simple_dungeon));
        // An entry a resource location refuses fails validation: the list gets its default, loading goes on.
        withConfig("[\"minecraft:mending\"]", "[\"Minecraft:Sharpness\"]",
                () -> assertEquals(java.util.Set.of(Enchantments.MENDING), TEOConfiguration.banned_enchantments));
    }

    @Test
    void exampleRecipeIsWrittenAndAnEditedOneKept() throws Exception {
        Path example = FMLPaths.GAMEDIR.get().resolve("config/teorecipes/example.json");
        assertTrue(Files.readString(example).contains("minecraft:sharpness"));
        String edited = Files.readString(example).replace("minecraft:sharpness", "minecraft:efficiency");
        Files.writeString(example, edited);
        try {
            // Running the load procedure again must leave the edited example exactly as the test
            // wrote it.
            ModIsLoadedProcedure.execute();
            assertEquals(edited, Files.readString(example));
        } finally {
            Files.writeString(example, edited.replace("minecraft:efficiency", "minecraft:sharpness"));
        }
    }

    @Test
    void eachChestTableGetsOneScriptPool() {
        // Six chest tables are affected, and each must end up with a second pool of exactly two
        // entries.
        assertEquals(6, ModLoader.LOOT_TABLES.size());
        ModLoader.LOOT_TABLES.values().forEach(table -> {
            assertEquals(2, table.getPools().size());
            assertEquals(2, table.getPools().get(1).getEntries().size());
        });
        String out = play("loot minecraft:chests/stronghold_library");
        assertTrue(out.contains("pools: 2"), out);
    }

    @Test
    void scriptPicksAnAllowedEnchantmentAndShowsIt() {
        // The pick is random, so twenty fresh games make a banned or unfilled pick likely to show
        // up.
        for (int i = 0; i < 20; i++) {
            String out = play("give teo:enchanted_script", "tick");
            // Rejecting the literal "of %s (glint)" catches a name whose placeholder was never
            // filled.
            assertTrue(out.contains("name: Enchanted Script of ") && !out.contains("of %s (glint)") && out.contains("(glint)"), out);
            assertFalse(out.contains("minecraft:mending") || out.contains("minecraft:soul_speed"), out);
            // The backreference makes the tooltip repeat the CustomName text exactly, with only
            // whitespace after it to the end of the output.
            assertTrue(out.matches("(?s).*CustomName:\"(.+)\".*tooltip: \\1\\s*"), out);
        }
    }

    @Test
    void bannedListLeavesOneChoice() throws Exception {
        // With these seven ids banned, each of ten rolls must land on efficiency; the from text
        // must match the TOML exactly, or the default list stays.
        withConfig("\"banned list\" = [\"minecraft:mending\"]", "\"banned list\" = [\"minecraft:mending\", \"minecraft:sharpness\", \"minecraft:smite\", "
                + "\"minecraft:bane_of_arthropods\", \"minecraft:unbreaking\", \"minecraft:soul_speed\", \"teo:complex_knowledge\"]", () -> {
                    for (int i = 0; i < 10; i++)
                        assertTrue(play("give teo:enchanted_script", "tick").contains("tag: {Enchantment:\"minecraft:efficiency\""));
                });
    }

    static int bookLevel(MerchantOffer offer, Enchantment enchantment) {
        return EnchantmentHelper.m_44831_(offer.m_45368_()).getOrDefault(enchantment, 0);
    }

    @Test
    void librarianLearnsFromScriptAndBookAtItsPrice() {
        Main game = librarianGame();
        ItemStack script = new ItemStack(TeoModItems.ENCHANTED_SCRIPT.get());
        script.m_41784_().m_128359_("Enchantment", "minecraft:smite");
        assertTrue(teach(game, script).m_41619_());
        assertEquals(1, bookLevel(game.villager.m_6616_().get(0), Enchantments.SMITE));
        assertTrue(teach(game, book("minecraft:sharpness", "2")).m_41619_());
        MerchantOffer offer = game.villager.m_6616_().get(1);
        assertEquals(2, bookLevel(offer, Enchantments.SHARPNESS));
        // COMMON 10 a level, give or take a fifth, in emeralds with one book.
        assertTrue(java.util.List.of(16, 20, 24).contains(offer.m_45352_().m_41613_()), offer.toString());
        assertSame(Items.f_42616_, offer.m_45352_().m_41720_());
        assertSame(Items.f_42517_, offer.m_45364_().m_41720_());
    }

    @Test
    void treasurePriceDoublesAndSplitsIntoBlocks() {
        Main game = librarianGame();
        // Soul speed 3 passes with complex knowledge: VERY_RARE 16 x 3, doubled, 96 +/- 19.
        assertTrue(teach(game, book("minecraft:soul_speed", "3", "teo:complex_knowledge", "1")).m_41619_());
        MerchantOffer offer = game.villager.m_6616_().get(0);
        // Emerald blocks are the first cost, at nine emeralds each.
        assertSame(Items.f_42110_, offer.m_45352_().m_41720_());
        // Leftover emeralds, if any, are the second cost; when the second cost holds something
        // else, the remainder counts as 0.
        int remainder = offer.m_45364_().m_150930_(Items.f_42616_) ? offer.m_45364_().m_41613_() : 0;
        // 96 folds back as 10 blocks and 6 emeralds, and 77 and 115 are 96 minus and plus 19.
        assertTrue(java.util.List.of(77, 96, 115).contains(offer.m_45352_().m_41613_() * 9 + remainder), offer.toString());
    }

    @Test
    void upgradesButNeverDowngradesAndCapsAtThree() {
        Main game = librarianGame();
        teach(game, book("minecraft:sharpness", "2"));
        assertFalse(teach(game, book("minecraft:sharpness", "1")).m_41619_());
        assertTrue(teach(game, book("minecraft:sharpness", "3")).m_41619_());
        assertEquals(1, game.villager.m_6616_().size());
        assertEquals(3, bookLevel(game.villager.m_6616_().get(0), Enchantments.SHARPNESS));
        teach(game, book("minecraft:smite", "1"));
        teach(game, book("minecraft:efficiency", "1"));
        // With three book offers known, a fourth enchantment is refused.
        assertFalse(teach(game, book("minecraft:unbreaking", "1")).m_41619_());
        assertEquals(3, game.villager.m_6616_().size());
        // Upgrading beside three other book offers hits the cap and keeps the old offer.
        game.villager.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42616_), new ItemStack(Items.f_42517_), book("minecraft:unbreaking", "1"), 12, 1, 0.2f));
        assertFalse(teach(game, book("minecraft:smite", "2")).m_41619_());
        assertEquals(4, game.villager.m_6616_().size());
        // Index 1 is the smite offer taught second, and the refused upgrade left it at level 1.
        assertEquals(1, bookLevel(game.villager.m_6616_().get(1), Enchantments.SMITE));
    }

    @Test
    void refusesUntradeableUnlessComplexKnowledgeWhichIsItselfIgnored() {
        Main game = librarianGame();
        assertFalse(teach(game, book("minecraft:soul_speed", "1")).m_41619_());
        assertTrue(out.toString().contains("message: This enchantment is too complex for them to understand."));
        assertTrue(out.toString().contains("cancelled: true, unhappy: 40"));
        // Splitting with limit -1 gives one more piece than there are matches, so this demands
        // exactly one message.
        assertEquals(1, out.toString().split("too complex", -1).length - 1);
        // A new game also replaces out, so the checks below read only this second interaction.
        game = librarianGame();
        assertFalse(teach(game, book("teo:complex_knowledge", "1")).m_41619_());
        assertTrue(game.villager.m_6616_().isEmpty());
        assertTrue(out.toString().contains("cancelled: false, unhappy: 0"));
    }

    @Test
    void tradeFilterFollowsTheFlagsAndMaxBooks() throws Exception {
        assertFalse(new Villager(null, VillagerProfession.f_35598_, 2).m_6616_().get(1).m_45368_().m_41793_());
        // max books defaults to 1, so even a level 5 librarian lists only one enchanted-book
        // offer.
        assertEquals(1, bookOffers(5));
        withConfig("\"Disable Toolsmith\" = true", "\"Disable Toolsmith\" = false",
                () -> assertTrue(new Villager(null, VillagerProfession.f_35598_, 2).m_6616_().get(1).m_45368_().m_41793_()));
        withConfig("\"max books\" = 1", "\"max books\" = 2", () -> {
            // At 2, a level 2 librarian already lists two book offers, and level 5 adds no more.
            assertEquals(2, bookOffers(2));
            assertEquals(2, bookOffers(5));
        });
    }

    static long bookOffers(int level) {
        return new Villager(null, VillagerProfession.f_35594_, level).m_6616_().stream().filter(offer -> offer.m_45368_().m_150930_(Items.f_42690_)).count();
    }

    @Test
    void mapFindsTheLibraryOnlyInRange() {
        // At 2000, 0 the library is not found, so use passes and the unconverted map stays in
        // hand.
        String out = play("structure teo:forgotten_library 2000 0", "give teo:forgotten_library_map", "use");
        assertTrue(out.contains("result: PASS Forgotten Library Map [1 teo:forgotten_library_map]"), out);
        // At 300, -200 the library is found: the map is consumed into a filled map with a marker
        // at those coordinates.
        out = play("structure teo:forgotten_library 300 -200", "give teo:forgotten_library_map", "use");
        assertTrue(out.contains("result: CONSUME Forgotten Library Map [1 minecraft:filled_map"), out);
        assertTrue(out.contains("Decorations:[{type:4,id:\"+\",x:300.0,z:-200.0"), out);
        assertFalse(out.substring(out.indexOf("> use")).contains("teo:forgotten_library_map]"), out);
    }

    @Test
    void combinerMatchesEitherOrderAndClearsOnTake() {
        String sharpness = "slot 2: item.minecraft.enchanted_book [1 minecraft:enchanted_book {StoredEnchantments:[{id:\"minecraft:sharpness\",lvl:1s}]}]";
        // Bane of arthropods in slot 0 and smite in slot 1 make sharpness 1 in the result slot.
        String out = play("command teo combiner", "put 0 minecraft:enchanted_book minecraft:bane_of_arthropods 1",
                "put 1 minecraft:enchanted_book minecraft:smite 1", "take 2");
        assertTrue(out.contains(sharpness), out);
        // Taking the result empties all three slots and puts the result in held inventory slot 0;
        // substring(8) drops the eight characters "slot 2: ".
        assertTrue(out.endsWith("slot 0: empty\nslot 1: empty\nslot 2: empty\ninventory 0 (held): " + sharpness.substring(8) + "\n"), out);
        // Here the inputs swap places; taking input 0 clears the preview, and closing returns the
        // other input to inventory slot 1.
        out = play("command teo combiner", "put 0 minecraft:enchanted_book minecraft:smite 1",
                "put 1 minecraft:enchanted_book minecraft:bane_of_arthropods 1", "take 0", "close");
        assertTrue(out.contains("> take 0\nslot 0: empty\nslot 1: item.minecraft.enchanted_book"), out);
        assertTrue(out.contains("bane_of_arthropods\",lvl:1s}]}]\nslot 2: empty"), out);
        assertTrue(out.contains("inventory 1: item.minecraft.enchanted_book [1 minecraft:enchanted_book {StoredEnchantments:[{id:\"minecraft:bane"), out);
        // Smite at level 2 yields no result, and placing into slot 2 is refused with an error
        // line.
        out = play("command teo combiner", "put 0 minecraft:enchanted_book minecraft:smite 2",
                "put 1 minecraft:enchanted_book minecraft:bane_of_arthropods 1", "put 2 minecraft:book");
        assertTrue(out.endsWith("slot 2: empty\n> put 2 minecraft:book\nerror: slot 2 takes no items\n"), out);
    }

    @Test
    void combinerMatchesScriptsByIdAndSkipsUnknownIds() throws Exception {
        // A recipe file names two inputs and an output by enchantment id, each flagged as an
        // enchanted book or not.
        Path recipe = FMLPaths.CONFIGDIR.get().resolve("teorecipes/scripts.json");
        Path typo = FMLPaths.CONFIGDIR.get().resolve("teorecipes/typo.json");
        Files.writeString(recipe, "{\"input1\":{\"enchantment\":\"minecraft:smite\",\"is_an_enchanted_book\":false},"
                + "\"input2\":{\"enchantment\":\"minecraft:efficiency\",\"is_an_enchanted_book\":false},"
                + "\"output\":{\"result\":\"minecraft:unbreaking\",\"is_an_enchanted_book\":false}}");
        try {
            Main game = newGame();
            game.run("command teo combiner");
            for (String id : new String[] { "minecraft:efficiency", "minecraft:smite" }) {
                ItemStack script = new ItemStack(TeoModItems.ENCHANTED_SCRIPT.get());
                script.m_41784_().m_128359_("Enchantment", id);
                // Efficiency goes to slot 0 and smite to slot 1, the reverse of the recipe's input
                // order, and each is set straight into its slot.
                game.player.f_36096_.m_38853_(id.endsWith("smite") ? 1 : 0).m_5852_(script);
            }
            assertEquals("minecraft:unbreaking", game.player.f_36096_.m_38853_(2).m_7993_().m_41783_().m_128461_("Enchantment"));
            // An id that is unregistered, or that a resource location refuses, makes no output.
            for (String[] ids : new String[][] { { "minecraft:smite", "minecraft:sharpnes" }, { "minecraft:smite", "Minecraft:Sharpness" }, { "Minecraft:Smite", "minecraft:sharpness" } }) {
                // typo.json is rewritten each round for book inputs smite and efficiency; the
                // first two pairs spoil the output id and the third spoils input1.
                Files.writeString(typo, "{\"input1\":{\"enchantment\":\"" + ids[0] + "\",\"is_an_enchanted_book\":true},"
                        + "\"input2\":{\"enchantment\":\"minecraft:efficiency\",\"is_an_enchanted_book\":true},"
                        + "\"output\":{\"result\":\"" + ids[1] + "\",\"is_an_enchanted_book\":true}}");
                String out = play("command teo combiner", "put 0 minecraft:enchanted_book minecraft:smite 1", "put 1 minecraft:enchanted_book minecraft:efficiency 1");
                // Slot 2 must still be empty after both books go in, with the game printing on
                // without failing.
                assertTrue(out.endsWith("efficiency\",lvl:1s}]}]\nslot 2: empty\n"), out);
            }
        } finally {
            // Both files are removed so later games don't load them; typo.json is missing if an
            // earlier step threw first.
            Files.delete(recipe);
            Files.deleteIfExists(typo);
        }
    }

    @Test
    void screenDrawsItsTextureAndTitles() {
        String out = play("command teo combiner", "screen");
        // 125,37 is the centred corner, (427 - 176) / 2 and (240 - 166) / 2 in integer division;
        // the title follows at its 8,6 label offset.
        assertTrue(out.contains("drew texture teo:textures/screens/enchant_combiner.png at 125,37 size 176x166\ndrew text \"Enchant Combiner\" at 8,6"), out);
    }
}
