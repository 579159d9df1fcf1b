/*
 * Shows a grid of GradientData swatches, each a bitmap built from the gradient's colours and
 * loaded into an ImageView with Glide. onBindViewHolder hands each item to its holder's
 * loadGradient, which chooses the white or black frame from selectedIndex and the premium flag and
 * sets the pro badge. It then attaches a GradientItemClickListener holding that holder and its
 * data. The listeners reach selectable and selectedIndex through getAdapter, and updateGradients
 * replaces the list and the selection before rebinding every row.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BaseCallback;
import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.GradientData;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.widgets.SquareRelativeLayout;

import java.util.ArrayList;

/**
 * Grid of gradient swatches sharing one selected index. The selection frame is drawn only for free
 * gradients.
 */
public class ExpandedGradientsAdapter extends RecyclerView.Adapter<ExpandedGradientsAdapter.GradientViewHolder> {
    public Context context;
    public ArrayList<GradientData> gradients;
    /**
     * Stored for the click listeners; no code in this class calls it.
     */
    public BaseCallback listener;
    /**
     * Cleared by GradientItemClickListener on a free tap; while it is false, every item tap is
     * ignored.
     */
    public boolean selectable = true;
    /**
     * The first item starts as the selection.
     */
    public int selectedIndex = 0;

    public ExpandedGradientsAdapter(Context context, ArrayList<GradientData> gradients, BaseCallback listener) {
        this.context = context;
        this.gradients = gradients;
        this.listener = listener;
    }

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_gradients_expanded must contain the four ids the holder looks up.
        return new GradientViewHolder(AppUtils.inflateView(parent, R.layout.item_gradients_expanded, parent, false));
    }

    @Override
    public void onBindViewHolder(GradientViewHolder gradientViewHolder, int i) {
        // The list is read live, so a position outside it throws IndexOutOfBoundsException.
        GradientData gradientData = this.gradients.get(i);
        gradientViewHolder.loadGradient(gradientData);
        // A new listener is attached on each bind so it holds the GradientData for this position.
        gradientViewHolder.itemView.setOnClickListener(new GradientItemClickListener(gradientViewHolder, gradientData));
    }

    @Override
    public int getItemCount() {
        // Counts whichever list is current, including one swapped in by updateGradients.
        return this.gradients.size();
    }

    public class GradientViewHolder extends RecyclerView.ViewHolder {
        public SquareRelativeLayout squareLayout;
        public ImageView colorImage;
        public ImageView proBadge;
        public View selectedMark;

        public GradientViewHolder(View itemView) {
            super(itemView);
            this.selectedMark = itemView.findViewById(R.id.selected_square);
            // The casts throw ClassCastException if the layout's views are of other types.
            this.squareLayout = (SquareRelativeLayout) itemView.findViewById(R.id.img_dr_item_expanded);
            this.colorImage = (ImageView) itemView.findViewById(R.id.img_color_item);
            this.proBadge = (ImageView) itemView.findViewById(R.id.img_pro);
        }

        public void loadGradient(GradientData gradient) {
            // The swatch bitmap is rebuilt from the colors on every bind.
            Bitmap b = EditorUtils.createDynamicGradient(gradient.getColors());
            // Glide loads the in-memory Bitmap into colorImage, using the adapter's context.
            Glide.with(ExpandedGradientsAdapter.this.context).load(b).into(this.colorImage);
            // The selected free gradient gets the dark frame.
            if (ExpandedGradientsAdapter.this.selectedIndex != getAdapterPosition() || gradient.isPremium()) {
                // Example: with selectedIndex 2, row 2 gets the black frame only when its gradient
                // is free; a premium row 2 and every other row get the white one.
                this.squareLayout.setBackground(ContextCompat.getDrawable(ExpandedGradientsAdapter.this.context, R.drawable.bg_gradient_white));
            } else {
                this.squareLayout.setBackground(ContextCompat.getDrawable(ExpandedGradientsAdapter.this.context, R.drawable.bg_gradient_black));
            }
            // Set on every bind, so a recycled holder never keeps a badge from an earlier item.
            this.proBadge.setVisibility(gradient.isPremium() ? View.VISIBLE : View.GONE);
        }

        /**
         * Gives the click listeners access to the shared selectable flag and selectedIndex.
         */
        final ExpandedGradientsAdapter getAdapter() {
            return ExpandedGradientsAdapter.this;
        }
    }

    /**
     * Keeps the given list itself, not a copy, sets the new selection, and rebinds every row.
     */
    public void updateGradients(ArrayList<GradientData> gradients, int selectedIndex) {
        // An index outside the new list matches no row's position, so no frame is drawn black.
        this.gradients = gradients;
        this.selectedIndex = selectedIndex;
        // Every row is rebound, since the old and the new selected rows can both change.
        notifyDataSetChanged();
    }
}
