package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.data.PersonData;

/**
 * Base of the actions about a person's family: canStart reads the spouse, children and parents from
 * the person's data and is true when the person has any of them.
 */
public abstract class FamilyInteractionAction extends Action {
    @Nullable
    protected UUID spouse;
    protected final List<UUID> children = new ArrayList<>();
    protected final List<UUID> parents = new ArrayList<>();

    public FamilyInteractionAction(AbstractPerson person) {
        super(person);
    }

    @Override
    public boolean canStart() {
        PersonData data = person.getPersonData();
        this.spouse = data.getSpouse();
        this.children.clear();
        this.children.addAll(data.getChildren());
        this.parents.clear();
        this.parents.addAll(data.getParents());
        return this.spouse != null || !this.children.isEmpty() || !this.parents.isEmpty();
    }
}
