// Stand-in for the game's IronGolemRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.IronGolem;

public class IronGolemRenderer extends LivingEntityRenderer<IronGolem, IronGolemModel<IronGolem>> {
    public IronGolemRenderer(EntityRendererProvider.Context context) {
        super(new IronGolemModel<>(new ModelPart("iron_golem")));
    }
}
