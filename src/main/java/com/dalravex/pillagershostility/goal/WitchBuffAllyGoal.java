/*
 * Makes a witch throw a potion at a random nearby raider or witch, then wait before picking again.
 * m_8036_ counts the cooldown down and, once it reaches zero, picks an ally within 10 blocks.
 * m_8056_ restarts the cooldown at 60. m_8037_ turns toward the ally and throws once the m_142582_
 * check passes, then clears the ally, so m_8045_ returns false and each run ends after a single
 * throw.
 */
package com.dalravex.pillagershostility.goal;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

/**
 * Goal para que las brujas lancen pociones beneficiosas a sus aliados
 */
public class WitchBuffAllyGoal extends Goal {
    private final Witch witch;
    private LivingEntity targetAlly;
    /**
     * Only m_8036_ counts this down, one step per call that returns false; after m_8056_ sets 60,
     * the next 60 checks fail and the 61st searches again.
     */
    private int cooldown = 0;

    public WitchBuffAllyGoal(Witch witch) {
        this.witch = witch;
        // Claiming both MOVE and LOOK keeps this goal from running alongside other goals that hold
        // either flag.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (cooldown > 0) {
            cooldown--;
            return false;
        }

        // Buscar aliados cercanos (raiders u otras brujas)
        List<LivingEntity> allies = witch.m_9236_().m_6443_(
            LivingEntity.class,
            witch.m_20191_().m_82400_(10.0D),
            entity -> (entity instanceof Raider || entity instanceof Witch) && 
                     entity != witch &&
                     entity.m_6084_()
        );

        // Must come before the random index, which needs a list size of at least one; the cooldown
        // stays at zero, so the search repeats on each later check.
        if (allies.isEmpty()) return false;

        // Selecciona un aliado aleatorio
        targetAlly = allies.get(witch.m_217043_().m_188503_(allies.size()));
        return true;
    }

    @Override
    public boolean m_8045_() {
        return targetAlly != null && targetAlly.m_6084_();
    }

    @Override
    public void m_8056_() {
        cooldown = 60; // Espera entre lanzamientos de pociones
    }

    @Override
    public void m_8037_() {
        if (targetAlly == null) return;

        witch.m_21563_().m_24960_(targetAlly, 30.0F, 30.0F);

        // Clearing the ally right after the throw ends the goal through m_8045_, so the 60
        // cooldown from m_8056_ applies before the next ally is chosen.
        if (witch.m_142582_(targetAlly)) {
            throwBuffPotion(targetAlly);
            targetAlly = null;
        }
    }

    private void throwBuffPotion(LivingEntity ally) {
        ItemStack potionStack = new ItemStack(Items.f_42736_);

        // Decide qué poción lanzar basado en la condición del aliado
        if (ally.m_21223_() < ally.m_21233_()) {
            // Aliado herido
            PotionUtils.m_43549_(potionStack, Potions.f_43587_);
        } else if (!ally.m_21023_(MobEffects.f_19600_)) {
            // Aliado sin el efecto de fuerza
            PotionUtils.m_43549_(potionStack, Potions.f_43590_);
        } else {
            // En cualquier otro caso
            PotionUtils.m_43549_(potionStack, Potions.f_43612_);
        }

        // Lanza la poción
        ThrownPotion buffPotion = new ThrownPotion(witch.m_9236_(), witch);
        buffPotion.m_37446_(potionStack);
        buffPotion.m_146926_(buffPotion.m_146909_() + 20.0F);
        // The horizontal offsets and the vertical gap to a point 1.1 below the ally's eye offset
        // give the throw direction.
        double dx = ally.m_20185_() - witch.m_20185_();
        double dy = ally.m_20186_() + ally.m_20192_() - 1.1D - buffPotion.m_20186_();
        double dz = ally.m_20189_() - witch.m_20189_();
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);
        // Lift grows with horizontal distance: an ally 10 blocks away on level ground gets 10 *
        // 0.2 = 2.0 added to dy to arc the potion.
        buffPotion.m_6686_(dx, dy + horizontalDist * 0.2D, dz, 0.75F, 8.0F);

        // Sound pitch is 0.8 plus 0.4 times a random float, so a draw of 0.5 gives 1.0.
        if (!witch.m_20067_()) {
            witch.m_9236_().m_6263_(
                null,
                witch.m_20185_(),
                witch.m_20186_(),
                witch.m_20189_(),
                SoundEvents.f_12553_,
                witch.m_5720_(),
                1.0F,
                0.8F + witch.m_217043_().m_188501_() * 0.4F
            );
        }

        // Marca que esta poción es para buffeo
        buffPotion.m_20049_("ally_buff");
        // The "ally_buff" tag set just above must be in place before spawning: HostilityHandler's
        // tick handler skips potions with it, so the buff is not swapped for a potion based on the
        // witch's target.
        witch.m_9236_().m_7967_(buffPotion);
    }
}
