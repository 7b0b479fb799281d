package mod.wl114514.armored_iron_golem.method;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

public class Method_114514 {
    // Plays the game sound with this id at the entity.
    public static void play_sound(Entity entity, String sound, float volume, float pitch) {
        // The id is parsed as a ResourceLocation, so a bare id resolves under minecraft.
        entity.m_5496_(SoundEvent.m_262824_(new ResourceLocation(sound)), volume, pitch);
    }
}
