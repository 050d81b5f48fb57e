/*
 * Wraps caller content in a single layout node whose modifier is driven by an endlessly repeating
 * animation: a float runs from 1.0 to maxScale (1.2 when omitted) and back, taking 500 ms each
 * way. Pulsating resolves defaults and change flags, then reads the animated value during
 * composition. It builds the node by hand with the policy from rememberBoxMeasurePolicy and calls
 * content inside it. A Restart lambda lets the runtime rerun it with the same arguments.
 */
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

public abstract class PulsatingKt {
    public static final void Pulsating(float maxScale, Function2<? super Composer, ? super Integer, Unit> content, Composer parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer = parentComposer.startRestartGroup(1649922523);
        // Bit 1 of defaults means maxScale was omitted; its slot is then marked static (6) and
        // never compared.
        int scaleDefaulted = defaults & 1;
        int dirty = changed;
        if (scaleDefaulted != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= composer.changed(maxScale) ? 4 : 2;
        }
        // Bit 2 of defaults means content was omitted; its slot is then marked static (48) and
        // never compared.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // Mask 91 keeps the force bit and both slots' unchanged and changed bits. 18 is 2+16,
        // meaning both arguments are unchanged, so the body is skipped only when nothing changed
        // and skipping is allowed.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (scaleDefaulted != 0) {
                // The default is applied after the skip test, inside the body that actually runs.
                maxScale = 1.2f;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1649922523, dirty, -1, "com.garvetro.hayvansin.ui.login.Pulsating (Pulsating.kt:18)");
            }
            InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition(null, composer, 0, 1);
            // (dirty << 6) & 896 moves maxScale's flags from bits 1-3 to bits 7-9, the third
            // argument's slot, and 48 marks the literal 1.0 as static. With a 500 ms tween in
            // Reverse mode, one cycle from 1.0 up to 1.2 and back down takes 1000 ms.
            State<Float> animatedScale = InfiniteTransitionKt.animateFloat(transition, 1.0f, maxScale, AnimationSpecKt.d(AnimationSpecKt.tween$default(500, 0, null, 6, null), RepeatMode.Reverse, 0L, 4, null), (String) null, composer, InfiniteTransition.$stable | 48 | ((dirty << 6) & 896) | (InfiniteRepeatableSpec.$stable << 9), 8);
            // Reading the state's value here, during composition, subscribes this restart scope,
            // so the function recomposes on each animation frame.
            Modifier pulsatingModifier = i_2.a(Modifier.Companion, currentScale(animatedScale));
            // Box layout node expanded in place around the content
            composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.g(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 nodeConstructor = companion.getConstructor();
            Function3 modifierMaterializerOf = LayoutKt.modifierMaterializerOf(pulsatingModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on later passes the existing node at
            // this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.c(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is written only when inserting or when it differs from the
            // value remembered for this node.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            modifierMaterializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // (dirty >> 3) & 14 moves content's flags from bits 4-6 to bits 1-3; for example, a
            // static 48 becomes 6.
            content.invoke(composer, Integer.valueOf((dirty >> 3) & 14));
            // Groups close in reverse order of opening: this one, then the node, then the group
            // opened before the key hash, then the one opened before the measure policy.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved maxScale is captured for the restart, but defaults is passed back too,
            // so a defaulted scale is set to 1.2 again on restart.
            final float scale = maxScale;
            final class Restart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer $composer, int changedBits) {
                    // Reruns with the resolved scale, the same content, the force bit set and the
                    // original defaults.
                    PulsatingKt.Pulsating(scale, content, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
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

    /**
     * Unboxes the current animated value; it is called during composition, so the read is
     * recorded.
     */
    private static final float currentScale(State<Float> state) {
        return state.getValue().floatValue();
    }
}
