/*
 * Dismiss-button handler for the login dialog: it only writes false to the shared dialog flag and,
 * unlike DismissDialogAction, calls no outside callback.
 */
package app.ui.login;

import gb.p_2;

import l0.g1_2;

import ta.v_2;

final class HideDialogAction extends p_2 implements fb.a_2 {
   final g1_2 $showDialog;

   HideDialogAction(g1_2 showDialog) {
      super(0);
      this.$showDialog = showDialog;
   }

   public final void onHide() {
      this.$showDialog.setValue(Boolean.FALSE);
   }

   @Override
   public Object invoke() {
      this.onHide();
      return v_2.a;
   }
}
