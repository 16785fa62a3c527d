// Stand-in for Minecraft's client (Minecraft): the client's player, level and screen. Client and server share one JVM,
// so joinServer plays the login: the client gets a level of the player's dimension and its own player with the same UUID and id.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public static final int WIDTH = 427, HEIGHT = 240;

    /** player */
    public LocalPlayer f_91074_;
    /** level */
    public ClientLevel f_91073_;
    /** screen */
    public Screen f_91080_;
    /** gameRenderer */
    public final GameRenderer f_91063_ = new GameRenderer();
    /** The server the client plays on. */
    public MinecraftServer server;
    /** font */
    public final Font f_91062_ = new Font();
    private final Window window = new Window(WIDTH, HEIGHT);
    private EntityRenderDispatcher entityRenderDispatcher;

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** shouldEntityAppearGlowing */
    public boolean m_91314_(Entity entity) {
        return entity.m_142038_();
    }

    /** getEntityRenderDispatcher: built on first use from the renderers and layers registered by then */
    public EntityRenderDispatcher m_91290_() {
        if (entityRenderDispatcher == null) entityRenderDispatcher = new EntityRenderDispatcher();
        return entityRenderDispatcher;
    }

    /** setScreen: the new screen is initialised at the window's size; null closes the screen */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, WIDTH, HEIGHT);
    }

    /** The login: joins the server as this server player. */
    public LocalPlayer joinServer(ServerPlayer player) {
        this.server = player.f_8924_;
        this.f_91073_ = new ClientLevel(player.m_9236_().m_46472_());
        this.f_91074_ = new LocalPlayer(f_91073_);
        this.f_91074_.m_20084_(player.m_20148_());
        this.f_91074_.m_20234_(player.m_19879_());
        this.f_91073_.m_7967_(f_91074_);
        this.f_91080_ = null;
        return f_91074_;
    }
}
