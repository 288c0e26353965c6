// Stand-in for Minecraft's ThrownPotion: owned by its thrower, where it starts; keeps its aim, does not fly.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Entity {
    private final Entity owner;
    private ItemStack item;
    private double[] motion;

    public ThrownPotion(Level level, LivingEntity thrower) {
        setLevel(level);
        owner = thrower;
        setPos(thrower.m_20185_(), thrower.m_20186_(), thrower.m_20189_());
    }

    public ItemStack getItem() { return item; }
    public double[] motion() { return motion; }
    public Entity m_19749_() { return owner; }
    public void m_37446_(ItemStack item) { this.item = item; }

    /**
     * Keeps the raw direction; Minecraft normalizes it, adds spread by inaccuracy and scales by
     * velocity.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { motion = new double[] {x, y, z}; }
}
