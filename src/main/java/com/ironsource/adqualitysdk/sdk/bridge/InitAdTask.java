/*
 * Initialises one ad network's session on a worker, unless the parent's probe collection already
 * holds this task's probe. It queues a CacheInitTask on the main thread and checks the unit with
 * access$1700. On success it logs a message, calls bridge.onInitialized(), and may record the
 * probe. On failure it posts an InitFailedTask, which reads adUnit and parent from this task. When
 * adUnit.waitsForInit() is false, the callback is posted before the check. When it is true, the
 * callback is posted only after a successful onInitialized. The static mask and counter fields are
 * shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class InitAdTask extends Task {
    /**
     * maskLong, maskInt and maskChar are XORed into every output char of decrypt, so changing any
     * of them changes all decoded text.
     */
    private static long maskLong;
    private static int maskInt = -1983719327;
    private static char maskChar;
    /**
     * flowState and flowSeed are static counters that the % 128 steps in execute keep in the range
     * 0..127.
     */
    private static int flowState;
    private static int flowSeed = 1;
    /**
     * Package-visible because InitFailedTask reads it. If it is null, execute does nothing and the
     * callback never runs.
     */
    final SessionInfo adUnit;
    private BridgeBase bridge;
    /**
     * Passed to CacheInitTask; it also selects which decoded suffix ends the log message.
     */
    private boolean flag;
    private SdkProbe probe;
    private String sdkVersion;
    private Context context;
    private String placementId;
    private Task callback;
    final AdNetworkManager parent;

    InitAdTask(AdNetworkManager adNetworkManager, SessionInfo sessionInfo, SdkProbe sdkProbe, String placementId, boolean flag, Task task, String sdkVersion, BridgeBase bridgeBase, Context context) {
        this.parent = adNetworkManager;
        this.adUnit = sessionInfo;
        this.probe = sdkProbe;
        this.placementId = placementId;
        this.flag = flag;
        this.callback = task;
        this.sdkVersion = sdkVersion;
        this.bridge = bridgeBase;
        this.context = context;
    }

    // Decrypts an obfuscated string with a rolling four-char state
    private static String decrypt(String key, String state, int offset, char seed, String data) {
        // A null argument stays null, so a null key, state or data fails at the clone or length
        // access below.
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        // The CipherStateA index and current char are static, so this lock keeps concurrent calls
        // from sharing them mid-loop.
        synchronized (CipherStateA.lock) {
            // Copies give each call its own rolling key and state, starting fresh from the
            // arguments.
            char[] keyCopy = (char[]) keyChars.clone();
            char[] stateCopy = (char[]) stateChars.clone();
            // The seed is folded into the first key char and the offset is added to the third
            // state char. The same strings therefore give different output for different seed and
            // offset pairs.
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            CipherStateA.index = 0;
            while (true) {
                int index = CipherStateA.index;
                if (index >= length) {
                    return new String(output);
                }
                // Step i reads key slot i % 4 and state slot (i + 2) % 4, and writes slot (i + 3)
                // % 4. For i = 0 it reads key[0] and state[2] and writes slot 3. For i = 1 it
                // reads key[1] and state[3] and writes slot 0.
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                int product = keyCopy[index % 4] * 32718;
                char carry = stateCopy[next];
                // The new char is (key * 32718 + carry) % 65535. The next carry for the target
                // slot is the integer quotient by 65535 of the same form, using that slot's key.
                char current = (char) ((product + carry) % 65535);
                CipherStateA.current = current;
                stateCopy[target] = (char) ((keyCopy[target] * 32718 + carry) / 65535);
                keyCopy[target] = current;
                int position = CipherStateA.index;
                // Each output char is the generated char XORed with the input char and the three
                // static masks, then narrowed to 16 bits.
                output[position] = (char) (int) (current ^ input[position] ^ maskLong ^ maskInt ^ maskChar);
                CipherStateA.index = position + 1;
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        if (this.adUnit != null) {
            int step = flowSeed + 83;
            flowState = step % 128;
            if (step % 2 != 0) {
                AdNetworkManager.access$2900(this.parent).contains(this.probe);
                throw null;
            }
            // If the probe is already in the parent's collection, the whole init is skipped,
            // including the callback.
            if (!AdNetworkManager.access$2900(this.parent).contains(this.probe)) {
                CacheStore cacheStore = AdNetworkManager.access$2100(this.parent);
                MainThreadHandler.runOnMainThread(new CacheInitTask(cacheStore, this.placementId, this.adUnit, this.flag));
                // Units that don't wait for init get their callback here, before the success
                // check, so it runs whether or not init succeeds.
                if (!this.adUnit.waitsForInit()) {
                    Task task = this.callback;
                    if (task != null) {
                        int next = flowState + 5;
                        flowSeed = next % 128;
                        int parity = next % 2;
                        MainThreadHandler.postToWorker(task);
                    }
                }
                // The result of access$1700 picks the branch: true continues below, false hands
                // the unit to InitFailedTask on the main thread.
                if (AdNetworkManager.access$1700(this.adUnit)) {
                    String tag = decrypt("", "", ViewConfiguration.getFadingEdgeLength() >> 16,
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 32813),
                            "")
                            .intern();
                    // The message is a decoded prefix, the SDK version, a decoded middle part and
                    // a suffix that depends on flag.
                    StringBuilder builder = new StringBuilder()
                            .append(decrypt("", "",
                            1604057813 - KeyEvent.normalizeMetaState(0),
                            (char) (11582 - (ViewConfiguration.getTouchSlop() >> 8)),
                            "").intern())
                            .append(this.sdkVersion)
                            .append(decrypt("", "",
                            ExpandableListView.getPackedPositionType(0L),
                            (char) (51246 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            "")
                            .intern());
                    String suffix;
                    String decrypted;
                    if (this.flag) {
                        int next = flowSeed + 103;
                        flowState = next % 128;
                        if (next % 2 != 0) {
                            suffix = decrypt("", "",
                                    -1 / ExpandableListView.getPackedPositionChild(1L),
                                    (char) TextUtils.indexOf("", ""),
                                    "").intern();
                        } else {
                            decrypted = decrypt("", "",
                                    -1 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) TextUtils.indexOf("", ""),
                                    "");
                            suffix = decrypted.intern();
                        }
                    } else {
                        decrypted = decrypt("", "", Color.rgb(0, 0, 0) - 1080611256,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                "");
                        suffix = decrypted.intern();
                    }
                    ErrorLog.log(tag, builder.append(suffix).toString());
                    // Waiting units get their callback only after this call returns, so that
                    // callback is posted after the bridge has been told.
                    this.bridge.onInitialized();
                    if (this.adUnit.waitsForInit()) {
                        int next = flowState + 113;
                        flowSeed = next % 128;
                        int parity = next % 2;
                        Task task = this.callback;
                        if (task != null) {
                            MainThreadHandler.postToWorker(task);
                        }
                    }
                    // When the event bus is disabled, the probe is never added, so a later task
                    // with the same probe repeats the whole init.
                    if (!EventBus.getInstance().isDisabled()) {
                        AdNetworkManager.access$4200(this.parent, this.adUnit, this.sdkVersion);
                        // The probe is recorded only when access$3000 returns false for the unit's
                        // name. Otherwise it stays out, and later runs are not skipped.
                        if (!AdNetworkManager.access$3000(this.parent, this.adUnit.getName())) {
                            AdNetworkManager.access$2900(this.parent).add(this.probe);
                            return;
                        }
                    }
                } else {
                    MainThreadHandler.runOnMainThread(new InitFailedTask(this));
                }
            }
        }
    }
}
