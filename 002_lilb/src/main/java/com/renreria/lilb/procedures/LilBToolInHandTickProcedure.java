/*
 * Returns at once for a null entity. Otherwise it calls m_20095_, gives a living entity a 60-tick
 * effect where m_5776_ is false, and zeroes f_19789_.
 */
package com.renreria.lilb.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class LilBToolInHandTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_20095_();
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 60, 1, false, false));
		entity.f_19789_ = 0;
	}
}
