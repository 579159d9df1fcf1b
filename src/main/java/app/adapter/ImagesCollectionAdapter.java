/*
 * Binds a RecyclerView grid of media items, each shown as a Glide-loaded thumbnail with a play
 * badge for mp4 paths. Selection lives in the selectedImages list: an item found there is drawn
 * dimmed with a check icon. Click and long-click listeners are created per bind with the adapter
 * and position, and clearSelection empties the list and redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevia.gradientbackgroundquote.R;
import com.bumptech.glide.Glide;
import com.brarevia.gradientbackgroundquote.models.Media;
import com.brarevia.gradientbackgroundquote.widgets.RoundedImageViewGallery;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class ImagesCollectionAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list of items; it is not set in the constructor, so it must be assigned before the
     * RecyclerView asks for the item count.
     */
    public ArrayList<Media> images;
    public ImageCollectionListener listener;
    /**
     * Cleared together with selectedImages in clearSelection.
     */
    public boolean multiSelect = false;

    /**
     * Items found here by contains(), which uses Media.equals, are drawn as selected on bind.
     */
    public ArrayList<Media> selectedImages;

    public interface ImageCollectionListener {
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView checkIcon;
        public RoundedImageViewGallery imageView;
        public AppCompatImageView playIcon;

        /**
         * Loads the thumbnail from the media's appended-id Uri and shows the play icon only for
         * paths ending in ".mp4". For example, "a/b.mp4" shows it and "a/b.jpg" hides it.
         */
        public void bindMedia(Media media) throws FileNotFoundException {
            Uri uriColl = media.getAppendedIdUri();

            Log.e("TAG", "onBind: " + uriColl);

            this.playIcon.setVisibility(media.getPath().endsWith(".mp4") ? View.VISIBLE : View.GONE);

            // Glide is bound to the adapter's context, so the load follows that context's
            // lifecycle.
            Glide.with(context).load(uriColl).into(this.imageView);

        }
        public ImageViewHolder(View itemView) {
            super(itemView);
            this.imageView = (RoundedImageViewGallery) itemView.findViewById(R.id.img_collection);
            this.playIcon = (AppCompatImageView) itemView.findViewById(R.id.img_play);
            this.checkIcon = (AppCompatImageView) itemView.findViewById(R.id.img_check);
        }
    }

    /**
     * The int argument is unused, and only the selection list is created here.
     */
    public ImagesCollectionAdapter(Context context2, int i) {
        this.context = context2;
        this.selectedImages = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the hash of the item's Uri, so it follows the item rather than its
        // position. Two different Uris can still share a hash.
        return this.images.get(position).getUri().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_images_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A FileNotFoundException from bindMedia skips the listener and selection setup for this
        // row, and the error is only logged.
        try {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                imageViewHolder.bindMedia(this.images.get(position));

                // A new listener is created on every bind, capturing this adapter and the
                // bind-time position.
                imageViewHolder.itemView.setOnClickListener(new CollectionItemClickListener(this, position));

                // Selected items are dimmed and show a check mark
                if (this.selectedImages.contains(this.images.get(position))) {
                    // Both branches reset the filter and check icon, because a recycled holder may
                    // still show the previous item's state.
                    imageViewHolder.imageView.setColorFilter(-2013265920, PorterDuff.Mode.SRC_ATOP);
                    imageViewHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.imageView.clearColorFilter();
                    imageViewHolder.checkIcon.setVisibility(View.GONE);
                }

                // Like the click listener, it is rebuilt per bind with the position it was bound
                // at.
                imageViewHolder.itemView.setOnLongClickListener(new CollectionLongClickListener(this, position));


        }catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("TAG", "onBindViewHolderExc: "+e.getMessage() );
        }

    }

    /**
     * After this, every visible row rebinds and no longer finds its item in selectedImages.
     */
    public void clearSelection() {
        this.selectedImages.clear();
        this.multiSelect = false;
        notifyDataSetChanged();
    }
}
