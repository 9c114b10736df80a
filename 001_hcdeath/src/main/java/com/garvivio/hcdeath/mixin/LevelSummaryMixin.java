/*
 * Changes the world list's info text so that hardcore worlds with a dead player show in gray.
 * After getInfo returns, it checks the hardcore flag and asks HardcoreDeathChecker using the level
 * id as the save folder name. If a player is dead, it swaps the returned text for a recolored
 * copy.
 */
package com.garvivio.hcdeath.mixin;

import com.garvivio.hcdeath.HardcoreDeathChecker;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.level.storage.LevelSummary;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelSummary.class)
public abstract class LevelSummaryMixin {
	private static final TextColor GRAY = TextColor.fromRgb(8421504);

	@Shadow
	public abstract boolean isHardcore();

	@Shadow
	public abstract String getLevelId();

	/**
	 * Injecting at RETURN lets the original method build its text first, and that text is then
	 * replaced through the callback.
	 */
	@Inject(method = "getInfo", at = @At("RETURN"), cancellable = true)
	private void hcdeath$grayOutIfDead(CallbackInfoReturnable<Component> cir) {
		// Checking the flag first skips the file reads for normal worlds.
		if (!isHardcore()) {
			return;
		}
		String folderName = getLevelId();
		if (!HardcoreDeathChecker.isDeadInHardcore(folderName)) {
			return;
		}
		Component original = cir.getReturnValue();
		cir.setReturnValue(hcdeath$grayify(original));
	}

	// Rebuilds the component tree, replacing every explicit color with gray
	private static MutableComponent hcdeath$grayify(Component component) {
		MutableComponent copy = MutableComponent.create(component.getContents());
		Style style = component.getStyle();
		// Only parts that already set a color are recolored, while uncolored parts keep inheriting
		// from their parent; other style settings stay as they were.
		if (style.getColor() != null) {
			style = style.withColor(GRAY);
		}
		copy.setStyle(style);
		// Siblings are rebuilt recursively, so colors nested at any depth are grayed too.
		for (Component sibling : component.getSiblings()) {
			copy.append(hcdeath$grayify(sibling));
		}
		return copy;
	}
}
