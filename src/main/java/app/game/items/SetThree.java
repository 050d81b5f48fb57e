/*
 * Singleton holding the third item set's resource ids: one title string plus six label strings and
 * six drawables, both listed by suffix 1 to 6.
 */
package app.game.items;

import com.garvetro.hayvansin.R;

public final class SetThree {
    public static final SetThree INSTANCE = new SetThree();

    /**
     * Each call returns a newly allocated six-element array, so changes made by one caller stay
     * local to that caller.
     */
    public Integer[] getLabelIds() {
        return new Integer[]{
                R.string.a_3_1,
                R.string.a_3_2,
                R.string.a_3_3,
                R.string.a_3_4,
                R.string.a_3_5,
                R.string.a_3_6
        };
    }

    public Integer[] getImageIds() {
        return new Integer[]{
                R.drawable.three_1,
                R.drawable.three_2,
                R.drawable.three_3,
                R.drawable.three_4,
                R.drawable.three_5,
                R.drawable.three_6};
    }

    public int getTitleId() {
        return R.string.q_3;
    }

    private SetThree() {}
}
