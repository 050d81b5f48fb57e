/*
 * Builds the login screen: a j0.b0_2.a layout whose column holds LoginTopPart, Play and Rate
 * buttons, an optional pulsating cat test button and a styled caption over a random dots
 * background. Login folds its parameters' change state into a dirty bit set, resolves defaulted
 * arguments, and keeps a remembered boolean flag. The action classes in this package toggle that
 * flag to open or close a two-button dialog. Click handlers are cached in the composer and rebuilt
 * only when their inputs change. Login finally registers a RestartGroup that calls it again with
 * the resolved arguments.
 */
package app.ui.login;

import android.content.Context;

import androidx.compose.foundation.layout.i_2;
import androidx.compose.ui.draw.b_2;
import androidx.compose.ui.platform.f0_2;
import androidx.lifecycle.p_2;

import b1.j4_2;
import b1.l1_2;

import b2.b0_2;

import com.garvetro.hayvansin.R;

import fb.q_2;

import gb.o_2;

import j0.g_2;
import j0.l0_2;

import j2.h_2;

import l0.e2_2;
import l0.f3_2;
import l0.g1_2;
import l0.g2_2;
import l0.j_2;
import l0.l_2;
import l0.n_2;
import l0.t2_2;
import l0.x1_2;

import o1.r_2;
import o1.y_2;

import ta.v_2;

import x.g0_2;
import x.k_2;
import x.m_2;
import x.w_2;

