/*
 * An item that, when used on the server, searches for the nearest "teo:forgotten_library"
 * structure from the player's position. If one is found, it builds a map stack with a target
 * marker at that position, uses up one of the held stack, and gives the map to the player. The
 * lookup has three layers. locateStructure keeps only the position from the public
 * findNearestStructure, which turns the id into a one-element HolderSet from the level's structure
 * registry and hands it to the private overload that queries the chunk generator. Unknown ids and
 * failed searches both come back as Guava's Optional.absent().
 */
package net.dorlarel.teo.item;

import com.google.common.base.Optional;
import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class ForgottenLibraryMapItem extends Item {

    public ForgottenLibraryMapItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // When m_5776_ is true the held stack is returned unchanged and no search runs; the
        // ServerLevel cast below depends on this branch being taken first.
        if (world.m_5776_()) {
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }
        ItemStack stack = player.m_21120_(hand);
        ServerLevel serverWorld = (ServerLevel) world;
        Optional<BlockPos> structurePosition = locateStructure(serverWorld, "teo:forgotten_library", player.m_20183_());
        if (structurePosition.isPresent()) {
            ItemStack mapItemStack = MapItem.m_42886_(serverWorld, structurePosition.get().m_123341_(),
                    structurePosition.get().m_123343_(), (byte) 2, true, true);
            MapItemSavedData.m_77925_(mapItemStack, structurePosition.get(), "+", MapDecoration.Type.TARGET_X);
            MapItem.m_42850_(serverWorld, mapItemStack);
            mapItemStack.m_41714_(Component.m_237115_("item.teo.forgotten_library_map"));
            stack.m_41774_(1);
            if (!player.m_36356_(mapItemStack)) {
                player.m_36176_(mapItemStack, false);
            }
            // m_5776_ is false at this point because the true case returned earlier.
            return InteractionResultHolder.m_19092_(mapItemStack, serverWorld.m_5776_());
        }
        // No structure found: the held stack is returned as it was and no map is made.
        return InteractionResultHolder.m_19098_(stack);
    }

    public static Optional<Pair<BlockPos, Holder<Structure>>> findNearestStructure(ServerLevel serverLevel, String structureId, BlockPos position) {
        Registry<Structure> structureRegistry = serverLevel.m_9598_().m_175515_(Registries.f_256944_);
        HolderSet<Structure> holderSet = getHolderSet(structureRegistry, structureId);
        // A null here means the id is not in the structure registry, which becomes absent rather
        // than a search.
        if (holderSet == null) {
            return Optional.absent();
        }
        return findNearestStructure(serverLevel, holderSet, position);
    }

    private static HolderSet<Structure> getHolderSet(Registry<Structure> structureRegistry, String structureId) {
        ResourceKey<Structure> resourceKey = ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation(structureId));
        // A registered id wraps its single holder in a one-element set; a missing one yields null,
        // which the caller checks.
        return structureRegistry.m_203636_(resourceKey)
                .map(holder -> HolderSet.m_205809_(holder))
                .orElse(null);
    }

    private static Optional<Pair<BlockPos, Holder<Structure>>> findNearestStructure(ServerLevel serverLevel, HolderSet<Structure> holderSet, BlockPos position) {
        Pair<BlockPos, Holder<Structure>> nearestStructure = serverLevel.m_7726_().m_8481_()
                .m_223037_(serverLevel, holderSet, position, 100, false);
        // Guava's Optional.of rejects null, so a failed search has to be turned into absent
        // explicitly.
        if (nearestStructure == null) {
            return Optional.absent();
        }
        return Optional.of(nearestStructure);
    }

    public static Optional<BlockPos> locateStructure(ServerLevel serverLevel, String structureId, BlockPos position) {
        Optional<Pair<BlockPos, Holder<Structure>>> nearestStructure = findNearestStructure(serverLevel, structureId, position);
        if (!nearestStructure.isPresent()) {
            return Optional.absent();
        }
        // Only the BlockPos half of the pair is kept; the structure holder is dropped.
        return Optional.of(nearestStructure.get().getFirst());
    }
}
