// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public boolean creative, spectator, shiftKeyDown;

    public Player(Level level) {
        super(level, 1.8F, 20.0F);
    }

    public boolean m_7500_() {
        return creative;
    }

    public boolean m_5833_() {
        return spectator;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }
}
