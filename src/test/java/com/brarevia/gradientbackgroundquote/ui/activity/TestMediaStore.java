/*
 * Registers a content provider under the MediaStore authority and forwards queries, inserts,
 * updates, deletes and file opens to Robolectric's FakeMediaProvider, so app code that uses the
 * ContentResolver reaches an in-memory store. Tests call install() first, then add() to seed real
 * files with their rows. A delete request from the app arrives through call(), which only records
 * the uris in the static pendingDelete list. The rows stay until confirmDelete() deletes them
 * through the resolver and empties the list.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.brarevia.gradientbackgroundquote.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * MediaStore for the tests: Robolectric's FakeMediaProvider, plus the delete request that the
 * platform's provider answers (createDeleteRequest). The system's confirmation is confirmDelete().
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Each provider instance holds its own store. pendingDelete is static so that the static
     * confirmDelete() can reach it without a provider reference.
     */
    private final FakeMediaProvider store = new FakeMediaProvider();
    private static final ArrayList<Uri> pendingDelete = new ArrayList<>();

    public static void install() {
        // Static state can carry over from an earlier test in the same run, so the list is emptied
        // before a new provider is registered.
        pendingDelete.clear();
        // Robolectric creates the provider, attaches it (which calls onCreate) and routes resolver
        // calls for MediaStore uris to it.
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A file saved by the app: DCIM/<app_name>/name, with its MediaStore row. */
    public static Uri add(String name, long dateAdded) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // A name ending in .mp4 goes into the video table and every other name into the images
        // table; the insert returns the new row's uri.
        Uri uri = resolver.insert(name.endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        // Reads back the DATA column, the disk path the fake store assigned to the row, so a real
        // file can be written there.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            file = new File(cursor.getString(0));
        }
        // Creates any missing parent directories; the 2048 zero bytes only make the file
        // non-empty.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        // the fake store numbers the file; the app looks rows up by the file's name
        values.clear();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // DATE_ADDED takes the caller's value, so each test fixes the row's timestamp.
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        resolver.update(uri, values, null, null);
        return uri;
    }

    /** The user confirms the last delete request: its rows go. */
    public static void confirmDelete() {
        // Each delete goes through the resolver and back into this provider's store. Clearing
        // afterwards means a second call deletes nothing.
        for (Uri uri : pendingDelete)
            RuntimeEnvironment.getApplication().getContentResolver().delete(uri, null, null);
        pendingDelete.clear();
    }

    @Override
    public boolean onCreate() {
        // attachInfo with no ProviderInfo gives the fake store this provider's context; the store
        // is reached only through the forwarding methods below.
        store.attachInfo(getContext(), null);
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Every call is treated as a delete request, whatever its method name. The uris come from
        // EXTRA_CLIP_DATA, and a call without that extra throws a NullPointerException here.
        ClipData uris = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA);
        for (int i = 0; i < uris.getItemCount(); i++)
            pendingDelete.add(uris.getItemAt(i).getUri());
        Bundle result = new Bundle();
        // The answer is an immutable PendingIntent with request code 0 around an Intent whose
        // action is the method name; whatever starts it, the rows stay until confirmDelete().
        result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return store.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return store.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return store.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return store.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return store.update(uri, values, selection, selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return store.openFile(uri, mode);
    }
}
