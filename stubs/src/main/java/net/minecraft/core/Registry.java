// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public class Registry<T> {
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> byValue = new HashMap<>();

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		// These registries never freeze, so registration works at any time, unlike the game's
		// frozen ones.
		if (registry.byId.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate registration of " + id);
		}
		registry.byValue.put(value, id);
		return value;
	}

	public Optional<Holder<T>> get(Identifier id) {
		T value = byId.get(id);
		return value == null ? Optional.empty() : Optional.of(() -> value);
	}

	public T getValue(Identifier id) { return byId.get(id); }

	public Identifier getKey(T value) { return byValue.get(value); }
}
