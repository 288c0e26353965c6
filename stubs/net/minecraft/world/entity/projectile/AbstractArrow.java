// Stand-in for Minecraft's AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;

public class AbstractArrow extends Entity {
    /**
     * Owner never changes, unlike Minecraft.
     */
    private final Entity owner;

    public AbstractArrow(Entity owner) { this.owner = owner; }

    public Entity m_19749_() { return owner; }
}
