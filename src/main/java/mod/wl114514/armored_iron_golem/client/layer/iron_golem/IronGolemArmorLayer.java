/*
 * Draws whatever the iron golem wears in its head, chest, legs and feet slots by borrowing a
 * humanoid armor model and texture from GetArmorModelAndTextureMethod and fitting them onto the
 * golem. The layer entry first runs m_6973_ on the golem model. renderArmorSlot then copies that
 * model's part rotations into the armor model, keeps only the slot's parts visible, scales and
 * shifts them per slot, draws any trim and finally the armor itself. The only state kept between
 * calls is the trim atlas taken at construction.
 */
package mod.wl114514.armored_iron_golem.client.layer.iron_golem;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mod.wl114514.armored_iron_golem.method.GetArmorModelAndTextureMethod;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeableArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;

public class IronGolemArmorLayer extends RenderLayer<IronGolem, IronGolemModel<IronGolem>> {

    /**
     * Looked up once from the ModelManager under Sheets.f_265912_; renderTrim resolves each trim
     * sprite from it.
     */
    private final TextureAtlas armorTrimAtlas;


    public IronGolemArmorLayer(RenderLayerParent<IronGolem, IronGolemModel<IronGolem>> parent, ModelManager modelManager) {
        super(parent);
        this.armorTrimAtlas=modelManager.m_119428_(Sheets.f_265912_);
    }

    /**
     * m_6973_ must run before any slot is drawn, because renderArmorSlot reads the golem model's
     * part rotations right after it; without it the armor would copy whatever pose the shared
     * model held before.
     */
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, IronGolem ironGolem, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // 更新铁傀儡模型动画
        this.m_117386_().m_6973_(ironGolem, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // 渲染盔甲槽位
        this.renderArmorSlot(poseStack, multiBufferSource, packedLight, ironGolem, EquipmentSlot.HEAD);
        // Each slot is handled on its own, so an empty slot or a missing model skips only that
        // slot.
        this.renderArmorSlot(poseStack, multiBufferSource, packedLight, ironGolem, EquipmentSlot.CHEST);
        this.renderArmorSlot(poseStack, multiBufferSource, packedLight, ironGolem, EquipmentSlot.LEGS);
        this.renderArmorSlot(poseStack, multiBufferSource, packedLight, ironGolem, EquipmentSlot.FEET);

    }

