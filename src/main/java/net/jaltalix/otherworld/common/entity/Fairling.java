/*
 * A passive animal whose goal list, from highest priority down, floats, panics, breeds, follows a
 * tempting item, strolls and looks around. Breeding is gated by the reproduce flag, which is
 * written to and read from the entity tag under "Reproduce". The offspring made for a breeding
 * pair is a plain new Fairling of the registered type.
 */
package net.jaltalix.otherworld.common.entity;

import java.util.List;

import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/**
 * A small fairy creature living in dwellings in the trees. Some come out of their nest holding a
 * found item; "Reproduce" marks the ones that may breed.
 */
public class Fairling extends Animal {
    /** The items a Fairling may be holding when it comes out of its dwelling. */
    public static final List<Item> SPAWN_ITEMS = List.of(Items.f_151079_, Items.f_42404_, Items.f_42416_, Items.f_42436_);

    /**
     * Starts false, so a Fairling can only breed once a loaded tag has set it; offspring from
     * m_142606_ start with it unset as well.
     */
    private boolean reproduce;

    public Fairling(EntityType<? extends Fairling> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier createAttributes() {
        // Two attribute values are set on top of the base mob ones, and the supplier is built
        // here, unlike the person class, which returns its builder unbuilt.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 6.0).m_22268_(Attributes.f_22279_, 0.3).m_22265_();
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete, so floating comes before panicking, and panicking
        // before breeding and following temptation.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_42405_), false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    /** Only a Fairling marked "Reproduce" falls in love. */
    @Override
    public boolean m_5957_() {
        // The flag is tested first, so the inherited condition is only asked once the flag is set.
        return this.reproduce && super.m_5957_();
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Both parents are ignored: the child is a new Fairling whose reproduce flag starts false.
        return OtherworldEntities.FAIRLING.get().m_20615_(level);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Reproduce", this.reproduce);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.reproduce = tag.m_128471_("Reproduce");
    }
}
