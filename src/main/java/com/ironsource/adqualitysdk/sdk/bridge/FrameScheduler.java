/*
 * Process-wide singleton that drives per-frame notifications to listeners. Each public method only
 * queues a background task, and those tasks change the listener set, the scheduled flag and the
 * frame callback, while listener calls run on the main-thread handler. Calling register hooks
 * activity pause and resume, so the loop stops and restarts with the app.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameScheduler {
    
    Handler handler;
    Set listeners;
    /**
     * True while the dispatch loop runs. The add, resume and schedule tasks set it, and the pause
     * path clears it.
     */
    boolean scheduled;
    ActivityLifecycleAdapter lifecycleCallbacks;
    private static FrameScheduler instance;
    Choreographer.FrameCallback frameCallback;
    
    private FrameScheduler() {
        this.listeners = new HashSet();
        this.handler = new Handler(Looper.getMainLooper());
    }
    
    public static synchronized FrameScheduler getInstance() {
        if (instance == null) {
            instance = new FrameScheduler();
        }
        return instance;
    }
    
    /**
     * Repeat calls queue extra tasks, but RegisterLifecycleTask creates and registers the
     * callbacks only once.
     */
    public final synchronized void register() {
        TaskExecutor.runOffMainThread(new RegisterLifecycleTask(this));
    }
    
    public final void addListener(FrameListener listener) {
        TaskExecutor.runOffMainThread(new AddListenerTask(this, listener));
    }
    
    public final void removeListener(FrameListener listener) {
        TaskExecutor.runOffMainThread(new RemoveListenerTask(this, listener));
    }
}
