// Stand-in for Minecraft's AbstractHorse: a mount with temper and taming by riding, a saddle, an inventory,
// feeding, and ridden jumps.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHorse extends Animal implements PlayerRideableJumping, Saddleable {
    /** DATA_ID_FLAGS (2 tame, 4 saddled, 8 bred), DATA_ID_OWNER_UUID */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(AbstractHorse.class, EntityDataSerializers.f_135027_);
    private int temper;
    @Nullable
    private UUID owner;
    private boolean isJumping;
    protected float f_30525_;
    /** inventory */
    protected SimpleContainer f_30520_;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        m_30625_();
    }

    /** createBaseHorseAttributes */
    public static AttributeSupplier.Builder m_30627_() {
        return Mob.m_21552_().m_22266_(Attributes.f_22288_).m_22268_(Attributes.f_22276_, 53.0).m_22268_(Attributes.f_22279_, 0.225);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_FLAGS, (byte) 0);
    }

    private boolean flag(int bit) {
        return (f_19804_.m_135370_(DATA_ID_FLAGS) & bit) != 0;
    }

    private void flag(int bit, boolean on) {
        byte b = f_19804_.m_135370_(DATA_ID_FLAGS);
        f_19804_.m_135381_(DATA_ID_FLAGS, (byte) (on ? b | bit : b & ~bit));
    }

    /** createInventory: a new inventory of the horse's size, keeping what fits of the old one */
    protected void m_30625_() {
        SimpleContainer old = f_30520_;
        f_30520_ = new SimpleContainer(m_7506_());
        if (old != null) {
            for (int i = 0; i < Math.min(old.m_6643_(), f_30520_.m_6643_()); i++) f_30520_.m_6836_(i, old.m_8020_(i));
        }
    }

    /** getInventorySize, getInventoryColumns */
    protected int m_7506_() {
        return 2;
    }

    public int m_7488_() {
        return 0;
    }

    /** isTamed, setTamed, setOwnerUUID, tameWithName */
    public boolean m_30614_() {
        return flag(2);
    }

    public void m_30651_(boolean tamed) {
        flag(2, tamed);
    }

    public void m_30586_(@Nullable UUID owner) {
        this.owner = owner;
    }

    public boolean m_30637_(Player player) {
        m_30586_(player.m_20148_());
        m_30651_(true);
        m_9236_().m_7605_(this, (byte) 7);
        return true;
    }

    /** getTemper, modifyTemper, getMaxTemper */
    public int m_30624_() {
        return temper;
    }

    public int m_30653_(int amount) {
        temper = Math.max(0, Math.min(temper + amount, m_7555_()));
        return temper;
    }

    public int m_7555_() {
        return 100;
    }

    /** isSaddleable, equipSaddle, isSaddled */
    @Override
    public boolean m_6741_() {
        return m_6084_() && !m_6162_() && m_30614_();
    }

    @Override
    public void m_5853_(@Nullable SoundSource source) {
        // This only sets the flag. Unlike Minecraft, no saddle goes into slot 0 of f_30520_ and no
        // sound plays, whatever the source.
        flag(4, true);
    }

    @Override
    public boolean m_6254_() {
        return flag(4);
    }

    /** isJumping, setIsJumping */
    public boolean m_30616_() {
        return isJumping;
    }

    public void m_30655_(boolean jumping) {
        this.isJumping = jumping;
    }

    /** makeMad: the horse rears with its angry sound */
    public void m_30581_() {
        // Only the sound plays; Minecraft also makes the horse rear up first.
        SoundEvent sound = m_7871_();
        if (sound != null) m_5496_(sound, m_6121_(), m_6100_());
    }

    /** getAngrySound, getEatingSound, playJumpSound */
    @Nullable
    protected SoundEvent m_7871_() {
        return null;
    }

    @Nullable
    protected SoundEvent m_7872_() {
        return null;
    }

    protected void m_7609_() {
    }

    /** mobInteract: a saddled or untamed adult is mounted; food is eaten */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (m_20160_() || m_6162_()) return super.m_6071_(player, hand);
        ItemStack stack = player.m_21120_(hand);
        if (!stack.m_41619_()) {
            InteractionResult fed = m_30580_(player, stack);
            if (fed.m_19077_()) return fed;
        }
        m_6835_(player);
        return InteractionResult.m_19078_(m_9236_().m_5776_());
    }

    /** fedFood: eats the item if it is food, using it up */
    public InteractionResult m_30580_(Player player, ItemStack stack) {
        boolean eaten = m_5994_(player, stack);
        if (eaten && !player.m_150110_().f_35937_) stack.m_41774_(1);
        return m_9236_().m_5776_() ? InteractionResult.CONSUME : eaten ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    /** handleEating */
    protected boolean m_5994_(Player player, ItemStack stack) {
        // Always false, so in this stub no item counts as food: m_30580_ uses nothing up and
        // answers PASS on the server.
        return false;
    }

    /** doPlayerRide */
    protected void m_6835_(Player player) {
        if (!m_9236_().m_5776_()) {
            player.m_146922_(m_146908_());
            player.m_146926_(m_146909_());
            player.m_20329_(this);
        }
    }

    @Nullable
    @Override
    public LivingEntity m_6688_() {
        return m_6254_() && m_146895_() instanceof Player player ? player : null;
    }

    /** tickRidden: the horse faces where its rider looks and jumps as charged */
    @Override
    protected void m_274498_(Player player, Vec3 input) {
        m_146922_(player.m_146908_());
        m_146926_(player.m_146909_() * 0.5F);
        // Minecraft clears the jumping flag whenever the horse is on the ground, and adds jump
        // boost and a forward push. None of that is done here, so another jump needs
        // m_30655_(false) from elsewhere.
        if (m_20096_() && f_30525_ > 0.0F && !m_30616_()) {
            double jump = m_21133_(Attributes.f_22288_) * f_30525_ * m_20098_();
            m_20334_(m_20184_().f_82479_, jump, m_20184_().f_82481_);
            m_30655_(true);
            f_19812_ = true;
            f_30525_ = 0.0F;
        }
    }

    @Override
    protected Vec3 m_274312_(Player player, Vec3 input) {
        float strafe = player.f_20900_ * 0.5F, forward = player.f_20902_;
        return new Vec3(strafe, 0.0, forward <= 0.0F ? forward * 0.25F : forward);
    }

    @Override
    protected float m_245547_(Player player) {
        return (float) m_21133_(Attributes.f_22279_);
    }

    /** onPlayerJump, canJump, handleStartJump, handleStopJump */
    @Override
    public void m_7888_(int power) {
        if (!m_6254_()) return;
        // Minecraft treats negative power as 0 and makes the horse rear. Here a power of -45 gives
        // 0.4 + 0.4 × -45/90 = 0.2.
        f_30525_ = power >= 90 ? 1.0F : 0.4F + 0.4F * power / 90.0F;
    }

    @Override
    public boolean m_7132_() {
        return m_6254_();
    }

    @Override
    public void m_7199_(int power) {
        m_7609_();
    }

    @Override
    public void m_8012_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Tame", m_30614_());
        tag.m_128405_("Temper", temper);
        if (owner != null) tag.m_128362_("Owner", owner);
        // Minecraft saves the saddle as a "SaddleItem" stack; this stub writes a plain boolean
        // instead.
        tag.m_128379_("Saddle", m_6254_());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_30651_(tag.m_128471_("Tame"));
        temper = tag.m_128451_("Temper");
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        flag(4, tag.m_128471_("Saddle"));
    }
}
