// Stand-in for Forge's mod loader: finds @Mod and @Mod.EventBusSubscriber classes on the class path (read with ASM,
// without loading them), constructs each mod with its own mod bus, and fires the registry and setup events.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/", "example/");
    private static ModLoader loaded;

    /** Each mod's id, its instance and its mod bus, in load order. */
    public final Map<String, Object> mods = new LinkedHashMap<>();
    public final Map<String, IEventBus> modBuses = new LinkedHashMap<>();

    /** Loads the mods once per JVM, as the game does at start; later calls return the same loader. */
    public static synchronized ModLoader load() {
        if (loaded == null) {
            loaded = new ModLoader();
            loaded.start();
        }
        return loaded;
    }

    /** Posts an event on every mod bus. */
    public void postModEvent(Event event) {
        modBuses.values().forEach(bus -> bus.post(event));
    }

    private record Found(String className, Map<String, Object> values) {
    }

    private void start() {
        net.minecraft.server.Bootstrap.m_135870_();
        List<Found> mods = new ArrayList<>();
        List<Found> subscribers = new ArrayList<>();
        scan(MOD, mods::add);
        scan(SUBSCRIBER, subscribers::add);
        for (Found found : mods) {
            String modid = (String) found.values.get("value");
            IEventBus bus = IEventBus.create();
            modBuses.put(modid, bus);
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
            try {
                this.mods.put(modid, Class.forName(found.className).getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                // The first mod that fails to construct stops loading with this exception, whereas
                // Forge collects loading errors and reports them together.
                throw new IllegalStateException("Could not construct mod " + modid, e);
            } finally {
                FMLJavaModLoadingContext.set(null);
            }
        }
        for (Found found : subscribers) {
            Object dists = found.values.get("value");
            if (dists instanceof List<?> list && !list.contains(FMLEnvironment.dist.name())) continue;
            boolean modBus = "MOD".equals(found.values.get("bus"));
            try {
                Class<?> type = Class.forName(found.className);
                // A mod-bus subscriber is registered on the bus of every loaded mod here, whereas
                // Forge puts it only on the bus of the mod it belongs to.
                if (modBus) modBuses.values().forEach(bus -> bus.register(type));
                else MinecraftForge.EVENT_BUS.register(type);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) postModEvent(new RegisterEvent(registry));
        for (Event event : ModLoaderEvents.afterRegistries()) postModEvent(event);
        // Each event goes to the mod buses one after another on this thread, whereas Forge
        // dispatches the setup events to the mods in parallel.
        postModEvent(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) {
            postModEvent(new FMLClientSetupEvent());
            for (Event event : ModLoaderEvents.clientSetup()) postModEvent(event);
        }
    }

    private static void scan(String annotation, Consumer<Found> found) {
        for (String entry : System.getProperty("java.class.path").split(System.getProperty("path.separator"))) {
            Path path = Paths.get(entry);
            try {
                if (Files.isDirectory(path)) {
                    try (Stream<Path> files = Files.walk(path)) {
                        for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                            String name = path.relativize(file).toString().replace('\\', '/');
                            if (HOST_PACKAGES.stream().noneMatch(name::startsWith)) {
                                try (InputStream in = Files.newInputStream(file)) {
                                    read(in, annotation, found);
                                }
                            }
                        }
                    }
                } else if (entry.endsWith(".jar") && Files.isRegularFile(path)) {
                    try (JarFile jar = new JarFile(path.toFile())) {
                        if (jar.getEntry("META-INF/mods.toml") == null) continue;
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry jarEntry = entries.nextElement();
                            if (jarEntry.getName().endsWith(".class")) {
                                try (InputStream in = jar.getInputStream(jarEntry)) {
                                    read(in, annotation, found);
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static void read(InputStream in, String annotation, Consumer<Found> found) throws IOException {
        ClassReader reader = new ClassReader(in);
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (!descriptor.equals(annotation)) return null;
                Map<String, Object> values = new LinkedHashMap<>();
                found.accept(new Found(reader.getClassName().replace('/', '.'), values));
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) {
                        values.put(name, value);
                    }

                    @Override
                    public void visitEnum(String name, String descriptor, String value) {
                        values.put(name, value);
                    }

                    @Override
                    public AnnotationVisitor visitArray(String name) {
                        List<Object> list = new ArrayList<>();
                        values.put(name, list);
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitEnum(String n, String d, String value) {
                                list.add(value);
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }
}
