package app.media.player;

import android.view.View;
import android.widget.VideoView;

public final class PlaybackCloseListener implements View.OnClickListener {
   public final MediaPlayerDialog dialog;
   public final VideoView videoView;

   @Override
   public final void onClick(View it) {
      this.dialog.dismiss();
      // stopPlayback is called only while playing. For an image, or a video that has not started,
      // only dismiss runs.
      if (this.videoView.isPlaying()) {
         this.videoView.stopPlayback();
      }
   }

   public PlaybackCloseListener(MediaPlayerDialog dialog, VideoView videoView) {
      this.dialog = dialog;
      this.videoView = videoView;
   }
}
