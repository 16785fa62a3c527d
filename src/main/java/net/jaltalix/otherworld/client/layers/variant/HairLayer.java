/*
 * Draws the hair texture, chosen by race, sex, age, hair style and model shape and tinted by the
 * entity's hair colour. getTexture builds one key and looks it up in TEXTURES once, with no backup
 * key. renderTexture converts the hair colour into three factors through
 * CharacterVariation.getTextureColors and draws the model from m_117386_() with them at full
 * alpha. Players are matched as AbstractClientPlayer in getTexture but as Player in renderTexture.
 */
package net.jaltalix.otherworld.client.layers.variant;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Locale;
import java.util.Map;

import net.jaltalix.otherworld.common.IVariant;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedPerson;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HairLayer<T extends LivingEntity, M extends PlayerModel<T>> extends TextureLayer<T, M> {

    private static final String path = "textures/entity/variants/";
    /**
     * Several keys reuse files named for another race; for example, the oniman female keys point
     * at human female hair files. Only hair style 0 appears, so any other style builds a key with
     * no entry and Map.get returns null.
     */
    public static final Map<String, ResourceLocation> TEXTURES = Map.ofEntries(
            Map.entry("human_male_0", ResourceLocation.m_214293_("otherworld", path + "human_male_hair_0.png")),
            Map.entry("human_male_child_0", ResourceLocation.m_214293_("otherworld", path + "human_male_hair_child_0.png")),
            Map.entry("human_female_0", ResourceLocation.m_214293_("otherworld", path + "human_female_hair_0.png")),
            Map.entry("human_female_child_0", ResourceLocation.m_214293_("otherworld", path + "human_female_hair_child_0.png")),
            Map.entry("human_male_0_slim", ResourceLocation.m_214293_("otherworld", path + "human_male_hair_child_0.png")),
            Map.entry("oni_male_0", ResourceLocation.m_214293_("otherworld", path + "oni_male_hair_0.png")),
            Map.entry("oni_male_child_0", ResourceLocation.m_214293_("otherworld", path + "oni_male_hair_child_0.png")),
            Map.entry("oni_female_0", ResourceLocation.m_214293_("otherworld", path + "oni_female_hair_0.png")),
            Map.entry("oni_female_child_0", ResourceLocation.m_214293_("otherworld", path + "oni_female_hair_child_0.png")),
            Map.entry("oni_male_0_slim", ResourceLocation.m_214293_("otherworld", path + "oni_male_hair_child_0.png")),
            Map.entry("oniman_male_0", ResourceLocation.m_214293_("otherworld", path + "oniman_male_hair_0.png")),
            Map.entry("oniman_male_child_0", ResourceLocation.m_214293_("otherworld", path + "human_male_hair_child_0.png")),
            Map.entry("oniman_female_0", ResourceLocation.m_214293_("otherworld", path + "human_female_hair_0.png")),
            Map.entry("oniman_female_child_0", ResourceLocation.m_214293_("otherworld", path + "human_female_hair_child_0.png"))
    );

    public HairLayer(RenderLayerParent<T, M> layerParent) {
        super(layerParent);
    }

    @Override
    public void renderTexture(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity,
                              float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw,
                              float headPitch) {
        VertexConsumer consumer = multiBufferSource.m_6299_(RenderType.m_110458_(getTexture(entity)));
        // Three zeros remain as the factors when the entity is neither IVariant nor Player.
        float[] colors = new float[3];
        if(entity instanceof  IVariant variant) {
            colors = CharacterVariation.getTextureColors(variant.getVariation().getHairColor());
        }
        // This is not an else after the IVariant check, so a Player's own hair colour replaces any
        // IVariant value.
        if(entity instanceof Player player) {
            colors = CharacterVariation.getTextureColors(PowerUtils.accessPlayerCharacter(player).getVariation().getHairColor());
        }
        this.m_117386_().m_7695_(poseStack, consumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), colors[0], colors[1], colors[2], 1.0F);
    }

    @Override
    public ResourceLocation getTexture(T entity) {
        if(entity instanceof AbstractClientPlayer player) {
            PlayerCharacter character = PowerUtils.accessPlayerCharacter(player);
            boolean male = character.isMale();
            // _slim is added only for males for whom m_6162_() is false and m_108564_() returns
            // "slim". Such a human with style 0 gives human_male_0_slim, while a female on the
            // same model gets human_female_0. The child part tests entity, which is the same
            // object as player.
            return TEXTURES.get(character.getRace().name().toLowerCase(Locale.ROOT) + (male ? "_male_" : "_female_") + (entity.m_6162_() ? "child_" : "") + character.getVariation().getHairStyle() + (!player.m_6162_() && male && player.m_108564_().equals("slim") ? "_slim" : ""));
        }
        else if(entity instanceof AbstractPerson person) {
            // Persons never get the _slim suffix, so their keys match only the plain and child
            // entries.
            return TEXTURES.get(person.getRace().name().toLowerCase(Locale.ROOT) + (person.isMale() ? "_male_" : "_female_") + (person.m_6162_() ? "child_" : "") + person.getVariation().getHairStyle());
        }
        else if(entity instanceof ZombifiedPerson zombie) {
            // Uses the same key layout as for persons, applied to zombified persons, also without
            // _slim.
            return TEXTURES.get(zombie.getRace().name().toLowerCase(Locale.ROOT) + (zombie.isMale() ? "_male_" : "_female_") + (zombie.m_6162_() ? "child_" : "") + zombie.getVariation().getHairStyle());
        }
        // Entities that match no branch get the adult male human hair.
        return TEXTURES.get("human_male_0");
    }
}
