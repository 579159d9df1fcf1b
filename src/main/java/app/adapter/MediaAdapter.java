/*
 * Shows media files in a RecyclerView where every row holds both an ImageView and a VideoView.
 * Binding turns the stored path into a content Uri through ImageUtils, trying the image store
 * first and the video store second. A resolved path containing ".jpg" is loaded into the image
 * view with Glide. Anything else plays in the video view under a MediaController, and
 * VideoPreparedListener starts it once prepared.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.Media;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
    public Context context;
    /**
     * The list passed to the constructor is kept by reference; row count follows its size.
     */
    public ArrayList<Media> mediaList;

    public MediaAdapter(Context context, ArrayList<Media> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaViewHolder mediaViewHolder, int i) {
        Uri imgUri = ImageUtils.getMediaUriFromPath(this.context, this.mediaList.get(i).getPath());
        // Resolved file path; only its text is used, to pick the view type.
        String ext;
        // Fall back to the video store when the path is not a known image.
        if (imgUri != null) {
            ext = ImageUtils.getRealPathFromURIImage(this.context, imgUri);
        } else {
            imgUri = ImageUtils.getMediaUriFromPathVideo(this.context, this.mediaList.get(i).getPath());
            ext = ImageUtils.getRealPathFromURIVideo(this.context, imgUri);
        }
        // The choice rests only on the ".jpg" substring, so every other path, other image types
        // included, takes the video branch.
        if (ext.contains(".jpg")) {
            mediaViewHolder.imageView.setVisibility(View.VISIBLE);
            mediaViewHolder.videoView.setVisibility(View.GONE);
            Glide.with(this.context).load(imgUri).into(mediaViewHolder.imageView);
            // Returning here skips the video setup below.
            return;
        }
        mediaViewHolder.imageView.setVisibility(View.GONE);
        mediaViewHolder.videoView.setVisibility(View.VISIBLE);
        // A fresh MediaController is built on every bind and anchored to this row's video view.
        MediaController mediaController = new MediaController(this.context);
        mediaController.setAnchorView(mediaViewHolder.videoView);
        mediaViewHolder.videoView.setMediaController(mediaController);
        mediaViewHolder.videoView.requestFocus();
        mediaViewHolder.videoView.setVideoURI(imgUri);
        // Playback waits for the prepared callback, which starts the view.
        mediaViewHolder.videoView.setOnPreparedListener(new VideoPreparedListener(mediaViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.mediaList.size();
    }

    /**
     * Looks up both views once, so each bind only toggles which one is visible.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public VideoView videoView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.img_collection);
            this.videoView = (VideoView) itemView.findViewById(R.id.vid_collection);
        }
    }
}
