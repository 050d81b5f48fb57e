/*
 * Singleton for the fourth item set: one title string id plus six label string ids and six
 * drawable ids, both arrays ordered by suffix 1 to 6.
 */
package app.game.items;

import com.garvetro.hayvansin.R;

public final class SetFour {
    public static final SetFour INSTANCE = new SetFour();

    /**
     * Returns a new six-element array on each call; the private constructor leaves INSTANCE as the
     * only instance created here.
     */
    public Integer[] getLabelIds() {
        return new Integer[]{
                R.string.a_4_1,
                R.string.a_4_2,
                R.string.a_4_3,
                R.string.a_4_4,
                R.string.a_4_5,
                R.string.a_4_6
        };
    }

    public Integer[] getImageIds() {
        return new Integer[]{
                R.drawable.four_1,
                R.drawable.four_2,
                R.drawable.four_3,
                R.drawable.four_4,
                R.drawable.four_5,
                R.drawable.four_6
        };
    }

    public int getTitleId() {
        return R.string.q_4;
    }

    private SetFour() {}
}
