/*
 * A full-screen dialog for cropping a bitmap. The ratio list reports picks back through
 * onRatioSelected, which changes the crop mode. The rotate, save and close buttons get small
 * listener objects that reach back into this fragment through its public fields. Saving runs
 * SaveCropTask, which crops away from the main thread and then hands the result to the host
 * activity. The caller must set sourceBitmap before the view is created and cropCallback before a
 * save finishes, and onAttach must have stored context before onStart uses it.
 */
package app.quotes.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RatioAdapter;

import com.brarevia.gradientbackgroundquote.ui.activity.WatermarkEditActivity;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;
import com.brarevia.gradientbackgroundquote.utils.crop.CropImageView;

import java.util.Objects;

public class CropDialogFragment extends DialogFragment implements RatioAdapter.RatioListener {

    /**
     * Stored by onAttach and read in onStart to load the dialog background.
     */
    public Context context;
    public CropImageView cropView;
    /**
     * Passed to cropView in onViewCreated, so it must be assigned before the dialog's view is
     * built.
     */
    public Bitmap sourceBitmap;
    /**
     * Never read as a CropCallback. onPostExecute casts it to WatermarkEditActivity, so any other
     * type throws there, and a null value fails requireNonNull.
     */
    public CropCallback cropCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // dialog without title bar that does not take focus
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        View view = inflater.inflate(com.brarevia.gradientbackgroundquote.R.layout.crop_layout, container,false);
        
        RatioAdapter ratioAdapter = new RatioAdapter();
        ratioAdapter.ratioListener = this;

        RecyclerView recyclerView =  view.findViewById(com.brarevia.gradientbackgroundquote.R.id.fixed_ratio_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(ratioAdapter);

        cropView = view.findViewById(com.brarevia.gradientbackgroundquote.R.id.crop_view);
        // Cropping starts unconstrained until a ratio is chosen from the list.
        cropView.setCropMode(CropImageView.CropMode.FREE);

        view.findViewById(com.brarevia.gradientbackgroundquote.R.id.rotate).setOnClickListener(new RotateListener(this));

        view.findViewById(com.brarevia.gradientbackgroundquote.R.id.imgSave).setOnClickListener(new SaveListener(this));

        view.findViewById(com.brarevia.gradientbackgroundquote.R.id.imgClose).setOnClickListener(new CloseListener(this));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        cropView = view.findViewById(com.brarevia.gradientbackgroundquote.R.id.crop_view);
        // The bitmap is set only after the layout exists, which is why it is done here rather than
        // in onCreateView.
        cropView.setImageBitmap(sourceBitmap);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window fills the screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context,com.brarevia.gradientbackgroundquote.R.drawable.dialog_bg));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public class SaveCropTask extends AsyncTask<Void,Void,Bitmap> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // Runs off the main thread and crops with the current mode and rotation of cropView.
            return cropView.getCroppedBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
                // Back on the main thread, the cropped bitmap is saved through the host activity.
                // The activity's selection flag is set before its watermarks reload, and only then
                // does the dialog close.
                WatermarkEditActivity activity = (WatermarkEditActivity) cropCallback;
                Objects.requireNonNull(activity);
                    ImageUtils.saveToAppDir(activity, bitmap, false);
                    activity.applySelection = true;
                    activity.loadWatermarks();
                    CropDialogFragment.this.dismiss();
        }
    }

    @Override
    public void onRatioSelected(CropImageView.CropMode cropMode) {
        // Called by RatioAdapter through the ratioListener set in onCreateView; it replaces
        // whatever mode was active, including FREE.
        cropView.setCropMode(cropMode);
    }

    public interface CropCallback {
    }
}
