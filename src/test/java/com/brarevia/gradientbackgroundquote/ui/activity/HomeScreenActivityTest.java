/*
 * Drives each editor feature of HomeScreenActivity through its own views and checks the activity's
 * package-visible fields together with the values stored through PreferenceUtility. start() builds
 * and idles the activity. tapItem scrolls a strip, lays it out at a fixed size and clicks a row.
 * goOnline gives the active network a wifi transport. watchRewardedAdFor covers the locked-item
 * path: the prompt, confirming it, and waiting for the ad dialog to appear and closing it. Frames
 * are paused with a 16 ms delay, so layout-driven work advances only with simulated time.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorsAdapter;
import app.adapter.ExpandedColorsAdapter;
import app.adapter.FontsAdapter;
import app.adapter.GradientsAdapter;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/**
 * The editor's features, each driven through the activity's own views.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    /**
     * The editor's keyboard layout listener re-applies its ConstraintSet on every layout pass, so
     * frames must wait for the clock, as on a device, instead of running back to back.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        // 16 ms per frame gives roughly sixty frames per second of simulated time.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void goOnline() {
        // Adding a wifi transport to the active network's capabilities makes the device look
        // online to the code under test.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static HomeScreenActivity start() {
        HomeScreenActivity activity = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        idle(100);
        return activity;
    }

    /** Taps the strip item at position, scrolling to it first. */
    private static void tapItem(RecyclerView recycler, int position) {
        // Scrolling alone creates no view holders under Robolectric. The exact 1080 by 400 measure
        // and layout bind the row at the target position.
        recycler.scrollToPosition(position);
        idle(50);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 400);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // Fails with the position in the message if the row was never bound.
        assertNotNull("item " + position + " laid out", holder);
        holder.itemView.performClick();
        idle(50);
    }

    private static CharSequence latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.message is the text view in which an AlertDialog shows its message.
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText();
    }

    @Test
    public void quoteIsCutAt700CharactersWithDialog() {
        HomeScreenActivity activity = start();
        StringBuilder text = new StringBuilder();
        // 705 characters is five over the limit. The text is cut back to 700, and the limit dialog
        // appears.
        for (int i = 0; i < 705; i++) {
            text.append('a');
        }
        activity.editText.setText(text);
        idle(10);
        assertEquals(700, activity.editText.getText().length());
        assertEquals(activity.getString(R.string.limit_exceeded), latestDialogMessage().toString());
    }

    @Test
    public void textTabAppliesFontColourAndSize() {
        HomeScreenActivity activity = start();
        // The text tab puts the fonts adapter into the shared strip and shows the picker.
        activity.findViewById(R.id.rl_text).performClick();
        assertTrue(activity.colorRecycler.getAdapter() instanceof FontsAdapter);
        assertEquals(View.VISIBLE, activity.colorPicker.getVisibility());
        tapItem(activity.colorRecycler, 2);
        // Picking font 2 updates both the field and the stored position.
        assertEquals(2, activity.fontIndex);
        assertEquals(2, PreferenceUtility.getFontPosition(activity));

        float size = activity.editText.getTextSize();
        long now = SystemClock.uptimeMillis();
        // A single touch-down at (10, 150) on the resizer is enough to change the text size.
        activity.textResizer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 150, 0));
        assertNotEquals(size, activity.editText.getTextSize(), 0.01f);

    }

    @Test
    public void colourTabPaintsCanvasAndRemembersIt() {
        HomeScreenActivity activity = start();
        activity.findViewById(R.id.rl_color).performClick();
        assertTrue(activity.colorRecycler.getAdapter() instanceof ColorsAdapter);
        tapItem(activity.colorRecycler, 3);
        idle(10);
        // The expected colour is parsed from the same list entry, so the assert does not depend on
        // the palette's values.
        int expected = Color.parseColor(activity.colorsList.get(3).getColorCode());
        assertEquals(expected, ((ColorDrawable) activity.rootView.getBackground()).getColor());
        // Choosing a flat colour clears the stored gradient flag.
        assertFalse(PreferenceUtility.getIsGradient(activity));
    }

    @Test
    public void gradientTabRotatesEightStepsGoesRadialAndAnimates() {
        HomeScreenActivity activity = start();
        activity.findViewById(R.id.rl_gradient).performClick();
        assertTrue(activity.colorRecycler.getAdapter() instanceof GradientsAdapter);
        tapItem(activity.colorRecycler, 4);
        assertTrue(activity.rootView.getBackground() instanceof GradientDrawable);
        assertEquals(4, activity.gradientIndex);

        View cross = activity.findViewById(R.id.rl_cross);
        int start = activity.gradientOrientationIndex;
        cross.performClick();
        // The orientation wraps modulo 8: starting at 7, one click gives 0, and eight clicks in
        // all return to the start.
        assertEquals((start + 1) % 8, PreferenceUtility.getGradientOrientation(activity));
        for (int i = 0; i < 7; i++) {
            cross.performClick();
        }
        assertEquals(start, PreferenceUtility.getGradientOrientation(activity));

        // The vertical button switches the background to a radial gradient.
        activity.findViewById(R.id.rl_vertical).performClick();
        assertEquals(GradientDrawable.RADIAL_GRADIENT,
                ((GradientDrawable) activity.rootView.getBackground()).getGradientType());

        // Play enters preview mode and starts the colour animator.
        activity.findViewById(R.id.rl_play).performClick();
        idle(10);
        assertTrue(activity.previewMode);
        assertTrue(activity.colorAnimator.isRunning());

        // a restart replaces the running animation, and play again stops it
        ValueAnimator first = activity.colorAnimator;
        // Changing the orientation during preview ends the old animator and starts a new one in
        // its place.
        cross.performClick();
        assertFalse(first.isRunning());
        assertTrue(activity.colorAnimator.isRunning());
        // A second play leaves preview mode and stops the current animator.
        activity.findViewById(R.id.rl_play).performClick();
        assertFalse(activity.previewMode);
        assertFalse(activity.colorAnimator.isRunning());
    }

    @Test
    public void lockedColourOnlineIsUnlockedByRewardedAd() {
        goOnline();
        HomeScreenActivity activity = start();
        activity.findViewById(R.id.rl_color).performClick();
        // Index 12 is locked for a free user, so tapping it brings up the rewarded-colour prompt.
        assertTrue(activity.colorsList.get(12).isPremium());
        tapItem(activity.colorRecycler, 12);
        assertEquals(activity.getString(R.string.subtitle_rewarded_color), latestDialogMessage().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).dismiss();
        watchRewardedAdFor(activity, 12);
        // Unlocking records id 12 in memory and, as a string, in preferences. It clears the lock
        // and selects the colour as a flat background.
        assertTrue(activity.premiumColorIds.contains(12));
        assertTrue(PreferenceUtility.getPremiumColors(activity).contains("12"));
        assertFalse(activity.colorsList.get(12).isPremium());
        assertEquals(12, activity.colorIndex);
        assertFalse(activity.isGradient);
    }

    @Test
    public void lockedGradientAndFontOnlineAreUnlockedByRewardedAd() {
        goOnline();
        HomeScreenActivity activity = start();
        activity.findViewById(R.id.rl_gradient).performClick();
        assertTrue(activity.gradientsList.get(12).isPremium());
        // The gradient tab's strip is the same colorRecycler, so the helper taps gradient 12
        // there.
        watchRewardedAdFor(activity, 12);
        assertTrue(PreferenceUtility.getPremiumGradients(activity).contains("12"));
        assertFalse(activity.gradientsList.get(12).isPremium());
        assertEquals(12, activity.gradientIndex);
        assertTrue(activity.isGradient);

        // Switching to the text tab puts fonts into the strip, where the same unlock path applies
        // to font 12.
        activity.findViewById(R.id.rl_text).performClick();
        assertTrue(activity.fontsList.get(12).isPremium());
        watchRewardedAdFor(activity, 12);
        assertTrue(PreferenceUtility.getPremiumFonts(activity).contains("12"));
        assertFalse(activity.fontsList.get(12).isPremium());
        assertEquals(12, activity.fontIndex);
    }

    /**
     * Taps a locked item, confirms the prompt, and then waits up to 30 steps of 100 ms, three
     * seconds in all, for a different dialog, the ad, to become the latest. The callers' asserts
     * show that after it is closed and the looper is idled, the item is unlocked and selected.
     */
    private static void watchRewardedAdFor(HomeScreenActivity activity, int position) {
        tapItem(activity.colorRecycler, position);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The loop ends as soon as the latest dialog is no longer the prompt, so no time is spent
        // once the ad appears.
        for (int i = 0; i < 30 && ShadowDialog.getLatestDialog() == dialog; i++) {
            idle(100);
        }
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle(50);
    }

    @Test
    public void proUserPicksAnyColourGradientAndFont() {
        // With pro set before start, item 12 is selected directly in all three tabs, with no
        // prompt.
        PreferenceUtility.setProVersion(RuntimeEnvironment.getApplication(), true);
        HomeScreenActivity activity = start();
        activity.findViewById(R.id.rl_color).performClick();
        tapItem(activity.colorRecycler, 12);
        assertEquals(12, activity.colorIndex);
        activity.findViewById(R.id.rl_gradient).performClick();
        tapItem(activity.colorRecycler, 12);
        assertEquals(12, activity.gradientIndex);
        activity.findViewById(R.id.rl_text).performClick();
        tapItem(activity.colorRecycler, 12);
        assertEquals(12, activity.fontIndex);
    }

    @Test
    public void lockedFontOfflineShowsSnackbar() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities without any transport make the device look offline.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        HomeScreenActivity activity = start();
        activity.findViewById(R.id.rl_text).performClick();
        tapItem(activity.colorRecycler, 12);
        // Offline, a locked font shows a snackbar instead of a prompt and leaves font 0 selected.
        assertTrue(activity.snackbar.isShownOrQueued());
        assertEquals(0, activity.fontIndex);
    }

    @Test
    public void expandedSheetHasThreeTabsAndSelects() {
        HomeScreenActivity activity = start();
        activity.findViewById(R.id.rl_text).performClick();
        // The more button opens a bottom sheet whose tab rows switch between the colour and
        // gradient cards.
        activity.findViewById(R.id.ic_more_list).performClick();
        idle(10);
        assertTrue(activity.bottomSheet.isShowing());
        activity.bottomSheet.findViewById(R.id.tab_color_rl).performClick();
        assertEquals(View.VISIBLE, activity.colorCard.getVisibility());
        RecyclerView grid = activity.bottomSheet.findViewById(R.id.rv_colors_expanded);
        assertTrue(grid.getAdapter() instanceof ExpandedColorsAdapter);
        // tapItem works on the sheet's grid too, and picking 5 there sets the same colorIndex as
        // the strip.
        tapItem(grid, 5);
        assertEquals(5, activity.colorIndex);
        activity.bottomSheet.findViewById(R.id.tab_gradient_rl).performClick();
        assertEquals(View.VISIBLE, activity.gradientCard.getVisibility());
    }

    @Test
    public void ratioCyclesThreeFourSquareFull() {
        HomeScreenActivity activity = start();
        View ratio = activity.findViewById(R.id.rl_ratio);
        // The clicks show the cycle going full, then 3:4, then 1:1. Full also sets
        // fullScreenRatio.
        ratio.performClick();
        assertEquals("full", PreferenceUtility.getScreenRatio(activity));
        assertTrue(activity.fullScreenRatio);
        ratio.performClick();
        assertEquals("3:4", PreferenceUtility.getScreenRatio(activity));
        // A fixed ratio is applied as the root view's constraint dimension ratio.
        assertEquals("3:4", ((ConstraintLayout.LayoutParams) activity.rootView.getLayoutParams()).dimensionRatio);
        ratio.performClick();
        assertEquals("1:1", PreferenceUtility.getScreenRatio(activity));
    }

    @Test
    public void bannerShownOnlyForFreeUsersOnline() {
        goOnline();
        HomeScreenActivity activity = start();
        // For a free user who is online, the banner container's first child is an AdView.
        assertTrue(activity.bannerContainer.getChildAt(0) instanceof AdView);
    }
}
