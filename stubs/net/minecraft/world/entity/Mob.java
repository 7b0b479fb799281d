// Stand-in for the game's Mob.
package net.minecraft.world.entity;

import java.util.EnumSet;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final EnumSet<EquipmentSlot> guaranteedDrops = EnumSet.noneOf(EquipmentSlot.class);

    public Mob(Level level, float height, float maxHealth) {
        super(level, height, maxHealth);
    }

    public void m_21508_(EquipmentSlot slot) {
        guaranteedDrops.add(slot);
    }
}
