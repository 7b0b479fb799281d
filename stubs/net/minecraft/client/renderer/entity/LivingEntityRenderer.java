// Stand-in for the game's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> implements RenderLayerParent<T, M> {
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();
    private final M model;

    protected LivingEntityRenderer(M model) {
        this.model = model;
    }

    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) {
        return OverlayTexture.f_118083_ | (int) (whiteOverlayProgress * 15.0F);
    }

    @Override
    public M m_7200_() {
        return model;
    }

    public boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    /**
     * Unlike the game's renderer, the model itself is never drawn here, and limb swing and head
     * pitch go in as zero; only the layers draw.
     */
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        model.m_6973_(entity, 0.0F, 0.0F, partialTicks, entity.m_146908_(), 0.0F);
        for (RenderLayer<T, M> layer : layers) {
            layer.m_6494_(poseStack, buffer, light, entity, 0.0F, 0.0F, partialTicks, partialTicks, entity.m_146908_(), 0.0F);
        }
    }
}
