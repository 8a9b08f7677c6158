// Stand-in of Minecraft's mutable chat component: translates its key from assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANG = new HashMap<>();
    public final String text;
    public final String key;
    public final Object[] args;
    public final List<Component> siblings = new ArrayList<>();
    public ChatFormatting style;
    public Integer color;

    public MutableComponent(String text, String key, Object... args) { this.text = text; this.key = key; this.args = args; }

    /**
     * Keeps only the last formatting given, where Minecraft merges each one into the component's
     * style.
     */
    public MutableComponent m_130940_(ChatFormatting format) { style = format; return this; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

    public String getString() {
        String own = text != null ? text : String.format(lang(key).getOrDefault(key, key), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        return own + siblings.stream().map(Component::getString).collect(Collectors.joining());
    }

    // A key reads "kind.namespace.name"; its namespace names the lang file.
    @SuppressWarnings("unchecked")
    private static Map<String, String> lang(String key) {
        String[] parts = key.split("\\.");
        return LANG.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", namespace -> {
            // Reads only the en_us file on the class path, where the game uses its selected
            // language.
            try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
                return in == null ? Map.of() : (Map<String, String>) new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
