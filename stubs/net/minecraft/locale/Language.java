/* Stand-in for Minecraft's Language: the en_us table, filled by vanilla stand-in content and each mod's lang file. */
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> table = new HashMap<>();

    public static Language m_128107_() {
        return INSTANCE;
    }

    public String m_6834_(String key) {
        return table.getOrDefault(key, key);
    }

    public void put(String key, String value) {
        table.put(key, value);
    }

    public void load(InputStream json) {
        if (json == null) return;
        JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(entry -> table.put(entry.getKey(), entry.getValue().getAsString()));
    }
}
