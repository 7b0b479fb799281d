/*
 * Draws the golem's main-hand and off-hand stacks attached to the two arm parts of its model. The
 * item renderer is fetched once at construction, and the layer entry calls renderItemInHand for
 * the main hand and then the off hand. Each non-empty stack gets its own pose scope in which the
 * arm's transform, a fixed offset, two rotations and a 1.75 scale are applied before drawing.
 */
package mod.wl114514.armored_iron_golem.client.layer.iron_golem;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IronGolemHeldItemLayer extends RenderLayer<IronGolem, IronGolemModel<IronGolem>> {
    /**
     * Taken once from Minecraft.m_91087_() in the constructor and reused for every item draw.
     */
    private final ItemInHandRenderer itemInHandRenderer;

    public IronGolemHeldItemLayer(RenderLayerParent<IronGolem, IronGolemModel<IronGolem>> parent) {
        super(parent);
        this.itemInHandRenderer = Minecraft.m_91087_().m_91290_().m_234586_();
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, IronGolem ironGolem, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        this.renderItemInHand(poseStack,multiBufferSource,packedLight,ironGolem,ironGolem.m_21205_(),true);
        this.renderItemInHand(poseStack,multiBufferSource,packedLight,ironGolem,ironGolem.m_21206_(),false);
    }
    private void renderItemInHand(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, IronGolem golem, ItemStack item, boolean mainHand) {
        if(!item.m_41619_()){
            poseStack.m_85836_();
            // The main hand follows f_170692_ and the off hand f_170693_, the same golem parts the
            // armor layer copies onto the armor's f_102811_ and f_102812_.
            ModelPart arm=mainHand?this.m_117386_().f_170692_:this.m_117386_().f_170693_;
            arm.m_104299_(poseStack);
            double armOffset=0.6825;
            // The offset is applied after m_104299_, so it is relative to the arm: X is mirrored,
            // -0.6825 for the main hand and 0.6825 for the off hand, Y is 1.4, and Z is 0.05 for
            // an AxeItem and -0.2 for anything else.
            poseStack.m_85837_(mainHand?-armOffset:armOffset,1.4,item.m_41720_() instanceof AxeItem?0.05:-0.2);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90f));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
            float scale=1.75f;
            poseStack.m_85841_(scale,scale,scale);
            // Both hands use THIRD_PERSON_RIGHT_HAND; the off hand differs only by its arm and the
            // mirrored X offset.
            itemInHandRenderer.m_269530_(golem,item,ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,false,poseStack,bufferSource,packedLight);
            poseStack.m_85849_();
        }
    }
}
