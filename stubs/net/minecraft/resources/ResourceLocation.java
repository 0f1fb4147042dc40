/*
 * Stand-in for Minecraft's ResourceLocation: a namespace:path id, minecraft when no namespace is given; it refuses
 * characters outside a-z0-9_.- in the namespace and a-z0-9/._- in the path.
 */
package net.minecraft.resources;

import net.minecraft.ResourceLocationException;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String id) {
        this(namespaceOf(id), id.substring(id.indexOf(':') + 1));
    }

    public ResourceLocation(String namespace, String path) {
        if (!allowed(namespace, "_.-") || !allowed(path, "/._-")) {
            throw new ResourceLocationException("Invalid character in resource location: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    /** Whether new ResourceLocation(id) would accept the id. */
    public static boolean m_135830_(String id) {
        return allowed(namespaceOf(id), "_.-") && allowed(id.substring(id.indexOf(':') + 1), "/._-");
    }

    private static String namespaceOf(String id) {
        int colon = id.indexOf(':');
        return colon > 0 ? id.substring(0, colon) : "minecraft";
    }

    private static boolean allowed(String part, String others) {
        return part.chars().allMatch(c -> c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || others.indexOf(c) >= 0);
    }

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation location && namespace.equals(location.namespace) && path.equals(location.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
