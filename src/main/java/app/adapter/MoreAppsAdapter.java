/*
 * Lists more-apps entries in a RecyclerView. The holder looks up its views and sizes the feature
 * image once, at creation, to full width with a tablet or phone height. Each bind then loads the
 * icon and feature graphic URLs with Glide, sets the name, and attaches a MoreAppClickListener for
 * that entry. That listener decides between launching and opening the store link.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.remote_config_fetch.MoreAppsDetails;
import com.brarevia.gradientbackgroundquote.utils.DisplayUtils;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppViewHolder> {
    public Context context;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly.
     */
    public ArrayList<MoreAppsDetails> moreApps;

    public MoreAppsAdapter(Context context, ArrayList<MoreAppsDetails> moreApps) {
        this.context = context;
        this.moreApps = moreApps;
    }

    @Override
    public MoreAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreAppViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_more_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(MoreAppViewHolder moreAppViewHolder, int i) {
        MoreAppsDetails app = this.moreApps.get(i);
        // Each image is loaded asynchronously by Glide into the row's own view.
        Glide.with(this.context).load(app.getApp_icon_url()).into(moreAppViewHolder.iconImage);
        Glide.with(this.context).load(app.getApp_feature_graphic()).into(moreAppViewHolder.featureImage);
        moreAppViewHolder.titleText.setText(app.getApp_name());
        // A new listener is set on every bind, so a recycled row always acts on the entry it
        // currently shows.
        moreAppViewHolder.itemView.setOnClickListener(new MoreAppClickListener(this, app));
    }

    @Override
    public int getItemCount() {
        return this.moreApps.size();
    }

    /**
     * Static, so the holder reaches its context only through itemView, not through the adapter.
     */
    public static class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;
        public ImageView featureImage;
        public TextView titleText;

        public MoreAppViewHolder(View itemView) {
            super(itemView);
            this.iconImage = (ImageView) itemView.findViewById(R.id.app_img);
            this.featureImage = (ImageView) itemView.findViewById(R.id.app_featured_graphics);
            this.titleText = (TextView) itemView.findViewById(R.id.app_title);
            // Looked up but not kept.
            TextView installText = (TextView) itemView.findViewById(R.id.app_install);
            // Feature graphic height depends on phone or tablet layout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.isTablet(itemView.getContext()) ? itemView.getContext().getResources().getDimensionPixelSize(R.dimen.more_tab_height) : itemView.getContext().getResources().getDimensionPixelSize(R.dimen.more_phone_height));
            // The top margin rides on the same params object that sets the height.
            params.topMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_top_more_apps);
            // Replacing the params here overrides the feature image's inflated width, height and
            // margins.
            this.featureImage.setLayoutParams(params);
        }
    }
}
