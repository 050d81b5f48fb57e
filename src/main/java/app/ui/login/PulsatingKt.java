package app.ui.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import y0.i_2;

/**
 * Wraps content in a Box whose scale swings endlessly between 1 and maxScale.
 */
public abstract class PulsatingKt {
    public static final void Pulsating(float maxScale, Function2<? super Composer, ? super Integer, Unit> content, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = $composer.startRestartGroup(1649922523);
        // Bit 1 of $default means maxScale was omitted; its slot is then marked static (6) and
        // never compared.
        int scaleDefaulted = $default & 1;
        int realChanged = $changed;
        if (scaleDefaulted != 0) {
            realChanged |= 6;
        } else if (($changed & 14) == 0) {
            realChanged |= $composer2.changed(maxScale) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            realChanged |= 48;
        } else if (($changed & 112) == 0) {
            realChanged |= $composer2.changedInstance(content) ? 32 : 16;
        }
        // 91 covers both parameter slots plus the force bit; 18 means both are unchanged and
        // nothing forces a rerun.
        if ((realChanged & 91) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (scaleDefaulted != 0) {
                // The default is applied only after the skip check, so a skipped call never needs
                // it.
                maxScale = 1.2f;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1649922523, realChanged, -1, "com.garvetro.hayvansin.ui.login.Pulsating (Pulsating.kt:18)");
            }
            InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition(null, $composer2, 0, 1);
            // Each leg of the cycle takes 500 ms, and Reverse makes it go 1 to maxScale and back,
            // one full pulse per second; maxScale below 1 shrinks instead.
            State<Float> animateFloat = InfiniteTransitionKt.animateFloat(transition, 1.0f, maxScale, AnimationSpecKt.d(AnimationSpecKt.tween$default(500, 0, null, 6, null), RepeatMode.Reverse, 0L, 4, null), (String) null, $composer2, InfiniteTransition.$stable | 48 | ((realChanged << 6) & 896) | (InfiniteRepeatableSpec.$stable << 9), 8);
            // The scale is read here during composition, so every animation frame recomposes this
            // function.
            Modifier pulsatingModifier = i_2.a(Modifier.Companion, Pulsating$lambda$0(animateFloat));
            // Box layout node expanded in place around the content
            $composer2.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.g(), false, $composer2, 0);
            $composer2.startReplaceableGroup(-1323940314);
            int compositeKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv = companion.getConstructor();
            Function3 modifierMaterializerOf = LayoutKt.modifierMaterializerOf(pulsatingModifier);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // A new node is created only on first insertion; later passes reuse the existing one.
            if ($composer2.getInserting()) {
                $composer2.createNode(factory$iv);
            } else {
                $composer2.useNode();
            }
            Composer $this$Pulsating_u24lambda_u242 = Updater.a($composer2);
            Updater.c($this$Pulsating_u24lambda_u242, measurePolicy, companion.getSetMeasurePolicy());
            Updater.c($this$Pulsating_u24lambda_u242, localMap$iv, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash$iv = companion.getSetCompositeKeyHash();
            // The key hash is written again only when it differs from the remembered one, avoiding
            // redundant node updates.
            if ($this$Pulsating_u24lambda_u242.getInserting() || !Intrinsics.areEqual($this$Pulsating_u24lambda_u242.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
                $this$Pulsating_u24lambda_u242.updateRememberedValue(Integer.valueOf(compositeKeyHash$iv));
                $this$Pulsating_u24lambda_u242.apply(Integer.valueOf(compositeKeyHash$iv), setCompositeKeyHash$iv);
            }
            modifierMaterializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Shifting right by 3 moves the content slot to bit 0 for the content call.
            content.invoke($composer2, Integer.valueOf((realChanged >> 3) & 14));
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved maxScale is captured for the restart, but $default is passed back too,
            // so a defaulted scale is set to 1.2 again on restart.
            final float scale = maxScale;
            final class Restart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer $composer3, int $force) {
                    PulsatingKt.Pulsating(scale, content, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new Restart());
        }
    }

    private static final float Pulsating$lambda$0(State<Float> state) {
        return state.getValue().floatValue();
    }
}
