/*
 * Watches app view hierarchies for touches and forwards copies of the intercepted MotionEvents to
 * PostTouchTask on a background thread. registerListener hooks a ViewTrackerCallback into
 * LayoutObserverRegistry, and each changed ViewGroup goes to setupLayoutListener. That method does
 * one of two things: it adds an invisible TouchInterceptLayout overlay when the activity is
 * visible and no overlay with the fixed id exists yet, or it walks the tree attaching touch
 * callbacks when the activity is attached but not visible. Per-container layout listeners repeat
 * that setup on later layout passes until EventBus reports blocking, and then unregisterListener
 * removes the recorded overlays. View changes run in tasks posted to the main looper, while the
 * singleton guards its listener, overlay map and cached ConfigData with its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchListenerManager {
    /**
     * Holds the last ConfigData given to setCachedInfo; every field is -1 until then, and the
     * getter and setter are both synchronized on the instance.
     */
    private ConfigData cachedInfo;
    /**
     * Non-null only while registered with LayoutObserverRegistry; registerListener creates it once
     * and unregisterListener clears it again.
     */
    private ViewTrackerCallback viewListener;
    /**
     * Overlays added by attachOverlay, keyed weakly so that an overlay dropped from the UI can be
     * collected; the values are unused placeholders, and unregisterListener detaches and clears
     * the keys.
     */
    private Map trackedViews = new WeakHashMap();

    /**
     * Created lazily by getInstance while holding the class lock.
     */
    private static TouchListenerManager instance;

    // Counters that drive the branch checks spread through this class
    static int flowCounter = 0;
    static int flowIndex = 1;
    private static long xorKey = -658963480715690330L;

    private TouchListenerManager() {
        cachedInfo = new ConfigData(-1, -1, -1L, -1L);
    }

    /**
     * Walks up the parents of current looking for container, keeping the previous step in
     * ancestor. For the path container > A > B > D starting at D, it moves to B and then A, finds
     * container as A's parent, and returns B. Starting at a direct child of container, it returns
     * that child. If the walk reaches a parent that is not a ViewGroup, it returns the topmost
     * ViewGroup reached, and a null current yields container.
     */
    private static ViewGroup findCommonAncestor(ViewGroup container, ViewGroup current) {
        int v1 = flowCounter + 27;
        flowIndex = v1 % 128;
        if(v1 % 2 == 0) {
            int v2 = 0 / 0;
            if(current == null) {
                return container;
            }
        }
        else if(current == null) {
            return container;
        }
        ViewGroup ancestor = current;
        while(current != null) {
            ViewParent parent = current.getParent();
            if(parent == container) {
                if(ancestor != current) {
                    return ancestor;
                }
                v1 = flowIndex + 3;
                flowCounter = v1 % 128;
                if(v1 % 2 != 0) {
                    throw null;
                }
                return current;
            }
            if(!(parent instanceof ViewGroup)) {
                return current;
            }
            v1 = flowCounter + 97;
            flowIndex = v1 % 128;
            if(v1 % 2 == 0) {
                ancestor = current;
                current = ((ViewGroup)parent);
                int v4 = 19 / 0;
            }
            else {
                ancestor = current;
                current = ((ViewGroup)parent);
            }
        }
        return current;
    }

    /**
     * Builds a TouchInterceptLayout on the container's context and makes it fully transparent so
     * it only observes touches. It records the overlay for later removal and posts the actual
     * addView to the main looper.
     */
    private void attachOverlay(ViewGroup container, View.OnLayoutChangeListener listener) {
        RelativeLayout overlay = new TouchInterceptLayout(this, container.getContext());
        overlay.setAlpha(0f);
        synchronized(this) {
            // The map is also used by the synchronized unregisterListener, so it is updated under
            // the same instance lock here.
            this.trackedViews.put(overlay, new Object());
        }
        // The fixed id lets setupLayoutListener use findViewById to see that this container
        // already has an overlay.
        overlay.setId(160766228);
        new Handler(Looper.getMainLooper()).post(new AddOverlayTask(container, overlay, listener));
    }

    /**
     * Shared entry point for the overlay's onInterceptTouchEvent and for the per-view touch
     * callbacks; it forwards the event to postTouchEvent.
     */
    static void postTouchEventFromLayout(TouchListenerManager instance, MotionEvent event) {
        int v1 = flowIndex + 41;
        flowCounter = v1 % 128;
        v1 %= 2;
        instance.postTouchEvent(event);
        v1 = flowCounter + 69;
        flowIndex = v1 % 128;
        v1 %= 2;
    }

    /**
     * Lets the posted task in registerTouchListeners recurse into child groups, so each level of
     * the tree schedules its own main-thread task.
     */
    static void registerTouchListenersFromOwner(TouchListenerManager instance, ViewGroup container, View.OnLayoutChangeListener listener) {
        int v1 = flowCounter + 43;
        flowIndex = v1 % 128;
        v1 %= 2;
        instance.registerTouchListeners(container, listener);
        if(v1 == 0) {
            throw null;
        }
        v1 = flowIndex + 19;
        flowCounter = v1 % 128;
        v1 %= 2;
    }

    /**
     * Returns true only when the group has at least one child and all its children are TextViews.
     * An empty group, any other child type, or an exception while reading the children (which is
     * logged) gives false.
     */
    private static boolean hasOnlyTextChildren(ViewGroup group) {
        try {
            if(group.getChildCount() == 0) {
                int v1 = flowIndex + 25;
                flowCounter = v1 % 128;
                v1 %= 2;
                return false;
            }
        }
        catch(Throwable error) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Logger.logError(decodeString("", (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 42256).intern(), decodeString("", 59273 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), error);
            return false;
        }

        int v1 = flowCounter + 57;
        flowIndex = v1 % 128;
        v1 %= 2;
        int index = 0;
        try {
            while(true) {
                if(index >= group.getChildCount()) {
                    return true;
                }
                if(!(group.getChildAt(index) instanceof TextView)) {
                    break;
                }
                index++;
            }
        }
        catch(Throwable error) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Logger.logError(decodeString("", (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 42256).intern(), decodeString("", 59273 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), error);
            return false;
        }

        int counter = flowCounter;
        v1 = counter + 13;
        flowIndex = v1 % 128;
        v1 %= 2;
        v1 = counter + 63;
        flowIndex = v1 % 128;
        if(v1 % 2 == 0) {
            int v3 = 71 / 0;
        }
        return false;
    }

    /**
     * Attaches a touch callback across the subtree instead of adding an overlay. The callback
     * forwards each event through postTouchEventFromLayout and returns true.
     */
    private void registerTouchListeners(ViewGroup container, View.OnLayoutChangeListener listener) {
        final TouchListenerManager manager = this;
        TouchDispatcher.Callback callback = new TouchDispatcher.Callback() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.TouchDispatcher.Callback
            public final boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event) {
                TouchListenerManager.postTouchEventFromLayout(manager, event);
                return true;
            }
        };
        // Child access and listener changes have to happen on the main thread, so the whole pass
        // is posted to the main looper rather than run on the caller's thread.
        new Handler(Looper.getMainLooper()).post(new BaseTask() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BaseTask
            public final void execute() {
                TouchListenerManager.applyTouchListenerFromOwner(container, callback);
                // Leaf views get the callback directly. Child ViewGroups recurse, and the
                // recursion first applies the callback to the group itself.
                for(int index = 0; index < container.getChildCount(); ++index) {
                    View child = container.getChildAt(index);
                    if((child instanceof ViewGroup)) {
                        TouchListenerManager.registerTouchListenersFromOwner(manager, ((ViewGroup)child), listener);
                    }
                    else {
                        TouchListenerManager.applyTouchListenerFromOwner(child, callback);
                    }
                }
                // The same listener is passed down and attached at every level, so a layout change
                // anywhere in the subtree reruns setup for the container it was created for;
                // removing it first keeps one registration per view.
                container.removeOnLayoutChangeListener(listener);
                container.addOnLayoutChangeListener(listener);
            }
        });
        int v5 = flowIndex + 115;
        flowCounter = v5 % 128;
        if(v5 % 2 != 0) {
            int v6 = 0 / 0;
        }
    }
    static void setCachedInfoFromOwner(TouchListenerManager instance, ConfigData info) {
        int v1 = flowCounter + 9;
        flowIndex = v1 % 128;
        v1 %= 2;
        instance.setCachedInfo(info);
        if(v1 == 0) {
            throw null;
        }
    }
    /**
     * Static bridge that lets the anonymous task install the callback through VideoSurfaceHelper.
     */
    static void applyTouchListenerFromOwner(View view, TouchDispatcher.Callback callback) {
        int v0 = flowIndex + 113;
        flowCounter = v0 % 128;
        v0 %= 2;
        TouchListenerManager.applyTouchListener(view, callback);
        if(v0 != 0) {
            throw null;
        }
        v0 = flowIndex + 81;
        flowCounter = v0 % 128;
        v0 %= 2;
    }
    static void setupLayoutListenerFromOwner(TouchListenerManager instance, ViewGroup container, View.OnLayoutChangeListener listener) {
        int v1 = flowCounter + 75;
        flowIndex = v1 % 128;
        v1 %= 2;
        instance.setupLayoutListener(container, listener);
        v1 = flowCounter + 125;
        flowIndex = v1 % 128;
        v1 %= 2;
    }
    /**
     * Builds each output char by XORing the input char with seed times its index and with xorKey.
     * The running key and index live in shared static fields of StringCipherKeys, so the whole
     * pass holds its lock to keep concurrent callers apart.
     */
    private static String decodeString(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized(StringCipherKeys.lock) {
            StringCipherKeys.key = seed;
            char[] decoded = new char[chars.length];
            StringCipherKeys.index = 0;
            while(StringCipherKeys.index < chars.length) {
                int position = StringCipherKeys.index;
                decoded[position] = ((char)(((chars[position]) ^ StringCipherKeys.key * position) ^ TouchListenerManager.xorKey));
                StringCipherKeys.index = StringCipherKeys.index + 1;
            }
            return new String(decoded);
        }
    }
    /**
     * Chooses how to watch the container, and does nothing for a null container or one holding
     * only TextViews. If ActivityTracker reports the owning activity visible, an overlay is added
     * unless one already exists. If the activity is not visible but attached, touch callbacks are
     * attached across the subtree instead; otherwise the container is left alone.
     */
    private void setupLayoutListener(ViewGroup container, View.OnLayoutChangeListener listener) {
        if(container != null) {
            int v0 = flowIndex + 91;
            flowCounter = v0 % 128;
            v0 %= 2;
            if(!TouchListenerManager.hasOnlyTextChildren(container)) {
                Activity activity = WebViewHelper.findActivity(container);
                if(!ActivityTracker.getInstance().isVisible(activity)) {
                    if(!ActivityTracker.getInstance().isAttached(activity)) {
                        return;
                    }
                    this.registerTouchListeners(container, listener);
                    return;
                }

                v0 = flowCounter + 37;
                flowIndex = v0 % 128;
                v0 %= 2;
                // findViewById searches the container and all its descendants, so an overlay
                // anywhere below it prevents adding a second one.
                if(container.findViewById(160766228) == null) {
                    v0 = flowCounter + 123;
                    flowIndex = v0 % 128;
                    if(v0 % 2 == 0) {
                        this.attachOverlay(container, listener);
                        throw null;
                    }
                    this.attachOverlay(container, listener);
                    return;
                }
            }
        }
    }

    /**
     * Builds the listener that keeps a container watched. On each layout change, unless EventBus
     * reports blocking, it reruns setupLayoutListener for the captured container and passes
     * itself, so the same instance stays registered.
     */
    private View.OnLayoutChangeListener createLayoutListener(ViewGroup container) {
        final TouchListenerManager manager = this;
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            private static long scrambleKey = 4829300122880401584L;
            private static int listenerFlowCounter;
            private static int listenerFlowIndex = 1;

            // Decodes a string with the shared keyed cipher; the first four chars are the key block
            private static String unscramble(String encoded, int seed) {
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                synchronized(KeyedStringCipher.lock) {
                    char[] expanded = KeyedStringCipher.expand(scrambleKey, chars, seed);
                    KeyedStringCipher.position = 4;
                    while(KeyedStringCipher.position < expanded.length) {
                        KeyedStringCipher.offset = KeyedStringCipher.position - 4;
                        int position = KeyedStringCipher.position;
                        expanded[position] = ((char)(expanded[position] ^ expanded[position % 4] ^ KeyedStringCipher.offset * scrambleKey));
                        KeyedStringCipher.position++;
                    }
                    return new String(expanded, 4, expanded.length - 4);
                }
            }

            @Override 
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int v1 = listenerFlowCounter + 57;
                listenerFlowIndex = v1 % 128;
                v1 %= 2;
                if(!EventBus.getInstance().isBlocked()) {
                    try {
                        v1 = listenerFlowIndex + 121;
                        listenerFlowCounter = v1 % 128;
                        v1 %= 2;
                        TouchListenerManager.setupLayoutListenerFromOwner(manager, container, this);
                        return;
                    }
                    catch(Throwable error) {
                        String tag = unscramble("", -1 - TextUtils.indexOf("", '0')).intern();
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        ErrorReporter.report(tag, unscramble("", (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1).intern(), error, false);
                    }
                }

                v1 = listenerFlowCounter + 33;
                listenerFlowIndex = v1 % 128;
                if(v1 % 2 == 0) {
                    throw null;
                }
            }
        };
        int v1 = flowIndex + 101;
        flowCounter = v1 % 128;
        if(v1 % 2 == 0) {
            return listener;
        }

        throw null;
    }
    static View.OnLayoutChangeListener createLayoutListenerFromOwner(TouchListenerManager instance, ViewGroup container) {
        int v1 = flowIndex + 39;
        flowCounter = v1 % 128;
        if(v1 % 2 != 0) {
            instance.createLayoutListener(container);
            throw null;
        }

        View.OnLayoutChangeListener listener = instance.createLayoutListener(container);
        v1 = flowIndex + 35;
        flowCounter = v1 % 128;
        v1 %= 2;
        return listener;
    }
    static ViewGroup findCommonAncestorFromOwner(ViewGroup container, ViewGroup current) {
        int v1 = flowCounter + 25;
        flowIndex = v1 % 128;
        v1 %= 2;
        container = TouchListenerManager.findCommonAncestor(container, current);
        v1 = flowCounter + 77;
        flowIndex = v1 % 128;
        if(v1 % 2 == 0) {
            int v2 = 77 / 0;
        }

        return container;
    }
    /**
     * Hands a copy of the event to PostTouchTask off the main thread. If scheduling throws, the
     * error is reported and this event is dropped.
     */
    final void postTouchEvent(MotionEvent event) {
        try {
            // MotionEvent.obtain makes a copy because the framework may recycle the original once
            // dispatch returns, which can happen before the background task runs.
            TaskExecutor.runOffMainThread(new PostTouchTask(this, MotionEvent.obtain(event)));
        }
        catch(Throwable error) {
            float length = PointF.length(0f, 0f);
            ErrorReporter.report(decodeString("", 42257 - (length > 0f ? 1 : length == 0f ? 0 : -1)).intern(), decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 56053).intern(), error, false);
            return;
        }
        int v5 = flowCounter + 3;
        flowIndex = v5 % 128;
        v5 %= 2;
    }

    private static void applyTouchListener(View view, TouchDispatcher.Callback callback) {
        int v0 = flowCounter + 71;
        flowIndex = v0 % 128;
        v0 %= 2;
        VideoSurfaceHelper.setTouchListener(view, callback);
        v0 = flowCounter + 75;
        flowIndex = v0 % 128;
        v0 %= 2;
    }

    /**
     * Replaces the cached config under the instance lock, which pairs with getCachedInfo.
     */
    final synchronized void setCachedInfo(ConfigData info) {
        int v0 = flowIndex + 81;
        flowCounter = v0 % 128;
        if(v0 % 2 != 0) {
            this.cachedInfo = info;
            int v3 = 11 / 0;
            return;
        }

        this.cachedInfo = info;
    }

    /**
     * Lazy singleton. The first call constructs the manager with -1 config values, and the class
     * lock keeps two callers from creating separate instances.
     */
    public static synchronized TouchListenerManager getInstance() {
        int v0 = flowCounter + 113;
        flowIndex = v0 % 128;
        v0 %= 2;
        if(TouchListenerManager.instance == null) {
            TouchListenerManager.instance = new TouchListenerManager();
            v0 = flowCounter + 45;
            flowIndex = v0 % 128;
            v0 %= 2;
        }

        return TouchListenerManager.instance;
    }

    /**
     * Reads the cached config under the instance lock; it holds the -1 placeholders until
     * setCachedInfo runs.
     */
    public final synchronized ConfigData getCachedInfo() {
        int v0 = flowCounter + 71;
        flowIndex = v0 % 128;
        if(v0 % 2 != 0) {
            ConfigData info = this.cachedInfo;
            v0 = flowIndex + 51;
            flowCounter = v0 % 128;
            if(v0 % 2 == 0) {
                return info;
            }
            throw null;
        }

        throw null;
    }

    /**
     * Creates the ViewTrackerCallback and registers it with LayoutObserverRegistry at most once;
     * later calls while it exists leave the registration alone.
     */
    public final synchronized void registerListener() {
        int v1 = flowIndex + 59;
        flowCounter = v1 % 128;
        v1 %= 2;
        if(this.viewListener == null) {
            final TouchListenerManager manager = this;
            this.viewListener = new ViewTrackerCallback() {
                @Override  // com.ironsource.adqualitysdk.sdk.bridge.ViewTrackerCallback
                public final void onViewRemoved(View view) {
                }

                @Override  // com.ironsource.adqualitysdk.sdk.bridge.ViewTrackerCallback
                public final void onViewChanged(View view) {
                    // When EventBus reports blocking, a change notification tears down the
                    // overlays and the registration instead of setting anything up.
                    if(!EventBus.getInstance().isBlocked()) {
                        if((view instanceof ViewGroup)) {
                            ViewGroup group = ((ViewGroup)view);
                            if((group.getContext() instanceof Activity)) {
                                // A group whose context is an Activity is narrowed via
                                // findCommonAncestorFromOwner, walking up from the activity's
                                // content view toward the changed group. Other groups are used as
                                // they are.
                                group = TouchListenerManager.findCommonAncestorFromOwner(group, ((ViewGroup)((Activity)group.getContext()).findViewById(android.R.id.content)));
                            }
                            // Each change builds a new layout listener for the group, so the
                            // listener that setupLayoutListener installs is tied to that group.
                            TouchListenerManager.setupLayoutListenerFromOwner(manager, group, TouchListenerManager.createLayoutListenerFromOwner(manager, group));
                            return;
                        }
                    }
                    else {
                        manager.unregisterListener();
                    }
                }
            };
            LayoutObserverRegistry.getInstance().register(this.viewListener);
        }

        v1 = flowCounter + 65;
        flowIndex = v1 % 128;
        if(v1 % 2 != 0) {
            return;
        }

        try {
            throw null;
        }
        catch(Throwable error) {
            throw error;
        }
    }

    /**
     * Undoes registerListener. It detaches each recorded overlay from its parent, forgets all of
     * them, and drops the callback so a later registerListener builds a fresh one. It does nothing
     * when not registered.
     */
    public final synchronized void unregisterListener() {
        if(this.viewListener != null) {
            int v3 = flowIndex + 121;
            flowCounter = v3 % 128;
            v3 %= 2;
            // Keys are overlays from attachOverlay; the iterator only sees those not yet garbage
            // collected, and overlays whose parent is not a ViewGroup stay where they are.
            Iterator iterator = this.trackedViews.keySet().iterator();
            while(iterator.hasNext()) {
                View view = ((ViewGroup)iterator.next());
                ViewParent parent = view.getParent();
                if(parent instanceof ViewGroup) {
                    v3 = flowIndex + 91;
                    flowCounter = v3 % 128;
                    if(v3 % 2 != 0) {
                        ((ViewGroup)parent).removeView(view);
                        int v2 = 36 / 0;
                    }
                    else {
                        ((ViewGroup)parent).removeView(view);
                    }
                }
            }

            this.trackedViews.clear();
            LayoutObserverRegistry.getInstance().unregister(this.viewListener);
            this.viewListener = null;
        }
    }
}
