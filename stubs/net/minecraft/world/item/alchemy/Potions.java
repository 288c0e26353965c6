// Stand-in for Minecraft's Potions.
package net.minecraft.world.item.alchemy;

public enum Potions { f_43581_, f_43583_, f_43587_, f_43590_, f_43612_, f_43615_ }
