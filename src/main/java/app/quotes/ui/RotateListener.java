/*
 * Click handler for the crop dialog's rotate button; each click turns the dialog's cropView 90
 * degrees.
 */
package app.quotes.ui;

import android.view.View;

import com.brarevia.gradientbackgroundquote.utils.crop.CropImageView;

public final class RotateListener implements View.OnClickListener{

    public final CropDialogFragment cropDialog;

    public RotateListener(CropDialogFragment cropDialog){
        this.cropDialog=cropDialog;
    }

    @Override
    public final void onClick(View v){
        this.cropDialog.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }
}
