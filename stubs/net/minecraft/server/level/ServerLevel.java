/* Stand-in for Minecraft's ServerLevel: the server world with its registries, chunk source and map ids. */
package net.minecraft.server.level;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ServerLevel extends Level {
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private int nextMapId;

    public ServerLevel() {
        super(false);
        // Only the structure registry is added, so asking m_175515_ for any other registry throws,
        // unlike a real server level.
        registryAccess.add(Registries.f_256944_, new MappedRegistry<Structure>());
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    public int nextMapId() {
        return nextMapId++;
    }
}
