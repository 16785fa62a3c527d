/*
 * Tests persons' dialogue end to end: one fixture with a server, a level and a joined client is
 * made before all tests, and the server's LLM address is pointed at the server held in llm. Each
 * test spawns Human persons, sends what the player says as a packet, and ticks the server until
 * the client's current chat is set. The tests then read back the chat lines, the JSON requests llm
 * received, the player's quests and the persons' memories. The fixture,
 * OtherworldClient.currentOllamaChat and the address are shared, so send clears the chat and the
 * address is restored after use.
 */
package net.jaltalix.otherworld.ai.generated;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.LlmStandIn;
import net.jaltalix.otherworld.OtherworldClient;
import net.jaltalix.otherworld.PlayerFixture;
import net.jaltalix.otherworld.client.DialogueEvent;
import net.jaltalix.otherworld.client.gui.screen.DialogueScreen;
import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.entity.npcs.Human;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.AiActionWrapper;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.network.NetworkMessages;
import net.jaltalix.otherworld.network.c2s.DialogueSayC2SPacket;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * T1-T3: talking to persons through the LLM stand-in, their memories, and the actions and quests in their answers.
 */
class AiDialogueTest {
    static PlayerFixture game;
    static LlmStandIn llm;

    @BeforeAll
    static void start() throws IOException {
        game = new PlayerFixture();
        llm = new LlmStandIn();
        // From here on every dialogue request goes to llm; stop sets the address back to null.
        OtherworldConfigs.SERVER.llmAddress.set(llm.address());
    }

    @AfterAll
    static void stop() {
        llm.stop();
        OtherworldConfigs.SERVER.llmAddress.set(null);
    }

    /**
     * Spawned at (x, 0, 0), so tests that need several persons give each a different x.
     */
    static Human person(int x) {
        return OtherworldEntities.HUMAN.get().m_20592_(game.level, new BlockPos(x, 0, 0), MobSpawnType.EVENT);
    }

    /**
     * Runs the server at the game's 20 ticks a second until the player's client has an answer, for at most the given
     * time (null if none comes).
     */
    static String answer(long millis) throws InterruptedException {
        // Milliseconds are turned into nanoseconds with a long factor: 30_000 ms gives
        // 30_000_000_000 ns, which an int could not hold.
        long end = System.nanoTime() + millis * 1_000_000L;
        // Each pass sleeps 50 ms and then ticks once, so 30 s allow about 600 ticks; if no answer
        // comes by the end, the chat is still null and null is returned.
        while (OtherworldClient.currentOllamaChat == null && System.nanoTime() < end) {
            Thread.sleep(50);
            game.server.tickServer();
        }
        return OtherworldClient.currentOllamaChat;
    }

    /** An answer is waited for long enough for a loaded machine. */
    static String answer() throws InterruptedException {
        return answer(30_000);
    }

    static String say(Human person, String text) throws InterruptedException {
        send(person, text);
        return answer();
    }

    static void send(Human person, String text) {
        // Without clearing, answer would return the previous reply at once instead of waiting for
        // this one.
        OtherworldClient.currentOllamaChat = null;
        NetworkMessages.sendToServer(new DialogueSayC2SPacket(person, text, DialogueEvent.INTERACT.getDescription(), true));
    }

    /** Backspace takes a character off only while the box is editable. */
    static boolean editable(EditBox box) {
        // One character is put in so that key 259 has something to take off; the key handler's
        // boolean result is read as "editable".
        box.m_94144_("x");
        return box.m_7933_(259, 0, 0);
    }

