/*
 * Adds a glowing-eyes pass to the iron golem using an eyes render type over the mod's own texture.
 * EyesLayer does the drawing and this class only chooses the render type, which the test shows
 * drawn at a fixed light value.
 */
package mod.wl114514.armored_iron_golem.client.layer.iron_golem;

import mod.wl114514.armored_iron_golem.main.ArmoredIronGolemMod;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;

public class GlowingEyesLayer extends EyesLayer<IronGolem, IronGolemModel<IronGolem>> {
    /**
     * Built once when the class loads and handed back on every frame.
     */
    private static final RenderType EYES = RenderType.m_110488_(new ResourceLocation(ArmoredIronGolemMod.MODID, "textures/entity/iron_golem_eyes.png"));

    public GlowingEyesLayer(RenderLayerParent<IronGolem, IronGolemModel<IronGolem>> parent) {
        super(parent);
    }

    @Override
    public RenderType m_5708_() {
        return EYES;
    }
}
