/*
 * Wraps a media prepared listener so each prepared event is handed to
 * TaskExecutor.runOffMainThread. The wrapped listener gets the source and MediaPlayer later, after
 * onMediaPrepared has already returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MediaPreparedListenerWrapper implements MediaPreparedSource.PreparedListener {
    final MediaPreparedSource.PreparedListener listener;

    MediaPreparedListenerWrapper(MediaPreparedSource.PreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMediaPrepared(final MediaPreparedSource source, final MediaPlayer mediaPlayer) {
        final MediaPreparedListenerWrapper self = this;
        TaskExecutor.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                self.listener.onMediaPrepared(source, mediaPlayer);
            }
        });
    }
}
