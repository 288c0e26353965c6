// Stand-in for Minecraft's Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag { MOVE, LOOK }

    int priority;
    boolean running;

    // Goals run side by side here, so flags are not kept.
    public void m_7021_(EnumSet<Flag> flags) {}

    public abstract boolean m_8036_();
    public boolean m_8045_() { return m_8036_(); }
    public void m_8056_() {}
    public void m_8037_() {}
    public void m_8041_() {}
}
