package com.dalravex.pillagershostility;

import com.dalravex.pillagershostility.goal.WitchBuffAllyGoal;
import com.dalravex.pillagershostility.goal.WitchFollowRaiderGoal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handler principal de hostilidad de pillagers
 */
@Mod.EventBusSubscriber(modid = PillagersHostilityMod.MOD_ID)
public class HostilityHandler {

    /**
     * Modifica el comportamiento de las entidades cuando se unen al mundo
     */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Nothing is tagged or patched when the level's m_5776_() is true.
        if (event.getLevel().m_5776_()) return;

        Entity entity = event.getEntity();
        
        // Solo procesamos Mobs (entidades con objetivos AI)
        if (!(entity instanceof Mob mob)) return;

        // Marker para evitar re-procesar entidades
        if (mob.m_19880_().contains("pillagershostility:patched")) return;
        // The tag goes on every Mob, whether or not a branch below matches, so a mob that joins
        // again is skipped instead of getting a second copy of the goals.
        mob.m_20049_("pillagershostility:patched");

        // Los Raiders atacan monstruos (las brujas también son Raiders y se tratan aparte)
        if (entity instanceof Raider && !(entity instanceof Witch)) {
            // Witches are Raiders too, so they must be excluded here to reach their own branch.
            // The predicate keeps raiders off endermen, creepers and each other.
            mob.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(
                mob, 
                Monster.class, 
                5, 
                true, 
                false, 
                HostilityHandler::isValidMonsterTarget
            ));
        } 
        // Las brujas apoyan y suministran pociones
        else if (entity instanceof Witch witch) {
            // Priority 1 runs ahead of the follow goal at 2, so buffing wins when both want MOVE.
            witch.f_21345_.m_25352_(1, new WitchBuffAllyGoal(witch));
            // Arguments are speed, start and stop distance: following starts beyond 4 blocks and
            // goes on until within 2.
            witch.f_21345_.m_25352_(2, new WitchFollowRaiderGoal(witch, 1.0D, 4.0F, 2.0F));
        }
        // Los monstruos atacan raiders
        else if (entity instanceof Monster && isValidMonsterTarget(mob)) {
            // Here the check is applied to the monster itself, so endermen and creepers never gain
            // a goal against raiders.
            mob.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(
                mob, 
                Raider.class, 
                true
            ));
        }
    }

    /**
     * Modifica el comportamiento de las brujas para usar pociones correctas
     */
    @SubscribeEvent
    public static void onPotionUpdate(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Witch witch)) return;
        if (witch.m_9236_().m_5776_()) return;

        LivingEntity target = witch.m_5448_();
        if (target == null) return;

        // Obtener pociones cercanas
        witch.m_9236_().m_45976_(ThrownPotion.class, witch.m_20191_().m_82400_(3.0D))
            .forEach(potion -> {
                // Only this witch's own throws are touched. The two tags make each potion swap at
                // most once and leave buff potions from WitchBuffAllyGoal alone.
                if (potion.m_19749_() == witch && !potion.m_19880_().contains("potion_changed") 
                    && !potion.m_19880_().contains("ally_buff")) {
                    
                    ItemStack newPotion = null;
                    double dist = witch.m_20270_(target);

                    // Sustituir la poción según el tipo de criatura del objetivo
                    if (target.m_6336_() == MobType.f_21641_) {
                        // A corta distancia se usa una poción distinta
                        newPotion = new ItemStack(Items.f_42736_);
                        // Under 4 blocks to the target the first potion is used; at 4 or more, the
                        // second.
                        if (dist < 4.0D) {
                            PotionUtils.m_43549_(newPotion, Potions.f_43615_);
                        } else {
                            PotionUtils.m_43549_(newPotion, Potions.f_43581_);
                        }
                    } else if (target.m_6336_() == MobType.f_21642_) {
                        newPotion = new ItemStack(Items.f_42736_);
                        PotionUtils.m_43549_(newPotion, Potions.f_43583_);
                    }

                    // Targets of any other MobType leave the potion untouched and untagged, so it
                    // is checked again on later ticks while within 3 blocks.
                    if (newPotion != null) {
                        potion.m_37446_(newPotion);
                        potion.m_20049_("potion_changed");
                    }
                }
            });
    }

    /**
     * Permite que las flechas disparadas por raiders golpeen de forma consecutiva
     * reseteando la invulnerabilidad del objetivo
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        
        // Verificar si la causa del daño es una flecha
        if (event.getSource().m_7640_() instanceof AbstractArrow arrow) {
            // Si la flecha fue disparada por un Raider, NO bloqueamos el daño:
            // solo reseteamos la invulnerabilidad para permitir golpes consecutivos.
                if (arrow.m_19749_() instanceof Raider) {
                    // Resetear la invulnerabilidad para permitir que la siguiente flecha hiera
                    // Applies to any living target hit by a raider's arrow, players included, and
                    // runs before the damage itself is handled.
                    event.getEntity().f_19802_ = 0;
                    // No cancelamos el evento - dejamos que el daño se procese normalmente
                }
        }
    }

    /**
     * Verifica si un objetivo es válido para que los raiders lo ataquen
     */
    private static boolean isValidMonsterTarget(LivingEntity target) {
        // No atacar endermans, creepers, raiders ni brujas
        return !(target instanceof EnderMan) &&
               !(target instanceof Creeper) &&
               !(target instanceof Raider) &&
               !(target instanceof Witch);
    }
}
