/*
 * Save-button handler; each click builds a new SaveCropTask, since an AsyncTask instance can
 * execute only once.
 */
package app.quotes.ui;

import android.view.View;

public final class SaveListener implements View.OnClickListener {

    public final CropDialogFragment cropDialog;

    @Override
    public final void onClick(View v){
        cropDialog.new SaveCropTask().execute();
    }

    public SaveListener(CropDialogFragment cropDialog){
        this.cropDialog=cropDialog;
    }
}
