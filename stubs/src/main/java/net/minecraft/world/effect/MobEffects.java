// Stand-in for Minecraft 1.20.1: the status effects the mods give.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19608_ = new MobEffect();
}
