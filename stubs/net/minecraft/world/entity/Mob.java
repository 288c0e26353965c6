// Stand-in for Minecraft's Mob: a target, and goals and navigation run on each tick.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    public void setTarget(LivingEntity target) { this.target = target; }

    @Override
    public void tick() {
        super.tick();
        // AI runs here on both sides; Minecraft runs mob AI only server-side.
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
    }

    public LivingEntity m_5448_() { return target; }
    public LookControl m_21563_() { return lookControl; }
    public PathNavigation m_21573_() { return navigation; }
}
