/* Stand-in for Forge's mod loader: finds the mod in the build, constructs it and runs the loading stages, then the server start. */
package net.minecraftforge.fml;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static final IEventBus MOD_BUS = IEventBus.create();
    public static final List<ResourceLocation> CHEST_TABLES = Stream.of("simple_dungeon", "stronghold_library", "jungle_temple",
            "woodland_mansion", "pillager_outpost", "abandoned_mineshaft").map(path -> new ResourceLocation("minecraft", "chests/" + path)).toList();
    public static final Map<ResourceLocation, LootTable> LOOT_TABLES = new LinkedHashMap<>();
    public static CommandDispatcher<CommandSourceStack> commands;
    private static boolean loaded;

    /** Loads the mod once per process, with gameDir as the game directory. */
    public static synchronized void load(Path gameDir) throws Exception {
        if (loaded) return;
        loaded = true;
        FMLPaths.setGameDir(gameDir);
        Objects.requireNonNull(Items.f_41852_);
        Objects.requireNonNull(Enchantments.SHARPNESS);
        for (Class<?> type : scan()) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The annotation's sides and modid are ignored, so every subscriber registers. Forge
            // skips a subscriber whose sides exclude the running side.
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                FMLJavaModLoadingContext.get().setModEventBus(MOD_BUS);
                ModLoadingContext.get().activeModId = mod.value();
                type.getConstructor().newInstance();
                Language.m_128107_().load(type.getClassLoader().getResourceAsStream("assets/" + mod.value() + "/lang/en_us.json"));
            }
        }
        // RegisterEvent is posted for only these three registries, while Forge posts one for every
        // registry.
        MOD_BUS.post(new RegisterEvent(ForgeRegistries.ITEMS));
        MOD_BUS.post(new RegisterEvent(ForgeRegistries.ENCHANTMENTS));
        MOD_BUS.post(new RegisterEvent(ForgeRegistries.MENU_TYPES));
        loadConfigs();
        MOD_BUS.post(new FMLCommonSetupEvent());
        // Client setup is posted here as well; Forge posts it only on the physical client and
        // never on a dedicated server.
        MOD_BUS.post(new FMLClientSetupEvent());
        startServer();
    }

    private static List<Class<?>> scan() throws Exception {
        Path root = Path.of(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** Reads each registered config file (written with defaults when absent) and posts the config event. */
    public static void loadConfigs() throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            // Every config type is read from the config folder. Forge reads SERVER configs from
            // the world's serverconfig folder when a world loads.
            config.getSpec().load(FMLPaths.CONFIGDIR.get().resolve(config.getFileName()));
            MOD_BUS.post(new ModConfigEvent(config));
        }
    }

    /** Registers the commands, builds each profession's trades and loads the chest loot tables, each through its Forge event. */
    public static void startServer() {
        commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        VillagerTrades.VANILLA.forEach((profession, levels) -> {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            levels.forEach((level, listings) -> trades.put((int) level, new ArrayList<>(List.of(listings))));
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectMap<VillagerTrades.ItemListing[]> result = new Int2ObjectOpenHashMap<>();
            trades.forEach((level, listings) -> result.put((int) level, listings.toArray(new VillagerTrades.ItemListing[0])));
            VillagerTrades.f_35627_.put(profession, result);
        });
        LOOT_TABLES.clear();
        for (ResourceLocation id : CHEST_TABLES) {
            LootTable table = new LootTable();
            // Each table gets the same single fixed pool. In the game, these tables come from data
            // packs with their own pools.
            table.addPool(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1, 3)).m_79076_(LootItem.m_79579_(Items.BREAD).m_79707_(10))
                    .m_79076_(LootItem.m_79579_(Items.IRON_INGOT).m_79707_(5)).m_79076_(LootItem.m_79579_(Items.f_42517_).m_79707_(5)).m_79082_());
            MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(id, table));
            LOOT_TABLES.put(id, table);
        }
    }
}
