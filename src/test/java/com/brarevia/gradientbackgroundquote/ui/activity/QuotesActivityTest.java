/*
 * Exercises QuotesActivity and its entry points in HomeScreenActivity by sending real touch events
 * to list items rather than calling adapter methods. page() switches the ViewPager and returns the
 * list of the fragment on that page: all quotes on page 0, favorites on page 1. Writes are
 * confirmed by reading QuoteDatabase directly. A single tap returns the tapped quote to the
 * editor, a double tap toggles a favorite, and a closed tooltip stays closed across restarts. The
 * banner appears only for free users who are online.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuoteAdapter;
import app.database.QuoteDatabase;
import app.quotes.ui.AllQuotesFragment;
import app.quotes.ui.FavoritesFragment;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.QuoteModel;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The quotes screen and its banner, driven through the app's own views.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesActivityTest {
    private QuotesActivity activity;

    @Before
    public void setUp() {
        // A static flag, cleared so that every test starts from the same value whatever an earlier
        // test left behind. Every test also starts offline.
        AllQuotesFragment.refreshNeeded = false;
        online(false);
    }

    private static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private void start(Intent intent) {
        // Robolectric keeps no previous instance here: each call builds a new activity and
        // replaces the field, which the banner and tooltip tests rely on.
        activity = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private RecyclerView page(int position) {
        // Switching without smooth scrolling and then idling 100 ms lets the page's fragment
        // attach. The fragment is looked up by the tag "f" plus the position.
        activity.viewPager.setCurrentItem(position, false);
        idle(100);
        Object fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return position == 0 ? ((AllQuotesFragment) fragment).recyclerView : ((FavoritesFragment) fragment).recyclerView;
    }

    private static void touch(View view, int action, long downTime, long eventTime, float x) {
        // Every event is at y 10 with no meta state, and it is recycled after dispatch so the
        // event pool gets it back.
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, long downTime) {
        // A down and an up at the same x, 10 ms apart, which counts as a single tap.
        touch(view, MotionEvent.ACTION_DOWN, downTime, downTime, 10);
        touch(view, MotionEvent.ACTION_UP, downTime, downTime + 10, 10);
    }

    private static void doubleTap(View view) {
        // Both taps are stamped from one uptime reading, 60 ms apart, well inside the platform's
        // double-tap timeout, so they read as one double tap rather than two single taps.
        long t = SystemClock.uptimeMillis();
        tap(view, t);
        tap(view, t + 60);
    }

    private static QuoteModel quoteAt(RecyclerView list, int position) {
        return ((QuoteAdapter) list.getAdapter()).quotes.get(position);
    }

    private QuoteModel storedQuote(int qid) {
        // Matches by qid among the stored quotes returned by getQuotes(false), so assertions see
        // the database rather than the adapter's copy. It fails the test if no quote matches.
        for (QuoteModel quote : new QuoteDatabase(activity).getQuotes(false)) {
            if (quote.getQid() == qid) {
                return quote;
            }
        }
        throw new AssertionError("no quote " + qid);
    }

    /** The editor, created and resumed but not laid out: only the views these tests use. */
    private static HomeScreenActivity home() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).create().start().resume().get();
        idle(100);
        return home;
    }

    @Test
    public void imgQuoteOpensQuotesAndTheTappedQuoteGoesIntoTheEditor() {
        HomeScreenActivity home = home();
        home.findViewById(R.id.img_quote).performClick();
        // The intent the editor started is reused to build QuotesActivity, so it carries whatever
        // extras the editor set for picking a quote.
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), request.getComponent().getClassName());
        start(request);
        RecyclerView list = page(0);
        QuoteModel quote = quoteAt(list, 0);
        tap(list.findViewHolderForAdapterPosition(0).itemView, SystemClock.uptimeMillis());
        // One second of idling lets delayed handling of the tap run, after which the activity must
        // be finishing with RESULT_OK.
        idle(1000);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is handed to the editor by hand because the two activities were built
        // separately. The editor must then put quote and author into its text, joined with " \n-
        // ".
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(quote.getQuote() + " \n- " + quote.getAuthor(), home.editText.getText().toString());
        assertEquals(home.getString(R.string.quote_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerQuotesOpensQuotes() {
        HomeScreenActivity home = home();
        // The drawer list is measured and laid out at 600x1200 by hand, since home() skips layout;
        // without this, no view holder exists at position 1, the quotes entry.
        home.drawerRecycler.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        home.drawerRecycler.layout(0, 0, 600, 1200);
        home.drawerRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(QuotesActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerOnlyForFreeUsersOnline() {
        online(true);
        start(null);
        // Online and free, the banner container's first child must be an AdView. After the pro
        // flag is set, a freshly started activity must leave the container empty.
        assertTrue(activity.bannerContainer.getChildAt(0) instanceof AdView);

        PreferenceUtility.setProVersion(activity, true);
        start(null);
        assertEquals(0, activity.bannerContainer.getChildCount());
    }

    @Test
    public void doubleTapInQuotesMakesAFavorite() {
        start(null);
        RecyclerView list = page(0);
        QuoteModel quote = quoteAt(list, 0);
        QuoteAdapter.QuoteViewHolder holder = (QuoteAdapter.QuoteViewHolder) list.findViewHolderForAdapterPosition(0);
        doubleTap(holder.itemView);
        // The heart shows right after the double tap. The one-second idle then lets the favorite
        // be stored, and the favorite icon is read from a freshly fetched holder.
        assertEquals(View.VISIBLE, holder.heartButton.getVisibility());
        idle(1000);

        assertTrue(storedQuote(quote.getQid()).isFavorite());
        assertEquals(View.VISIBLE, ((QuoteAdapter.QuoteViewHolder) list.findViewHolderForAdapterPosition(0))
                .favoriteIcon.getVisibility());
        // A double tap must not count as a pick: the activity stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void favoriteTabListsAndRemovesFavorites() {
        start(null);
        RecyclerView all = page(0);
        QuoteModel quote = quoteAt(all, 0);
        doubleTap(all.findViewHolderForAdapterPosition(0).itemView);
        idle(1000);

        RecyclerView favorites = page(1);
        // The favorites page must hold exactly the quote just favorited on page 0.
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals(quote.getQid(), quoteAt(favorites, 0).getQid());
        // A double tap on the favorites page removes the favorite, which must empty the list and
        // show rl_empty_view.
        doubleTap(favorites.findViewHolderForAdapterPosition(0).itemView);
        idle(1000);

        assertEquals(0, favorites.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty_view).getVisibility());
        assertFalse(storedQuote(quote.getQid()).isFavorite());
        // The "Quotes" tab reloads when shown again, without the removed favorite.
        all = page(0);
        for (QuoteModel shown : ((QuoteAdapter) all.getAdapter()).quotes) {
            assertFalse(shown.isFavorite());
        }
    }

    @Test
    public void tooltipClosesForGood() {
        start(null);
        RecyclerView list = page(0);
        // The tooltip is checked on the item at position 1.
        QuoteAdapter.QuoteViewHolder holder = (QuoteAdapter.QuoteViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, holder.tooltipLayout.getVisibility());
        long t = SystemClock.uptimeMillis();
        // Only an up event is sent, at an x equal to the tooltip text's right edge. That alone
        // must hide the tooltip and clear the preference.
        touch(holder.tooltipText, MotionEvent.ACTION_UP, t, t, holder.tooltipText.getRight());

        assertEquals(View.GONE, holder.tooltipLayout.getVisibility());
        assertFalse(PreferenceUtility.getShowToolTipQuote(activity));
        // Restarting the activity shows that the hidden state comes from the stored preference,
        // not from the old view.
        start(null);
        holder = (QuoteAdapter.QuoteViewHolder) page(0).findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, holder.tooltipLayout.getVisibility());
    }
}
