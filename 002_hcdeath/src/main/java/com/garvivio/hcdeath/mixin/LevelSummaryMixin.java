/*
 * Runs after getDetails on class_34 returns and, for dead worlds, replaces the returned text with
 * a grayed copy. The shadowed method_257 must return true and HardcoreDeathChecker must report the
 * folder from method_248 as dead. hcdeath$grayify rebuilds the text tree recursively, copying each
 * node's content and style. It swaps the style for one using class_124.field_1080 only where
 * method_10973 is non-null, and appends grayed copies of the siblings in their original order.
 */
package com.garvivio.hcdeath.mixin;

import com.garvivio.hcdeath.HardcoreDeathChecker;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_34;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_34.class)
public abstract class LevelSummaryMixin {
    @Shadow public abstract boolean method_257();
    @Shadow public abstract String method_248();

    @Inject(method = "getDetails", at = @At("RETURN"), cancellable = true)
    private void hcdeath$grayOutIfDead(CallbackInfoReturnable<class_2561> cir) {
        // Returning early here keeps other entries from ever touching the checker or its cache.
        if (!method_257()) return;

        String folderName = method_248();
        if (!HardcoreDeathChecker.isDeadInHardcore(folderName)) return;

        class_2561 original = cir.getReturnValue();
        cir.setReturnValue(hcdeath$grayify(original));
    }

    private static class_5250 hcdeath$grayify(class_2561 text) {
        class_5250 copy = class_5250.method_43477(text.method_10851());
        class_2583 style = text.method_10866();
        // 他の装飾は保持しつつ、色が指定されている部分だけ灰色にする
        if (style.method_10973() != null) {
            style = style.method_10977(class_124.field_1080);
        }
        copy.method_10862(style);
        // Recursion builds a new node for every sibling, so nested parts are processed the same
        // way as the root.
        for (class_2561 sibling : text.method_10855()) {
            copy.method_10852(hcdeath$grayify(sibling));
        }
        return copy;
    }
}
