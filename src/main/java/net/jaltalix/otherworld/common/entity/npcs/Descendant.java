package net.jaltalix.otherworld.common.entity.npcs;

import java.util.Arrays;
import java.util.List;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.blocks.entity.PersonSpawnerBlockEntity;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

/**
 * A person of a mixed race: a descendant of two races. Its race is the race of its looks.
 */
public class Descendant extends AbstractPerson {
    public Descendant(EntityType<? extends AbstractPerson> type, Level level) {
        super(type, level);
    }

    /**
     * Before its looks are set (while its data is defined), a descendant counts as ONIMAN.
     */
    @Override
    public IRaces.Race getRace() {
        try {
            return this.getVariation().getRace();
        } catch (Exception e) {
            return IRaces.Race.ONIMAN;
        }
    }

    /**
     * Spawned descendants (other than babies and conversions) take a random mixed race first.
     */
    @Override
    public void onSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable PersonSpawnerBlockEntity.SpawnerConfig config) {
        if (spawnType != MobSpawnType.BREEDING && spawnType != MobSpawnType.CONVERSION) {
            List<IRaces.Race> mixed = Arrays.stream(IRaces.Race.values()).filter(IRaces.Race::isMixedRace).toList();
            this.setVariation(CharacterVariation.RaceVariations.randomize(mixed.get(this.f_19796_.m_188503_(mixed.size())), this.f_19796_));
        }
        super.onSpawn(level, difficulty, spawnType, config);
    }
}
