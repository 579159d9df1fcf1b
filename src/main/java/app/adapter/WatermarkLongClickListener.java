/*
 * Long-press handler for watermark items. For any item but the first, it shows a non-cancelable
 * dialog whose confirm button hands the file path and position to WatermarkDeleteListener, and
 * whose cancel button uses WatermarkDismissListener.
 */
package app.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.ui.listeners.WatermarkDeleteListener;
import app.ui.listeners.WatermarkDismissListener;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.WatermarkEditActivity;
import com.brarevia.gradientbackgroundquote.utils.DisplayUtils;

import java.io.File;

/**
 * Asks for confirmation before deleting the long-pressed watermark.
 */
public final class WatermarkLongClickListener implements View.OnLongClickListener {
    public final WatermarkAdapter.WatermarkViewHolder holder;

    public WatermarkLongClickListener(WatermarkAdapter.WatermarkViewHolder holder){
        this.holder = holder;
    }


    @Override
    public final boolean onLongClick(View view) {
   // The first watermark cannot be deleted
   if(this.holder.getAdapterPosition()!=0){
    // The path and position are captured now, so the delete listener acts on the item that was
    // long-pressed when the dialog opened.
    File file = new File(this.holder.adapter.watermarks.get(this.holder.getAdapterPosition()).getPath());
       WatermarkAdapter.WatermarkViewHolder holder1 = this.holder;
       WatermarkEditActivity editActivity = (WatermarkEditActivity) holder1.adapter.editCallback;
       int position = holder1.getAdapterPosition();
       String path = file.getAbsolutePath();
       AlertDialog.Builder builder;
       // Tablets get a different rounded dialog style.
       if (DisplayUtils.isTablet(editActivity)) {
           builder = new AlertDialog.Builder(editActivity, R.style.RoundedCornersDialogTab);
       } else {
           builder = new AlertDialog.Builder(editActivity, R.style.RoundedCornersDialog);
       }
       // The dialog cannot be dismissed by back or an outside tap, so the user must pick a button.
       builder.setCancelable(false);
       builder.setTitle("Delete");
       builder.setMessage("Are you sure want to delete selected Watermark?");
       builder.setPositiveButton(editActivity.getResources().getString(R.string.ok), new WatermarkDeleteListener(editActivity, path, position));
       builder.setNegativeButton(editActivity.getResources().getString(R.string.cancel_update), WatermarkDismissListener.INSTANCE);
       AlertDialog alert11 = builder.create();
       alert11.show();
       // The buttons exist only after show(), so they are recolored here.
       alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(editActivity, R.color.colorPrimary));
       alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(editActivity, R.color.colorPrimary));
   }



       // Always consumes the long press, even at position 0 where nothing happens, so no click
       // follows it.
       return true;
    }

}
