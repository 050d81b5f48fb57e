/*
 * Singleton holding the seventh item set's resource ids: one title string, six label strings and
 * six drawables, with both arrays in suffix order 1 to 6.
 */
package app.game.items;

import com.garvetro.hayvansin.R;

public final class SetSeven {
    public static final SetSeven INSTANCE = new SetSeven();

    /**
     * A new array is returned each time, so its length of six and its order hold for every caller
     * regardless of earlier edits.
     */
    public Integer[] getLabelIds() {
        return new Integer[]{
                R.string.a_7_1,
                R.string.a_7_2,
                R.string.a_7_3,
                R.string.a_7_4,
                R.string.a_7_5,
                R.string.a_7_6
        };
    }

    public Integer[] getImageIds() {
        return new Integer[]{
                R.drawable.seven_1,
                R.drawable.seven_2,
                R.drawable.seven_3,
                R.drawable.seven_4,
                R.drawable.seven_5,
                R.drawable.seven_6
        };
    }

    public int getTitleId() {
        return R.string.q_7;
    }

    private SetSeven() {}
}
