/*
 * Shows the app's own saved media in a grid and deletes a chosen set. onCreate queries MediaStore
 * once into mediaList, and the adapter uses that same list as its images, so removing from
 * mediaList changes what the grid holds. SelectionHelper reports drag ranges to onSelectChange,
 * which edits adapter.selectedImages and shows or hides selectionMenuItem. The delete item opens a
 * confirmation whose OK button goes to MediaDeleteListener. endSelection clears the selection
 * after each delete path. The selection callbacks use selectionMenuItem, so they rely on
 * onCreateOptionsMenu having run first.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImagesCollectionAdapter;
import app.ui.listeners.BackPressListener;
import app.ui.listeners.CollectionDismissListener;
import app.ui.listeners.CollectionResultListener;
import app.ui.listeners.MediaDateComparator;
import app.ui.listeners.MediaDeleteListener;
import app.ui.selection.SelectionHelper;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.Media;
import com.brarevia.gradientbackgroundquote.utils.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The saved images and videos (jpg/mp4 under <app_name>) in a grid, newest first. A tap opens
 * MediaViewerActivity; a long press starts multi-select, extended by dragging, and the delete menu
 * item removes the selected files.
 */
public class CollectionActivity extends AppCompatActivity implements ImagesCollectionAdapter.ImageCollectionListener, SelectionHelper.StartListener {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public View emptyView;
    public ImagesCollectionAdapter adapter;
    public ArrayList<Media> mediaList;
    /**
     * The Files table of the external volume holds both images and videos, so one query covers
     * both kinds.
     */
    public Uri collectionSource = MediaStore.Files.getContentUri("external");
    public SelectionHelper selectionHelper;
    public MenuItem selectionMenuItem;
    /**
     * Registered as a field initializer, which runs before onCreate, as registerForActivityResult
     * requires.
     */
    public ActivityResultLauncher<Intent> folderPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CollectionResultListener(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Dark status bar icons, needed for them to be visible on the white bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackPressListener(this));
        recyclerView = findViewById(R.id.rv_collection);
        emptyView = findViewById(R.id.txt_empty);

        mediaList = loadCollection(collectionSource);
        adapter = new ImagesCollectionAdapter(this, 0);
        // The same list object, not a copy, so the delete methods' removals reach the adapter.
        adapter.images = mediaList;
        adapter.listener = this;
        selectionHelper = new SelectionHelper(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // Without this, drags would never reach the selection helper.
        recyclerView.addOnItemTouchListener(selectionHelper);
        if (mediaList.size() > 0)
            hideEmptyView();
        else
            showEmptyView();
    }

