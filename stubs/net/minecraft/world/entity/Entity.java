// Stand-in for Minecraft's Entity: a position, tags and hurt-immunity; no physics.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    public int f_19802_;
    private Level level;
    private final Set<String> tags = new HashSet<>();
    private final RandomSource random = new RandomSource();
    private double x, y, z;
    private float xRot;
    private boolean silent;

    public void setLevel(Level level) { this.level = level; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setSilent(boolean silent) { this.silent = silent; }
    public void tick() {}
    public String toString() { return getClass().getSimpleName(); }

    public Level m_9236_() { return level; }
    public Set<String> m_19880_() { return tags; }
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_20192_() { return 1.6F; }
    public double m_20280_(Entity o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    /**
     * Always true here, even at zero health; in Minecraft a removed entity, or a living one
     * without health, is not alive.
     */
    public boolean m_6084_() { return true; }
    public boolean m_20067_() { return silent; }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public RandomSource m_217043_() { return random; }
}
