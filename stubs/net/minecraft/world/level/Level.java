// Stand-in for Minecraft's Level: its entities, ticked together, and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final List<SoundEvents> sounds = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public void tick() { List.copyOf(entities).forEach(Entity::tick); }

    public boolean m_5776_() { return clientSide; }

    /**
     * Always returns true and posts the join event even for an entity already here; Minecraft
     * refuses a UUID it already holds and a canceled join.
     */
    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        if (!entities.contains(entity)) entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return true;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public void m_6263_(Player p, double x, double y, double z, SoundEvents sound, SoundSource s, float v, float pitch) {
        sounds.add(sound);
    }
}
