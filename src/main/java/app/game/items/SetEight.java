/*
 * Singleton holding the eighth item set's resource ids: a title string, six label strings and six
 * drawables, listed in matching suffix order 1 to 6.
 */
package app.game.items;

import com.garvetro.hayvansin.R;

public final class SetEight {
    public static final SetEight INSTANCE = new SetEight();

    /**
     * Each call returns a new array, so a caller that changes it does not affect later calls or
     * getImageIds.
     */
    public Integer[] getLabelIds() {
        return new Integer[]{
                R.string.a_8_1,
                R.string.a_8_2,
                R.string.a_8_3,
                R.string.a_8_4,
                R.string.a_8_5,
                R.string.a_8_6
        };
    }

    public Integer[] getImageIds() {
        return new Integer[]{
                R.drawable.eight_1,
                R.drawable.eight_2,
                R.drawable.eight_3,
                R.drawable.eight_4,
                R.drawable.eight_5,
                R.drawable.eight_6
        };
    }

    public int getTitleId() {
        return R.string.q_8;
    }

    private SetEight() {}
}
