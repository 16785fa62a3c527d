// Stand-in for Minecraft's RegistryAccess: the data-driven registries, whose entries are read on first use from
// the datapack files data/<ns>/<registry>/<path>.json on the class path.
package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

public class RegistryAccess {
    /** The one set of data-driven registries of this game. */
    public static final RegistryAccess BUILTIN = new RegistryAccess();
    private static final Map<ResourceKey<?>, Function<JsonObject, ?>> DECODERS = Map.of(
            Registries.f_268580_, json -> new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()),
            Registries.f_256911_, RegistryAccess::configuredFeature);
    /** The game's own damage types (its built-in datapack). */
    private static final Map<ResourceLocation, DamageType> VANILLA_DAMAGE = Map.of(
            new ResourceLocation("hot_floor"), new DamageType("hotFloor", 0.1F), new ResourceLocation("generic"), new DamageType("generic", 0.0F),
            new ResourceLocation("mob_attack"), new DamageType("mob", 0.1F), new ResourceLocation("mob_attack_no_aggro"), new DamageType("mob", 0.1F),
            new ResourceLocation("magic"), new DamageType("magic", 0.0F), new ResourceLocation("freeze"), new DamageType("freeze", 0.0F),
            new ResourceLocation("sweet_berry_bush"), new DamageType("sweetBerryBush", 0.1F), new ResourceLocation("fireball"), new DamageType("fireball", 0.1F),
            new ResourceLocation("on_fire"), new DamageType("onFire", 0.0F));
    private final Map<ResourceKey<?>, Registry<?>> registries = new ConcurrentHashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ConfiguredFeature<?, ?> configuredFeature(JsonObject json) {
        Feature<?> feature = Feature.f_65760_ != null ? ForgeRegistries.FEATURES.getValue(new ResourceLocation(json.get("type").getAsString())) : null;
        if (feature == null) throw new IllegalArgumentException("Unknown feature " + json.get("type"));
        return new ConfiguredFeature(feature, (FeatureConfiguration) feature.configCodec().decode(json.get("config")));
    }

    /** registryOrThrow */
    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) {
        Function<JsonObject, ?> decoder = DECODERS.get(key);
        // Only damage types and configured features exist here, and any other key throws, whereas
        // Minecraft's registry access holds every data-driven registry.
        if (decoder == null) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<T>) registries.computeIfAbsent(key, k -> new Registry<T>((ResourceKey<? extends Registry<T>>) key) {
            @Override
            public synchronized T getValue(ResourceLocation name) {
                T value = super.getValue(name);
                if (value != null) return value;
                String file = "data/" + name.getNamespace() + "/" + key.m_135782_().getPath() + "/" + name.getPath() + ".json";
                try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream(file)) {
                    // Without a file, only the nine damage types listed above resolve, whereas
                    // Minecraft's built-in datapack defines every vanilla damage type.
                    if (in == null) return VANILLA_DAMAGE.containsKey(name) && (Object) key == Registries.f_268580_ ? register(name, (T) VANILLA_DAMAGE.get(name)) : null;
                    return register(name, (T) decoder.apply(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        });
    }
}
