/*
 * Picks and draws the clothing texture for player characters, persons and zombified persons on a
 * player-shaped model. getTexture builds a lookup key from race, sex, age and clothing or
 * occupation. verifyTexture resolves that key against TEXTURES, trying a backup key and then a
 * fixed default. renderTexture binds the chosen texture through m_6299_ and draws the model from
 * m_117386_() with white colour and full alpha. The only shared state is the static texture table.
 */
package net.jaltalix.otherworld.client.layers.variant;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Locale;
import java.util.Map;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClothingLayer<T extends LivingEntity, M extends PlayerModel<T>> extends TextureLayer<T, M> {

    private static final String path = "textures/entity/variants/";
    /**
     * Keys follow race, sex, an optional child_ part, then clothing or occupation and an optional
     * _slim. Several keys can share one file: oni_male and oni_male_0 both point at
     * oni_male_clothes_0.png. A key that getTexture can build but that has no entry here falls
     * through to the backup key or the default.
     */
    public static final Map<String, ResourceLocation> TEXTURES = Map.ofEntries(Map.entry("human_male_0", ResourceLocation.m_214293_("otherworld", path + "human_male_clothes_0.png")),
        Map.entry("human_female_0", ResourceLocation.m_214293_("otherworld", path + "human_female_clothes_0.png")),
        Map.entry("human_male_0_slim", ResourceLocation.m_214293_("otherworld", path + "human_male_clothes_0_slim.png")),
        Map.entry("human_female_0_slim", ResourceLocation.m_214293_("otherworld", path + "human_female_clothes_0_slim.png")),
        Map.entry("human_male_child_0", ResourceLocation.m_214293_("otherworld", path + "human_male_clothes_child_0.png")),
        Map.entry("human_female_child_0", ResourceLocation.m_214293_("otherworld", path + "human_female_clothes_child_0.png")),
        Map.entry("oni_male_0", ResourceLocation.m_214293_("otherworld", path + "oni_male_clothes_0.png")),
        Map.entry("oni_female_0", ResourceLocation.m_214293_("otherworld", path + "oni_female_clothes_0.png")),
        Map.entry("oni_male_0_slim", ResourceLocation.m_214293_("otherworld", path + "oni_male_clothes_0_slim.png")),
        Map.entry("oni_female_0_slim", ResourceLocation.m_214293_("otherworld", path + "oni_female_clothes_0_slim.png")),
        Map.entry("oni_male_soldier", ResourceLocation.m_214293_("otherworld", path + "oni_male_clothes_soldier.png")),
        Map.entry("oni_male_traveler", ResourceLocation.m_214293_("otherworld", path + "oni_male_clothes_traveler.png")),
        Map.entry("oni_male", ResourceLocation.m_214293_("otherworld", path + "oni_male_clothes_0.png")),
        Map.entry("oni_female_soldier", ResourceLocation.m_214293_("otherworld", path + "oni_female_clothes_soldier.png")),
        Map.entry("oni_female_traveler", ResourceLocation.m_214293_("otherworld", path + "oni_female_clothes_traveler.png")),
        Map.entry("oni_male_child_0", ResourceLocation.m_214293_("otherworld", path + "oni_male_clothes_child_0.png")),
        Map.entry("oni_female_child_0", ResourceLocation.m_214293_("otherworld", path + "oni_female_clothes_child_0.png")),
        Map.entry("oniman_male_0", ResourceLocation.m_214293_("otherworld", path + "oniman_male_clothes_0.png")),
        Map.entry("oniman_female_0", ResourceLocation.m_214293_("otherworld", path + "oniman_female_clothes_0.png")),
        Map.entry("oniman_male_child_0", ResourceLocation.m_214293_("otherworld", path + "oniman_male_clothes_child_0.png")),
        Map.entry("oniman_female_child_0", ResourceLocation.m_214293_("otherworld", path + "oniman_female_clothes_child_0.png")));


    public ClothingLayer(RenderLayerParent<T, M> layerParent) {
        super(layerParent);
    }

    @Override
    public void renderTexture(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity,
                              float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw,
                              float headPitch) {
        VertexConsumer consumer = multiBufferSource.m_6299_(RenderType.m_110458_(getTexture(entity)));
        // All four colour arguments are 1.0F, so clothing is drawn in its painted colours, unlike
        // the eye, face and hair layers, which tint by variation.
        this.m_117386_().m_7695_(poseStack, consumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public ResourceLocation getTexture(T entity) {
        String key = "";
        String backupKey = "";
        if(entity instanceof AbstractClientPlayer player) {
            PlayerCharacter character = PowerUtils.accessPlayerCharacter(player);
            // Player keys never contain child_ and end in _slim when m_108564_() returns "slim".
            // For example, a male human with clothing 0 on that model gives human_male_0_slim. The
            // race part is the race's name() lowercased with Locale.ROOT, so the key does not
            // change with the system locale.
            key = character.getRace().name().toLowerCase(Locale.ROOT) + (character.isMale() ? "_male_" : "_female_") + character.getVariation().getClothing() + (player.m_108564_().equals("slim") ? "_slim" : "");
        }
        else if(entity instanceof AbstractPerson person) {
            // Villagers are keyed on their variation clothing and everyone else on their
            // occupation name. For example, an adult male oni whose occupation name is SOLDIER
            // gives oni_male_soldier. When m_6162_() is true, child_ follows the sex part, and the
            // table has child keys only for the 0 variants.
            key = person.getRace().name().toLowerCase(Locale.ROOT) + (person.isMale() ? "_male_" : "_female_") + (person.m_6162_() ? "child_" : "") + (person.isVillager() ? person.getVariation().getClothing() : person.getOccupation().name().toLowerCase(Locale.ROOT));
            // The backup always uses the variation clothing, so an occupation with no texture of
            // its own still resolves to a clothing entry such as oni_male_0 before the global
            // default is used.
            backupKey = person.getRace().name().toLowerCase(Locale.ROOT) + (person.isMale() ? "_male_" : "_female_") + (person.m_6162_() ? "child_" : "") + person.getVariation().getClothing();
        }
        else if(entity instanceof ZombifiedPerson zombie) {
            // Uses the same key and backup rules as for persons, applied to zombified persons.
            key = zombie.getRace().name().toLowerCase(Locale.ROOT) + (zombie.isMale() ? "_male_" : "_female_") + (zombie.m_6162_() ? "child_" : "") + (zombie.isVillager() ? zombie.getVariation().getClothing() : zombie.getOccupation().name().toLowerCase(Locale.ROOT));
            backupKey = zombie.getRace().name().toLowerCase(Locale.ROOT) + (zombie.isMale() ? "_male_" : "_female_") + (zombie.m_6162_() ? "child_" : "") + zombie.getVariation().getClothing();
        }
        return verifyTexture(key, backupKey);
    }

    /**
     * Tries key, then backupKey, then human_male_0, so this never returns null while the
     * human_male_0 entry stays in TEXTURES.
     */
    protected ResourceLocation verifyTexture(String key, String backupKey) {
        if(TEXTURES.containsKey(key)) {
            return TEXTURES.get(key);
        }
        if(TEXTURES.containsKey(backupKey)) {
            return TEXTURES.get(backupKey);
        }
        return TEXTURES.get("human_male_0");
    }
}
