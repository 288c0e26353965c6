// Stand-in for Minecraft's MobType.
package net.minecraft.world.entity;

public enum MobType { DEFAULT, f_21641_, f_21642_ }
