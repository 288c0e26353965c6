/*
 * Entry class of the mod; its ID string also keys HostilityHandler's event subscription.
 */
package com.dalravex.pillagershostility;

import net.minecraftforge.fml.common.Mod;

@Mod(PillagersHostilityMod.MOD_ID)
public class PillagersHostilityMod {
    public static final String MOD_ID = "illagershostility";
}
