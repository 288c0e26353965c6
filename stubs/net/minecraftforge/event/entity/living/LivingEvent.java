// Stand-in for Forge's LivingEvent and its LivingTickEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingEvent {
    public record LivingTickEvent(LivingEntity getEntity) {}
}
