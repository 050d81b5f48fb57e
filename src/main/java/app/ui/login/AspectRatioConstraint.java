/*
 * Stateless constraint lambda that gives a layout element a fixed 1.8:1 ratio dimension;
 * LoginTopPart applies the shared INSTANCE to the background image.
 */
package app.ui.login;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AspectRatioConstraint extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    public static final AspectRatioConstraint INSTANCE = new AspectRatioConstraint();

    AspectRatioConstraint() {
        super(1);
    }

    public final void constrain(ConstrainScope constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        // The ratio string reads width to height, so width is 1.8 times height: an element 360 dp
        // wide is 200 dp tall.
        constrainScope.h(Dimension.Companion.ratio("1.8:1"));
    }

    @Override
    public Unit invoke(ConstrainScope constrainScope) {
        constrain(constrainScope);
        return Unit.INSTANCE;
    }
}
