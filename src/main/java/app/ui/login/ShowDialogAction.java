/*
 * Handler built by CatTestButton: it writes true to the shared dialog flag, which Login reads to
 * decide whether to show its dialog.
 */
package app.ui.login;

import gb.p_2;

import l0.g1_2;

import ta.v_2;

final class ShowDialogAction extends p_2 implements fb.a_2 {
   final g1_2 $showDialog;

   ShowDialogAction(g1_2 showDialog) {
      super(0);
      this.$showDialog = showDialog;
   }

   public final void showDialog() {
      this.$showDialog.setValue(Boolean.TRUE);
   }

   @Override
   public Object invoke() {
      this.showDialog();
      return v_2.a;
   }
}
