/*
 * Supplies the armor model and texture location for an armor stack an entity wears, following the
 * game's player layout. Leggings get the inner model layer and texture layer 2, and every other
 * slot gets the outer layer and texture layer 1. Both helpers are static and keep no state.
 */
package mod.wl114514.armored_iron_golem.method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class GetArmorModelAndTextureMethod {
    // The player's armor model: inner layer for LEGS, outer otherwise; a given model wins.
    public static HumanoidModel<?> getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> model) {
        // Non-armor stacks give null even when a model is passed in, so callers must handle null.
        if (!(stack.m_41720_() instanceof ArmorItem)) return null;
        if (model != null) return model;
        return new HumanoidModel<>(Minecraft.m_91087_().m_167973_().m_171103_(slot == EquipmentSlot.LEGS ? ModelLayers.f_171164_ : ModelLayers.f_171165_));
    }

    // e.g. minecraft:textures/models/armor/diamond_layer_1.png, layer 2 for LEGS.
    public static ResourceLocation getArmorResource(Entity entity, ItemStack stack, EquipmentSlot slot, String type) {
        // The stack must hold an ArmorItem, since this cast is unchecked.
        String name = ((ArmorItem) stack.m_41720_()).m_40401_().m_6082_();
        int colon = name.indexOf(':');
        // With no colon, indexOf gives -1, so the namespace is minecraft and substring(0) keeps
        // the whole name; "mymod:steel" on CHEST with type "overlay" gives
        // mymod:textures/models/armor/steel_layer_1_overlay.png.
        return new ResourceLocation(colon < 0 ? "minecraft" : name.substring(0, colon),
                "textures/models/armor/" + name.substring(colon + 1) + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + (type == null ? "" : "_" + type) + ".png");
    }
}
