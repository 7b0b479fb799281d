/*
 * Appends four extra render layers to each IronGolemRenderer by injecting at the end of its
 * constructor, so they are added after the renderer's own setup. The layers are added with
 * m_115326_ in the order written, and the armor layer also receives context.m_266367_().
 */
package mod.wl114514.armored_iron_golem.mixin;

import mod.wl114514.armored_iron_golem.client.layer.iron_golem.EnchantGolemLayer;
import mod.wl114514.armored_iron_golem.client.layer.iron_golem.GlowingEyesLayer;
import mod.wl114514.armored_iron_golem.client.layer.iron_golem.IronGolemArmorLayer;
import mod.wl114514.armored_iron_golem.client.layer.iron_golem.IronGolemHeldItemLayer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IronGolemRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(IronGolemRenderer.class)
public abstract class IronGolemRendererMixin {
	@Inject(method = "<init>", at = @At("TAIL"))
	private void addLayers(EntityRendererProvider.Context context, CallbackInfo ci) {
		// The cast works because the mixin targets IronGolemRenderer, so this object is that
		// renderer at run time.
		IronGolemRenderer ironGolemRenderer = (IronGolemRenderer) (Object) this;
		ironGolemRenderer.m_115326_(new EnchantGolemLayer(ironGolemRenderer));
		ironGolemRenderer.m_115326_(new GlowingEyesLayer(ironGolemRenderer));
		ironGolemRenderer.m_115326_(new IronGolemArmorLayer(ironGolemRenderer, context.m_266367_()));
		ironGolemRenderer.m_115326_(new IronGolemHeldItemLayer(ironGolemRenderer));

	}
}
