// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    public final Map<String, Object> tag = new HashMap<>();
    private final Item item;

    /**
     * Stacks here have no count; the game's ItemStack keeps one and treats zero as empty.
     */
    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.tag.putAll(tag);
        return copy;
    }

    public int m_41773_() {
        return (int) tag.getOrDefault("Damage", 0);
    }

    public boolean m_41790_() {
        return tag.containsKey("Enchantments");
    }
}
