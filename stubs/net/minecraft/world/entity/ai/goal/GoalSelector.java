// Stand-in for Minecraft's GoalSelector: a tick stops, starts by priority, and ticks its goals.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();

    public List<Goal> goals() { return goals; }

    public void m_25352_(int priority, Goal goal) {
        goal.priority = priority;
        goals.add(goal);
        goals.sort(Comparator.comparingInt(g -> g.priority));
    }

    public void tick() {
        // Unlike Minecraft, no running goal here is ever preempted by another's start.
        for (Goal g : goals) if (g.running && !g.m_8045_()) { g.running = false; g.m_8041_(); }
        for (Goal g : goals) if (!g.running && g.m_8036_()) { g.running = true; g.m_8056_(); }
        for (Goal g : goals) if (g.running) g.m_8037_();
    }
}
