/*
 * Wraps a VideoPlayer error listener so each error is delivered later through
 * TaskExecutor.runOffMainThread. onMediaError returns at once, and the player and MediaPlayer are
 * captured for the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MediaErrorListenerWrapper implements VideoPlayer.ErrorListener {
    final VideoPlayer.ErrorListener listener;

    MediaErrorListenerWrapper(VideoPlayer.ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMediaError(final VideoPlayer player, final MediaPlayer mediaPlayer) {
        final MediaErrorListenerWrapper self = this;
        TaskExecutor.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                self.listener.onMediaError(player, mediaPlayer);
            }
        });
    }
}
