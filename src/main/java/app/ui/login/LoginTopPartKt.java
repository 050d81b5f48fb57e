/*
 * Lays out the login header as a ConstraintLayout expanded by hand, with two children: a
 * background image held to a 1.8:1 ratio and clipped with values taken from the screen width, and
 * a 75 dp logo placed against the background through an AnchorConstraint. LoginTopPart remembers a
 * Measurer, a ConstraintLayoutScope and a boolean state once, then turns them into a measure
 * policy and a re-measure callback. It hands the policy and the LayoutContent lambda to
 * MultiMeasureLayout. Each run of LayoutContent resets the scope, rebuilds both children with
 * their constraints, and triggers re-measure when the scope's helper hash moved.
 */
package app.ui.login;

import android.content.res.Configuration;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;

import com.garvetro.hayvansin.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class LoginTopPartKt {
    public static final void LoginTopPart(Modifier mainModifier, Composer parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(mainModifier, "mainModifier");
        Composer composer = parentComposer.startRestartGroup(2020187342);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composer.changed(mainModifier) ? 4 : 2;
        }
        // Mask 11 keeps the force bit and mainModifier's unchanged and changed bits. 2 means
        // unchanged and not forced, which is the only case that skips.
        if ((dirty & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2020187342, dirty, -1, "com.garvetro.hayvansin.ui.login.LoginTopPart (LoginTopPart.kt:20)");
            }
            // Keeps only mainModifier's three flag bits for the measure policy call below.
            int layoutChanged = dirty & 14;
            // ConstraintLayout expanded in place: measurer, scope and redraw state are remembered
            composer.startReplaceableGroup(-270267587);
            composer.startReplaceableGroup(-3687241);
            Object rememberedMeasurer = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedMeasurer == companion.getEmpty()) {
                rememberedMeasurer = new Measurer();
                composer.updateRememberedValue(rememberedMeasurer);
            }
            composer.endReplaceableGroup();
            Measurer measurer = (Measurer) rememberedMeasurer;
            composer.startReplaceableGroup(-3687241);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == companion.getEmpty()) {
                rememberedScope = new ConstraintLayoutScope();
                composer.updateRememberedValue(rememberedScope);
            }
            composer.endReplaceableGroup();
            ConstraintLayoutScope scope = (ConstraintLayoutScope) rememberedScope;
            composer.startReplaceableGroup(-3687241);
            Object rememberedRedraw = composer.rememberedValue();
            if (rememberedRedraw == companion.getEmpty()) {
                // Starts false and is passed to the measure policy with the measurer and scope;
                // nothing in this function writes it afterwards.
                rememberedRedraw = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composer.updateRememberedValue(rememberedRedraw);
            }
            composer.endReplaceableGroup();
            MutableState forcedRedraw = (MutableState) rememberedRedraw;
            // layoutChanged is at most 14, and 14 >> 3 is 1, which & 14 clears, so the flags
            // passed here are always 4544.
            Pair<MeasurePolicy, Function0<Unit>> measurePolicyAndRemeasure = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(257, scope, forcedRedraw, measurer, composer, ((layoutChanged >> 3) & 14) | 4544);
            MeasurePolicy measurePolicy = measurePolicyAndRemeasure.component1();
            // Calling reMeasure is how LayoutContent asks for a new measure, through the hash
            // check at its end.
            Function0<Unit> reMeasure = measurePolicyAndRemeasure.component2();
            final class MeasurerSemantics extends Lambda<Unit> implements Function1<SemanticsPropertyReceiver, Unit> {
                public MeasurerSemantics() {
                    super(1);
                }

                /**
                 * Hands this node's semantics receiver and the remembered measurer to a helper
                 * call on each semantics pass.
                 */
                public final void applySemantics(SemanticsPropertyReceiver semanticsReceiver) {
                    Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$semantics");
                    m2.y_2.a(semanticsReceiver, measurer);
                }

                @Override
                public Unit invoke(SemanticsPropertyReceiver semanticsPropertyReceiver) {
                    applySemantics(semanticsPropertyReceiver);
                    return Unit.INSTANCE;
                }
            }
            final class LayoutContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                public LayoutContent() {
                    super(2);
                }

                public final void invoke(Composer $composer, int changedBits) {
                    // This is the same test as (changedBits & 11) == 2: it skips only when nothing
                    // is reported changed, nothing is forced and the composer allows skipping.
                    if (((changedBits & 11) ^ 2) == 0 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                        return;
                    }
                    // The helper hash is read before reset and compared at the end, so a change in
                    // the constraints built in between triggers reMeasure.
                    int helpersHash = scope.getHelpersHashCode();
                    // reset clears the previous pass's constraints, and the createRefs and
                    // constrainAs calls below rebuild them on every run.
                    scope.reset();
                    Configuration configuration = (Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                    Dp.i(configuration.screenHeightDp);
                    // Screen width in dp comes from the current Configuration, which is read
                    // through a composition local, so it follows configuration changes.
                    float screenWidth = Dp.i(configuration.screenWidthDp);
                    // The two refs are destructured in order, background first and logo second,
                    // and that component order decides which is which.
                    ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
                    ConstrainedLayoutReference backgroundImgRef = refs.component1();
                    ConstrainedLayoutReference logoImgRef = refs.component2();
                    Painter backgroundPainter = PainterResources_androidKt.painterResource(R.drawable.background, $composer, 0);
                    ContentScale.Companion contentScales = ContentScale.Companion;
                    ContentScale backgroundScale = contentScales.a();
                    Modifier.Companion baseModifier = Modifier.Companion;
                    Modifier backgroundModifier = SizeKt.m(SizeKt.f(scope.constrainAs(baseModifier, backgroundImgRef, AspectRatioConstraint.INSTANCE), 0.0f, 1, null), null, false, 3, null);
                    float zero = 0;
                    float topCorner = Dp.i(zero);
                    float otherTopCorner = Dp.i(zero);
                    // Half the screen width goes to the last two clip values while the first two
                    // are 0 dp; for example, a 360 dp screen gives 180 dp for each.
                    float halfWidth = screenWidth / 2.0f;
                    ImageKt.Image(backgroundPainter, "", ClipKt.clip(backgroundModifier, d0.g_2.f(topCorner, otherTopCorner, Dp.i(halfWidth), Dp.i(halfWidth))), null, backgroundScale, 0.0f, null, $composer, 24632, 104);
                    Painter logoPainter = PainterResources_androidKt.painterResource(R.drawable.icon, $composer, 0);
                    ContentScale logoScale = contentScales.a();
                    $composer.startReplaceableGroup(1157296644);
                    boolean refChanged = $composer.changed(backgroundImgRef);
                    Object anchorConstraint = $composer.rememberedValue();
                    // A new AnchorConstraint is built only on first run or when backgroundImgRef
                    // compares changed, so constrainAs receives a stable lambda for the logo.
                    if (refChanged || anchorConstraint == Composer.Companion.getEmpty()) {
                        anchorConstraint = new AnchorConstraint(backgroundImgRef);
                        $composer.updateRememberedValue(anchorConstraint);
                    }
                    $composer.endReplaceableGroup();
                    Modifier logoModifier = scope.constrainAs(baseModifier, logoImgRef, (Function1<? super ConstrainScope, Unit>) anchorConstraint);
                    float logoSize = 75;
                    // 75 dp is passed for both dimensions of the logo.
                    ImageKt.Image(logoPainter, "", SizeKt.h(logoModifier, Dp.i(logoSize), Dp.i(logoSize)), null, logoScale, 0.0f, null, $composer, 24632, 104);
                    // Differing hashes mean this pass produced different helpers than the last
                    // one, so the layout is measured again.
                    if (scope.getHelpersHashCode() != helpersHash) {
                        reMeasure.invoke();
                    }
                }

                @Override
                public Unit invoke(Composer $composer, Integer num) {
                    invoke($composer, num.intValue());
                    return Unit.INSTANCE;
                }
            }
            // The semantics modifier is applied on top of mainModifier; 48 marks the second
            // argument, the content lambda, as static.
            LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics$default(mainModifier, false, new MeasurerSemantics(), 1, null), ComposableLambdaKt.composableLambda(composer, -819894182, true, new LayoutContent()), measurePolicy, composer, 48, 0);
            // Closes the group opened before the three remembers.
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class Restart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer $composer, int changedBits) {
                    // Reruns with the captured mainModifier and the force bit set in changed, so
                    // the rerun is not skipped.
                    LoginTopPartKt.LoginTopPart(mainModifier, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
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
}
