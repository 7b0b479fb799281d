// Stand-in for the game's ArmorItem.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final EquipmentSlot slot;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot) {
        this.material = material;
        this.slot = slot;
    }

    public ArmorMaterial m_40401_() {
        return material;
    }

    public EquipmentSlot m_40402_() {
        return slot;
    }

    public SoundEvent m_150681_() {
        // The game's ArmorItem gets this sound straight from its material.
        return SoundEvent.m_262824_(new ResourceLocation("item.armor.equip_" + material.m_6082_()));
    }
}
