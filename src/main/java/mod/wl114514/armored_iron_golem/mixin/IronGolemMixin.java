/*
 * Mixin into IronGolem that adds item pickup and extra attack effects. On the server, each aiStep
 * call lets a golem scan nearby item entities, nearest first, and take the first one it can place
 * into an empty armor or hand slot. Each pickup starts a cooldown of 5 calls. When the golem holds
 * anything in either hand, doHurtTarget adds particles and then either a sword sweep that splits
 * damage across nearby entities or a crit hit. It also stops the method at its setDeltaMovement
 * call.
 */
package mod.wl114514.armored_iron_golem.mixin;

import java.util.Comparator;
import java.util.List;
import java.util.Random;

import mod.wl114514.armored_iron_golem.method.Method_114514;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IronGolem.class )
public class IronGolemMixin  {
    /**
     * This counter is static, so a single cooldown is shared by every golem, and any golem's
     * aiStep counts it down. With 5 golems ticking, one pickup pause lasts about one round of
     * their calls.
     */
    private static int pickupCooldown = 0;
    /**
     * The cast is valid because the mixin is applied to IronGolem, so at run time this object is
     * the golem.
     */
    private IronGolem ironGolem = (IronGolem) (Object) this;
    @Inject(method = "aiStep", at = @At("HEAD"))
    private void pickUpNearbyItem(CallbackInfo ci) {
        if (ironGolem.f_19853_.f_46443_)
            return;
        if (pickupCooldown > 0) {
            pickupCooldown--;
            return;
        }
        if (!ironGolem.m_6084_())
            return;
        {
            final Vec3 center = new Vec3(ironGolem.m_20185_(), ironGolem.m_20186_(), ironGolem.m_20189_());
            // The box is zero-sized at the golem's position and inflated by 2 on every side,
            // making a 4-wide cube. The filter drops null entities, entities failing m_6084_ and
            // empty stacks, and sorting by m_20238_ from the center puts the nearest item first.
            List<ItemEntity> entityInBox = ironGolem.f_19853_.m_6443_(ItemEntity.class, new AABB(center, center).m_82400_(2), e -> e != null && e.m_6084_() && !e.m_32055_().m_41619_()).stream()
                    .sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center))).toList();
            for (ItemEntity itemEntity : entityInBox) {
                ItemStack itemStack = itemEntity.m_32055_();
                // This is a second distance check, using m_20280_ against 4, on top of the box.
                if (!(itemEntity.m_20280_(ironGolem) > 4) ) {
                    // If the matching armor slot is already filled, the loop moves on to the next
                    // item instead of returning. A second helmet is therefore skipped, but boots
                    // further away can still be taken.
                    if (itemStack.m_41720_() instanceof ArmorItem) {
                        EquipmentSlot slot = ((ArmorItem) itemStack.m_41720_()).m_40402_();
                        ItemStack currentArmor = ironGolem.m_6844_(slot);
                        if (currentArmor.m_41619_()) {
                            // The whole stack is copied into the slot and the item entity is then
                            // removed via m_146870_. The return after it limits each aiStep call
                            // to one pickup.
                            ironGolem.m_8061_(slot, itemStack.m_41777_());
                            ironGolem.m_21508_(slot);
                            itemEntity.m_146870_();
                            pickupCooldown = 5;
                            ironGolem.m_5496_(SoundEvents.f_12019_, 1.0f, 1.00F);
                            return;
                        }
                    } else if (isHoldable(itemStack)) {
                        // Held items try the main hand first, then the off hand. If both are full,
                        // the item is left on the ground.
                        ItemStack mainHand = ironGolem.m_21205_();
                        if (mainHand.m_41619_()) {
                            ironGolem.m_8061_(EquipmentSlot.MAINHAND, itemStack.m_41777_());
                            ironGolem.m_21508_(EquipmentSlot.MAINHAND);
                            itemEntity.m_146870_();
                            pickupCooldown = 5;
                            ironGolem.m_5496_(SoundEvents.f_12019_, 1.0f, 1.00F);
                            return;
                        }
                        ItemStack offHand = ironGolem.m_21206_();
                        if (offHand.m_41619_()) {
                            ironGolem.m_8061_(EquipmentSlot.OFFHAND, itemStack.m_41777_());
                            ironGolem.m_21508_(EquipmentSlot.OFFHAND);
                            itemEntity.m_146870_();
                            pickupCooldown = 5;
                            ironGolem.m_5496_(SoundEvents.f_12019_, 1.0f, 1.00F);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts any stack whose item is not an ArmorItem as holdable. At its only call site the
     * ArmorItem test has already failed, so it returns true there.
     */
    private boolean isHoldable(ItemStack itemStack) {
        return  !(itemStack.m_41720_() instanceof ArmorItem )
                ;

    }
    /**
     * The HEAD injection runs before the original doHurtTarget body on every call and does not
     * change its return value, so the normal hit still happens after these effects.
     */
    @Inject(method= "doHurtTarget" ,at=@At(value = "HEAD" ))
    private void addAttackEffects(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        // Effects run only on a ServerLevel, and only when at least one hand is non-empty.
        if (ironGolem.f_19853_ instanceof ServerLevel&&!ironGolem.m_21205_().m_41619_()||ironGolem.f_19853_ instanceof ServerLevel&&!ironGolem.m_21206_().m_41619_()) {
            // Particles appear with 90% chance, with a random count from 0 to 14.
            if (Math.random()>0.1) {
                ((ServerLevel) ironGolem.m_9236_()).m_8767_(ParticleTypes.f_123798_, entity.m_20185_(), entity.m_20227_(0.5), entity.m_20189_(), new Random().nextInt(15), 0.1, 0, 0.1, 0.2);
            }
            // d0 and d1 are derived from m_146908_ converted to radians. They serve both as the
            // particle's offset from the golem and as its x/z motion.
            double d0 = -Mth.m_14031_(ironGolem.m_146908_() * ((float)Math.PI / 180F));
            double d1 = Mth.m_14089_(ironGolem.m_146908_() * ((float)Math.PI / 180F));
            // Each side of the condition draws its own Math.random. A sword in one hand gives a
            // 90% sweep chance; swords in both hands give 1 - 0.1 × 0.1 = 99%.
            if (Math.random()>0.1&&ironGolem.m_21205_().m_41720_() instanceof SwordItem ||Math.random()>0.1&&ironGolem.m_21206_().m_41720_() instanceof SwordItem) {
                Method_114514.play_sound(ironGolem, "entity.player.attack.sweep",2f,1f);
                ((ServerLevel) ironGolem.m_9236_()).m_8767_(ParticleTypes.f_123766_, ironGolem.m_20185_() + d0, ironGolem.m_20227_(0.5), ironGolem.m_20189_() + d1,0, d0, 0, d1, 0);
                {
                    final Vec3 center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                    // The predicate accepts every entity in the 4-wide cube around the target,
                    // including the golem itself, the target and non-living entities. All of them
                    // count toward entityInBox.size().
                    List<Entity> entityInBox = ironGolem.f_19853_.m_6443_(Entity.class, new AABB(center, center).m_82400_(2),
                            e -> true
                    ).stream().sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center))).toList();
                    for (Entity nearby : entityInBox) {
                        if (nearby instanceof LivingEntity &&nearby!=ironGolem) {
                            // Each living entity other than the golem takes (main m_41773_ + off
                            // m_41773_ + attack attribute × 2) divided by the number of entities
                            // in the box. For example, with both m_41773_ values at 0, an attack
                            // of 15 and 3 entities in the box, each takes 30 / 3 = 10.
                            nearby.m_6469_(ironGolem.f_19853_.m_269111_().m_269333_(ironGolem), (float) (((ironGolem.m_21205_().m_41619_()? 0 :ironGolem.m_21205_().m_41773_())+(ironGolem.m_21206_().m_41619_()? 0.0:ironGolem.m_21206_().m_41773_())+ironGolem.m_21133_(Attributes.f_22281_)*2.0)/entityInBox.size()));
                            System.err.println((float) (((ironGolem.m_21205_().m_41619_()? 0 :ironGolem.m_21205_().m_41773_())+(ironGolem.m_21206_().m_41619_()? 0:ironGolem.m_21206_().m_41773_())+ironGolem.m_21133_(Attributes.f_22281_))/entityInBox.size()));
                        }
                    }
                }
            }else{
                // Against a Mob, the hit deals a random 0 to 12.5% of its max health; otherwise it
                // deals the golem's attack damage.
                float critDamage=(entity instanceof Mob mob ? (float)(mob.m_21233_() * 0.1D * new Random().nextFloat(1.25F) ) : (float) ironGolem.m_21133_(Attributes.f_22281_));
                ((ServerLevel) ironGolem.f_19853_).m_8767_(ParticleTypes.f_123797_, entity.m_20185_(), entity.m_20186_()+entity.m_20206_()/2f, entity.m_20189_(),(int)(60+new Random().nextInt(10)+(ironGolem.m_21205_().m_41619_()? 0 :ironGolem.m_21205_().m_41773_())+(ironGolem.m_21206_().m_41619_()? 0 :ironGolem.m_21206_().m_41773_())+ironGolem.m_21133_(Attributes.f_22281_)+critDamage), 0, 0, 0, 0.6f+new Random().nextFloat(0.2f));
                // This damage is applied on top of the normal hit that the rest of doHurtTarget
                // performs.
                entity.m_6469_(ironGolem.f_19853_.m_269111_().m_269333_(ironGolem),critDamage);
                Method_114514.play_sound(entity, "entity.player.attack.crit",2f,1f);

            }

        }

    }
    // Skips the vanilla upward launch while the golem holds an item
    @Inject(method= "doHurtTarget" ,at=@At(value = "INVOKE",target = "Lnet/minecraft/world/entity/Entity;setDeltaMovement(Lnet/minecraft/world/phys/Vec3;)V" ),cancellable = true)
    private void skipLaunchWhileHolding(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        // The condition is the same either-hand-holding test used above. cir.cancel() returns from
        // doHurtTarget at this call, so none of the method's code from this point on runs.
        if(!ironGolem.m_21205_().m_41619_() || !ironGolem.m_21206_().m_41619_()) {
            cir.cancel();
        }

    }
}
