package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class TimestampedReporter {
    // Key mixed into every character by decodeXor.
    private static long xorKey = -1985224976167341206L;
    // Side length of the square table used by decodePairs.
    private static char pairGridSize = '\u0005';
    // Branch counters that steer the inserted control flow.
    private static int stateCounter;
    private static int stateCursor = 1;
    private static char[] pairTable = {};
    private long elapsedDelta;
    private final int sessionKey;
    private Boolean configured = null;
    private long offset;
    private long receivedAt;
    private long sentAt;

    TimestampedReporter(int sessionKey) {
        this.sessionKey = sessionKey;
        TimestampedReporter reporter = this;
        ExecutorHolder.getInstance().addReadyListener(new ReadyListener() {
            private static int charOffset = 201;
            private static boolean fromChars = true;
            private static boolean fromBytes = true;
            private static int listenerCursor;
            private static int listenerCounter = 1;
            private static char[] charTable = {};

            // Reads the input backwards and maps each code through the character table.
            private static String decode(int[] codes, String chars, int shift, String bytes) throws UnsupportedEncodingException {
                byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
                char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
                String result;
                synchronized (ArrayKeys.lock) {
                    char[] table = charTable;
                    int tableOffset = charOffset;
                    if (fromBytes) {
                        char[] output = new char[ArrayKeys.length = byteInput.length];
                        ArrayKeys.index = 0;
                        while (ArrayKeys.index < ArrayKeys.length) {
                            int position = ArrayKeys.index;
                            int last = ArrayKeys.length - 1;
                            int current = ArrayKeys.index;
                            output[position] = (char) (table[byteInput[last - current] + shift] - tableOffset);
                            ArrayKeys.index = current + 1;
                        }
                        return new String(output);
                    }
                    if (fromChars) {
                        char[] output = new char[ArrayKeys.length = charInput.length];
                        ArrayKeys.index = 0;
                        while (ArrayKeys.index < ArrayKeys.length) {
                            int position = ArrayKeys.index;
                            int last = ArrayKeys.length - 1;
                            int current = ArrayKeys.index;
                            output[position] = (char) (table[charInput[last - current] - shift] - tableOffset);
                            ArrayKeys.index = current + 1;
                        }
                        return new String(output);
                    }
                    char[] output = new char[ArrayKeys.length = codes.length];
                    ArrayKeys.index = 0;
                    while (ArrayKeys.index < ArrayKeys.length) {
                        int position = ArrayKeys.index;
                        int last = ArrayKeys.length - 1;
                        int current = ArrayKeys.index;
                        output[position] = (char) (table[codes[last - current] - shift] - tableOffset);
                        ArrayKeys.index = current + 1;
                    }
                    result = new String(output);
                }
                return result;
            }

            @Override
            public final void execute() throws UnsupportedEncodingException {
                int next = listenerCursor + 77;
                listenerCounter = next % 128;
                SessionState state;
                long baseTime;
                resolved: {
                    if (next % 2 == 0) {
                        state = ExecutorHolder.getInstance().getSessionState();
                        baseTime = state.getDuration();
                        if (baseTime != 0L) {
                            writeConfigured(reporter, Boolean.TRUE);
                            break resolved;
                        }
                    } else {
                        state = ExecutorHolder.getInstance().getSessionState();
                        baseTime = state.getDuration();
                        if (baseTime != 0L) {
                            writeConfigured(reporter, Boolean.TRUE);
                            break resolved;
                        }
                    }
                    int fallback = listenerCursor + 1;
                    listenerCounter = fallback % 128;
                    writeConfigured(reporter, Boolean.FALSE);
                    baseTime = state.getReceivedAt();
                    String tag = decode(null, null, Color.rgb(0, 0, 0) + 16777343,
                            "")
                            .intern();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    ErrorReporter.report(tag,
                            decode(null, null, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126,
                            "")
                            .intern(), null, false);
                }
                writeSentAt(reporter, state.getSentAt());
                writeReceivedAt(reporter, state.getReceivedAt());
                writeElapsedDelta(reporter, baseTime - readSentAt(reporter));
                writeOffset(reporter, baseTime - readReceivedAt(reporter));
            }
        });
    }

    static long readSentAt(TimestampedReporter reporter) {
        int next = stateCursor + 59;
        int slot = next % 128;
        stateCounter = slot;
        if (next % 2 != 0) {
            throw null;
        }
        long value = reporter.sentAt;
        slot += 71;
        stateCursor = slot % 128;
        if (slot % 2 == 0) {
            throw null;
        }
        return value;
    }

    static long writeSentAt(TimestampedReporter reporter, long value) {
        int counter = stateCounter;
        int next = counter + 81;
        stateCursor = next % 128;
        reporter.sentAt = value;
        int after = counter + 111;
        stateCursor = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return value;
    }

    private void putTimestamps(JSONObject event) {
        int next = stateCursor + 85;
        stateCounter = next % 128;
        int parity = next % 2;
        boolean matched;
        long timestamp;
        try {
            matched = true;
            if ((parity != 0
                    ? event.optInt(decodeXor("", 13445 % TextUtils.lastIndexOf("", '\0')).intern(), 1)
                    == sessionKey
                    : event.optInt(decodeXor("", TextUtils.lastIndexOf("", '0') + 4988).intern(), 1) == sessionKey)
                    || isWithinWindow(event)) {
                timestamp = event.optLong(decodePairs((byte) (TextUtils.indexOf("", '0', 0) + 81), "",
                        View.MeasureSpec.getSize(0) + 2).intern()) + elapsedDelta;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                event.put(decodePairs((byte) (22 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                        "", View.MeasureSpec.getMode(0) + 3).intern(), elapsedDelta);
            } else {
                long threadTime = SystemClock.currentThreadTimeMillis();
                timestamp = event.optLong(decodePairs((byte) ((threadTime < -1L ? -1
                        : threadTime == -1L ? 0 : 1) + 53), "",
                        ExpandableListView.getPackedPositionType(0L) + 3).intern()) + offset;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                event.put(decodeXor("",
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 34298).intern(),
                        offset);
                int after = stateCursor + 57;
                stateCounter = after % 128;
                matched = false;
            }
            event.put(JsonKeys.TIMESTAMP, timestamp);
            if (!configured) {
                byte shift = (byte) (49 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                long threadTime = SystemClock.currentThreadTimeMillis();
                event.put(decodePairs(shift, "",
                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2).intern(),
                        false);
            }
            putElapsed(event, matched);
            putDuration(event, matched);
        } catch (JSONException e) {
            return;
        }
    }

    private void putElapsed(JSONObject event, boolean matched) {
        int next = stateCursor + 59;
        stateCounter = next % 128;
        if (event.has(decodePairs((byte) (36 - KeyEvent.normalizeMetaState(0)), "",
                2 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
            long value;
            long delta;
            if (!matched) {
                value = event.optLong(decodePairs((byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 36),
                        "", ExpandableListView.getPackedPositionType(0L) + 3).intern());
                delta = offset;
            } else {
                int branch = stateCounter + 47;
                stateCursor = branch % 128;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                value = event.optLong(decodePairs((byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21),
                        "", 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
                delta = elapsedDelta;
            }
            long adjusted = value + delta;
            try {
                event.put(decodePairs((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 36), "",
                        Color.red(0) + 3).intern(), adjusted);
            } catch (JSONException e) {
                return;
            }
            int after = stateCursor + 47;
            stateCounter = after % 128;
            if (after % 2 != 0) {
                int trap = 28 / 0;
            }
        }
    }

    static long writeOffset(TimestampedReporter reporter, long value) {
        int next = stateCursor + 53;
        int slot = next % 128;
        stateCounter = slot;
        reporter.offset = value;
        if (next % 2 != 0) {
            throw null;
        }
        slot += 51;
        stateCursor = slot % 128;
        if (slot % 2 == 0) {
            throw null;
        }
        return value;
    }

    private boolean isWithinWindow(JSONObject event) {
        int next = stateCursor + 107;
        stateCounter = next % 128;
        if (Math.abs(receivedAt - sentAt - (event.optLong(decodePairs((byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54),
                "", 2 - TextUtils.indexOf("", '0')).intern()) - event.optLong(decodePairs((byte) (Color.red(0)
                + 80), "", 2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()))) <= 10L) {
            return true;
        }
        int after = stateCursor + 41;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return false;
    }

    static long writeElapsedDelta(TimestampedReporter reporter, long value) {
        int next = stateCounter + 51;
        int slot = stateCursor = next % 128;
        reporter.elapsedDelta = value;
        int after = slot + 37;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 23 / 0;
        }
        return value;
    }

    static Boolean writeConfigured(TimestampedReporter reporter, Boolean value) {
        int next = stateCounter + 57;
        stateCursor = next % 128;
        reporter.configured = value;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    // Decodes the input two characters at a time through a square table.
    private static String decodePairs(byte shift, String input, int length) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (PairDecodeState.lock) {
            char[] table = pairTable;
            char size = pairGridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                PairDecodeState.index = 0;
                while (true) {
                    int position = PairDecodeState.index;
                    if (position >= length) {
                        break;
                    }
                    PairDecodeState.first = chars[position];
                    PairDecodeState.second = chars[PairDecodeState.index + 1];
                    if (PairDecodeState.first == PairDecodeState.second) {
                        output[PairDecodeState.index] = (char) (PairDecodeState.first - shift);
                        output[PairDecodeState.index + 1] = (char) (PairDecodeState.second - shift);
                    } else {
                        PairDecodeState.firstRow = PairDecodeState.first / size;
                        PairDecodeState.firstColumn = PairDecodeState.first % size;
                        PairDecodeState.secondRow = PairDecodeState.second / size;
                        PairDecodeState.secondColumn = PairDecodeState.second % size;
                        if (PairDecodeState.firstColumn == PairDecodeState.secondColumn) {
                            PairDecodeState.firstRow = (PairDecodeState.firstRow + size - 1) % size;
                            PairDecodeState.secondRow = (PairDecodeState.secondRow + size - 1) % size;
                            int firstCell = PairDecodeState.firstRow * size + PairDecodeState.firstColumn;
                            int secondCell = PairDecodeState.secondRow * size + PairDecodeState.secondColumn;
                            int current = PairDecodeState.index;
                            output[current] = table[firstCell];
                            output[current + 1] = table[secondCell];
                        } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                            PairDecodeState.firstColumn = (PairDecodeState.firstColumn + size - 1) % size;
                            PairDecodeState.secondColumn = (PairDecodeState.secondColumn + size - 1) % size;
                            int firstCell = PairDecodeState.firstRow * size + PairDecodeState.firstColumn;
                            int secondCell = PairDecodeState.secondRow * size + PairDecodeState.secondColumn;
                            int current = PairDecodeState.index;
                            output[current] = table[firstCell];
                            output[current + 1] = table[secondCell];
                        } else {
                            int firstCell = PairDecodeState.firstRow * size + PairDecodeState.secondColumn;
                            int secondCell = PairDecodeState.secondRow * size + PairDecodeState.firstColumn;
                            int current = PairDecodeState.index;
                            output[current] = table[firstCell];
                            output[current + 1] = table[secondCell];
                        }
                    }
                    PairDecodeState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes the input by xoring each character with its position times the key and the fixed key.
    private static String decodeXor(String input, int key) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] output = new char[chars.length];
            XorDecodeState.index = 0;
            while (true) {
                int position = XorDecodeState.index;
                if (position >= chars.length) {
                    return new String(output);
                }
                output[position] = (char) (int) (chars[position] ^ XorDecodeState.key * position ^ xorKey);
                XorDecodeState.index++;
            }
        }
    }

    private void putDuration(JSONObject event, boolean matched) {
        float minVolume = AudioTrack.getMinVolume();
        JSONObject nested = event.optJSONObject(decodePairs((byte) (28
                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                "",
                9 - TextUtils.getTrimmedLength("")).intern());
        if (nested != null) {
            Long adjusted = null;
            if (!matched) {
                long value = nested.optLong(decodePairs((byte) (32 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        "", (ViewConfiguration.getTouchSlop() >> 8) + 1).intern());
                if (value > 0L) {
                    int next = stateCursor + 21;
                    stateCounter = next % 128;
                    adjusted = value + offset;
                    int after = stateCursor + 39;
                    stateCounter = after % 128;
                }
            } else {
                int next = stateCounter + 33;
                stateCursor = next % 128;
                if (next % 2 == 0) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long value = nested.optLong(decodeXor("",
                            (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) + 43398)
                            .intern());
                    if (value > 1L) {
                        adjusted = value + elapsedDelta;
                    }
                } else {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long value = nested.optLong(decodeXor("",
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43398)
                            .intern());
                    if (value > 0L) {
                        adjusted = value + elapsedDelta;
                    }
                }
            }
            if (adjusted != null) {
                int next = stateCounter + 43;
                stateCursor = next % 128;
                try {
                    String key;
                    if (next % 2 == 0) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        byte shift = (byte) ((maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1) * 18);
                        ViewConfiguration.getMaximumDrawingCacheSize();
                        key = decodePairs(shift, "", 0);
                    } else {
                        float maxVolume = AudioTrack.getMaxVolume();
                        key = decodePairs((byte) (33 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), "",
                                1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    }
                    nested.put(key.intern(), adjusted);
                } catch (JSONException e) {
                    return;
                }
            }
        }
        int after = stateCounter + 87;
        stateCursor = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    private static boolean hasTimestamp(JSONObject event) {
        int next = stateCursor + 17;
        stateCounter = next % 128;
        if (!event.has(decodePairs((byte) (23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "",
                3 - Color.red(0)).intern()) && !event.has(decodeXor("",
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 34297).intern())) {
            return false;
        }
        int after = stateCursor + 37;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return true;
    }

    static long readReceivedAt(TimestampedReporter reporter) {
        int next = stateCounter + 113;
        int slot = stateCursor = next % 128;
        long value = reporter.receivedAt;
        int after = slot + 119;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 20 / 0;
        }
        return value;
    }

    static long writeReceivedAt(TimestampedReporter reporter, long value) {
        int next = stateCounter + 113;
        int slot = next % 128;
        stateCursor = slot;
        reporter.receivedAt = value;
        if (next % 2 == 0) {
            int trap = 34 / 0;
        }
        slot += 81;
        stateCounter = slot % 128;
        if (slot % 2 != 0) {
            int trap = 58 / 0;
        }
        return value;
    }

    // Adds the adjusted timestamps once the session state is known; returns whether it did.
    final boolean adjustTimestamps(JSONObject event) {
        int next = stateCursor + 17;
        stateCounter = next % 128;
        if (!hasTimestamp(event) && configured != null) {
            int branch = stateCursor + 89;
            stateCounter = branch % 128;
            try {
                if (branch % 2 != 0) {
                    putTimestamps(event);
                    return true;
                }
                putTimestamps(event);
                return true;
            } catch (Exception e) {
                float maxVolume = AudioTrack.getMaxVolume();
                String tag = decodeXor("",
                        14714 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long uptimeMillis = SystemClock.uptimeMillis();
                ErrorReporter.report(tag,
                        decodePairs((byte) (65 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        "",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 24).intern(), e, false);
            }
        }
        int after = stateCursor + 15;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 85 / 0;
        }
        return false;
    }
}
