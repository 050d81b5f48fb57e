/*
 * Draw-behind lambda for the login background. drawDots walks a grid of points, keeps each one on
 * a coin flip and draws all kept points in one d1.e_2.g call with 4.0F. A fresh Random per point
 * means every call can produce a different pattern.
 */
package app.ui.login;

import a1.g_2;

import b1.e4_2;
import b1.l1_2;

import fb.l_2;

import gb.o_2;
import gb.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mb.j_2;

import ta.v_2;

final class DotsBackgroundDrawer extends p_2 implements l_2 {
   public static final DotsBackgroundDrawer INSTANCE = new DotsBackgroundDrawer();

   DotsBackgroundDrawer() {
      super(1);
   }

   public final void drawDots(d1.f_2 drawScope) {
      o_2.g(drawScope, "$this$drawBehind");
      List dots = new ArrayList<>();
      // grid of candidate points every 40 px, each kept at random
      mb.d_2 columns = j_2.p(j_2.q(0, (int) a1.l_2.i(drawScope.c())), 40);
      int x = columns.i();
      int lastX = columns.j();
      int stepX = columns.v();
      // The guard skips all work when the progression is empty, such as at zero size. The loop
      // ends on equality with j(), so with i()=0, j()=80 and v()=40, x takes 0, 40 and 80.
      if (stepX > 0 && x <= lastX || stepX < 0 && lastX <= x) {
         while (true) {
            // The row progression is rebuilt for each column, because y is advanced in place by
            // the inner loop.
            mb.d_2 rows = j_2.p(j_2.q(0, (int) a1.l_2.g(drawScope.c())), 40);
            int y = rows.i();
            int lastY = rows.j();
            int stepY = rows.v();
            if (stepY > 0 && y <= lastY || stepY < 0 && lastY <= y) {
               while (true) {
                  if (new Random().nextBoolean()) {
                     dots.add(a1.f_2.d(g_2.a(x, y)));
                  }
                  if (y == lastY) {
                     break;
                  }
                  y += stepY;
               }
            }
            if (x == lastX) {
               break;
            }
            x += stepX;
         }
      }
      // Even an empty list still reaches this single draw call.
      d1.e_2.g(drawScope, dots, e4_2.a.b(), l1_2.b.a(), 4.0F, 0, null, 0.0F, null, 0, 496, null);
   }

   @Override
   public Object invoke(Object o) {
      this.drawDots((d1.f_2) o);
      return v_2.a;
   }
}
