/*
 * Singleton for the sixth item set: one title string id and two six-entry arrays, label string ids
 * and drawable ids, in the same suffix order.
 */
package app.game.items;

import com.garvetro.hayvansin.R;

public final class SetSix {
    public static final SetSix INSTANCE = new SetSix();

    /**
     * Builds a fresh array per call, so callers share no mutable state through this getter or
     * getImageIds.
     */
    public Integer[] getLabelIds() {
        return new Integer[]{
                R.string.a_6_1,
                R.string.a_6_2,
                R.string.a_6_3,
                R.string.a_6_4,
                R.string.a_6_5,
                R.string.a_6_6
        };
    }

    public Integer[] getImageIds() {
        return new Integer[]{
                R.drawable.six_1,
                R.drawable.six_2,
                R.drawable.six_3,
                R.drawable.six_4,
                R.drawable.six_5,
                R.drawable.six_6
        };
    }

    public int getTitleId() {
        return R.string.q_6;
    }

    private SetSix() {}
}
