/*
 * Makes a structure-spawned person guard a remembered chest against players. When config allows,
 * canStart takes the first player within 8 of the chest. It starts only if that player is not
 * direct family, is seen through m_142582_, and isStealingFromChest holds. start speaks, cuts
 * relation points, may alert others and may change an allied non-human thief's occupation. tick
 * then chases the thief and may strike it for as long as the thief keeps a ChestMenu open.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;
import java.util.List;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.client.DialogueEvent;
import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.data.PersonData;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.story.Story;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;

public class DefendLootFromThiefAction extends Action {
    protected Player thief;
    protected boolean isAtWar;

	public DefendLootFromThiefAction(AbstractPerson person) {
		super(person);
        this.setFlags(EnumSet.of(Flags.MOVING_COMBAT, Flags.LOOKING_COMBAT, Flags.ATTACKING));
	}
	
	@Override
	public boolean canStart() {
        if (!OtherworldConfigs.SERVER.doNpcsDefendLoot.get()) {
            return false;
        }
		if (person.m_6162_()) {
			return false;
		}
        if (person.getSpawnType() != MobSpawnType.STRUCTURE) {
            return false;
        }
        if (!person.hasValidChestPos()) {
            // With no valid chest, detectChest is tried only when m_188503_(100) yields 0, and the
            // action still does not start on that call.
            if (person.m_217043_().m_188503_(100) == 0) {
                person.detectChest();
            }
            return false;
        }
        if (!scanReady(10)) {
            return false;
        }

        List<Player> players = person.m_9236_().m_45976_(Player.class, new AABB(person.getChestPos()).m_82400_(8));
        if (players.isEmpty()) {
            return false;
        }
        // Only the first player found is judged on each scan; any others wait for a later one.
        Player player = players.get(0);
        if (person.getPersonData().isDirectFamilyWith(player)) {
            return false;
        }
        if (person.m_142582_(player)) {
            if (isStealingFromChest(player)) {
                this.thief = player;
                return true;
            }
        }
        return false;
	}

	@Override
	public boolean canContinue() {
		// Any open ChestMenu keeps the chase going, not only one for this person's chest.
		return this.thief!=null && this.thief.m_6084_() && !person.m_21231_().f_19281_ && this.thief.f_36096_ instanceof ChestMenu;
	}

    @Override
    public void start() {
        super.start();
        Story story = Otherworld.getStoryline((ServerLevel)person.m_9236_()).getStory();
        // War status is fixed once at start and then steers both the alert and tick's attack test.
        this.isAtWar = story.areRacesAtWar(person.getRace(), PowerUtils.accessPlayerCharacter(thief).getRace());
        person.sayTo(this.thief, DialogueEvent.STEAL, "", false);
        PersonData data = person.getPersonData();
        data.removeRelationPoints(person, thief, 6);
        person.setPersonData(data);
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(thief);
        // Others are alerted with 20 when the races are at war, or when an allied thief's
        // character reports shouldArrest.
        if (this.isAtWar || (character.shouldArrest() && story.areRacesAllied(character.getRace(), person.getRace()))) {
            person.notifyOthersThatIAmInTrouble(thief, 20);
        }
        // Applies to allied non-human characters only. A character that is neither arrestable nor
        // delinquent becomes DELINQUENT and gets a red message, and an already delinquent one gets
        // addOccupationStatus. The packet is sent in every case of this branch.
        if (!character.isHuman() && story.areRacesAllied(character.getRace(), person.getRace())) {
            if (character.shouldArrest() || character.isDelinquent()) {
                if (character.isDelinquent()) {
                    character.addOccupationStatus(thief);
                }
            } else {
                character.setOccupation(IOccupation.Occupation.DELINQUENT);
                thief.m_213846_(Component.m_237115_("event.otherworld.occupation_change.delinquent").m_130940_(ChatFormatting.RED));
            }
            character.sendPacket(thief);
        }
    }

    @Override
    public void tick() {
        ActionUtils.lookAt(person, thief);
        ActionUtils.moveTo(person, thief, 1.1);
        // Example: not at war, a non-aggressive race and a thief whose m_21223_ is 10 gives 10 > 4
        // but neither aggressive nor above 16, so the person only chases. At war with an
        // aggressive race it strikes at any value.
        if ((thief.m_21223_() > 4 || this.isAtWar) && (person.isAggressiveRace() || thief.m_21223_() > 16)) {
            ActionUtils.meleeAttack(person, this.thief, 2.15f);
        }
        super.tick();
    }

    @Override
    public Priority getPriority() {
        return Priority.P4;
    }

    @Override
    public boolean stopLowerPriorities() {
        // Always stops lower priorities while the thief is being chased.
        return true;
    }

    @Override
    public void stop() {
        super.stop();
        this.thief = null;
        this.isAtWar = false;
    }

    protected boolean isStealingFromChest(LivingEntity entity) {
        if (entity instanceof ServerPlayer hostilePlayer) {
            if (hostilePlayer.m_6162_()) {
                return false;
            }
            if (hostilePlayer.f_36096_ instanceof ChestMenu) {
                if (PowerUtils.accessPlayerCharacter(hostilePlayer).shouldArrest()) {
                    return false;
                }
                // An open ChestMenu is not enough; the ChestBlockEntity query at the person's own
                // chest position must also be above 0.
                return ChestBlockEntity.m_59086_(person.m_9236_(), person.getChestPos()) > 0;
            }
        }
        return false;
    }
}
