/* Stand-in for Minecraft's HolderSet: a fixed set of holders. */
package net.minecraft.core;

import java.util.List;

public class HolderSet<T> {
    private final List<Holder<T>> contents;

    private HolderSet(List<Holder<T>> contents) {
        this.contents = contents;
    }

    @SafeVarargs
    public static <T> HolderSet<T> m_205809_(Holder<T>... holders) {
        return new HolderSet<>(List.of(holders));
    }

    public boolean m_203333_(Holder<T> holder) {
        return contents.stream().anyMatch(held -> held.m_203334_() == holder.m_203334_());
    }
}
