/*
 * Checks the mod's iron golem behaviour against the stub game: a player's right-click on the golem
 * posted as a Forge EntityInteract event, the golem's aiStep item pickup, its melee hit, and what
 * the renderer draws. JUnit builds a new instance per test, so each test gets a fresh level with
 * the golem at the origin, the player at z 2 and a target mob at z 1. Rendering goes into a stub
 * MultiBufferSource that records every draw, and the helpers filter those draws by type and map
 * them to model part names.
 */
package mod.wl114514.armored_iron_golem;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import mod.wl114514.armored_iron_golem.client.layer.iron_golem.*;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.MultiBufferSource.Draw;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.particles.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.junit.jupiter.api.Test;

class ArmoredIronGolemTest {
    private final ServerLevel level = new ServerLevel();
    private final IronGolem golem = spawn(new IronGolem(level), 0, 0);
    private final Player player = spawn(new Player(level), 0, 2);
    private final Mob target = spawn(new Mob(level, 1.95F, 20.0F), 0, 1);
    private final IronGolemRenderer renderer = new IronGolemRenderer(new EntityRendererProvider.Context(new ModelManager()));

    /**
     * Places the entity at height 0, adds it to the level's entity list and returns it, so field
     * initialisers can use it directly.
     */
    private <T extends Entity> T spawn(T entity, double x, double z) {
        entity.setPos(x, 0, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Puts the stack in the player's main hand and sets sneaking before posting, since results
     * differ on both. Tests then read the event's cancel flag and result to see whether the click
     * was taken.
     */
    private EntityInteract click(ItemStack held, boolean sneaking) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        player.shiftKeyDown = sneaking;
        EntityInteract event = new EntityInteract(player, InteractionHand.MAIN_HAND, golem);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    private static ItemStack armor(String material, EquipmentSlot slot) {
        return new ItemStack(new ArmorItem(() -> material, slot));
    }

    /**
     * The Level.Sound record a golem attack is expected to log, at volume 2 and pitch 1, so it can
     * be compared with level.sounds entries by equality.
     */
    private Level.Sound sound(Entity at, String id) {
        return new Level.Sound(at, SoundEvent.m_262824_(new ResourceLocation(id)), 2.0F, 1.0F);
    }

    private boolean sent(SimpleParticleType type) {
        return level.particles.stream().anyMatch(particles -> particles.type() == type);
    }

    /**
     * Renders one frame with packed light 15728880 into a fresh buffer and keeps only the draws of
     * the given type. The type is Object because draws are keyed by RenderType, by
     * ResourceLocation for trims and by ItemDisplayContext for held items.
     */
    private List<Draw> render(Object type) {
        MultiBufferSource buffer = new MultiBufferSource();
        renderer.m_7392_(golem, 0.0F, 0.0F, new PoseStack(), buffer, 15728880);
        return buffer.draws.stream().filter(draw -> draw.type().equals(type)).toList();
    }

    private static List<String> parts(List<Draw> draws) {
        return draws.stream().map(draw -> ((ModelPart) draw.what()).name).toList();
    }

    @Test
    void armorIsEquippedSwappedAndKeptByCreativePlayers() {
        ItemStack iron = armor("iron", HEAD), diamond = armor("diamond", HEAD), chestplate = armor("iron", CHEST);
        // The first click equips the helmet in the empty head slot, cancels the event with SUCCESS
        // and leaves the player's hand empty.
        EntityInteract event = click(iron, false);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertSame(iron.m_41720_(), golem.m_6844_(HEAD).m_41720_());
        assertTrue(player.m_21205_().m_41619_());
        // A second helmet swaps in, and the iron helmet returns to the player's hand.
        click(diamond, false);
        assertSame(diamond.m_41720_(), golem.m_6844_(HEAD).m_41720_());
        assertSame(iron.m_41720_(), player.m_21205_().m_41720_());
        player.creative = true;
        // In creative mode the player keeps this exact stack, while the golem gets a separate
        // stack of the same item.
        click(chestplate, false);
        assertSame(chestplate, player.m_21205_());
        assertNotSame(chestplate, golem.m_6844_(CHEST));
        assertSame(chestplate.m_41720_(), golem.m_6844_(CHEST).m_41720_());
        // Slots the player filled are recorded as guaranteed drops.
        assertEquals(EnumSet.of(HEAD, CHEST), golem.guaranteedDrops);
    }

    @Test
    void emptyHandTakesArmorBackHeadFirst() {
        ItemStack helmet = armor("gold", HEAD);
        golem.m_8061_(HEAD, helmet);
        golem.m_8061_(CHEST, armor("iron", CHEST));
        // A non-armor item without sneaking is not handled.
        assertFalse(click(new ItemStack(new Item()), false).isCanceled());
        // An empty hand takes the helmet off before the chestplate, yet this click is not
        // cancelled either.
        assertFalse(click(ItemStack.f_41583_, false).isCanceled());
        assertSame(helmet.m_41720_(), player.m_21205_().m_41720_());
        assertTrue(golem.m_6844_(HEAD).m_41619_());
        // The first sound logged is the removed armor item's own sound.
        assertEquals(((ArmorItem) helmet.m_41720_()).m_150681_(), level.sounds.get(0).sound());
    }

    @Test
    void sneakingHandsItemsOverMainHandFirstAndTakesThemBack() {
        ItemStack sword = new ItemStack(new SwordItem()), axe = new ItemStack(new AxeItem()), stick = new ItemStack(new Item());
        // Sneaking hands the sword to the main hand and then the axe to the off hand; with both
        // hands full, the stick stays with the player.
        assertTrue(click(sword, true).isCanceled());
        click(axe, true);
        click(stick, true);
        assertSame(sword.m_41720_(), golem.m_21205_().m_41720_());
        assertEquals(EnumSet.of(MAINHAND, OFFHAND), golem.guaranteedDrops);
        assertSame(stick, player.m_21205_());
        // A sneaking empty-hand click takes the main-hand item back first.
        click(ItemStack.f_41583_, true);
        assertSame(sword.m_41720_(), player.m_21205_().m_41720_());
        assertTrue(golem.m_21205_().m_41619_());
        assertEquals(SoundEvents.f_12019_, level.sounds.get(2).sound());
    }

    @Test
    void interactOnClientSideChangesNothing() {
        // A client-side level makes the click a no-op: nothing is equipped and the event stays
        // uncancelled.
        player.f_19853_ = new Level(true);
        assertFalse(click(armor("iron", HEAD), false).isCanceled());
        assertTrue(golem.m_6844_(HEAD).m_41619_());
    }

    @Test
    void golemPicksUpNearbyGearThenWaitsFiveSteps() {
        // Five idle steps come first, the same wait the test later shows after a pickup, so the
        // next step is free to pick up.
        for (int i = 0; i < 5; i++) {
            golem.m_8107_();
        }
        // This item is about 2.12 blocks away diagonally and is never taken, while the boots at 1
        // block are, so pickup reach lies between the two.
        ItemEntity far = spawn(new ItemEntity(level, 0, 0, 0, new ItemStack(new Item())), 1.5, 1.5);
        golem.m_8107_();
        assertTrue(golem.m_21205_().m_41619_());
        ItemStack boots = armor("iron", FEET), stick = new ItemStack(new Item());
        ItemEntity dropped = spawn(new ItemEntity(level, 0, 0, 0, boots), 1, 0);
        golem.m_8107_();
        assertSame(boots.m_41720_(), golem.m_6844_(FEET).m_41720_());
        // A picked-up item entity is removed from the level.
        assertFalse(level.entities.contains(dropped));
        spawn(new ItemEntity(level, 0, 0, 0, stick), 0, 1);
        // The stick at 1 block is ignored for five steps after the boots pickup and taken on the
        // sixth.
        for (int i = 0; i < 5; i++) {
            golem.m_8107_();
        }
        assertTrue(golem.m_21205_().m_41619_());
        golem.m_8107_();
        assertSame(stick.m_41720_(), golem.m_21205_().m_41720_());
        assertTrue(level.entities.contains(far));
        // Gear the golem picks up itself is marked as a guaranteed drop too.
        assertEquals(EnumSet.of(FEET, MAINHAND), golem.guaranteedDrops);
    }

    @Test
    void swordSweepsEveryLivingEntityNearTheTarget() {
        golem.m_8061_(MAINHAND, new ItemStack(new SwordItem()));
        Mob beside = spawn(new Mob(level, 1.95F, 20.0F), 1, 1);
        // Not every hit sweeps, so up to 20 attacks run until that particle type has been sent.
        for (int i = 0; i < 20 && !sent(ParticleTypes.f_123766_); i++) {
            // A hit with an item returns false, unlike the empty-handed hit below.
            assertFalse(golem.m_7327_(target));
        }
        assertTrue(sent(ParticleTypes.f_123766_));
        assertTrue(level.sounds.contains(sound(golem, "entity.player.attack.sweep")));
        // The mob one block beside the target is hurt by the sweep, the golem keeps its 100
        // health, and the target gets no knockback motion.
        assertTrue(beside.getHealth() < 20.0F);
        assertEquals(100.0F, golem.getHealth());
        assertEquals(new Vec3(0, 0, 0), target.m_20184_());
    }

    @Test
    void otherItemLandsACritOnTheTarget() {
        golem.m_8061_(MAINHAND, new ItemStack(new Item()));
        assertFalse(golem.m_7327_(target));
        // A non-sword item logs exactly one sound, the crit at the target.
        assertEquals(List.of(sound(target, "entity.player.attack.crit")), level.sounds);
        assertTrue(sent(ParticleTypes.f_123797_));
        // More than 15 damage lands on the 20-health target in one hit.
        assertTrue(target.getHealth() < 20.0F - 15.0F);
        assertEquals(new Vec3(0, 0, 0), target.m_20184_());
        // The same hit on the player leaves its health at -10.
        golem.m_7327_(player);
        assertEquals(-10.0F, player.getHealth());
    }

    @Test
    void emptyHandedGolemKeepsTheGameHit() {
        // Empty-handed, the game's own hit runs: it returns true, lifts the target by 0.4 and logs
        // no sound or particle.
        assertTrue(golem.m_7327_(target));
        assertEquals(new Vec3(0, 0.4, 0), target.m_20184_());
        assertTrue(level.sounds.isEmpty() && level.particles.isEmpty());
    }

    @Test
    void rendererIsBuiltWithTheModsFourLayers() {
        // The renderer must have exactly these four layers in this order, so adding any other
        // layer to it fails the test.
        assertEquals(List.of(EnchantGolemLayer.class, GlowingEyesLayer.class, IronGolemArmorLayer.class, IronGolemHeldItemLayer.class),
                renderer.layers.stream().map(Object::getClass).toList());
    }

    @Test
    void armorIsDrawnPerSlotWithItsTextureColourAndTrim() {
        // A yaw of 30 degrees should reach the helmet's head part as about 0.5236 radians of yRot.
        golem.setYRot(30.0F);
        golem.m_8061_(HEAD, armor("diamond", HEAD));
        // A plain item in the chest slot is not armor, so nothing is drawn for it.
        golem.m_8061_(CHEST, new ItemStack(new Item()));
        ItemStack leggings = new ItemStack(new DyeableArmorItem(() -> "leather", LEGS));
        // 0x3366CC splits into channels 0x33, 0x66 and 0xCC, which become 0.2, 0.4 and 0.8 after
        // dividing by 255.
        leggings.tag.put("color", 0x3366CC);
        leggings.tag.put("Trim", new ArmorTrim("coast", "gold"));
        golem.m_8061_(LEGS, leggings);
        RenderType helmet = RenderType.m_110431_(new ResourceLocation("textures/models/armor/diamond_layer_1.png"));
        RenderType legs = RenderType.m_110431_(new ResourceLocation("textures/models/armor/leather_layer_2.png"));
        List<Draw> head = render(helmet), legDraws = render(legs);
        // The helmet uses texture layer 1 and draws only head and hat, in white.
        assertEquals(List.of("head", "hat"), parts(head));
        assertEquals(new Vector4f(1.0F, 1.0F, 1.0F, 1.0F), head.get(0).colour());
        assertEquals((float) Math.toRadians(30.0), ((ModelPart) head.get(0).what()).f_104204_, 1.0E-6);
        // Leggings use texture layer 2 and draw body and both legs, tinted by the dye colour.
        assertEquals(List.of("body", "right_leg", "left_leg"), parts(legDraws));
        assertEquals(new Vector4f(0x33 / 255.0F, 0x66 / 255.0F, 0xCC / 255.0F, 1.0F), legDraws.get(0).colour());
        // The trim is drawn over the same parts, keyed by a location built from its pattern, the
        // slot and its material.
        assertEquals(parts(legDraws), parts(render(new ResourceLocation("trims/models/armor/coast_leggings_gold"))));
    }

    @Test
    void heldItemsAreDrawnAtTheirArmsWithMirroredOffsets() {
        ItemStack sword = new ItemStack(new SwordItem()), axe = new ItemStack(new AxeItem());
        golem.m_8061_(MAINHAND, sword);
        golem.m_8061_(OFFHAND, axe);
        IronGolemModel<IronGolem> model = renderer.m_7200_();
        // Opposite arm pitches show that each item follows its own arm's rotation.
        model.f_170692_.f_104203_ = 0.5F;
        model.f_170693_.f_104203_ = -0.5F;
        List<Draw> items = render(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND);
        assertEquals(List.of(sword, axe), items.stream().map(Draw::what).toList());
        // The right hand sits at x -0.6825, z -0.2 and the left at x 0.6825, z 0.05, both at y 1.4
        // after their arm's rotation.
        assertTrue(held(0.5F, -0.6825F, -0.2F).equals(items.get(0).pose(), 1.0E-5F));
        assertTrue(held(-0.5F, 0.6825F, 0.05F).equals(items.get(1).pose(), 1.0E-5F));
    }

    /**
     * Builds the expected item pose: arm rotation, then offset, then a -90 degree turn about X and
     * 180 about Y, then a scale of 1.75, applied in that order.
     */
    private static Matrix4f held(float armXRot, float x, float z) {
        return new Matrix4f().rotateX(armXRot).translate(x, 1.4F, z).rotateX((float) Math.toRadians(-90.0)).rotateY((float) Math.PI).scale(1.75F);
    }

    @Test
    void foiledHeldItemDrawsTheGolemWithTheGlint() {
        ItemStack sword = new ItemStack(new SwordItem());
        golem.m_8061_(MAINHAND, sword);
        // Without enchantments no glint draw is recorded.
        assertTrue(render(RenderType.m_110496_()).isEmpty());
        // An Enchantments tag, even an empty list, is enough to turn the glint on here.
        sword.tag.put("Enchantments", List.of());
        Draw glint = render(RenderType.m_110496_()).get(0);
        // The glint pass draws the whole golem from its root part, with the same overlay the main
        // pass uses.
        assertSame(renderer.m_7200_().f_170691_, glint.what());
        assertEquals(LivingEntityRenderer.m_115338_(golem, 0.0F), glint.overlay());
    }

    @Test
    void eyesAreDrawnAtFullBrightness() {
        List<Draw> eyes = render(RenderType.m_110488_(new ResourceLocation("armored_iron_golem", "textures/entity/iron_golem_eyes.png")));
        assertSame(renderer.m_7200_().f_170691_, eyes.get(0).what());
        // Every eye draw uses light 15728640, not the 15728880 passed to render.
        assertTrue(eyes.stream().allMatch(draw -> draw.light() == 15728640));
        // The eye texture must also exist as a resource on the classpath.
        assertNotNull(getClass().getResource("/assets/armored_iron_golem/textures/entity/iron_golem_eyes.png"));
    }
}
