// Stand-in for the game's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Particles> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /**
     * Spreads and speed are ignored; only type, position and count are kept.
     */
    public void m_8767_(SimpleParticleType type, double x, double y, double z, int count, double xSpread, double ySpread, double zSpread, double speed) {
        particles.add(new Particles(type, x, y, z, count));
    }

    public record Particles(SimpleParticleType type, double x, double y, double z, int count) {
    }
}
