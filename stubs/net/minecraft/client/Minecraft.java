// Stand-in for the game's Minecraft.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public EntityRenderDispatcher m_91290_() {
        return new EntityRenderDispatcher();
    }

    /**
     * Builds a new set on every call; the game returns one shared set.
     */
    public EntityModelSet m_167973_() {
        return new EntityModelSet();
    }
}
