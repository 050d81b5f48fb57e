/*
 * Singleton for the first item set, returning a title string id and two parallel six-entry arrays
 * of label string ids and drawable ids.
 */
package app.game.items;

import com.garvetro.hayvansin.R;

public final class SetOne {
    public static final SetOne INSTANCE = new SetOne();

    /**
     * Every call allocates a new array, so callers can modify the result without changing later
     * results.
     */
    public Integer[] getLabelIds() {
        return new Integer[]{
                R.string.a_1_1,
                R.string.a_1_2,
                R.string.a_1_3,
                R.string.a_1_4,
                R.string.a_1_5,
                R.string.a_1_6};
    }

    public Integer[] getImageIds() {
        return new Integer[]{
                R.drawable.one_1,
                R.drawable.one_2,
                R.drawable.one_3,
                R.drawable.one_4,
                R.drawable.one_5,
                R.drawable.one_6};
    }

    public int getTitleId() {
        return R.string.q_1;
    }

    private SetOne() {}
}