    /**
     * Returns early when the stack is empty or no armor model is found; null is passed as the last
     * argument of both lookups.
     */
    private void renderArmorSlot(PoseStack poseStack, MultiBufferSource buffer, int packedLight, IronGolem golem, EquipmentSlot slot) {
        ItemStack stack = golem.m_6844_(slot);
        if (stack.m_41619_()) return;

        HumanoidModel<?> model = GetArmorModelAndTextureMethod.getArmorModel(golem, stack, slot, null);
        if (model == null) return;

        ResourceLocation texture = GetArmorModelAndTextureMethod.getArmorResource(golem, stack, slot, null);

        // Paired with m_85849_ at the end, so the per-slot scale and shift stay local to this slot
        // instead of compounding across HEAD, CHEST, LEGS and FEET.
        poseStack.m_85836_();

        // 同步铁傀儡模型姿态
        IronGolemModel<IronGolem> parentModel = this.m_117386_();
        // Both f_102808_ and f_102809_ follow the golem's f_102936_, so the two head parts of the
        // armor model always share one rotation.
        model.f_102808_.f_104203_ = parentModel.f_102936_.f_104203_;
        model.f_102808_.f_104204_ = parentModel.f_102936_.f_104204_;
        model.f_102808_.f_104205_ = parentModel.f_102936_.f_104205_;

        model.f_102809_.f_104203_ = parentModel.f_102936_.f_104203_;
        model.f_102809_.f_104204_ = parentModel.f_102936_.f_104204_;
        model.f_102809_.f_104205_ = parentModel.f_102936_.f_104205_;


        // f_102810_ takes the golem's f_170691_; the arm and leg parts below are paired the same
        // way, three rotation fields each.
        model.f_102810_.f_104203_ = parentModel.f_170691_.f_104203_;
        model.f_102810_.f_104204_ = parentModel.f_170691_.f_104204_;
        model.f_102810_.f_104205_ = parentModel.f_170691_.f_104205_;

        model.f_102811_.f_104203_ = parentModel.f_170692_.f_104203_; // 右臂X旋转
        model.f_102811_.f_104204_ = parentModel.f_170692_.f_104204_; // 右臂Y旋转
        model.f_102811_.f_104205_ = parentModel.f_170692_.f_104205_; // 右臂Z旋转

        model.f_102812_.f_104203_ = parentModel.f_170693_.f_104203_; // 左臂X旋转
        model.f_102812_.f_104204_ = parentModel.f_170693_.f_104204_; // 左臂Y旋转
        model.f_102812_.f_104205_ = parentModel.f_170693_.f_104205_; // 左臂Z旋转


        model.f_102813_.f_104203_ = parentModel.f_170694_.f_104203_; // 右腿X旋转
        model.f_102813_.f_104204_ = parentModel.f_170694_.f_104204_; // 右腿Y旋转
        model.f_102813_.f_104205_ = parentModel.f_170694_.f_104205_; // 右腿Z旋转

        model.f_102814_.f_104203_ = parentModel.f_170695_.f_104203_; // 左腿X旋转
        model.f_102814_.f_104204_ = parentModel.f_170695_.f_104204_; // 左腿Y旋转
        model.f_102814_.f_104205_ = parentModel.f_170695_.f_104205_; // 左腿Z旋转


        // Three more fields are copied as-is from the golem model onto the armor model.
        model.f_102608_ = parentModel.f_102608_;
        model.f_102609_ = parentModel.f_102609_;
        model.f_102610_ = parentModel.f_102610_;


        // Called on the golem model with the armor model after the rotations are copied; the raw
        // cast is needed because model is typed HumanoidModel<?>.
        this.m_117386_().m_102624_((HumanoidModel) model);
        // Visibility is set after posing and before either draw, so trim and armor both see the
        // same parts.
        this.setModelVisibility(model, slot);


        // Applied before both the trim and the armor draw, so both share the slot's scale and
        // shift.
        applyTransformations(poseStack, slot);


        // Trim is looked up through the level's registry access and drawn before the armor, only
        // for ArmorItem stacks; LEGS selects the inner trim texture through usesInnerModel.
        ArmorTrim.m_266285_(golem.m_9236_().m_9598_(), stack).ifPresent(trim -> {
            if (stack.m_41720_() instanceof ArmorItem) {
                renderTrim(((ArmorItem)stack.m_41720_()).m_40401_(), poseStack, buffer, packedLight, trim, model, this.usesInnerModel(slot));
            }
        });

        // 染色盔甲渲染
        if (stack.m_41720_() instanceof DyeableArmorItem dyeable) {
            int color = dyeable.m_41121_(stack);
            // A colour with a zero top byte is forced opaque: 0x3366CC becomes 0xFF3366CC, giving
            // red 0.2, green 0.4, blue 0.8 and alpha 1.0 below; a nonzero alpha byte is kept as it
            // is.
            if ((color & 0xFF000000) == 0) color |= 0xFF000000;

            // Both branches build the same consumer from the armor texture and stack.m_41790_(),
            // and both pass the overlay from LivingEntityRenderer.m_115338_ with 0.0F; they differ
            // only in the colour given to m_7695_.
            VertexConsumer vertexConsumer = ItemRenderer.m_115184_(
                    buffer,
                    RenderType.m_110431_(texture),
                    false,
                    stack.m_41790_()
            );

            float red = (float)(color >> 16 & 255) / 255.0F;
            float green = (float)(color >> 8 & 255) / 255.0F;
            float blue = (float)(color & 255) / 255.0F;
            float alpha = (float)(color >> 24 & 255) / 255.0F;
            model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(golem, 0.0F), red, green, blue, alpha);
        } else {
            // 普通盔甲渲染
            VertexConsumer vertexConsumer = ItemRenderer.m_115184_(
                    buffer,
                    RenderType.m_110431_(texture),
                    false,
                    stack.m_41790_()
            );
            model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(golem, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }

        poseStack.m_85849_();
    }

