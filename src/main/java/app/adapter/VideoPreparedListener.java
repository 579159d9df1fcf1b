/*
 * Starts playback in a media row's VideoView as soon as its MediaPlayer reports it is prepared.
 */
package app.adapter;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaAdapter.MediaViewHolder holder;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        this.holder.videoView.start();
    }

    public VideoPreparedListener(MediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }
}
