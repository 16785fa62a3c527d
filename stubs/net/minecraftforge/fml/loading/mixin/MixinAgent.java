// Stand-in for the mod launcher's Mixin start (ModLauncher + MixinLaunchPlugin): a Java agent that boots the real Mixin
// library with AgentMixinService, adds every *.mixins.json found at a class path root, and hands each game class
// (net/minecraft/**) to the Mixin transformer as it loads.
package net.minecraftforge.fml.loading.mixin;

import java.io.File;
import java.io.IOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinAgent {
    private static final ThreadLocal<Boolean> TRANSFORMING = ThreadLocal.withInitial(() -> false);

    public static void premain(String args, Instrumentation instrumentation) {
        System.setProperty("mixin.service", AgentMixinService.class.getName());
        MixinBootstrap.init();
        for (String config : findConfigs()) Mixins.addConfiguration(config);
        IMixinTransformer transformer = ((AgentMixinService) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (redefined != null || name == null || !name.startsWith("net/minecraft/") || TRANSFORMING.get()) return null;
                TRANSFORMING.set(true);
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM drops a transformer's exceptions silently, so they are printed here.
                    System.err.println("Mixin could not transform " + name);
                    t.printStackTrace();
                    return null;
                } finally {
                    TRANSFORMING.set(false);
                }
            }
        });
    }

    /**
     * The mixin configs (*.mixins.json) at the root of each class path entry, including the entries a jar adds
     * through its manifest's Class-Path (as a test runner's class path jar does).
     */
    static List<String> findConfigs() {
        List<String> configs = new ArrayList<>();
        Deque<File> entries = new ArrayDeque<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) entries.add(new File(entry));
        Set<File> seen = new HashSet<>();
        while (!entries.isEmpty()) {
            File file = entries.poll();
            if (!seen.add(file)) continue;
            if (file.isDirectory()) {
                String[] names = file.list((dir, n) -> n.endsWith(".mixins.json"));
                if (names != null) configs.addAll(List.of(names));
            } else if (file.isFile() && file.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.endsWith(".mixins.json") && !n.contains("/")) configs.add(n);
                    }
                    String classPath = jar.getManifest() != null ? jar.getManifest().getMainAttributes().getValue("Class-Path") : null;
                    if (classPath != null) {
                        for (String url : classPath.trim().split("\\s+")) entries.add(new File(file.toURI().resolve(url)));
                    }
                } catch (IOException | IllegalArgumentException ignored) {
                }
            }
        }
        return configs;
    }
}
