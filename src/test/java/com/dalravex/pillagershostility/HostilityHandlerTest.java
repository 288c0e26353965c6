/*
 * Checks the pillagershostility mod in a small simulated world. loadMod runs once, and its
 * event-bus registration is static, so it serves every test. Each test spawns entities along the x
 * axis, ticks the level and asserts targets, thrown potions, sounds or arrow damage. Every helper
 * works on the level field, so assigning a new Level mid-test starts an empty scene.
 */
package com.dalravex.pillagershostility;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.ForgeExample;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

class HostilityHandlerTest {
    private static Object mod;
    private Level level = new Level(false);

    @BeforeAll
    static void load() throws Exception { mod = ForgeExample.loadMod(); }

    @Test
    void modLoadsAndTagsJoiningMobs() {
        assertInstanceOf(PillagersHostilityMod.class, mod);
        // Even a Creeper, which gets no target goal, must carry the patched tag after joining.
        assertTrue(spawn(new Creeper(), 0).m_19880_().contains("pillagershostility:patched"));
    }

    @Test
    void raiderTargetsNearestMonsterNotCreeper() {
        Raider raider = spawn(new Raider(), 0);
        spawn(new Creeper(), 2);
        Monster monster = spawn(new Monster(), 5);
        spawn(new Monster(), 9);
        // The Creeper at 2 is nearest but must be skipped, and the Monster at 5 beats the one at
        // 9. One tick is enough because GoalSelector starts a usable goal, and so sets the target,
        // within the same tick.
        tick(1);
        assertSame(monster, raider.m_5448_());
    }

    @Test
    void monsterTargetsRaider() {
        Monster monster = spawn(new Monster(), 0);
        Raider raider = spawn(new Raider(), 6);
        tick(1);
        assertSame(raider, monster.m_5448_());
    }

    @Test
    void witchThrowsRaisedTaggedBuffAtHurtAlly() {
        assertEquals(Potions.f_43587_, buffFor(ally -> ally.setHealth(10)));
        ThrownPotion potion = potions().get(0);
        double[] aim = potion.motion();
        assertEquals(Set.of("ally_buff"), potion.m_19880_());
        // The ally is 5 blocks along x, so the expected y:x ratio of the stored aim is 0.2 + 0.5/5
        // = 0.3.
        assertEquals(0.2 + 0.5 / 5, aim[1] / aim[0], 1e-6);
        assertEquals(List.of(SoundEvents.f_12553_), level.sounds);
    }

    @Test
    void witchFollowsRaiderUntilWithinTwoOrGivenTarget() {
        Witch witch = spawn(new Witch(), 0);
        Raider raider = spawn(new Raider(), 9);
        tick(40);
        // From 9 apart, 40 ticks of PathNavigation, each step 0.3 times the speed and capped at
        // the gap, must end 1.7 to 2.0 blocks away.
        assertEquals(1.85, witch.m_20270_(raider), 0.15);
        raider.setPos(12, 0, 0);
        tick(2);
        witch.setTarget(raider);
        double x = witch.m_20185_();
        // The witch must hold still once it has a target, so navigation must be cleared, since
        // PathNavigation keeps walking toward its last goal until m_26573_.
        tick(2);
        assertEquals(x, witch.m_20185_());
    }

    @Test
    void witchOwnPotionSwappedByTargetType() {
        ThrownPotion potion = thrown(witchAiming(MobType.f_21641_, 6));
        tick(1);
        assertEquals(Potions.f_43581_, potion.getItem().potion);
        assertEquals(Set.of("potion_changed"), potion.m_19880_());
    }

    @Test
    void raiderArrowsAllDealDamage() {
        Raider raider = spawn(new Raider(), 0);
        Monster monster = spawn(new Monster(), 5);
        assertEquals(4, shoot(raider, monster));
        // hurt posts LivingAttackEvent before checking the 10 ticks of immunity it sets, so a
        // second full 4 means a handler cleared that immunity for the raider's arrow.
        assertEquals(4, shoot(raider, monster));
    }

    @Test
    void clientSideChangesNothing() {
        level = new Level(true);
        Witch witch = witchAiming(MobType.f_21641_, 6);
        ThrownPotion potion = thrown(witch);
        tick(1);
        assertTrue(witch.m_19880_().isEmpty() && witch.f_21345_.goals().isEmpty());
        assertNull(potion.getItem().potion);
        witch.m_5448_().f_19802_ = 5;
        // Witch extends Raider, so this is a raider arrow, yet with immunity 5 it must deal 0 on
        // the client.
        assertEquals(0, shoot(witch, witch.m_5448_()));
    }

