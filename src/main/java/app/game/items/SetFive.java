/*
 * Singleton holding the fifth item set's resource ids: one title string plus six label strings and
 * six drawables in the same suffix order.
 */
package app.game.items;

import com.garvetro.hayvansin.R;

public final class SetFive {
    public static final SetFive INSTANCE = new SetFive();

    /**
     * A fresh array is built on every call, so edits by one caller never reach another.
     */
    public Integer[] getLabelIds() {
        return new Integer[]{
                R.string.a_5_1,
                R.string.a_5_2,
                R.string.a_5_3,
                R.string.a_5_4,
                R.string.a_5_5,
                R.string.a_5_6
        };
    }

    public Integer[] getImageIds() {
        return new Integer[]{
                R.drawable.five_1,
                R.drawable.five_2,
                R.drawable.five_3,
                R.drawable.five_4,
                R.drawable.five_5,
                R.drawable.five_6
        };
    }

    public int getTitleId() {
        return R.string.q_5;
    }

    private SetFive() {}
}
