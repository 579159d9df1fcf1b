/*
 * Shows a finished image or video passed in the intent, offers save and share rows, and prepares
 * trimmed or compressed video copies with ffmpeg. onCreate picks a phone or tablet layout and
 * requests banner, native and exit interstitial ads for free online users. It also builds fixed
 * cache and DCIM paths and wires each share row to its own listener class, which receives this
 * activity. For free users, back presses set exitRequested and then show a loaded exit
 * interstitial, start loading one, or finish directly, and the load callback decides what follows.
 * trimVideo and compressVideo share outputPath, which each call overwrites via createOutputPath
 * before running its command through EpEditor.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.media.player.MediaPlayerDialog;
import app.ui.listeners.ShowNativeAdListener;
import app.ui.listeners.ActivityFinishAdListener;
import app.ui.listeners.EditorProgressListener;
import app.ui.listeners.FacebookShareClick;
import app.ui.listeners.HideBannerAdListener;
import app.ui.listeners.InstagramShareListener;
import app.ui.listeners.LinkedInShareListener;
import app.ui.listeners.SaveToGalleryClick;
import app.ui.listeners.ShareImageClickListener;
import app.ui.listeners.SnapchatShareListener;
import app.ui.listeners.VideoPrepareListener;
import app.ui.listeners.WhatsAppShareClick;
import app.ui.listeners.YouTubeShareListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.trim_utils.CmdList;
import com.brarevia.gradientbackgroundquote.trim_utils.EpEditor;
import com.brarevia.gradientbackgroundquote.trim_utils.TrimmerUtils;
import com.brarevia.gradientbackgroundquote.utils.AdsUtils;
import com.brarevia.gradientbackgroundquote.utils.DisplayUtils;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;
import com.brarevia.gradientbackgroundquote.utils.NetworkState;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;
import com.brarevia.gradientbackgroundquote.utils.VideoUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Deprecated platform calls used here include ProgressDialog, setSystemUiVisibility and
 * onBackPressed.
 */
