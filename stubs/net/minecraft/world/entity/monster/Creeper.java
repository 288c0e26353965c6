// Stand-in for Minecraft's Creeper.
package net.minecraft.world.entity.monster;

public class Creeper extends Monster {}
