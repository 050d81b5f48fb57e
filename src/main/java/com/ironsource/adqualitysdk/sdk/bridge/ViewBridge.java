package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ViewBridge extends BaseBridge<View, Activity> {
    // Control-flow counters stepped by most methods; their parity picks between branches.
    static int flowIndex;
    static int flowState = 1;
    private static int[] decryptionKey = {};
    private final Map resolvers = new WeakHashMap();
    private final Map boundViews = new WeakHashMap();
    private final Map layoutViews = new WeakHashMap();
    private View.OnLayoutChangeListener layoutListener;
    private ViewLifecycleListener layoutCallback;
    Class webViewClass;
    BridgeConfig config = new BridgeConfig();
    final List foundViews = new ArrayList();
    private ViewFilter filter;

    ViewBridge(JSONObject jObj, ViewFilter pFilter) {
        configure(jObj, pFilter);
        setupLayoutListener();
    }

    private static boolean isAllowedPackage(View pView, List pList) {
        if (pList != null && !pList.isEmpty()) {
            int step = flowState + 1;
            flowIndex = step % 128;
            int parity = step % 2;
            String name = pView.getClass().getPackage().getName();
            for (String str : (List<String>) pList) {
                String substring = truncatePackage(str);
                if (!TextUtils.isEmpty(substring) && name.startsWith(substring)) {
                    return false;
                }
                int stepLoop = flowState + 81;
                flowIndex = stepLoop % 128;
                int parityLoop = stepLoop % 2;
            }
            int stepEnd = flowIndex + 25;
            flowState = stepEnd % 128;
            if (stepEnd % 2 == 0) {
                throw null;
            }
            return true;
        }
        return true;
    }

    private static String resolveName() {
        int state = flowState;
        int step = state + 7;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int fault = 54 / 0;
        }
        state += 33;
        flowIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return null;
    }

    static void scanViews(Activity activity, View pView, Class webViewClass, boolean shouldRecursive, List includedViews, List excludedViews, List webViews) {
        if (pView != null) {
            int step = flowState + 1;
            flowIndex = step % 128;
            int parity = step % 2;
            WebViewHelper.findViews(pView, webViewClass, false, shouldRecursive, includedViews, excludedViews, webViews);
            return;
        }
        WebViewHelper.findActivityViews(activity, webViewClass, shouldRecursive, includedViews, excludedViews, webViews);
        int step = flowState + 87;
        flowIndex = step % 128;
        int parity = step % 2;
    }

    final void processViews(List views) {
        int step = flowIndex + 63;
        flowState = step % 128;
        int parity = step % 2;
        int position = 0;
        while (position < views.size()) {
            int stepLoop = flowIndex + 75;
            flowState = stepLoop % 128;
            if (stepLoop % 2 == 0) {
                processView((View) views.get(position), this.config);
                position++;
                continue;
            }
            processView((View) views.get(position), this.config);
            position++;
        }
    }

    private static String truncatePackage(String packageName) {
        int step = flowState + 63;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            TextUtils.isEmpty(packageName);
            throw null;
        }
        if (!TextUtils.isEmpty(packageName)) {
            List asList = Arrays.asList(packageName.split(decryptString(new int[]{}, 3 - TextUtils.indexOf("", "", 0, 0))
                    .intern()));
            if (asList.size() <= 3) {
                return packageName;
            }
            return TextUtils.join(decryptString(new int[]{}, 1 - View.resolveSizeAndState(0, 0, 0)).intern(),
                    asList.subList(0, 3));
        }
        int stepEnd = flowIndex + 13;
        flowState = stepEnd % 128;
        if (stepEnd % 2 == 0) {
            int fault = 81 / 0;
        }
        return null;
    }

    private boolean shouldAttach(View pView) {
        int state = flowState;
        int step = state + 17;
        flowIndex = step % 128;
        int parity = step % 2;
        if (this.filter == null) {
            state += 39;
            flowIndex = state % 128;
            if (state % 2 != 0) {
                int fault = 11 / 0;
            }
            return true;
        }
        if (isAllowedPackage(pView, this.config.excludedPackages) && this.filter.accepts(pView)) {
            int stepAfter = flowIndex + 77;
            flowState = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return true;
        }
        return false;
    }

    private void processView(View pView, BridgeConfig config) {
        int step = flowIndex + 67;
        flowState = step % 128;
        int parity = step % 2;
        if (!shouldAttach(pView)) {
            return;
        }
        if (!config.standalone) {
            List webViews = new ArrayList<>();
            WebViewHelper.findViews(pView, WebView.class, false, config.recursive, config.includedViews, config.excludedViews, webViews);
            if (pView instanceof WebView) {
                int stepWeb = flowIndex + 11;
                flowState = stepWeb % 128;
                int parityWeb = stepWeb % 2;
                webViews.add(pView);
            }
            for (WebView wv : (List<WebView>) webViews) {
                if (this.boundViews.get(wv) == null && wv.getClass().getName().startsWith(config.classNamePrefix)) {
                    WebViewResolverImpl resolver = new WebViewResolverImpl();
                    this.resolvers.put(wv, resolver);
                    resolver.setup(config.bridgeName,
                            TextUtils.isEmpty(config.packagesCsv) ? null
                            : Arrays.asList(config.packagesCsv
                            .split(decryptString(new int[]{},
                            1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())),
                            config.bindOnAttach, config.ignoreErrors, config.enabled, config.skipCache);
                    resolver.setEventSink(createEventSink());
                    resolver.attach(wv);
                    resolver.setId(Integer.toHexString(wv.hashCode()));
                    this.boundViews.put(wv, this);
                }
            }
            return;
        }
        int stepStandalone = flowIndex + 49;
        flowState = stepStandalone % 128;
        if (stepStandalone % 2 == 0) {
            this.boundViews.get(pView);
            throw null;
        }
        if (this.boundViews.get(pView) == null) {
            this.boundViews.put(pView, this);
            onAttached(new JSONObject(), pView, null);
            return;
        }
        if (config.reportAttach) {
            onAttached(new JSONObject(), pView, null);
            int stepReport = flowIndex + 3;
            flowState = stepReport % 128;
            int parityReport = stepReport % 2;
        }
    }

    private void setupLayoutListener() {
        this.layoutListener = new View.OnLayoutChangeListener() {
            private static int charOffset = 194;
            private static boolean useCharInput = true;
            private static boolean useByteInput = true;
            private static int listenerFlowIndex;
            private static int listenerFlowState = 1;
            private static char[] charTable = {};

            // Decodes a string constant through the character table.
            private static String decodeMessage(int[] data, String text, int shift, String bytesText) {
                byte[] bytes = bytesText != null ? bytesText.getBytes(Charset.forName("")) : null;
                char[] chars = text != null ? text.toCharArray() : null;
                String result;
                synchronized (TableCipherState.lock) {
                    char[] table = charTable;
                    int offset = charOffset;
                    if (useByteInput) {
                        char[] out = new char[TableCipherState.length = bytes.length];
                        TableCipherState.index = 0;
                        while (TableCipherState.index < TableCipherState.length) {
                            int index = TableCipherState.index;
                            int last = TableCipherState.length - 1;
                            int current = TableCipherState.index;
                            out[index] = (char) (table[bytes[last - current] + shift] - offset);
                            TableCipherState.index = current + 1;
                        }
                        return new String(out);
                    }
                    if (useCharInput) {
                        char[] out = new char[TableCipherState.length = chars.length];
                        TableCipherState.index = 0;
                        while (TableCipherState.index < TableCipherState.length) {
                            int index = TableCipherState.index;
                            int last = TableCipherState.length - 1;
                            int current = TableCipherState.index;
                            out[index] = (char) (table[chars[last - current] - shift] - offset);
                            TableCipherState.index = current + 1;
                        }
                        return new String(out);
                    }
                    char[] out = new char[TableCipherState.length = data.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int index = TableCipherState.index;
                        int last = TableCipherState.length - 1;
                        int current = TableCipherState.index;
                        out[index] = (char) (table[data[last - current] - shift] - offset);
                        TableCipherState.index = current + 1;
                    }
                    result = new String(out);
                }
                return result;
            }

            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int step = listenerFlowState + 99;
                listenerFlowIndex = step % 128;
                int parity = step % 2;
                try {
                    if (parity != 0) {
                        ViewBridge.this.attachView(v);
                        throw null;
                    }
                    ViewBridge.this.attachView(v);
                } catch (Throwable th) {
                    ErrorReporter.report(decodeMessage(null, null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            "")
                            .intern(),
                            decodeMessage(null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            "")
                            .intern(), th, false);
                }
            }
        };
        this.layoutCallback = new ViewLifecycleListener() {
            @Override
            public final void onViewAdded(View view) {
                view.addOnLayoutChangeListener(ViewBridge.this.layoutListener);
                ViewBridge.this.layoutViews.put(view, ViewBridge.this.layoutListener);
            }

            @Override
            public final void onViewRemoved(View view) {
                view.removeOnLayoutChangeListener(ViewBridge.this.layoutListener);
                ViewBridge.this.layoutViews.remove(view);
            }
        };
        ViewTracker.getInstance().addListener(this.layoutCallback);
        int step = flowState + 1;
        flowIndex = step % 128;
        int parity = step % 2;
    }

    final void release() {
        attachView(null);
        ViewTracker.getInstance().removeListener(this.layoutCallback);
        Set<View> keySet = new HashSet<>(this.layoutViews.keySet());
        this.layoutViews.clear();
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            int step = flowState + 21;
            flowIndex = step % 128;
            int parity = step % 2;
            View view = (View) it.next();
            view.removeOnLayoutChangeListener(this.layoutListener);
            int stepAfter = flowState + 95;
            flowIndex = stepAfter % 128;
            int parityAfter = stepAfter % 2;
        }
    }

    final void configure(JSONObject jObj, ViewFilter filter) {
        this.config = new BridgeConfig(jObj);
        this.filter = filter;
        int step = flowState + 39;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    protected final String getEntryId(Object pEntry) {
        int step = flowState + 39;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            resolveName();
            throw null;
        }
        return resolveName();
    }

    public final void attachView(View pAnchor) {
        int step = flowIndex + 75;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        try {
            if (this.webViewClass == null) {
                state += 109;
                flowIndex = state % 128;
                if (state % 2 != 0) {
                    this.webViewClass = Class.forName(this.config.webViewClassName);
                    int fault = 93 / 0;
                } else {
                    this.webViewClass = Class.forName(this.config.webViewClassName);
                }
            }
            Activity activity = ActivityProvider.getInstance().getCurrentActivity();
            if (activity != null) {
                if (!this.config.excludedActivities.isEmpty()) {
                    Activity anchorActivity = WebViewHelper.getActivity(pAnchor);
                    if (anchorActivity != null) {
                        int stepCheck = flowState + 87;
                        flowIndex = stepCheck % 128;
                        int parityCheck = stepCheck % 2;
                        if (this.config.excludedActivities.contains(anchorActivity.getClass().getName())) {
                            return;
                        }
                    }
                }
                TaskExecutor.runInBackground(new BaseTask() {
                    @Override
                    public final void execute() {
                        ViewBridge.this.foundViews.clear();
                        ViewBridge.scanViews(activity, pAnchor, ViewBridge.this.webViewClass, ViewBridge.this.config.recursive, ViewBridge.this.config.includedViews, ViewBridge.this.config.excludedViews, ViewBridge.this.foundViews);
                        if (WebViewHelper.matches(pAnchor, ViewBridge.this.webViewClass, null, ViewBridge.this.config.includedViews, ViewBridge.this.config.excludedViews)) {
                            ViewBridge.this.foundViews.add(pAnchor);
                        }
                        final ArrayList views = new ArrayList(ViewBridge.this.foundViews);
                        if (ViewBridge.this.config.mainThreadDispatch) {
                            TaskExecutor.runOnMainThread(new BaseTask() {
                                @Override
                                public final void execute() {
                                    ViewBridge.this.processViews(views);
                                }
                            });
                            return;
                        }
                        ViewBridge.this.processViews(views);
                    }
                });
                return;
            }
        } catch (Throwable th) {
            Logger.error(decryptString(new int[]{}, 62 - AndroidCharacter.getMirror('0')).intern(),
                    decryptString(new int[]{}, 20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()
                    + this.config.webViewClassName
                    + decryptString(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3).intern()
                    + th.getLocalizedMessage());
            return;
        }
        int stepEnd = flowIndex + 83;
        flowState = stepEnd % 128;
        if (stepEnd % 2 == 0) {
            int fault = 29 / 0;
        }
    }

    // Decrypts a string constant block by block with the round key.
    private static String decryptString(int[] data, int length) {
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] key = decryptionKey.clone();
            BlockCipherState.index = 0;
            while (true) {
                int position = BlockCipherState.index;
                if (position >= data.length) {
                    return new String(out, 0, length);
                }
                int firstWord = data[position];
                char firstHigh = block[0] = (char) (firstWord >> 16);
                char firstLow = block[1] = (char) firstWord;
                char secondHigh = block[2] = (char) (data[position + 1] >> 16);
                position++;
                char secondLow = block[3] = (char) data[position];
                BlockCipherState.left = (firstHigh << 16) + firstLow;
                BlockCipherState.right = (secondHigh << 16) + secondLow;
                BlockCipherState.permuteKey(key);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= key[round]) ^ BlockCipherState.right;
                    int previousLeft = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = previousLeft;
                }
                int previousLeft = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = previousLeft;
                BlockCipherState.right = previousLeft ^ key[16];
                BlockCipherState.left ^= key[17];
                int blockIndex = BlockCipherState.index;
                int leftValue = BlockCipherState.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = BlockCipherState.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                BlockCipherState.permuteKey(key);
                int outIndex = BlockCipherState.index;
                out[outIndex << 1] = block[0];
                out[(outIndex << 1) + 1] = block[1];
                out[(outIndex << 1) + 2] = block[2];
                out[(outIndex << 1) + 3] = block[3];
                BlockCipherState.index = outIndex + 2;
            }
        }
    }

    private CacheStore.EventSink createEventSink() {
        CacheStore.EventSink sink = new CacheStore.EventSink() {
            @Override
            public final void handleAttached(JSONObject pEventObj, Object pEntry, Object pExtra) {
                ViewBridge.this.onAttached(pEventObj, (WebView) pEntry, (Activity) pExtra);
            }

            @Override
            public final void handleEvent(JSONObject pEventObj, Object pEntry, Object pExtra) {
                ViewBridge.this.onEvent(pEventObj, (WebView) pEntry, (Activity) pExtra);
            }

            @Override
            public final void handleUpdate(JSONObject pEventObj, Object pEntry, Object pExtra) {
                ViewBridge.this.onUpdate(pEventObj, (WebView) pEntry, (Activity) pExtra);
            }

            @Override
            public final void handleReport(JSONObject pEventObj, Object pEntry, Object pExtra) {
                ViewBridge.this.onReport(pEventObj, (WebView) pEntry, (Activity) pExtra);
            }

            @Override
            public final void handleMessage(JSONObject pEventObj, Object pEntry, Object pExtra) {
                ViewBridge.this.onMessage(pEventObj, (WebView) pEntry, (Activity) pExtra);
            }

            @Override
            public final void handleEventWithData(JSONObject pEventObj, Object pEntry, Object pExtra, Object pActivity) {
                ViewBridge.this.onEventWithData(pEventObj, (WebView) pEntry, pExtra, (Activity) pActivity);
            }

            @Override
            public final void handleMessageWithData(JSONObject pEventObj, Object pEntry, Object pExtra, Object pActivity) {
                ViewBridge.this.onMessageWithData(pEventObj, (WebView) pEntry, pExtra, (Activity) pActivity);
            }

            @Override
            public final void handleReportWithData(JSONObject pEventObj, Object pEntry, Object pExtra, Object pActivity) {
                ViewBridge.this.onReportWithData(pEventObj, (WebView) pEntry, pExtra, (Activity) pActivity);
            }
        };
        int step = flowState + 89;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return sink;
    }

    public final class BridgeConfig {
        private static char gridSize = '\u0006';
        static int configFlowIndex;
        static int configFlowState = 1;
        private static char[] substitutionTable = {};
        private static int[] configDecryptionKey = {};
        private String bridgeName;
        private boolean enabled;
        private String packagesCsv;
        private boolean standalone;
        private boolean reportAttach;
        boolean recursive;
        private boolean bindOnAttach;
        private boolean skipCache;
        private boolean ignoreErrors;
        private String webViewClassName;
        private String classNamePrefix;
        boolean mainThreadDispatch;
        List includedViews = new ArrayList();
        private List excludedActivities = new ArrayList();
        List excludedViews = new ArrayList();
        private List excludedPackages = new ArrayList();

        public BridgeConfig() {}

        public BridgeConfig(JSONObject jSONObject) {
            setWebViewClassName(jSONObject.optString(decodeString((byte) (TextUtils.lastIndexOf("", '0') + 72),
                    "",
                    ExpandableListView.getPackedPositionChild(0L) + 16).intern()));
            setClassNamePrefix(jSONObject.optString(decodeString((byte) (102 - ImageFormat.getBitsPerPixel(0)),
                    "",
                    ImageFormat.getBitsPerPixel(0) + 14).intern()));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            setBridgeName(jSONObject.optString(decodeString((byte) (62 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    "", android.os.Process.getGidForName("") + 11)
                    .intern()));
            setEnabled(jSONObject.optBoolean(decodeString((byte) (104 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                    "",
                    16 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()));
            jSONObject.optBoolean(decryptConfigString(new int[]{}, 18 - ExpandableListView.getPackedPositionType(0L))
                    .intern());
            int[] packagesKeyData = {};
            float minVolume = AudioTrack.getMinVolume();
            setPackagesCsv(jSONObject.optString(decryptConfigString(packagesKeyData, 9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()));
            setStandalone(jSONObject.optBoolean(decodeString((byte) (Color.green(0) + 34), "",
                    9 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()));
            setReportAttach(jSONObject.optBoolean(decodeString((byte) (Color.red(0) + 57),
                    "",
                    TextUtils.getCapsMode("", 0, 0) + 18).intern()));
            setRecursive(jSONObject.optBoolean(decryptConfigString(new int[]{},
                    8 - TextUtils.lastIndexOf("", '0', 0)).intern()));
            setBindOnAttach(jSONObject.optBoolean(decodeString((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 12),
                    "",
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 13).intern(), true));
            setSkipCache(jSONObject.optBoolean(decryptConfigString(new int[]{},
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 10).intern()));
            float length = PointF.length(0.0F, 0.0F);
            setIgnoreErrors(jSONObject.optBoolean(decodeString((byte) (43 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                    "",
                    TextUtils.getOffsetBefore("", 0) + 27).intern()));
            setMainThreadDispatch(jSONObject.optBoolean(decryptConfigString(new int[]{},
                    23 - TextUtils.indexOf("", '0')).intern(), true));
            setIncludedViews(JsonUtils.toList(jSONObject.optJSONArray(decodeString((byte) (91 - TextUtils.indexOf("", '0')), "",
                    (ViewConfiguration.getEdgeSlop() >> 16) + 7).intern())));
            setExcludedActivities(JsonUtils.toList(jSONObject.optJSONArray(decodeString((byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 23),
                    "",
                    TextUtils.getCapsMode("", 0, 0) + 18).intern())));
            setExcludedViews(JsonUtils.toList(jSONObject.optJSONArray(decryptConfigString(new int[]{}, 13 - KeyEvent.normalizeMetaState(0)).intern())));
            setExcludedPackages(JsonUtils.toList(jSONObject.optJSONArray(decodeString((byte) (TextUtils.indexOf("", "", 0) + 44),
                    "", Color.argb(0, 0, 0, 0) + 13)
                    .intern())));
        }

        // Decodes a string constant pairwise through the substitution grid.
        private static String decodeString(byte shift, String str, int length) {
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            synchronized (DecodeState.lock) {
                char[] table = substitutionTable;
                char size = gridSize;
                char[] out = new char[length];
                if (length % 2 != 0) {
                    length--;
                    out[length] = (char) (charArray[length] - shift);
                }
                if (length > 1) {
                    DecodeState.index = 0;
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        DecodeState.first = charArray[index];
                        DecodeState.second = charArray[DecodeState.index + 1];
                        if (DecodeState.first == DecodeState.second) {
                            out[DecodeState.index] = (char) (DecodeState.first - shift);
                            out[DecodeState.index + 1] = (char) (DecodeState.second - shift);
                        } else {
                            DecodeState.firstRow = DecodeState.first / size;
                            DecodeState.firstColumn = DecodeState.first % size;
                            DecodeState.secondRow = DecodeState.second / size;
                            DecodeState.secondColumn = DecodeState.second % size;
                            if (DecodeState.firstColumn == DecodeState.secondColumn) {
                                DecodeState.firstRow = (DecodeState.firstRow + size - 1) % size;
                                DecodeState.secondRow = (DecodeState.secondRow + size - 1) % size;
                                int firstPosition = DecodeState.firstRow * size + DecodeState.firstColumn;
                                int secondPosition = DecodeState.secondRow * size + DecodeState.secondColumn;
                                int outIndex = DecodeState.index;
                                out[outIndex] = table[firstPosition];
                                out[outIndex + 1] = table[secondPosition];
                            } else if (DecodeState.firstRow == DecodeState.secondRow) {
                                DecodeState.firstColumn = (DecodeState.firstColumn + size - 1) % size;
                                DecodeState.secondColumn = (DecodeState.secondColumn + size - 1) % size;
                                int firstPosition = DecodeState.firstRow * size + DecodeState.firstColumn;
                                int secondPosition = DecodeState.secondRow * size + DecodeState.secondColumn;
                                int outIndex = DecodeState.index;
                                out[outIndex] = table[firstPosition];
                                out[outIndex + 1] = table[secondPosition];
                            } else {
                                int firstPosition = DecodeState.firstRow * size + DecodeState.secondColumn;
                                int secondPosition = DecodeState.secondRow * size + DecodeState.firstColumn;
                                int outIndex = DecodeState.index;
                                out[outIndex] = table[firstPosition];
                                out[outIndex + 1] = table[secondPosition];
                            }
                        }
                        DecodeState.index += 2;
                    }
                }
                result = new String(out);
            }
            return result;
        }

        // Decrypts a string constant block by block with the round key.
        private static String decryptConfigString(int[] data, int length) {
            synchronized (BlockCipherState.lock) {
                char[] block = new char[4];
                char[] out = new char[data.length << 1];
                int[] key = configDecryptionKey.clone();
                BlockCipherState.index = 0;
                while (true) {
                    int position = BlockCipherState.index;
                    if (position >= data.length) {
                        return new String(out, 0, length);
                    }
                    int firstWord = data[position];
                    char firstHigh = block[0] = (char) (firstWord >> 16);
                    char firstLow = block[1] = (char) firstWord;
                    char secondHigh = block[2] = (char) (data[position + 1] >> 16);
                    position++;
                    char secondLow = block[3] = (char) data[position];
                    BlockCipherState.left = (firstHigh << 16) + firstLow;
                    BlockCipherState.right = (secondHigh << 16) + secondLow;
                    BlockCipherState.permuteKey(key);
                    for (int round = 0; round < 16; round++) {
                        BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= key[round]) ^ BlockCipherState.right;
                        int previousLeft = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = previousLeft;
                    }
                    int previousLeft = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = previousLeft;
                    BlockCipherState.right = previousLeft ^ key[16];
                    BlockCipherState.left ^= key[17];
                    int blockIndex = BlockCipherState.index;
                    int leftValue = BlockCipherState.left;
                    block[0] = (char) (leftValue >>> 16);
                    block[1] = (char) leftValue;
                    int rightValue = BlockCipherState.right;
                    block[2] = (char) (rightValue >>> 16);
                    block[3] = (char) rightValue;
                    BlockCipherState.permuteKey(key);
                    int outIndex = BlockCipherState.index;
                    out[outIndex << 1] = block[0];
                    out[(outIndex << 1) + 1] = block[1];
                    out[(outIndex << 1) + 2] = block[2];
                    out[(outIndex << 1) + 3] = block[3];
                    BlockCipherState.index = outIndex + 2;
                }
            }
        }

        private BridgeConfig setBridgeName(String bridgeName) {
            int index = configFlowIndex;
            int step = index + 113;
            configFlowState = step % 128;
            int parity = step % 2;
            this.bridgeName = bridgeName;
            int stepAfter = index + 31;
            configFlowState = stepAfter % 128;
            if (stepAfter % 2 == 0) {
                throw null;
            }
            return this;
        }

        private BridgeConfig setEnabled(boolean enabled) {
            int step = configFlowIndex + 5;
            int state = configFlowState = step % 128;
            int parity = step % 2;
            this.enabled = enabled;
            int stepAfter = state + 23;
            configFlowIndex = stepAfter % 128;
            if (stepAfter % 2 != 0) {
                int fault = 58 / 0;
            }
            return this;
        }

        private BridgeConfig setClassNamePrefix(String classNamePrefix) {
            int step = configFlowIndex + 3;
            configFlowState = step % 128;
            if (step % 2 == 0) {
                this.classNamePrefix = classNamePrefix;
                throw null;
            }
            this.classNamePrefix = classNamePrefix;
            return this;
        }

        private BridgeConfig setPackagesCsv(String packagesCsv) {
            int step = configFlowIndex + 31;
            int state = configFlowState = step % 128;
            int parity = step % 2;
            this.packagesCsv = packagesCsv;
            int stepAfter = state + 7;
            configFlowIndex = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return this;
        }

        private BridgeConfig setStandalone(boolean standalone) {
            int step = configFlowIndex + 83;
            int state = configFlowState = step % 128;
            int parity = step % 2;
            this.standalone = standalone;
            int stepAfter = state + 107;
            configFlowIndex = stepAfter % 128;
            if (stepAfter % 2 != 0) {
                int fault = 43 / 0;
            }
            return this;
        }

        private BridgeConfig setReportAttach(boolean reportAttach) {
            int index = configFlowIndex;
            int step = index + 111;
            configFlowState = step % 128;
            int parity = step % 2;
            this.reportAttach = reportAttach;
            int stepAfter = index + 63;
            configFlowState = stepAfter % 128;
            if (stepAfter % 2 == 0) {
                throw null;
            }
            return this;
        }

        private BridgeConfig setBindOnAttach(boolean bindOnAttach) {
            int index = configFlowIndex;
            int step = index + 91;
            configFlowState = step % 128;
            int parity = step % 2;
            this.bindOnAttach = bindOnAttach;
            int stepAfter = index + 53;
            configFlowState = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return this;
        }

        private BridgeConfig setSkipCache(boolean skipCache) {
            int step = configFlowState + 53;
            int index = step % 128;
            configFlowIndex = index;
            if (step % 2 != 0) {
                this.skipCache = skipCache;
                int fault = 27 / 0;
            } else {
                this.skipCache = skipCache;
            }
            index += 69;
            configFlowState = index % 128;
            if (index % 2 == 0) {
                int fault = 77 / 0;
            }
            return this;
        }

        private BridgeConfig setIgnoreErrors(boolean ignoreErrors) {
            int step = configFlowState + 31;
            configFlowIndex = step % 128;
            if (step % 2 != 0) {
                this.ignoreErrors = ignoreErrors;
                throw null;
            }
            this.ignoreErrors = ignoreErrors;
            return this;
        }

        private BridgeConfig setRecursive(boolean recursive) {
            int index = configFlowIndex;
            int step = index + 109;
            configFlowState = step % 128;
            int parity = step % 2;
            this.recursive = recursive;
            int stepAfter = index + 25;
            configFlowState = stepAfter % 128;
            if (stepAfter % 2 == 0) {
                throw null;
            }
            return this;
        }

        private BridgeConfig setMainThreadDispatch(boolean mainThreadDispatch) {
            int state = configFlowState;
            int step = state + 107;
            configFlowIndex = step % 128;
            if (step % 2 != 0) {
                this.mainThreadDispatch = mainThreadDispatch;
                int fault = 6 / 0;
            } else {
                this.mainThreadDispatch = mainThreadDispatch;
            }
            state += 13;
            configFlowIndex = state % 128;
            if (state % 2 != 0) {
                int fault = 20 / 0;
            }
            return this;
        }

        private BridgeConfig setWebViewClassName(String className) {
            int state = configFlowState;
            int step = state + 41;
            configFlowIndex = step % 128;
            int parity = step % 2;
            this.webViewClassName = className;
            int stepAfter = state + 21;
            configFlowIndex = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return this;
        }

        private BridgeConfig setIncludedViews(List includedViews) {
            int index = configFlowIndex;
            int step = index + 75;
            configFlowState = step % 128;
            int parity = step % 2;
            if (includedViews != null) {
                index += 93;
                configFlowState = index % 128;
                int parityAfter = index % 2;
                this.includedViews = includedViews;
            }
            return this;
        }

        private BridgeConfig setExcludedActivities(List excludedActivities) {
            int step = configFlowState + 49;
            int index = step % 128;
            configFlowIndex = index;
            if (step % 2 != 0) {
                int fault = 71 / 0;
                if (excludedActivities == null) {
                    int stepNull = configFlowState + 109;
                    configFlowIndex = stepNull % 128;
                    int parityNull = stepNull % 2;
                    return this;
                }
            } else if (excludedActivities == null) {
                int stepNull = configFlowState + 109;
                configFlowIndex = stepNull % 128;
                int parityNull = stepNull % 2;
                return this;
            }
            index += 67;
            configFlowState = index % 128;
            int parity = index % 2;
            this.excludedActivities = excludedActivities;
            int stepEnd = configFlowState + 109;
            configFlowIndex = stepEnd % 128;
            int parityEnd = stepEnd % 2;
            return this;
        }

        private BridgeConfig setExcludedViews(List excludedViews) {
            int step = configFlowIndex + 121;
            int state = step % 128;
            configFlowState = state;
            int parity = step % 2;
            if (excludedViews != null) {
                state += 3;
                configFlowIndex = state % 128;
                int parityAfter = state % 2;
                this.excludedViews = excludedViews;
            }
            return this;
        }

        private BridgeConfig setExcludedPackages(List excludedPackages) {
            int step = configFlowState + 107;
            int index = step % 128;
            configFlowIndex = index;
            int parity = step % 2;
            if (excludedPackages != null) {
                index += 75;
                configFlowState = index % 128;
                int parityAfter = index % 2;
                this.excludedPackages = excludedPackages;
            }
            int stepEnd = configFlowState + 91;
            configFlowIndex = stepEnd % 128;
            if (stepEnd % 2 != 0) {
                throw null;
            }
            return this;
        }
    }
}
