/*
 * Moves items between a player's hand and an iron golem's equipment slots when the player clicks
 * the golem on the server. When the player's m_6144_ check is false, a held ArmorItem goes into
 * its armor slot and swaps with whatever was there. An empty main hand instead takes the first
 * filled armor slot. When m_6144_ is true, any held stack goes to the golem's main hand, or to its
 * off hand if the main hand is full, and an empty main hand takes from those two slots. Equipping
 * paths end by cancelling the event with SUCCESS; taking paths and held non-armor items return
 * first, leaving the event uncancelled.
 */
package mod.wl114514.armored_iron_golem.main;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ArmoredIronGolemMod.MODID)
public class ArmoredIronGolemMod {

    public static final Logger LOGGER = LogManager.getLogger(ArmoredIronGolemMod.class);
    public static final String MODID = "armored_iron_golem";
    private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();
    private static final String PROTOCOL_VERSION = "1";
    public ArmoredIronGolemMod() {
        MinecraftForge.EVENT_BUS.register(this);
        FMLJavaModLoadingContext.get().getModEventBus();

    }

    /**
     * The item moves rely on copies: the golem always receives a copy of a stack (m_41777_), and
     * the player's hand is then replaced separately, so no stack object ends up shared between the
     * two.
     */
    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // 确保在服务器端处理
        if (event.getLevel().f_46443_) {
            return;
        }

        // 检查目标实体是否是铁傀儡
        if (event.getTarget() instanceof IronGolem) {
            IronGolem ironGolem = (IronGolem) event.getTarget();
            ItemStack itemStack = event.getItemStack();
            Item item = itemStack.m_41720_();
            // The branch is chosen by m_6144_ on the player; false leads to armor handling, true
            // to hand-slot handling.
            if (!event.getEntity().m_6144_()) {
                // 如果是盔甲物品，装备到铁傀儡身上
                if (item instanceof ArmorItem) {
                    ArmorItem armorItem = (ArmorItem) item;
                    Player player = event.getEntity();
                    InteractionHand hand = event.getHand();

                    // 获取玩家手上的盔甲
                    ItemStack heldItem = player.m_21120_(hand);

                    // 确定盔甲的装备栏位置
                    EquipmentSlot slot = armorItem.m_40402_();
                    // The golem's current stack for the slot the armor fits decides between plain
                    // equip and swap.
                    ItemStack golemArmor = ironGolem.m_6844_(slot);
                    // 铁傀儡原有的盔甲
                    if (golemArmor.m_41619_()) {
                        // The player's hand is cleared only when both m_7500_ and m_5833_ are
                        // false; in the other cases the player keeps the stack and the golem still
                        // gets the copy.
                        ironGolem.m_8061_(slot, heldItem.m_41777_());
                        if (!player.m_7500_() && !player.m_5833_()) {
                            player.m_21008_(hand, ItemStack.f_41583_);
                        }
                    } else {
                        // heldItem was read before this call, so it still refers to the player's
                        // original stack after the hand is overwritten; the golem's old armor goes
                        // to the player and the held armor goes to the golem.
                        player.m_21008_(hand, golemArmor.m_41777_());
                        ironGolem.m_8061_(slot, heldItem.m_41777_());
                    }
                    ironGolem.m_21508_(slot);
                } else {
                    final Player player = event.getEntity();
                    final InteractionHand hand = event.getHand();

                    // Taking armor back only happens for the main hand and only when it is empty;
                    // any other case reaches the bare return without cancelling.
                    if (hand == InteractionHand.MAIN_HAND && player.m_21120_(hand).m_41619_()) {
                        // The first filled slot in head-to-feet order wins, one piece per click;
                        // for example, a golem with a helmet and boots gives up the helmet first
                        // and the boots on the next click.
                        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST,
                                EquipmentSlot.LEGS, EquipmentSlot.FEET};

                        for (EquipmentSlot slot : slots) {
                            ItemStack golemArmor = ironGolem.m_6844_(slot);

                            if (!golemArmor.m_41619_()) {
                                player.m_21008_(hand, golemArmor.m_41777_());
                                ironGolem.m_8061_(slot, ItemStack.f_41583_);
                                // The sound comes from the ArmorItem itself when the removed stack
                                // is armor; any other item gets the generic SoundEvents value.
                                if (golemArmor.m_41720_() instanceof ArmorItem armorItem) {
                                    ironGolem.m_5496_(armorItem.m_150681_(), 1.5f, 1.00F);
                                } else {
                                    ironGolem.m_5496_(SoundEvents.f_12019_, 1.5f, 1.00F);
                                }
                                // Returning here skips the cancellation at the end of the method.
                                return;
                            }
                        }
                    }
                    return;
                }
            } else {
                Player player = event.getEntity();
                InteractionHand hand = event.getHand();
                ItemStack heldItem = player.m_21120_(hand);
                if (!heldItem.m_41619_()) {

                    // The main hand is filled before the off hand. If both are occupied, nothing
                    // moves, but the event is still cancelled below.
                    if (ironGolem.m_21205_().m_41619_()) {
                        // 播放装备音乐
                        ironGolem.m_5496_(SoundEvents.f_12019_, 1.5f, 1.00F);
                        // A copy: creative players keep the stack.
                        ironGolem.m_8061_(EquipmentSlot.MAINHAND, heldItem.m_41777_());
                        ironGolem.m_21508_(EquipmentSlot.MAINHAND);
                        if (!player.m_7500_() && !player.m_5833_()) {
                            player.m_21008_(hand, ItemStack.f_41583_);
                        }
                    } else if (ironGolem.m_21206_().m_41619_()) {
                        ironGolem.m_5496_(SoundEvents.f_12019_, 1.5f, 1.00F);
                        ironGolem.m_8061_(EquipmentSlot.OFFHAND, heldItem.m_41777_());
                        ironGolem.m_21508_(EquipmentSlot.OFFHAND);
                        if (!player.m_7500_() && !player.m_5833_()) {
                            player.m_21008_(hand, ItemStack.f_41583_);
                        }
                    }
                } else {
                    if (hand == InteractionHand.MAIN_HAND && player.m_21120_(hand).m_41619_()) {
                        // The main hand is emptied before the off hand, and only one item is taken
                        // per click.
                        EquipmentSlot[] slots = {EquipmentSlot.MAINHAND,
                                EquipmentSlot.OFFHAND};

                        for (EquipmentSlot slot : slots) {
                            ItemStack golemItem = ironGolem.m_6844_(slot);

                            if (!golemItem.m_41619_()) {
                                player.m_21008_(hand, golemItem.m_41777_());
                                ironGolem.m_8061_(slot, ItemStack.f_41583_);
                                if (golemItem.m_41720_() instanceof ArmorItem armorItem) {
                                    ironGolem.m_5496_(armorItem.m_150681_(), 1.5f, 1.00F);
                                } else {
                                    ironGolem.m_5496_(SoundEvents.f_12019_, 1.5f, 1.00F);
                                }
                                return;
                            }
                        }

                    }

                }
            }
            // This point is reached after any armor equip, after any equip while m_6144_ is true,
            // and when that branch found nothing to do. Cancelling the event with SUCCESS marks
            // the click as handled, so the default entity interaction does not also run.
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }
}