public abstract class LoginScreenKt {
   /**
    * changed carries the caller's per-parameter change bits, and defaults has one bit per
    * parameter whose default is requested: 1 context, 2 lifecycleOwner, 8 onPlayClick, 0x10
    * onRateClick, 0x20 onDismiss, 0x40 isCatQuizButtonVisible.
    */
   public static final void Login(Context context, p_2 lifecycleOwner, float scale, fb.a_2 onPlayClick, fb.a_2 onRateClick,
         fb.a_2 onDismiss, g1_2 isCatQuizButtonVisible, l_2 parentComposer, int changed, int defaults) {
      // dirty gains a three-bit slot per parameter: 0x1c00 onPlayClick, 0xe000 onRateClick,
      // 0x70000 onDismiss, 0x380000 the visibility flag.
      int dirty = changed;
      o_2.g(isCatQuizButtonVisible, "isCatQuizButtonVisible");
      l_2 composer = parentComposer.p(-1493478064);
      int playDefault = defaults & 8;
      fb.a_2 playClick;
      if (playDefault != 0) {
         // A defaulted callback gets both low bits of its slot, 0xc00 = 1024 | 2048.
         dirty = changed | 0xc00;
         playClick = onPlayClick;
      } else if ((changed & 0x1c00) == 0) {
         playClick = onPlayClick;
         dirty = (composer.l(onPlayClick) ? 2048 : 1024) | changed;
      } else {
         playClick = onPlayClick;
      }
      int rateDefault = defaults & 0x10;
      fb.a_2 rateClick;
      if (rateDefault != 0) {
         dirty |= 0x6000;
         rateClick = onRateClick;
      } else if ((0xe000 & changed) == 0) {
         rateClick = onRateClick;
         dirty |= composer.l(onRateClick) ? 16384 : 8192;
      } else {
         rateClick = onRateClick;
      }
      int dismissDefault = defaults & 0x20;
      fb.a_2 dismissClick;
      if (dismissDefault != 0) {
         dirty |= 0x30000;
         dismissClick = onDismiss;
      } else if ((0x70000 & changed) == 0) {
         dismissClick = onDismiss;
         dirty |= composer.l(onDismiss) ? 131072 : 65536;
      } else {
         dismissClick = onDismiss;
      }
      int visibleBits;
      // The visibility flag is checked with R instead: 1572864 when defaulted, 1048576 when R is
      // true, 524288 when false.
      if ((defaults & 0x40) != 0) {
         visibleBits = 1572864;
         dirty |= visibleBits;
      } else if ((0x380000 & changed) == 0) {
         visibleBits = composer.R(isCatQuizButtonVisible) ? 1048576 : 524288;
         dirty |= visibleBits;
      }
      Context resolvedContext;
      p_2 resolvedLifecycleOwner;
      // The body is skipped only if context and lifecycleOwner are both defaulted, t() is true,
      // and the masked dirty equals 599040 (0x92400, bits 10, 13, 16, 19). Mask 0x2db401 keeps
      // bits 0, 10, 12, 13, 15, 16, 18, 19, 21, so bit 0 must be clear and each slot needs its low
      // bit set and top bit clear. Slot values like 1024, 8192 or the defaulted 0xc00 pass, while
      // 2048-style values from a true l() or R fail.
      if ((defaults & 3) == 3 && (0x2db401 & dirty) == 599040 && composer.t()) {
         composer.C();
         resolvedContext = context;
         resolvedLifecycleOwner = lifecycleOwner;
      } else {
         composer.o();
         // With bit 0 of changed set and G() false, the passed values are kept. Only the dirty
         // slots of defaulted context (0xe) and lifecycleOwner (0x70) are cleared, and callbacks
         // are not nulled here.
         if ((changed & 1) != 0 && !composer.G()) {
            composer.C();
            if ((defaults & 1) != 0) {
               dirty &= ~0xe;
            }
            if ((defaults & 2) != 0) {
               resolvedContext = context;
               resolvedLifecycleOwner = lifecycleOwner;
               dirty &= ~0x70;
            } else {
               resolvedContext = context;
               resolvedLifecycleOwner = lifecycleOwner;
            }
         } else {
            // Otherwise defaults are resolved now: context and lifecycleOwner come from composer.x
            // with the f0_2 keys, and their dirty slots are cleared.
            if ((defaults & 1) != 0) {
               resolvedContext = (Context) composer.x(f0_2.g());
               dirty &= ~0xe;
            } else {
               resolvedContext = context;
            }
            if ((defaults & 2) != 0) {
               resolvedLifecycleOwner = (p_2) composer.x(f0_2.i());
               dirty &= ~0x70;
            } else {
               resolvedLifecycleOwner = lifecycleOwner;
            }
            // A defaulted callback becomes null, which is why PlayClickAction, RateClickAction and
            // DismissDialogAction check for null before invoking.
            if (playDefault != 0) {
               playClick = null;
            }
            if (rateDefault != 0) {
               rateClick = null;
            }
            if (dismissDefault != 0) {
               dismissClick = null;
            }
         }
         composer.Q();
         if (n_2.I()) {
            n_2.T(-1493478064, dirty, -1, "com.sampleapps.hayvansin.ui.login.Login (LoginScreen.kt:111)");
         }
         // The flag is created once, as false, and cached. Later passes get the same object back
         // from f(), so values the action classes write are read here again.
         composer.e(-492369756);
         Object remembered = composer.f();
         if (remembered == l_2.a.a()) {
            remembered = t2_2.g(Boolean.FALSE, null, 2, null);
            composer.J(remembered);
         }
         composer.N();
         g1_2 showDialog = (g1_2) remembered;
         // This e()/N() pair wraps the dialog branch, so the group is opened and closed whether or
         // not the dialog shows.
         composer.e(469010743);
         if ((Boolean) showDialog.getValue_2()) {
            EmptyAction dismissRequest = EmptyAction.INSTANCE;
            // The copy is needed because dismissClick is reassigned above and local classes may
            // capture only effectively final locals.
            fb.a_2 dismissCallback = dismissClick;
            // Confirm content: it caches a DismissDialogAction built from the flag and onDismiss,
            // and passes it to g_2.a with confirmButtonContent().
            final class ConfirmButton extends gb.p_2 implements fb.p_2 {
               ConfirmButton() {
                  super(2);
               }

               public final void content(l_2 $composer, int changedBits) {
                  if ((changedBits & 0xb) == 2 && $composer.t()) {
                     $composer.C();
                  } else {
                     if (n_2.I()) {
                        n_2.T(-1012613085, changedBits, -1,
                              "com.sampleapps.hayvansin.ui.login.Login.<anonymous> (LoginScreen.kt:136)");
                     }
                     g1_2 dialogState = showDialog;
                     fb.a_2 callback = dismissCallback;
                     $composer.e(511388516);
                     // The non-short-circuit | runs both R calls every pass, so the handler is
                     // rebuilt when either input differs, and the number of R calls never depends
                     // on the first result.
                     boolean inputsChanged = $composer.R(dialogState) | $composer.R(callback);
                     Object action = $composer.f();
                     if (inputsChanged || action == l_2.a.a()) {
                        action = new DismissDialogAction(dialogState, callback);
                        $composer.J(action);
                     }
                     $composer.N();
                     g_2.a((fb.a_2) action, null, false, null, null, null, null, null, null,
                           LoginScreenComposables.INSTANCE.confirmButtonContent(), $composer, 805306368, 510);
                     if (n_2.I()) {
                        n_2.S();
                     }
                  }
               }

               @Override
               public Object invoke(Object o, Object o2) {
                  content((l_2) o, ((Number) o2).intValue());
                  return v_2.a;
               }
            }
            s0.a_2 confirmButton = s0.c_2.b(composer, -1012613085, true, new ConfirmButton());
            // Dismiss content: the same caching, with a HideDialogAction that clears the flag and
            // leaves onDismiss uncalled.
            final class DismissButton extends gb.p_2 implements fb.p_2 {
               DismissButton() {
                  super(2);
               }

               public final void content(l_2 $composer, int changedBits) {
                  if ((changedBits & 0xb) == 2 && $composer.t()) {
                     $composer.C();
                  } else {
                     if (n_2.I()) {
                        n_2.T(-1702444575, changedBits, -1,
                              "com.sampleapps.hayvansin.ui.login.Login.<anonymous> (LoginScreen.kt:145)");
                     }
                     g1_2 dialogState = showDialog;
                     $composer.e(1157296644);
                     boolean inputsChanged = $composer.R(dialogState);
                     Object action = $composer.f();
                     if (inputsChanged || action == l_2.a.a()) {
                        action = new HideDialogAction(dialogState);
                        $composer.J(action);
                     }
                     $composer.N();
                     g_2.a((fb.a_2) action, null, false, null, null, null, null, null, null,
                           LoginScreenComposables.INSTANCE.dismissButtonContent(), $composer, 805306368, 510);
                     if (n_2.I()) {
                        n_2.S();
                     }
                  }
               }

               @Override
               public Object invoke(Object o, Object o2) {
                  content((l_2) o, ((Number) o2).intValue());
                  return v_2.a;
               }
            }
            s0.a_2 dismissButton = s0.c_2.b(composer, -1702444575, true, new DismissButton());
            LoginScreenComposables composables = LoginScreenComposables.INSTANCE;
            j0.c_2.b(dismissRequest, confirmButton, null, dismissButton, null, composables.dialogTitle(),
                  composables.dialogText(), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
         }
         composer.N();
         androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
         fb.a_2 playCallback = playClick;
         fb.a_2 rateCallback = rateClick;
         // Last lambda of j0.b0_2.a: it receives a w_2 padding and lays out the screen's column
         // inside it.
         final class ScreenContent extends gb.p_2 implements q_2 {
            ScreenContent() {
               super(3);
            }

            @Override
            public Object I(Object o, Object o2, Object o3) {
               content((w_2) o, (l_2) o2, ((Number) o3).intValue());
               return v_2.a;
            }

            public final void content(w_2 innerPadding, l_2 $composer, int changedBits) {
               o_2.g(innerPadding, "innerPadding");
               // If changedBits has an empty padding slot (0xe clear), R(innerPadding) fills it
               // with 4 or 2, and the result masked by 0x5b must be 18. For example, 0x10 with R
               // false gives 0x12, masked 18, so with t() true the body is skipped. R true gives
               // 0x14, masked 0x10, so the body runs.
               if ((((changedBits & 0xe) == 0 ? ($composer.R(innerPadding) ? 4 : 2) | changedBits : changedBits) & 0x5b) == 18
                     && $composer.t()) {
                  $composer.C();
               } else {
                  if (n_2.I()) {
                     n_2.T(130851359, changedBits, -1,
                           "com.sampleapps.hayvansin.ui.login.Login.<anonymous> (LoginScreen.kt:159)");
                  }
                  androidx.compose.ui.e_2.a_2 baseModifier = androidx.compose.ui.e_2.a_5;
                  // Padding is applied before the dots drawer in this chain.
                  androidx.compose.ui.e_2 backgroundModifier = b_2.b(
                        i_2.d(androidx.compose.foundation.layout.f_2.h(baseModifier, innerPadding), 0.0F, 1, null),
                        DotsBackgroundDrawer.INSTANCE);
                  x.b_2.m_2 arrangement = x.b_2.a.e();
                  w0.b_2.a_2 alignments = w0.b_2.a;
                  w0.b_2.b_3 horizontalAlignment = alignments.b();
                  fb.a_2 playAction = playCallback;
                  fb.a_2 rateAction = rateCallback;
                  g1_2 quizButtonVisible = isCatQuizButtonVisible;
                  g1_2 dialogState = showDialog;
                  $composer.e(-483455358);
                  y_2 measurePolicy = k_2.a(arrangement, horizontalAlignment, $composer, 54);
                  $composer.e(-1323940314);
                  int compositeKey = j_2.a($composer, 0);
                  l0.v_2 localMap = $composer.F();
                  q1.g_2.a_2 nodeFactory = q1.g_2.G0;
                  fb.a_2 nodeConstructor = nodeFactory.a();
                  q_2 skippableContent = r_2.c(backgroundModifier);
                  if (!($composer.w() instanceof l0.f_2)) {
                     j_2.c();
                  }
                  $composer.s();
                  if ($composer.m()) {
                     $composer.r(nodeConstructor);
                  } else {
                     $composer.H();
                  }
                  l_2 updater = f3_2.a($composer);
                  f3_2.c(updater, measurePolicy, nodeFactory.e());
                  f3_2.c(updater, localMap, nodeFactory.g());
                  fb.p_2 setCompositeKey = nodeFactory.b();
                  // The composite key is written only when m() is true or the value from f()
                  // differs.
                  if (updater.m() || !o_2.b(updater.f(), compositeKey)) {
                     updater.J(compositeKey);
                     updater.A(compositeKey, setCompositeKey);
                  }
                  skippableContent.I(g2_2.a(g2_2.b($composer)), $composer, 0);
                  $composer.e(2058660585);
                  m_2 columnScope = m_2.a;
                  LoginTopPartKt.LoginTopPart(baseModifier, $composer, 6);
                  // The same 16-unit value spaces the Play and Rate buttons, the spacer and the
                  // caption.
                  float spacing = 16;
                  androidx.compose.ui.e_2 playModifier = androidx.compose.foundation.layout.f_2.m(baseModifier, 0.0F,
                        h_2.i(spacing), 0.0F, 0.0F, 13, null);
                  String playText = t1.e_2.a(R.string.play, $composer, 0);
                  j0.w_2 theme = j0.w_2.a;
                  int themeKey = j0.w_2.b;
                  long playColor = theme.a($composer, themeKey).v();
                  $composer.e(1157296644);
                  boolean playChanged = $composer.R(playAction);
                  Object playHandler = $composer.f();
                  // A new PlayClickAction is made only when R reports a different callback or the
                  // slot holds the l_2.a.a() marker. Rate below follows the same rule.
                  if (playChanged || playHandler == l_2.a.a()) {
                     playHandler = new PlayClickAction(playAction);
                     $composer.J(playHandler);
                  }
                  $composer.N();
                  LoginStyleButtonKt.LoginStyleButton(playModifier, playText, playColor, (fb.a_2) playHandler, $composer, 6);
                  androidx.compose.ui.e_2 rateModifier = androidx.compose.foundation.layout.f_2.m(baseModifier, 0.0F,
                        h_2.i(spacing), 0.0F, 0.0F, 13, null);
                  String rateText = t1.e_2.a(R.string.rate, $composer, 0);
                  long rateColor = theme.a($composer, themeKey).w();
                  $composer.e(1157296644);
                  boolean rateChanged = $composer.R(rateAction);
                  Object rateHandler = $composer.f();
                  if (rateChanged || rateHandler == l_2.a.a()) {
                     rateHandler = new RateClickAction(rateAction);
                     $composer.J(rateHandler);
                  }
                  $composer.N();
                  LoginStyleButtonKt.LoginStyleButton(rateModifier, rateText, rateColor, (fb.a_2) rateHandler, $composer, 6);
                  // Its own e()/N() pair keeps the group present whether or not the cat test
                  // button shows. The button shares the dialog flag, so its handler opens this
                  // screen's dialog.
                  $composer.e(-818481484);
                  if ((Boolean) quizButtonVisible.getValue_2()) {
                     PulsatingKt.Pulsating(0.0F, s0.c_2.b($composer, -473405033, true, new CatTestButton(dialogState)),
                           $composer, 48, 1);
                  }
                  $composer.N();
                  g0_2.a(androidx.compose.foundation.layout.f_2.k(baseModifier, 0.0F, h_2.i(spacing), 1, null), $composer, 6);
                  String loginText = t1.e_2.a(R.string.login_enter, $composer, 0);
                  l1_2.a_2 colors;
                  // colors is assigned inside this expression and read again for textColor. The
                  // j4_2 takes l1_2.b.d(), the point (3.0, 5.0) and 3.0.
                  w1.g0_2 textStyle = new w1.g0_2(0L, j2.r_2.d(20), null, null, null, null, null, 0L, null, null, null,
                        0L, null, new j4_2((colors = l1_2.b).d(), a1.g_2.a(3.0F, 5.0F), 3.0F, null), null, null,
                        null, 0L, null, null, null, null, null, null, 16769021, null);
                  b2.k_2 fontFamily = b2.m_2.a(b2.q_2.b(R.font.titanone_regular, b0_2.b.d(), 0, 0, 12, null));
                  long textColor = colors.a();
                  l0_2.b(loginText,
                        i_2.o(androidx.compose.foundation.layout.f_2.k(i_2.f(baseModifier, 0.0F, 1, null), h_2.i(spacing),
                        0.0F, 2, null), alignments.b(), false, 2, null), textColor, 0L, null, null, fontFamily, 0L, null,
                        null, 0L, 0, false, 0, 0, null, textStyle, $composer, 432, 1572864, 65464);
                  // These four calls close the three e() groups and the s() opened for the column,
                  // innermost first.
                  $composer.N();
                  $composer.P();
                  $composer.N();
                  $composer.N();
                  if (n_2.I()) {
                     n_2.S();
                  }
               }
            }
         }
         // ScreenContent is wrapped under key 130851359, the same key its content passes to n_2.T.
         j0.b0_2.a(modifier, null, null, null, null, 0, 0L, 0L, null, s0.c_2.b(composer, 130851359, true, new ScreenContent()),
               composer, 805306374, 510);
         if (n_2.I()) {
            n_2.S();
         }
      }
      // Only when z() yields a scope is a RestartGroup registered.
      e2_2 scope = composer.z();
      if (scope != null) {
         // The values resolved in this pass are captured rather than the raw arguments, and
         // defaults is passed on unchanged.
         Context restartContext = resolvedContext;
         p_2 restartLifecycleOwner = resolvedLifecycleOwner;
         fb.a_2 restartPlayClick = playClick;
         fb.a_2 restartRateClick = rateClick;
         fb.a_2 restartDismiss = dismissClick;
         final class RestartGroup extends gb.p_2 implements fb.p_2 {
            RestartGroup() {
               super(2);
            }

            public final void content(l_2 $composer, int changedBits) {
               // The rerun passes changed | 1 through x1_2.a, with the same scale and visibility
               // flag.
               LoginScreenKt.Login(restartContext, restartLifecycleOwner, scale, restartPlayClick, restartRateClick,
                     restartDismiss, isCatQuizButtonVisible, $composer, x1_2.a(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object o, Object o2) {
               content((l_2) o, ((Number) o2).intValue());
               return v_2.a;
            }
         }
         scope.a(new RestartGroup());
      }
   }
}
