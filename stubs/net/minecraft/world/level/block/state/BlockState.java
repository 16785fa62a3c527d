// Stand-in for Minecraft's BlockState: a block with one value per property; states are interned per block, so == holds.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends BlockBehaviour.BlockStateBase {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    /** getBlock */
    public Block m_60734_() {
        return block;
    }

    /** getSoundType */
    public net.minecraft.world.level.block.SoundType m_60827_() {
        return block.f_60439_.soundType != null ? block.f_60439_.soundType : net.minecraft.world.level.block.SoundType.f_56742_;
    }

    /** is */
    public boolean m_60713_(Block other) {
        return block == other;
    }

    /** is: the block is in the tag */
    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(block);
    }

    /** isAir */
    @Override
    public boolean m_60795_() {
        return block.isAirBlock();
    }

    /** isFaceSturdy: any block with collision holds up what stands on it */
    public boolean m_60783_(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos, net.minecraft.core.Direction direction) {
        // The direction is ignored here, while in Minecraft the answer depends on that face's
        // shape, so the top of a bottom slab is not sturdy there.
        return !m_60795_() && block.f_60439_.hasCollision;
    }

    /** hasProperty */
    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) value;
    }

    /** getOptionalValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> java.util.Optional<T> m_61145_(Property<T> property) {
        return java.util.Optional.ofNullable((T) values.get(property));
    }

    /** is: the block is one of the set */
    public boolean m_204341_(net.minecraft.core.HolderSet<Block> blocks) {
        return blocks.m_203333_(net.minecraft.core.Holder.m_205709_(block));
    }

    /** canBeReplaced: air and fluids give way to placed blocks */
    public boolean m_247087_() {
        // Minecraft reads a replaceable flag set on blocks such as tall grass and water, so here
        // tall grass stays, and any block whose fluid state is not empty, such as a waterlogged
        // one, counts as replaceable.
        return m_60795_() || !m_60819_().m_76178_();
    }

    /** setValue */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.m_49965_().with(changed);
    }

    /** cycle: the property's next value */
    public <T extends Comparable<T>> BlockState m_61122_(Property<T> property) {
        List<T> possible = property.m_6908_();
        return m_61124_(property, possible.get((possible.indexOf(m_61143_(property)) + 1) % possible.size()));
    }

    /** canSurvive */
    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return block.m_7898_(this, level, pos);
    }

    /** isSolid */
    public boolean m_280296_() {
        // Minecraft also needs the collision shape to be large enough, or a force-solid flag, so
        // carpet is not solid there, while here any block with collision is.
        return block.f_60439_.hasCollision;
    }

    /** getLightEmission */
    public int m_60791_() {
        return block.f_60439_.lightEmission.applyAsInt(this);
    }

    /** getOffset: blocks here have no random model offset */
    public Vec3 m_60824_(BlockGetter level, BlockPos pos) {
        return Vec3.f_82478_;
    }

    /** getFluidState */
    public FluidState m_60819_() {
        return block.m_5888_(this);
    }

    /** getShape */
    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
        return block.m_5940_(this, level, pos, context);
    }

    /** getCollisionShape */
    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
        return block.m_5939_(this, level, pos, context);
    }

    /** randomTick */
    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) {
        block.m_213898_(this, level, pos, random);
    }

    /** tick */
    public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) {
        block.m_213897_(this, level, pos, random);
    }

    /** updateShape */
    public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return block.m_7417_(this, direction, neighborState, level, pos, neighborPos);
    }

    /** neighborChanged */
    public void m_60690_(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean isMoving) {
        block.m_6861_(this, level, pos, from, fromPos, isMoving);
    }

    /** use */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    /** entityInside */
    public void m_60682_(Level level, BlockPos pos, Entity entity) {
        block.m_7892_(this, level, pos, entity);
    }

    /** getSignal */
    public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) {
        return block.m_6378_(this, level, pos, direction);
    }

    @Override
    public String toString() {
        // Values print as the map's own text in braces, not as Minecraft's name=value list in
        // square brackets.
        return block + values.toString();
    }
}
