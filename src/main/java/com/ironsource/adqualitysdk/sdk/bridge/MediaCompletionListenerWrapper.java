/*
 * Wraps a media completion listener so each completion event is handed to
 * TaskExecutor.runOffMainThread instead of being delivered at once. The source and MediaPlayer are
 * captured for the deferred call, and onMediaCompletion returns before the wrapped listener runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MediaCompletionListenerWrapper implements MediaCompletionSource.CompletionListener {
    final MediaCompletionSource.CompletionListener listener;

    MediaCompletionListenerWrapper(MediaCompletionSource.CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMediaCompletion(final MediaCompletionSource source, final MediaPlayer mediaPlayer) {
        final MediaCompletionListenerWrapper self = this;
        TaskExecutor.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                self.listener.onMediaCompletion(source, mediaPlayer);
            }
        });
    }
}
