/*
 * Gives access to a bundled quotes SQLite database. When rangin.db is missing, openDatabase copies
 * the first file in the assets database folder to that name, then opens it. getQuotes reads every
 * quotesmain row into QuoteModel objects, optionally shuffled. unfavoriteQuote clears one favorite
 * and returns the reloaded list. onCreate and onUpgrade do nothing, so the tables must come from
 * the copied file.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarevia.gradientbackgroundquote.models.QuoteModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class QuoteDatabase extends SQLiteOpenHelper {

    /**
     * Static, set by each constructor and read by the copy and open methods, so the most recently
     * constructed instance's context is the one used.
     */
    public static Context appContext = null;

    public QuoteDatabase(Context context) {
        super(context, "rangin.db", null, 3);
        appContext = context;
    }

    public void copyDatabaseFromAssets() throws IOException {
        // An empty assets database folder makes index 0 throw ArrayIndexOutOfBoundsException.
        InputStream mInput = appContext.getAssets().open("database/" + appContext.getAssets().list("database")[0]);
        String outFileName = appContext.getApplicationInfo().dataDir + "/databases/" + "rangin.db";
        File f = new File(appContext.getApplicationInfo().dataDir + "/databases/");
        // mkdir creates only the last directory, so dataDir itself must already exist.
        if (!f.exists())
            f.mkdir();
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // read returns -1 at end of stream, ending the loop; each pass writes only the mLength
        // bytes just read into the 1024-byte buffer.
        while ((mLength = mInput.read(mBuffer)) > 0)
            mOutput.write(mBuffer, 0, mLength);
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public ArrayList<QuoteModel> getQuotes(boolean isRandom) {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<QuoteModel> dataList = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM quotesmain", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {

                QuoteModel quoteModel = new QuoteModel();

                // An integer 1 means favorite; any other value, such as 0, maps to false.
                quoteModel.setFavorite(cursor.getInt(cursor.getColumnIndexOrThrow("favorite")) == 1);
                quoteModel.setQid(cursor.getInt(cursor.getColumnIndexOrThrow("qid")));
                quoteModel.setQuote(cursor.getString(cursor.getColumnIndexOrThrow("quote")));
                quoteModel.setAuthor(cursor.getString(cursor.getColumnIndexOrThrow("author")));
                quoteModel.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("category")));
                quoteModel.setCategory2(cursor.getString(cursor.getColumnIndexOrThrow("category2")));
                quoteModel.setLock(cursor.getInt(cursor.getColumnIndexOrThrow("lock")));
                dataList.add(quoteModel);
            }
            cursor.close();
            database.close();
        }
        if (isRandom) {
            // Shuffling happens after all rows are read, so a random order still returns every
            // quote.
            Collections.shuffle(dataList);
        }
        return dataList;
    }

    public ArrayList unfavoriteQuote(int quoteId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("favorite", 0);
        String selection = "qid=?";
        // For quoteId 42 the update matches rows where qid equals "42", passed as a bound argument
        // rather than spliced into the SQL.
        String[] selectionArgs = {String.valueOf(quoteId)};
        this.getWritableDatabase().update("quotesmain", contentValues, selection, selectionArgs);
        // Returns the whole table in stored order, not just the changed row.
        return getQuotes(false);
    }

    public SQLiteDatabase openDatabase() {
        File dbFile = appContext.getDatabasePath("rangin.db");
        if (!dbFile.exists()) {
            try {
                copyDatabaseFromAssets();
                System.out.println("Copying sucess from Assets folder");
            } catch (IOException e) {
                // A failed copy surfaces as an unchecked exception wrapping the IOException.
                throw new RuntimeException("Error creating source database", e);
            }
        }
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
}
