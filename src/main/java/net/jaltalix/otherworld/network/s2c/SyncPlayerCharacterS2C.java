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
 * Carries the server's copy of the player's character to the player's client.
 */
public class SyncPlayerCharacterS2C {
    private final CompoundTag character;

    public SyncPlayerCharacterS2C(CompoundTag character) {
        this.character = character;
    }

    public SyncPlayerCharacterS2C(FriendlyByteBuf buf) {
        this.character = buf.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130079_(this.character);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            if (Minecraft.m_91087_().f_91074_ instanceof IOtherworldPlayer player)
                player.setPlayerCharacterTag(this.character);
        }));
        context.setPacketHandled(true);
    }
}
