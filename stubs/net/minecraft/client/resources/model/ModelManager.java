// Stand-in for the game's ModelManager.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    public TextureAtlas m_119428_(ResourceLocation location) {
        return new TextureAtlas(location);
    }
}
