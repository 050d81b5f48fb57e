package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdMetadata extends ArgumentReader implements BridgeHandler {
    private final JSONObject extras = new JSONObject();
    private final List tags = new ArrayList();
    private static long decodeSeed = 3480840968187105098L;
    private static char keyMixC = '\u93a5';
    private static char keyMixA = '\u57f3';
    private static char keyMixD = '\u6eb6';
    private static char keyMixB = '\u7d76';
    // Opaque state stepped on every call; some parity values make a call throw.
    private static int flowCounter;
    private static int flowState = 1;
    private String description;
    private AdSource source;
    private String id;
    private String title;

    private void setId(String id) {
        int step = flowCounter + 101;
        flowState = step % 128;
        this.id = id;
        if (step % 2 == 0) {
            int trap = 56 / 0;
        }
    }

    private void setSource(AdSource source) {
        int step = flowCounter + 83;
        flowState = step % 128;
        this.source = source;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private AdSource getSource() {
        int step = flowState + 49;
        flowCounter = step % 128;
        AdSource value = this.source;
        if (step % 2 != 0) {
            int trap = 34 / 0;
        }
        return value;
    }

    private void setTitle(String title) {
        int step = flowState + 73;
        flowCounter = step % 128;
        this.title = title;
        step = flowState + 9;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void setDescription(String description) {
        int step = flowState + 75;
        flowCounter = step % 128;
        this.description = description;
        step = flowState + 13;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        int step;
        try {
            if (this.id != null && this.source != null) {
                json.putOpt(JsonKeys.ID, this.id);
                json.putOpt(JsonKeys.SOURCE, this.source.getValue());
                step = flowCounter + 119;
                flowState = step % 128;
            }
            json.putOpt(JsonKeys.TITLE, this.title);
            json.putOpt(JsonKeys.DESCRIPTION, this.description);
            if (this.tags.size() > 0) {
                json.putOpt(JsonKeys.TAGS, new JSONArray(this.tags));
            }
            if (this.extras.length() > 0) {
                json.putOpt(JsonKeys.EXTRAS, this.extras.toString());
                step = flowCounter + 105;
                flowState = step % 128;
            }
        } catch (JSONException unused) {
            return json;
        }
        step = flowState + 51;
        flowCounter = step % 128;
        return json;
    }

    private List getTags() {
        int step = flowState + 37;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.tags;
    }

    private void addTag(String tag) {
        int step = flowCounter + 105;
        flowState = step % 128;
        if (!TextUtils.isEmpty(tag) && !this.tags.contains(tag)) {
            this.tags.add(tag);
            step = flowCounter + 119;
            flowState = step % 128;
        }
    }

    private void addTags(List tags) {
        int step = flowCounter + 65;
        flowState = step % 128;
        if (step % 2 == 0) {
            tags.iterator();
            throw null;
        }
        for (String tag : (List<String>) tags) {
            addTag(tag);
            step = flowCounter + 45;
            flowState = step % 128;
        }
    }

    private String getTitle() {
        int step = flowCounter + 5;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String value = this.title;
        step = flowState + 67;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 87 / 0;
        }
        return value;
    }

    private String getId() {
        int step = flowState + 45;
        flowCounter = step % 128;
        String value = this.id;
        step = flowState + 113;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return value;
    }

    private String getDescription() {
        int step = flowCounter + 33;
        flowState = step % 128;
        String value = this.description;
        step = flowState + 125;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return value;
    }

    private Object hasContent() {
        int step = flowCounter + 117;
        flowState = step % 128;
        Boolean result = Boolean.valueOf(!TextUtils.isEmpty(this.id) || !TextUtils.isEmpty(this.title) || !TextUtils.isEmpty(this.description) || this.tags.size() > 0);
        step = flowState + 125;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    private String getStoredTags() {
        int step = flowCounter + 123;
        flowState = step % 128;
        String value = this.extras.optString(JsonKeys.TAGS);
        step = flowCounter + 123;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 82 / 0;
        }
        return value;
    }

    private String getStoredId() {
        int step = flowState + 87;
        flowCounter = step % 128;
        String value = this.extras.optString(JsonKeys.ID);
        step = flowState + 3;
        flowCounter = step % 128;
        return value;
    }

    private Object getStoredDescription() {
        int step = flowCounter + 87;
        flowState = step % 128;
        if (step % 2 == 0) {
            this.extras.optString(JsonKeys.DESCRIPTION);
            throw null;
        }
        return this.extras.optString(JsonKeys.DESCRIPTION);
    }

    private String getStoredTitle() {
        int step = flowState + 21;
        flowCounter = step % 128;
        String value = this.extras.optString(JsonKeys.TITLE);
        step = flowState + 67;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 17 / 0;
        }
        return value;
    }

    private void setStoredTitle(String title) {
        int step = flowState + 103;
        flowCounter = step % 128;
        try {
            this.extras.put(JsonKeys.TITLE, title);
        } catch (JSONException unused) {
            return;
        }
        if (step % 2 != 0) {
            int trap = 1 / 0;
        }
        step = flowState + 63;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void setStoredDescription(String description) {
        int step = flowState + 121;
        flowCounter = step % 128;
        try {
            this.extras.put(JsonKeys.DESCRIPTION, description);
        } catch (JSONException unused) {
            return;
        }
        if (step % 2 != 0) {
            int trap = 71 / 0;
        }
    }

    private void setStoredTags(String tags) {
        int step = flowCounter + 31;
        flowState = step % 128;
        try {
            this.extras.put(JsonKeys.TAGS, tags);
        } catch (JSONException unused) {
            return;
        }
        step = flowState + 95;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 40 / 0;
        }
    }

    private void setStoredId(String id) {
        int step = flowCounter + 91;
        flowState = step % 128;
        try {
            this.extras.put(JsonKeys.ID, id);
        } catch (JSONException unused) {
            return;
        }
        step = flowCounter + 71;
        flowState = step % 128;
    }

    private JSONObject getExtras() {
        int step = flowState + 73;
        flowCounter = step % 128;
        step = flowCounter + 11;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.extras;
    }

    // Stream decoder keyed by decodeSeed; the first four chars of the expanded buffer are the key block.
    private static String decryptWithSeed(String text, int tail) {
        char[] array = (text != null) ? text.toCharArray() : null;
        synchronized (XorDecoder.lock) {
            char[] decoded = XorDecoder.prepare(decodeSeed, array, tail);
            XorDecoder.cursor = 4;
            while (true) {
                int cursor = XorDecoder.cursor;
                if (cursor < decoded.length) {
                    XorDecoder.offset = cursor - 4;
                    decoded[cursor] = (char) (int) (decoded[cursor] ^ decoded[cursor % 4] ^ XorDecoder.offset * decodeSeed);
                    XorDecoder.cursor++;
                } else {
                    return new String(decoded, 4, decoded.length - 4);
                }
            }
        }
    }

    // Block decoder: 16 rounds over each pair of chars.
    private static String decryptString(String text, int tail) {
        char[] array = (text != null) ? text.toCharArray() : null;
        synchronized (UnscrambleCharState.lock) {
            char[] output = new char[array.length];
            UnscrambleCharState.cursor = 0;
            char[] block = new char[2];
            while (UnscrambleCharState.cursor < array.length) {
                block[0] = array[UnscrambleCharState.cursor];
                block[1] = array[UnscrambleCharState.cursor + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    block[1] = (char) (block[1] - (((block[0] << 4) + keyMixC) ^ ((block[0] + sum) ^ ((block[0] >>> 5) + keyMixD))));
                    block[0] = (char) (block[0] - (((block[1] << 4) + keyMixA) ^ ((block[1] + sum) ^ ((block[1] >>> 5) + keyMixB))));
                    sum -= 40503;
                }
                output[UnscrambleCharState.cursor] = block[0];
                output[UnscrambleCharState.cursor + 1] = block[1];
                UnscrambleCharState.cursor += 2;
            }
            return new String(output, 0, tail);
        }
    }

    @Override
    public final Object invoke(String name, List<Object> args, CallContext ctx) {
        int step = flowCounter + 7;
        flowState = step % 128;
        if (step % 2 == 0) {
            name.hashCode();
            throw null;
        }
        char c;
        switch (name.hashCode()) {
            case -2118395364:
                if (name.equals(decryptString("", 15 - Drawable.resolveOpacity(0, 0)).intern())) {
                    c = '\u0000';
                    break;
                }
                c = '\uffff';
                break;
            case -1836320845: {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decryptWithSeed("", 1 - (zoomTimeout < 0L ? -1
                        : (zoomTimeout == 0L ? 0 : 1))).intern())) {
                    c = '\t';
                    break;
                }
                c = '\uffff';
                break;
            }
            case -1700761801:
                if (name.equals(decryptString("", AndroidCharacter.getMirror('0')
                        - 38).intern())) {
                    c = '\u0004';
                    break;
                }
                c = '\uffff';
                break;
            case -1409157227:
                if (name.equals(decryptString("", 13 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    step = flowState + 65;
                    flowCounter = step % 128;
                    c = step % 2 != 0 ? (char) 110 : '\b';
                    break;
                }
                c = '\uffff';
                break;
            case -1296571754:
                if (name.equals(decryptWithSeed("", View.combineMeasuredStates(0, 0)).intern())) {
                    c = 16;
                    break;
                }
                c = '\uffff';
                break;
            case -1247838300:
                if (name.equals(decryptString("", AndroidCharacter.getMirror('0')
                        - 25).intern())) {
                    c = 19;
                    break;
                }
                c = '\uffff';
                break;
            case -1207642840:
                if (name.equals(decryptWithSeed("", TextUtils.indexOf("", "", 0)).intern()))
                    c = '\u0001';
                else
                    c = '\uffff';
                break;
            case -1091371232:
                if (name.equals(decryptString("", (ViewConfiguration
                        .getKeyRepeatTimeout() >> 16) + 13).intern())) {
                    step = flowCounter + 33;
                    flowState = step % 128;
                    c = '\n';
                    break;
                }
                c = '\uffff';
                break;
            case -869156349:
                if (name.equals(decryptString("", 6 - View.MeasureSpec.getSize(0)).intern())) {
                    step = flowCounter + 107;
                    flowState = step % 128;
                    c = '\u0015';
                    break;
                }
                c = '\uffff';
                break;
            case -772930430:
                if (name.equals(decryptWithSeed("", TextUtils
                        .indexOf("", "")).intern())) {
                    c = '\u0003';
                    break;
                }
                c = '\uffff';
                break;
            case -407028174:
                if (name.equals(decryptWithSeed("", View.resolveSizeAndState(0, 0, 0)).intern())) {
                    c = '\r';
                    break;
                }
                c = '\uffff';
                break;
            case -356418934:
                if (name.equals(decryptString("", 16 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    step = flowCounter + 95;
                    flowState = step % 128;
                    c = step % 2 == 0 ? 'Y' : '\u000f';
                    break;
                }
                c = '\uffff';
                break;
            case -140869031:
                if (name.equals(decryptWithSeed("", ViewConfiguration
                        .getMinimumFlingVelocity() >> 16).intern()))
                    c = '\u0011';
                else
                    c = '\uffff';
                break;
            case 205499235:
                if (name.equals(decryptWithSeed("", TextUtils.getCapsMode("", 0, 0)).intern())) {
                    step = flowState + 49;
                    flowCounter = step % 128;
                    c = '\f';
                } else
                    c = '\uffff';
                break;
            case 236043435:
                if (name.equals(decryptWithSeed("", Drawable.resolveOpacity(0, 0)).intern()))
                    c = '\u0005';
                else
                    c = '\uffff';
                break;
            case 770797430:
                if (name.equals(decryptWithSeed("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern()))
                    c = '\u0002';
                else
                    c = '\uffff';
                break;
            case 779164621:
                if (name.equals(decryptString("", 18 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    step = flowCounter + 123;
                    flowState = step % 128;
                    c = '\u0012';
                } else
                    c = '\uffff';
                break;
            case 1308044955: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decryptWithSeed("", (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))
                        - 1).intern())) {
                    step = flowCounter + 9;
                    flowState = step % 128;
                    c = step % 2 == 0 ? 'Y' : '\u0007';
                } else
                    c = '\uffff';
                break;
            }
            case 1396624783:
                if (name.equals(decryptWithSeed("", android.os.Process.myTid() >> 22).intern()))
                    c = '\u0006';
                else
                    c = '\uffff';
                break;
            case 1924460979: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decryptWithSeed("", (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1))
                        - 1).intern())) {
                    c = '\u0014';
                    break;
                }
                c = '\uffff';
                break;
            }
            case 1964255575:
                if (name.equals(decryptString("", TextUtils.lastIndexOf("", '0', 0) + 22).intern()))
                    c = '\u000b';
                else
                    c = '\uffff';
                break;
            case 2056496294: {
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decryptWithSeed("", length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)).intern()))
                    c = '\u000e';
                else
                    c = '\uffff';
                break;
            }
            default:
                c = '\uffff';
        }
        switch (c) {
            case 0:
                return getId();
            case 1:
                setId(getArgument(args, 0, String.class));
                return null;
            case 2:
                if (getSource() == null) return null;
                return getSource().getValue();
            case 3:
                setSource(AdSource.fromValue(getArgument(args, 0, Integer.class).intValue()));
                return null;
            case 4:
                return getTitle();
            case 5:
                setTitle(getArgument(args, 0, String.class));
                return null;
            case 6:
                return getDescription();
            case 7:
                setDescription(getArgument(args, 0, String.class));
                return null;
            case '\b':
                return getTags();
            case '\t':
                addTag(getArgument(args, 0, String.class));
                return null;
            case '\n':
                addTags(getArgument(args, 0, List.class));
                return null;
            case 11:
                return getStoredId();
            case '\f':
                setStoredId(getArgument(args, 0, String.class));
                return null;
            case '\r':
                return getStoredTitle();
            case 14:
                setStoredTitle(getArgument(args, 0, String.class));
                return null;
            case 15:
                return getStoredDescription();
            case 16:
                setStoredDescription(getArgument(args, 0, String.class));
                return null;
            case 17:
                return getStoredTags();
            case 18:
                setStoredTags(getArgument(args, 0, String.class));
                return null;
            case 19:
                return getExtras();
            case 20:
                return hasContent();
            case 21:
                return toJson();
            default:
                return null;
        }
    }
}