    @Test
    void goalsOnceAndNeverAgainstExcludedMobs() {
        Raider raider = spawn(new Raider(), 0);
        // A second join posts the event again without duplicating the entity, and still only one
        // target goal may exist.
        level.m_7967_(raider);
        assertEquals(1, raider.f_21346_.goals().size());
        assertTrue(spawn(new Creeper(), 2).f_21346_.goals().isEmpty() && spawn(new EnderMan(), 3).f_21346_.goals().isEmpty());
        spawn(new Raider(), 4);
        spawn(new Witch(), 5);
        tick(1);
        // Neither the Raider at 4 nor the Witch at 5, which is also a Raider, may become its
        // target.
        assertNull(raider.m_5448_());
    }

    @Test
    void buffChoiceRangeAndWait() {
        assertEquals(Potions.f_43590_, buffFor(ally -> {}));
        assertEquals(Potions.f_43612_, buffFor(ally -> ally.addEffect(MobEffects.f_19600_)));
        level = new Level(false);
        spawn(new Witch(), 0).setSilent(true);
        Raider raider = spawn(new Raider(), 11);
        tick(1);
        assertTrue(potions().isEmpty());
        raider.setPos(5, 0, 0);
        // Thrown potions stay in the level, so counts add up: exactly one after 61 ticks at 5
        // blocks, and a second on the 62nd.
        tick(61);
        assertEquals(1, potions().size());
        tick(1);
        assertEquals(2, potions().size());
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void followNeverStartsWithinFourOrWithTarget() {
        Witch near = spawn(new Witch(), 0);
        spawn(new Raider(), 3);
        Witch aiming = spawn(new Witch(), 30);
        aiming.setTarget(spawn(new Raider(), 38));
        tick(3);
        // The witch 3 blocks from a raider stays at 0, and the witch already targeting a raider
        // stays at 30.
        assertEquals(0, near.m_20185_());
        assertEquals(30, aiming.m_20185_());
    }

    @Test
    void potionSwapRules() {
        Witch witch = witchAiming(MobType.f_21641_, 3);
        ThrownPotion near = thrown(witch), foreign = thrown(spawn(new Witch(), 1)), buff = thrown(witch);
        buff.m_20049_("ally_buff");
        tick(1);
        witch.m_5448_().setPos(6, 0, 0);
        tick(1);
        // f_43615_ reflects the target at 3. Another test expects f_43581_ at 6, so moving the
        // target must not swap the potion again.
        assertEquals(Potions.f_43615_, near.getItem().potion);
        assertNull(foreign.getItem().potion);
        assertNull(buff.getItem().potion);
        level = new Level(false);
        ThrownPotion arthropod = thrown(witchAiming(MobType.f_21642_, 6)), other = thrown(witchAiming(MobType.DEFAULT, 9));
        tick(1);
        // A target of type f_21642_ yields f_43583_, while a DEFAULT target leaves the potion null
        // and untagged.
        assertEquals(Potions.f_43583_, arthropod.getItem().potion);
        assertNull(other.getItem().potion);
        assertTrue(other.m_19880_().isEmpty());
    }

    @Test
    void nonRaiderArrowKeepsImmunity() {
        Monster monster = spawn(new Monster(), 0);
        Raider raider = spawn(new Raider(), 5);
        assertEquals(4, shoot(monster, raider));
        // With a non-raider owner, the immunity from the first hit stands, so the second hit deals
        // 0.
        assertEquals(0, shoot(monster, raider));
    }

    private <T extends Entity> T spawn(T entity, double x) {
        entity.setPos(x, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    private List<ThrownPotion> potions() { return level.m_45976_(ThrownPotion.class, new AABB(-50, -50, -50, 50, 50, 50)); }

    /**
     * Builds a fresh level with a witch at 0 and an ally raider at 5, applies allyState after the
     * join, ticks once and returns the first thrown potion's type.
     */
    private Potions buffFor(Consumer<Raider> allyState) {
        level = new Level(false);
        spawn(new Witch(), 0);
        allyState.accept(spawn(new Raider(), 5));
        tick(1);
        return potions().get(0).getItem().potion;
    }

    private Witch witchAiming(MobType type, double distance) {
        Witch witch = spawn(new Witch(), 0);
        witch.setTarget(spawn(new Monster(), distance));
        witch.m_5448_().setMobType(type);
        return witch;
    }

    private ThrownPotion thrown(LivingEntity thrower) {
        ThrownPotion potion = new ThrownPotion(level, thrower);
        potion.m_37446_(new ItemStack(Items.f_42736_));
        level.m_7967_(potion);
        return potion;
    }

    private float shoot(Entity owner, LivingEntity target) { return target.hurt(new DamageSource(new AbstractArrow(owner)), 4); }
}
