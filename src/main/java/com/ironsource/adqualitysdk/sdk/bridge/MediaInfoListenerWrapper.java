/*
 * Wraps a media info listener so each info event, with its what and extra codes, is forwarded to
 * the wrapped listener through TaskExecutor.runOffMainThread instead of inline.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MediaInfoListenerWrapper implements MediaInfoSource.InfoListener {
    final MediaInfoSource.InfoListener listener;

    MediaInfoListenerWrapper(MediaInfoSource.InfoListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onMediaInfo(final MediaInfoSource source, final MediaPlayer mediaPlayer, final int what, final int extra) {
        final MediaInfoListenerWrapper self = this;
        TaskExecutor.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                self.listener.onMediaInfo(source, mediaPlayer, what, extra);
            }
        });
        // The wrapped listener has not run yet, so its return value cannot be reported; the caller
        // always sees false here.
        return false;
    }
}
