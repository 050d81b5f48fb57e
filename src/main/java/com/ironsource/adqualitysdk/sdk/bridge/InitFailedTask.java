/*
 * Handles an ad network whose init check failed, doing work only if the parent's name map has no
 * entry for the unit yet. It marks the unit unsupported in the cache and builds a result JSON
 * holding a decoded key set to false. It stores that JSON under the name and records the cache
 * state under the name. It then calls the listener's failure callback with a message built from
 * the display name, version and required version, and sends an error report. The name entry it
 * writes makes later failures for the same name do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class InitFailedTask extends Task {
    /**
     * The four key chars feed decrypt's round function, so every decoded string depends on them.
     */
    private static char keyPart1 = '\ue243';
    private static char keyPart2 = '\u26e5';
    private static char keyPart3 = '\ua9a6';
    private static char keyPart4 = '\u3161';

    private static int flowState;

    private static int flowSeed = 1;

    private InitAdTask initAdTask;

    InitFailedTask(InitAdTask initAdTask) {
        this.initAdTask = initAdTask;
    }

    // Decrypts an obfuscated string, two chars per 16-round block
    private static String decrypt(String data, int length) {
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        synchronized (CipherStateB.lock) {
            // Output is sized to the input, and the length argument then trims it, so length must
            // not exceed the input length.
            char[] output = new char[input.length];
            CipherStateB.index = 0;
            char[] block = new char[2];
            while (true) {
                // Chars are consumed in pairs, so an odd input length makes the read at index + 1
                // go out of bounds.
                int index = CipherStateB.index;
                if (index >= input.length) {
                    return new String(output, 0, length);
                }
                block[0] = input[index];
                index++;
                block[1] = input[index];
                // Each pair gets 16 rounds. sum starts at 58224 and drops by 40503 per round,
                // ending at 58224 - 16 * 40503 = -589824. The char casts keep both halves at 16
                // bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    // The second half is updated from the first using keyPart3 and keyPart4. The
                    // first half is then updated from the new second half using keyPart1 and
                    // keyPart2.
                    char updated = (char) (second - (first + sum ^ (first << 4) + keyPart3 ^ (first >>> 5) + keyPart4));
                    block[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + keyPart1;
                    block[0] = (char) (first - ((updated >>> 5) + keyPart2 ^ mixed));
                    sum -= 40503;
                }
                int position = CipherStateB.index;
                output[position] = block[0];
                output[position + 1] = block[1];
                CipherStateB.index = position + 2;
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        int step = flowState + 15;
        flowSeed = step % 128;
        int parity = step % 2;
        // access$1800 is a map keyed by unit name. The put further down fills it, so this body
        // runs at most once per name while the entry remains.
        if (!AdNetworkManager.access$1800(this.initAdTask.parent).containsKey(this.initAdTask.adUnit.getName())) {
            CacheStore cacheStore = AdNetworkManager.access$2100(this.initAdTask.parent);
            String name = this.initAdTask.adUnit.getName();
            MainThreadHandler.runOnMainThread(new CacheStateTask(cacheStore, name, CacheKind.UNSUPPORTED));
            JSONObject result = AdNetworkManager.access$1900(this.initAdTask.parent, this.initAdTask.adUnit);
            try {
                // A JSONException from put is ignored, and the object is stored below either way.
                result.put(decrypt("", 2 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), false);
            } catch (JSONException unused) {
            }
            // The access$3500 map is keyed by unit name. LoadAdTask also writes results into it,
            // keyed by network name.
            AdNetworkManager.access$3500(this.initAdTask.parent).put(this.initAdTask.adUnit.getName(), result);
            // This single state read is both the value recorded for the name and the second
            // argument of the error report.
            String state = AdNetworkManager.access$2100(this.initAdTask.parent).getState(this.initAdTask.adUnit.getName());
            AdNetworkManager.access$1800(this.initAdTask.parent).put(this.initAdTask.adUnit.getName(), state);
            // The listener receives AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK and a message
            // made of the display name, current version and required version, joined by decoded
            // pieces.
            this.initAdTask.parent.getListener()
                    .adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK,
                    new StringBuilder().append(this.initAdTask.adUnit.getDisplayName())
                    .append(decrypt("",
                    android.os.Process.getGidForName("") + 14).intern()).append(this.initAdTask.adUnit.getVersion())
                    .append(decrypt("",
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 29).intern()).append(this.initAdTask.adUnit.getRequiredVersion())
                    .append(decrypt("",
                    8 - MotionEvent.axisFromString("")).intern()).toString());
            ErrorReporter.report(decrypt("",
                    (android.os.Process.myPid() >> 22) + 16).intern(), state, null, true, true, true);
            int next = flowSeed + 27;
            flowState = next % 128;
            int nextParity = next % 2;
        }
    }
}
