/*
 * Stand-in for Minecraft's I18n: en_us texts from assets/<namespace>/lang/en_us.json on the
 * classpath, loaded by the host's part for each mod; a key with no text is returned as it is.
 */
package net.minecraft.client.resources.language;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class I18n {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    public static void loadLanguage(String namespace) throws Exception {
        try (InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType()));
        }
    }

    public static String m_118938_(String key, Object... args) { return String.format(LANGUAGE.getOrDefault(key, key), args); } // get
}
