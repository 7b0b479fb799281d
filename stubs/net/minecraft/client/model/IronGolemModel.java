// Stand-in for the game's IronGolemModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.IronGolem;

public class IronGolemModel<T extends IronGolem> extends EntityModel<T> {
    public final ModelPart f_170691_, f_102936_, f_170692_, f_170693_, f_170694_, f_170695_;

    public IronGolemModel(ModelPart root) {
        f_170691_ = root;
        f_102936_ = root.m_171324_("head");
        f_170692_ = root.m_171324_("right_arm");
        f_170693_ = root.m_171324_("left_arm");
        f_170694_ = root.m_171324_("right_leg");
        f_170695_ = root.m_171324_("left_leg");
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the head yaw is set; the game also sets the head pitch and the limbs.
        f_102936_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        f_170691_.render(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }
}
