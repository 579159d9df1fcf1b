/*
 * Shows a saved image or video full screen in a dialog, from a URI passed in the fragment
 * arguments under "uri". onCreateView parses that URI and inflates the layout, and onStart
 * stretches the dialog window over the whole screen on a black background. onViewCreated picks the
 * image or video view from the URI text and wires the close area to PlaybackCloseListener. Video
 * playback starts by itself once the player is prepared, through VideoStartListener.
 */
package app.media.player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.brarevia.gradientbackgroundquote.R;

import androidx.fragment.app.DialogFragment;

public class MediaPlayerDialog extends DialogFragment {
    public static final int INITIAL_STATE = 0;
    public Uri mediaUri;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = getArguments();
        // Without arguments mediaUri stays null, yet onViewCreated reads it without a check. The
        // arguments must carry a "uri" string.
        if (args != null){
            mediaUri=Uri.parse(args.getString("uri"));
        }
        return inflater.inflate(R.layout.play_media_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dia = getDialog();
        if (dia != null) {
            // The window fills the screen in both directions.
            dia.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView savedImage = view.findViewById(R.id.savedImage);
        VideoView savedVideo = view.findViewById(R.id.savedVideo);

        RelativeLayout back = view.findViewById(R.id.rl_back);
        // The close listener is attached before the media type is chosen, so the close area works
        // whatever the URI holds.
        back.setOnClickListener(new PlaybackCloseListener(this, savedVideo) );
        if (mediaUri.toString().toLowerCase().contains(".jpg")) {
            savedImage.setVisibility(View.VISIBLE);
            savedVideo.setVisibility(View.GONE);
            savedImage.setImageURI(mediaUri);
        } else if (mediaUri.toString().toLowerCase().contains(".mp4")) {
            savedImage.setVisibility(View.GONE);
            savedVideo.setVisibility(View.VISIBLE);
            savedVideo.setVideoURI(mediaUri);
            savedVideo.setOnPreparedListener(new VideoStartListener(savedVideo));
        }
    }
}
