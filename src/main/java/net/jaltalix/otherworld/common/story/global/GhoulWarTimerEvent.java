/*
 * Counts elapsed ticks toward the configured ghoulWarTriggerTime, but only while the timer is
 * enabled in config and at least one player is online. Once the count reaches that limit, the
 * event queues itself for removal on a tick where m_46461_ on m_129783_ returns false, and its
 * stop then starts the war. The war replaces every existing war event with a loaded copy of the
 * ghoul invasion and adds an Otherworld eternal night. It also alerts players in the Otherworld
 * and flags every non-ghoul character as a target. The event then disables itself, and because
 * that flag is saved, the war is not started again.
 */
package net.jaltalix.otherworld.common.story.global;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.story.Storyline;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.registry.OtherworldEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Timer event. Once this timer runs down, the ghoul war triggers.
 */
public class GhoulWarTimerEvent extends GlobalStoryEvent {
    /**
     * This is saved and loaded, so progress carries across restarts; it never goes past
     * ghoulWarTriggerTime.
     */
    private int timeElapsed;

    public GhoulWarTimerEvent() {
        super(GlobalEventType.OTHER);

        this.id = tag();
    }

    @Override
    public boolean canStart(MinecraftServer server) {
        return isLoaded();
    }

    @Override
    public boolean canContinue(MinecraftServer server) {
        // With a trigger time of 1200, this turns false once 1200 ticks have been counted.
        return !disabled && timeElapsed < OtherworldConfigs.SERVER.ghoulWarTriggerTime.get();
    }

    @Override
    public void tickEvent(MinecraftServer server) {
        if(disabled) return;

        if(OtherworldConfigs.SERVER.doGhoulWarTimer.get()) {
            // With no players online the count stays put.
            if (server.m_6846_().m_11314_().isEmpty())
                return;

            // The count stops at the limit; past it, the branch below decides when the event ends.
            if (timeElapsed < OtherworldConfigs.SERVER.ghoulWarTriggerTime.get()) {
                ++timeElapsed;
            }
            else {
                // Removal waits for this check to return false, so the war can start on a later
                // tick than the one where the limit was reached.
                if(!server.m_129783_().m_46461_()) {
                    queuedForRemoval = true;
                }
            }
        }
    }

    @Override
    public void stop(MinecraftServer server) {
        // stop can also run before the limit is reached or after the event is disabled; then
        // nothing fires and the event is only queued for removal.
        if(!disabled && timeElapsed >= OtherworldConfigs.SERVER.ghoulWarTriggerTime.get()) {

            // Stop all previous war events.
            for(WarEvent warEvent : Storyline.accessServerStory(server).getStory().getWarEvents()) {
                // Earlier wars are disabled before the ghoul war is added, so it runs alone.
                warEvent.disabled = true;
            }

            // Trigger ghoul war.
            Otherworld.LOGGER.info("The Ghoul Invasion has started!");
            // A copy is used so the registered template is never changed; it is marked loaded
            // before being added.
            WarEvent warEvent = OtherworldEvents.GlobalStoryEvents.GHOUL_INVASION_WAR.copy();
            warEvent.setLoaded(true);
            Storyline.accessServerStory(server).getStory().addWarEvent(warEvent);
            Storyline.accessServerStory(server).getStory().addGlobalEvent(OtherworldEvents.GlobalStoryEvents.ETERNAL_NIGHT_OTHERWORLD.copy());

            // Announce that the war has started.
            for(ServerPlayer player : server.m_6846_().m_11314_()) {
                PlayerCharacter character = PowerUtils.accessPlayerCharacter(player);

                // Ghoul invasion scary sound and effects for Otherworld players.
                if(player.m_9236_().m_46472_().equals(Otherworld.OTHERWORLD)) {
                    player.m_240418_(Component.m_237115_("event.otherworld.ghoul_invasion_start").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.ITALIC), true);
                    player.m_6330_(SoundEvents.f_12404_, SoundSource.AMBIENT, 1, 0.5f);
                    player.m_6330_(SoundEvents.f_12563_, SoundSource.AMBIENT, 1, 0.5f);
                    player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 40, 0, false, false, false));
                }

                // Mark non-ghoul players as targets of the war.
                if(!character.isGhoul()) {
                    // sendPacket pushes the changed target flag to that player's client.
                    character.ghoulTarget = true;
                    character.sendPacket(player);
                }
            }

            // This guards the trigger above, so the war starts at most once for this event.
            disabled = true;
        }

        queuedForRemoval = true;
    }

    @Override
    public boolean alwaysTicking() {
        return true;
    }

    @Override
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();

        tag.m_128359_("id", getID());

        tag.m_128405_("timeElapsed", timeElapsed);
        // Saving disabled keeps a finished timer from firing again after a reload.
        tag.m_128379_("disabled", disabled);

        return tag;
    }

    public static GhoulWarTimerEvent load(CompoundTag tag) {
        GhoulWarTimerEvent ghoulWarTimer = new GhoulWarTimerEvent();
        ghoulWarTimer.timeElapsed = tag.m_128451_("timeElapsed");
        ghoulWarTimer.disabled = tag.m_128471_("disabled");

        return ghoulWarTimer;
    }

    public static final String tag = "ghoul_war_timer";

    @Override
    public String tag() {
        return tag;
    }

    @Override
    public GhoulWarTimerEvent copy() {
        GhoulWarTimerEvent ghoulWarTimer = new GhoulWarTimerEvent();
        // The copy keeps the elapsed count, so it resumes where this one is.
        ghoulWarTimer.timeElapsed = timeElapsed;

        return ghoulWarTimer;
    }
}
