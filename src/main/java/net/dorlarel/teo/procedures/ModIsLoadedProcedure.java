/*
 * When the mod's common setup event fires, writes a sample recipe file, example.json, into the
 * game directory's config/teorecipes folder if that file is absent. The JSON holds three objects:
 * input1, input2 and output. The two inputs carry enchantment, level and is_an_enchanted_book,
 * while output names its enchantment under the key result instead. An existing file is never read
 * or overwritten.
 */
package net.dorlarel.teo.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModIsLoadedProcedure {

	@SubscribeEvent()
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	/**
	 * Public entry point that does the same work without an event; the private overload never uses
	 * its event argument.
	 */
	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonObject recipe = new JsonObject();
		JsonObject input1 = new JsonObject();
		JsonObject input2 = new JsonObject();
		JsonObject output = new JsonObject();

		File examplejson = new File((FMLPaths.GAMEDIR.get().toString() + "/config/teorecipes/"),
				File.separator + "example.json");
		if (!examplejson.exists()) {
			try {
				// mkdirs creates config/teorecipes when it is missing. An IOException from
				// createNewFile is only printed, and the write below is still attempted.
				examplejson.getParentFile().mkdirs();
				examplejson.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}

			input1.addProperty("enchantment", "minecraft:smite");
			input1.addProperty("level", 1);
			input1.addProperty("is_an_enchanted_book", true);
			recipe.add("input1", input1);
			input2.addProperty("enchantment", "minecraft:bane_of_arthropods");
			input2.addProperty("level", 1);
			input2.addProperty("is_an_enchanted_book", true);
			recipe.add("input2", input2);
			output.addProperty("result", "minecraft:sharpness");
			output.addProperty("level", 1);
			output.addProperty("is_an_enchanted_book", true);
			recipe.add("output", output);

			// Pretty printing writes indented, multi-line JSON.
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			try {
				FileWriter fileWriter = new FileWriter(examplejson);
				fileWriter.write(gson.toJson(recipe));
				fileWriter.close();
			} catch (IOException exception) {
				exception.printStackTrace();

			}
		}
	}
}
