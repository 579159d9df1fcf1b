/*
 * Builds the favorites list by scanning every row of the quotesmain table and keeping those whose
 * favorite column is 1. Each row becomes a QuoteModel, and the result goes into a fresh read-only
 * QuoteAdapter. loadFavorites is the single loading path. It also replaces the database field,
 * which onFavoriteRemoved later uses to clear the flag. A removal edits the in-memory list and the
 * adapter in place. It then shows or hides the empty-state view by the same size test that
 * loadFavorites uses.
 */
package app.quotes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.QuoteAdapter;
import app.callbacks.QuoteActionListener;
import app.quotes.main.core.SpacingDecoration;
import app.database.QuoteDatabase;
import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.models.QuoteModel;
import com.brarevia.gradientbackgroundquote.widgets.AdvancedRecyclerView;

import java.util.ArrayList;

/**
 * A read-only list of favorited quotes, rebuilt from the database every time onViewCreated or
 * onResume runs.
 * Unfavoriting removes the entry and flags AllQuotesFragment to reload.
 */
public class FavoritesFragment extends Fragment implements QuoteActionListener {

    public Context context;
    /**
     * Kept so that loadFavorites and onFavoriteRemoved can reach the empty-state view after
     * onCreateView has returned.
     */
    public View rootView;
    public AdvancedRecyclerView recyclerView;
    public QuoteAdapter adapter;
    public QuoteDatabase database;
    public ArrayList<QuoteModel> favorites;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(com.brarevia.gradientbackgroundquote.R.layout.favorites_fragment, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(com.brarevia.gradientbackgroundquote.R.id.rv_quotes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        recyclerView.addItemDecoration(new SpacingDecoration(context, com.brarevia.gradientbackgroundquote.R.dimen.spacing_16));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(view.findViewById(com.brarevia.gradientbackgroundquote.R.id.rl_empty_view));
        recyclerView.setHasFixedSize(true);

        // On first display onResume follows this call, so the list is loaded here and then again
        // there.
        loadFavorites();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFavorites();
    }

    public final void loadFavorites(){
        // Each load makes a new QuoteDatabase. onFavoriteRemoved uses whichever instance was made
        // last, so a load must have run before any removal.
        database = new QuoteDatabase(context);
        database.openDatabase().close();

        SQLiteDatabase alDb = database.getReadableDatabase();
        favorites = new ArrayList<>();
        // The query reads every column of every row. Filtering happens in the loop below: rows
        // with favorite 1, 0, 1 yield two models, in cursor order.
        Cursor allRows = alDb.rawQuery("SELECT * FROM quotesmain", null);

        if (allRows != null) {
            while (allRows.moveToNext()) {
                if (allRows.getInt(allRows.getColumnIndexOrThrow("favorite")) == 1) {
                    QuoteModel quoteModel = new QuoteModel();
                    // Always true at this point, since the enclosing test already required
                    // favorite == 1.
                    quoteModel.setFavorite(allRows.getInt(allRows.getColumnIndexOrThrow("favorite")) == 1);
                    quoteModel.setQid(allRows.getInt(allRows.getColumnIndexOrThrow("qid")));
                    quoteModel.setQuote((allRows.getString(allRows.getColumnIndexOrThrow("quote"))));
                    quoteModel.setAuthor((allRows.getString(allRows.getColumnIndexOrThrow("author"))));
                    quoteModel.setCategory((allRows.getString(allRows.getColumnIndexOrThrow("category"))));
                    quoteModel.setCategory2((allRows.getString(allRows.getColumnIndexOrThrow("category2"))));
                    quoteModel.setLock(allRows.getInt(allRows.getColumnIndexOrThrow("lock")));

                    favorites.add(quoteModel);
                }
            }
            // Both the cursor and the readable handle are closed only when the cursor was
            // non-null.
            allRows.close();
            alDb.close();
        }

        // With zero favorites the empty-state view is shown; otherwise it is hidden.
        if (favorites.size() > 0) {
            rootView.findViewById(com.brarevia.gradientbackgroundquote.R.id.rl_empty_view).setVisibility(View.GONE);
        }else {
            rootView.findViewById(com.brarevia.gradientbackgroundquote.R.id.rl_empty_view).setVisibility(View.VISIBLE);
        }
        adapter = new QuoteAdapter(context);
        adapter.quotes = favorites;
        adapter.listener = this;
        // Read-only mode is set here, unlike in AllQuotesFragment, where readOnly is false.
        adapter.readOnly = true;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Favourite-add events are ignored because this list only ever loses entries.
     */
    @Override
    public void onFavoriteAdded(int id, int position, String quote, String author) {

    }

    @Override
    public void onFavoriteRemoved(int qId, int position, String quote, String author) {
        database.unfavoriteQuote(qId);
        // The flag is cleared before removal, so the model leaves the list marked as not favorite.
        // After remove(position), later items shift down: in a list of 3, removing position 1
        // moves the old third item to index 1. notifyItemRemoved tells the adapter the same thing.
        favorites.get(position).setFavorite(false);
        favorites.remove(position);
        adapter.quotes = favorites;
        adapter.notifyItemRemoved(position);
        // AllQuotesFragment still holds this quote as a favorite, so it must reload on its next
        // onResume.
        AllQuotesFragment.refreshNeeded = true;

        // Removing the last favorite drops the size to 0, which shows the empty-state view.
        if (favorites.size() > 0) {
            rootView.findViewById(com.brarevia.gradientbackgroundquote.R.id.rl_empty_view).setVisibility(View.GONE);
        }else {
            rootView.findViewById(com.brarevia.gradientbackgroundquote.R.id.rl_empty_view).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQuotePicked(int id, String quote, String author) {
        // The host must be an AppCompatActivity; it is finished with RESULT_OK, as in
        // AllQuotesFragment.
        String quoteText = AppUtils.concatThree(quote, " ", author);
        Intent returnIntent = new Intent();
        // The picked quote is returned under the key quoteText, the same key AllQuotesFragment
        // uses.
        returnIntent.putExtra("quoteText", quoteText);
        ((AppCompatActivity) context).setResult(Activity.RESULT_OK, returnIntent);
        ((AppCompatActivity) context).finish();
    }
}
