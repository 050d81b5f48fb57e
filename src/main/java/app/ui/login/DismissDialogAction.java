/*
 * Confirm-button handler for the login dialog: it writes false to the shared dialog flag, then
 * runs onDismiss if present. Login passes null there when that argument is defaulted.
 */
package app.ui.login;

import gb.p_2;

import l0.g1_2;

import ta.v_2;

final class DismissDialogAction extends p_2 implements fb.a_2 {
   final g1_2 $showDialog;
   final fb.a_2 $onDismiss;

   DismissDialogAction(g1_2 showDialog, fb.a_2 onDismiss) {
      super(0);
      this.$showDialog = showDialog;
      this.$onDismiss = onDismiss;
   }

   public final void onDismiss() {
      this.$showDialog.setValue(Boolean.FALSE);
      fb.a_2 callback = this.$onDismiss;
      if (callback != null) {
         callback.invoke();
      }
   }

   @Override
   public Object invoke() {
      this.onDismiss();
      return v_2.a;
   }
}
