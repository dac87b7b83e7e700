/*
 * Stand-in for Minecraft's GameRules: rule types register by name, and each server's GameRules
 * holds its own value of every rule registered before it was made.
 */
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new LinkedHashMap<>();
    private final Map<Key<?>, Object> rules = new HashMap<>();

    public GameRules() { GAME_RULE_TYPES.forEach((key, type) -> rules.put(key, type.createRule.get())); }

    /** register */
    public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, category);
        GAME_RULE_TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> key) { return (T) rules.get(key); } // getRule
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); } // getBoolean

    public enum Category { PLAYER }

    public record Key<T>(String id, Category category) {
    }

    public record Type<T>(Supplier<T> createRule) {
    }

    public static class BooleanValue {
        private boolean value;

        public static Type<BooleanValue> m_46250_(boolean value) { // create
            return new Type<>(() -> { BooleanValue rule = new BooleanValue(); rule.value = value; return rule; });
        }
        public boolean m_46223_() { return value; } // get
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; } // set, as /gamerule does
    }
}