    /**
     * Same query as MediaViewerActivity, so a position here is the same item there.
     */
    public ArrayList<Media> loadCollection(Uri source) {
        ArrayList<Media> list = new ArrayList<>();
        // RELATIVE_PATH is matched from API 29 and the full DATA path before that. Both use LIKE
        // with the pattern below.
        String selection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Files.FileColumns.RELATIVE_PATH + " LIKE ? " : MediaStore.Files.FileColumns.DATA + " LIKE ? ";
        // The % on both sides match the app name anywhere in the path.
        String pattern = "%" + getResources().getString(R.string.app_name) + "%";
        // A null projection returns every column. Sort order is left null because the list is
        // sorted after filtering.
        Cursor cursor = getContentResolver().query(source, null, selection, new String[]{pattern}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                Media media = new Media();
                media.setPath(path);
                // The same _ID is appended to the video or the image collection, chosen by the
                // .mp4 ending.
                media.setAppendedIdUri(ContentUris.withAppendedId(path.endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
                // The key is the cursor row before filtering and sorting, so keys can have gaps
                // and need not match list indexes.
                media.setKey(cursor.getPosition());
                media.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)));
                media.setUri(Uri.parse(path));
                media.setAlbumName(new File(path).getParent());
                // The extension check is case-sensitive, so a name ending in ".JPG" is dropped.
                if (path.endsWith(".jpg") || path.endsWith(".mp4"))
                    list.add(media);
            }
            cursor.close();
        }
        Collections.sort(list, MediaDateComparator.INSTANCE);
        return list;
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectionStarted(int start) {
        // A single-item range, reported as selected.
        onSelectChange(start, start, true);
    }

    @Override
    public void onSelectChange(int start, int end, boolean isSelected) {
        // The range is inclusive. An index outside adapter.images throws
        // IndexOutOfBoundsException.
        for (int i = start; i <= end; i++) {
            Media media = adapter.images.get(i);
            // The contains check keeps a media from being added twice when ranges overlap.
            if (!isSelected)
                adapter.selectedImages.remove(media);
            else if (!adapter.selectedImages.contains(media))
                adapter.selectedImages.add(media);
        }
        // end - start + 1 items are refreshed, e.g. 6..7 redraws 2.
        adapter.notifyItemRangeChanged(start, end - start + 1);
        // Multi-select mode lasts while at least one item is selected. It ends on its own when the
        // last one is removed.
        adapter.multiSelect = adapter.selectedImages.size() > 0;
        selectionMenuItem.setVisible(adapter.multiSelect);
    }

    public void endSelection() {
        adapter.clearSelection();
        selectionMenuItem.setVisible(false);
    }

    /**
     * API 29: deletes through the folder the user granted (DCIM/<app_name>).
     */
    public void deleteDocuments(ArrayList<Media> list) {
        // Uses the first persisted permission. With none persisted, get(0) throws
        // IndexOutOfBoundsException.
        Uri treeUri = getContentResolver().getPersistedUriPermissions().get(0).getUri();
        DocumentFile folder = DocumentFile.fromTreeUri(this, treeUri);
        for (Media media : list) {
            // Files are found by display name only, inside the granted folder.
            DocumentFile document = folder.findFile(new File(media.getPath()).getName());
            // Only media whose file was really deleted leave mediaList. The rest stay in the grid.
            if (document != null && document.delete())
                mediaList.remove(media);
        }
        endSelection();
    }

    /**
     * Below API 29: deletes the files and their MediaStore rows.
     */
    public void deleteMediaFiles(ArrayList<Media> list) {
        for (Media media : list) {
            File file = new File(media.getPath());
            // The MediaStore row is deleted only after the file itself is deleted. A failed file
            // delete leaves both in place.
            if (file.delete()) {
                // The DATA = path condition limits the delete to the row for this file.
                getContentResolver().delete(media.getAppendedIdUri(), MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()});
                mediaList.remove(media);
            }
        }
        endSelection();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.item_collection, menu);
        // The menu resource is shared, so info and share are removed here, leaving only delete.
        menu.removeItem(R.id.img_info);
        menu.removeItem(R.id.img_share);
        selectionMenuItem = menu.findItem(R.id.img_delete);
        // Keeps visibility in step with the selection whenever the menu is created again.
        selectionMenuItem.setVisible(adapter.selectedImages.size() > 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.img_delete)
            return super.onOptionsItemSelected(menuItem);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, DisplayUtils.isTablet(this) ? R.style.RoundedCornersDialogTab : R.style.RoundedCornersDialog);
        // Not cancelable, so the dialog closes only through its OK or cancel button.
        builder.setCancelable(false);
        builder.setTitle(R.string.delete);
        builder.setMessage(R.string.delete_selected_media);
        builder.setPositiveButton(getResources().getString(R.string.ok), new MediaDeleteListener(this));
        // The shared stateless dismiss listener.
        builder.setNegativeButton(getResources().getString(R.string.cancel_update), CollectionDismissListener.INSTANCE);
        builder.create().show();
        return true;
    }

    /**
     * Request code 123: the system confirmed the delete request of MediaDeleteListener (API 30+).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 must match the request code that MediaDeleteListener uses. Any other result is left
        // to the superclass.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            endSelection();
            // The result is wrapped in an ActivityResult and sent to a new
            // CollectionResultListener, the same kind of callback registered on
            // folderPickerLauncher.
            new CollectionResultListener(this).onActivityResult(new ActivityResult(resultCode, data));
        }
    }
}
