/*
 * Tree decorator that, with the configured probability, turns one trunk block into a
 * FAIRLING_DWELLING facing a random horizontal direction and fills its nest block entity with
 * Fairling entity tags. The probability is the only setting, and CODEC keeps it between 0 and 1.
 * Each entity tag is built by hand with an id, an optional hand item or negative Age, and a
 * Reproduce flag, then stored together with a second argument drawn from m_188503_(599).
 */
package net.jaltalix.otherworld.common.world.feature.decorators;

import com.mojang.serialization.Codec;

import java.util.List;

import net.jaltalix.otherworld.common.blocks.EntityNestBlock;
import net.jaltalix.otherworld.common.entity.Fairling;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldFeatures;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.registries.ForgeRegistries;

public class FairlingDwellingDecorator extends TreeDecorator {

    /**
     * The codec maps a single float field "probability", limited to 0..1, straight to and from the
     * constructor.
     */
    public static final Codec<FairlingDwellingDecorator> CODEC = Codec.floatRange(0.0F, 1.0F).fieldOf("probability").xmap(FairlingDwellingDecorator::new, (decorator) -> {
        return decorator.probability;
    }).codec();
    private final float probability;

    public FairlingDwellingDecorator(float probability) {
        this.probability = probability;
    }

    @Override
    protected TreeDecoratorType<?> m_6663_() {
        return OtherworldFeatures.FAIRLING_DWELLINGS.get();
    }

    @Override
    public void m_214187_(TreeDecorator.Context context) {
        RandomSource rand = context.m_226067_();
        // The decorator runs only when the drawn value is strictly below probability, so a draw
        // equal to probability does nothing.
        if(!(rand.m_188501_() >= this.probability)) {
            List<BlockPos> trunkPositions = context.m_226068_();
            // Trunk positions whose block below fails the m_60795_ test are dropped first.
            trunkPositions.removeIf(pos -> !context.m_226058_().m_7433_(pos.m_7495_(), BlockBehaviour.BlockStateBase::m_60795_));
            // A single direction is picked per tree before any position is tried, so the dwelling
            // can only face that way.
            Direction dir = Direction.Plane.HORIZONTAL.m_235690_(rand);
            for (BlockPos pos : context.m_226068_()) {
                // The first trunk position whose neighbour in dir passes m_60795_ gets the
                // dwelling, and the break stops the loop there, so a tree gets at most one
                // dwelling and none if no position qualifies.
                if (context.m_226058_().m_7433_(pos.m_121945_(dir), BlockBehaviour.BlockStateBase::m_60795_)) {
                    context.m_226061_(pos, OtherworldBlocks.FAIRLING_DWELLING.get().m_49966_().m_61124_(EntityNestBlock.FACING, dir));
                    // Entities are added only if the block entity at pos is of the nest type.
                    context.m_226058_().m_141902_(pos, OtherworldBlocks.ENTITY_NEST_BLOCK_ENTITY.get()).ifPresent(nest -> {
                        int amountOfEntities = rand.m_216339_(1, 3);
                        for (int i = 0; i < amountOfEntities; i++) {
                            CompoundTag entityTag = new CompoundTag();
                            entityTag.m_128359_("id", ForgeRegistries.ENTITY_TYPES.getKey(OtherworldEntities.FAIRLING.get()).toString());
                            if(rand.m_188503_(8) == 0) {
                                // The SPAWN_ITEMS draw happens before the rarer replacements, so
                                // it is consumed even when replaced; the eye is tried only when
                                // the totem check fails.
                                ItemStack stack = Fairling.SPAWN_ITEMS.get(rand.m_188503_(Fairling.SPAWN_ITEMS.size())).m_7968_();
                                ListTag handItems = new ListTag();
                                if(rand.m_188503_(1000) == 0) {
                                    stack = OtherworldItems.OTHERWORLD_TOTEM.get().m_7968_();
                                } else if(rand.m_188503_(100) == 0) {
                                    stack = OtherworldItems.OTHERAN_EYE.get().m_7968_();
                                }
                                handItems.add(stack.m_41739_(new CompoundTag()));
                                entityTag.m_128365_("HandItems", handItems);
                            } else if(rand.m_188503_(8) == 0) {
                                entityTag.m_128405_("Age", -24000);
                            }
                            // Every entity draws its own Reproduce flag, which is true when
                            // m_188503_(4) yields 0.
                            entityTag.m_128379_("Reproduce", rand.m_188503_(4) == 0);
                            nest.storeEntity(entityTag, rand.m_188503_(599));
                        }});
                    break;
                }
            }
        }
    }
}
