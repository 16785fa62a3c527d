/*
 * say builds the request and returns at once; the reply is parsed off the server thread and answer
 * is then queued through the executor reached from the player, so the person, the player and its
 * character are changed only there. act and giveQuest run from answer, once per matching line. A
 * failed request, a non-200 status or a reply without message content is only logged, and the
 * player then gets no answer packet.
 */
package net.jaltalix.otherworld.ai.generated;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.Action;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.AiActionWrapper;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.network.NetworkMessages;
import net.jaltalix.otherworld.network.s2c.DialogueAnswerS2C;
import net.minecraft.server.level.ServerPlayer;

/**
 * A person's side of a talk. The person asks the LLM server (Ollama's chat API, address and model from the
 * server config) what it answers, without making the server wait. The answer's ACTION line goes to the person's
 * AiActionWrapper, its QUEST line to the player's character, and the rest is said to the player.
 */
public class AiDialogue {
    /**
     * One client is shared by all requests of all persons.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final String ACTION = "ACTION:";
    private static final String QUEST = "QUEST:";
    /** Ticks a person remembers its last conversation with a player. */
    private static final int CONVERSATION_MEMORY = 24000;

    /**
     * history chooses whether the exchange is stored in the person's memory for later prompts; the
     * system message carries the persona and the user message exactly what the player said.
     */
    public static void say(AbstractPerson person, ServerPlayer player, String event, String said, boolean history) {
        JsonArray messages = new JsonArray();
        messages.add(message("system", prompt(person, player, event)));
        messages.add(message("user", said));
        JsonObject body = new JsonObject();
        body.addProperty("model", OtherworldConfigs.SERVER.llmModel.get());
        // stream false asks Ollama for the whole reply in one JSON body, which the parser below
        // expects.
        body.addProperty("stream", false);
        body.add("messages", messages);
        HttpRequest request = HttpRequest.newBuilder(URI.create(OtherworldConfigs.SERVER.llmAddress.get() + "/api/chat"))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        HTTP.sendAsync(request, HttpResponse.BodyHandlers.ofString()).thenApply(response -> {
            // Throwing inside thenApply hands the failure to whenComplete as its error, as does a
            // reply whose JSON lacks message.content.
            if (response.statusCode() != 200) throw new IllegalStateException("LLM server answered " + response.statusCode() + ": " + response.body());
            return JsonParser.parseString(response.body()).getAsJsonObject().getAsJsonObject("message").get("content").getAsString();
        }).whenComplete((answer, error) -> {
            if (error != null) Otherworld.LOGGER.error("{} could not get an answer from the LLM server: {}", person.m_5446_().getString(), error.toString());
            else player.f_8924_.execute(() -> answer(person, player, said, answer, history));
        });
    }

    private static JsonObject message(String role, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("role", role);
        message.addProperty("content", content);
        return message;
    }

    /**
     * Who the person is, what happened, what it remembers of the player, and the two lines it may add.
     */
    private static String prompt(AbstractPerson person, ServerPlayer player, String event) {
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(player);
        // The quest template's fourth field is the person's race, the player's occupation, the
        // player's race and the person's occupation joined by hyphens, filled in here for the
        // model to copy.
        return "You are " + person.m_5446_().getString() + ", a " + (person.isMale() ? "male " : "female ") + person.getRace() + " "
                + person.getOccupation() + " (" + person.getDialogueType() + ", " + person.getPersonData().getPersonality() + ") of the Otherworld. "
                + "You talk to the player " + player.m_5446_().getString() + ", a " + character.getRace() + " " + character.getOccupation()
                + ". Answer in one or two short sentences.\nWHAT HAPPENS: " + event + "\n" + person.getAiMemory().getPrompt(player.m_20148_())
                + "\nTo act, add a line \"" + ACTION + " TYPE PARAMETERS\" with TYPE one of " + Arrays.toString(AiAction.ActionType.values())
                + " (GIVE_ITEM takes namespace:item and an amount, and gives the player that item from your inventory).\nTo give the player a quest, add a line \"" + QUEST + " id;name;description;" + person.getRace() + "-" + character.getOccupation()
                + "-" + character.getRace() + "-" + person.getOccupation() + ";COMBAT|INTERACT|OBTAIN_ITEM-namespace:id'amount,...;namespace:item'amount,...;xp;ticks\".";
    }

    private static void answer(AbstractPerson person, ServerPlayer player, String said, String answer, boolean history) {
        StringBuilder shown = new StringBuilder();
        // Example: "Here.\nACTION: GIVE_ITEM minecraft:apple 2\nTake it." gives act the text
        // "GIVE_ITEM minecraft:apple 2" and shows "Here. Take it."; blank lines are dropped and
        // text lines are joined by single spaces.
        for (String line : answer.split("\n")) {
            line = line.trim();
            if (line.startsWith(ACTION)) act(person, player, line.substring(ACTION.length()).trim());
            else if (line.startsWith(QUEST)) giveQuest(person, player, line.substring(QUEST.length()));
            else if (!line.isEmpty()) shown.append(shown.isEmpty() ? "" : " ").append(line);
        }
        // The memory keeps only the shown text, without ACTION or QUEST lines, under the player's
        // UUID for CONVERSATION_MEMORY ticks.
        if (history)
            person.getAiMemory().addMemory(player.m_20148_(), AiMemory.MemoryKey.LAST_CONVERSATION, "The player said \"" + said + "\" and you answered \"" + shown + "\"", CONVERSATION_MEMORY);
        // The answer packet is sent even when every line was an action or a quest, in which case
        // the shown text is empty.
        NetworkMessages.sendToPlayer(new DialogueAnswerS2C(person.m_5446_().getString(), shown.toString()), player);
    }

    private static void act(AbstractPerson person, ServerPlayer player, String line) {
        // The first word names the action type in any letter case and the rest become its
        // parameters, e.g. "give_item minecraft:apple 2" gives GIVE_ITEM with [minecraft:apple,
        // 2]; the full line is passed too.
        String[] words = line.split("\\s+");
        try {
            // valueOf throws IllegalArgumentException for an unknown or empty type, including a
            // bare "ACTION:" line whose words are just [""], and the catch drops it.
            AiAction action = new AiAction(line, AiAction.ActionType.valueOf(words[0].toUpperCase(Locale.ROOT)), player, List.of(words).subList(1, words.length));
            // Every AiActionWrapper among the brain's actions gets the same action; with none, the
            // action is built and discarded.
            for (Action running : person.getAIBrain().getActions())
                if (running instanceof AiActionWrapper wrapper) wrapper.setCurrentAction(action);
        } catch (IllegalArgumentException e) {
            Otherworld.LOGGER.warn("Dropped an unknown action from the LLM: {}", line);
        }
    }

    private static void giveQuest(AbstractPerson person, ServerPlayer player, String line) {
        // generateQuest returns null for a line it cannot parse, and that line is then logged and
        // skipped.
        AiQuest quest = AiQuest.generateQuest(line);
        if (quest == null) {
            Otherworld.LOGGER.warn("Dropped a malformed quest from the LLM: {}", line);
            return;
        }
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(player);
        // The quest is tied to the person through m_19879_, and the character is resent so the
        // client sees the new quest at once.
        character.addAiQuest(quest, person.m_19879_());
        character.sendPacket(player);
    }
}
