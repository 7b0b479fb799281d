// Stand-in for the game's TextureAtlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlas(ResourceLocation location) {
    public TextureAtlasSprite m_118316_(ResourceLocation name) {
        return new TextureAtlasSprite(name);
    }
}
