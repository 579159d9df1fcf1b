package app.adapter;

import android.view.View;

import androidx.appcompat.app.AlertController;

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
   if(this.holder.g()!=0){
    // The path and position are captured now, so the delete listener acts on the item as it was
    // when it was long-pressed.
    File file = new File(this.holder.adapter.watermarks.get(this.holder.g()).getPath());
       WatermarkAdapter.WatermarkViewHolder holder1 = this.holder;
       // editCallback must be a WatermarkEditActivity, or this cast throws.
       WatermarkEditActivity editActivity = (WatermarkEditActivity) holder1.adapter.editCallback;
       int position = holder1.g();
       String path = file.getAbsolutePath();
       f.b.c.f_2.a builder;
       // Tablets get their own dialog style. Everything else in the dialog is the same.
       if (DisplayUtils.isTablet(editActivity)) {
           builder = new f.b.c.f_2.a(editActivity, R.style.RoundedCornersDialogTab);
       } else {
           builder = new f.b.c.f_2.a(editActivity, R.style.RoundedCornersDialog);
       }
       AlertController.AlertParams params = builder.a;
       params.m = false;
       params.d = "Delete";
       params.f = "Are you sure want to delete selected Watermark?";
       builder.d(editActivity.getResources().getString(R.string.ok), new WatermarkDeleteListener(editActivity, path, position));
       builder.b(editActivity.getResources().getString(R.string.cancel_update), WatermarkDismissListener.INSTANCE);
       f.b.c.f_2 alert11 = builder.a();
       // The button colors are set only after show(), once the dialog exists.
       alert11.show();
       alert11.c(-1).setTextColor(f.j.c.a.d_2.a(editActivity, R.color.colorPrimary));
       alert11.c(-2).setTextColor(f.j.c.a.d_2.a(editActivity, R.color.colorPrimary));
   }



       // Returns true even for the first item, so the long press is always consumed and no click
       // follows it.
       return true;
    }

}
