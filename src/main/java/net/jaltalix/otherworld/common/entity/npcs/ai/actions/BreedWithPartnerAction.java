package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.server.level.ServerLevel;

/**
 * An adult with a home and no spouse looks, once every 1200 ticks, for a friendly adult nearby with no
 * spouse who can breed with it both ways; the two become spouses and have a baby, which joins the level.
 * It is in the peace (CORE) list of the adult brain only, so not at war.
 */
public class BreedWithPartnerAction extends Action {
    @Nullable
    protected AbstractPerson partner;

    public BreedWithPartnerAction(AbstractPerson person) {
        super(person);
        this.setFlags(EnumSet.of(Flags.INTERACTING));
    }

    @Override
    public boolean canStart() {
        if (person.getPersonData().getSpouse() != null || !person.hasValidHomePos() || !scanReady(1200)) {
            return false;
        }
        this.partner = ActionUtils.findGroupOfPeople(person, p -> p.getPersonData().getSpouse() == null && person.canBreedWith(p)
                && person.getPersonData().isFriendlyTowards(p) && p.getPersonData().isFriendlyTowards(person), 8.0D).stream().findFirst().orElse(null);
        return this.partner != null;
    }

    @Override
    public boolean canContinue() {
        return false;
    }

    /**
     * The baby comes first, while the two are no family yet.
     */
    @Override
    public void start() {
        AbstractPerson baby = person.getBaby((ServerLevel) person.m_9236_(), this.partner);
        person.getPersonData().setSpouse(this.partner.getIdentity());
        this.partner.getPersonData().setSpouse(person.getIdentity());
        if (baby != null) {
            person.m_9236_().m_7967_(baby);
        }
    }
}
