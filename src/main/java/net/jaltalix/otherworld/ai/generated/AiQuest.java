/*
 * Builds a Quest from one semicolon-separated line of text and keeps that text as its only
 * persisted state, so loading parses it again. generateQuest reads eight fields in order: id,
 * display name, description, a dash-separated context, a dash-separated requirement, a reward
 * list, xp and time. Any malformed field yields null. generateList turns comma-separated
 * "namespace:path'amount" entries into registry values. Two quests are equal when their raw texts
 * match, ignoring case.
 */
package net.jaltalix.otherworld.ai.generated;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.story.events.Event;
import net.jaltalix.otherworld.common.story.events.Quest;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class AiQuest extends Quest {
    /**
     * The trimmed text the quest was parsed from, used by save and equals.
     */
    public final String rawOutput;
    public final Context context;
    protected final Component display;

    public AiQuest(String rawOutput, String id, String display, String description, Context context,
                   Requirement requirement, List<Pair<Supplier<Item>, Integer>> rewards, int xp, int time) {
        // Every generated quest is NEUTRAL with impact NONE, and both trigger hooks are set to
        // null.
        super(id, Event.Type.NEUTRAL, Event.Impact.NONE);
        this.rawOutput = rawOutput;
        this.display = Component.m_237113_(display);
        this.description = description;
        this.context = context;
        this.requirement = requirement;
        this.rewardItems = rewards;
        this.experience = xp;
        this.time = time;
        this.triggerOnAdded = null;
        this.triggerOnFinish = null;
    }

    @Override
    public Component getDisplayName() {
        return this.display;
    }

    @Override
    public AiQuest copy() {
        // The copy shares the context, requirement and reward list instances with this quest.
        return new AiQuest(rawOutput, this.id, this.display.getString(), this.description, this.context, this.requirement, this.rewardItems, this.experience, this.time);
    }

    @Override
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // Only the raw text is stored; load rebuilds everything else by parsing it again.
        tag.m_128359_("generated", rawOutput);
        return tag;
    }

    @Override
    public CompoundTag save(long assigner, List<Pair<String, Integer>> progress) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("generated", this.rawOutput);

        ListTag progressTag = new ListTag();
        for(int i = 0; i < progress.size(); i++) {
            CompoundTag progressEntry = new CompoundTag();
            Pair<String, Integer> pair = progress.get(i);
            progressEntry.m_128359_("obj", pair.getFirst());
            progressEntry.m_128405_("amount", pair.getSecond());

            progressTag.add(progressEntry);
        }

        tag.m_128365_("progress", progressTag);
        tag.m_128356_("assigner", assigner);

        return tag;
    }

    /**
     * Returns null when the stored text no longer parses, for example when a rewarded item is no
     * longer registered.
     */
    public static AiQuest load(CompoundTag tag) {
        return generateQuest(tag.m_128461_("generated"));
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof AiQuest q) {
            return this.rawOutput.equalsIgnoreCase(q.rawOutput);
        }

        return super.equals(obj);
    }

    @Nullable
    public static AiQuest generateQuest(String output) {
        try {
            output = output.trim();
            String[] parameters = output.split(";");

            if(parameters.length < 8) {
                return null;
            }

            String id = parameters[0];
            String display = parameters[1];
            String description = parameters[2];
            // FAIRY is rewritten to FAIRIE before the enum lookups. The four parts are a race, an
            // occupation, a race, and an occupation or villager type.
            String[] contextOutput = parameters[3].replaceAll("FAIRY", "FAIRIE").split("-");

            if(contextOutput.length < 4) {
                return null;
            }

            IOccupation.Occupation occupation = null;
            IOccupation.VillagerType villagerType = null;

            // The fourth part is tried first as an Occupation, then as a VillagerType; if it is
            // neither, the quest is rejected.
            try {
                occupation = IOccupation.Occupation.valueOf(contextOutput[3]);
            } catch(IllegalArgumentException e) {}

            if(occupation == null) {
                try {
                    villagerType = IOccupation.VillagerType.valueOf(contextOutput[3]);
                } catch(IllegalArgumentException e) {}
            }

            if(occupation == null&&villagerType == null) {
                return null;
            }

            // The other valueOf calls throw on unknown names, and the outer catch turns that into
            // null.
            Context context = occupation != null ?
                    Context.of(IRaces.Race.valueOf(contextOutput[0]), occupation, IRaces.Race.valueOf(contextOutput[2]), IOccupation.Occupation.valueOf(contextOutput[1]))
                    : Context.of(IRaces.Race.valueOf(contextOutput[0]), villagerType, IRaces.Race.valueOf(contextOutput[2]), IOccupation.Occupation.valueOf(contextOutput[1]));
            // Needs at least a type name and a list in generateList format; any further dash
            // segments are ignored.
            String[] requirementOutput = parameters[4].split("-");

            if(requirementOutput.length < 2) {
                return null;
            }

            RequirementType requirementType = RequirementType.valueOf(requirementOutput[0]);
            Requirement requirement = null;

            try {
                switch(requirementType) {
                    default: break;
                    case COMBAT:
                        requirement = Requirement.combat(generateList(ForgeRegistries.ENTITY_TYPES, requirementOutput[1]));
                        break;
                    case INTERACT:
                        requirement = Requirement.interact(generateList(ForgeRegistries.ENTITY_TYPES, requirementOutput[1]));
                        break;
                    case OBTAIN_ITEM:
                        requirement = Requirement.obtainItem(generateList(ForgeRegistries.ITEMS, requirementOutput[1]));
                        break;
                }
            } catch(NullPointerException e) {
                return null;
            }

            List<Pair<Supplier<Item>, Integer>> rewards = generateList(ForgeRegistries.ITEMS, parameters[5]);

            // At least one valid reward entry is required.
            if(rewards == null) {
                return null;
            }

            // A non-numeric xp or time throws NumberFormatException, which the catch below turns
            // into null.
            int xp = Integer.parseInt(parameters[6]);
            int time = Integer.parseInt(parameters[7]);

            return new AiQuest(output, id, display, description, context, requirement, rewards, xp, time);
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Generic over any Forge registry; "minecraft:bread'2,minecraft:apple'1" gives [(bread, 2),
     * (apple, 1)].
     */
    private static <T, R extends IForgeRegistry<T>> List<Pair<Supplier<T>, Integer>> generateList(R lookup, String output) {
        List<Pair<Supplier<T>, Integer>> list = new ArrayList<>();

        String[] params = output.split(",");
        for(String param : params) {
            // Entries without an apostrophe are skipped, and text after a second apostrophe is
            // ignored.
            String[] split = param.split("'");

            if(split.length < 2) {
                continue;
            }

            // An entry without a colon makes rl[1] throw ArrayIndexOutOfBoundsException, which
            // leaves this method uncaught.
            String[] rl = split[0].split(":");
            ResourceLocation location = ResourceLocation.m_214293_(rl[0], rl[1]);

            if(location == null) {
                continue;
            }

            T value = lookup.getValue(location);

            // containsKey drops ids that are not registered, since getValue may return a registry
            // default instead of null.
            if(value == null || !lookup.containsKey(location)) {
                continue;
            }

            // A non-numeric amount throws NumberFormatException out of this method.
            int amount = Integer.parseInt(split[1]);

            if(amount <= 0) {
                continue;
            }

            // The supplier returns the value resolved at parse time, not a fresh lookup.
            list.add(Pair.of(() -> value, amount));
        }

        // An empty result is returned as null, and generateQuest rejects the quest when its
        // rewards are null.
        if(list.isEmpty()) {
            return null;
        }

        return list;
    }

    /**
     * Matched by exact name against the first dash part of the requirement field.
     */
    public enum RequirementType {
        COMBAT, INTERACT, OBTAIN_ITEM;
    }
}