    @Test
    void whatIsTypedReachesTheLlmAndItsAnswerUnlocksTheScreenAndShowsInTheChat() throws InterruptedException {
        Human person = person(0);
        // A second Human in the client's level, given the server person's UUID, is what the
        // client-side player clicks.
        Human shown = OtherworldEntities.HUMAN.get().m_20615_(Minecraft.m_91087_().f_91073_);
        shown.m_20084_(person.m_20148_());
        shown.m_6096_(game.client, InteractionHand.MAIN_HAND);
        // The assertion expects the interaction to open a DialogueScreen, whose first renderable
        // is the text box.
        DialogueScreen screen = assertInstanceOf(DialogueScreen.class, Minecraft.m_91087_().f_91080_);
        EditBox box = (EditBox) screen.renderables.get(0);
        assertFalse(editable(box), "locked until the greeting is answered");
        // The assertions expect llm to answer with what it was last told, here the greeting.
        assertEquals("Hello", answer());
        // The screen only unlocks on a tick after the answer has reached the client.
        screen.m_86600_();
        box.m_94144_("Nice hat");
        // Key 257 sends the text; the box being empty right after shows it was taken.
        box.m_7933_(257, 0, 0);
        assertEquals("", box.m_94155_());
        screen.m_86600_();
        assertFalse(editable(box), "locked again until answered");
        assertEquals("Nice hat", answer());
        screen.m_86600_();
        assertTrue(editable(box));
        String name = person.m_5446_().getString();
        List<String> chat = game.client.messages.stream().map(m -> m.getString()).toList();
        // The last three chat lines are the person's greeting as "<name> text", the player's line
        // as "name: text", and the person's answer.
        assertEquals(List.of("<" + name + "> Hello", game.client.m_5446_().getString() + ": Nice hat", "<" + name + "> Nice hat"), chat.subList(chat.size() - 3, chat.size()));
        // The prompt is the content of the first entry in the "messages" array of the last request
        // llm received.
        String prompt = llm.requests.get(llm.requests.size() - 1).getAsJsonArray("messages").get(0).getAsJsonObject().get("content").getAsString();
        assertTrue(prompt.contains("You are " + name) && prompt.contains(DialogueEvent.INTERACT.getDescription()) && prompt.contains("GIVE_ITEM takes namespace:item and an amount"), prompt);
        // The first exchange is remembered and shows up in the next prompt.
        assertTrue(prompt.contains("- Last Conversation: The player said \"Hello\" and you answered \"Hello\""), prompt);

        // A blank message is neither sent nor cleared.
        box.m_94144_("   ");
        box.m_7933_(257, 0, 0);
        assertEquals("   ", box.m_94155_());
        // answer() above waited for "Nice hat", so sending from the screen clears the chat as send
        // does; since it still holds "Nice hat", the blank text was not sent.
        assertEquals("Nice hat", OtherworldClient.currentOllamaChat);

        // The talk goes on three blocks away and breaks off past six.
        game.client.m_6034_(shown.m_20185_() + 3, shown.m_20186_(), shown.m_20189_());
        screen.m_86600_();
        assertSame(screen, Minecraft.m_91087_().f_91080_);
        // Distances are taken from shown, the client-side copy the screen belongs to.
        game.client.m_6034_(shown.m_20185_() + 7, shown.m_20186_(), shown.m_20189_());
        screen.m_86600_();
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void eventsAreSaidThroughTheLlmAndAnUnreachableOneLeavesTheChatLocked() throws Exception {
        Human person = person(0);
        OtherworldClient.currentOllamaChat = null;
        // With a range of 16, the expected answer is the event's description followed by the name
        // passed, " Mira".
        person.sayToWithinRange(game.player, DialogueEvent.YELL_AT_SPOUSE_ATTACKER, "Mira", 16.0F, false, false);
        assertEquals(DialogueEvent.YELL_AT_SPOUSE_ATTACKER.getDescription() + " Mira", answer());
        // A parent yells at the player who hurt its child for the child, even with its spouse about.
        Human parent = person(2), spouse = person(3), child = person(4);
        parent.m_6863_(false);
        child.m_6863_(true);
        parent.getPersonData().setSpouse(spouse.getIdentity());
        parent.getPersonData().getChildren().add(child.getIdentity());
        OtherworldClient.currentOllamaChat = null;
        // The damage source is attributed to game.player, so the parent yells the child's name at
        // the player.
        child.m_6469_(child.m_269291_().m_269333_(game.player), 1.0F);
        assertEquals(DialogueEvent.YELL_AT_CHILD_ATTACKER.getDescription() + " " + child.m_5446_().getString(), answer());
        // A server that was started and then stopped gives an address nothing answers at; the wait
        // is cut to 2 s, and finally restores llm's address for the later tests.
        LlmStandIn gone = new LlmStandIn();
        gone.stop();
        OtherworldConfigs.SERVER.llmAddress.set(gone.address());
        try {
            send(person, "Hello?");
            assertNull(answer(2_000));
        } finally {
            OtherworldConfigs.SERVER.llmAddress.set(llm.address());
        }
    }

    @Test
    void actionLinesMakeThePersonFollowThePlayerAndGiveWhatItHolds() throws InterruptedException {
        Human person = person(12);
        // Written in Java as "\\n", the pair in the text is a backslash and an n, not a line
        // break; the ACTION line after it is kept out of the shown answer.
        assertEquals("Lead the way.", say(person, "Lead the way.\\nACTION: FOLLOW"));
        // 40 ticks, two seconds at 20 a second, for the person to come within 4 blocks.
        for (int i = 0; i < 40; i++) game.server.tickServer();
        assertTrue(person.m_20270_(game.player) <= 4.0F);

        person.getInventory().m_19195_();
        person.getInventory().m_19173_(new ItemStack(Items.f_42405_, 3));
        Inventory inventory = game.player.m_150109_();
        // Counted over the player's inventory and the container from m_39730_, the same count
        // taken at the end.
        int had = inventory.m_36022_(stack -> stack.m_150930_(Items.f_42405_), 0, game.player.f_36095_.m_39730_());
        // With 3 held, the first line gives 2, the second (no amount) the remaining 1, and the
        // third finds none; the player ends with had + 3.
        for (String line : new String[] {"GIVE_ITEM minecraft:wheat 2", "GIVE_ITEM minecraft:wheat", "GIVE_ITEM minecraft:wheat"}) {
            say(person, "Here.\\nACTION: " + line);
            for (int i = 0; i < 4; i++) game.server.tickServer();
            // Four ticks are given for each action to end; none may still be running as an
            // AiActionWrapper.
            assertTrue(person.getAIBrain().getRunningActions().stream().noneMatch(AiActionWrapper.class::isInstance), "ended, even with none left to give");
        }
        assertEquals(had + 3, inventory.m_36022_(stack -> stack.m_150930_(Items.f_42405_), 0, game.player.f_36095_.m_39730_()));
        assertTrue(person.getInventory().m_19195_().isEmpty());
    }

    @Test
    void aQuestLineBecomesThePlayersQuestAndSurvivesSaveAndLoadAMalformedOneIsDropped() throws InterruptedException {
        Human person = person(0);
        // Fields are split by ';' and a reward's item and count by '\''; of the trailing numbers,
        // the later test shows the first is added to f_36079_ on completion and the second is how
        // many ticks the quest lasts.
        String quest = "bread_run;Bread Run;Bring me bread.;HUMAN-TRAVELER-HUMAN-FARMER;OBTAIN_ITEM-minecraft:bread'3;otherworld:onyx_boots'1;10;24000";
        // Four QUEST lines: a valid one, one with too few fields, one naming minecraft:nothing,
        // and one with a COMBAT objective; only the first is expected to be kept.
        assertEquals("Here.", say(person, "Here.\\nQUEST: " + quest + "\\nQUEST: broken;Broken;No context\\nQUEST: " + quest.replace("minecraft:bread", "minecraft:nothing")
                + "\\nQUEST: " + quest.replace("OBTAIN_ITEM-minecraft:bread", "COMBAT-otherworld:unicorn")));
        ServerPlayer loaded = new ServerPlayer(game.server, game.level);
        // A fresh player loads the tag saved from game.player, so the quest has to survive a save
        // and load.
        loaded.m_20258_(game.player.m_20240_(new CompoundTag()));
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(loaded);
        assertEquals(1, character.aiQuests.size());
        AiQuest given = character.aiQuests.get(0).quest;
        assertEquals(quest, given.rawOutput);
        assertEquals("Bread Run", given.getDisplayName().getString());
        assertEquals(person.m_19879_(), character.aiQuests.get(0).assigner);
    }

    @Test
    void heldQuestsMoveOnWithKillsInteractionsAndItemsRewardWhenMetAndEndWhenTheirTimeRunsOut() throws InterruptedException {
        Human person = person(0);
        // Quests left over from other tests on the shared player would shift the indexes used
        // below.
        PowerUtils.accessPlayerCharacter(game.player).aiQuests.clear();
        String quest = ";Q;Do it.;HUMAN-TRAVELER-HUMAN-FARMER;";
        // The list starts as hunt (kill 1 human), greet (interact twice, 100 ticks) and bread (3
        // bread, 2 boots, 5).
        say(person, "QUEST: hunt" + quest + "COMBAT-otherworld:human'1;otherworld:onyx_boots'1;10;24000\\nQUEST: greet" + quest
                + "INTERACT-otherworld:human'2;otherworld:onyx_boots'1;10;100\\nQUEST: bread" + quest + "OBTAIN_ITEM-minecraft:bread'3;otherworld:onyx_boots'2;5;24000");
        // The game tries the off hand too when the main hand passes: still one click.
        game.player.m_36157_(person, InteractionHand.MAIN_HAND);
        game.player.m_36157_(person, InteractionHand.OFF_HAND);
        // Index 1 is greet at this point, with one interaction counted.
        assertArrayEquals(new int[] {1}, OtherworldClient.getPlayerCharacter().aiQuests.get(1).progress, "synced with the progress saved");
        // A damage of 1000 from the player kills the person at x 2 and completes hunt (10, one
        // pair of boots), so index 1 now refers to bread.
        person(2).m_6469_(game.level.m_269111_().m_269333_(game.player), 1000.0F);
        Inventory inventory = game.player.m_150109_();
        inventory.m_36054_(new ItemStack(Items.BREAD, 2));
        game.server.tickServer();
        // Two loaves in the inventory give progress 2 on bread, not more after a second look.
        assertArrayEquals(new int[] {2}, OtherworldClient.getPlayerCharacter().aiQuests.get(1).progress, "each held item counted once");
        Container craftSlots = game.player.f_36095_.m_39730_();
        craftSlots.m_6836_(0, new ItemStack(Items.BREAD, 2));
        game.server.tickServer();
        // With 4 loaves, 3 are taken: both inventory loaves first, then 1 from crafting slot 0.
        assertEquals(1, inventory.m_36022_(stack -> stack.m_150930_(Items.BREAD), 0, craftSlots));
        assertEquals(1, craftSlots.m_8020_(0).m_41613_(), "the crafting slots count and are taken from after the inventory");
        // 1 pair of boots from hunt plus 2 from bread makes 3; 10 + 5 gives the 15 below.
        assertEquals(3, inventory.m_36022_(stack -> stack.m_150930_(OtherworldItems.ONYX_BOOTS.get()), 0, craftSlots));
        assertEquals(15, game.player.f_36079_);
        assertEquals(List.of("greet"), OtherworldClient.getPlayerCharacter().aiQuests.stream().map(held -> held.quest.getID()).toList());
        // After 100 ticks greet runs out; an expired quest adds nothing, so the value stays at 15.
        for (int i = 0; i < 100; i++) game.server.tickServer();
        assertTrue(OtherworldClient.getPlayerCharacter().aiQuests.isEmpty());
        assertEquals(15, game.player.f_36079_);
        List<String> told = game.player.messages.stream().map(m -> m.getString()).toList();
        assertEquals(List.of("event.otherworld.quest_completed", "event.otherworld.quest_completed", "event.otherworld.quest_expired"), told.subList(told.size() - 3, told.size()));
    }

    @Test
    void memoriesAreForgottenOnTimeSharedOnesStayAndPlayersOnesAreSaved() {
        Human person = person(0);
        AiMemory memory = person.getAiMemory();
        UUID id = game.player.m_20148_();
        memory.addMemory(id, AiMemory.MemoryKey.PLAYER_LIKES, "bread", 3);
        memory.addMemory(id, AiMemory.MemoryKey.PLAYER_ORIGIN, "the overworld", 0);
        memory.addMemory(id, AiMemory.MemoryKey.NPC_TASK, "guard the gate", 2);
        game.server.tickServer();
        game.server.tickServer();
        CompoundTag saved = person.m_20240_(new CompoundTag());
        game.server.tickServer();
        // After three ticks, the expected prompt has dropped the likes entry added with 3 and
        // keeps the origin added with 0 and the task.
        assertEquals("\nYOUR MEMORY:\n- Player's Origin: the overworld\n- Your Current Task: guard the gate\n", memory.getPrompt(id));
        Human loaded = OtherworldEntities.HUMAN.get().m_20615_(game.level);
        loaded.m_20258_(saved);
        // The tag saved after two ticks, while likes was still held, brings back the player's
        // likes and origin but not the task.
        assertEquals("\nYOUR MEMORY:\n- Player Likes: bread\n- Player's Origin: the overworld\n", loaded.getAiMemory().getPrompt(id));
    }
}
