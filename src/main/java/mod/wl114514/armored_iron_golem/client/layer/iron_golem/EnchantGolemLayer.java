/*
 * Redraws the iron golem's model a second time with the enchantment glint render type whenever it
 * holds a foiled item in either hand. As a layer it runs after the renderer's main pass and reuses
 * the parent's model as already posed for that frame, so it needs no setup of its own.
 */
package mod.wl114514.armored_iron_golem.client.layer.iron_golem;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.animal.IronGolem;

public class EnchantGolemLayer extends RenderLayer<IronGolem, IronGolemModel<IronGolem>> {

    public EnchantGolemLayer(RenderLayerParent<IronGolem, IronGolemModel<IronGolem>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, IronGolem ironGolem, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // A foiled item in either hand draws the golem once more with the glint.
        if (ironGolem.m_21205_().m_41790_() || ironGolem.m_21206_().m_41790_()) {
            // The overlay comes from the golem's hurt state with a white-flash progress of 0,
            // matching the main pass. The colour is plain white at full alpha so the glint is not
            // tinted.
            this.m_117386_().m_7695_(poseStack, multiBufferSource.m_6299_(RenderType.m_110496_()), packedLight, LivingEntityRenderer.m_115338_(ironGolem, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