    /**
     * Only LEGS picks trim.m_267774_ in renderTrim; every other slot picks trim.m_267606_.
     */
    private boolean usesInnerModel(EquipmentSlot slot) {
        return slot == EquipmentSlot.LEGS;
    }

    /**
     * Runs inside the slot's transform, so its own 0.9, 1.1, 1.3 scale multiplies the slot's: for
     * CHEST, 1.8, 2.0, 2.2 becomes about 1.62, 2.2, 2.86. The trim is drawn untinted with
     * OverlayTexture.f_118083_, through a consumer wrapped by the trim sprite on the
     * Sheets.m_266442_() buffer.
     */
    private void renderTrim(ArmorMaterial material, PoseStack poseStack, MultiBufferSource buffer, int packedLight, ArmorTrim trim, Model model, boolean innerModel) {
        poseStack.m_85836_();
        TextureAtlasSprite textureatlassprite = this.armorTrimAtlas.m_118316_(innerModel ? trim.m_267774_(material) : trim.m_267606_(material));
        VertexConsumer vertexconsumer = textureatlassprite.m_118381_(buffer.m_6299_(Sheets.m_266442_()));
        poseStack.m_85841_(0.9f, 1.1f, 1.3f);  // 调整缩放
        model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    /**
     * m_8009_(false) comes first so that only the parts listed per case are set true afterward;
     * CHEST and LEGS both enable f_102810_, and any other slot leaves no part switched on.
     */
    private void setModelVisibility(HumanoidModel<?> model, EquipmentSlot slot) {
        model.m_8009_(false);
        switch (slot) {
            case HEAD:
                model.f_102808_.f_104207_ = true;
                model.f_102809_.f_104207_ = true;
                break;

            case CHEST:
                model.f_102810_.f_104207_ = true;
                model.f_102811_.f_104207_ = true;
                model.f_102812_.f_104207_ = true;
                break;

            case LEGS:
                model.f_102810_.f_104207_ = true;
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
                break;

            case FEET:
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
                break;

            default:
                break;
        }
    }

    /**
     * Scale is applied before the shift, so the shift is in scaled units: HEAD moves by -0.59 *
     * 1.15, about -0.68, on Y and by -0.25 * 1.15, about -0.29, on Z. transX stays 0 in every
     * case, and a slot outside the four gets no change.
     */
    private void applyTransformations(PoseStack poseStack, EquipmentSlot slot) {
        float scaleX = 1.0f, scaleY = 1.0f, scaleZ = 1.0f;
        float transX = 0.0f, transY = 0.0f, transZ = 0.0f;

        switch (slot) {
            case HEAD:
                scaleX = 1.15f; scaleY = 1.15f; scaleZ = 1.15f;
                transY = -0.59f; transZ= -0.25f;
                break;
            case CHEST:
                // 胸甲需要更大的缩放来包裹身体
                scaleX = 1.8f; scaleY = 2.0f; scaleZ = 2.2f;
                transY = -0.375f ;  // 补偿Y位置
                break;
            case LEGS:
                scaleX = 1.9f; scaleY = 1.9f; scaleZ = 1.5f;
                transY = -0.6f;
                break;
            case FEET:
                scaleX = 1.9f; scaleY = 1.9f; scaleZ = 1.9f;
                transY = -0.6f;
                break;
            default:
                scaleX = 1.0f; scaleY = 1.0f; scaleZ = 1.0f;
                break;

        }

        poseStack.m_85841_(scaleX, scaleY, scaleZ);
        poseStack.m_252880_(transX, transY, transZ);
    }
}
