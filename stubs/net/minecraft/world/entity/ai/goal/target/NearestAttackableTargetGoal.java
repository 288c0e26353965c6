// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest T in 16 blocks that the predicate accepts.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> type;
    private final Predicate<LivingEntity> predicate;
    private T target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { this(mob, type, 10, mustSee, false, e -> true); }

    /**
     * Interval, sight and reach are ignored here; Minecraft searches at random about once per
     * interval ticks and can require sight.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean see, boolean reach, Predicate<LivingEntity> predicate) {
        this.mob = mob;
        this.type = type;
        this.predicate = predicate;
    }

    @Override
    public boolean m_8036_() {
        target = mob.m_9236_().m_6443_(type, mob.m_20191_().m_82400_(16.0D), e -> e != mob && e.m_6084_() && predicate.test(e))
            .stream().min(Comparator.comparingDouble(e -> e.m_20280_(mob))).orElse(null);
        return target != null;
    }

    @Override
    public void m_8056_() { mob.setTarget(target); }
}
