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

/**
 * Login header: a full-width background image with rounded lower corners and a 75 dp logo pinned
 * inside its bottom area, laid out by ConstraintLayout.
 */
public abstract class LoginTopPartKt {
    public static final void LoginTopPart(Modifier mainModifier, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(mainModifier, "mainModifier");
        Composer $composer2 = $composer.startRestartGroup(2020187342);
        int realChanged = $changed;
        if (($changed & 14) == 0) {
            realChanged |= $composer2.changed(mainModifier) ? 4 : 2;
        }
        // 11 masks the modifier slot's changed bits together with the force bit; 2 means unchanged
        // and not forced, allowing a skip.
        if ((realChanged & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2020187342, realChanged, -1, "com.garvetro.hayvansin.ui.login.LoginTopPart (LoginTopPart.kt:20)");
            }
            int $dirty = realChanged & 14;
            // ConstraintLayout expanded in place: measurer, scope and redraw state are remembered
            $composer2.startReplaceableGroup(-270267587);
            $composer2.startReplaceableGroup(-3687241);
            Object it$iv = $composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (it$iv == companion.getEmpty()) {
                it$iv = new Measurer();
                $composer2.updateRememberedValue(it$iv);
            }
            $composer2.endReplaceableGroup();
            Measurer measurer = (Measurer) it$iv;
            $composer2.startReplaceableGroup(-3687241);
            Object it$iv2 = $composer2.rememberedValue();
            if (it$iv2 == companion.getEmpty()) {
                it$iv2 = new ConstraintLayoutScope();
                $composer2.updateRememberedValue(it$iv2);
            }
            $composer2.endReplaceableGroup();
            ConstraintLayoutScope scope = (ConstraintLayoutScope) it$iv2;
            $composer2.startReplaceableGroup(-3687241);
            Object it$iv3 = $composer2.rememberedValue();
            if (it$iv3 == companion.getEmpty()) {
                it$iv3 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                $composer2.updateRememberedValue(it$iv3);
            }
            $composer2.endReplaceableGroup();
            MutableState forcedRedraw = (MutableState) it$iv3;
            // 257 is handed through as the optimization level, and the returned reMeasure callback
            // is the one that forces a new measure pass when constraints change.
            Pair<MeasurePolicy, Function0<Unit>> rememberConstraintLayoutMeasurePolicy = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(257, scope, forcedRedraw, measurer, $composer2, (($dirty >> 3) & 14) | 4544);
            MeasurePolicy measurePolicy = rememberConstraintLayoutMeasurePolicy.component1();
            Function0<Unit> reMeasure = rememberConstraintLayoutMeasurePolicy.component2();
            final class MeasurerSemantics extends Lambda<Unit> implements Function1<SemanticsPropertyReceiver, Unit> {
                public MeasurerSemantics() {
                    super(1);
                }

                public final void applySemantics(SemanticsPropertyReceiver $this$semantics) {
                    Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    m2.y_2.a($this$semantics, measurer);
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

                public final void invoke(Composer composer, int $changed) {
                    if ((($changed & 11) ^ 2) == 0 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    // The helpers hash is taken before reset() and compared at the end; a
                    // difference means the constraints themselves changed and measuring alone is
                    // not enough.
                    int contentChanged = scope.getHelpersHashCode();
                    scope.reset();
                    ConstraintLayoutScope scope2 = scope;
                    Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                    // The screen height is read, yet only the width is used below.
                    Dp.i(configuration.screenHeightDp);
                    float screenWidth = Dp.i(configuration.screenWidthDp);
                    ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope2.createRefs();
                    ConstrainedLayoutReference backgroundImgRef = refs.component1();
                    ConstrainedLayoutReference logoImgRef = refs.component2();
                    Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.background, composer, 0);
                    ContentScale.Companion companion3 = ContentScale.Companion;
                    ContentScale backgroundScale = companion3.a();
                    Modifier.Companion companion2 = Modifier.Companion;
                    // The background fills the width, and its height follows from the aspect ratio
                    // in AspectRatioConstraint.
                    Modifier backgroundModifier = SizeKt.m(SizeKt.f(scope2.constrainAs(companion2, backgroundImgRef, AspectRatioConstraint.INSTANCE), 0.0f, 1, null), null, false, 3, null);
                    float zero = 0;
                    float topCorner = Dp.i(zero);
                    float otherTopCorner = Dp.i(zero);
                    // The bottom corners use half the screen width as their radius; on a 360 dp
                    // screen that is 180 dp, which rounds the lower edge into an arc, while the
                    // top corners stay square.
                    float halfWidth = screenWidth / 2.0f;
                    ImageKt.Image(painterResource, "", ClipKt.clip(backgroundModifier, d0.g_2.f(topCorner, otherTopCorner, Dp.i(halfWidth), Dp.i(halfWidth))), null, backgroundScale, 0.0f, null, composer, 24632, 104);
                    Painter painterResource2 = PainterResources_androidKt.painterResource(R.drawable.icon, composer, 0);
                    ContentScale logoScale = companion3.a();
                    composer.startReplaceableGroup(1157296644);
                    // The anchor lambda depends on backgroundImgRef, so it is rebuilt only if that
                    // reference changes.
                    boolean invalid$iv = composer.changed(backgroundImgRef);
                    Object it$iv4 = composer.rememberedValue();
                    if (invalid$iv || it$iv4 == Composer.Companion.getEmpty()) {
                        it$iv4 = new AnchorConstraint(backgroundImgRef);
                        composer.updateRememberedValue(it$iv4);
                    }
                    composer.endReplaceableGroup();
                    Modifier logoModifier = scope2.constrainAs(companion2, logoImgRef, (Function1<? super ConstrainScope, Unit>) it$iv4);
                    float logoSize = 75;
                    ImageKt.Image(painterResource2, "", SizeKt.h(logoModifier, Dp.i(logoSize), Dp.i(logoSize)), null, logoScale, 0.0f, null, composer, 24632, 104);
                    // This must run after all constrainAs calls so that a new constraint set
                    // triggers remeasure.
                    if (scope.getHelpersHashCode() != contentChanged) {
                        reMeasure.invoke();
                    }
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            }
            // The semantics modifier gets the measurer attached, so the layout's constraint data
            // is reachable through semantics.
            LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics$default(mainModifier, false, new MeasurerSemantics(), 1, null), ComposableLambdaKt.composableLambda($composer2, -819894182, true, new LayoutContent()), measurePolicy, $composer2, 48, 0);
            $composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class Restart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer $composer3, int $force) {
                    LoginTopPartKt.LoginTopPart(mainModifier, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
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
