// Stand-in for the game's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemInHandRenderer;

public class EntityRenderDispatcher {
    /**
     * Each call makes a new renderer; the game's dispatcher keeps one.
     */
    public ItemInHandRenderer m_234586_() {
        return new ItemInHandRenderer();
    }
}
