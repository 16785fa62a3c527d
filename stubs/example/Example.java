// The example: plays the game's part (the stand-in host) to start the Otherworld mod, and prints what it did.
package example;

import java.util.List;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.blocks.entity.PersonSpawnerBlockEntity;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.story.Story;
import net.jaltalix.otherworld.common.story.Storyline;
import net.jaltalix.otherworld.common.story.global.GlobalStoryEvent;
import net.jaltalix.otherworld.common.world.OtherworldLevel;
import net.jaltalix.otherworld.common.world.OtherworldServerLevel;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedHuman;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader loader = ModLoader.load();
        // The LLM persons talk through: its stand-in on a loopback port.
        LlmStandIn llm = new LlmStandIn();
        OtherworldConfigs.SERVER.llmAddress.set(llm.address());
        System.out.println("Loaded mods: " + loader.mods.keySet());
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            long ours = registry.getKeys().stream().filter(k -> k.getNamespace().equals("otherworld")).count();
            if (ours > 0) System.out.println("  " + registry.getRegistryKey().m_135782_() + ": " + ours + " entries");
        }
        System.out.println("  client: " + net.minecraft.client.renderer.entity.EntityRenderers.PROVIDERS.size() + " entity renderers, "
                + net.minecraft.client.model.geom.EntityModelSet.LAYERS.size() + " model layers, overlays " + net.minecraftforge.client.gui.overlay.ForgeGui.OVERLAYS.keySet());

        // A server with the overworld and the Otherworld, one player in the Otherworld, and a short ghoul war timer.
        OtherworldConfigs.SERVER.ghoulWarTriggerTime.set(100);
        MinecraftServer server = new MinecraftServer();
        server.createLevel(Level.f_46428_).m_8615_(13000);
        ServerPlayer player = new ServerPlayer(server, server.createLevel(Otherworld.OTHERWORLD));
        player.m_6034_(0, 95, 0);
        server.m_6846_().m_11261_(player);
        Minecraft.m_91087_().joinServer(player);
        Story story = Storyline.accessServerStory(server).getStory();
        System.out.println("Story events: " + story.getEvents().stream().map(GlobalStoryEvent::tag).toList());
        for (int i = 0; i < 110; i++) server.tickServer();
        System.out.println("After 110 ticks: events " + story.getEvents().stream().map(GlobalStoryEvent::getID).toList()
                + ", ghouls at war with humans: " + story.areRacesAtWar(IRaces.Race.GHOUL, IRaces.Race.HUMAN)
                + ", Otherworld eternal night: " + story.otherworldEternalNight
                + ", client's moon red: " + ((OtherworldLevel) Minecraft.m_91087_().f_91073_).isMoonRed());
        // Blocks: a cinderbark sapling in a hot biome grows into its tree under random ticks.
        net.minecraft.server.level.ServerLevel overworld = server.m_129783_();
        overworld.setBiome(net.minecraft.world.level.biome.Biomes.holder(net.minecraft.world.level.biome.Biomes.f_48203_));
        net.minecraft.core.BlockPos sapling = new net.minecraft.core.BlockPos(8, 64, 8);
        overworld.m_46597_(sapling, net.jaltalix.otherworld.registry.OtherworldBlocks.CINDERBARK_SAPLING.get().m_49966_());
        for (int i = 0; i < 100; i++) overworld.m_8055_(sapling).m_222972_(overworld, sapling, overworld.f_46441_);
        System.out.println("Cinderbark sapling after 100 random ticks: " + overworld.m_8055_(sapling) + ", above it " + overworld.m_8055_(sapling.m_6630_(4)));
        // A person spawner of Roseia keeps two Roseians at its anchor near the player.
        ServerLevel otherworld = server.m_129880_(Otherworld.OTHERWORLD);
        BlockPos anchor = new BlockPos(4, 95, 0), spawnerPos = new BlockPos(0, 90, 0);
        otherworld.m_46597_(anchor.m_7495_(), Blocks.f_50069_.m_49966_());
        otherworld.m_46597_(spawnerPos, OtherworldBlocks.PERSON_SPAWNERS.get(IWorlds.Worlds.ROSEIA).get().m_49966_());
        ((PersonSpawnerBlockEntity) otherworld.m_7702_(spawnerPos)).setConfig(1L, 2, 16, 20, List.of(anchor), new PersonSpawnerBlockEntity.SpawnerConfig(
                MobSpawnType.STRUCTURE, IOccupation.Occupation.VILLAGER, IOccupation.VillagerType.MINER, true, false));
        for (int i = 0; i < 30; i++) server.tickServer();
        for (AbstractPerson person : otherworld.m_45976_(AbstractPerson.class, new AABB(anchor).m_82400_(16)))
            System.out.println("Person: " + person.m_5446_().getString() + ", " + person.getRace() + (person.isMale() ? " male " : " female ")
                    + person.getOccupation() + " " + person.getJobType() + ", NPC data kept: " + ((OtherworldServerLevel) otherworld).getNPCData().getLevelNPCs().contains(person));
        // Talking: the player asks a Roseian to come along; the answer comes back to the client and the Roseian follows.
        AbstractPerson talker = otherworld.m_45976_(AbstractPerson.class, new AABB(anchor).m_82400_(16)).get(0);
        net.jaltalix.otherworld.network.NetworkMessages.sendToServer(new net.jaltalix.otherworld.network.c2s.DialogueSayC2SPacket(talker,
                "Come along.\\nACTION: FOLLOW", net.jaltalix.otherworld.client.DialogueEvent.INTERACT.getDescription(), true));
        for (int i = 0; i < 100 && net.jaltalix.otherworld.OtherworldClient.currentOllamaChat == null; i++, Thread.sleep(10)) server.tickServer();
        System.out.println("Talk: " + talker.m_5446_().getString() + " answered \"" + net.jaltalix.otherworld.OtherworldClient.currentOllamaChat
                + "\", remembers: " + talker.getAiMemory().memories.get(player.m_20148_()).get(0).memory);
        // The portal: the totem lights a frame in the overworld, and an item in it arrives in the Otherworld by the portal the teleporter builds.
        BlockPos portal = new BlockPos(20, 70, 0);
        for (BlockPos pos : BlockPos.m_121940_(portal.m_7918_(-1, -1, 0), portal.m_7918_(2, 3, 0)))
            overworld.m_46597_(pos, OtherworldBlocks.OTHERWORLD_PORTAL_FRAME.get().m_49966_());
        for (BlockPos pos : BlockPos.m_121940_(portal, portal.m_7918_(1, 2, 0))) overworld.m_46597_(pos, Blocks.f_50016_.m_49966_());
        ItemStack totem = new ItemStack(OtherworldItems.OTHERWORLD_TOTEM.get());
        totem.m_41661_(new UseOnContext(overworld, new BlockHitResult(Vec3.m_82512_(portal.m_7495_()), Direction.UP, portal.m_7495_(), false)));
        ItemEntity traveller = new ItemEntity(overworld, 20.5, 70, 0.5, new ItemStack(Items.f_42436_));
        overworld.m_7967_(traveller);
        overworld.m_8055_(portal).m_60682_(overworld, portal, traveller);
        System.out.println("Portal lit: " + overworld.m_8055_(portal) + "; the item went to " + traveller.m_9236_().m_46472_().m_135782_()
                + " " + traveller.m_20183_() + ", into " + traveller.m_9236_().m_8055_(traveller.m_20183_()));
        // A weakened zombified human given a golden apple turns back into a person who thanks the player.
        ZombifiedHuman zombie = OtherworldEntities.ZOMBIFIED_HUMAN.get().m_20615_(otherworld);
        zombie.m_6034_(2, 95, 0);
        otherworld.m_7967_(zombie);
        zombie.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42436_));
        System.out.println("Cure given: " + zombie.m_6096_(player, InteractionHand.MAIN_HAND) + ", converting: " + zombie.isConverting());
        for (int i = 0; i <= 6000 && !zombie.m_213877_(); i++) server.tickServer();
        for (AbstractPerson person : otherworld.m_6443_(AbstractPerson.class, new AABB(zombie.m_20183_()).m_82400_(16), p -> p.m_20148_().equals(zombie.m_20148_())))
            System.out.println("Cured: " + person.m_5446_().getString() + ", " + person.getRace() + ", relation to the player " + person.getPersonData().getRelationPoints(player));
        // The player drinks thornberry wine, and the client's copy of the character follows the server's.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(OtherworldItems.THORNBERRY_WINE.get()));
        OtherworldItems.THORNBERRY_WINE.get().m_7203_(otherworld, player, InteractionHand.MAIN_HAND);
        while (player.m_6117_()) player.m_8119_();
        System.out.println("Player character: " + net.jaltalix.otherworld.common.util.PowerUtils.accessPlayerCharacter(player).getRace()
                + ", drunkenness " + net.jaltalix.otherworld.common.util.PowerUtils.accessPlayerCharacter(player).drunkFactor()
                + " (client: " + net.jaltalix.otherworld.OtherworldClient.getPlayerCharacter().drunkFactor() + "), in hand " + player.m_21120_(InteractionHand.MAIN_HAND));
        // Creatures: the player touches a whisp, which leaves its item and gives a buff.
        net.jaltalix.otherworld.common.entity.Whisp whisp = OtherworldEntities.WHISP.get().m_20592_(otherworld, new BlockPos(1, 96, 0), MobSpawnType.SPAWN_EGG);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        System.out.println("Whisp touched: " + whisp.m_6096_(player, InteractionHand.MAIN_HAND) + ", gone " + whisp.m_213877_() + ", player's effects "
                + player.m_21220_().stream().map(e -> ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_())).toList());
        // The brain: a criminal steals a chest empty, running its actions by priority.
        AbstractPerson thief = OtherworldEntities.HUMAN.get().m_20592_(otherworld, new BlockPos(-20, 95, 20), MobSpawnType.EVENT);
        thief.setOccupation(IOccupation.Occupation.CRIMINAL);
        net.minecraft.world.level.block.entity.ChestBlockEntity chest = new net.minecraft.world.level.block.entity.ChestBlockEntity(new BlockPos(-16, 95, 20), Blocks.f_50069_.m_49966_());
        otherworld.m_151523_(chest);
        chest.m_6836_(0, new ItemStack(Items.f_42436_, 3));
        for (int i = 0; i < 10; i++) server.tickServer();
        System.out.println("Criminal's brain: " + thief.getAIBrain().getClass().getSimpleName() + " in state " + thief.getAIBrain().getState()
                + ", running " + thief.getAIBrain().getRunningActions().stream().map(a -> a.getClass().getSimpleName()).toList());
        for (int i = 0; i < 100 && !chest.m_7983_(); i++) server.tickServer();
        System.out.println("Chest emptied: " + chest.m_7983_() + ", thief holds " + thief.getItemInInventory(st -> st.m_150930_(Items.f_42436_)));
        server.saveAll();
        System.out.println("Saved story: " + server.worldSave.get(Level.f_46428_).get(Storyline.FILE_ID));
        llm.stop();
    }
}
