// Stand-in for Minecraft's Witch.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.raid.Raider;

public class Witch extends Raider {}
