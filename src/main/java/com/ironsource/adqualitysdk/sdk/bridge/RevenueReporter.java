package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.io.UnsupportedEncodingException;
import java.util.Collections;

import org.json.JSONObject;

public final class RevenueReporter {
    private static char gridWidth = '\u0006';
    static int flowCounter;
    static int flowMarker = 1;
    private static char[] alphabet = {};
    private static long xorKey = 2056220579762477904L;
    boolean reported;
    final EventListener sender;

    public RevenueReporter(EventListener sender) {
        this.sender = sender;
        ActivityCallbacks activityCallbacks = new ActivityCallbacks(this);
        ActivityProvider.getInstance().registerCallbacks(activityCallbacks);
    }

    // Decodes character pairs against a square lookup table.
    private static String decodePairs(byte offset, String encoded, int length) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (DigraphState.lock) {
            char[] table = alphabet;
            char width = gridWidth;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                DigraphState.index = 0;
                while (DigraphState.index < length) {
                    DigraphState.first = chars[DigraphState.index];
                    DigraphState.second = chars[DigraphState.index + 1];
                    if (DigraphState.first == DigraphState.second) {
                        result[DigraphState.index] = (char) (DigraphState.first - offset);
                        result[DigraphState.index + 1] = (char) (DigraphState.second - offset);
                    } else {
                        DigraphState.firstRow = DigraphState.first / width;
                        DigraphState.firstColumn = DigraphState.first % width;
                        DigraphState.secondRow = DigraphState.second / width;
                        DigraphState.secondColumn = DigraphState.second % width;
                        if (DigraphState.firstColumn == DigraphState.secondColumn) {
                            DigraphState.firstRow = (DigraphState.firstRow + width - 1) % width;
                            DigraphState.secondRow = (DigraphState.secondRow + width - 1) % width;
                            int firstCell = DigraphState.firstRow * width + DigraphState.firstColumn;
                            int secondCell = DigraphState.secondRow * width + DigraphState.secondColumn;
                            int position = DigraphState.index;
                            result[position] = table[firstCell];
                            result[position + 1] = table[secondCell];
                        } else if (DigraphState.firstRow == DigraphState.secondRow) {
                            DigraphState.firstColumn = (DigraphState.firstColumn + width - 1) % width;
                            DigraphState.secondColumn = (DigraphState.secondColumn + width - 1) % width;
                            int firstCell = DigraphState.firstRow * width + DigraphState.firstColumn;
                            int secondCell = DigraphState.secondRow * width + DigraphState.secondColumn;
                            int position = DigraphState.index;
                            result[position] = table[firstCell];
                            result[position + 1] = table[secondCell];
                        } else {
                            int firstCell = DigraphState.firstRow * width + DigraphState.secondColumn;
                            int secondCell = DigraphState.secondRow * width + DigraphState.firstColumn;
                            int position = DigraphState.index;
                            result[position] = table[firstCell];
                            result[position + 1] = table[secondCell];
                        }
                    }
                    DigraphState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    private static String networkName(ISAdQualityMediationNetwork network) {
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            int next = flowCounter + 103;
            flowMarker = next % 128;
            byte offset;
            int length;
            if (next % 2 == 0) {
                offset = (byte) (76 >>> View.MeasureSpec.getSize(1));
                length = (ViewConfiguration.getMaximumFlingVelocity() >> 122) * 4;
            } else {
                offset = (byte) (View.MeasureSpec.getSize(0) + 87);
                length = 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            }
            return decodePairs(offset, "", length).intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            int next = flowMarker + 63;
            flowCounter = next % 128;
            int parity = next % 2;
            return decodeXor("",
                    ExpandableListView.getPackedPositionGroup(0L)).intern();
        }
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            return decodeXor("",
                    android.os.Process.getThreadPriority(0) + 20 >> 6).intern();
        }
        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return decodePairs((byte) (88 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                    "",
                    10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        }
        if (network == ISAdQualityMediationNetwork.MAX) {
            int next = flowCounter + 19;
            flowMarker = next % 128;
            int parity = next % 2;
            byte offset = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 2);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            return decodePairs(offset, "",
                    9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern();
        }
        if (network == ISAdQualityMediationNetwork.UNITY) {
            int next = flowMarker + 97;
            flowCounter = next % 128;
            int parity = next % 2;
            return decodePairs((byte) (Gravity.getAbsoluteGravity(0, 0) + 122), "",
                    android.os.Process.getGidForName("") + 9).intern();
        }
        if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return decodeXor("",
                    View.getDefaultSize(0, 0)).intern();
        }
        if (network == ISAdQualityMediationNetwork.OTHER) {
            return decodePairs((byte) (21 - KeyEvent.getDeadChar(0, 0)), "", View.getDefaultSize(0, 0) + 5)
                    .intern();
        }
        int next = flowMarker + 105;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return "";
    }

