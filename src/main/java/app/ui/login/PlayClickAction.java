/*
 * Play button handler cached by Login's column content. It runs the play callback only when set,
 * since Login turns a defaulted callback into null.
 */
package app.ui.login;

import gb.p_2;

import ta.v_2;

final class PlayClickAction extends p_2 implements fb.a_2 {
   final fb.a_2 $onPlayClick;

   PlayClickAction(fb.a_2 onPlayClick) {
      super(0);
      this.$onPlayClick = onPlayClick;
   }

   public final void onPlayClick() {
      fb.a_2 callback = this.$onPlayClick;
      if (callback != null) {
         callback.invoke();
      }
   }

   @Override
   public Object invoke() {
      this.onPlayClick();
      return v_2.a;
   }
}
