/*
 * Composable content for the cat test button: it reads the cat_test string and catTestButtonColor
 * and renders LoginStyleButton with a handler that opens the dialog. LoginScreenKt wraps it under
 * the same key, -473405033, and shows it only while the quiz-button flag is true.
 */
package app.ui.login;

import com.garvetro.hayvansin.R;

import gb.p_2;

import j2.h_2;

import l0.g1_2;
import l0.l_2;
import l0.n_2;

import ta.v_2;

final class CatTestButton extends p_2 implements fb.p_2 {
   /**
    * Same flag object Login reads to decide whether its dialog is shown; this class only writes
    * true into it, via ShowDialogAction.
    */
   final g1_2 $showDialog;

   CatTestButton(g1_2 showDialog) {
      super(2);
      this.$showDialog = showDialog;
   }

   public final void content(l_2 $composer, int changedBits) {
      if ((changedBits & 0xb) == 2 && $composer.t()) {
         $composer.C();
      } else {
         if (n_2.I()) {
            n_2.T(-473405033, changedBits, -1,
                  "com.sampleapps.hayvansin.ui.login.Login.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:200)");
         }
         androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.f_2.m(androidx.compose.ui.e_2.a_5, 0.0F,
               h_2.i(16), 0.0F, 0.0F, 13, null);
         String text = t1.e_2.a(R.string.cat_test, $composer, 0);
         long color = theme.AppColors.catTestButtonColor();
         g1_2 dialogState = this.$showDialog;
         $composer.e(1157296644);
         boolean stateChanged = $composer.R(dialogState);
         Object action = $composer.f();
         // A new ShowDialogAction is made only when R reports a different flag object or f() holds
         // the l_2.a.a() marker; otherwise the cached handler from f() is reused.
         if (stateChanged || action == l_2.a.a()) {
            action = new ShowDialogAction(dialogState);
            $composer.J(action);
         }
         $composer.N();
         LoginStyleButtonKt.LoginStyleButton(modifier, text, color, (fb.a_2) action, $composer, 390);
         if (n_2.I()) {
            n_2.S();
         }
      }
   }

   @Override
   public Object invoke(Object o, Object o1) {
      this.content((l_2) o, ((Number) o1).intValue());
      return v_2.a;
   }
}
