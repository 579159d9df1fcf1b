/*
 * Lists every CropImageView.CropMode in enum order, one TextView per mode, inflated from
 * item_ratio. Each holder is its own click listener. A tap moves selectedPosition, refreshes the
 * old and new rows so only one shows as selected, and reports the mode. ratioListener has to be
 * set before the first tap.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.utils.crop.CropImageView;

/**
 * The crop dialog's row of crop ratios: free first, then the fixed ones. A tap marks the ratio and
 * hands it to ratioListener.
 */
public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {

    public RatioListener ratioListener;
    /**
     * Holds the row position, which is also the ordinal into CropMode.values(); 0 selects the
     * first mode.
     */
    public int selectedPosition = 0;

    public class RatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView ratioText;

        public RatioViewHolder(View itemView) {
            super(itemView);
            ratioText = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int previousPosition = selectedPosition;
            selectedPosition = getAdapterPosition();
            // The previous row is refreshed to drop its selected state and the new one to gain it;
            // on a repeat tap both calls refresh the same row.
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);
            // The position is used as the enum index, so the row order must stay equal to
            // CropMode.values().
            ratioListener.onRatioSelected(CropImageView.CropMode.values()[selectedPosition]);
        }
    }

    @Override
    public int getItemCount() {
        return CropImageView.CropMode.values().length;
    }

    @Override
    public RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(RatioViewHolder holder, int position) {
        CropImageView.CropMode cropMode = CropImageView.CropMode.values()[position];
        // Example: a mode with ratioX 16 and ratioY 9 shows as "16:9", while FREE shows the
        // crop_free string.
        holder.ratioText.setText(cropMode == CropImageView.CropMode.FREE
                ? holder.ratioText.getContext().getString(R.string.crop_free)
                : cropMode.ratioX + ":" + cropMode.ratioY);
        // Only the row at selectedPosition is marked selected, and every bind resets this state,
        // so recycled rows do not keep it.
        holder.ratioText.setSelected(position == selectedPosition);
    }

    public interface RatioListener {
        void onRatioSelected(CropImageView.CropMode cropMode);
    }
}
