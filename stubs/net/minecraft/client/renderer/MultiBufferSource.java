// Stand-in for the game's MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class MultiBufferSource {
    public final List<Draw> draws = new ArrayList<>();

    public VertexConsumer m_6299_(RenderType type) {
        return new VertexConsumer(this, type);
    }

    public record Draw(Object type, Object what, Matrix4f pose, int light, int overlay, Vector4f colour) {
    }
}
