/*
 * Makes an idle witch walk toward the nearest other raider within 15 blocks. It starts only when
 * that raider is farther than startDistance and keeps going until within stopDistance or the witch
 * gains an m_5448_ target. With HostilityHandler's 4 and 2, a raider 5 blocks away starts it (25 >
 * 16) and the witch stops once within 2.
 */
package com.dalravex.pillagershostility.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.raid.Raider;

/**
 * Goal para que las brujas sigan a los raiders cercanos de cerca si no están en combate activo
 */
public class WitchFollowRaiderGoal extends Goal {
    private final Witch witch;
    private LivingEntity targetRaider;
    private final double speedModifier;
    private final float stopDistance;
    private final float startDistance;

    /**
     * startDistance comes before stopDistance here; HostilityHandler passes 4.0F then 2.0F.
     */
    public WitchFollowRaiderGoal(Witch witch, double speedModifier, float startDistance, float stopDistance) {
        this.witch = witch;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        // Only MOVE is claimed, so goals using LOOK can still run during the walk.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Solo sigue a raiders si no tiene un objetivo propio
        if (witch.m_5448_() != null) return false;

        // Busca raiders cercanos (la propia bruja también es un Raider)
        List<LivingEntity> raiders = witch.m_9236_().m_6443_(
            LivingEntity.class,
            witch.m_20191_().m_82400_(15.0D),
            entity -> (entity instanceof Raider) && entity != witch && entity.m_6084_()
        );

        if (raiders.isEmpty()) return false;

        // Sigue al raider más cercano
        Optional<LivingEntity> closestRaider = raiders.stream()
            .min((a, b) -> Double.compare(a.m_20280_(witch), b.m_20280_(witch)));

        if (closestRaider.isPresent()) {
            targetRaider = closestRaider.get();
            // Squared distances are compared against squared thresholds, which avoids a square
            // root.
            return witch.m_20280_(targetRaider) > startDistance * startDistance;
        }

        return false;
    }

    @Override
    public boolean m_8045_() {
        if (targetRaider == null || !targetRaider.m_6084_()) return false;
        if (witch.m_5448_() != null) return false;
        return witch.m_20280_(targetRaider) > stopDistance * stopDistance;
    }

    @Override
    public void m_8056_() {
        witch.m_21573_().m_5624_(targetRaider, speedModifier);
    }

    @Override
    public void m_8037_() {
        // Re-issues the path on about one m_8037_ call in ten, so a moving raider is tracked
        // without a new path on every call.
        if (witch.m_217043_().m_188503_(10) == 0) {
            witch.m_21573_().m_5624_(targetRaider, speedModifier);
        }
    }

    @Override
    public void m_8041_() {
        // Dropping the raider and calling m_26573_ lets the next m_8036_ pick a fresh nearest
        // raider.
        targetRaider = null;
        witch.m_21573_().m_26573_();
    }
}