@SuppressWarnings("deprecation")
public class SaveAndShareActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView previewImage, backButton;
    public FrameLayout adPlaceholder, bannerContainer;
    public RelativeLayout saveLayout, whatsappLayout, facebookLayout, instagramLayout, linkedinLayout, youtubeLayout, snapchatLayout, moreLayout;
    public NativeAd nativeAd;
    public Uri imageUri, videoUri;
    public ProgressDialog progressDialog, trimProgressDialog, compressProgressDialog;
    public String recordingPath, testImagePath, savedImagePath, trimmedPath;
    /**
     * The value adLoadCount is reset to when an interstitial fails to load.
     */
    public static final int initialIndex = 0;
    /**
     * Counts interstitial loads that complete after back was pressed; a loaded ad is shown from
     * the callback only when this reaches exactly 1.
     */
    public int adLoadCount = 0;
    /**
     * Set by onBackPressed for free users; load callbacks finish or show only while it is true, so
     * a preload started in onCreate neither finishes nor shows anything.
     */
    public boolean exitRequested;
    public InterstitialAd interstitialAd;
    /**
     * Input for trimVideo, compressVideo and the extension in createOutputPath; it points at the
     * fixed cache recording path, not at the videoUri from the intent.
     */
    public Uri sourceVideoUri;

    /**
     * Starts true; trimVideo and compressVideo do nothing while it is false.
     */
    public boolean processingEnabled = true;
    /**
     * Overwritten by every trimVideo and compressVideo call, so a later call replaces the path an
     * earlier one wrote to.
     */
    public String outputPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both layouts must contain every view id looked up below, or findViewById returns null
        // and the listener wiring fails.
        setContentView(DisplayUtils.isTablet(this) ? R.layout.activity_save_and_share_tab : R.layout.activity_save_and_share);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);

        previewImage = findViewById(R.id.img_saved);
        backButton = findViewById(R.id.img_back);
        bannerContainer = findViewById(R.id.banner_container);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        saveLayout = findViewById(R.id.rl_save);
        whatsappLayout = findViewById(R.id.rl_whatsapp);
        facebookLayout = findViewById(R.id.rl_facebook);
        instagramLayout = findViewById(R.id.rl_instagram);
        linkedinLayout = findViewById(R.id.rl_linkedin);
        youtubeLayout = findViewById(R.id.rl_youtube);
        snapchatLayout = findViewById(R.id.rl_snapchat);
        moreLayout = findViewById(R.id.rl_more);

        // Shared wait dialog: onBackPressed shows it while an exit ad loads, and both load
        // callbacks dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // Ads are requested only when online and not pro. onDestroy tears them down for any free
        // user, whether or not the device is still online.
        if (NetworkState.isOnline() && !PreferenceUtility.getProVersion(this)) {
            loadInterstitialAd(this);
            AdsUtils.loadBanner(this, bannerContainer, getResources().getString(R.string.banner_id_save));
            String nativeAd_id = getResources().getString(R.string.native_id_save_share);
            // Native ad results go to ShowNativeAdListener and ad events go to
            // HideBannerAdListener, each built with this activity.
            AdLoader adLoader = new AdLoader.Builder(this, nativeAd_id)
                    .forNativeAd(new ShowNativeAdListener(this, this))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .withAdListener(new HideBannerAdListener(this))
                    .build();

            // The test device id is set after the interstitial and banner requests have already
            // been issued, just before the native request.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                    .setTestDeviceIds(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
            adLoader.loadAd(new AdRequest.Builder().build());

        }

        // Both image paths are built once here, so savedImagePath's timestamped name from
        // generateImageName is fixed for this activity's life rather than made per save.
        testImagePath = getExternalCacheDir() + "/" + getResources().getString(R.string.app_name) + "/New Test Image.jpg";
        savedImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getResources().getString(R.string.app_name) + "/" + generateImageName() + ".jpg";

        // The recording and trimmed paths follow the same pattern: cache files have fixed names,
        // while the DCIM file is named video_prefix plus System.currentTimeMillis().
        recordingPath = getExternalCacheDir() + "/" + getResources().getString(R.string.app_name) + "/New Test Recording.mp4";
        trimmedPath =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/"+ getResources().getString(R.string.app_name)+"/" + getResources().getString(R.string.video_prefix) + System.currentTimeMillis() + ".mp4";


        // Uri.parse on a bare file path gives a uri with no scheme whose string form is the path
        // itself, which is what the ffmpeg commands receive.
        sourceVideoUri = Uri.parse(recordingPath);

        // The imageUri extra takes priority; any intent without it is treated as a video.
        if (getIntent().getStringExtra("imageUri") != null) {
            imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
            previewImage.setImageURI(imageUri);
        } else {
            videoUri = Uri.parse(getIntent().getStringExtra("videoUri"));

            // A thumbnail failure is only logged, so the preview stays empty but the screen still
            // opens.
            try {
                previewImage.setImageBitmap(VideoUtils.getVideoThumbnail(this, videoUri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The preview and back icon go through onClick; each share row gets its own listener
        // object built with this activity.
        previewImage.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveLayout.setOnClickListener(new SaveToGalleryClick(this));
        whatsappLayout.setOnClickListener(new WhatsAppShareClick(this));
        facebookLayout.setOnClickListener(new FacebookShareClick(this));
        instagramLayout.setOnClickListener(new InstagramShareListener(this));
        linkedinLayout.setOnClickListener(new LinkedInShareListener(this));
        youtubeLayout.setOnClickListener(new YouTubeShareListener(this));
        snapchatLayout.setOnClickListener(new SnapchatShareListener(this));
        moreLayout.setOnClickListener(new ShareImageClickListener(this));
    }

    @Override
    public void onDestroy() {
        // The pro flag is read again here rather than cached from onCreate; free users get the
        // banner and any loaded native ad destroyed.
        if (!PreferenceUtility.getProVersion(this)) {
            AdsUtils.destroyBanner();
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The static flag is set on every back press, pro or not, before any ad handling.
        ImageUtils.isBack = true;
        if (!PreferenceUtility.getProVersion(this)) {
            // Example: a free user presses back before the onCreate preload returns.
            // interstitialAd is null and the device is online, so the dialog shows and a second
            // load starts. Whichever load completes first raises adLoadCount to 1 and shows its
            // ad; the other raises it to 2 and does not.
            exitRequested = true;

            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            // A preloaded ad is shown at once; its full-screen callback was attached when it
            // loaded.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else if (NetworkState.isOnline()) {
                if (progressDialog != null && !progressDialog.isShowing())
                    progressDialog.show();
                loadInterstitialAd(this);
            } else {
                // Offline with nothing loaded: the flag is cleared and the activity closes without
                // an ad.
                exitRequested = false;
                finish();
            }

        } else {
            finish();
        }

    }

    /**
     * Each call issues one interstitial request and the callback stores the result in
     * interstitialAd; it is called from onCreate and again from onBackPressed.
     */
    public final void loadInterstitialAd(Context context) {

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        String interstitialAd_id = context.getResources().getString(R.string.interstitial_ad_exit);

        InterstitialAd.load(context, interstitialAd_id, adRequest, new FinishCallback() {
            @Override
            public void onAdFailedToLoad(final LoadAdError adError) {

                // On failure the cached ad and the counter are cleared; the activity closes only
                // if back was already pressed, so a failed preload leaves the screen open.
                interstitialAd = null;
                adLoadCount = initialIndex;

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                if (exitRequested) {
                    finish();
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                interstitialAd = loadedAd;

                // Loads that complete before any back press leave the counter at 0, so the ad is
                // only stored for onBackPressed to show.
                if (exitRequested) {
                    adLoadCount++;
                }
                // Here this is the anonymous FinishCallback, not the activity; the listener
                // reaches the activity through the callback's activity field.
                interstitialAd.setFullScreenContentCallback(new ActivityFinishAdListener(this));

                if (exitRequested && adLoadCount == 1) {
                    interstitialAd.show(SaveAndShareActivity.this);
                }

            }
        });
    }

    /**
     * Load callback of the exit interstitial; ActivityFinishAdListener closes activity when the ad
     * is dismissed.
     */
    public abstract class FinishCallback extends InterstitialAdLoadCallback {
        /**
         * Bound to the enclosing activity when the anonymous callback is created.
         */
        public final SaveAndShareActivity activity = SaveAndShareActivity.this;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the preview image register this listener; other ids fall through.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.img_saved:
                // The dialog receives the media uri as a string under "uri": the image uri when
                // present, otherwise the video uri.
                MediaPlayerDialog landing = new MediaPlayerDialog();
                Bundle bundle_help = new Bundle();
                if (imageUri != null) {
                    bundle_help.putString("uri", String.valueOf(imageUri));
                    landing.setArguments(bundle_help);
                } else {
                    bundle_help.putString("uri", String.valueOf(videoUri));
                    landing.setArguments(bundle_help);
                }
                landing.show(getSupportFragmentManager(), "PlayMediaDialog");
                break;
        }
    }

    public final String generateImageName() {
        // The name is image_prefix followed by the current epoch milliseconds, without an
        // extension.
        return getResources().getString(R.string.image_prefix) + System.currentTimeMillis();
    }

    /**
     * Runs only while processingEnabled. ffmpeg writes to a fresh cache file in this.outputPath,
     * while the targetApp argument is what gets passed to the progress listener.
     */
    public final void trimVideo(Intent intent, String targetApp) {
        if (processingEnabled) {
            this.outputPath = createOutputPath("trimmed_video_");
            try {
                // Tablets get a different dialog style; dialog setup has its own try, so a failure
                // there is logged and the ffmpeg command still runs.
                if (DisplayUtils.isTablet(this)) {
                    trimProgressDialog = new ProgressDialog(this, R.style.RoundedCornersDialogTab);
                } else {
                    trimProgressDialog = new ProgressDialog(this, R.style.RoundedCornersDialog);
                }

                trimProgressDialog.setMessage(getResources().getString(R.string.please_wait));
                trimProgressDialog.setMax(100);
                trimProgressDialog.setProgress(0);
                trimProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                trimProgressDialog.setCancelable(false);
                trimProgressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // -ss 0 with -t 10 keeps the first 10 seconds of the cache recording, -c copy copies
            // the streams without re-encoding, and the output goes to the path just created.
            CmdList cmdList = new CmdList();
            cmdList.add("ffmpeg");
            cmdList.add("-ss");
            cmdList.add("0");

            cmdList.add("-i");
            cmdList.add(String.valueOf(sourceVideoUri));

            cmdList.add("-t");
            cmdList.add(String.valueOf(10));

            cmdList.add("-async");
            cmdList.add("1");
            cmdList.add("-strict");
            cmdList.add("-2");
            cmdList.add("-c");
            cmdList.add("copy");
            cmdList.add(this.outputPath);
            try {
                // Progress and completion go to EditorProgressListener, which is built with this
                // activity, intent and targetApp.
                EpEditor.execCmd(cmdList, 10000000L, new EditorProgressListener(this, intent, targetApp));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-encodes the cache recording instead of trimming it, with the same processingEnabled gate,
     * dialog setup and outputPath rule as trimVideo; isCompress and intent are passed on to
     * VideoPrepareListener.
     */
    public final void compressVideo(Intent intent, boolean isCompress) {
        if (processingEnabled) {
            this.outputPath = createOutputPath("compressed_video_");

            try {
                if (DisplayUtils.isTablet(this)) {
                    compressProgressDialog = new ProgressDialog(this, R.style.RoundedCornersDialogTab);
                } else {
                    compressProgressDialog = new ProgressDialog(this, R.style.RoundedCornersDialog);
                }

                compressProgressDialog.setMessage(getResources().getString(R.string.please_wait));
                compressProgressDialog.setProgress(0);
                compressProgressDialog.setMax(100);
                compressProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                compressProgressDialog.setCancelable(false);
                compressProgressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Video is re-encoded with libx264 at CRF 30 using the faster preset; a higher CRF
            // gives lower quality and a smaller file.
            CmdList cmdList = new CmdList();
            cmdList.add("ffmpeg");
            cmdList.add("-i");
            cmdList.add(String.valueOf(sourceVideoUri));
            cmdList.add("-vcodec");
            cmdList.add("libx264");
            cmdList.add("-crf");
            cmdList.add("30");
            cmdList.add("-preset");
            cmdList.add("faster");
            cmdList.add(this.outputPath);
            try {
                EpEditor.execCmd(cmdList, 15000000L, new VideoPrepareListener(this, isCompress, intent));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final String createOutputPath(String str) {
        // mkdir creates only this last folder, so the app_name folder in the cache must already
        // exist for it to succeed.
        File outputPath = new File(getExternalCacheDir().getPath() + File.separator + getResources().getString(R.string.app_name) + "/Video_Edit_");
        if (!outputPath.exists()) {
            outputPath.mkdir();
        }
        // Example: prefix "compressed_video_" at 14:05:09 in the third month gives
        // compressed_video_<year>_2_<day>_14_5_9.<ext>. MONTH is zero-based and no part is
        // zero-padded, and two calls in the same second with the same prefix get the same name.
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(new File(outputPath + File.separator + str + calendar.get(Calendar.YEAR) + "_" + calendar.get(Calendar.MONTH) + "_" + calendar.get(Calendar.DAY_OF_MONTH) + "_" + calendar.get(Calendar.HOUR_OF_DAY) + "_" + calendar.get(Calendar.MINUTE) + "_" + calendar.get(Calendar.SECOND) + "." + TrimmerUtils.getFileExtension(this, sourceVideoUri)));
    }

    //Check Installed App.
    public final boolean isPackageInstalled(String str, PackageManager packageManager) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which
            // becomes false; flags 0 request no extra package details.
            packageManager.getPackageInfo(str, 0);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

}
