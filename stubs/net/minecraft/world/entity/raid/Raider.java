// Stand-in for Minecraft's Raider.
package net.minecraft.world.entity.raid;

import net.minecraft.world.entity.monster.Monster;

public class Raider extends Monster {}
