/*
 * Runs the quote editor screen: a canvas (rootView) that shows a solid color or a two- or
 * three-stop gradient, an auto-resizing text field on top of it, and one horizontal recycler that
 * switches between font, color and gradient adapters. onCreate loads the three catalogs through
 * EditorUtils, sorts them, and restores each selected index plus the stored orientation and ratio
 * from PreferenceUtility before painting the canvas. The select callbacks and onClick then change
 * the shared fields isGradient, previewMode, verticalMode, gradientReversed, textMode and the
 * three indices, and write the catalogs back as JSON. Saving hides the controls and re-lays out
 * the canvas. A still image is then written by ImageSaveTask, or, while a gradient animates, a
 * recording is started on a background HandlerThread. Premium items are held behind a reward
 * dialog for users without the pro flag, and onCreate also shows rating, share, remote-config and
 * pending-notification prompts.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import android.animation.ArgbEvaluator;
import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevia.gradientbackgroundquote.R;
import app.adapter.ExpandedColorsAdapter;
import app.adapter.ColorsAdapter;
import app.adapter.DrawerAdapter;
import app.adapter.ExpandedFontsAdapter;
import app.adapter.FontsAdapter;
import app.adapter.ExpandedGradientsAdapter;
import app.adapter.GradientsAdapter;
import com.brarevia.gradientbackgroundquote.cutomeedittext.AutoResizeEditText;
import com.brarevia.gradientbackgroundquote.cutomeedittext.TextColorPicker;
import com.brarevia.gradientbackgroundquote.cutomeedittext.TextResizerTriangle;
import app.callbacks.BaseCallback;
import app.callbacks.DrawerItemListener;
import app.callbacks.FontPickListener;
import app.ui.listeners.*;
import com.brarevia.gradientbackgroundquote.models.ColorsData;
import com.brarevia.gradientbackgroundquote.models.DrawerItem;
import com.brarevia.gradientbackgroundquote.models.FontsData;
import com.brarevia.gradientbackgroundquote.models.GradientData;
import com.brarevia.gradientbackgroundquote.models.WatermarkModel;
import com.brarevia.gradientbackgroundquote.notifications.NotificationData;
import com.brarevia.gradientbackgroundquote.remote_config_fetch.RemoteConfigUtils;
import com.brarevia.gradientbackgroundquote.tools.ScreenRecorder;
import com.brarevia.gradientbackgroundquote.tools.decoration.SpaceItemDecoration;
import com.brarevia.gradientbackgroundquote.utils.DisplayUtils;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.utils.GradientUtils;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;
import com.brarevia.gradientbackgroundquote.utils.NetworkState;
import com.brarevia.gradientbackgroundquote.utils.PermissionUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;
import com.brarevia.gradientbackgroundquote.utils.RanginRecorderCodecInfo;
import com.brarevia.gradientbackgroundquote.utils.comparators.ColorsComparator;
import com.brarevia.gradientbackgroundquote.utils.comparators.FontsComparator;
import com.brarevia.gradientbackgroundquote.utils.comparators.GradientsComparator;
import com.brarevia.gradientbackgroundquote.widgets.views.WatermarkView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeScreenActivity extends AppCompatActivity implements View.OnClickListener, BaseCallback, FontPickListener, DrawerItemListener {
    /**
     * Set once in onCreate to a quarter of RanginRecorderCodecInfo.getMaxSupportedWidth minus the
     * rv_margin_expanded dimension; with a width of 1080 and a margin of 24 px that is 1080 / 4 -
     * 24 = 246. Because it is static, it can be read without a reference to this activity.
     */
    public static int itemWidth;
    /**
     * Tick counter for the recording progress dialog, advanced by RecordingCallback every 500 ms.
     * The progress shown is count * 100 / 30 with integer division, so 15 ticks give 50 and 30
     * ticks give 100. Because it is static, its value outlives this activity instance.
     */
    public static int progressCount;
    /**
     * Gradient built for the entry at gradientIndex. It is rebuilt by selectGradient, the play and
     * cross handlers and onCreate, and handed to startGradientAnimation when previewing.
     */
    public GradientDrawable currentGradient;
    public ImageView moreListIcon;
    public WatermarkView watermarkView;
    public ImageView crossIcon;
    public WatermarkView videoWatermarkView;
    public ImageView menuIcon;
    public TextColorPicker colorPicker;
    public ImageView verticalIcon;
    public ShapeableImageView colorImage;
    public ImageView playIcon;
    public ShapeableImageView gradientImage;
    public ImageView ratioIcon;
    /**
     * Position of the selected gradient in gradientsList after onCreate sorts it with
     * GradientsComparator, so it is a list position, not a catalog id; colorIndex and fontIndex
     * follow the same rule for their lists. Most gradient code reads
     * gradientsList.get(gradientIndex), so the value must stay inside the list.
     */
    public int gradientIndex;
    public TextView tooltipText;
    public int colorIndex;
    public LinearLayout tooltipLayout;
    public int fontIndex;
    public FloatingActionButton saveFab;
    public int selectedColor;
    public ConstraintLayout homeRoot;
    public Bitmap watermarkBitmap;
    public RelativeLayout gradientTab;
    public Snackbar snackbar;
    public RelativeLayout rootView;
    public AdView adView;
    public RelativeLayout backLayout;
    /**
     * Pixels hidden at the bottom of the window, computed on each layout pass as the root view
     * height minus the bottom of the visible display frame; a large value means the soft keyboard
     * is open.
     */
    public int keyboardHeight;
    public RelativeLayout textTab;
    /**
     * Folder for saved output: the app_name folder under the external cache directory. It is set
     * in onCreate, on the save click and after a storage permission grant.
     */
    public String savePath;
    public RelativeLayout playLayout;
    public String videoFileName;
    public RelativeLayout colorTab;
    /**
     * Main-thread handler created in onCreate; RecordingCallback posts its ticks and the finishing
     * runnable on it.
     */
    public Handler uiHandler;
    public RelativeLayout crossLayout;
    public RelativeLayout verticalLayout;
    public RelativeLayout ratioLayout;
    /**
     * Index into watermarkModels, read from preferences in onResume; 0 selects the bundled
     * watermark, which onResume puts first in the list.
     */
    public int watermarkPosition;
    public DrawerLayout drawerLayout;
    public AppCompatImageView proIcon;
    public RecyclerView drawerRecycler;
    public AppCompatImageView quoteIcon;
    public ConstraintLayout drawerContainer;
    public ArrayList<WatermarkModel> watermarkModels;
    public AppCompatTextView premiumText;
    public RecyclerView colorRecycler;
    public DrawerAdapter drawerAdapter;
    public ColorsAdapter colorAdapter;
    public RelativeLayout bannerContainer;
    /**
     * Adapter of the expanded color sheet, used in place of colorAdapter while sheetOpen is set.
     * gradientState and fontState play the same role for gradients and fonts, though gradientState
     * gates selection through selectable rather than allowSelection.
     */
    public ExpandedColorsAdapter colorState;
    public ProgressDialog progressDialog;
    public GradientsAdapter gradientAdapter;
    /**
     * Handler on the rangin_recorder HandlerThread started in onCreate, so work posted to it, such
     * as DelayedRecordingStarter, runs off the main thread; onDestroy quits its looper.
     */
    public Handler renderHandler;
    public ExpandedGradientsAdapter gradientState;
    public ScreenRecorder recorder;
    public int videoWidth, videoHeight;
    public FontsAdapter fontAdapter;
    public ExpandedFontsAdapter fontState;
    public int renderIndex;
    public MaterialCardView textCard;
    public int animationCount;
    public MaterialCardView colorCard;
    public MaterialCardView gradientCard;
    public ArrayList<ColorsData> colorsList;
    public Bitmap previewBitmap;
    public ArrayList<GradientData> gradientsList;
    public Bitmap renderBitmap;
    public ArrayList<FontsData> fontsList;
    /**
     * Bitmap that ImageSaveTask copies into ImageUtils.finalBitmap and writes to a file.
     */
    public Bitmap savingBitmap;
    public BottomSheetDialog bottomSheet;
    public ProgressDialog savingDialog;
    public AutoResizeEditText editText;
    public ValueAnimator colorAnimator;
    public TextResizerTriangle textResizer;
    public ArgbEvaluator argbEvaluator;
    /**
     * Set to true only when a storage permission result grants access; while it is false, onResume
     * hides videoWatermarkView. The local variable of the same name in onCreate does not write
     * this field.
     */
    public boolean storagePermissionGranted;
    /**
     * Ids of premium fonts parsed from the JSON that PreferenceUtility stores, where the stored
     * value "-" means none. Each select method rebuilds its list before checking the tapped item,
     * and premiumColorIds and premiumGradientIds follow the same rule.
     */
    public ArrayList<Integer> premiumFontIds;
    public ArrayList<Integer> premiumColorIds;
    /**
     * True when the canvas shows a gradient rather than a solid color; it is persisted with
     * setIsGradient and restored in onCreate. It enables the play, cross and vertical controls and
     * decides whether saving records video.
     */
    public boolean isGradient;
    public ArrayList<Integer> premiumGradientIds;
    /**
     * When set, selections are gated on colorState, gradientState and fontState, and snackbars go
     * to bottomSheet. Otherwise the inline colorAdapter, gradientAdapter, fontAdapter and
     * rootView are used.
     */
    public boolean sheetOpen;
    /**
     * Set by the first back press on the main screen; a second press while it is still set
     * finishes the activity.
     */
    public boolean exitPending;
    /**
     * True from the start of saveImage until ImageSaveTask gets a saved uri. While it is true,
     * layoutListener keeps the banner hidden, so a layout pass cannot bring the banner back during
     * the capture.
     */
    public boolean savingInProgress;
    /**
     * Which tool is open: 1 for text and fonts, 2 for solid colors, 3 for gradients. showColorList
     * and updateEditorControls show the cross and vertical controls only in mode 3.
     */
    public int textMode = 3;
    /**
     * True while colorAnimator animates the gradient. startGradientAnimation sets it, and
     * applyStaticGradient clears it and cancels the animator.
     */
    public boolean previewMode = false;
    /**
     * True when the canvas fills its parent with no aspect ratio; layoutListener then only resizes
     * the drawer and banner instead of rebuilding constraints.
     */
    public boolean fullScreenRatio = false;
    /**
     * Color order for the radial gradient of vertical mode: false keeps catalog order and true
     * reverses it, in both applyStaticGradient and startGradientAnimation. Each tap on the
     * vertical control flips it. It starts at true, so the first tap gives catalog order.
     */
    public boolean gradientReversed = true;
    /**
     * When true, gradients are drawn radial with radius 1000, centered on the canvas; the vertical
     * control sets it and the cross control clears it.
     */
    public boolean verticalMode = false;
    public boolean limitDialogAllowed = true;
    /**
     * Current linear orientation and its index from 0 to 7. Each step of the cross control turns
     * 45 degrees clockwise, and the index is the value PreferenceUtility stores.
     */
    public GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
    public int gradientOrientationIndex = 0;
    /**
     * Posted on uiHandler to drive the recording progress dialog.
     */
    public final Runnable progressTicker = new RecordingCallback();

    /**
     * The recording progress ticker; activity is read by RecordingFinishedRunnable.
     */
    public class RecordingCallback implements Runnable {
        public final HomeScreenActivity activity = HomeScreenActivity.this;

        @Override
        public void run() {
            // The check runs before the increment, so the finishing runnable is posted on the tick
            // that finds 31, one tick after the bar first reaches 100 at a count of 30.
            if (progressCount == 31) {
                uiHandler.post(new RecordingFinishedRunnable(this));
            }
            progressCount++;
            // Integer percentage on a 30-tick scale; for example, a count of 12 gives 1200 / 30 =
            // 40. This matches the progress dialog's maximum of 100.
            progressDialog.setProgress((progressCount * 100) / 30);
            // Reposts itself on uiHandler every 500 ms, so it keeps ticking until the callback is
            // removed from that handler.
            uiHandler.postDelayed(this, 500);
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches the started state; results go to QuoteCopyResultCallback.
     */
    public ActivityResultLauncher<Intent> quotesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new QuoteCopyResultCallback(this));
    /**
     * Runs on each global layout of the tree it is attached to and resizes the drawer and canvas
     * around the soft keyboard. The keyboard counts as open when it hides more than 15% of the
     * root view's height.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Full-size params, used when the keyboard is closed.
            FrameLayout.LayoutParams drawerLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            Rect r = new Rect();
            drawerLayout.getWindowVisibleDisplayFrame(r);
            int screenHeight = drawerLayout.getRootView().getHeight();
            // For example, a root height of 2400 px with a visible frame ending at 1500 gives 900
            // px. That is above the 2400 * 0.15 = 360 threshold, so the keyboard counts as open; a
            // gap of 100 px would not.
            keyboardHeight = screenHeight - r.bottom;
            // Drawer height for the keyboard-open case: the maximum supported height from
            // RanginRecorderCodecInfo minus the keyboard height, which keeps the editor above the
            // keyboard.
            FrameLayout.LayoutParams actualParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    RanginRecorderCodecInfo.getMaxSupportedHeight(HomeScreenActivity.this) - keyboardHeight);
            if (!fullScreenRatio) {
                if (keyboardHeight > screenHeight * 0.15) {
                    // keyboard is open: stretch the canvas to the parent without a ratio
                    ConstraintSet constraintSet1 = new ConstraintSet();
                    // clone copies homeRoot's current constraints, and clear drops every
                    // constraint of the canvas so it can be pinned to all four parent edges with
                    // no ratio.
                    constraintSet1.clone(homeRoot);
                    constraintSet1.clear(rootView.getId());
                    constraintSet1.connect(rootView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                    constraintSet1.connect(rootView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    constraintSet1.connect(rootView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet1.connect(rootView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    // Each applyTo pushes every constraint set so far. The second applyTo below
                    // therefore pushes the canvas and watermark rules together, so the watermark
                    // overlay keeps the canvas bounds.
                    constraintSet1.applyTo(homeRoot);
                    constraintSet1.clear(watermarkView.getId());
                    constraintSet1.connect(watermarkView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                    constraintSet1.connect(watermarkView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    constraintSet1.connect(watermarkView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet1.connect(watermarkView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    constraintSet1.applyTo(homeRoot);
                    // With the keyboard open, the banner is hidden and the drawer shrinks to the
                    // space above the keyboard.
                    hideBanner(HomeScreenActivity.this);
                    drawerLayout.setLayoutParams(actualParams);
                } else {
                    // With the keyboard closed, the ratio stored in preferences is applied again
                    // and the drawer returns to full size.
                    applyScreenRatio();
                    drawerLayout.setLayoutParams(drawerLayoutParams);
                    // The banner comes back only when no save is running, so a layout pass during
                    // a save cannot put it back into view.
                    if (!savingInProgress) {
                        bannerContainer.setVisibility(View.VISIBLE);
                    } else {
                        hideBanner(HomeScreenActivity.this);
                    }
                }
            } else {
                // In full-screen ratio the canvas already fills its parent, so only the drawer
                // height and the banner change.
                if (keyboardHeight > screenHeight * 0.15) {
                    drawerLayout.setLayoutParams(actualParams);
                    hideBanner(HomeScreenActivity.this);
                } else {
                    drawerLayout.setLayoutParams(drawerLayoutParams);
                    if (!savingInProgress) {
                        bannerContainer.setVisibility(View.VISIBLE);
                    } else {
                        hideBanner(HomeScreenActivity.this);
                    }
                }
            }
        }
    };
    /**
     * On a MediaRecorder error, the recorder is reset and released; recorder must already be
     * assigned when this listener fires.
     */
    public final MediaRecorder.OnErrorListener recorderErrorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            recorder.reset();
            recorder.release();
        }
    };
    /**
     * Receives the result of the folder picker launched by requestStorageAccess, handled by
     * PickResultHandler.
     */
    public ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickResultHandler(this));
    public int recordingState = 0;
    public int ratingStars;

    /**
     * Static so that runnables and listeners holding an activity reference can toggle the banner.
     */
    public static void hideBanner(HomeScreenActivity activity) {
        activity.bannerContainer.setVisibility(View.GONE);
    }

    public static void showBanner(HomeScreenActivity activity) {
        activity.bannerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a non-cancelable dialog whose title and text come from remote config, and does nothing
     * when the transfer flag is off. Its only button is handled by TransferLinkListener.
     */
    public final void showTransferDialog() {
        if (RemoteConfigUtils.isTransferAvailable()) {
            AlertDialog.Builder builder;
            // Tablets get the Tab variant of the rounded dialog style; the same switch appears in
            // every dialog built in this activity.
            if (DisplayUtils.isTablet(this))
                builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
            else
                builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);

            builder.setCancelable(false);
            String transferTitle = RemoteConfigUtils.getTransferTitle();
            builder.setTitle(transferTitle);

            String transferText = RemoteConfigUtils.getTransferText();
            builder.setMessage(transferText);
            builder.setPositiveButton(getResources().getString(R.string.do_transfer), new TransferLinkListener(this));
            AlertDialog transferDialog = builder.create();
            transferDialog.show();
            // Button colors are set after show, because AlertDialog.getButton returns null before
            // the dialog is shown.
            AppUtils.setButtonColor(this, R.color.colorPrimary, transferDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        }
    }

    /**
     * Update type 1 offers an optional update whose negative button dismisses the dialog. Type 2
     * is forced, and its negative button goes to ExitActivityDialogListener. Any other type
     * returns before a dialog is built.
     */
    public final void showUpdateDialog() {
        AlertDialog.Builder builder;
        if (RemoteConfigUtils.isUpdateAvailable()) {
            if (DisplayUtils.isTablet(this))
                builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
            else
                builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);

            builder.setCancelable(false);
            if (RemoteConfigUtils.getUpdateType() == 1) {
                String updateTitle = RemoteConfigUtils.getUpdateTitle();
                builder.setTitle(updateTitle);
                String updateText = RemoteConfigUtils.getUpdateText();
                builder.setMessage(updateText);
                builder.setPositiveButton(getResources().getString(R.string.do_update), new UpdateNowListener(this));
                builder.setNegativeButton(getResources().getString(R.string.cancel_update), HomeScreenAltDismissListener.INSTANCE);
            } else if (RemoteConfigUtils.getUpdateType() == 2) {
                String updateTitle = RemoteConfigUtils.getUpdateTitle();
                builder.setTitle(updateTitle);
                String updateText = RemoteConfigUtils.getUpdateText();
                builder.setMessage(updateText);
                builder.setPositiveButton(getResources().getString(R.string.do_update), new ForcedUpdateNowListener(this));
                builder.setNegativeButton(getResources().getString(R.string.exit_update), new ExitActivityDialogListener(this));
            } else {
                return;
            }
            AlertDialog updateDialog = builder.create();
            updateDialog.show();
            // The inner call gets the positive button together with the dialog and
            // BUTTON_NEGATIVE, and its result goes to the outer setButtonColor; the other
            // multi-button dialogs use the same nesting.
            AppUtils.setButtonColor(this, R.color.colorPrimary, AppUtils.setButtonColorAndGet(this, R.color.colorPrimary, updateDialog.getButton(AlertDialog.BUTTON_POSITIVE), updateDialog, AlertDialog.BUTTON_NEGATIVE));
        }
    }

    /**
     * Callback for a tapped color. A free or unlocked color becomes the canvas background,
     * switches the editor to solid-color mode, disables play and persists the selection. A locked
     * premium color stops at the reward dialog or at the offline snackbar.
     */
    public void selectColor(int index, int colorCode) {
        premiumColorIds = new ArrayList<>();

        // A running gradient animation is stopped before the premium check, so even a blocked
        // premium tap ends the preview.
        if (previewMode) {
            applyStaticGradient();
        }

        // The stored string is read twice, once for the "-" check and once for parsing; Gson's
        // TypeToken keeps the List<Integer> element type at run time.
        if (!PreferenceUtility.getPremiumColors(this).equals("-"))
            premiumColorIds = new Gson().fromJson(PreferenceUtility.getPremiumColors(this), new TypeToken<List<Integer>>() {
            }.getType());

        // Premium items are gated only for non-pro users. Online, selection is blocked while the
        // reward dialog is up. Offline, selection stays enabled and a snackbar asks for a
        // connection; when sheetOpen is set, it is anchored in bottomSheet, otherwise on
        // rootView.
        if (colorsList.get(index).isPremium() && !PreferenceUtility.getProVersion(this)) {
            if (NetworkState.isOnline()) {
                if (sheetOpen) {
                    colorState.allowSelection = false;
                } else {
                    colorAdapter.allowSelection = false;
                }

                AlertDialog.Builder builder;

                if (DisplayUtils.isTablet(this))
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                else
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);

                builder.setCancelable(false);
                String dialogTitle = getResources().getString(R.string.title_rewarded_color);
                builder.setTitle(dialogTitle);
                String dialogText = getResources().getString(R.string.subtitle_rewarded_color);
                builder.setMessage(dialogText);
                // ColorRewardListener receives the tapped index and colorCode;
                // ColorsDialogListener handles the cancel button.
                builder.setPositiveButton(getResources().getString(R.string.watch_video), new ColorRewardListener(this, index, colorCode));
                builder.setNegativeButton(getResources().getString(R.string.cancel_update), new ColorsDialogListener(this));
                AlertDialog p = builder.create();
                p.show();

                AppUtils.setButtonColorAndGet(this, R.color.colorPrimary, p.getButton(AlertDialog.BUTTON_POSITIVE), p, AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));

                // Posted 1000 ms later on a Handler bound to the calling thread's looper, which
                // here is the main thread.
                new Handler().postDelayed(new EnableColorSelectionRunnable(this), 1000);
            } else {
                View v;

                if (sheetOpen) {
                    colorState.allowSelection = true;
                    v = bottomSheet.findViewById(R.id.snackbar_ph);
                } else {
                    colorAdapter.allowSelection = true;
                    v = rootView;
                }

                snackbar = Snackbar.make(v, getString(R.string.text_enable_internet), Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
            // Returning here leaves colorIndex, the canvas and the stored list unchanged.
            return;
        }

        colorIndex = index;
        // The background change is posted to rootView, so it runs on the main thread after the
        // current message; PickedColorBackgroundRunnable receives colorCode.
        rootView.post(new PickedColorBackgroundRunnable(this, colorCode));
        isGradient = false;
        previewMode = false;
        // Mode 2 is solid color. The cross and vertical controls are hidden because they apply
        // only to gradients.
        textMode = 2;
        hideTextTools();
        crossLayout.setVisibility(View.GONE);
        verticalLayout.setVisibility(View.GONE);

        Gson gson = new Gson();
        // Exactly one entry is flagged as selected, which is the flag onCreate scans to restore
        // colorIndex, and the whole list is written back as JSON.
        for (int i = 0; i < colorsList.size(); i++) {
            colorsList.get(i).setSelected(i == colorIndex);
        }
        PreferenceUtility.setColorsRecent(this, gson.toJson(colorsList));

        PreferenceUtility.setIsGradient(this, false);
        // Solid colors are not animated, so the play control is disabled and dimmed to half
        // opacity.
        playLayout.setEnabled(false);
        playLayout.setAlpha(0.5f);
        // Tints the color tab's thumbnail with the picked color.
        colorImage.setColorFilter(colorCode, PorterDuff.Mode.SRC_IN);
        if (sheetOpen) {
            colorState.allowSelection = true;
        } else {
            colorAdapter.allowSelection = true;
        }
    }

    /**
     * Callback for a tapped gradient. The drawable is built before the premium check so the reward
     * listener can be given it. An accepted pick becomes currentGradient, is drawn static or
     * animated according to previewMode, and the selection is persisted.
     */
    public void selectGradient(int index, Drawable gradient) {
        premiumGradientIds = new ArrayList<>();
        if (!PreferenceUtility.getPremiumGradients(this).equals("-"))
            premiumGradientIds = new Gson().fromJson(PreferenceUtility.getPremiumGradients(this), new TypeToken<List<Integer>>() {
            }.getType());

        GradientDrawable gradient1;
        // Three colors build a three-stop gradient; any other count uses only the first two
        // colors, so each entry needs at least two. Both builders use the shared static
        // GradientUtils.orientation.
        if (gradientsList.get(index).getColors().length == 3)
            gradient1 = GradientUtils.makeGradientTrio(Color.parseColor(gradientsList.get(index).getColors()[0]), Color.parseColor(gradientsList.get(index).getColors()[1]), Color.parseColor(gradientsList.get(index).getColors()[2]), GradientUtils.orientation);
        else
            gradient1 = GradientUtils.makeGradientDual(Color.parseColor(gradientsList.get(index).getColors()[0]), Color.parseColor(gradientsList.get(index).getColors()[1]), GradientUtils.orientation);
        gradient1.setOrientation(GradientUtils.orientation);

        if (gradientsList.get(index).isPremium() && !PreferenceUtility.getProVersion(this)) {
            if (NetworkState.isOnline()) {
                // While a gradient is on the canvas, it is redrawn from the current selection,
                // static or animated, before the dialog opens.
                if (isGradient) {
                    if (!previewMode) {
                        applyStaticGradient();
                    } else {
                        startGradientAnimation((GradientDrawable) rootView.getBackground());
                    }
                }

                if (sheetOpen) {
                    // The gradient sheet adapter names its gate selectable, unlike the other
                    // adapters.
                    gradientState.selectable = false;
                } else {
                    gradientAdapter.allowSelection = false;
                }

                AlertDialog.Builder builder;

                if (DisplayUtils.isTablet(this))
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                else
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);

                builder.setCancelable(false);
                String dialogTitle = getResources().getString(R.string.title_rewarded_gradient);
                builder.setTitle(dialogTitle);
                String dialogText = getResources().getString(R.string.subtitle_rewarded_gradient);
                builder.setMessage(dialogText);
                builder.setPositiveButton(getResources().getString(R.string.watch_video), new GradientRewardListener(this, index, gradient1));
                builder.setNegativeButton(getResources().getString(R.string.cancel_update), new GradientsDialogListener(this));
                AlertDialog p = builder.create();
                p.show();

                AppUtils.setButtonColorAndGet(this, R.color.colorPrimary, p.getButton(AlertDialog.BUTTON_POSITIVE), p, AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));

                // Selection is enabled again after 1000 ms on the main looper, whether or not the
                // dialog is still open.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sheetOpen) {
                            gradientState.selectable = true;
                        } else {
                            gradientAdapter.allowSelection = true;
                        }
                    }
                }, 1000);
            } else {
                View v;

                if (sheetOpen) {
                    gradientState.selectable = true;
                    v = bottomSheet.findViewById(R.id.snackbar_ph);
                } else {
                    gradientAdapter.allowSelection = true;
                    v = rootView;
                }

                snackbar = Snackbar.make(v, getString(R.string.text_enable_internet), Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
            return;
        }

        gradientIndex = index;

        currentGradient = gradient1;
        // In vertical mode, applyVerticalGradient builds the radial version; otherwise the flat
        // gradient is posted as the background.
        if (verticalMode) {
            applyVerticalGradient();
        } else {
            rootView.post(new SetBackgroundRunnable(this, gradient1));
        }

        // Drawn static or restarted as an animation, according to the mode in force before the
        // tap.
        if (!previewMode) {
            applyStaticGradient();
        } else {
            currentGradient.setOrientation(GradientUtils.orientation);
            startGradientAnimation(currentGradient);
        }

        Gson gson = new Gson();
        // Same single-selection persistence as in selectColor, applied to gradientsList.
        for (int i = 0; i < gradientsList.size(); i++) {
            gradientsList.get(i).setSelected(i == gradientIndex);
        }
        PreferenceUtility.setGradientsRecent(this, gson.toJson(gradientsList));

        isGradient = true;
        textMode = 3;
        verticalLayout.setVisibility(View.VISIBLE);
        crossLayout.setVisibility(View.VISIBLE);
        if (isGradient) {
            // Posted so the tab preview is refreshed after the pending layout.
            gradientImage.post(new GradientPreviewTask(this));
        }
        hideTextTools();

        PreferenceUtility.setIsGradient(this, true);
        // Gradients can be animated, so play is enabled at full opacity.
        playLayout.setEnabled(true);
        playLayout.setAlpha(1f);

        if (sheetOpen) {
            gradientState.selectable = true;
        } else {
            gradientAdapter.allowSelection = true;
        }
    }

    /**
     * Callback for a tapped font. An accepted font is applied to editText, its position is stored
     * in preferences, and text mode opens with its color picker and resizer.
     */
    public void selectFont(int index, Typeface font) {
        premiumFontIds = new ArrayList<>();
        if (!PreferenceUtility.getPremiumFonts(this).equals("-"))
            premiumFontIds = new Gson().fromJson(PreferenceUtility.getPremiumFonts(this), new TypeToken<List<Integer>>() {
            }.getType());

        if (fontsList.get(index).isPremium() && !PreferenceUtility.getProVersion(this)) {
            if (NetworkState.isOnline()) {
                if (sheetOpen) {
                    fontState.allowSelection = false;
                } else {
                    fontAdapter.allowSelection = false;
                }

                AlertDialog.Builder builder;

                if (DisplayUtils.isTablet(this))
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                else
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);

                builder.setCancelable(false);
                String dialogTitle = getResources().getString(R.string.title_rewarded_font);
                builder.setTitle(dialogTitle);
                String dialogText = getResources().getString(R.string.subtitle_rewarded_font);
                builder.setMessage(dialogText);
                builder.setPositiveButton(getResources().getString(R.string.watch_video), new FontRewardListener(this, index, font));
                builder.setNegativeButton(getResources().getString(R.string.cancel_update), new FontsLoadListener(this));
                AlertDialog p = builder.create();
                p.show();

                AppUtils.setButtonColorAndGet(this, R.color.colorPrimary, p.getButton(AlertDialog.BUTTON_POSITIVE), p, AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));

                new Handler().postDelayed(new EnableFontSelectionRunnable(this), 1000);
            } else {
                View v;

                if (sheetOpen) {
                    fontState.allowSelection = true;
                    v = bottomSheet.findViewById(R.id.snackbar_ph);
                } else {
                    fontAdapter.allowSelection = true;
                    v = rootView;
                }

                snackbar = Snackbar.make(v, getString(R.string.text_enable_internet), Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
            return;
        }

        // Stored only after the premium check passes, so a blocked premium font does not reach
        // preferences.
        PreferenceUtility.setFontPosition(this, index);

        fontIndex = index;

        Gson gson = new Gson();
        for (int i = 0; i < fontsList.size(); i++) {
            fontsList.get(i).setSelected(i == fontIndex);
        }
        PreferenceUtility.setFontsRecent(this, gson.toJson(fontsList));

        textMode = 1;
        showTextTools();
        crossLayout.setVisibility(View.GONE);
        verticalLayout.setVisibility(View.GONE);
        // Setting the same text again makes the field handle it under the new typeface. setText
        // puts the cursor at the start, so the selection is moved back to the end, for example to
        // 11 for "Hello world".
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.setTypeface(font);
            String s = editText.getText().toString();
            editText.setText(s);
            editText.setSelection(editText.getText().length());
        } else {
            editText.setTypeface(font);
        }

        if (sheetOpen) {
            fontState.allowSelection = true;
        } else {
            fontAdapter.allowSelection = true;
        }
    }

    /**
     * On Android 10 and later, opens the system folder picker on the primary storage volume,
     * starting in DCIM/<app_name>. Nothing is launched when that folder does not exist, or on
     * older versions.
     */
    public final void requestStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StorageManager manager = (StorageManager) getSystemService(STORAGE_SERVICE);
            Intent intent = manager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            File rootDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getResources().getString(R.string.app_name));
            if (rootDir.exists()) {
                // %2F is the URL-encoded slash and %3A the colon, which gives a document id of the
                // form volume:DCIM/<app_name> once the volume's root URI is turned into a document
                // URI.
                StringBuilder builder = AppUtils.newBuilderWith("DCIM%2F");
                builder.append(getResources().getString(R.string.app_name));
                String startDir = builder.toString();

                // The picker's own initial URI is read from the intent, its /root/ segment is
                // replaced by /document/, and the encoded path is appended.
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(((Uri) intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)).toString().replace("/root/", "/document/") + "%3A" + startDir));
                // The result arrives in pickLauncher's PickResultHandler.
                pickLauncher.launch(intent, null);
            }
        }
    }

    /**
     * Non-cancelable dialog shown after a storage permission is denied; the positive button goes
     * to AppSettingsClickListener and the negative one to StoragePermissionDismissListener.
     */
    public final void showStoragePermissionDialog() {
        AlertDialog.Builder builder;

        if (DisplayUtils.isTablet(HomeScreenActivity.this))
            builder = new AlertDialog.Builder(HomeScreenActivity.this, R.style.RoundedCornersDialogTab);
        else
            builder = new AlertDialog.Builder(HomeScreenActivity.this, R.style.RoundedCornersDialog);

        builder.setCancelable(false);
        builder.setTitle(R.string.storage_permission_title);
        builder.setMessage(R.string.storage_permission_subtitle);
        builder.setPositiveButton(R.string.btn_open_setting, new AppSettingsClickListener(HomeScreenActivity.this));
        builder.setNegativeButton(R.string.cancel_update, StoragePermissionDismissListener.INSTANCE);

        AlertDialog p = builder.create();
        p.show();

        AppUtils.setButtonColor(HomeScreenActivity.this, R.color.colorPrimary, AppUtils.setButtonColorAndGet(HomeScreenActivity.this, R.color.colorPrimary, p.getButton(AlertDialog.BUTTON_POSITIVE), p, AlertDialog.BUTTON_NEGATIVE));
    }

    /**
     * Inflates the rate-us layout into a non-cancelable dialog, loads the hand_up drawable with
     * Glide, and wires five star areas, a rate button and a close icon.
     */
    public final void showRatingDialog() {
        LayoutInflater factory = LayoutInflater.from(this);
        final View customView = factory.inflate(R.layout.rating_dialog_rate_us, null);

        AlertDialog.Builder builder;
        if (DisplayUtils.isTablet(this))
            builder = new AlertDialog.Builder(this, R.style.mydialogTab);
        else
            builder = new AlertDialog.Builder(this, R.style.mydialog);
        builder.setView(customView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

        RelativeLayout starLayout1 = (RelativeLayout) customView.findViewById(R.id.rl_star1);
        RelativeLayout starLayout2 = (RelativeLayout) customView.findViewById(R.id.rl_star2);
        RelativeLayout starLayout3 = (RelativeLayout) customView.findViewById(R.id.rl_star3);
        RelativeLayout starLayout4 = (RelativeLayout) customView.findViewById(R.id.rl_star4);
        RelativeLayout starLayout5 = (RelativeLayout) customView.findViewById(R.id.rl_star5);

        ImageView gifImage = (ImageView) customView.findViewById(R.id.gif_hand_up);

        Glide.with(this).load(R.drawable.hand_up).into(gifImage);

        // Each star listener gets customView, the view whose stars setRatingStars repaints.
        starLayout1.setOnClickListener(new OneStarClickListener(this, customView));
        starLayout2.setOnClickListener(new TwoStarClickListener(this, customView));
        starLayout3.setOnClickListener(new ThreeStarClickListener(this, customView));
        starLayout4.setOnClickListener(new FourStarClickListener(this, customView));
        starLayout5.setOnClickListener(new FiveStarClickListener(this, customView));

        RelativeLayout rateWrapper = (RelativeLayout) customView.findViewById(R.id.rl_rate_us);
        ImageView close = (ImageView) customView.findViewById(R.id.img_close);

        // Both listeners receive the dialog itself.
        rateWrapper.setOnClickListener(new RatingClickListener(this, dialog));
        close.setOnClickListener(new DismissDialogResetClick(this, dialog));
    }

    /**
     * Starts the looping color animation on the given drawable and sets previewMode. Any earlier
     * animator is cancelled first so that only one drives the canvas. In vertical mode the
     * drawable is first made radial, and its colors are set in the order gradientReversed picks.
     */
    public final void startGradientAnimation(GradientDrawable gradient) {
        previewMode = true;
        if (colorAnimator != null)
            colorAnimator.cancel();
        if (verticalMode) {
            // Radial gradients ignore orientation. The radius of 1000 is in pixels, measured from
            // a center at half width and half height.
            gradient.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            gradient.setGradientRadius(1000f);
            gradient.setGradientCenter(0.5f, 0.5f);

            // For example, colors A, B, C give A, B, C when gradientReversed is false and C, B, A
            // when it is true; two-color entries swap the same way.
            if (!gradientReversed) {
                if (gradientsList.get(gradientIndex).getColors().length == 3) {
                    gradient.setColors(new int[]{Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[2])});
                } else {
                    gradient.setColors(new int[]{Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1])});
                }
            } else {
                if (gradientsList.get(gradientIndex).getColors().length == 3) {
                    gradient.setColors(new int[]{Color.parseColor(gradientsList.get(gradientIndex).getColors()[2]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[0])});
                } else {
                    gradient.setColors(new int[]{Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[0])});
                }
            }
        } else {
            gradient.setOrientation(GradientUtils.orientation);
        }

        // Both branches use the same 0-to-1 animator over 5000 ms, repeating forever in reverse,
        // so one full forward-and-back cycle takes 10 s. Only the update listener differs, by stop
        // count, vertical mode and color order.
        if (gradientsList.get(gradientIndex).getColors().length == 3) {
            playIcon.setImageResource(R.drawable.ic_stop);
            ArgbEvaluator evaluator = new ArgbEvaluator();
            // ofFloat is the static factory inherited from ValueAnimator, so this returns a plain
            // ValueAnimator, not a TimeAnimator.
            colorAnimator = TimeAnimator.ofFloat(0.0f, 1.0f);
            colorAnimator.setDuration(5000);
            colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
            colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
            if (verticalMode) {
                if (!gradientReversed) {
                    // The three-stop listeners receive a local evaluator, the raw color strings
                    // and the drawable they change.
                    colorAnimator.addUpdateListener(new ForwardGradientAnimator(evaluator, gradientsList.get(gradientIndex).getColors(), gradient));
                } else {
                    colorAnimator.addUpdateListener(new ReverseGradientAnimator(evaluator, gradientsList.get(gradientIndex).getColors(), gradient));
                }
            } else {
                colorAnimator.addUpdateListener(new LinearGradientAnimator(evaluator, gradientsList.get(gradientIndex).getColors(), gradient));
            }
            colorAnimator.start();

            playIcon.setImageResource(R.drawable.ic_stop);
            // Setting the background is posted to rootView, so it runs on the main thread after
            // the current message.
            rootView.post(new SetGradientBackgroundRunnable(this, gradient));
        } else {
            playIcon.setImageResource(R.drawable.ic_stop);
            // The two-stop listeners receive the activity instead of an evaluator; argbEvaluator
            // is refreshed just before they are created.
            argbEvaluator = new ArgbEvaluator();
            colorAnimator = TimeAnimator.ofFloat(0.0f, 1.0f);
            colorAnimator.setDuration(5000);
            colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
            colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
            if (verticalMode) {
                if (!gradientReversed) {
                    colorAnimator.addUpdateListener(new ForwardTwoColorAnimator(this, gradientsList.get(gradientIndex).getColors(), gradient));
                } else {
                    colorAnimator.addUpdateListener(new ReverseTwoColorAnimator(this, gradientsList.get(gradientIndex).getColors(), gradient));
                }
            } else {
                colorAnimator.addUpdateListener(new LinearTwoColorAnimator(this, gradientsList.get(gradientIndex).getColors(), gradient));
            }
            colorAnimator.start();

            playIcon.setImageResource(R.drawable.ic_stop);
            rootView.post(new SetActivityBackgroundRunnable(this, gradient));
        }
    }

    /**
     * Routes the editor's controls. The color, gradient and text tabs break out of the switch to
     * reach the shared tail, which hides the main icons and shows the back button; every other
     * case returns before that.
     */
    @Override
    public void onClick(View v) {
        GradientDrawable drawable;
        switch (v.getId()) {
            case R.id.fab_save:
                // Android 10 and later need only read access; older versions need read and write.
                // A missing permission is requested and the handler returns, and
                // onRequestPermissionsResult resumes the save after a grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    boolean storagePermissionGrantedREAD = PermissionUtils.checkStoragePermissionREAD(this);
                    if (!storagePermissionGrantedREAD) {
                        PermissionUtils.requestStoragePermissionREAD(this);
                        return;
                    }
                    // getSaveDirectory and cachedFile name the same folder under the external
                    // cache, so savePath ends up as that path after either assignment.
                    savePath = getSaveDirectory().getAbsolutePath();
                    File cachedFile = new File(getExternalCacheDir() + File.separator + getResources().getString(R.string.app_name));

                    if (cachedFile.exists() || cachedFile.mkdir()) {
                        savePath = cachedFile.getAbsolutePath();
                    }

                    // A previewing gradient is recorded instead of saved as a still: the animation
                    // is restarted on the current background, then startVideoRecording(false) runs.
                    if (isGradient && previewMode) {
                        startGradientAnimation((GradientDrawable) rootView.getBackground());
                        startVideoRecording(false);
                        return;
                    }
                } else {
                    boolean storagePermissionGrantedREADWRITE = PermissionUtils.checkStoragePermissionREADWRITE(this);
                    if (!storagePermissionGrantedREADWRITE) {
                        PermissionUtils.requestStoragePermissionREADWRITE(this);
                        return;
                    }
                    savePath = getSaveDirectory().getAbsolutePath();
                    File cachedFile = new File(getExternalCacheDir() + File.separator + getResources().getString(R.string.app_name));

                    if (cachedFile.exists() || cachedFile.mkdir()) {
                        savePath = cachedFile.getAbsolutePath();
                    }

                    if (isGradient && previewMode) {
                        startGradientAnimation((GradientDrawable) rootView.getBackground());
                        startVideoRecording(false);
                        return;
                    }
                }
                // Any save that does not record continues here to a still-image save.
                saveImage();
                return;
            case R.id.img_menu:
                drawerLayout.openDrawer(Gravity.START);
                return;
            // Leaves the open tool panel the same way onBackPressed does: the tooltip returns if
            // enabled, the gradient preview is refreshed, a static gradient is restored unless
            // previewing, and the main icons are shown.
            case R.id.rl_back:
                if (PreferenceUtility.getShowToolTip(this)) {
                    showTooltip();
                }
                if (isGradient) {
                    gradientImage.post(new BackButtonPreviewRunnable(this));
                }
                if (isGradient && !previewMode) {
                    applyStaticGradient();
                }
                hideTextTools();
                hideBackButton();
                hideMenus();
                hideMenus();
                showEditorIcons();
                return;
            // A new ColorsAdapter is built on each tap and set on the shared colorRecycler;
            // clearing sheetOpen routes the next selection through this inline adapter.
            case R.id.rl_color:
                hideTooltip();
                sheetOpen = false;
                textMode = 2;
                crossLayout.setVisibility(View.GONE);
                verticalLayout.setVisibility(View.GONE);
                hideTextTools();
                showColorList();
                colorAdapter = new ColorsAdapter(this, colorsList, this);
                colorAdapter.allowSelection = true;
                colorRecycler.setAdapter(colorAdapter);
                colorAdapter.updateColors(colorsList, colorIndex);
                // Scrolls so the selected color is on screen.
                colorRecycler.scrollToPosition(colorIndex);
                break;
            // Cycles eight linear orientations clockwise in 45 degree steps: TOP_BOTTOM, TR_BL,
            // RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT, TL_BR, then back to the start. It
            // also leaves vertical mode.
            case R.id.rl_cross:
                if (isGradient) {
                    verticalMode = false;
                    switch (gradientOrientationIndex) {
                        case 0:
                            crossIcon.setRotation(crossIcon.getRotation() + 45);
                            gradientOrientation = GradientDrawable.Orientation.TR_BL;
                            gradientOrientationIndex = 1;
                            break;
                        case 1:
                            crossIcon.setRotation(crossIcon.getRotation() + 45);
                            gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT;
                            gradientOrientationIndex = 2;
                            break;
                        case 2:
                            crossIcon.setRotation(crossIcon.getRotation() + 45);
                            gradientOrientation = GradientDrawable.Orientation.BR_TL;
                            gradientOrientationIndex = 3;
                            break;
                        case 3:
                            crossIcon.setRotation(crossIcon.getRotation() + 45);
                            gradientOrientation = GradientDrawable.Orientation.BOTTOM_TOP;
                            gradientOrientationIndex = 4;
                            break;
                        case 4:
                            crossIcon.setRotation(crossIcon.getRotation() + 45);
                            gradientOrientation = GradientDrawable.Orientation.BL_TR;
                            gradientOrientationIndex = 5;
                            break;
                        case 5:
                            crossIcon.setRotation(crossIcon.getRotation() + 45);
                            gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                            gradientOrientationIndex = 6;
                            break;
                        case 6:
                            crossIcon.setRotation(crossIcon.getRotation() + 45);
                            gradientOrientation = GradientDrawable.Orientation.TL_BR;
                            gradientOrientationIndex = 7;
                            break;
                        case 7:
                            // The icon's rotation is reset to 0 rather than raised to 360, which
                            // looks the same.
                            crossIcon.setRotation(0);
                            gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
                            gradientOrientationIndex = 0;
                            break;
                    }
                }
                // The orientation is stored, made the shared static default, and used to rebuild
                // the selected gradient directly on the canvas.
                GradientUtils.orientation = gradientOrientation;
                PreferenceUtility.setGradientOrientation(this, gradientOrientationIndex);
                if (gradientsList.get(gradientIndex).getColors().length == 3)
                    drawable = GradientUtils.makeGradientTrio(Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[2]), GradientUtils.orientation);
                else
                    drawable = GradientUtils.makeGradientDual(Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), GradientUtils.orientation);
                rootView.setBackground(drawable);
                currentGradient = drawable;

                // While previewing, the new drawable is animated; otherwise applyStaticGradient
                // redraws from the catalog with the orientation just set.
                if (previewMode) {
                    startGradientAnimation(drawable);
                    return;
                }
                applyStaticGradient();
                return;
            // Opens the gradient list. A static gradient is redrawn first, and the cross and
            // vertical controls appear only when a gradient is on the canvas.
            case R.id.rl_gradient:
                hideTooltip();
                sheetOpen = false;
                textMode = 3;
                if (isGradient && !previewMode) {
                    applyStaticGradient();
                }
                hideTextTools();
                showColorList();
                if (isGradient) {
                    verticalLayout.setVisibility(View.VISIBLE);
                    crossLayout.setVisibility(View.VISIBLE);
                }
                gradientAdapter = new GradientsAdapter(this, gradientsList, this);
                gradientAdapter.allowSelection = true;
                colorRecycler.setAdapter(gradientAdapter);
                gradientAdapter.updateGradients(gradientsList, gradientIndex);
                colorRecycler.scrollToPosition(gradientIndex);
                break;
            // Toggles the animation: a previewing gradient stops and becomes static, and a static
            // one starts animating. The new drawable copies the orientation of the current
            // background, which the cast expects to be a GradientDrawable. For solid colors this
            // case does nothing.
            case R.id.rl_play:
                if (isGradient) {
                    textMode = 3;
                    if (gradientsList.get(gradientIndex).getColors().length == 3)
                        currentGradient = GradientUtils.makeGradientTrio(Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[2]), ((GradientDrawable) rootView.getBackground()).getOrientation());
                    else
                        currentGradient = GradientUtils.makeGradientDual(Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), ((GradientDrawable) rootView.getBackground()).getOrientation());
                    drawable = currentGradient;
                    if (previewMode) {
                        applyStaticGradient();
                        return;
                    }
                    startGradientAnimation(drawable);
                    return;
                }
                return;
            // Cycles the stored ratio from 3:4 to 1:1 to full and back to 3:4; any other stored
            // value also moves to 3:4. applyScreenRatio then re-lays out the canvas.
            case R.id.rl_ratio:
                if (PreferenceUtility.getScreenRatio(this).equals("3:4")) {
                    ratioIcon.setImageDrawable(ContextCompat.getDrawable(HomeScreenActivity.this, R.drawable.ic_ratio_1_1));

                    PreferenceUtility.setScreenRatio(this, "1:1");
                } else if (PreferenceUtility.getScreenRatio(this).equals("1:1")) {
                    ratioIcon.setImageDrawable(ContextCompat.getDrawable(HomeScreenActivity.this, R.drawable.ic_ratio_full));

                    PreferenceUtility.setScreenRatio(this, "full");
                } else {
                    ratioIcon.setImageDrawable(ContextCompat.getDrawable(HomeScreenActivity.this, R.drawable.ic_ratio_3_4));

                    PreferenceUtility.setScreenRatio(this, "3:4");
                }
                applyScreenRatio();
                return;
            // Opens the font list together with the text color picker and resizer.
            case R.id.rl_text:
                hideTooltip();
                sheetOpen = false;
                textMode = 1;
                crossLayout.setVisibility(View.GONE);
                verticalLayout.setVisibility(View.GONE);
                showTextTools();
                showColorList();
                fontAdapter = new FontsAdapter(this, fontsList, this);
                fontAdapter.allowSelection = true;
                colorRecycler.setAdapter(fontAdapter);
                fontAdapter.updateFonts(fontsList, fontIndex);
                colorRecycler.scrollToPosition(fontIndex);
                break;
            // Switches to a radial gradient centered on the canvas and flips the color order on
            // each tap, changing the icon between ic_expand and ic_shorten.
            case R.id.rl_vertical:
                if (isGradient) {
                    verticalMode = true;
                    if (gradientReversed) {
                        verticalIcon.setImageDrawable(ContextCompat.getDrawable(HomeScreenActivity.this, R.drawable.ic_expand));
                        if (gradientsList.get(gradientIndex).getColors().length == 3) {
                            drawable = GradientUtils.makeGradientTrio(Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[2]), GradientDrawable.Orientation.TOP_BOTTOM);
                        } else {
                            drawable = GradientUtils.makeGradientDual(Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), GradientDrawable.Orientation.TOP_BOTTOM);
                        }
                        // The linear orientation is written back to the shared static so that
                        // leaving vertical mode restores it.
                        GradientUtils.orientation = gradientOrientation;
                        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                        drawable.setGradientRadius(1000f);
                        drawable.setGradientCenter(0.5f, 0.5f);
                        gradientReversed = false;
                    } else {
                        verticalIcon.setImageDrawable(ContextCompat.getDrawable(HomeScreenActivity.this, R.drawable.ic_shorten));
                        if (gradientsList.get(gradientIndex).getColors().length == 3) {
                            drawable = GradientUtils.makeGradientTrio(Color.parseColor(gradientsList.get(gradientIndex).getColors()[2]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), GradientDrawable.Orientation.TOP_BOTTOM);
                        } else {
                            drawable = GradientUtils.makeGradientDual(Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), GradientDrawable.Orientation.TOP_BOTTOM);
                        }
                        GradientUtils.orientation = gradientOrientation;
                        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                        drawable.setGradientRadius(1000f);
                        drawable.setGradientCenter(0.5f, 0.5f);
                        gradientReversed = true;
                    }
                    // drawable reaches the canvas only through the animation; the static path
                    // rebuilds its own radial gradient from the flags just set.
                    if (previewMode) {
                        startGradientAnimation(drawable);
                        return;
                    }
                    applyStaticGradient();
                    return;
                }
                return;
            default:
                return;
        }
        // Reached only by the tab cases that break: the main icons hide, cross and vertical follow
        // textMode, and the back button appears.
        updateEditorControls();
        showBackButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is drawn under a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_home_screen);

        itemWidth = (RanginRecorderCodecInfo.getMaxSupportedWidth(this) / 4) - getResources().getDimensionPixelSize(R.dimen.rv_margin_expanded);

        premiumText = (AppCompatTextView) findViewById(R.id.txt_premium);
        watermarkView = (WatermarkView) findViewById(R.id.watermarkView);
        videoWatermarkView = (WatermarkView) findViewById(R.id.watermarkView_video);
        homeRoot = (ConstraintLayout) findViewById(R.id.home_root);
        rootView = (RelativeLayout) findViewById(R.id.root_view);
        bannerContainer = (RelativeLayout) findViewById(R.id.banner_container);
        colorImage = (ShapeableImageView) findViewById(R.id.img_color);
        textResizer = (TextResizerTriangle) findViewById(R.id.textResizer);
        gradientImage = (ShapeableImageView) findViewById(R.id.img_gradient);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        tooltipText = (TextView) findViewById(R.id.txt_tooltip);
        tooltipLayout = (LinearLayout) findViewById(R.id.ll_tooltip);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        crossLayout = (RelativeLayout) findViewById(R.id.rl_cross);
        crossIcon = (ImageView) findViewById(R.id.img_cross);
        menuIcon = (ImageView) findViewById(R.id.img_menu);
        proIcon = (AppCompatImageView) findViewById(R.id.img_pro);
        quoteIcon = (AppCompatImageView) findViewById(R.id.img_quote);
        verticalIcon = (ImageView) findViewById(R.id.img_vertical);
        verticalLayout = (RelativeLayout) findViewById(R.id.rl_vertical);
        ratioLayout = (RelativeLayout) findViewById(R.id.rl_ratio);
        moreListIcon = (ImageView) findViewById(R.id.ic_more_list);
        saveFab = (FloatingActionButton) findViewById(R.id.fab_save);
        playLayout = (RelativeLayout) findViewById(R.id.rl_play);
        playIcon = (ImageView) findViewById(R.id.img_play);
        ratioIcon = (ImageView) findViewById(R.id.img_ratio);
        textTab = (RelativeLayout) findViewById(R.id.rl_text);
        colorTab = (RelativeLayout) findViewById(R.id.rl_color);
        gradientTab = (RelativeLayout) findViewById(R.id.rl_gradient);
        textCard = (MaterialCardView) findViewById(R.id.card_text);
        colorCard = (MaterialCardView) findViewById(R.id.card_color);
        gradientCard = (MaterialCardView) findViewById(R.id.card_gradient);
        colorPicker = (TextColorPicker) findViewById(R.id.textColorPicker);
        colorPicker.setColors(getResources().getStringArray(R.array.all_colors));
        editText = (AutoResizeEditText) findViewById(R.id.autoResizeEditText);
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);

        // Added through editText's observer; startVideoRecording removes it again.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Registered once here; the watcher receives the activity.
        editText.addTextChangedListener(new CharacterLimitWatcher(this));
        textResizer.setOnTextSizeChangeListener(new HomeTextResizerListener(HomeScreenActivity.this));

        // Created up front so the field holds a snackbar from the start; the select methods
        // replace it.
        snackbar = Snackbar.make(rootView, getString(R.string.text_enable_internet), Snackbar.LENGTH_SHORT);

        colorRecycler = (RecyclerView) findViewById(R.id.rv_colors);
        // Built vertical and then switched, so the list scrolls horizontally without reverse
        // layout.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        ((SimpleItemAnimator) colorRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        colorRecycler.setLayoutManager(layoutManager);
        colorRecycler.setHasFixedSize(true);

        // Puts the rv_margin dimension as spacing between items.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.rv_margin),
                1);
        colorRecycler.addItemDecoration(spaceItemDecoration);

        // For pro users, the premium label and icon are hidden and each catalog is written back
        // with its premium flags cleared. The copies hold the same objects as the default lists,
        // so setPremium(false) also changes the defaults, and both writes of each catalog store
        // the same data.
        if (PreferenceUtility.getProVersion(this)) {
            premiumText.setVisibility(View.GONE);
            proIcon.setVisibility(View.GONE);
            ArrayList<FontsData> fontsData = new ArrayList<>();
            ArrayList<FontsData> defaultFonts = EditorUtils.getAllFonts(this);
            for (int i = 0; i < defaultFonts.size(); i++) {
                fontsData.add(i, defaultFonts.get(i));
                fontsData.get(i).setPremium(false);
            }
            PreferenceUtility.setFontsRecent(this, new Gson().toJson(fontsData));
            PreferenceUtility.setFontsRecent(this, new Gson().toJson(defaultFonts));

            ArrayList<ColorsData> colorData = new ArrayList<>();
            ArrayList<ColorsData> defaultColors = EditorUtils.getAllColors(this);
            for (int i = 0; i < defaultColors.size(); i++) {
                colorData.add(i, defaultColors.get(i));
                colorData.get(i).setPremium(false);
            }
            PreferenceUtility.setColorsRecent(this, new Gson().toJson(colorData));
            PreferenceUtility.setColorsRecent(this, new Gson().toJson(defaultColors));

            ArrayList<GradientData> gradientData = new ArrayList<>();
            ArrayList<GradientData> defaultGradients = EditorUtils.getAllGradients(this);
            for (int i = 0; i < defaultGradients.size(); i++) {
                gradientData.add(i, defaultGradients.get(i));
                gradientData.get(i).setPremium(false);
            }
            PreferenceUtility.setGradientsRecent(this, new Gson().toJson(gradientData));
            PreferenceUtility.setGradientsRecent(this, new Gson().toJson(defaultGradients));
        }

        playLayout.setOnClickListener(this);
        // The more-list icon opens the expanded sheet through ColorSheetClickListener instead of
        // onClick.
        moreListIcon.setOnClickListener(new ColorSheetClickListener(this));
        ratioLayout.setOnClickListener(this);
        saveFab.setOnClickListener(this);
        crossLayout.setOnClickListener(this);
        verticalLayout.setOnClickListener(this);
        textTab.setOnClickListener(this);
        menuIcon.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        colorTab.setOnClickListener(this);
        gradientTab.setOnClickListener(this);
        tooltipText.setOnTouchListener(new ToolTipTouchListener(HomeScreenActivity.this));

        premiumText.setOnClickListener(new GoPremiumClickListener(HomeScreenActivity.this));

        proIcon.setOnClickListener(new PremiumClickListener(HomeScreenActivity.this));

        quoteIcon.setOnClickListener(new QuotesClickListener(HomeScreenActivity.this));

        drawerRecycler = (RecyclerView) findViewById(R.id.rv_drawer);
        drawerContainer = (ConstraintLayout) findViewById(R.id.cl_drawer);
        drawerRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        drawerRecycler.setHasFixedSize(true);
        drawerRecycler.setNestedScrollingEnabled(false);

        // Window insets on the drawer panel are handled by the shared WindowInsetsPaddingListener.
        drawerContainer.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener.instance);

        // Each drawer entry gets a title, an icon, a boolean and an int passed to DrawerItem; the
        // Others entry is the one given 1.
        ArrayList<DrawerItem> itemArrayList = new ArrayList<>();
        itemArrayList.add(new DrawerItem(getResources().getString(R.string.drawer_home), R.drawable.ic_home, true, 0));
        itemArrayList.add(new DrawerItem(getResources().getString(R.string.drawer_quotes), R.drawable.ic_quotes, true, 0));
        itemArrayList.add(new DrawerItem(getResources().getString(R.string.my_collection), R.drawable.ic_collection, true, 0));
        itemArrayList.add(new DrawerItem(getResources().getString(R.string.change_watermark), R.drawable.ic_watermark, true, 0));
        itemArrayList.add(new DrawerItem(getResources().getString(R.string.others), R.drawable.ic_version, false, 1));
        itemArrayList.add(new DrawerItem(getResources().getString(R.string.drawer_more_apps), R.drawable.ic_more_apps, false, 0));
        itemArrayList.add(new DrawerItem(getResources().getString(R.string.drawer_rate_app), R.drawable.ic_rate, false, 0));
        itemArrayList.add(new DrawerItem(getResources().getString(R.string.drawer_share_app), R.drawable.ic_share, false, 0));
        itemArrayList.add(new DrawerItem(getResources().getString(R.string.drawer_privacy_policy), R.drawable.ic_privacy, false, 0));
        itemArrayList.add(new DrawerItem(getResources().getString(R.string.drawer_version), R.drawable.ic_version, false, 0));

        drawerAdapter = new DrawerAdapter(this, itemArrayList, this);
        drawerRecycler.setAdapter(drawerAdapter);

        // No toolbar is passed, so the toggle only listens to drawer events; syncState aligns it
        // with the drawer's current state.
        ActionBarDrawerToggle toggle = new DrawerToggleListener(this, this, drawerLayout, null, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Created here so the recording ticker can update it later.
        setupProgressDialog();

        // The stored index restores the orientation and the icon rotation, which is the index
        // times 45 degrees; for example, 3 gives BR_TL at 135. A stored value outside 0 to 7 stays
        // in gradientOrientationIndex, with TOP_BOTTOM and an unrotated icon.
        gradientOrientationIndex = PreferenceUtility.getGradientOrientation(this);
        switch (gradientOrientationIndex) {
            case 0:
                crossIcon.setRotation(0);
                gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
                gradientOrientationIndex = 0;
                break;
            case 1:
                crossIcon.setRotation(45);
                gradientOrientation = GradientDrawable.Orientation.TR_BL;
                gradientOrientationIndex = 1;
                break;
            case 2:
                crossIcon.setRotation(90);
                gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT;
                gradientOrientationIndex = 2;
                break;
            case 3:
                crossIcon.setRotation(135);
                gradientOrientation = GradientDrawable.Orientation.BR_TL;
                gradientOrientationIndex = 3;
                break;
            case 4:
                crossIcon.setRotation(180);
                gradientOrientation = GradientDrawable.Orientation.BOTTOM_TOP;
                gradientOrientationIndex = 4;
                break;
            case 5:
                crossIcon.setRotation(225);
                gradientOrientation = GradientDrawable.Orientation.BL_TR;
                gradientOrientationIndex = 5;
                break;
            case 6:
                crossIcon.setRotation(270);
                gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                gradientOrientationIndex = 6;
                break;
            case 7:
                crossIcon.setRotation(315);
                gradientOrientation = GradientDrawable.Orientation.TL_BR;
                gradientOrientationIndex = 7;
                break;
        }

        // Decides below whether the canvas starts with the gradient or with selectedColor.
        isGradient = PreferenceUtility.getIsGradient(this);

        // Each catalog is written to preferences in load order and then sorted. The restored index
        // is the position, in the sorted list, of the last flagged entry, or 0 when no entry is
        // flagged.
        gradientsList = EditorUtils.getAllGradients(this);
        PreferenceUtility.setGradientsRecent(this, new Gson().toJson(gradientsList));

        Collections.sort(gradientsList, new GradientsComparator());
        for (int i = 0; i < gradientsList.size(); i++) {
            if (gradientsList.get(i).getSelected()) {
                gradientIndex = i;
            }
        }

        fontsList = EditorUtils.getAllFonts(this);
        PreferenceUtility.setFontsRecent(this, new Gson().toJson(fontsList));

        Collections.sort(fontsList, new FontsComparator());
        for (int i = 0; i < fontsList.size(); i++) {
            if (fontsList.get(i).getSelected()) {
                fontIndex = i;
            }
        }

        colorsList = EditorUtils.getAllColors(this);
        PreferenceUtility.setColorsRecent(this, new Gson().toJson(colorsList));

        Collections.sort(colorsList, new ColorsComparator());
        for (int i = 0; i < colorsList.size(); i++) {
            if (colorsList.get(i).getSelected()) {
                colorIndex = i;
            }
        }

        // Color codes go through Color.parseColor, which throws IllegalArgumentException on a
        // malformed string.
        selectedColor = Color.parseColor(colorsList.get(colorIndex).getColorCode());

        // The selected font is loaded from assets/fonts by its typeface file name.
        editText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontsList.get(fontIndex).getTypeFaceName()), Typeface.NORMAL);

        if (isGradient) {
            gradientImage.post(new GradientPreviewRunnable(this));
        }
        colorImage.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
        // The gradient is built even in color mode, so currentGradient is ready for the play and
        // cross controls.
        GradientDrawable backgroundGradient;
        if (gradientsList.get(gradientIndex).getColors().length == 3)
            backgroundGradient = GradientUtils.makeGradientTrio(Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[2]), gradientOrientation);
        else
            backgroundGradient = GradientUtils.makeGradientDual(Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), gradientOrientation);

        currentGradient = backgroundGradient;
        currentGradient.setOrientation(gradientOrientation);
        // In color mode the canvas shows selectedColor and play is dimmed, while the gradient
        // waits in currentGradient.
        if (isGradient) {
            rootView.setBackground(currentGradient);
            GradientUtils.orientation = gradientOrientation;
            playLayout.setEnabled(true);
            playLayout.setAlpha(1f);
        } else {
            rootView.setBackgroundColor(selectedColor);
            playLayout.setEnabled(false);
            playLayout.setAlpha(0.5f);
        }

        // The icon reflects the stored ratio; any value other than 3:4 or 1:1 shows full.
        if (PreferenceUtility.getScreenRatio(this).equals("3:4"))
            ratioIcon.setImageDrawable(ContextCompat.getDrawable(HomeScreenActivity.this, R.drawable.ic_ratio_3_4));
        else if (PreferenceUtility.getScreenRatio(this).equals("1:1"))
            ratioIcon.setImageDrawable(ContextCompat.getDrawable(HomeScreenActivity.this, R.drawable.ic_ratio_1_1));
        else
            ratioIcon.setImageDrawable(ContextCompat.getDrawable(HomeScreenActivity.this, R.drawable.ic_ratio_full));
        applyScreenRatio();

        // Both counters grow by one on each creation. The rating dialog shows when the rating
        // count reaches 5 and then resets it to 0, so it returns every fifth creation. The share
        // dialog needs the share count to equal exactly 9 and the share flag to be set.
        PreferenceUtility.setShare_count(this, PreferenceUtility.getShare_count(this) + 1);
        PreferenceUtility.setRating_count(this, PreferenceUtility.getRating_count(this) + 1);
        if (PreferenceUtility.getRating_count(this) == 5) {
            showRatingDialog();
            PreferenceUtility.setRating_count(this, 0);
        }

        if (PreferenceUtility.getShare_count(this) == (9) && PreferenceUtility.getShareDialog(this)) {
            AlertDialog.Builder builder;
            if (DisplayUtils.isTablet(this))
                builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
            else
                builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);

            builder.setCancelable(false);
            String dialogTitle = getResources().getString(R.string.drawer_share_app);
            builder.setTitle(dialogTitle);
            String dialogText = getResources().getString(R.string.share_desc);
            builder.setMessage(dialogText);
            // The three buttons have separate listeners for share, no thanks and later.
            builder.setPositiveButton(getResources().getString(R.string.share_btn), new ResetShareCountListener(this));
            builder.setNegativeButton(getResources().getString(R.string.no_thanks_btn), new ResetShareClickListener(this));
            builder.setNeutralButton(getResources().getString(R.string.later_btn), new ClearShareCountClickListener(this));
            AlertDialog shareDialog = builder.create();
            shareDialog.show();
            AppUtils.setButtonColor(this, R.color.colorPrimary, AppUtils.setButtonColorAndGet(this, R.color.colorPrimary, AppUtils.setButtonColorAndGet(this, R.color.colorPrimary, shareDialog.getButton(AlertDialog.BUTTON_POSITIVE), shareDialog, AlertDialog.BUTTON_NEGATIVE), shareDialog, AlertDialog.BUTTON_NEUTRAL));
        }

        if (PreferenceUtility.getShowToolTip(this))
            showTooltip();
        else
            hideTooltip();

        // The transfer dialog reads remote config and is wrapped in a try block, so an exception
        // there does not stop onCreate.
        if (NetworkState.isOnline()) {
            try {
                showTransferDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only online non-pro users get a banner. The adaptive size takes the width in dp; for
        // example, 1080 px at density 2.75 gives 392.
        if (NetworkState.isOnline() && !PreferenceUtility.getProVersion(this)) {
            String adId = getResources().getString(R.string.banner_id_editor);
            adView = new AdView(HomeScreenActivity.this);
            adView.setBackgroundColor(ContextCompat.getColor(HomeScreenActivity.this, R.color.bg_default_dark));
            adView.setAdUnitId(adId);
            bannerContainer.addView(adView);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            AdSize adSize = AdSize
                    .getCurrentOrientationAnchoredAdaptiveBannerAdSize(HomeScreenActivity.this, (int) (outMetrics.widthPixels / outMetrics.density));
            adView.setAdSize(adSize);
            adView.setAdListener(new AdLoadListener(HomeScreenActivity.this));
            adView.loadAd(new AdRequest.Builder().build());
        }

        // A pending notification is handled once and then cleared. Types are compared
        // case-insensitively, and a type that matches none of share, rate, message, link or offer
        // is left pending.
        NotificationData notification = NotificationData.pending;
        if (notification != null) {
            if (notification.type.equalsIgnoreCase("share")) {
                String message = notification.message;

                AlertDialog.Builder builder;
                if (DisplayUtils.isTablet(this))
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                else
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
                builder.setCancelable(false);
                String dialogTitle = getResources().getString(R.string.drawer_share_app);
                builder.setTitle(dialogTitle);
                builder.setMessage(message);
                builder.setPositiveButton(getResources().getString(R.string.share_btn), new ShareAppDialogListener(this));
                builder.setNegativeButton(getResources().getString(R.string.no_thanks_btn), DismissDialogClick.instance);
                builder.setNeutralButton(getResources().getString(R.string.later_btn), DismissDialogListener.INSTANCE);
                AlertDialog shareDialog = builder.create();
                shareDialog.show();
                AppUtils.setButtonColor(this, R.color.colorPrimary, AppUtils.setButtonColorAndGet(this, R.color.colorPrimary, AppUtils.setButtonColorAndGet(this, R.color.colorPrimary, shareDialog.getButton(AlertDialog.BUTTON_POSITIVE), shareDialog, AlertDialog.BUTTON_NEGATIVE), shareDialog, AlertDialog.BUTTON_NEUTRAL));
                NotificationData.pending = null;
            } else if (notification.type.equalsIgnoreCase("rate")) {
                String message = notification.message;

                AlertDialog.Builder builder;
                if (DisplayUtils.isTablet(this))
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                else
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
                builder.setCancelable(false);
                String dialogTitle = getResources().getString(R.string.drawer_rate_app);
                builder.setTitle(dialogTitle);
                builder.setMessage(message);
                builder.setPositiveButton(getResources().getString(R.string.rate_us), new RateAppDialogListener(this));
                builder.setNegativeButton(getResources().getString(R.string.no_thanks_btn), HomeScreenInfoDismissListener.INSTANCE);
                builder.setNeutralButton(getResources().getString(R.string.later_btn), DismissPromptClick.instance);
                AlertDialog shareDialog = builder.create();
                shareDialog.show();
                AppUtils.setButtonColor(this, R.color.colorPrimary, AppUtils.setButtonColorAndGet(this, R.color.colorPrimary, AppUtils.setButtonColorAndGet(this, R.color.colorPrimary, shareDialog.getButton(AlertDialog.BUTTON_POSITIVE), shareDialog, AlertDialog.BUTTON_NEGATIVE), shareDialog, AlertDialog.BUTTON_NEUTRAL));
                NotificationData.pending = null;
            } else if (notification.type.equalsIgnoreCase("message")) {
                String message = notification.message;

                AlertDialog.Builder builder;
                if (DisplayUtils.isTablet(this))
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                else
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
                builder.setCancelable(false);
                String dialogTitle = getResources().getString(R.string.message);
                builder.setTitle(dialogTitle);
                builder.setMessage(message);
                builder.setPositiveButton(getResources().getString(R.string.ok), DismissOnlyDialogListener.instance);
                AlertDialog baseDialog = builder.create();
                baseDialog.show();
                AppUtils.setButtonColor(this, R.color.colorPrimary, baseDialog.getButton(AlertDialog.BUTTON_POSITIVE));
                NotificationData.pending = null;
            } else if (notification.type.equalsIgnoreCase("link")) {
                String message = notification.message;
                // The OR with 0xFF000000 forces the alpha byte to full opacity.
                Integer color = ContextCompat.getColor(this, R.color.white) | 0xFF000000;
                Intent intent = new Intent(Intent.ACTION_VIEW);

                // custom tab extras
                Bundle b = new Bundle();
                if (color != null) {
                    b.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                }

                // The Custom Tabs protocol recognizes a view intent as a custom tab by the
                // presence of the session extra, so a null binder is put when none is set.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle session = new Bundle();
                    session.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(session);
                }

                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                intent.putExtras(b);

                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                // The notification message is used as the URL to open.
                intent.setData(Uri.parse(message));

                // startActivity throws ActivityNotFoundException when nothing can handle the URL.
                ContextCompat.startActivity(this, intent, null);
                NotificationData.pending = null;
            } else if (notification.type.equalsIgnoreCase("offer")) {
                // The offer dialog is for non-pro users only, but the pending offer is cleared
                // either way.
                if (!PreferenceUtility.getProVersion(this)) {
                    AlertDialog.Builder builder;
                    if (DisplayUtils.isTablet(this))
                        builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                    else
                        builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
                    builder.setCancelable(false);
                    String dialogTitle = getResources().getString(R.string.offer);
                    builder.setTitle(dialogTitle);
                    builder.setMessage(notification.message);
                    builder.setPositiveButton(getResources().getString(R.string.pro), HomeScreenDismissListener.INSTANCE);
                    AlertDialog baseDialog = builder.create();
                    baseDialog.show();
                    baseDialog.setOnDismissListener(new PremiumDismissListener(HomeScreenActivity.this));
                    AppUtils.setButtonColor(this, R.color.colorPrimary, baseDialog.getButton(AlertDialog.BUTTON_POSITIVE));
                }
                NotificationData.pending = null;
            }
        }

        // savePath is set here when storage access is already granted; the block after it sets the
        // same folder whatever the permission state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean storagePermissionGranted = PermissionUtils.checkStoragePermissionREAD(this);
            if (storagePermissionGranted) {
                File cachedFile = new File(getExternalCacheDir() + File.separator + getResources().getString(R.string.app_name));

                if (cachedFile.exists() || cachedFile.mkdir()) {
                    savePath = cachedFile.getAbsolutePath();
                }
            }
        } else {
            boolean storagePermissionGrantedReadWrite = PermissionUtils.checkStoragePermissionREADWRITE(this);
            if (storagePermissionGrantedReadWrite) {
                File cachedFile = new File(getExternalCacheDir() + File.separator + getResources().getString(R.string.app_name));

                if (cachedFile.exists() || cachedFile.mkdir()) {
                    savePath = cachedFile.getAbsolutePath();
                }
            }
        }

        colorPicker.setColorChangeListener(new ColorPickerListener(this));

        File cachedFile = new File(getExternalCacheDir() + File.separator + getResources().getString(R.string.app_name));

        if (cachedFile.exists() || cachedFile.mkdir()) {
            savePath = cachedFile.getAbsolutePath();
        }
        // Built in onCreate, so it is bound to the main looper.
        uiHandler = new Handler();
        // A dedicated thread for recording work; its looper runs until onDestroy quits it.
        final HandlerThread handlerThread = new HandlerThread("rangin_recorder");
        handlerThread.start();
        renderHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        // quit discards any messages still queued on the render thread.
        Looper looper = renderHandler.getLooper();
        looper.quit();
        if (adView != null)
            adView.destroy();
        // The infinite animator is cancelled so it stops updating the drawable after destruction.
        if (colorAnimator != null)
            colorAnimator.cancel();
        super.onDestroy();
    }

    /**
     * Rebuilds the watermark list and bitmap on each resume, restores the text field after a
     * return from another screen, and checks for updates when online.
     */
    @Override
    public void onResume() {
        super.onResume();
        watermarkPosition = PreferenceUtility.getWatermarkPosition(this);
        watermarkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rangin_watermark);
        // The bundled watermark is saved to the app directory before the list is read.
        ImageUtils.saveToAppDir(this, watermarkBitmap, true);
        watermarkPosition = PreferenceUtility.getWatermarkPosition(this);
        watermarkModels = new ArrayList<>();
        // User watermarks live in the watermarks folder of the external app files; the folder is
        // created if it is missing.
        File watermarksDir = getExternalFilesDir("watermarks");
        if (!watermarksDir.exists()) {
            watermarksDir.mkdirs();
        }
        File[] filesAll = watermarksDir.listFiles();
        if (filesAll != null) {
            for (int i = 0; i < filesAll.length; i++) {
                WatermarkModel watermarkModel = new WatermarkModel();
                watermarkModel.setName(filesAll[i].getName());
                watermarkModel.setPath(filesAll[i].getPath());
                // The checked flag compares watermarkPosition with the raw listing order, before
                // filtering and sorting.
                watermarkModel.setChecked(watermarkPosition == i);
                // Files other than IMG_WATERMARK.jpg must be named IMG_WATERMARK_<number>.<ext>.
                // For example, IMG_WATERMARK_12345.png yields a date value of 12345, and a
                // non-numeric middle part throws NumberFormatException.
                if (!watermarkModel.getName().equals("IMG_WATERMARK.jpg")) {
                    Log.e("TAG", "loadAllWatermarks: " + filesAll[i].getName().replace("IMG_WATERMARK_", "").split("\\.")[0]);
                    watermarkModel.setDate(Long.parseLong(filesAll[i].getName().replace("IMG_WATERMARK_", "").split("\\.")[0]));
                    watermarkModels.add(watermarkModel);
                }
            }
            // The list is sorted by that value with HomeWatermarkDateComparator, and the bundled
            // entry is then put at position 0.
            Collections.sort(watermarkModels, HomeWatermarkDateComparator.instance);

            File folder = getExternalFilesDir("watermarks");
            String filePath = new File(folder, "IMG_WATERMARK.jpg").getAbsolutePath();
            WatermarkModel watermarkModel = new WatermarkModel();
            watermarkModel.setName(new File(filePath).getName());
            watermarkModel.setPath(filePath);
            watermarkModel.setDate(System.currentTimeMillis());
            watermarkModels.add(0, watermarkModel);
        }
        // A nonzero position loads that user file and scales it with the value 400 before it
        // replaces the bundled bitmap.
        if (watermarkPosition != 0) {
            Bitmap user_bmp = ImageUtils.getBitmap(this, Uri.fromFile(new File(watermarkModels.get(watermarkPosition).getPath())));
            user_bmp = ImageUtils.scaleImage(user_bmp, 400);
            watermarkBitmap = user_bmp;
        }
        // setHasAlpha(true) marks the bitmap as having transparency when drawn.
        watermarkBitmap.setHasAlpha(true);
        watermarkView.setWatermark(false, watermarkBitmap);
        // ImageUtils.isBack is set in onStop and cleared when a save or recording starts. After a
        // return, the text field is made visible and editable again.
        if (ImageUtils.isBack) {
            editText.setVisibility(View.VISIBLE);
            editText.setFocusableInTouchMode(true);
            editText.setCursorVisible(true);
        }

        // Without a storage grant, both watermark views get the current bitmap and the video
        // overlay is hidden.
        if (!storagePermissionGranted) {
            watermarkView.setWatermark(false, watermarkBitmap);
            videoWatermarkView.setWatermark(false, watermarkBitmap);
            videoWatermarkView.setVisibility(View.GONE);
        }

        if (NetworkState.isOnline()) {
            try {
                showUpdateDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The drawer highlight returns to its first entry.
        drawerAdapter.selectFirstItem();
    }

    /**
     * Turns the editor into a bare 9:16 canvas with every control hidden, then hands the work to
     * the render thread. useSquare is passed through to that job.
     */
    public final void startVideoRecording(boolean useSquare) {
        // The keyboard, tooltip, drawer button and editing controls are hidden so they do not
        // appear in the recording.
        hideKeyboard();
        ImageUtils.isBack = false;
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setVisibility(View.GONE);
        }
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        menuIcon.setVisibility(View.GONE);
        hideMenus();
        hideBackButton();
        hideTooltip();
        proIcon.setVisibility(View.GONE);
        quoteIcon.setVisibility(View.GONE);
        verticalLayout.setVisibility(View.GONE);
        crossLayout.setVisibility(View.GONE);
        saveFab.setVisibility(View.GONE);
        menuIcon.setVisibility(View.GONE);
        hideEditorIcons();

        // The drawer takes the full window, keyboard handling is detached, and the canvas and
        // watermark are pinned to the parent with a 9:16 ratio.
        FrameLayout.LayoutParams cLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        drawerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        bannerContainer.setVisibility(View.GONE);
        drawerLayout.setLayoutParams(cLayoutParams);
        fullScreenRatio = true;
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(homeRoot);
        constraintSet1.clear(rootView.getId());
        constraintSet1.connect(rootView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet1.connect(rootView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet1.connect(rootView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet1.connect(rootView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet1.setDimensionRatio(rootView.getId(), "9:16");
        constraintSet1.applyTo(homeRoot);
        constraintSet1.clear(watermarkView.getId());
        constraintSet1.connect(watermarkView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet1.connect(watermarkView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet1.connect(watermarkView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet1.connect(watermarkView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet1.setDimensionRatio(watermarkView.getId(), "9:16");
        constraintSet1.applyTo(homeRoot);
        videoWatermarkView.setVisibility(View.VISIBLE);

        // DelayedRecordingStarter runs on the render thread, after the constraint changes have
        // been applied on the main thread.
        renderHandler.post(new DelayedRecordingStarter(this, useSquare));
    }

    /**
     * Returns the app_name folder under the external cache, creating it with mkdir, which makes
     * only that last level.
     */
    public final File getSaveDirectory() {
        File file = new File(getExternalCacheDir(),
                getResources().getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Hides the main editing row, the save button, the drawer button and the gradient controls,
     * leaving the canvas and text.
     */
    public final void hideEditorIcons() {
        ratioIcon.setVisibility(View.GONE);
        playLayout.setVisibility(View.GONE);
        textTab.setVisibility(View.GONE);
        colorTab.setVisibility(View.GONE);
        gradientTab.setVisibility(View.GONE);
        saveFab.setVisibility(View.GONE);
        menuIcon.setVisibility(View.GONE);
        crossLayout.setVisibility(View.GONE);
        verticalLayout.setVisibility(View.GONE);
        hideBackButton();
    }

    public final void hideBackButton() {
        // INVISIBLE keeps the back button's space in the layout.
        backLayout.setVisibility(View.INVISIBLE);
    }

    public final void hideTextTools() {
        colorPicker.setVisibility(View.GONE);
        textResizer.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard for editText's window.
     */
    public final void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                editText.getWindowToken(), 0);
    }

    /**
     * Closes the item list and its more icon, brings back the save button and hides the gradient
     * controls.
     */
    public final void hideMenus() {
        colorRecycler.setVisibility(View.GONE);
        moreListIcon.setVisibility(View.GONE);
        saveFab.setVisibility(View.VISIBLE);
        if (textMode == 1) {
        }
        crossLayout.setVisibility(View.GONE);
        verticalLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the main row and save button while a tool list is open; cross and vertical stay
     * visible only for textMode 3 with a gradient on the canvas.
     */
    public final void updateEditorControls() {
        ratioIcon.setVisibility(View.GONE);
        playLayout.setVisibility(View.GONE);
        textTab.setVisibility(View.GONE);
        colorTab.setVisibility(View.GONE);
        gradientTab.setVisibility(View.GONE);
        saveFab.setVisibility(View.GONE);
        crossLayout.setVisibility(textMode == 1 || textMode == 2 || !isGradient ? View.GONE : View.VISIBLE);
        verticalLayout.setVisibility(textMode == 1 || textMode == 2 || !isGradient ? View.GONE : View.VISIBLE);
    }

    /**
     * Posted to the main looper, so it can be called from any thread, including ImageSaveTask's
     * background work.
     */
    public final void hideTooltip() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                tooltipLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Horizontal, non-cancelable progress dialog with a maximum of 100, matching the percentage
     * that RecordingCallback computes.
     */
    public final void setupProgressDialog() {
        if (DisplayUtils.isTablet(this))
            progressDialog = new ProgressDialog(this, R.style.RoundedCornersDialogTab);
        else
            progressDialog = new ProgressDialog(this, R.style.RoundedCornersDialog);
        progressDialog.setMessage(getString(R.string.saving_video));
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // Progress Dialog Style Horizontal
        progressDialog.setCancelable(false);
    }

    /**
     * Opens the store page for this package; startActivity throws ActivityNotFoundException when
     * nothing handles the link.
     */
    public final void openPlayStore() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }

    /**
     * Plain-text share through the system chooser.
     */
    public final void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                getResources().getString(R.string.share_app_text));
        startActivity(Intent.createChooser(sendIntent,
                getString(R.string.share_app_using)));
    }

    /**
     * Starts a still-image save: the UI is stripped down to canvas and text, the banner is hidden,
     * and a one-shot layout listener takes over once that layout has happened.
     */
    public final void saveImage() {
        ImageUtils.isBack = false;

        // Set before any view changes, so layoutListener keeps the banner hidden during the layout
        // passes those changes trigger.
        savingInProgress = true;

        hideKeyboard();
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setVisibility(View.GONE);
        }
        editText.setCursorVisible(false);
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        hideMenus();
        hideBackButton();
        hideEditorIcons();
        hideTooltip();
        proIcon.setVisibility(View.GONE);
        quoteIcon.setVisibility(View.GONE);
        verticalLayout.setVisibility(View.GONE);
        crossLayout.setVisibility(View.GONE);
        saveFab.setVisibility(View.GONE);
        menuIcon.setVisibility(View.GONE);

        // savingDialog is created but not shown here; ImageSaveTask dismisses it only if it is
        // showing.
        savingDialog = new ProgressDialog(HomeScreenActivity.this);
        savingDialog.setMessage("Saving...");
        savingDialog.setCancelable(false);

        // Because this is called on the main thread, runOnUiThread runs the runnable immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideBanner(HomeScreenActivity.this);
            }
        });
        // The listener fires on the next layout of the banner's tree, after these visibility
        // changes.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new SaveLayoutListener());
    }

    /**
     * The one-shot layout listener of saveImage; activity is read by ShowBitmapMergeRunnable.
     */
    public class SaveLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final HomeScreenActivity activity = HomeScreenActivity.this;

        @Override
        public void onGlobalLayout() {
                // The canvas is re-laid out to the stored ratio, or to full size when the ratio is
                // full.
                if (!PreferenceUtility.getScreenRatio(HomeScreenActivity.this).equals("full")) {
                    applyScreenRatio();
                } else {
                    applyFullLayout();
                }
                // Removed on its first call, so the capture is scheduled once per save.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // ShowBitmapMergeRunnable runs 1000 ms later on the main looper, after the new
                // layout has been applied.
                new Handler(Looper.getMainLooper()).postDelayed(new ShowBitmapMergeRunnable(this), 1000);
            }
    }

    /**
     * Counts one more use of the current color and persists the whole list; the two sibling
     * methods do the same for the font and the gradient. ImageSaveTask calls all three once it has
     * a saved uri.
     */
    public final void incrementColorSelectCount() {
        Gson gson = new Gson();
        ColorsData c = colorsList.get(colorIndex);
        c.setSelectCount(c.getSelectCount() + 1);
        colorsList.set(colorIndex, c);
        PreferenceUtility.setColorsRecent(HomeScreenActivity.this, gson.toJson(colorsList));
    }

    public final void incrementFontSelectCount() {
        Gson gson = new Gson();
        FontsData f = fontsList.get(fontIndex);
        f.setSelectCount(f.getSelectCount() + 1);
        fontsList.set(fontIndex, f);
        PreferenceUtility.setFontsRecent(HomeScreenActivity.this, gson.toJson(fontsList));
    }

    public final void incrementGradientSelectCount() {
        Gson gson = new Gson();
        GradientData g = gradientsList.get(gradientIndex);
        g.setSelectCount(g.getSelectCount() + 1);
        gradientsList.set(gradientIndex, g);
        PreferenceUtility.setGradientsRecent(HomeScreenActivity.this, gson.toJson(gradientsList));
    }

    /**
     * Shows the card for tool 1, 2 or 3, using the same numbering as textMode; other values leave
     * the cards as they are.
     */
    public final void updateTabVisibility(int i) {
        switch (i) {
            case 1:
                textCard.setVisibility(View.VISIBLE);
                colorCard.setVisibility(View.GONE);
                gradientCard.setVisibility(View.GONE);
                break;
            case 2:
                textCard.setVisibility(View.GONE);
                colorCard.setVisibility(View.VISIBLE);
                gradientCard.setVisibility(View.GONE);
                break;
            case 3:
                textCard.setVisibility(View.GONE);
                colorCard.setVisibility(View.GONE);
                gradientCard.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * For 3:4 and 1:1, sets the matching minimum text size and constrains the canvas and watermark
     * to the parent with that ratio. For example, a 1080 px wide canvas held by its width gets a
     * height of 1440 at 3:4 and 1080 at 1:1. Any other value goes to applyFullLayout.
     */
    public final void applyScreenRatio() {
        if (PreferenceUtility.getScreenRatio(this).equals("3:4") || PreferenceUtility.getScreenRatio(this).equals("1:1")) {
            if (PreferenceUtility.getScreenRatio(this).equals("3:4")) {
                editText.setMinTextSize(AutoResizeEditText.MIN_TEXT_SIZE_3_4);
            } else {
                editText.setMinTextSize(AutoResizeEditText.MIN_TEXT_SIZE_1_1);
            }
            fullScreenRatio = false;
            ConstraintSet constraintSet1 = new ConstraintSet();
            constraintSet1.clone(homeRoot);
            constraintSet1.clear(rootView.getId());
            constraintSet1.connect(rootView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            constraintSet1.connect(rootView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            constraintSet1.connect(rootView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet1.connect(rootView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet1.setDimensionRatio(rootView.getId(), PreferenceUtility.getScreenRatio(this));
            constraintSet1.applyTo(homeRoot);
            constraintSet1.clear(watermarkView.getId());
            constraintSet1.connect(watermarkView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            constraintSet1.connect(watermarkView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            constraintSet1.connect(watermarkView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet1.connect(watermarkView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet1.setDimensionRatio(watermarkView.getId(), PreferenceUtility.getScreenRatio(this));
            constraintSet1.applyTo(homeRoot);
        } else {
            applyFullLayout();
        }
        // The status bar is made transparent again after each ratio change.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Full ratio: the default minimum text size, with the canvas and watermark pinned to all four
     * parent edges and no ratio.
     */
    public final void applyFullLayout() {
        editText.setMinTextSize(AutoResizeEditText.MIN_TEXT_SIZE);
        fullScreenRatio = true;
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(homeRoot);
        constraintSet1.clear(rootView.getId());
        constraintSet1.connect(rootView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet1.connect(rootView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet1.connect(rootView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet1.connect(rootView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet1.applyTo(homeRoot);
        constraintSet1.clear(watermarkView.getId());
        constraintSet1.connect(watermarkView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet1.connect(watermarkView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet1.connect(watermarkView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet1.connect(watermarkView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet1.applyTo(homeRoot);
    }

    /**
     * Builds a radial gradient of the selection, in the order gradientReversed picks, then
     * animates it when previewing or otherwise redraws statically.
     */
    public final void applyVerticalGradient() {
        GradientDrawable gradient1;
        if (gradientReversed) {
            if (gradientsList.get(gradientIndex).getColors().length == 3) {
                gradient1 = GradientUtils.makeGradientTrio(Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[2]), GradientDrawable.Orientation.TOP_BOTTOM);
            } else {
                gradient1 = GradientUtils.makeGradientDual(Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), GradientDrawable.Orientation.TOP_BOTTOM);
            }
        } else {
            if (gradientsList.get(gradientIndex).getColors().length == 3) {
                gradient1 = GradientUtils.makeGradientTrio(Color.parseColor(gradientsList.get(gradientIndex).getColors()[2]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), GradientDrawable.Orientation.TOP_BOTTOM);
            } else {
                gradient1 = GradientUtils.makeGradientDual(Color.parseColor(gradientsList.get(gradientIndex).getColors()[1]), Color.parseColor(gradientsList.get(gradientIndex).getColors()[0]), GradientDrawable.Orientation.TOP_BOTTOM);
            }
        }
        gradient1.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradient1.setGradientRadius(1000f);
        gradient1.setGradientCenter(0.5f, 0.5f);
        // gradient1 reaches the canvas only through startGradientAnimation; applyStaticGradient
        // builds its own from the current flags.
        if (previewMode) {
            startGradientAnimation(gradient1);
        } else {
            applyStaticGradient();
        }
    }

    /**
     * Empties all five stars, then fills stars 1 through x + 1; for example, x = 2 fills three.
     * The loop repaints each case from 0 up to x, so the last case decides: an x above 4 fills
     * five stars and a negative x fills none.
     */
    public final void setRatingStars(View customView, int x) {
        ((ImageView) customView.findViewById(R.id.star1)).setImageResource(R.drawable.star_empty);
        ((ImageView) customView.findViewById(R.id.star2)).setImageResource(R.drawable.star_empty);
        ((ImageView) customView.findViewById(R.id.star3)).setImageResource(R.drawable.star_empty);
        ((ImageView) customView.findViewById(R.id.star4)).setImageResource(R.drawable.star_empty);
        ((ImageView) customView.findViewById(R.id.star5)).setImageResource(R.drawable.star_empty);
        for (int i = 0; i <= x; i++) {
            switch (i) {
                case 0:
                    ((ImageView) customView.findViewById(R.id.star1)).setImageResource(R.drawable.star_filled);
                    break;
                case 1:
                    ((ImageView) customView.findViewById(R.id.star1)).setImageResource(R.drawable.star_filled);
                    ((ImageView) customView.findViewById(R.id.star2)).setImageResource(R.drawable.star_filled);
                    break;
                case 2:
                    ((ImageView) customView.findViewById(R.id.star1)).setImageResource(R.drawable.star_filled);
                    ((ImageView) customView.findViewById(R.id.star2)).setImageResource(R.drawable.star_filled);
                    ((ImageView) customView.findViewById(R.id.star3)).setImageResource(R.drawable.star_filled);
                    break;
                case 3:
                    ((ImageView) customView.findViewById(R.id.star1)).setImageResource(R.drawable.star_filled);
                    ((ImageView) customView.findViewById(R.id.star2)).setImageResource(R.drawable.star_filled);
                    ((ImageView) customView.findViewById(R.id.star3)).setImageResource(R.drawable.star_filled);
                    ((ImageView) customView.findViewById(R.id.star4)).setImageResource(R.drawable.star_filled);
                    break;
                case 4:
                    ((ImageView) customView.findViewById(R.id.star1)).setImageResource(R.drawable.star_filled);
                    ((ImageView) customView.findViewById(R.id.star2)).setImageResource(R.drawable.star_filled);
                    ((ImageView) customView.findViewById(R.id.star3)).setImageResource(R.drawable.star_filled);
                    ((ImageView) customView.findViewById(R.id.star4)).setImageResource(R.drawable.star_filled);
                    ((ImageView) customView.findViewById(R.id.star5)).setImageResource(R.drawable.star_filled);
                    break;
            }
        }
    }

    /**
     * Back closes the drawer first, then leaves an open tool panel (back button visible). Only
     * after that does it need a second press, before ClearExitPendingRunnable runs 2 s later, to
     * finish.
     */
    @Override
    public void onBackPressed() {
        // Closing the drawer also resets its highlighted entry.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            drawerAdapter.selectFirstItem();
        } else if (backLayout.getVisibility() == View.VISIBLE) {

            // Same steps as the back control in onClick.
            if (isGradient) {
                gradientImage.post(new CurrentGradientRefreshRunnable(this));
            }
            if (isGradient) {
                if (!previewMode) {
                    applyStaticGradient();
                } else {
                    startGradientAnimation((GradientDrawable) rootView.getBackground());
                }
            }

            if (PreferenceUtility.getShowToolTip(this)) {
                showTooltip();
            }

            hideTextTools();
            hideBackButton();
            hideMenus();
            hideMenus();
            showEditorIcons();
        } else {
            if (exitPending) {
                finish();
            } else {
                exitPending = true;
                // The exit hint is shown on drawerLayout.
                Snackbar.make(drawerLayout, getResources().getString(R.string.exit_text), Snackbar.LENGTH_SHORT).show();

                new Handler(Looper.getMainLooper()).postDelayed(new ClearExitPendingRunnable(this), 2000);
            }
        }
    }

    /**
     * Codes 1230 and 1231 resume after a grant: recording when a gradient is previewing, otherwise
     * saving a still image. 1231 and 1233 need both returned results granted. A denial of any of
     * them shows the dialog that leads to the app's settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For the read-only request, one granted entry is enough.
        if (requestCode == PermissionUtils.REQUEST_READ) {
            boolean writeGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!writeGranted) {
                showStoragePermissionDialog();
            } else {
                storagePermissionGranted = true;
                savePath = getSaveDirectory().getAbsolutePath();
                File cachedFile = new File(getExternalCacheDir() + File.separator + getResources().getString(R.string.app_name));
                if (cachedFile.exists() || cachedFile.mkdir()) {
                    savePath = cachedFile.getAbsolutePath();
                }

                // After a grant, the interrupted save resumes: a recording for a previewing
                // gradient, otherwise a still image.
                if (isGradient && previewMode) {
                    startGradientAnimation((GradientDrawable) rootView.getBackground());
                    startVideoRecording(false);
                } else {
                    saveImage();
                }
            }
        } else if (requestCode == PermissionUtils.REQUEST_READ_WRITE) {
            boolean writeGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (!writeGranted) {
                showStoragePermissionDialog();
            } else {
                storagePermissionGranted = true;
                savePath = getSaveDirectory().getAbsolutePath();
                File cachedFile = new File(getExternalCacheDir() + File.separator + getResources().getString(R.string.app_name));
                if (cachedFile.exists() || cachedFile.mkdir()) {
                    savePath = cachedFile.getAbsolutePath();
                }

                if (isGradient && previewMode) {
                    startGradientAnimation((GradientDrawable) rootView.getBackground());
                    startVideoRecording(false);
                } else {
                    saveImage();
                }
            }
        } else if (requestCode == 1232) {
            boolean writeGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!writeGranted) {
                showStoragePermissionDialog();
            } else {
                // With any persisted folder permission, the collection opens directly; without
                // one, the folder picker is launched first.
                if (getContentResolver()
                        .getPersistedUriPermissions().size() > 0) {
                    startActivity(new Intent(this, CollectionActivity.class));
                } else {
                    requestStorageAccess();
                }
            }
        } else if (requestCode == 1233) {
            boolean writeGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (!writeGranted) {
                showStoragePermissionDialog();
            } else {
                startActivity(new Intent(this, CollectionActivity.class));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks that the user left the screen; onResume uses this to restore the text field.
        ImageUtils.isBack = true;
    }

    public final void showBackButton() {
        backLayout.setVisibility(View.VISIBLE);
    }

    public final void showTextTools() {
        colorPicker.setVisibility(View.VISIBLE);
        textResizer.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the item list and its more icon and hides the save button; cross and vertical show
     * only in gradient mode 3.
     */
    public final void showColorList() {
        colorRecycler.setVisibility(View.VISIBLE);
        saveFab.setVisibility(View.GONE);
        moreListIcon.setVisibility(View.VISIBLE);
        if (textMode == 1 || textMode == 2) {
            crossLayout.setVisibility(View.GONE);
            verticalLayout.setVisibility(View.GONE);
        } else {
            crossLayout.setVisibility(View.VISIBLE);
            verticalLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the main row and the save button; the gradient controls stay hidden until the
     * gradient tab opens.
     */
    public final void showEditorIcons() {
        ratioIcon.setVisibility(View.VISIBLE);
        playLayout.setVisibility(View.VISIBLE);
        textTab.setVisibility(View.VISIBLE);
        colorTab.setVisibility(View.VISIBLE);
        gradientTab.setVisibility(View.VISIBLE);
        crossLayout.setVisibility(View.GONE);
        verticalLayout.setVisibility(View.GONE);
        saveFab.setVisibility(View.VISIBLE);
    }

    public final void showTooltip() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                tooltipLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Stops any animation, resets the play icon and redraws the selected gradient from the
     * catalog. In vertical mode it is radial, in the order gradientReversed picks; otherwise it is
     * linear along GradientUtils.orientation.
     */
    public final void applyStaticGradient() {
        previewMode = false;
        if (colorAnimator != null)
            colorAnimator.cancel();
        playIcon.setImageResource(R.drawable.ic_play);
        String[] strings = gradientsList.get(gradientIndex).getColors();
        GradientDrawable gradient;

        if (verticalMode) {
            if (!gradientReversed) {
                if (strings.length == 3) {
                    gradient = GradientUtils.makeGradientTrio(Color.parseColor(strings[0]), Color.parseColor(strings[1]), Color.parseColor(strings[2]), GradientDrawable.Orientation.TOP_BOTTOM);
                } else {
                    gradient = GradientUtils.makeGradientDual(Color.parseColor(strings[0]), Color.parseColor(strings[1]), GradientDrawable.Orientation.TOP_BOTTOM);
                }
            } else {
                if (strings.length == 3) {
                    gradient = GradientUtils.makeGradientTrio(Color.parseColor(strings[2]), Color.parseColor(strings[1]), Color.parseColor(strings[0]), GradientDrawable.Orientation.TOP_BOTTOM);
                } else {
                    gradient = GradientUtils.makeGradientDual(Color.parseColor(strings[1]), Color.parseColor(strings[0]), GradientDrawable.Orientation.TOP_BOTTOM);
                }
            }
            gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            gradient.setGradientRadius(1000f);
            gradient.setGradientCenter(0.5f, 0.5f);
        } else {
            if (strings.length == 3) {
                gradient = GradientUtils.makeGradientTrio(Color.parseColor(strings[0]), Color.parseColor(strings[1]), Color.parseColor(strings[2]), GradientUtils.orientation);
            } else {
                gradient = GradientUtils.makeGradientDual(Color.parseColor(strings[0]), Color.parseColor(strings[1]), GradientUtils.orientation);
            }
        }
        rootView.setBackground(gradient);
    }

    /**
     * Writes savingBitmap to a file off the main thread, then restores the editor UI. On Android
     * 10 and later it also counts the selections and opens SaveAndShareActivity with the saved
     * uri.
     */
    public class ImageSaveTask extends AsyncTask<Void, Void, Uri> {
        public final HomeScreenActivity activity = HomeScreenActivity.this;
        /**
         * Kept on the task even when doInBackground returns null.
         */
        public Uri savedUri;

        @Override
        public Uri doInBackground(Void... voids) {
            // The bitmap is published through the static ImageUtils.finalBitmap before the file is
            // written.
            ImageUtils.finalBitmap = savingBitmap;
            Uri uri = Uri.fromFile(ImageUtils.saveBitmapAsFile(HomeScreenActivity.this, ImageUtils.finalBitmap));
            savedUri = uri;

            // Below Android 10, the result goes to ImageSaveFinishedRunnable on the UI thread and null
            // is returned. onPostExecute then restores the UI but skips the counters and the share
            // screen.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                if (PreferenceUtility.getShowToolTip(HomeScreenActivity.this)) {
                    showTooltip();
                } else {
                    hideTooltip();
                }

                // ImageSaveFinishedRunnable receives this task.
                runOnUiThread(new ImageSaveFinishedRunnable(this));

                uri = null;
            }
            return uri;
        }

        @Override
        public void onPostExecute(Uri savedUri) {
            super.onPostExecute(savedUri);

            if (PreferenceUtility.getShowToolTip(HomeScreenActivity.this)) {
                showTooltip();
            } else {
                hideTooltip();
            }
            if (savingDialog != null && savingDialog.isShowing()) {
                savingDialog.dismiss();
            }
            watermarkView.setWatermark(false, watermarkBitmap);
            saveFab.setVisibility(View.VISIBLE);
            menuIcon.setVisibility(View.VISIBLE);
            if (PreferenceUtility.getProVersion(HomeScreenActivity.this)) {
                proIcon.setVisibility(View.GONE);
            } else {
                proIcon.setVisibility(View.VISIBLE);
            }
            quoteIcon.setVisibility(View.VISIBLE);
            showEditorIcons();
            showBanner(HomeScreenActivity.this);
            // The counters, savingInProgress and the share screen depend on a non-null result.
            if (savedUri != null) {
                savingInProgress = false;
                incrementFontSelectCount();
                incrementColorSelectCount();
                incrementGradientSelectCount();
                // The uri is passed in its string form under the imageUri extra.
                startActivity(new Intent(HomeScreenActivity.this, SaveAndShareActivity.class).putExtra("imageUri", String.valueOf(savedUri)));
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The banner is hidden before the background work starts.
            hideBanner(HomeScreenActivity.this);
        }
    }
}
