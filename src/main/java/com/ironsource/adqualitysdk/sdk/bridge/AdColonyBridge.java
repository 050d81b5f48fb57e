package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyCustomMessage;
import com.adcolony.sdk.AdColonyEventTracker;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdColonyBridge extends BridgeBase {
    private static long mixLong;
    private static int mixInt;
    private static char mixChar = '\u44c8';
    private static long keyMask = 8985839959269929688L;
    private static int flowCounter;
    private static int flowState = 1;

    public AdColonyBridge(String clientVersion) {
        super(clientVersion);
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decodeText(String input, int key) {
        char[] cipherText = (null != input) ? input.toCharArray() : (char[]) null;
        synchronized (CharKeyState.LOCK) {
            CharKeyState.key = key;
            char[] outputArray = new char[cipherText.length];
            CharKeyState.index = 0;
            while (true) {
                int index = CharKeyState.index;
                if (index >= cipherText.length) {
                    return new String(outputArray);
                }
                outputArray[index] = (char) (int) (cipherText[index] ^ CharKeyState.key * index ^ AdColonyBridge.keyMask);
                CharKeyState.index++;
            }
        }
    }

    // Decodes an obfuscated string with a multiply-with-carry keystream.
    private static String decodeWithKeys(String seedText, String keyText, int keyOffset, char seedMask, String cipherText) {
        char[] cipherChars = (null != cipherText) ? cipherText.toCharArray() : (char[]) null;
        char[] keyChars = (null != keyText) ? keyText.toCharArray() : (char[]) null;
        char[] seedChars = (null != seedText) ? seedText.toCharArray() : (char[]) null;
        synchronized (MultiplyCipherState.LOCK) {
            char[] seed = seedChars.clone();
            char[] key = keyChars.clone();
            seed[0] = (char) (seedMask ^ seed[0]);
            key[2] += (char) keyOffset;
            int length = cipherChars.length;
            char[] output = new char[length];
            MultiplyCipherState.index = 0;
            while (true) {
                int index = MultiplyCipherState.index;
                if (index >= length) {
                    return new String(output);
                }
                int carryPosition = (index + 2) % 4;
                int lastPosition = (index + 3) % 4;
                int product = seed[index % 4] * 32718;
                char carry = key[carryPosition];
                char value = (char) ((product + carry) % 65535);
                MultiplyCipherState.value = value;
                key[lastPosition] = (char) ((seed[lastPosition] * 32718 + carry) / 65535);
                seed[lastPosition] = value;
                int current = MultiplyCipherState.index;
                output[current] = (char) (int) (value ^ cipherChars[current] ^ mixLong ^ mixInt ^ mixChar);
                MultiplyCipherState.index = current + 1;
            }
        }
    }

    private AdColonyBridge.InterstitialListenerProxy createListenerWrapper(AdColonyInterstitialListener listener, CallContext callback) {
        InterstitialListenerProxy proxy = new InterstitialListenerProxy(listener, callback);
        int step = flowState + 35;
        flowCounter = step % 128;
        int parity = step % 2;
        return proxy;
    }

    @Override
    final Map createFunctionMap() {
        HashMap map = new HashMap();
        AdColonyBridge bridge = this;

        String word = decodeWithKeys("", "", 1593476279 - TextUtils.lastIndexOf("", '0'), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), "");
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AdColonyBridge.accessInterstitialListener((AdColonyInterstitial) arguments.get(0));
            }
        });
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        word = decodeWithKeys("", "", 1 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)), (char) (TextUtils.getOffsetAfter("", 0) + 31612), "");
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AdColonyBridge.accessCreateListenerWrapper(bridge, (AdColonyInterstitialListener) arguments.get(0), context);
            }
        });
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        word = decodeWithKeys("", "", -384029746 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), (char) TextUtils.indexOf("", "", 0, 0), "");
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                AdColonyBridge.accessSetInterstitialListener((AdColonyInterstitial) arguments.get(0), (AdColonyInterstitialListener) arguments.get(1));
                return null;
            }
        });
        word = decodeText("", (Process.myPid() >> 22) + 39419);
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AdColonyBridge.accessInterstitialZoneId((AdColonyInterstitial) arguments.get(0));
            }
        });
        int adTypeKeyOffset = ExpandableListView.getPackedPositionChild(0L) + 817358370;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        word = decodeWithKeys("", "", adTypeKeyOffset, (char) (1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))), "");
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AdColonyBridge.accessZoneAdType((String) arguments.get(0));
            }
        });
        int rewardListenerKeyOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 91721959;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        word = decodeWithKeys("", "", rewardListenerKeyOffset, (char) ((scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 37956), "");
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AdColonyBridge.accessCurrentRewardListener();
            }
        });
        int registerListenerKeyOffset = Process.getGidForName("") - 2056160829;
        float complexToFloat = TypedValue.complexToFloat(0);
        word = decodeWithKeys("", "", registerListenerKeyOffset, (char) ((complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)) + 25556), "");
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                AdColonyBridge.accessRegisterRewardListener((AdColonyRewardListener) AdColonyBridge.accessCastArgument(arguments, AdColonyRewardListener.class));
                return null;
            }
        });
        word = decodeWithKeys("", "", ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) TextUtils.indexOf("", "", 0), "");
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AdColonyBridge.accessAppOptionValue();
            }
        });
        word = decodeText("", Color.argb(0, 0, 0, 0) + 57221);
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AdColonyBridge.accessRewardAmount((AdColonyReward) arguments.get(0));
            }
        });
        word = decodeText("", 59281 - View.MeasureSpec.makeMeasureSpec(0, 0));
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AdColonyBridge.accessRewardName((AdColonyReward) arguments.get(0));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        word = decodeWithKeys("", "", -198203693 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)), (char) (TextUtils.indexOf("", "") + 62468), "");
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AdColonyBridge.accessRewardZoneId((AdColonyReward) arguments.get(0));
            }
        });
        word = decodeText("", 50261 - KeyEvent.keyCodeFromString(""));
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AdColonyBridge.accessRewardSuccess((AdColonyReward) arguments.get(0));
            }
        });
        float laterScrollFriction = ViewConfiguration.getScrollFriction();
        long laterElapsedRealtime = SystemClock.elapsedRealtime();
        word = decodeWithKeys("", "", 1745796968 - (laterScrollFriction > 0.0F ? 1 : (laterScrollFriction == 0.0F ? 0 : -1)), (char) (1 - (laterElapsedRealtime < 0L ? -1 : (laterElapsedRealtime == 0L ? 0 : 1))), "");
        map.put(word.intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AdColonyBridge.accessSdkVersion();
            }
        });
        int step = flowCounter + 99;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return map;
    }

    @Override
    public final String getSdkVersion() {
        String sdkVersion = AdColony.getSDKVersion();
        if (TextUtils.isEmpty(sdkVersion)) {
            int step = flowCounter + 125;
            flowState = step % 128;
            int parity = step % 2;
            sdkVersion = decodeWithKeys("", "", -798836075 - TextUtils.getCapsMode("", 0, 0), (char) Color.alpha(0), "").intern();
            int nextStep = flowState + 15;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        return sdkVersion;
    }

    @Override
    public final Class resolveClass(String className) {
        int hashCode = className.hashCode();
        int typeIndex = 8;
        switch (hashCode) {
            case -2101398755: {
                if (className.equals(decodeText("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31601).intern())) {
                    int step = flowState + 19;
                    int counter = flowCounter = step % 128;
                    int parity = step % 2;
                    int nextStep = counter + 117;
                    flowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    typeIndex = 3;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case -1776668871: {
                if (className.equals(decodeText("", Color.red(0) + 27551).intern())) {
                    int step = flowCounter + 9;
                    flowState = step % 128;
                    int parity = step % 2;
                    typeIndex = 12;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case -1526488704: {
                if (className.equals(decodeText("", 60372 - TextUtils.lastIndexOf("", '0')).intern())) {
                    typeIndex = 6;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case -1525291860: {
                if (!className.equals(decodeWithKeys("", "", Drawable.resolveOpacity(0, 0), (char) (View.getDefaultSize(0, 0) + 62906), "").intern())) {
                    typeIndex = -1;
                    break;
                }
                typeIndex = 5;
                break;
            }
            case -1455871255: {
                if (className.equals(decodeWithKeys("", "", Color.argb(0, 0, 0, 0), (char) (ExpandableListView.getPackedPositionChild(0L) + 1), "").intern())) {
                    int step = flowState + 123;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        typeIndex = 2;
                        break;
                    }
                    typeIndex = 2;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case -1072655317: {
                if (!className.equals(decodeWithKeys("", "", ViewConfiguration.getScrollBarSize() >> 8, (char) (42639 - ImageFormat.getBitsPerPixel(0)), "").intern())) {
                    typeIndex = -1;
                    break;
                }
                typeIndex = 13;
                break;
            }
            case -1005530530: {
                if (className.equals(decodeWithKeys("", "", -1682046008 - TextUtils.lastIndexOf("", '0', 0), (char) (ExpandableListView.getPackedPositionChild(0L) + 40189), "").intern())) {
                    break;
                }
                typeIndex = -1;
                break;
            }
            case -609160087: {
                if (className.equals(decodeWithKeys("", "", -1 - TextUtils.indexOf("", '0', 0, 0), (char) (AndroidCharacter.getMirror('0') - 48), "").intern())) {
                    int step = flowState + 63;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    typeIndex = 4;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case -523281731: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decodeWithKeys("", "", -1 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34687), "").intern())) {
                    int step = flowState + 93;
                    flowCounter = step % 128;
                    typeIndex = 7;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case 527257360: {
                int keyOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1007102166;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeWithKeys("", "", keyOffset, (char) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 58100), "").intern())) {
                    int step = flowState + 57;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case 769558808: {
                float complexToFloat = TypedValue.complexToFloat(0);
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeWithKeys("", "", complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1), (char) (27654 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1))), "").intern())) {
                    typeIndex = 0;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case 1016435671: {
                if (className.equals(decodeWithKeys("", "", TextUtils.getOffsetBefore("", 0), (char) (MotionEvent.axisFromString("") + 1), "").intern())) {
                    typeIndex = 9;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case 1029487674: {
                if (className.equals(decodeText("", (byte) KeyEvent.getModifierMetaStateMask() + 52082).intern())) {
                    typeIndex = 10;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case 2075229947: {
                int keyOffset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeWithKeys("", "", keyOffset, (char) ((currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) - 1), "").intern())) {
                    typeIndex = 11;
                    break;
                }
                typeIndex = -1;
                break;
            }
            default:
                typeIndex = -1;
                break;
        }

        switch (typeIndex) {
            case 0:
            case 1:
                return AdColonyInterstitialActivity.class;
            case 2:
                return AdColonyInterstitial.class;
            case 3:
                return AdColony.class;
            case 4:
                return AdColonyZone.class;
            case 5:
                return AdColonyReward.class;
            case 6:
                return AdColonyRewardListener.class;
            case 7:
                return AdColonyInterstitialListener.class;
            case 8:
                return AdColonyAdOptions.class;
            case 9:
                return AdColonyUserMetadata.class;
            case 10: {
                Class<AdColonyAppOptions> appOptionsClass = AdColonyAppOptions.class;
                int step = flowState + 83;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return appOptionsClass;
            }
            case 11:
                return AdColonyEventTracker.class;
            case 12:
                return AdColonyCustomMessage.class;
            case 13:
                return InterstitialListenerProxy.class;
            default:
                return null;
        }
    }

    class InterstitialListenerProxy extends AdColonyInterstitialListener implements ProxyCallback {
        private static char escapeChar = '\u0006';
        private static int proxyFlowCounter;
        private static int proxyFlowState = 1;
        private static char[] grid = {};
        private static long decodeKey = 3469212151058571982L;
        private AdColonyBridge outer;
        private AdColonyInterstitialListener delegate;
        private CallContext callback;

        InterstitialListenerProxy(AdColonyInterstitialListener delegate, CallContext callback) {
            this.outer = AdColonyBridge.this;
            this.delegate = delegate;
            this.callback = callback;
        }

        private AdColonyInterstitialListener getDelegate() {
            int step = proxyFlowCounter + 35;
            int counter = proxyFlowState = step % 128;
            int parity = step % 2;
            AdColonyInterstitialListener listener = this.delegate;
            int nextStep = counter + 57;
            proxyFlowCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int unreachable = 87 / 0;
            }
            return listener;
        }

        // Decodes an obfuscated string pairwise over a character grid.
        private static String decodeSegmented(byte shift, String input, int length) {
            char[] source = (null != input) ? input.toCharArray() : (char[]) null;
            String result;
            synchronized (DecodeState.LOCK) {
                char[] table = grid;
                char size = escapeChar;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (source[length] - shift);
                }
                if (length > 1) {
                    DecodeState.index = 0;
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        DecodeState.first = source[index];
                        DecodeState.second = source[DecodeState.index + 1];
                        if (DecodeState.first == DecodeState.second) {
                            output[DecodeState.index] = (char) (DecodeState.first - shift);
                            output[DecodeState.index + 1] = (char) (DecodeState.second - shift);
                        } else {
                            DecodeState.rowA = DecodeState.first / size;
                            DecodeState.colA = DecodeState.first % size;
                            DecodeState.rowB = DecodeState.second / size;
                            DecodeState.colB = DecodeState.second % size;
                            if (DecodeState.colA == DecodeState.colB) {
                                DecodeState.rowA = (DecodeState.rowA + size - 1) % size;
                                DecodeState.rowB = (DecodeState.rowB + size - 1) % size;
                                int firstPosition = DecodeState.rowA * size + DecodeState.colA;
                                int secondPosition = DecodeState.rowB * size + DecodeState.colB;
                                int position = DecodeState.index;
                                output[position] = table[firstPosition];
                                output[position + 1] = table[secondPosition];
                            } else if (DecodeState.rowA == DecodeState.rowB) {
                                DecodeState.colA = (DecodeState.colA + size - 1) % size;
                                DecodeState.colB = (DecodeState.colB + size - 1) % size;
                                int firstPosition = DecodeState.rowA * size + DecodeState.colA;
                                int secondPosition = DecodeState.rowB * size + DecodeState.colB;
                                int position = DecodeState.index;
                                output[position] = table[firstPosition];
                                output[position + 1] = table[secondPosition];
                            } else {
                                int firstPosition = DecodeState.rowA * size + DecodeState.colB;
                                int secondPosition = DecodeState.rowB * size + DecodeState.colA;
                                int position = DecodeState.index;
                                output[position] = table[firstPosition];
                                output[position + 1] = table[secondPosition];
                            }
                        }
                        DecodeState.index += 2;
                    }
                }
                result = new String(output);
            }
            return result;
        }

        // Decodes an obfuscated string; the first four characters are a header.
        private static String decodeWithKey(String input, int seed) {
            char[] source = (null != input) ? input.toCharArray() : (char[]) null;
            synchronized (XorDecoder.LOCK) {
                char[] decoded = XorDecoder.decode(decodeKey, source, seed);
                XorDecoder.index = 4;
                while (true) {
                    int index = XorDecoder.index;
                    if (index >= decoded.length) {
                        return new String(decoded, 4, decoded.length - 4);
                    }
                    index -= 4;
                    XorDecoder.offset = index;
                    int position = XorDecoder.index;
                    decoded[position] = (char) (int) (decoded[position] ^ decoded[position % 4] ^ XorDecoder.offset * decodeKey);
                    XorDecoder.index++;
                }
            }
        }

        @Override
        public void onRequestFilled(AdColonyInterstitial interstitial) {
            int step = proxyFlowCounter + 41;
            proxyFlowState = step % 128;
            if (step % 2 == 0) {
                this.outer.reportCallback(this, this.callback, decodeSegmented((byte) (4 - ExpandableListView.getPackedPositionGroup(1L)), "", 1 / (ViewConfiguration.getLongPressTimeout() >> 67)).intern(), interstitial);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.reportCallback(this, this.callback, decodeSegmented((byte) (3 - ExpandableListView.getPackedPositionGroup(0L)), "", 44 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), interstitial);
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onRequestFilled(interstitial);
            int nextStep = proxyFlowCounter + 35;
            proxyFlowState = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            this.outer.reportCallback(this, this.callback, decodeWithKey("", MotionEvent.axisFromString("") + 1).intern(), zone);
            AdColonyInterstitialListener listener = this.delegate;
            if (listener != null) {
                int step = proxyFlowCounter + 7;
                proxyFlowState = step % 128;
                int parity = step % 2;
                listener.onRequestNotFilled(zone);
                int nextStep = proxyFlowState + 105;
                proxyFlowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onOpened(AdColonyInterstitial interstitial) {
            this.outer.reportCallback(this, this.callback, decodeSegmented((byte) (TextUtils.indexOf("", "") + 5), "", View.resolveSize(0, 0) + 37).intern(), interstitial);
            AdColonyInterstitialListener listener = this.delegate;
            if (listener != null) {
                int step = proxyFlowState + 51;
                proxyFlowCounter = step % 128;
                int parity = step % 2;
                listener.onOpened(interstitial);
                int nextStep = proxyFlowState + 73;
                proxyFlowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onExpiring(AdColonyInterstitial interstitial) {
            int step = proxyFlowState + 3;
            proxyFlowCounter = step % 128;
            int parity = step % 2;
            this.outer.reportCallback(this, this.callback, decodeSegmented((byte) (TextUtils.indexOf("", "") + 116), "", 39 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), interstitial);
            AdColonyInterstitialListener listener = this.delegate;
            if (listener != null) {
                listener.onExpiring(interstitial);
                int nextStep = proxyFlowState + 97;
                proxyFlowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onIAPEvent(AdColonyInterstitial interstitial, String productId, int engagementType) {
            this.outer.reportCallback(this, this.callback, decodeWithKey("", Color.green(0)).intern(), interstitial, productId, engagementType);
            AdColonyInterstitialListener listener = this.delegate;
            if (listener != null) {
                int step = proxyFlowState + 39;
                proxyFlowCounter = step % 128;
                int parity = step % 2;
                listener.onIAPEvent(interstitial, productId, engagementType);
                if (parity != 0) {
                    throw null;
                }
            }
            int nextStep = proxyFlowCounter + 95;
            proxyFlowState = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
        }

        @Override
        public void onClicked(AdColonyInterstitial interstitial) {
            this.outer.reportCallback(this, this.callback, decodeWithKey("", ExpandableListView.getPackedPositionChild(0L) + 1).intern(), interstitial);
            AdColonyInterstitialListener listener = this.delegate;
            if (listener != null) {
                listener.onClicked(interstitial);
                int step = proxyFlowCounter + 33;
                proxyFlowState = step % 128;
                int parity = step % 2;
            }
            int nextStep = proxyFlowCounter + 9;
            proxyFlowState = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onClosed(AdColonyInterstitial interstitial) {
            int step = proxyFlowState + 61;
            proxyFlowCounter = step % 128;
            int parity = step % 2;
            this.outer.reportCallback(this, this.callback, decodeSegmented((byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 81), "", (Process.myPid() >> 22) + 37).intern(), interstitial);
            AdColonyInterstitialListener listener = this.delegate;
            if (listener != null) {
                int nextStep = proxyFlowState + 35;
                proxyFlowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                listener.onClosed(interstitial);
                if (nextParity != 0) {
                    int unreachable = 87 / 0;
                }
            }
        }

        @Override
        public void onLeftApplication(AdColonyInterstitial interstitial) {
            int step = proxyFlowCounter + 47;
            proxyFlowState = step % 128;
            int parity = step % 2;
            this.outer.reportCallback(this, this.callback, decodeWithKey("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), interstitial);
            AdColonyInterstitialListener listener = this.delegate;
            if (listener != null) {
                listener.onLeftApplication(interstitial);
                int nextStep = proxyFlowState + 19;
                proxyFlowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            int finalStep = proxyFlowState + 3;
            proxyFlowCounter = finalStep % 128;
            int finalParity = finalStep % 2;
        }

        @Override
        public void onAudioStarted(AdColonyInterstitial interstitial) {
            int step = proxyFlowCounter + 31;
            proxyFlowState = step % 128;
            int parity = step % 2;
            this.outer.reportCallback(this, this.callback, decodeSegmented((byte) (Color.red(0) + 11), "", TextUtils.indexOf("", "", 0, 0) + 43).intern(), interstitial);
            AdColonyInterstitialListener listener = this.delegate;
            if (listener != null) {
                listener.onAudioStarted(interstitial);
                int nextStep = proxyFlowState + 7;
                proxyFlowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onAudioStopped(AdColonyInterstitial interstitial) {
            int step = proxyFlowState + 121;
            proxyFlowCounter = step % 128;
            if (step % 2 != 0) {
                BridgeBase bridge = this.outer;
                CallContext context = this.callback;
                String eventName = decodeWithKey("", Process.myTid() << 81).intern();
                Object[] arguments = new Object[1];
                arguments[1] = interstitial;
                bridge.reportCallback(this, context, eventName, arguments);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.reportCallback(this, this.callback, decodeWithKey("", Process.myTid() >> 22).intern(), interstitial);
                if (this.delegate == null) {
                    return;
                }
            }
            int nextStep = proxyFlowState + 105;
            proxyFlowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            this.delegate.onAudioStopped(interstitial);
        }

        @Override
        public final Object getWrappedListener() {
            int step = proxyFlowState + 79;
            proxyFlowCounter = step % 128;
            int parity = step % 2;
            AdColonyInterstitialListener listener = this.getDelegate();
            int nextStep = proxyFlowCounter + 19;
            proxyFlowState = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return listener;
        }
    }


    private static void setInterstitialListener(AdColonyInterstitial interstitial, AdColonyInterstitialListener listener) {
        int step = flowState + 91;
        flowCounter = step % 128;
        int parity = step % 2;
        interstitial.setListener(listener);
        int nextStep = flowCounter + 17;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unreachable = 85 / 0;
        }
    }

    private static AdColonyInterstitialListener getInterstitialListener(AdColonyInterstitial interstitial) {
        int step = flowState + 5;
        flowCounter = step % 128;
        int parity = step % 2;
        AdColonyInterstitialListener listener = interstitial.getListener();
        int nextStep = flowCounter + 81;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return listener;
    }

    private static String getInterstitialZoneId(AdColonyInterstitial interstitial) {
        int step = flowState + 119;
        flowCounter = step % 128;
        int parity = step % 2;
        String zoneId = interstitial.getZoneID();
        if (parity != 0) {
            int unreachable = 62 / 0;
        }
        int nextStep = flowState + 91;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return zoneId;
    }

    private static int getZoneAdType(String zoneId) {
        int step = flowCounter + 1;
        flowState = step % 128;
        int parity = step % 2;
        if (!AdColony.getZone(zoneId).isRewarded()) {
            return ISAdQualityAdType.INTERSTITIAL.getValue();
        }
        int value = ISAdQualityAdType.REWARDED_VIDEO.getValue();
        int nextStep = flowState + 3;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    private static AdColonyRewardListener getCurrentRewardListener() {
        int step = flowState + 101;
        flowCounter = step % 128;
        int parity = step % 2;
        AdColonyRewardListener rewardListener = AdColony.getRewardListener();
        int nextStep = flowState + 105;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return rewardListener;
    }

    private static void registerRewardListener(AdColonyRewardListener listener) {
        int step = flowState + 29;
        flowCounter = step % 128;
        int parity = step % 2;
        AdColony.setRewardListener(listener);
        int nextStep = flowState + 5;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private static int readRewardAmount(AdColonyReward reward) {
        int step = flowCounter + 1;
        flowState = step % 128;
        if (step % 2 == 0) {
            reward.getRewardAmount();
            throw null;
        }
        return reward.getRewardAmount();
    }

    private static String getRewardName(AdColonyReward reward) {
        int step = flowCounter + 47;
        flowState = step % 128;
        int parity = step % 2;
        String rewardName = reward.getRewardName();
        int nextStep = flowCounter + 117;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return rewardName;
    }

    private static String getRewardZoneId(AdColonyReward reward) {
        int step = flowCounter + 45;
        flowState = step % 128;
        int parity = step % 2;
        String zoneId = reward.getZoneID();
        int nextStep = flowState + 103;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return zoneId;
    }

    private static boolean isRewardSuccessful(AdColonyReward reward) {
        int step = flowState + 67;
        flowCounter = step % 128;
        int parity = step % 2;
        boolean success = reward.success();
        int nextStep = flowState + 99;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unreachable = 27 / 0;
        }
        return success;
    }

    private static Object getAppOptionValue() {
        int step = flowCounter + 47;
        flowState = step % 128;
        AdColonyAppOptions appOptions;
        int optionKey;
        if (step % 2 == 0) {
            appOptions = AdColony.getAppOptions();
            optionKey = 63798 % (byte) KeyEvent.getModifierMetaStateMask();
        } else {
            appOptions = AdColony.getAppOptions();
            optionKey = 63798 - (byte) KeyEvent.getModifierMetaStateMask();
        }
        return appOptions.getOption(decodeText("", optionKey).intern());
    }

    private static String fetchSdkVersion() {
        int step = flowState + 57;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            AdColony.getSDKVersion();
            throw null;
        }
        String sdkVersion = AdColony.getSDKVersion();
        int nextStep = flowState + 99;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkVersion;
    }

    static AdColonyInterstitialListener accessInterstitialListener(AdColonyInterstitial interstitial) {
        int step = flowCounter + 5;
        flowState = step % 128;
        int parity = step % 2;
        AdColonyInterstitialListener listener = getInterstitialListener(interstitial);
        int nextStep = flowState + 29;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return listener;
    }

    static boolean accessRewardSuccess(AdColonyReward reward) {
        int step = flowState + 79;
        flowCounter = step % 128;
        int parity = step % 2;
        boolean success = isRewardSuccessful(reward);
        int nextStep = flowCounter + 113;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unreachable = 70 / 0;
        }
        return success;
    }

    static String accessRewardName(AdColonyReward reward) {
        int step = flowState + 83;
        flowCounter = step % 128;
        int parity = step % 2;
        String rewardName = getRewardName(reward);
        int nextStep = flowState + 9;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return rewardName;
    }

    static void accessRegisterRewardListener(AdColonyRewardListener listener) {
        int step = flowCounter + 65;
        flowState = step % 128;
        int parity = step % 2;
        registerRewardListener(listener);
        if (parity == 0) {
            int unreachable = 79 / 0;
        }
        int nextStep = flowState + 63;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    static Object accessCastArgument(List list, Class type) {
        int step = flowState + 67;
        flowCounter = step % 128;
        int parity = step % 2;
        Object argument = ArgumentCaster.castArgument(list, 0, type);
        int nextStep = flowCounter + 71;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return argument;
    }

    static void accessSetInterstitialListener(AdColonyInterstitial interstitial, AdColonyInterstitialListener listener) {
        int step = flowState + 119;
        flowCounter = step % 128;
        int parity = step % 2;
        setInterstitialListener(interstitial, listener);
        int nextStep = flowState + 29;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    static int accessZoneAdType(String zoneId) {
        int step = flowCounter + 21;
        flowState = step % 128;
        if (step % 2 == 0) {
            getZoneAdType(zoneId);
            throw null;
        }
        int adType = getZoneAdType(zoneId);
        int nextStep = flowCounter + 3;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return adType;
    }

    static AdColonyRewardListener accessCurrentRewardListener() {
        int step = flowState + 87;
        flowCounter = step % 128;
        int parity = step % 2;
        AdColonyRewardListener listener = getCurrentRewardListener();
        int nextStep = flowState + 79;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return listener;
    }

    static String accessRewardZoneId(AdColonyReward reward) {
        int step = flowState + 25;
        flowCounter = step % 128;
        int parity = step % 2;
        String zoneId = getRewardZoneId(reward);
        int nextStep = flowState + 125;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return zoneId;
    }

    static int accessRewardAmount(AdColonyReward reward) {
        int step = flowState + 117;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            readRewardAmount(reward);
            throw null;
        }
        int amount = readRewardAmount(reward);
        int nextStep = flowCounter + 123;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return amount;
    }

    static InterstitialListenerProxy accessCreateListenerWrapper(AdColonyBridge bridge, AdColonyInterstitialListener listener, CallContext callback) {
        int step = flowCounter + 117;
        flowState = step % 128;
        int parity = step % 2;
        InterstitialListenerProxy proxy = bridge.createListenerWrapper(listener, callback);
        int nextStep = flowState + 81;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return proxy;
    }

    static String accessInterstitialZoneId(AdColonyInterstitial interstitial) {
        int step = flowState + 101;
        flowCounter = step % 128;
        int parity = step % 2;
        String zoneId = getInterstitialZoneId(interstitial);
        int nextStep = flowCounter + 89;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return zoneId;
    }

    static String accessSdkVersion() {
        int step = flowState + 21;
        flowCounter = step % 128;
        String sdkVersion;
        if (step % 2 != 0) {
            sdkVersion = fetchSdkVersion();
            int unreachable = 79 / 0;
        } else {
            sdkVersion = fetchSdkVersion();
        }
        return sdkVersion;
    }

    static Object accessAppOptionValue() {
        int step = flowCounter + 79;
        flowState = step % 128;
        if (step % 2 == 0) {
            getAppOptionValue();
            throw null;
        }
        Object optionValue = getAppOptionValue();
        int nextStep = flowCounter + 99;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unreachable = 99 / 0;
        }
        return optionValue;
    }
}
