// Example, part of the Minecraft and Forge stand-in: loads the mod as Forge would, ticks one scene and prints the results.
package example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public final class ForgeExample {
    /** Constructs the @Mod of the modId in META-INF/mods.toml and registers its @Mod.EventBusSubscriber. */
    public static Object loadMod() throws Exception {
        Path toml = Path.of(ForgeExample.class.getResource("/META-INF/mods.toml").toURI()), root = toml.getParent().getParent();
        // Reads one modId, the last in the file because the leading .* is greedy, and keeps the
        // whole text when nothing matches; Forge loads every [[mods]] entry.
        String modId = Files.readString(toml).replaceAll("(?s).*modId\\s*=\\s*\"([^\"]*)\".*", "$1");
        Object mod = null;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (!name.endsWith(".class")) continue;
                // Loads and initializes every class under the root to read its annotations; Forge
                // reads them from a bytecode scan instead.
                Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'));
                Mod modAnnotation = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (modAnnotation != null && modAnnotation.value().equals(modId)) mod = type.getConstructor().newInstance();
                else if (subscriber != null && subscriber.modid().equals(modId)) MinecraftForge.EVENT_BUS.register(type);
                else if (modAnnotation != null || subscriber != null) System.out.println(type + " is not for " + modId + ": not loaded");
            }
        }
        return mod;
    }

    public static void main(String[] args) throws Exception {
        if (loadMod() == null) return;
        Level level = new Level(false);
        Raider raider = spawn(level, new Raider(), 0);
        raider.setHealth(10.0F);
        Creeper creeper = spawn(level, new Creeper(), 3);
        Monster monster = spawn(level, new Monster(), 8);
        monster.setMobType(MobType.f_21641_);
        Witch witch = spawn(level, new Witch(), -9);
        for (int i = 0; i < 40; i++) level.tick();
        for (Mob mob : new Mob[] {raider, creeper, monster, witch}) System.out.println(mob + " targets " + mob.m_5448_());
        ThrownPotion buff = level.m_45976_(ThrownPotion.class, witch.m_20191_().m_82400_(9.0D)).get(0);
        System.out.println("Witch threw " + buff.getItem().potion + " tagged " + buff.m_19880_() + ", sounds " + level.sounds);
        System.out.printf("Witch stopped %.2f blocks from the raider%n", witch.m_20270_(raider));
        witch.setTarget(monster);
        ThrownPotion own = new ThrownPotion(level, witch);
        own.m_37446_(new ItemStack(Items.f_42736_));
        level.m_7967_(own);
        level.tick();
        System.out.println("Own potion became " + own.getItem().potion + " tagged " + own.m_19880_());
        System.out.println("Raider arrows dealt " + shoot(raider, monster) + " and " + shoot(raider, monster));
        System.out.println("Monster arrows dealt " + shoot(monster, raider) + " and " + shoot(monster, raider));
    }

    private static <T extends Entity> T spawn(Level level, T entity, double x) {
        entity.setPos(x, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    private static float shoot(Entity owner, Monster target) { return target.hurt(new DamageSource(new AbstractArrow(owner)), 4); }
}
