/*
 * Singleton for the second item set, the only set with four entries instead of six: a title string
 * id plus four label and four drawable ids.
 */
package app.game.items;

import com.garvetro.hayvansin.R;

public final class SetTwo {
    public static final SetTwo INSTANCE = new SetTwo();

    /**
     * Returns a new four-element array on each call, the same length as getImageIds.
     */
    public Integer[] getLabelIds() {
        return new Integer[]{
                R.string.a_2_1,
                R.string.a_2_2,
                R.string.a_2_3,
                R.string.a_2_4
        };
    }

    public Integer[] getImageIds() {
        return new Integer[]{
                R.drawable.two_1,
                R.drawable.two_2,
                R.drawable.two_3,
                R.drawable.two_4
        };
    }

    public int getTitleId() {
        return R.string.q_2;
    }

    private SetTwo() {}
}
