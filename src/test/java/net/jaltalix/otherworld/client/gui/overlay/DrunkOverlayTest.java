/*
 * Drives the drunk overlay through client tick events and full HUD renders. Three consumed drinks
 * must make it draw two full-width quads whose alpha follows an eased intensity. Meanwhile the
 * private static drunkTime, read by reflection, climbs from 0 and falls back once the character
 * sobers.
 */
package net.jaltalix.otherworld.client.gui.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;

import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

class DrunkOverlayTest {
    /**
     * Marks the size of the shared tesselator list, renders the whole HUD once and copies only the
     * entries that render added, so draws from earlier calls never count.
     */
    private static List<List<BufferBuilder.Vertex>> drawHud() {
        List<List<BufferBuilder.Vertex>> drawn = Tesselator.m_85913_().drawn;
        int before = drawn.size();
        new ForgeGui(Minecraft.m_91087_()).render(new GuiGraphics(), 0.0F);
        return List.copyOf(drawn.subList(before, drawn.size()));
    }

    /**
     * Posts one END phase client tick per count, then reads the static field, hence
     * getFloat(null); a missing or renamed field throws NoSuchFieldException.
     */
    private static float clientTicks(int ticks) throws ReflectiveOperationException {
        for (int i = 0; i < ticks; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        Field drunkTime = DrunkOverlay.class.getDeclaredField("drunkTime");
        drunkTime.setAccessible(true);
        return drunkTime.getFloat(null);
    }

    @Test
    void easesInAndOutAndDrawsOnlyWhenDrunk() throws ReflectiveOperationException {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, server.createLevel(Level.f_46428_));
        Minecraft.m_91087_().joinServer(player);
        server.m_6846_().m_11261_(player);
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(player);

        assertEquals(0.0F, clientTicks(100));
        assertEquals(List.of(), drawHud());
        // Two drinks stay below the tolerance of three; the third one makes the client's character drunk.
        character.onConsumedAlcohol(player);
        character.onConsumedAlcohol(player);
        assertEquals(List.of(), drawHud());
        character.onConsumedAlcohol(player);
        assertEquals(0.1F, clientTicks(1), 1e-6);
        assertEquals(0.19F, clientTicks(1), 1e-6);
        List<List<BufferBuilder.Vertex>> quads = drawHud();
        assertEquals(2, quads.size());
        // Drunkenness 3 of 8 eases to an intensity of 0.375^2 * (3 - 0.75); the tint peaks at 0.35 alpha, the dark pass at 0.3.
        float intensity = 0.375F * 0.375F * 2.25F;
        quads.get(0).forEach(v -> assertEquals(0.35F * intensity, v.a(), 1e-6));
        quads.get(1).forEach(v -> assertEquals(0.3F * intensity, v.a(), 1e-6));
        // The first quad's corners run x = 0, WIDTH, WIDTH, 0, so the tint spans the whole screen
        // width.
        assertEquals(List.of(0.0, (double) Minecraft.WIDTH, (double) Minecraft.WIDTH, 0.0), quads.get(0).stream().map(BufferBuilder.Vertex::x).toList());

        // One step sobers the character below the tolerance: the overlay stops drawing and eases back to 0.
        for (int i = 0; i < PlayerCharacter.SOBER_TICKS; i++) character.tick(player);
        assertEquals(List.of(), drawHud());
        // One tick after sobering, the value is strictly between 0 and 0.19, an eased fall rather
        // than a reset, and 100 more ticks bring it to exactly 0.
        float easing = clientTicks(1);
        assertTrue(easing > 0.0F && easing < 0.19F);
        assertEquals(0.0F, clientTicks(100));
    }
}
