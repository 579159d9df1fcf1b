/*
 * Binds a RecyclerView of watermark thumbnails with one selected entry, tracked by
 * selectedPosition. The selected entry shows a selection background and check icon. When more than
 * one watermark exists, the last item can also show a dismissible tooltip, controlled by a stored
 * preference. Each bind installs the click, long-click and tooltip-touch listeners, which read and
 * change this adapter's fields through the holder.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.WatermarkCallback;

import com.bumptech.glide.Glide;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.WatermarkModel;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.io.File;
import java.util.ArrayList;

public class WatermarkAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before the RecyclerView asks for the item count.
     */
    public ArrayList<WatermarkModel> watermarks;
    /**
     * The click and long-click listeners cast this to WatermarkEditActivity, so it must be that
     * activity.
     */
    public WatermarkCallback editCallback;
    /**
     * Starts at 0, so the first watermark is shown as selected until a click changes it.
     */
    public int selectedPosition = 0;
    public Context context;

    public class WatermarkViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder, used by the item listeners
        final WatermarkAdapter adapter = WatermarkAdapter.this;
        public AppCompatImageView checkIcon;
        public RelativeLayout selectionLayout;
        public TextView tooltipText;
        public LinearLayout tooltipLayout;
        public ImageView watermarkImage;

        public WatermarkViewHolder(View itemView) {
            super(itemView);
            this.selectionLayout = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            this.watermarkImage = (ImageView) itemView.findViewById(R.id.img_watermark);
            this.checkIcon = (AppCompatImageView) itemView.findViewById(R.id.ic_check);
            this.tooltipText = (TextView) itemView.findViewById(R.id.txt_tooltip);
            this.tooltipLayout = (LinearLayout) itemView.findViewById(R.id.ll_tooltip);
        }
    }

    public WatermarkAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    public int getItemCount() {
        return this.watermarks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatermarkViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_watermark, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WatermarkViewHolder holder2 = (WatermarkViewHolder)holder;

        WatermarkModel model = this.watermarks.get(position);
        // With one watermark or none, the tooltip visibility is left untouched, so it keeps
        // whatever the layout or a recycled holder last set.
        if (holder2.adapter.watermarks.size() > 1) {
            // For example, with three watermarks the tooltip shows only at position 2, and only
            // while the preference is still true.
            if (PreferenceUtility.getShowToolTipWatermark(holder2.adapter.context) && holder2.getAdapterPosition() == holder2.adapter.watermarks.size() - 1) {
                holder2.tooltipLayout.setVisibility(View.VISIBLE);
            } else {
                holder2.tooltipLayout.setVisibility(View.GONE);
            }
        }
        // Non-default watermarks are read from the file at the model's path.
        Uri newUri = Uri.fromFile(new File(model.getPath()));
        Resources res = holder2.adapter.context.getResources();
        // The resource bitmap is decoded on every bind, even when the file bitmap is the one
        // loaded.
        Bitmap src = BitmapFactory.decodeResource(res, R.drawable.rangin_watermark);

        // The default watermark comes from resources, the others from their files
        Glide.with(holder2.adapter.context).load(model.getName().equals("IMG_WATERMARK.jpg") ? src : ImageUtils.getBitmap(holder2.adapter.context,newUri)).into(holder2.watermarkImage);

        // Compares against the holder's adapter position, and both branches reset the look so
        // recycled holders do not keep a stale highlight.
        if (holder2.adapter.selectedPosition == holder2.getAdapterPosition()) {
            holder2.selectionLayout.setBackground(ContextCompat.getDrawable(holder2.adapter.context, R.drawable.bg_watermark_selection));
            holder2.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder2.selectionLayout.setBackground(null);
            holder2.checkIcon.setVisibility(View.GONE);
        }

        // The click listener captures this bind's model, and all three listeners get the holder so
        // they can reach the adapter.
        holder2.itemView.setOnClickListener(new WatermarkClickListener(holder2,model));
        holder2.tooltipText.setOnTouchListener(new WatermarkTooltipTouchListener(holder2));
        holder2.itemView.setOnLongClickListener(new WatermarkLongClickListener(holder2));

    }
}
