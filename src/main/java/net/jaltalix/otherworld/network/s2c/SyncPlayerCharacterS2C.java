/*
 * Carries an entity id and a character tag from the server. The client looks the id up in its
 * current level. If that entity is an IOtherworldPlayer, its character is rebuilt from the tag
 * through setPlayerCharacterTag.
 */
package net.jaltalix.otherworld.network.s2c;

import java.util.function.Supplier;

import net.jaltalix.otherworld.common.player.IOtherworldPlayer;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries the server's copy of a player's character to the clients that see the player, by the player's entity id.
 */
public class SyncPlayerCharacterS2C {
    private final int entityId;
    private final CompoundTag character;

    public SyncPlayerCharacterS2C(int entityId, CompoundTag character) {
        this.entityId = entityId;
        this.character = character;
    }

    public SyncPlayerCharacterS2C(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        // Reads the id and then the tag, matching the order in toBytes.
        this.character = buf.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.m_130079_(this.character);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // If the id is unknown on the client, or names an entity that is not such a player,
            // the update is dropped.
            if (Minecraft.m_91087_().f_91073_.m_6815_(this.entityId) instanceof IOtherworldPlayer player)
                player.setPlayerCharacterTag(this.character);
        }));
        context.setPacketHandled(true);
    }
}
