/*
 * Rate button handler cached by Login's column content. It runs the rate callback only when set,
 * since Login turns a defaulted callback into null.
 */
package app.ui.login;

import gb.p_2;

import ta.v_2;

final class RateClickAction extends p_2 implements fb.a_2 {
   final fb.a_2 $onRateClick;

   RateClickAction(fb.a_2 onRateClick) {
      super(0);
      this.$onRateClick = onRateClick;
   }

   public final void onRateClick() {
      fb.a_2 callback = this.$onRateClick;
      if (callback != null) {
         callback.invoke();
      }
   }

   @Override
   public Object invoke() {
      this.onRateClick();
      return v_2.a;
   }
}
