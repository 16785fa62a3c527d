package net.jaltalix.otherworld.common.entity.npcs;

import java.util.Arrays;
import java.util.List;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.blocks.entity.PersonSpawnerBlockEntity;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
    private static final EntityDataAccessor<Boolean> BABY = SynchedEntityData.m_135353_(Descendant.class, EntityDataSerializers.f_135035_);

    public Descendant(EntityType<? extends AbstractPerson> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(BABY, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Baby", this.f_19804_.m_135370_(BABY));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(BABY, tag.m_128471_("Baby"));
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

    @Override
    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(BABY, baby);
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(BABY);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if(BABY.equals(accessor))
            this.m_6210_();
        super.m_7350_(accessor);
    }
}
