/*
 * Constraint lambda that positions one layout element against a background reference it captures
 * at construction. LoginTopPart remembers one per background reference and passes it to
 * constrainAs for the logo, so each constrain pass pairs values from the element's scope with
 * values from that reference.
 */
package app.ui.login;

import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.u_2;
import m2.z_2;

final class AnchorConstraint extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    /**
     * Set once in the constructor and read on each constrain call, so a different reference needs
     * a new instance.
     */
    final ConstrainedLayoutReference $backgroundImgRef;

    AnchorConstraint(ConstrainedLayoutReference constrainedLayoutReference) {
        super(1);
        this.$backgroundImgRef = constrainedLayoutReference;
    }

    public final void constrain(ConstrainScope constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        z_2.a_2.a(constrainScope.f(), this.$backgroundImgRef.d(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainScope.c(), this.$backgroundImgRef.b(), 0.0f, 0.0f, 6, null);
        // Unlike the two calls above, which pass 0, this pairing passes Dp.i(16) as its third
        // argument.
        u_2.a_2.a(constrainScope.b(), this.$backgroundImgRef.a(), Dp.i(16), 0.0f, 4, null);
    }

    @Override
    public Unit invoke(ConstrainScope constrainScope) {
        constrain(constrainScope);
        return Unit.INSTANCE;
    }
}
