// Stand-in for Minecraft's ItemStack: of the one item here, only the potion set on it is kept.
package net.minecraft.world.item;

import net.minecraft.world.item.alchemy.Potions;

public class ItemStack {
    public Potions potion;

    public ItemStack(Items item) {}
}
