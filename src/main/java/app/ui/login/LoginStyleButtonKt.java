/*
 * Draws a fixed-size Material3 button whose label is the title in upper case and whose container
 * colour comes from the caller. LoginStyleButton works out which arguments changed and skips the
 * whole body when none did. Otherwise it builds the colours, an 8 dp elevation, a remembered click
 * handler and a content lambda before calling Button. After the group closes, a Restart lambda is
 * registered so the runtime can rerun this function alone with the same arguments.
 */
package app.ui.login;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class LoginStyleButtonKt {
    public static final void LoginStyleButton(Modifier mainModifier, String title, long containerColor, Function0<Unit> onClick, Composer parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(mainModifier, "mainModifier");
        Intrinsics.checkNotNullParameter(title, "title");
        // The group key must stay the same between compositions, because the runtime matches
        // stored slots and the restart scope by it.
        Composer composer = parentComposer.startRestartGroup(1458661642);
        int dirty = changed;
        // Each parameter owns a 3-bit slot in changed; when the caller left a slot unknown (0),
        // the composer is asked and writes 4 for changed or 2 for unchanged.
        if ((changed & 14) == 0) {
            dirty |= composer.changed(mainModifier) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.changed(containerColor) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Mask 5851 keeps the force bit plus the changed and unchanged bits of all four slots.
        // 1170 is 2+16+128+1024, meaning every argument is reported unchanged and nothing is
        // forced, so the body is skipped only then and only if the composer allows skipping.
        if ((dirty & 5851) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1458661642, dirty, -1, "com.garvetro.hayvansin.ui.login.LoginStyleButton (LoginStyleButton.kt:17)");
            }
            Modifier size = SizeKt.a(mainModifier, Dp.i(200), Dp.i(50));
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            int buttonDefaultsStable = ButtonDefaults.$stable;
            // (dirty >> 6) & 14 moves containerColor's flags from bits 7-9 into bits 1-3, the slot
            // of this call's first argument; for example, unchanged 128 becomes 2.
            ButtonColors colors = buttonDefaults.a(containerColor, 0L, 0L, 0L, composer, ((dirty >> 6) & 14) | (buttonDefaultsStable << 12), 14);
            // The low 6 marks the literal 8 dp first argument as static, so it is never compared.
            ButtonElevation elevation = buttonDefaults.c(Dp.i(8), 0.0f, 0.0f, 0.0f, 0.0f, composer, (buttonDefaultsStable << 15) | 6, 30);
            composer.startReplaceableGroup(1157296644);
            boolean onClickChanged = composer.changed(onClick);
            Object clickHandler = composer.rememberedValue();
            // A new ClickAction is built only on first composition or when onClick compares
            // changed. Otherwise the stored one is reused, so Button receives the same handler
            // instance across recompositions.
            if (onClickChanged || clickHandler == Composer.Companion.getEmpty()) {
                // Remembered click handler that tolerates a missing callback
                final class ClickAction extends Lambda<Unit> implements Function0<Unit> {
                    ClickAction() {
                        super(0);
                    }

                    public final void invokeOnClick() {
                        // Reads the onClick captured when this handler was built, which is
                        // refreshed whenever onClick compares changed.
                        Function0<Unit> action = onClick;
                        if (action != null) {
                            action.invoke();
                        }
                    }

                    @Override
                    public Unit invoke() {
                        invokeOnClick();
                        return Unit.INSTANCE;
                    }
                }
                clickHandler = new ClickAction();
                composer.updateRememberedValue(clickHandler);
            }
            composer.endReplaceableGroup();
            final class ButtonContent extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
                ButtonContent() {
                    super(3);
                }

                @Override
                public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
                    invoke(rowScope, composer, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(RowScope buttonScope, Composer $composer, int changedBits) {
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                    // Mask 81 keeps the force bit and one change slot. 16 means that slot reports
                    // unchanged with no force, so the label is skipped only then and when the
                    // composer allows it.
                    if ((changedBits & 81) == 16 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1987631334, changedBits, -1, "com.garvetro.hayvansin.ui.login.LoginStyleButton.<anonymous> (LoginStyleButton.kt:28)");
                    }
                    // Upper-casing uses the device locale, so the label differs by locale: "info"
                    // becomes "INFO" in English but "İNFO" in Turkish.
                    String upperCase = title.toUpperCase(Locale.getDefault());
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    TextKt.b(upperCase, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).b(), $composer, 0, 0, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
            // 805306368 is 6 shifted left by 27, which marks the tenth argument, the content
            // lambda, as static.
            ButtonKt.Button((Function0<Unit>) clickHandler, size, false, null, colors, elevation, null, null, null, ComposableLambdaKt.composableLambda(composer, -1987631334, true, new ButtonContent()), composer, 805306368, 460);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // The runtime returns null here when this scope needs no restart, and then no Restart
        // lambda is registered.
        if (endRestartGroup != null) {
            final class Restart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer $composer, int changedBits) {
                    // Reruns with the same captured arguments. changed | 1 sets the force bit so
                    // the rerun does not skip itself, and updateChangedFlags prepares the
                    // remaining slot bits for the new call.
                    LoginStyleButtonKt.LoginStyleButton(mainModifier, title, containerColor, onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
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
