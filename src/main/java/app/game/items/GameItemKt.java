/*
 * Renders one tappable game card: a Card whose content row shows a drawable image beside the
 * title, upper-cased with the device's default locale, with the chosen color passed into the
 * content's modifier chain. GameItem first folds the caller's per-parameter change flags and the
 * defaults mask into dirty, then either skips its body or builds the card. Taps go through a
 * remembered wrapper around onClick. The card body is a CardContentLambda that reads image, title,
 * the resolved color and the flags. A RestartLambda registered at the end lets the composer rerun
 * GameItem with the same arguments, and every composer group opened here must be closed in
 * matching order.
 */
package app.game.items;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class GameItemKt {
    /**
     * The argument changed carries per-parameter change flags in three-bit slots, and defaults
     * marks which optional parameters were left at their defaults.
     */
    public static final void GameItem(final Modifier modifier, final String title, final int image, long color, Function0 onClick, Composer parentComposer, final int changed, final int defaults) {
        // dirty starts as the caller's flags, and the branches below only ever OR bits into it, so
        // bits the caller supplied are kept while empty three-bit slots get filled.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(title, "title");
        // Key 689255192 opens the restart group that endRestartGroup closes after the body, and
        // the same key tags the trace event.
        Composer composer = parentComposer.startRestartGroup(689255192);
        // Bit 2 of defaults marks title as defaulted, so its slot in mask 112 is set to "static"
        // (48) instead of asking the composer.
        if ((defaults & 2) != 0) {
            dirty = changed | 48;
        } else if ((changed & 112) == 0) {
            // When the caller gave no flags for title, the composer compares it with its stored
            // value: 32 (2 in the slot) means changed, 16 (1 in the slot) means the same.
            dirty = (composer.changed(title) ? 32 : 16) | changed;
        }
        // Image uses the slot under mask 896, three bits higher than title: 384 is 3 << 7, 256 is
        // 2 << 7 and 128 is 1 << 7, mirroring the title case.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.changed(image) ? 256 : 128;
        }
        // color sits under mask 7168, where 3072 is 3 << 10; colorDefault is kept because it later
        // decides whether color is replaced.
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        // onClick sits under mask 57344, where 24576 is 3 << 13. All three branches assign the
        // same argument to resolvedOnClick; only the flag bits differ, and the comparison uses
        // changedInstance rather than changed.
        int onClickDefault = defaults & 16;
        Function0 resolvedOnClick;
        if (onClickDefault != 0) {
            dirty |= 24576;
            resolvedOnClick = onClick;
        } else if ((57344 & changed) == 0) {
            resolvedOnClick = onClick;
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        } else {
            resolvedOnClick = onClick;
        }
        // modifier has no default and uses the lowest slot, mask 14.
        if ((changed & 14) == 0) {
            dirty |= composer.changed(modifier) ? 4 : 2;
        }
        // finalDirty is captured by the card content lambda, which later reads the image bits from
        // it.
        final int finalDirty = dirty;
        // The body is skipped only when the flags show that modifier, title, image, color and
        // onClick are all unchanged and the composer allows skipping.
        if ((46811 & finalDirty) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are resolved only on the path that runs the body, so a skipped call leaves
            // color and resolvedOnClick as passed.
            if (colorDefault != 0) {
                color = Color.Companion.f();
            }
            // A defaulted onClick becomes null, which is why the click wrapper checks for null
            // before invoking.
            if (onClickDefault != 0) {
                resolvedOnClick = null;
            }
            // This trace start pairs with the traceEventEnd after the Card, and both sit behind
            // the same isTraceInProgress check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(689255192, finalDirty, -1, "com.sampledev.hayvansin.ui.game.GameItem (GameItem.kt:28)");
            }
            // The click wrapper is remembered and rebuilt only when resolvedOnClick changes. This
            // keeps the clickable modifier's lambda stable across recompositions.
            composer.startReplaceableGroup(1157296644);
            // The stored wrapper is reused unless resolvedOnClick differs from the last
            // composition, or nothing has been stored yet, in which case the slot holds Empty on
            // the first run.
            boolean onClickChanged = composer.changed(resolvedOnClick);
            Object rememberedValue = composer.rememberedValue();
            if (onClickChanged || rememberedValue == Composer.Companion.getEmpty()) {
                final Function0 clickCallback = resolvedOnClick;
                // Wraps the possibly null callback; each instance captures the callback it was
                // built for, so a new one is stored whenever the callback changes.
                final class ClickLambda extends Lambda implements Function0 {
                    ClickLambda() {
                        super(0);
                    }

                    /**
                     * A null callback makes a tap do nothing instead of throwing.
                     */
                    public final void performClick() {
                        Function0 callback = clickCallback;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    @Override
                    public Object invoke() {
                        performClick();
                        return Unit.INSTANCE;
                    }
                }
                rememberedValue = new ClickLambda();
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            // The remembered wrapper, not onClick itself, is attached to the caller's modifier, so
            // the same object is seen as long as onClick stays the same.
            Modifier clickable = ClickableKt.e(modifier, false, null, null, (Function0) rememberedValue, 7, null);
            RoundedCornerShape roundedShape = RoundedCornerShapeKt.RoundedCornerShape(10);
            // Copied into a final local so the content lambda captures the resolved color, whether
            // it was defaulted or not.
            final long background = color;
            // Card body: builds a row node step by step and fills it with the image and the title
            // text, reading image, title, background and finalDirty from GameItem.
            final class CardContentLambda extends Lambda implements Function3 {
                CardContentLambda() {
                    super(3);
                }

                @Override
                public Object invoke(Object o, Object o2, Object o3) {
                    invoke((ColumnScope) o, (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(ColumnScope cardScope, Composer $composer, int changedBits) {
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // The body is skipped only when changedBits masked by 81 equal exactly 16 and
                    // the composer allows skipping; any other pattern redraws the content.
                    if ((changedBits & 81) == 16 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(749232778, changedBits, -1, "com.sampledev.hayvansin.ui.game.GameItem.<anonymous> (GameItem.kt:41)");
                    }
                    Modifier.Companion baseModifier = Modifier.Companion;
                    // The content modifier chain starts from the empty Modifier, takes the
                    // captured background color and ends with padding; baseModifier is reused
                    // below as the start of the image and text modifiers.
                    Modifier padding = PaddingKt.i(BackgroundKt.b(SizeKt.f(baseModifier, 0.0f, 1, null), background, null, 2, null), Dp.i(8));
                    Alignment.Vertical verticalAlignment = Alignment.Companion.c();
                    // Row with the image and the upper-cased title
                    $composer.startReplaceableGroup(693286680);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.d(), verticalAlignment, $composer, 48);
                    $composer.startReplaceableGroup(-1323940314);
                    // The composite key hash and the local map are read before the node is started
                    // so they can be written into it below.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 constructor = nodeCompanion.a();
                    Function3 materializerOf = LayoutKt.c(padding);
                    // invalidApplier is called when the composer's applier is not an Applier,
                    // before any node is started.
                    if (!($composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startNode();
                    // A new layout node is created only while inserting, as on first composition;
                    // later passes reuse the existing node.
                    if ($composer.getInserting()) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    Composer nodeComposer = Updater.a($composer);
                    Updater.c(nodeComposer, rowMeasurePolicy, nodeCompanion.e());
                    Updater.c(nodeComposer, currentCompositionLocalMap, nodeCompanion.g());
                    Function2 setCompositeKeyHash = nodeCompanion.b();
                    // The hash is written only when inserting or when it differs from the
                    // remembered value, so an unchanged hash causes no node update.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        nodeComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                        nodeComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                    }
                    // Applies the padding modifier chain to the node after its measure policy and
                    // locals have been set.
                    materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
                    $composer.startReplaceableGroup(2058660585);
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    // (finalDirty >> 6) & 14 moves the image parameter's change bits into the
                    // first-argument slot. For example, mask 896 >> 6 gives 14.
                    Painter painterResource = PainterResources_androidKt.painterResource(image, $composer, (finalDirty >> 6) & 14);
                    ContentScale contentScale = ContentScale.Companion.a();
                    ImageKt.Image(painterResource, "", ClipKt.clip(SizeKt.g(baseModifier, Dp.i(100)), RoundedCornerShapeKt.RoundedCornerShape(10)), null, contentScale, 0.0f, null, $composer, 24632, 104);
                    Modifier textPadding = PaddingKt.i(baseModifier, Dp.i(16));
                    // Upper-casing follows the device's default locale, so the same title can
                    // differ between devices; with a Turkish locale, for example, "i" becomes
                    // dotted "İ".
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String upperCase = title.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).b();
                    TextKt.Text(upperCase, textPadding, Color.Companion.j(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 432, 0, 65528);
                    $composer.endReplaceableGroup();
                    // Closes the row node before the two outer groups, matching the start order
                    // above.
                    $composer.endNode();
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
            // The composable lambda uses key 749232778, the same key as the content's trace event.
            CardKt.Card(clickable, roundedShape, null, null, null, ComposableLambdaKt.composableLambda(composer, 749232778, true, new CardContentLambda()), composer, 196608, 28);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when the composer needs a way to rerun this call,
        // and only then is RestartLambda registered on it.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The rerun gets the resolved color and callback while defaults is passed unchanged,
            // so defaulted values are resolved again on the rerun.
            final long restartColor = color;
            final Function0 restartOnClick = resolvedOnClick;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer $composer, int changedBits) {
                    // changed | 1 sets the lowest bit before updateChangedFlags adjusts the flags;
                    // the lambda's own changedBits argument is not used.
                    GameItemKt.GameItem(modifier, title, image, restartColor, restartOnClick, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
