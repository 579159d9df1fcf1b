/*
 * Lets the user pick, delete or add a watermark image. loadWatermarks rebuilds watermarkModels
 * from the files in the app's external watermarks directory, then hands the list and the selected
 * index to WatermarkAdapter, which reports back through WatermarkCallback. applySelection decides
 * whether that index comes from the stored preference or is forced to the last entry and stored.
 * refreshWatermarks clears applySelection before reloading. Images from imagePickerLauncher go to
 * CropImageResultCallback.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WatermarkAdapter;
import app.callbacks.WatermarkCallback;
import app.quotes.ui.CropDialogFragment;
import app.ui.listeners.CropImageResultCallback;
import app.ui.listeners.PremiumOpenClickListener;
import app.ui.listeners.WatermarkBackListener;
import app.ui.listeners.WatermarkDateComparator;
import app.ui.listeners.WatermarkProClickListener;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.WatermarkModel;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the watermarks of the watermarks folder the way the editor loads them: the default
 * IMG_WATERMARK.jpg first, then the own IMG_WATERMARK_<ms>.jpg files, oldest first. A tap chooses
 * one, a long press deletes an own one, and pro users add one from the gallery through the crop
 * dialog.
 */
public class WatermarkEditActivity extends AppCompatActivity implements WatermarkCallback, CropDialogFragment.CropCallback {

    // Set by the crop dialog after a save, so the next load selects the new watermark
    public boolean applySelection = false;
    /**
     * Index into watermarkModels, where 0 is always the default watermark.
     */
    public int watermarkPosition;
    public ArrayList<WatermarkModel> watermarkModels;
    public WatermarkAdapter watermarkAdapter;
    public RecyclerView watermarkList;
    /**
     * Registered as a field initializer, before onCreate, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<String> imagePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new CropImageResultCallback(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark_edit);

        findViewById(R.id.txt_back).setOnClickListener(new WatermarkBackListener(this));
        findViewById(R.id.txt_go_pro).setOnClickListener(new PremiumOpenClickListener(this));
        findViewById(R.id.txt_add_watermark).setOnClickListener(new WatermarkProClickListener(this));

        watermarkAdapter = new WatermarkAdapter(this);
        watermarkAdapter.editCallback = this;
        watermarkList = findViewById(R.id.rv_watermarks);
        watermarkList.setLayoutManager(new GridLayoutManager(this, 3));
        watermarkList.setAdapter(watermarkAdapter);
        loadWatermarks();
    }

    public void loadWatermarks() {
        watermarkModels = new ArrayList<>();
        // getExternalFilesDir returns null when shared storage is unavailable, and the next line
        // would then throw NullPointerException.
        File watermarksDir = getExternalFilesDir("watermarks");
        if (!watermarksDir.exists()) {
            watermarksDir.mkdirs();
        }
        // listFiles returns null when the directory cannot be read, which the null check below
        // handles.
        File[] files = watermarksDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Every file except the default must be named IMG_WATERMARK_<digits>.<ext>. For
                // example, "IMG_WATERMARK_12345.jpg" becomes "12345.jpg", then "12345", then
                // 12345. Any other name throws NumberFormatException and stops the whole load.
                if (!file.getName().equals("IMG_WATERMARK.jpg")) {
                    WatermarkModel watermarkModel = new WatermarkModel();
                    watermarkModel.setName(file.getName());
                    watermarkModel.setPath(file.getPath());
                    watermarkModel.setDate(Long.parseLong(file.getName().replace("IMG_WATERMARK_", "").split("\\.")[0]));
                    watermarkModels.add(watermarkModel);
                }
            }
        }
        Collections.sort(watermarkModels, WatermarkDateComparator.INSTANCE);
        WatermarkModel defaultModel = new WatermarkModel();
        defaultModel.setName("IMG_WATERMARK.jpg");
        defaultModel.setPath(new File(watermarksDir, "IMG_WATERMARK.jpg").getAbsolutePath());
        // The default's date plays no part in ordering, because it is inserted after the sort.
        defaultModel.setDate(System.currentTimeMillis());
        // Inserting at 0 after sorting keeps the default first whatever its date.
        watermarkModels.add(0, defaultModel);

        if (applySelection) {
            // The last index is the last of the sorted own files. For example, the default plus 3
            // own files gives size 4 and position 3, which is also saved as the preference.
            watermarkPosition = watermarkModels.size() - 1;
            PreferenceUtility.setWatermarkPosition(this, watermarkPosition);
        } else {
            watermarkPosition = PreferenceUtility.getWatermarkPosition(this);
        }
        watermarkAdapter.watermarks = watermarkModels;
        watermarkAdapter.selectedPosition = watermarkPosition;
        // A full refresh, because the whole list object was replaced.
        watermarkAdapter.notifyDataSetChanged();
    }

    // After a delete: the list is read again and the stored position is kept
    public void refreshWatermarks() {
        applySelection = false;
        loadWatermarks();
    }
}
