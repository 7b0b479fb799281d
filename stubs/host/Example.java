// Stand-in for the game starting with the mod: plays each job and prints what it did.
package host;

import static net.minecraft.world.entity.EquipmentSlot.*;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import mod.wl114514.armored_iron_golem.main.ArmoredIronGolemMod;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.joml.Vector3f;

public class Example {
    public static void main(String[] args) throws Exception {
        // Boots Mixin through MixinHost where the Forge launcher would, and Scene.run then
        // constructs the mod by hand.
        MixinHost.boot();
        Scene.run();
    }

    static class Scene {
        static final ServerLevel level = new ServerLevel();
        static final Player player = new Player(level);
        static final IronGolem golem = new IronGolem(level);

        static void run() {
            new ArmoredIronGolemMod();
            Mob zombie = new Mob(level, 1.95F, 20.0F);
            zombie.setPos(0, 0, 1);
            List.of(player, golem, zombie).forEach(level::addFreshEntity);
            ItemStack sword = new ItemStack(new SwordItem());
            sword.tag.put("Enchantments", List.of("sharpness"));
            interact("equip armor", new ItemStack(new ArmorItem(() -> "iron", CHEST)), false);
            interact("take armor back", ItemStack.f_41583_, false);
            interact("hand an item over", sword, true);
            level.addFreshEntity(new ItemEntity(level, 1, 0, 0, new ItemStack(new ArmorItem(() -> "diamond", HEAD))));
            // Runs a single aiStep by hand, where the game ticks the golem every tick.
            golem.m_8107_();
            System.out.println("aiStep: head " + golem.m_6844_(HEAD).m_41720_() + ", entities left " + level.entities.size());
            System.out.println("doHurtTarget: " + golem.m_7327_(zombie) + ", zombie health " + zombie.getHealth() + ", motion " + zombie.m_20184_() + ", particles " + level.particles);

            ItemStack leggings = new ItemStack(new DyeableArmorItem(() -> "leather", LEGS));
            leggings.tag.put("Trim", new ArmorTrim("coast", "gold"));
            golem.m_8061_(LEGS, leggings);
            golem.setYRot(30.0F);
            IronGolemRenderer renderer = new IronGolemRenderer(new EntityRendererProvider.Context(new ModelManager()));
            System.out.println("renderer layers: " + renderer.layers.stream().map(layer -> layer.getClass().getSimpleName()).toList());
            MultiBufferSource buffer = new MultiBufferSource();
            // Renders one frame with a hand-built renderer and prints the recorded draws, where
            // the game would send vertices to the GPU.
            renderer.m_7392_(golem, 0.0F, 0.0F, new PoseStack(), buffer, 15728880);
            for (MultiBufferSource.Draw draw : buffer.draws) {
                System.out.println("drawn: " + draw.type() + " " + (draw.what() instanceof ModelPart part ? part.name : ((ItemStack) draw.what()).m_41720_())
                        + " colour " + draw.colour() + " light " + draw.light() + " at " + draw.pose().getTranslation(new Vector3f()));
            }
            interact("take it back", ItemStack.f_41583_, true);
        }

        static void interact(String job, ItemStack held, boolean sneaking) {
            player.m_21008_(InteractionHand.MAIN_HAND, held);
            player.shiftKeyDown = sneaking;
            level.sounds.clear();
            PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, golem);
            MinecraftForge.EVENT_BUS.post(event);
            System.out.println(job + ": golem hands " + golem.m_21205_().m_41720_() + "/" + golem.m_21206_().m_41720_() + ", chest " + golem.m_6844_(CHEST).m_41720_()
                    + "; player hand " + player.m_21205_().m_41720_() + "; cancelled " + event.isCanceled() + "; sounds " + level.sounds.stream().map(sound -> sound.sound().location()).toList());
        }
    }
}
