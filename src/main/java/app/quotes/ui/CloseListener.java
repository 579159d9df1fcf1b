package app.quotes.ui;

import android.view.View;

/**
 * On click, calls dismiss(), the same call SaveCropTask makes after saving.
 */
public final class CloseListener implements View.OnClickListener{

    public final CropDialogFragment cropDialog;

    @Override
    public final void onClick(View v){
        this.cropDialog.dismiss();
    }

    public CloseListener(CropDialogFragment cropDialog){
        this.cropDialog=cropDialog;
    }
}
