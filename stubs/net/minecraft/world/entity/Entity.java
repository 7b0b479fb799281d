// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public Level f_19853_;
    private final float height;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean removed;

    public Entity(Level level, float height) {
        this.f_19853_ = level;
        this.height = height;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Level m_9236_() {
        return f_19853_;
    }

    public double m_20185_() {
        return position.x();
    }

    public double m_20186_() {
        return position.y();
    }

    public double m_20189_() {
        return position.z();
    }

    public double m_20227_(double scale) {
        return position.y() + height * scale;
    }

    public float m_20206_() {
        return height;
    }

    public float m_146908_() {
        return yRot;
    }

    public double m_20238_(Vec3 point) {
        double dx = position.x() - point.x(), dy = position.y() - point.y(), dz = position.z() - point.z();
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) {
        return m_20238_(other.position);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public boolean m_6084_() {
        return !removed;
    }

    /**
     * The entity leaves the level's list at once; the game's Entity only marks its removal, and
     * the level drops it later.
     */
    public void m_146870_() {
        removed = true;
        f_19853_.entities.remove(this);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.sounds.add(new Level.Sound(this, sound, volume, pitch));
    }
}
