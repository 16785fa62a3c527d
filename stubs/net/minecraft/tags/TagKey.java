// Stand-in for Minecraft's TagKey: a named tag of one registry. Its members are the names the host binds
// (bind) plus those listed in the datapack files data/<ns>/tags/<registry dir>/<path>.json on the class path.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public final class TagKey<T> {
    private static final Map<String, TagKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private final Set<ResourceLocation> bound = ConcurrentHashMap.newKeySet();
    private Set<ResourceLocation> members;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    /** create */
    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) VALUES.computeIfAbsent(registry.m_135782_() + "#" + location, k -> new TagKey<>(registry, location));
    }

    /** The host's own tag contents (the game's built-in data). */
    public TagKey<T> bind(String... names) {
        for (String name : names) bound.add(new ResourceLocation(name));
        return this;
    }

    /** Whether the registered value is a member. */
    public boolean contains(T value) {
        for (IForgeRegistry<?> forge : ForgeRegistries.ALL) {
            if (forge.getRegistryKey() == (Object) registry) {
                @SuppressWarnings("unchecked")
                ResourceLocation name = ((IForgeRegistry<T>) forge).getKey(value);
                return name != null && contains(name);
            }
        }
        return false;
    }

    public synchronized boolean contains(ResourceLocation name) {
        // Gathered once, at the first query, and kept; the game rebuilds its tags on each data
        // reload.
        if (members == null) {
            members = new HashSet<>();
            resolve(this, members, new HashSet<>());
        }
        return members.contains(name);
    }

    private static void resolve(TagKey<?> tag, Set<ResourceLocation> into, Set<TagKey<?>> seen) {
        if (!seen.add(tag)) return;
        into.addAll(tag.bound);
        String dir = tag.registry.m_135782_().getPath();
        dir = Set.of("block", "item", "fluid", "entity_type").contains(dir) ? dir + "s" : dir;
        try {
            Enumeration<URL> files = TagKey.class.getClassLoader().getResources("data/" + tag.location.getNamespace() + "/tags/" + dir + "/" + tag.location.getPath() + ".json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    // Only values is read: replace is ignored, so each copy of the file on the
                    // class path adds its names.
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        String name = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        // A referenced tag with no file adds nothing here; the game refuses to
                        // load a tag whose required reference is missing.
                        if (name.startsWith("#")) resolve(m_203882_(tag.registry, new ResourceLocation(name.substring(1))), into, seen);
                        else into.add(new ResourceLocation(name));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.m_135782_() + " / " + location + "]";
    }
}
