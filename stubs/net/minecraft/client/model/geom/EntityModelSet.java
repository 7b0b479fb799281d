// Stand-in for the game's EntityModelSet.
package net.minecraft.client.model.geom;

public class EntityModelSet {
    /**
     * Any layer gives a new part with that name, never an exception.
     */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        return new ModelPart(layer.toString());
    }
}
