/*
 * Singleton no-op callback. Login gives it as the dialog's first argument, so that slot leaves the
 * dialog flag unchanged.
 */
package app.ui.login;

import gb.p_2;

import ta.v_2;

final class EmptyAction extends p_2 implements fb.a_2 {
   public static final EmptyAction INSTANCE = new EmptyAction();

   EmptyAction() {
      super(0);
   }

   public final void doNothing() {
   }

   @Override
   public Object invoke() {
      this.doNothing();
      return v_2.a;
   }
}
