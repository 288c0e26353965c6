// Stand-in for Minecraft's PathNavigation: walks the mob straight at an entity, 0.3 blocks a tick times the speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
    private final Mob mob;
    private Entity goal;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean m_5624_(Entity entity, double speed) { goal = entity; this.speed = speed; return true; }
    public void m_26573_() { goal = null; }

    public void tick() {
        double f = goal == null ? 0 : Math.min(0.3 * speed / mob.m_20270_(goal), 1.0);
        if (f > 0) mob.setPos(mob.m_20185_() + (goal.m_20185_() - mob.m_20185_()) * f,
            mob.m_20186_() + (goal.m_20186_() - mob.m_20186_()) * f, mob.m_20189_() + (goal.m_20189_() - mob.m_20189_()) * f);
    }
}
