/*
 * Implements SdkProbe for the PlacementType class, producing each returned string with
 * decodeSwapped and interning it. decodeSwapped reads its input in pairs of chars, each char a
 * cell of a square grid whose side is the static shift and whose cells are the static table. It
 * maps each pair back to two grid cells by a row, column or rectangle rule. All decodes share
 * PairCipher's static fields under its lock, and each getter also steps the counter and step
 * fields modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class PlacementTypeProbe implements SdkProbe {
    private static char shift = 5;
    private static int counter;
    private static int step = 1;
    private static char[] table = {};

    // Decodes char pairs through a square lookup table.
    private static String decodeSwapped(byte delta, String input, int length) {
        char[] codes = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (PairCipher.lock) {
            char[] square = table;
            char side = shift;
            char[] output = new char[length];
            // An odd length leaves one trailing char with no partner; it is decoded alone by
            // subtracting delta and dropped from the pair loop. So length 7 decodes index 6 this
            // way and pairs 0-1, 2-3 and 4-5 through the grid.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (codes[length] - delta);
            }
            if (length > 1) {
                PairCipher.index = 0;
                while (true) {
                    int index = PairCipher.index;
                    if (index >= length) {
                        break;
                    }
                    PairCipher.first = codes[index];
                    PairCipher.second = codes[PairCipher.index + 1];
                    // Equal chars would land on the same cell, so the grid rules are skipped and
                    // both are just lowered by delta.
                    if (PairCipher.first == PairCipher.second) {
                        output[PairCipher.index] = (char) (PairCipher.first - delta);
                        output[PairCipher.index + 1] = (char) (PairCipher.second - delta);
                    } else {
                        // A code is a cell number: with side 5, code 12 is row 12 / 5 = 2, column
                        // 12 % 5 = 2.
                        PairCipher.firstRow = PairCipher.first / side;
                        PairCipher.firstColumn = PairCipher.first % side;
                        PairCipher.secondRow = PairCipher.second / side;
                        PairCipher.secondColumn = PairCipher.second % side;
                        if (PairCipher.firstColumn == PairCipher.secondColumn) {
                            // Same column: both move up one row, wrapping. Adding side - 1 before
                            // the modulo keeps the row non-negative, so row 0 becomes row 4 when
                            // side is 5.
                            PairCipher.firstRow = (PairCipher.firstRow + side - 1) % side;
                            PairCipher.secondRow = (PairCipher.secondRow + side - 1) % side;
                            int firstCell = PairCipher.firstRow * side + PairCipher.firstColumn;
                            int secondCell = PairCipher.secondRow * side + PairCipher.secondColumn;
                            int position = PairCipher.index;
                            output[position] = square[firstCell];
                            output[position + 1] = square[secondCell];
                        } else if (PairCipher.firstRow == PairCipher.secondRow) {
                            // Same row: both move one column left, wrapping the same way.
                            PairCipher.firstColumn = (PairCipher.firstColumn + side - 1) % side;
                            PairCipher.secondColumn = (PairCipher.secondColumn + side - 1) % side;
                            int firstCell = PairCipher.firstRow * side + PairCipher.firstColumn;
                            int secondCell = PairCipher.secondRow * side + PairCipher.secondColumn;
                            int position = PairCipher.index;
                            output[position] = square[firstCell];
                            output[position + 1] = square[secondCell];
                        } else {
                            // Otherwise each char keeps its row and takes the other's column, the
                            // opposite corners of their rectangle: cells (1,3) and (4,0) become
                            // (1,0) and (4,3).
                            int firstCell = PairCipher.firstRow * side + PairCipher.secondColumn;
                            int secondCell = PairCipher.secondRow * side + PairCipher.firstColumn;
                            int position = PairCipher.index;
                            output[position] = square[firstCell];
                            output[position + 1] = square[secondCell];
                        }
                    }
                    PairCipher.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public final Class getTargetClass() {
        int next = counter + 19;
        step = next % 128;
        if (next % 2 == 0) {
            Class<PlacementType> target = PlacementType.class;
            throw null;
        }
        return PlacementType.class;
    }

    @Override
    public final String getTargetName() {
        int next = step + 11;
        counter = next % 128;
        int parity = next % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The delta is 12 plus the sign of elapsedRealtime, so 13 once the uptime is positive;
        // MeasureSpec.getMode(0) is 0, giving length 46.
        String name = decodeSwapped((byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12),
                "",
                View.MeasureSpec.getMode(0) + 46).intern();
        int after = counter + 89;
        step = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final AdRequest2.ProbeNamePair getNamePair() {
        // getOffsetBefore("", 0) returns 0 for offset 0 and getDeadChar(0, 0) returns its accent
        // 0. So the second half uses delta 105 and odd length 3, decoded as one pair plus a
        // trailing char.
        AdRequest2.ProbeNamePair pair = new AdRequest2.ProbeNamePair(decodeSwapped((byte) (126 - TextUtils.getOffsetBefore("", 0)),
                "",
                android.os.Process.getGidForName("") + 18).intern(),
                decodeSwapped((byte) (KeyEvent.getDeadChar(0, 0) + 105), "", KeyEvent.getDeadChar(0, 0) + 3)
                .intern());
        int next = counter + 95;
        step = next % 128;
        int parity = next % 2;
        return pair;
    }

    @Override
    public final BridgeBase getNameHolder() {
        // indexOf with an empty needle returns the start 0, so the delta is 52.
        PlacementNameProbe holder = new PlacementNameProbe(decodeSwapped((byte) (52 - TextUtils.indexOf("", "", 0, 0)), "",
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6).intern());
        int next = step + 101;
        counter = next % 128;
        int parity = next % 2;
        return holder;
    }

    @Override
    public final String getDescription() {
        int next = counter + 75;
        step = next % 128;
        int parity = next % 2;
        // lastIndexOf on an empty string finds nothing and returns -1, so length is 6 and the
        // delta is 52, as in getNameHolder.
        String description = decodeSwapped((byte) (KeyEvent.getDeadChar(0, 0) + 52), "",
                5 - TextUtils.lastIndexOf("", '0', 0)).intern();
        int after = counter + 55;
        step = after % 128;
        int afterParity = after % 2;
        return description;
    }
}
