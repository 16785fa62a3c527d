/*
 * Renders the mod's entities through the client's entity render dispatcher into a buffer source
 * that records every vertex per render type. The tests then check which render types are
 * requested, how tall the model comes out and what colour tinted layers carry. All tests share one
 * client level created after the mod loads, so entities spawned earlier stay in it. Scale is the
 * height drawn under the entity's texture over the height of the bare model drawn with an identity
 * pose. The player tests use a fixture whose character choice reaches the client through
 * sendPacket.
 */
package net.jaltalix.otherworld.client.renderer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.jaltalix.otherworld.PlayerFixture;
import net.jaltalix.otherworld.client.layers.RoseianGlowLayer;
import net.jaltalix.otherworld.client.layers.variant.SkinLayer;
import net.jaltalix.otherworld.common.IOccupation.Occupation;
import net.jaltalix.otherworld.common.IRaces.Race;
import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.entity.EmberDragon;
import net.jaltalix.otherworld.common.entity.Grizzly;
import net.jaltalix.otherworld.common.entity.Phlymp;
import net.jaltalix.otherworld.common.entity.RoseQuartzGolem;
import net.jaltalix.otherworld.common.entity.Yeti;
import net.jaltalix.otherworld.common.entity.npcs.Human;
import net.jaltalix.otherworld.common.entity.npcs.Roseian;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;
import net.jaltalix.otherworld.common.items.MobArmorItem;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class EntityRenderersTest {
    /**
     * Set once in load() and shared by every test; spawn adds each new entity to it.
     */
    private static Level level;

    /** Keeps every vertex (x, y, z, r, g, b, a) drawn, per render type. */
    static class Buffers implements MultiBufferSource {
        /**
         * Insertion order is the order in which the renderer first asked for each type. A type
         * appears as soon as it is requested, even if no vertex is ended. So of() returns null for
         * a type never asked for and an empty list for one asked for but left empty, and the
         * grizzly test relies on that difference.
         */
        final Map<RenderType, List<float[]>> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            List<float[]> vertices = drawn.computeIfAbsent(type, t -> new ArrayList<>());
            return new VertexConsumer() {
                // One scratch array per consumer: position and colour calls overwrite it, and
                // m_5752_ stores a clone, so each stored vertex is a snapshot. A vertex whose
                // colour is never set keeps the previous vertex's colour, or zeros for the first.
                private final float[] v = new float[7];

                public VertexConsumer m_5483_(double x, double y, double z) {
                    v[0] = (float) x;
                    v[1] = (float) y;
                    v[2] = (float) z;
                    return this;
                }

                public VertexConsumer m_85950_(float r, float g, float b, float a) {
                    v[3] = r;
                    v[4] = g;
                    v[5] = b;
                    v[6] = a;
                    return this;
                }

                public void m_5752_() {
                    vertices.add(v.clone());
                }
            };
        }

        List<float[]> of(RenderType type) {
            return drawn.get(type);
        }

        /**
         * Spread of y over the list as max minus min, so vertices at y -1.5 and 0.5 give 2.0; an
         * empty list throws NoSuchElementException from orElseThrow.
         */
        static float height(List<float[]> vertices) {
            double min = vertices.stream().mapToDouble(v -> v[1]).min().orElseThrow(), max = vertices.stream().mapToDouble(v -> v[1]).max().orElseThrow();
            return (float) (max - min);
        }
    }

    @BeforeAll
    static void load() {
        ModLoader.load();
        level = new ClientLevel(Level.f_46428_);
    }

    private static <T extends Entity> T spawn(EntityType<T> type) {
        // Builds the entity from its type and adds it to the shared level before returning it.
        T entity = type.m_20615_(level);
        level.m_7967_(entity);
        return entity;
    }

    private static <T extends Entity> Buffers render(T entity) {
        Buffers buffers = new Buffers();
        // Light 15728880 is 0xF000F0, full block and sky light packed; yaw and partial tick are 0,
        // and the new pose stack starts as identity.
        EntityRenderer<? super T> renderer = Minecraft.m_91087_().m_91290_().m_114382_(entity);
        renderer.m_7392_(entity, 0.0F, 0.0F, new PoseStack(), buffers, 15728880);
        return buffers;
    }

    @Test
    void everyEntityTypeIsDrawnByItsRenderer() {
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            // Only the mod's own namespace is checked; vanilla types are skipped.
            if (!EntityType.m_20613_(type).getNamespace().equals("otherworld")) continue;
            Entity entity = spawn(type);
            EntityRenderer<?> renderer = Minecraft.m_91087_().m_91290_().m_114382_(entity);
            assertNotNull(renderer, type.toString());
            // Only the creatures without a model of their own (feral wolf, goateer, pyroboar, whisp, fairling) draw nothing.
            assertEquals(renderer instanceof NoopRenderer, render(entity).drawn.isEmpty(), type.toString());
        }
    }

    /** Height of the model as the renderer draws it, over its height drawn unscaled. */
    private static <T extends LivingEntity> float scale(T entity) {
        @SuppressWarnings("unchecked")
        LivingEntityRenderer<T, ?> renderer = (LivingEntityRenderer<T, ?>) Minecraft.m_91087_().m_91290_().m_114382_(entity);
        // The full render must have requested the texture's render type, or of() returns null and
        // height fails.
        float drawn = Buffers.height(render(entity).of(RenderType.m_110458_(renderer.m_5478_(entity))));
        Buffers plain = new Buffers();
        // Draws the bare model into a fresh recorder with an identity pose, so only its own
        // geometry sets the height; a drawn height of 1.3 over a plain 2.0 gives 0.65.
        renderer.m_7200_().m_7695_(new PoseStack(), plain.m_6299_(RenderType.m_110458_(renderer.m_5478_(entity))), 0, 0, 1, 1, 1, 1);
        // The fresh recorder holds only the one type requested above, so its first list is the
        // model's.
        return drawn / Buffers.height(plain.drawn.values().iterator().next());
    }

    @Test
    void yetiDragonAndGolemRenderersScaleAsTheirCodeSays() {
        Yeti yeti = spawn(OtherworldEntities.YETI.get());
        EmberDragon dragon = spawn(OtherworldEntities.EMBER_DRAGON.get());
        RoseQuartzGolem golem = spawn(OtherworldEntities.ROSE_QUARTZ_GOLEM.get());
        assertEquals(0.65F, scale(yeti), 1e-4);
        assertEquals(1.0F, scale(dragon), 1e-4);
        assertEquals(0.65F, scale(golem), 1e-4);
        // Yeti and dragon become babies while the golem stays as it is; the yeti's baby ratio 0.65
        // * 0.5 = 0.325 shows the halving stacks on top of its own scale.
        for (AgeableMob baby : List.of(yeti, dragon)) baby.m_6863_(true);
        assertEquals(0.65F * 0.5F, scale(yeti), 1e-4);
        assertEquals(0.5F, scale(dragon), 1e-4);
    }

    @Test
    void youngGrizzliesCrystlingsSnowpakasAndPhlympsAreDrawnAtHalfSize() {
        // Each type is measured as an adult and again as a baby, so the expected half is taken
        // from that type's own adult ratio.
        for (EntityType<? extends AgeableMob> type : List.of(OtherworldEntities.GRIZZLY.get(), OtherworldEntities.CRYSTLING.get(), OtherworldEntities.SNOWPAKA.get(), OtherworldEntities.PHLYMP.get())) {
            AgeableMob mob = spawn(type);
            float adult = scale(mob);
            mob.m_6863_(true);
            assertEquals(0.5F * adult, scale(mob), 1e-4, type.toString());
        }
    }

    @Test
    void phlympModelPlaysItsFloatingAnimation() {
        Phlymp phlymp = spawn(OtherworldEntities.PHLYMP.get());
        RenderType type = RenderType.m_110458_(new ResourceLocation("otherworld", "textures/entity/animal/phlymp.png"));
        // The first eight vertices are the corners of the body box of the "root" part.
        float top = render(phlymp).of(type).get(0)[1];
        // FLOATING bobs the root 2 pixels up at its start and 1 pixel up a second later (21 ticks).
        phlymp.f_19797_ += 21;
        float later = render(phlymp).of(type).get(0)[1];
        // The difference is one pixel, 1/16 = 0.0625 of a block, within 0.002.
        assertEquals(1.0F / 16.0F, top - later, 0.002F);
    }

    @Test
    void grizzlyDrawsItsArmourOnlyWhenArmoured() {
        Grizzly grizzly = spawn(OtherworldEntities.GRIZZLY.get());
        // Without armour, the grizzly requests exactly one render type.
        assertEquals(1, render(grizzly).drawn.size());
        ItemStack armour = new ItemStack(OtherworldItems.GRIZZLY_ARMOR.get());
        grizzly.setArmor(armour);
        ResourceLocation texture = ((MobArmorItem) armour.m_41720_()).getTexture();
        // With armour set, the armour item's texture type receives vertices.
        assertFalse(render(grizzly).of(RenderType.m_110473_(texture)).isEmpty());
        grizzly.m_6863_(true);
        // As a baby, the armour type is never requested, so of() gives null rather than an empty
        // list.
        assertNull(render(grizzly).of(RenderType.m_110473_(texture)));
    }

    @Test
    void roseianGlowPicksItsTextureBySexAgeAndSoldier() {
        Roseian roseian = spawn(OtherworldEntities.ROSEIAN.get());
        roseian.setMale(false);
        roseian.setOccupation(Occupation.VILLAGER);
        assertNotNull(render(roseian).of(RenderType.m_110488_(new ResourceLocation("otherworld", "textures/entity/glow/roseian_female.png"))));
        // Each row holds male, occupation, baby and the expected glow texture name. A grown male
        // villager gets the outer-hair texture, a grown male soldier gets the plain one, and
        // babies get the baby texture whatever their occupation.
        String[][] cases = {{"true", "VILLAGER", "false", "roseian_male_outer_hair"}, {"true", "SOLDIER", "false", "roseian_male"},
                {"true", "SOLDIER", "true", "roseian_baby_male"}, {"false", "VILLAGER", "true", "roseian_baby_female"}};
        for (String[] c : cases) {
            roseian.setMale(Boolean.parseBoolean(c[0]));
            roseian.setOccupation(Occupation.valueOf(c[1]));
            roseian.m_6863_(Boolean.parseBoolean(c[2]));
            assertEquals(RenderType.m_110488_(new ResourceLocation("otherworld", "textures/entity/glow/" + c[3] + ".png")), RoseianGlowLayer.getRenderType(roseian));
        }
        // A non-Roseian entity gets no glow render type at all.
        assertNull(RoseianGlowLayer.getRenderType(spawn(OtherworldEntities.HUMAN.get())));
    }

    @Test
    void livingFairiesWearWingsAndOniBloodHorns() {
        // Wings are looked up under the m_110473_ type and horns under the m_110458_ type, so each
        // lookup must use the same factory as the layer that drew it.
        assertNotNull(render(spawn(OtherworldEntities.FAIRIE.get())).of(RenderType.m_110473_(new ResourceLocation("otherworld", "textures/entity/layers/fairie_wings.png"))));
        for (EntityType<?> horned : List.of(OtherworldEntities.DESCENDANT.get(), OtherworldEntities.ONI.get(), OtherworldEntities.ZOMBIFIED_ONI.get()))
            assertNotNull(render(spawn(horned)).of(RenderType.m_110458_(new ResourceLocation("otherworld", "textures/entity/layers/oni_horns.png"))), horned.toString());
    }

    @Test
    void skinLayerTintsBySkinColourOfTheVariation() {
        Human human = spawn(OtherworldEntities.HUMAN.get());
        human.setMale(true);
        CharacterVariation variation = human.getVariation();
        // Skin 0x336699 splits into r 0x33/255 = 0.2, g 0x66/255 = 0.4 and b 0x99/255 = 0.6, and
        // every skin vertex must carry these with alpha 1.
        variation.setSkin(0x336699);
        human.setVariation(variation);
        List<float[]> skin = render(human).of(RenderType.m_110458_(SkinLayer.SKIN_MALE_WIDE));
        assertFalse(skin.isEmpty());
        for (float[] v : skin) assertArrayEquals(new float[]{0x33 / 255F, 0x66 / 255F, 0x99 / 255F, 1.0F}, new float[]{v[3], v[4], v[5], v[6]});
        // After m_6842_(true), no render type is requested at all.
        human.m_6842_(true);
        assertTrue(render(human).drawn.isEmpty());
    }

    @Test
    void clientPlayerIsDrawnWithTheLayersOfItsCharacter() {
        PlayerFixture fx = new PlayerFixture();
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(fx.player);
        // Here false and true pick the female and male textures checked below, and sendPacket
        // follows each change so the client character matches.
        character.choose(Race.ROSEIAN, false, fx.level.m_213780_());
        character.sendPacket(fx.player);
        RenderType glow = RenderType.m_110488_(new ResourceLocation("otherworld", "textures/entity/glow/roseian_female.png"));
        assertNotNull(render(fx.client).of(glow));
        // The config is static shared state, so the finally block restores true even when the
        // assertion fails, leaving later tests unaffected.
        OtherworldConfigs.CLIENT.renderLayersOnPlayer.set(false);
        try {
            assertNull(render(fx.client).of(glow));
        } finally {
            OtherworldConfigs.CLIENT.renderLayersOnPlayer.set(true);
        }
        // The slim skin has its own renderer with the same layers.
        fx.client.modelName = "slim";
        character.choose(Race.ROSEIAN, true, fx.level.m_213780_());
        character.sendPacket(fx.player);
        assertNotNull(render(fx.client).of(RenderType.m_110488_(new ResourceLocation("otherworld", "textures/entity/glow/roseian_male_slim.png"))));
        character.choose(Race.HUMAN, true, fx.level.m_213780_());
        character.getVariation().setSkin(0x336699);
        character.sendPacket(fx.player);
        // Only the colour parts of the first slim skin vertex are compared.
        float[] v = render(fx.client).of(RenderType.m_110458_(SkinLayer.SKIN_MALE_SLIM)).get(0);
        assertArrayEquals(new float[]{0x33 / 255F, 0x66 / 255F, 0x99 / 255F}, new float[]{v[3], v[4], v[5]});
    }

    @Test
    void otherPlayersAreDrawnWithTheirOwnCharacter() {
        PlayerFixture fx = new PlayerFixture();
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(fx.player);
        character.choose(Race.ROSEIAN, false, fx.level.m_213780_());
        // Another player joins later; the client plays it, and its copy of the first player, by entity id, gets the
        // character when it starts tracking that player.
        ServerPlayer other = new ServerPlayer(fx.server, fx.level);
        Minecraft.m_91087_().joinServer(other);
        AbstractClientPlayer seen = new AbstractClientPlayer(Minecraft.m_91087_().f_91073_) {};
        seen.m_20234_(fx.player.m_19879_());
        Minecraft.m_91087_().f_91073_.m_7967_(seen);
        fx.server.m_6846_().m_11261_(other);
        RenderType glow = RenderType.m_110488_(new ResourceLocation("otherworld", "textures/entity/glow/roseian_female.png"));
        assertNotNull(render(seen).of(glow));
        // The character read through f_91074_ stays HUMAN, so the Roseian choice reached only the
        // copy of the first player.
        assertEquals(Race.HUMAN, PowerUtils.accessPlayerCharacter(Minecraft.m_91087_().f_91074_).getRace());
        // Later changes follow.
        character.choose(Race.HUMAN, false, fx.level.m_213780_());
        character.sendPacket(fx.player);
        // After the switch to HUMAN and a packet, the copy no longer requests the Roseian glow.
        assertNull(render(seen).of(glow));
    }
}
