// Stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    /**
     * Only each entity's position is tested; the game's Level tests whether the entity's bounding
     * box overlaps the box.
     */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.contains(e.m_20185_(), e.m_20186_(), e.m_20189_()) && filter.test(e)).toList();
    }

    public DamageSources m_269111_() {
        return new DamageSources();
    }

    public RegistryAccess m_9598_() {
        return new RegistryAccess() {
        };
    }

    public record Sound(Entity at, SoundEvent sound, float volume, float pitch) {
    }
}
