/*
 * Gathers the eight item sets into one list of triples, each holding a set's title string id, its
 * label string ids and its drawable ids, in the order SetOne through SetEight.
 */
package app.game.items;

import java.util.ArrayList;

import kotlin.Triple;

public abstract class ItemSetRegistry {
    /**
     * Each call builds a new ArrayList, and because the getters allocate fresh arrays, new arrays
     * too, so callers may change the result without affecting later calls. Index 0 to 7 matches
     * sets one to eight, and SetTwo contributes four labels and four images while the other seven
     * sets contribute six of each.
     */
    public static final ArrayList<Triple<Integer, Integer[], Integer[]>> buildSets() {
        ArrayList<Triple<Integer, Integer[], Integer[]>> list = new ArrayList<>();
        SetOne setOne = SetOne.INSTANCE;
        list.add(new Triple<>(Integer.valueOf(setOne.getTitleId()), setOne.getLabelIds(), setOne.getImageIds()));
        SetTwo setTwo = SetTwo.INSTANCE;
        list.add(new Triple<>(Integer.valueOf(setTwo.getTitleId()), setTwo.getLabelIds(), setTwo.getImageIds()));
        SetThree setThree = SetThree.INSTANCE;
        list.add(new Triple<>(Integer.valueOf(setThree.getTitleId()), setThree.getLabelIds(), setThree.getImageIds()));
        SetFour setFour = SetFour.INSTANCE;
        list.add(new Triple<>(Integer.valueOf(setFour.getTitleId()), setFour.getLabelIds(), setFour.getImageIds()));
        SetFive setFive = SetFive.INSTANCE;
        list.add(new Triple<>(Integer.valueOf(setFive.getTitleId()), setFive.getLabelIds(), setFive.getImageIds()));
        SetSix setSix = SetSix.INSTANCE;
        list.add(new Triple<>(Integer.valueOf(setSix.getTitleId()), setSix.getLabelIds(), setSix.getImageIds()));
        SetSeven setSeven = SetSeven.INSTANCE;
        list.add(new Triple<>(Integer.valueOf(setSeven.getTitleId()), setSeven.getLabelIds(), setSeven.getImageIds()));
        SetEight setEight = SetEight.INSTANCE;
        list.add(new Triple<>(Integer.valueOf(setEight.getTitleId()), setEight.getLabelIds(), setEight.getImageIds()));
        return list;
    }
}
