// Stand-in for Minecraft's LivingEntity: health, effects and a mob type; ticks and hurts post Forge's events.
package net.minecraft.world.entity;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    private final Set<MobEffects> effects = EnumSet.noneOf(MobEffects.class);
    private MobType mobType = MobType.DEFAULT;
    private float health = 20.0F;

    public void setHealth(float health) { this.health = health; }
    public void setMobType(MobType mobType) { this.mobType = mobType; }
    public void addEffect(MobEffects effect) { effects.add(effect); }

    public float hurt(DamageSource source, float amount) {
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source));
        // Any immunity left blocks the hit, and a hit sets 10; Minecraft sets 20, and past 10 lets
        // a bigger hit deal the excess.
        if (f_19802_ > 0) return 0.0F;
        health -= amount;
        f_19802_ = 10;
        return amount;
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        if (f_19802_ > 0) f_19802_--;
    }

    public float m_21223_() { return health; }
    public float m_21233_() { return 20.0F; }
    public boolean m_21023_(MobEffects effect) { return effects.contains(effect); }
    public MobType m_6336_() { return mobType; }
    public boolean m_142582_(Entity other) { return true; }
}