    private boolean isValid(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            int next = flowMarker + 103;
            flowCounter = next % 128;
            if (revenue.getRevenue() < 0.0) {
                SdkLogger.log(decodePairs((byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 109),
                        "",
                        32 - TextUtils.getTrimmedLength("")).intern(),
                        decodePairs((byte) (80 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                        "",
                        67 - TextUtils.indexOf("", "", 0)).intern());
                int after = flowMarker + 125;
                flowCounter = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return false;
            }
            if (!isKnownNetwork(revenue.getMediationNetwork())) {
                byte tagOffset = (byte) (108 - TextUtils.getTrimmedLength(""));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                SdkLogger.log(decodePairs(tagOffset,
                        "",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 31).intern(),
                        decodeXor("",
                        View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
                return false;
            }
            if (!isSupportedAdType(revenue.getAdType())) {
                SdkLogger.log(decodePairs((byte) ((ViewConfiguration.getTapTimeout() >> 16) + 108),
                        "",
                        32 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
                        decodeXor("",
                        ViewConfiguration.getKeyRepeatTimeout() >> 16).intern());
                int after = flowMarker + 65;
                flowCounter = after % 128;
                int parity = after % 2;
                return false;
            }
            return true;
        }
        return false;
    }

    // Decodes a character block by xor-ing it with the key and its first four characters.
    private static String decodeXor(String str, int i) {
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (XorState.lock) {
            char[] expanded = XorState.prepare(xorKey, cArr, i);
            XorState.index = 4;
            while (XorState.index < expanded.length) {
                XorState.offset = XorState.index - 4;
                int i2 = XorState.index;
                expanded[i2] = (char) (expanded[i2] ^ expanded[i2 % 4] ^ (XorState.offset * xorKey));
                XorState.index++;
            }
            return new String(expanded, 4, expanded.length - 4);
        }
    }

    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        BridgeMessage bridgeMessage = new BridgeMessage();
        bridgeMessage.setConsent(true);
        bridgeMessage.setPrice(revenue.getRevenue());
        bridgeMessage.setAdvertisingId(networkName(revenue.getMediationNetwork()));
        bridgeMessage.setSessionId(revenue.getPlacement());
        JSONObject object = bridgeMessage.toJson();
        int next = flowMarker + 21;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return object;
    }

    private static boolean isKnownNetwork(ISAdQualityMediationNetwork network) {
        int next = flowMarker + 47;
        flowCounter = next % 128;
        int parity = next % 2;
        if (network != null && !TextUtils.isEmpty(networkName(network))) {
            int after = flowMarker + 93;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return true;
        }
        int after = flowMarker + 85;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return false;
    }

    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        if (adType != ISAdQualityAdType.INTERSTITIAL && adType != ISAdQualityAdType.VIDEO) {
            int next = flowCounter + 67;
            flowMarker = next % 128;
            int parity = next % 2;
            if (adType != ISAdQualityAdType.REWARDED_VIDEO && adType != ISAdQualityAdType.REWARDED) {
                int after = flowMarker + 5;
                flowCounter = after % 128;
                int afterParity = after % 2;
                return false;
            }
        }
        return true;
    }

    public final void reportRevenue(final ISAdQualityCustomMediationRevenue revenue) {
        int next = flowCounter + 3;
        flowMarker = next % 128;
        if (next % 2 == 0) {
            isValid(revenue);
            throw null;
        }
        if (isValid(revenue)) {
            TaskExecutor.runOn(new BaseTask() {
                private static int taskCounter;
                private static int taskMarker = 1;
                private static char[] charTable = {};

                // Rebuilds a string from a slice of the table: unpacks bits, rotates, optionally reverses and shifts.
                private static String decodeChars(boolean z, int[] iArr, String str) throws UnsupportedEncodingException {
                    byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
                    String str2;
                    synchronized (ArrayDecoder.lock) {
                        int start = iArr[0];
                        int length = iArr[1];
                        int delta = iArr[2];
                        int rotation = iArr[3];
                        char[] table = charTable;
                        char[] cArr = new char[length];
                        System.arraycopy(table, start, cArr, 0, length);
                        if (bytes != null) {
                            char[] unpacked = new char[length];
                            ArrayDecoder.index = 0;
                            char c = '\0';
                            while (ArrayDecoder.index < length) {
                                int position = ArrayDecoder.index;
                                if (bytes[position] == 1) {
                                    unpacked[position] = (char) ((cArr[position] << 1) + 1 - c);
                                } else {
                                    unpacked[position] = (char) ((cArr[position] << 1) - c);
                                }
                                c = unpacked[position];
                                ArrayDecoder.index = position + 1;
                            }
                            cArr = unpacked;
                        }
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(cArr, 0, copy, 0, length);
                            int tail = length - rotation;
                            System.arraycopy(copy, 0, cArr, tail, rotation);
                            System.arraycopy(copy, rotation, cArr, 0, tail);
                        }
                        if (z) {
                            char[] reversed = new char[length];
                            ArrayDecoder.index = 0;
                            while (ArrayDecoder.index < length) {
                                int position = ArrayDecoder.index;
                                reversed[position] = cArr[length - position - 1];
                                ArrayDecoder.index = position + 1;
                            }
                            cArr = reversed;
                        }
                        if (delta > 0) {
                            ArrayDecoder.index = 0;
                            while (ArrayDecoder.index < length) {
                                int position = ArrayDecoder.index;
                                cArr[position] -= iArr[2];
                                ArrayDecoder.index = position + 1;
                            }
                        }
                        str2 = new String(cArr);
                    }
                    return str2;
                }

                @Override
                public final void execute() throws UnsupportedEncodingException {
                    int next = taskCounter + 105;
                    taskMarker = next % 128;
                    if (next % 2 == 0) {
                        RevenueReporter.this.sender.onEventWithData(decodeChars(true, new int[]{}, "").intern(), Collections.singletonList(RevenueReporter.buildRevenueJson(revenue)));
                        RevenueReporter.this.reported = true;
                    } else {
                        RevenueReporter.this.sender.onEventWithData(decodeChars(false, new int[]{}, "").intern(), Collections.singletonList(RevenueReporter.buildRevenueJson(revenue)));
                        RevenueReporter.this.reported = true;
                    }
                }
            }, SdkManager.getInstance().getTaskQueue());
            int after = flowCounter + 119;
            flowMarker = after % 128;
            int parity = after % 2;
        }
    }
}
