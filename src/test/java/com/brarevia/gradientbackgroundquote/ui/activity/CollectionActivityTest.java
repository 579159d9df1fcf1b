/*
 * Exercises the saved-media gallery through CollectionActivity and, for the entry path, the home
 * screen's drawer. setUp installs TestMediaStore, and each test adds its own items to it. open()
 * then builds the activity, and the asserts read its package-visible fields (mediaList,
 * recyclerView, adapter, emptyView, selectionMenuItem). Deletions go through an intent-sender
 * request. The test completes that request with TestMediaStore.confirmDelete before passing the
 * result to onActivityResult, so the reload sees the item already gone. The drawer test follows
 * the storage permission request, the denial dialog, the grant, and the folder-tree pick that ends
 * in the collection screen.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brarevia.gradientbackgroundquote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Before
    public void setUp() {
        // Runs before every test. The empty-view test adds nothing after it and relies on the
        // store holding no saved items.
        TestMediaStore.install();
    }

    private static CollectionActivity open() {
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // Idling after setup lets work that the activity posted to the main looper run before any
        // assert reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String name(CollectionActivity activity, int position) {
        // Reduces the item's path to its file name. Callers compare with startsWith, so only the
        // prefix given to TestMediaStore.add is relied on.
        return new File(activity.mediaList.get(position).getPath()).getName();
    }

    @Test
    public void drawerOpensTheCollectionAfterPermissionAndFolderGrant() {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the app-named folder under DCIM, so that the storage location exists on the test
        // file system.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.app_name)).mkdirs();
        // Registers a mounted, primary, emulated volume with the id "primary", the same volume the
        // tree URI "primary:DCIM" below points into.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        // the editor animates without end: frames wait and time moves in steps
        ShadowChoreographer.setPaused(true);
        // Paused frames with a 16 ms delay make animation frames advance only as the idleFor calls
        // move the clock.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Robolectric gives views no size by itself. Measuring and laying out the drawer list over
        // 600 by 4000 makes its rows exist as view holders that can be clicked.
        home.drawerRecycler.measure(0, 0);
        home.drawerRecycler.layout(0, 0, 600, 4000);

        // Drawer row 2 is the entry that leads to CollectionActivity, as the assert on the started
        // activity confirms.
        home.drawerRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The request code is checked here and passed back unchanged in both permission results
        // below.
        assertEquals(1232, shadowOf(home).getLastRequestedPermission().requestCode);
        // a denial is not asked again at once, which would loop once it is permanent
        home.onRequestPermissionsResult(1232, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial the home screen shows a dialog with the storage permission subtitle
        // rather than asking again.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.storage_permission_subtitle), message.getText().toString());
        // The permission is granted in the shadow application before the granted result is
        // delivered, so any permission check inside the handler agrees with the result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(1232, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // A granted permission leads to the system folder-tree picker, which is started for a
        // result.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        Uri folder = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:DCIM");
        // Returning the tree URI makes the home screen persist access to it and start
        // CollectionActivity. The next two asserts check both effects.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(folder));
        assertEquals(CollectionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(folder, app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    @Test
    public void gridShowsSavedJpgAndMp4NewestFirst() throws Exception {
        // The second argument sets the order: clip (300) comes before new (200), which comes
        // before old (100). The png is left out, so the grid holds three items.
        TestMediaStore.add("old.jpg", 100);
        TestMediaStore.add("clip.mp4", 300);
        TestMediaStore.add("new.jpg", 200);
        TestMediaStore.add("sticker.png", 400);

        CollectionActivity activity = open();

        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(name(activity, 0).startsWith("clip"));
        assertTrue(name(activity, 1).startsWith("new"));
        // The play badge is visible on the mp4 at position 0 and gone on the jpg at position 1.
        assertEquals(View.VISIBLE, activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_play).getVisibility());
        assertEquals(View.GONE, activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_play).getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    @Test
    public void emptyViewWhenNothingIsSaved() {
        // Nothing was added, so the empty view replaces the grid.
        CollectionActivity activity = open();

        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void longPressAndDragSelectThenDelete() throws Exception {
        // By the ordering value, the grid shows a at 0, b at 1 and c at 2.
        TestMediaStore.add("a.jpg", 300);
        TestMediaStore.add("b.jpg", 200);
        TestMediaStore.add("c.mp4", 100);
        CollectionActivity activity = open();
        // The selection menu item stays hidden until something is selected.
        assertFalse(activity.selectionMenuItem.isVisible());

        // A long press on the first cell starts selection mode with that item.
        activity.recyclerView.getChildAt(0).performLongClick();
        View second = activity.recyclerView.getChildAt(1);
        // Targets the centre of the second cell, so the drag ends inside it.
        float x = second.getLeft() + second.getWidth() / 2f, y = second.getTop() + second.getHeight() / 2f;
        // A move followed by an up over the second cell extends the drag selection, so two items
        // end up selected.
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(2, activity.adapter.selectedImages.size());
        assertTrue(activity.selectionMenuItem.isVisible());

        // Delete asks for confirmation first, and the positive button goes on to request the
        // deletion.
        shadowOf(activity).clickMenuItem(R.id.img_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deletion goes out as an intent-sender request. The same code is fed back through
        // onActivityResult below.
        assertEquals(123, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // Performs the pending deletion in the store, as the system would after the user agrees,
        // so the reload that follows the result finds the items gone.
        TestMediaStore.confirmDelete();
        activity.onActivityResult(123, Activity.RESULT_OK, null);

        // Only c, the unselected item, remains, and leaving selection mode hides the menu item.
        assertEquals(1, activity.adapter.getItemCount());
        assertTrue(name(activity, 0).startsWith("c"));
        assertFalse(activity.selectionMenuItem.isVisible());
    }

    @Test
    public void tapOpensViewerAndADeleteThereReloadsTheGrid() throws Exception {
        // a (200) sorts first, so the tapped position 1 is b.
        Uri first = TestMediaStore.add("a.jpg", 200);
        TestMediaStore.add("b.jpg", 100);
        CollectionActivity activity = open();

        activity.recyclerView.getChildAt(1).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaViewerActivity.class.getName(), started.intent.getComponent().getClassName());
        // The viewer receives the tapped position and the file name at that position as its title.
        assertEquals(1, started.intent.getIntExtra("position", -1));
        assertEquals(name(activity, 1), started.intent.getStringExtra("title"));

        // Deletes a directly in the store, as the viewer would, then returns delPosition 0. The
        // grid reloads to show only b.
        RuntimeEnvironment.getApplication().getContentResolver().delete(first, null, null);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("delPosition", 0));

        assertEquals(1, activity.adapter.getItemCount());
        assertTrue(name(activity, 0).startsWith("b"));
    }
}
