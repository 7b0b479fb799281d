// Stand-in for the game's DyeableArmorItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class DyeableArmorItem extends ArmorItem {
    public DyeableArmorItem(ArmorMaterial material, EquipmentSlot slot) {
        super(material, slot);
    }

    public int m_41121_(ItemStack stack) {
        return (int) stack.tag.getOrDefault("color", 0xA06540);
    }
}
