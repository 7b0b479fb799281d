// Stand-in for the game's ModelPart: children are made when first asked for.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;

public class ModelPart {
    public final String name;
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    private final Map<String, ModelPart> children = new LinkedHashMap<>();

    public ModelPart(String name) {
        this.name = name;
    }

    public ModelPart m_171324_(String name) {
        return children.computeIfAbsent(name, ModelPart::new);
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    /**
     * The game's ModelPart also moves the pose to the part's pivot and writes its cubes; here the
     * pose is only rotated.
     */
    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (f_104207_) {
            poseStack.m_85836_();
            m_104299_(poseStack);
            consumer.draw(this, poseStack, light, overlay, red, green, blue, alpha);
            children.values().forEach(child -> child.render(poseStack, consumer, light, overlay, red, green, blue, alpha));
            poseStack.m_85849_();
        }
    }
}
