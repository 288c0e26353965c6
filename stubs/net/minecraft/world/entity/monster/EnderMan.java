// Stand-in for Minecraft's EnderMan.
package net.minecraft.world.entity.monster;

public class EnderMan extends Monster {}
