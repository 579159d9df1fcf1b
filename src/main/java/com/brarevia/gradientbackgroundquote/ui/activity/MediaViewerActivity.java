/*
 * Shows the app's saved JPG and MP4 files in a horizontal pager, and lets the user delete, inspect
 * or share the one on screen. onCreate queries MediaStore for files whose path contains the app
 * name, builds Media items from them, sorts them and hands the list to MediaAdapter, opening at
 * the page given in the intent. Every deletion path (a direct file delete, the document-tree
 * delete, and request code 13 returning through onActivityResult) removes mediaList at
 * selectedPosition and notifies the adapter. Each path also returns that index as "delPosition"
 * with RESULT_OK, and finishes once the list is empty.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.MediaAdapter;
import app.ui.listeners.DismissMediaDialogListener;
import app.ui.listeners.MediaViewerDateComparator;
import app.ui.listeners.MediaPageChangeListener;
import app.ui.listeners.MediaViewerBackListener;
import app.ui.listeners.MediaViewerDeleteListener;
import app.ui.listeners.MediaViewerDismissListener;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.Media;
import com.brarevia.gradientbackgroundquote.utils.AdsUtils;
import com.brarevia.gradientbackgroundquote.utils.DisplayUtils;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;
import com.brarevia.gradientbackgroundquote.utils.NetworkState;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class MediaViewerActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Starting page from the "position" extra; it stays 0, equal to DEFAULT_POSITION, when the
     * extra is absent.
     */
    public int position;
    public ViewPager2 viewPager;
    /**
     * Index removed by every delete path and sent back as "delPosition"; no method in this class
     * assigns it, so it must already point at the shown item when a delete completes.
     */
    public int selectedPosition;
    /**
     * Backing list of the adapter; every removal here is paired with notifyItemRemoved at the same
     * index so the pager does not show stale pages.
     */
    public ArrayList<Media> mediaList;
    public MediaAdapter mediaAdapter;
    public FrameLayout bannerContainer;
    /**
     * SQL LIKE pattern "%<app_name>%", matching any stored path that contains the app name
     * anywhere.
     */
    public String appNamePattern;
    public String title;
    public Toolbar toolbar;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_viewer);

        // A light status bar draws dark icons, so they stay visible on the white bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);

        if (getIntent().hasExtra("position"))
            position = getIntent().getIntExtra("position", DEFAULT_POSITION);
        if (getIntent().hasExtra("title")) title = getIntent().getStringExtra("title");
        viewPager = findViewById(R.id.pagerCollection);
        bannerContainer = findViewById(R.id.banner_container);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new MediaViewerBackListener(this));

        titleText = toolbar.findViewById(R.id.txt_title);
        titleText.setText(title);
        // The banner loads only when the device is online and the user has not bought the pro
        // version.
        if (NetworkState.isOnline()) {
            if (!PreferenceUtility.getProVersion(this))
                AdsUtils.loadBanner(this, bannerContainer, getResources().getString(R.string.banner_id_editor));
        }


        appNamePattern = new StringBuilder()
                .append("%").append(getResources().getString(R.string.app_name)).append("%")
                .toString();
        ArrayList<Media> mediaArrayList = new ArrayList<>();
        // From Android 10 (Q) the filter uses RELATIVE_PATH, the folder relative to the storage
        // root; before that it uses DATA, the absolute file path. Either way the same pattern is
        // bound to the single placeholder.
        String selection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Files.FileColumns.RELATIVE_PATH + " LIKE ? " : MediaStore.Files.FileColumns.DATA + " LIKE ? ";

        // No projection is given, so all columns come back; the provider's row order does not
        // matter because the list is sorted below.
        Cursor cursor1 = getContentResolver().query(MediaStore.Files.getContentUri("external"), null, selection, new String[]{appNamePattern}, null);
        // The getCount() > 0 check guards moveToFirst, so the do-while never reads from an empty
        // cursor.
        if (cursor1 != null && cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            do {
                int columnToPlay = cursor1.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                long idInPlay = cursor1.getLong(cursor1.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                String path = cursor1.getString(cursor1.getColumnIndex(MediaStore.MediaColumns.DATA));
                long date = cursor1.getLong(cursor1.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED));
                // This is the raw file path parsed as a Uri, not a content Uri; the content Uri
                // used for reading and deleting is built on the next line.
                Uri uri = Uri.parse(cursor1.getString(columnToPlay));
                // The extension picks the collection: a path ending ".mp4" with _ID 42 becomes the
                // video collection Uri plus /42, and any other path becomes the images collection
                // Uri plus /42.
                Uri appended_uri = ContentUris.withAppendedId(uri.toString().endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idInPlay);
                Log.d("TAG", "loadImages: " + date);
                Log.d("TAG", "loadImages: " + appended_uri);


                Media media = new Media();
                media.setPath(path);
                media.setAppendedIdUri(appended_uri);
                // The key is the cursor row index, counted before the extension filter below, so
                // the kept items can have gaps between their keys.
                media.setKey(cursor1.getPosition());
                media.setDateAdded(date);
                media.setUri(uri);
                media.setAlbumName(new File(path).getParent());
                // Only paths ending ".jpg" or ".mp4" reach the list, and the test is
                // case-sensitive; any other file the query matched is dropped.
                if (media.getPath().endsWith(".jpg") || media.getPath().endsWith(".mp4"))
                    mediaArrayList.add(media);
            } while (cursor1.moveToNext());
        }
        if (cursor1 != null) {
            cursor1.close();
        }
        // Sorting happens before the adapter is built, so the incoming position counts pages in
        // this sorted order.
        Collections.sort(mediaArrayList, MediaViewerDateComparator.INSTANCE);
        mediaList = mediaArrayList;
        mediaAdapter = new MediaAdapter(this, mediaList);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(mediaAdapter);
        viewPager.registerOnPageChangeCallback(new MediaPageChangeListener(this));
        viewPager.setCurrentItem(position, false);

    }

    /**
     * Deletes the file through the Storage Access Framework using the first persisted tree
     * permission. It resolves the tree's root document, finds a child with the same file name
     * directly under that root, and deletes that document; only the root level is searched. On
     * success it runs the shared list, adapter and result updates; a FileNotFoundException is only
     * logged and the list stays unchanged.
     */
    public void deleteFileApi29(File file) {

        UriPermission persistedPermission = getContentResolver().getPersistedUriPermissions().get(0);
        Uri treeUri = persistedPermission.getUri();

        Uri docUri = DocumentsContract.buildDocumentUriUsingTree(treeUri,
                DocumentsContract.getTreeDocumentId(treeUri));

        DocumentFile documentFile = DocumentFile.fromTreeUri(MediaViewerActivity.this, docUri);
        DocumentFile document = documentFile.findFile(file.getName());

        try {
            DocumentsContract.deleteDocument(getContentResolver(), document.getUri());
            Toast.makeText(this, "Deleted successfully", Toast.LENGTH_SHORT).show();

            // The removal runs only after deleteDocument returns without throwing, so the pager
            // never drops a page whose document was not deleted.
            mediaList.remove(selectedPosition);
            mediaAdapter.notifyItemRemoved(selectedPosition);

            Intent broadcastIntent = new Intent();
            broadcastIntent.putExtra("delPosition", selectedPosition);
            setResult(Activity.RESULT_OK, broadcastIntent);

            // Finishing when the last item is gone returns the result set above to the caller.
            if (mediaAdapter.getItemCount() <= 0) {
                finish();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("TAG", "deleteAPI29: " + documentFile.getUri() + " : " + "documentFile is null" + document.getUri());
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the delete, info and share items that onOptionsItemSelected dispatches.
        getMenuInflater().inflate(R.menu.item_collection, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        AdsUtils.destroyBanner();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 13 is treated as a deletion done outside this activity. RESULT_OK means the
        // item is gone, so only the list, adapter and returned result are updated; any other
        // result leaves everything as it is.
        if (requestCode == 13) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(this, "Deleted successfully", Toast.LENGTH_SHORT).show();

                Intent broadcastIntent = new Intent();
                broadcastIntent.putExtra("delPosition", selectedPosition);
                setResult(Activity.RESULT_OK, broadcastIntent);

                mediaList.remove(selectedPosition);
                mediaAdapter.notifyItemRemoved(selectedPosition);

                if (mediaAdapter.getItemCount() <= 0) {
                    finish();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.img_delete:
                deleteFile();
                return true;

            case R.id.img_info:
                openInfoDialog();
                return true;

            case R.id.img_share:
                // The path is looked up first as an image and then as a video to get a shareable
                // content Uri.
                Uri media_uri = ImageUtils.getMediaUriFromPath(this, mediaList.get(viewPager.getCurrentItem()).getPath());
                if (media_uri == null)
                    media_uri = ImageUtils.getMediaUriFromPathVideo(this, mediaList.get(viewPager.getCurrentItem()).getPath());

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);

                // If neither lookup finds the file, the share intent is sent with no stream and no
                // type.
                if (media_uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, media_uri);
                    intent.setType(getContentResolver().getType(media_uri));
                }

                // If no app can handle the chooser intent, the ActivityNotFoundException is caught
                // and shown as a toast.
                try {
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_image)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, getResources().getString(R.string.no_app_available), Toast.LENGTH_SHORT).show();
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Shows a non-cancelable dialog with the name, absolute path, last-modified date, resolution
     * and size of the current page's file. The dialog is shown first and its TextViews are filled
     * afterwards, which works because they belong to the same inflated view. Every setText comes
     * after all the reads, so an exception, such as the content Uri failing to open, leaves every
     * field as the layout defines it.
     */
    void openInfoDialog() {

        Media media = mediaList.get(viewPager.getCurrentItem());

        AlertDialog.Builder builder;

        if (DisplayUtils.isTablet(this))
            builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
        else
            builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);

        builder.setCancelable(false);
        View editDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_image_info, null);
        builder.setTitle("Info");
        builder.setView(editDialogView);
        builder.setPositiveButton(getResources().getString(R.string.ok), DismissMediaDialogListener.INSTANCE);
        builder.create().show();

        TextView title_text = editDialogView.findViewById(R.id.txt_title);
        TextView path_text = editDialogView.findViewById(R.id.txt_path);
        TextView created_text = editDialogView.findViewById(R.id.txt_created_date);
        TextView resulotion_text = editDialogView.findViewById(R.id.txt_resolution);
        TextView size_text = editDialogView.findViewById(R.id.txt_size);

        String title = "";
        try {
            title = new File(media.getPath()).getName();
            String path = new File(media.getPath()).getAbsolutePath();
            long java_date = 0L;
            File file = new File(media.getPath());
            // A missing file keeps java_date at 0, so the epoch instant is formatted instead of
            // the call failing.
            if (file.exists())
                java_date = file.lastModified();

            String created = new SimpleDateFormat("MM - dd - yyyy", Locale.US).format(new Date(java_date));
            Log.e("TAG", "openInfoDialog: " + media.getDateAdded());
            Log.e("TAG", "openInfoDialog: " + created);
            String resolution = getResolution(media.getPath());
            // The size comes from the MediaStore content Uri rather than the file path, and the
            // descriptor is closed right after its size is read.
            ParcelFileDescriptor file_in = getContentResolver().openFileDescriptor(mediaList.get(viewPager.getCurrentItem()).getAppendedIdUri(), "r");
            long size = file_in.getStatSize();
            file_in.close();
            // Integer division truncates at each step: 3,500,000 bytes is 3417 KB, which is over
            // 1024, so 3417 / 1024 gives "3 MB"; 500,000 bytes gives "488 KB". Exactly 1024 KB
            // still reads "1024 KB" because the test is strictly greater than.
            String size_string = (size / 1024) > 1024 ? (size / 1024) / 1024 + " MB" : (size / 1024) + " KB";

            title_text.setText(title);
            path_text.setText(path);
            created_text.setText(created);
            resulotion_text.setText(resolution);
            size_text.setText(size_string);

        } catch (Exception v) {
            v.printStackTrace();
        }
    }


    /**
     * Returns "width x height" for the file at path. MP4 files are read through
     * MediaMetadataRetriever's video width and height keys. Anything else is treated as an image,
     * and with inJustDecodeBounds set BitmapFactory reads only the header, filling outWidth and
     * outHeight without allocating pixels.
     */
    public final String getResolution(String path) throws IOException {

        String m = "";
        if (new File(path).getName().endsWith(".mp4")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            m = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + " x "
                    + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            retriever.release();

        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(new File(path).getAbsolutePath(), options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            m = imageWidth + " x " + imageHeight;
        }
        return m;
    }

    /**
     * Asks for confirmation before deleting the current page. The message says Image when the MIME
     * type of the content Uri contains "image" and Video otherwise. The removal itself is left to
     * MediaViewerDeleteListener on the positive button.
     */
    void deleteFile() {

        Media media = mediaList.get(viewPager.getCurrentItem());
        String mime_type_in_play = getContentResolver().getType(media.getAppendedIdUri());

        String message = "";

        AlertDialog.Builder builder;

        if (DisplayUtils.isTablet(this))
            builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
        else
            builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
        builder.setCancelable(false);
        builder.setTitle("Delete");
        if (mime_type_in_play.contains("image"))
            message = "Are you sure want to delete this Image?";
        else
            message = "Are you sure want to delete this Video?";

        builder.setMessage(message);

        builder.setPositiveButton(getResources().getString(R.string.ok), new MediaViewerDeleteListener(this));

        builder.setNegativeButton(getResources().getString(R.string.cancel_update),
                MediaViewerDismissListener.INSTANCE);
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only after show() has created them, so the text colours
        // are set after showing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * Deletes the media file from the file system, then deletes its MediaStore row at the
     * appended-id Uri, filtered to the same DATA path. Everything after that runs only when
     * File.delete returns true; a false result or any exception leaves the list, adapter and
     * result untouched, with no message to the user. The removed index is selectedPosition, not
     * media's own index, so the two must agree.
     */
    public void deleteMedia(Media media) {

        File file = new File(media.getPath());

        try {

            boolean deleted = file.delete();

            if (deleted) {
                Uri uri = media.getAppendedIdUri();
                if (media.getPath().endsWith(".mp4"))
                    getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()});
                else
                    getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()});

                mediaList.remove(selectedPosition);
                mediaAdapter.notifyItemRemoved(selectedPosition);

                Intent broadcastIntent = new Intent();
                broadcastIntent.putExtra("delPosition", selectedPosition);
                setResult(Activity.RESULT_OK, broadcastIntent);

                if (mediaAdapter.getItemCount() <= 0) {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
