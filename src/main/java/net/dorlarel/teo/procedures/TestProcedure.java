/*
 * Applies enchantment-combining recipes read from JSON files in a teorecipes folder under the
 * config directory. execute reads each .json file's two inputs and one output. It checks keys 0
 * and 1 of the slot map supplied by the player's f_36096_ against those inputs, in both orders,
 * through isMatchingEnchantment. On a match, matchRecipe builds the output stack and sets it into
 * key 2, then m_38946_ is called on f_36096_. Files are checked one after another, so when several
 * recipes match, the last one processed sets the output.
 */
package net.dorlarel.teo.procedures;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import java.util.function.Supplier;

import net.dorlarel.teo.init.TeoModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public class TestProcedure {

    public static void execute(Entity entity) {
        // Returns without reading any file when entity is null or when entity.m_9236_().m_5776_()
        // is true.
        if (entity == null || entity.m_9236_().m_5776_()) {
            return;
        }

        File recipeFolder = new File(FMLPaths.CONFIGDIR.get().toFile(), "teorecipes");
        // listFiles returns null when the folder is missing or cannot be listed, and the null
        // check below then does nothing. The filter keeps only names ending in .json.
        File[] recipeFiles = recipeFolder.listFiles((dir, name) -> name.endsWith(".json"));

        if (recipeFiles != null) {
            for (File recipeFile : recipeFiles) {
                // Each file gets its own reader, closed by try-with-resources. An IOException for
                // one file is printed and the loop goes on to the next file. Other exceptions,
                // such as those from a missing required field, are not caught here.
                try (Reader reader = new FileReader(recipeFile)) {
                    JsonObject recipeJson = JsonParser.parseReader(reader).getAsJsonObject();

                    JsonObject input1 = recipeJson.getAsJsonObject("input1");
                    JsonObject input2 = recipeJson.getAsJsonObject("input2");
                    JsonObject output = recipeJson.getAsJsonObject("output");

                    String input1Enchantment = input1.get("enchantment").getAsString();
                    // level is optional and defaults to 1 for both inputs and the output, while
                    // the enchantment, result and is_an_enchanted_book fields are read without a
                    // presence check.
                    int input1Level = input1.has("level") ? input1.get("level").getAsInt() : 1;
                    boolean isInput1Book = input1.get("is_an_enchanted_book").getAsBoolean();

                    String input2Enchantment = input2.get("enchantment").getAsString();
                    int input2Level = input2.has("level") ? input2.get("level").getAsInt() : 1;
                    boolean isInput2Book = input2.get("is_an_enchanted_book").getAsBoolean();

                    String outputEnchantment = output.get("result").getAsString();
                    int outputLevel = output.has("level") ? output.get("level").getAsInt() : 1;
                    boolean isOutputBook = output.get("is_an_enchanted_book").getAsBoolean();

                    // Matching goes ahead only when the entity is a Player whose f_36096_ is a
                    // Supplier returning a Map. The map's values are cast to Slot by key.
                    if (entity instanceof Player player && player.f_36096_ instanceof Supplier<?> menu
                            && menu.get() instanceof Map<?, ?> slots) {

                        ItemStack slot0 = ((Slot) slots.get(0)).m_7993_();

                        ItemStack slot1 = ((Slot) slots.get(1)).m_7993_();

                        // The two inputs may be placed in either order
                        if ((isMatchingEnchantment(slot0, input1Enchantment, input1Level, isInput1Book)
                                && isMatchingEnchantment(slot1, input2Enchantment, input2Level, isInput2Book))
                                || (isMatchingEnchantment(slot0, input2Enchantment, input2Level, isInput2Book)
                                && isMatchingEnchantment(slot1, input1Enchantment, input1Level, isInput1Book))) {

                            // Each match overwrites key 2's slot, so with several matching files
                            // the last one in listFiles order decides the output.
                            matchRecipe(slots, outputEnchantment, outputLevel, isOutputBook);

                            player.f_36096_.m_38946_();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void matchRecipe(Map<?, ?> slots, String outputEnchantment, int outputLevel, boolean isOutputBook) {
        // An enchanted book stores the enchantment at its level. The script item stores only the
        // enchantment id under "Enchantment", so outputLevel has no effect for scripts. An id the
        // registry does not resolve, or that a resource location refuses, leaves the output slot
        // untouched.
        Enchantment enchantment = ResourceLocation.m_135830_(outputEnchantment) ? ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(outputEnchantment)) : null;
        if (enchantment == null) {
            return;
        }
        ItemStack resultStack = new ItemStack(isOutputBook ? Items.f_42690_ : TeoModItems.ENCHANTED_SCRIPT.get());

        // The branch follows the item built on the line above, so a true isOutputBook always takes
        // the book path.
        if (resultStack.m_41720_() instanceof EnchantedBookItem) {
            EnchantmentHelper.m_44865_(
                    Map.of(enchantment, outputLevel),
                    resultStack);
        } else {
            CompoundTag tag = resultStack.m_41784_();
            // The id is stored as the registry key in namespace:path form. isMatchingEnchantment
            // compares this string directly against a recipe's enchantment string.
            tag.m_128359_("Enchantment", BuiltInRegistries.f_256876_.m_7981_(enchantment).toString());
        }

        ((Slot) slots.get(2)).m_5852_(resultStack);
    }

    private static boolean isMatchingEnchantment(ItemStack item, String enchantmentId, int level, boolean isBook) {
        // A book input needs an enchanted book that holds this enchantment at exactly this level,
        // and any other enchantments on it are ignored. For example, a book with the enchantment
        // at level 2 fails a recipe asking for level 1.
        if (isBook && item.m_41720_() instanceof EnchantedBookItem) {
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(item);
            // An id that a resource location refuses matches no book.
            Enchantment enchantment = ResourceLocation.m_135830_(enchantmentId) ? ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchantmentId)) : null;

            return enchantments.containsKey(enchantment) && enchantments.get(enchantment) == level;
        }

        // Reached when isBook is false or the item is not an enchanted book, so a script can also
        // satisfy an input marked as a book. Only the stored id is compared, and level plays no
        // part. The comparison is exact, so a recipe id of sharpness does not equal a stored
        // minecraft:sharpness.
        if (item.m_41720_() == TeoModItems.ENCHANTED_SCRIPT.get()) {
            CompoundTag tag = item.m_41783_();
            if (tag != null && tag.m_128441_("Enchantment")) {
                String scriptEnchantmentId = tag.m_128461_("Enchantment");
                return scriptEnchantmentId.equals(enchantmentId);
            }
        }

        // Any other item does not match, including an empty slot or a script without an
        // Enchantment tag.
        return false;
    }
}
