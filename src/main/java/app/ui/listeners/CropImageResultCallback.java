/*
 * Takes the picked image uri for the watermark editor and loads it as a bitmap. It then opens a
 * crop dialog with that bitmap as its source and the editor activity as its crop callback.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.quotes.ui.CropDialogFragment;

import com.brarevia.gradientbackgroundquote.ui.activity.WatermarkEditActivity;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;

import java.io.ByteArrayOutputStream;

public final class CropImageResultCallback implements ActivityResultCallback {
  public CropImageResultCallback(WatermarkEditActivity paramWatermarkEditActivity) {
    this.activity = paramWatermarkEditActivity;
  }

  public final void onActivityResult(Object paramObject) {
    WatermarkEditActivity watermarkEditActivity = this.activity;
    Uri uri = (Uri)paramObject;
    try {
      Bitmap bitmap = ImageUtils.getBitmap(watermarkEditActivity, uri);
      ByteArrayOutputStream byteArrayOutputStream1 = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream1);
      byteArrayOutputStream1.close();
      CropDialogFragment cropDialogFragment = new CropDialogFragment();
      cropDialogFragment.sourceBitmap = bitmap;
      // The activity gets the crop result because it is set as the fragment's callback before show
      // is called.
      cropDialogFragment.cropCallback = watermarkEditActivity;
      cropDialogFragment.show(watermarkEditActivity.getSupportFragmentManager(), "CropDialogFrag");
    } catch (Exception exception) {
    	exception.printStackTrace();
    } 
  }

  public final WatermarkEditActivity activity;
}
