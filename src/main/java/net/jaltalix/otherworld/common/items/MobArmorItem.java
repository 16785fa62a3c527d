package net.jaltalix.otherworld.common.items;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

/**
 * Item that stores an entity type supplier, a texture location and a protection value, and only
 * exposes them through getters.
 */
public class MobArmorItem extends Item {

    private final Supplier<EntityType<?>> mobType;
    private final int protection;
    private final ResourceLocation texture;

    public MobArmorItem(Supplier<EntityType<?>> mobType, ResourceLocation texture, int protection, Properties properties) {
        super(properties);
        this.mobType = mobType;
        this.protection = protection;

        this.texture = texture;
    }

    public EntityType<?> getMobType() {
        // The supplier is resolved on each call, so the entity type need not exist when the item
        // is constructed.
        return mobType.get();
    }


    public int getProtection() {
        return protection;
    }

    public ResourceLocation getTexture() {
        return texture;
    }
}
