// Stand-in for the game's IronGolem.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class IronGolem extends Mob {
    public IronGolem(Level level) {
        super(level, 2.7F, 100.0F);
        attributes.put(Attributes.f_22281_, 15.0);
    }

    public void m_8107_() {
    }

    public boolean m_7327_(Entity target) {
        // The game's IronGolem deals half this attribute plus a random part.
        boolean hurt = target.m_6469_(f_19853_.m_269111_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        if (hurt) {
            target.m_20256_(target.m_20184_().m_82520_(0, 0.4, 0));
        }
        return hurt;
    }
}
