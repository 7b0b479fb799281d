// Stand-in for the game's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.resources.model.ModelManager;

public interface EntityRendererProvider {
    class Context {
        private final ModelManager modelManager;

        public Context(ModelManager modelManager) {
            this.modelManager = modelManager;
        }

        public ModelManager m_266367_() {
            return modelManager;
        }
    }
}
