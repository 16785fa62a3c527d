// Stand-in for Minecraft's SpawnPlacements: each entity type's placement type, heightmap and spawn rule.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    private record Data(Type placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    /** register (the loader's event registers through this; an existing entry is replaced or combined) */
    public static <T extends Entity> void register(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate, String combine) {
        // Minecraft's register throws on a second entry for the same type. Here a repeat replaces
        // the entry, or, with a non-null combine, joins the two rules: "AND" needs both to pass,
        // and any other string needs either.
        Data old = DATA.get(type);
        SpawnPredicate<T> rule = predicate;
        if (old != null && combine != null) {
            @SuppressWarnings("unchecked") SpawnPredicate<T> prev = (SpawnPredicate<T>) old.predicate;
            rule = combine.equals("AND") ? (t, l, r, p, rnd) -> prev.m_217080_(t, l, r, p, rnd) && predicate.m_217080_(t, l, r, p, rnd)
                    : (t, l, r, p, rnd) -> prev.m_217080_(t, l, r, p, rnd) || predicate.m_217080_(t, l, r, p, rnd);
        }
        DATA.put(type, new Data(placement, heightmap, rule));
    }

    /** getPlacementType, getHeightmapType */
    public static Type m_21752_(EntityType<?> type) {
        Data data = DATA.get(type);
        return data == null ? Type.NO_RESTRICTIONS : data.placement;
    }

    /** checkSpawnRules: the type's registered rule (true when it has none) */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        Data data = DATA.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate).m_217080_(type, level, reason, pos, random);
    }

    public enum Type {
        ON_GROUND, NO_RESTRICTIONS
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        /** test */
        boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }
}
