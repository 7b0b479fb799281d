// Stand-in for the game's VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/**
 * Records draws per type; the game's VertexConsumer is an interface taking vertices.
 */
public class VertexConsumer {
    public final MultiBufferSource source;
    private final Object[] types;

    public VertexConsumer(MultiBufferSource source, Object... types) {
        this.source = source;
        this.types = types;
    }

    public void draw(Object what, PoseStack poseStack, int light, int overlay, float red, float green, float blue, float alpha) {
        for (Object type : types) {
            source.draws.add(new MultiBufferSource.Draw(type, what, new Matrix4f(poseStack.pose()), light, overlay, new Vector4f(red, green, blue, alpha)));
        }
    }
}
