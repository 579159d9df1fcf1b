/*
 * Lists gradient swatches, each drawn as a bitmap that EditorUtils.createDynamicGradient builds
 * from the item's color array and Glide loads into the row image. The selected row always gets a
 * white frame, but its selection square shows only when the gradient is free. Premium gradients
 * carry a badge. Taps go to GradientSelectClickListener with the holder and the data, and
 * updateGradients swaps the list and selection and rebinds all rows.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BaseCallback;
import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.GradientData;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;

import java.util.ArrayList;

public class GradientsAdapter extends RecyclerView.Adapter {
    /**
     * Adapter position of the highlighted swatch; 0 highlights the first gradient at start.
     */
    public int selectedPosition = 0;
    public boolean allowSelection = true;
    public BaseCallback listener;
    public Context context;
    public ArrayList<GradientData> gradients;

    public GradientsAdapter(Context context, ArrayList<GradientData> gradients, BaseCallback listener) {
        this.context = context;
        this.gradients = gradients;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GradientViewHolder(AppUtils.inflateView(viewGroup, R.layout.item_gradients, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final GradientViewHolder holder = (GradientViewHolder) viewHolder;
        final GradientData data = this.gradients.get(i);
        holder.loadGradient(data.getColors());
        // A selected premium gradient still gets the white frame but no square, so the frame alone
        // marks it.
        if (holder.adapter.selectedPosition == holder.getAdapterPosition()) {
            if (!data.isPremium()) {
                holder.selectedSquare.setVisibility(View.VISIBLE);
            } else {
                holder.selectedSquare.setVisibility(View.GONE);
            }
            holder.itemLayout.setBackground(ContextCompat.getDrawable(holder.adapter.context, R.drawable.bg_gradient_white));
        } else {
            holder.itemLayout.setBackground(ContextCompat.getDrawable(holder.adapter.context, R.drawable.bg_gradient_selection_transp));
            // Unselected rows reset both the frame and the square, because holders are recycled.
            holder.selectedSquare.setVisibility(View.GONE);
        }

        if (data.isPremium()) {
            holder.proBadge.setVisibility(View.VISIBLE);
        } else {
            holder.proBadge.setVisibility(View.GONE);
        }

        // The listener gets the holder, so it can read the position that is current at tap time.
        holder.itemView.setOnClickListener(new GradientSelectClickListener(holder, data));
    }

    @Override
    public int getItemCount() {
        return this.gradients.size();
    }

    public void updateGradients(ArrayList<GradientData> list, int i) {
        this.gradients = list;
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so each holder reaches the adapter's context and selection through its
     * adapter field.
     */
    public class GradientViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        public GradientsAdapter adapter = GradientsAdapter.this;
        public View selectedSquare;
        public RelativeLayout itemLayout;
        public ImageView gradientImage;
        public ImageView proBadge;

        public GradientViewHolder(View view) {
            super(view);
            this.selectedSquare = view.findViewById(R.id.selected_square);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_color_item);
            this.gradientImage = (ImageView) view.findViewById(R.id.img_color_item);
            this.proBadge = (ImageView) view.findViewById(R.id.img_pro);
            // Every swatch is forced into a square box with colors_height as each side, replacing
            // the layout params inflated from XML.
            int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.colors_height);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
            this.itemLayout.setLayoutParams(layoutParams);
        }

        public void loadGradient(String[] colors) {
            // A new bitmap is built on each bind and handed to Glide, which loads it into
            // gradientImage using the adapter's context.
            Bitmap bitmap = EditorUtils.createDynamicGradient(colors);
            Glide.with(this.adapter.context).load(bitmap).into(this.gradientImage);
        }
    }
}
