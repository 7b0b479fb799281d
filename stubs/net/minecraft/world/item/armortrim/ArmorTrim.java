// Stand-in for the game's ArmorTrim.
package net.minecraft.world.item.armortrim;

import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

public record ArmorTrim(String pattern, String material) {
    public static Optional<ArmorTrim> m_266285_(RegistryAccess registries, ItemStack stack) {
        return Optional.ofNullable((ArmorTrim) stack.tag.get("Trim"));
    }

    public ResourceLocation m_267774_(ArmorMaterial armor) {
        return new ResourceLocation("trims/models/armor/" + pattern + "_leggings_" + material);
    }

    public ResourceLocation m_267606_(ArmorMaterial armor) {
        return new ResourceLocation("trims/models/armor/" + pattern + "_" + material);
    }
}
