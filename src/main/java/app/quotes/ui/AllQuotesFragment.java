package app.quotes.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuoteAdapter;
import app.callbacks.QuoteActionListener;
import app.quotes.main.core.SpacingDecoration;
import app.database.QuoteDatabase;
import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.models.QuoteModel;

import java.util.ArrayList;

/**
 * Lists all quotes and lets the user toggle favorites. When onResume runs, the list is rebuilt
 * only if another fragment has set refreshNeeded.
 */
public class AllQuotesFragment extends Fragment implements QuoteActionListener {

    public Context context;
    /**
     * Static so FavoritesFragment can flag a change. This class never resets it, so once it is
     * true, every later onResume reloads the list.
     */
    public static boolean refreshNeeded = false;
    public RecyclerView recyclerView;
    public QuoteAdapter adapter;
    public QuoteDatabase database;
    public ArrayList<QuoteModel> quotes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(com.brarevia.gradientbackgroundquote.R.layout.all_quotes_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(com.brarevia.gradientbackgroundquote.R.id.rv_quotes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        recyclerView.addItemDecoration(new SpacingDecoration(context, com.brarevia.gradientbackgroundquote.R.dimen.spacing_16));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Created once here and reused by the favorite callbacks below, so those callbacks need
        // onViewCreated to have run first. The handle openDatabase returns is not used.
        database = new QuoteDatabase(context);
        database.openDatabase().close();

        quotes = database.getQuotes(true);

        adapter = new QuoteAdapter(context);
        adapter.quotes = quotes;
        adapter.listener = this;
        adapter.readOnly = false;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshNeeded){
            // A new adapter is built instead of notifying the old one, so the list reflects the
            // fresh query as a whole.
            quotes = database.getQuotes(false);

            adapter = new QuoteAdapter(context);
            adapter.quotes = quotes;
            adapter.listener = this;
            adapter.readOnly = false;
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onFavoriteAdded(int id, int position, String quote, String author) {
        // mark the quote as favorite in the database
        ContentValues values = new ContentValues();
        // Favorites are stored as the integer 1, and FavoritesFragment keeps only rows whose
        // favorite column equals 1.
        values.put("favorite", 1);
        database.getWritableDatabase().update("quotesmain", values, "qid=?", new String[]{String.valueOf(id)});
        database.getQuotes(false);
        // position must be a valid index into quotes. The in-memory model is changed to match the
        // database row without reloading the list.
        quotes.get(position).setFavorite(true);
        adapter.quotes = quotes;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onFavoriteRemoved(int qId, int position, String quote, String author) {
        database.unfavoriteQuote(qId);
        quotes.get(position).setFavorite(false);
        adapter.quotes = quotes;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onQuotePicked(int id, String quote, String author) {
        // The host context is cast to AppCompatActivity, so this fragment must be attached to such
        // an activity.
        // The activity is finished with RESULT_OK.
        String quoteText = AppUtils.concatThree(quote, " ", author);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("quoteText", quoteText);
        ((AppCompatActivity) context).setResult(Activity.RESULT_OK, returnIntent);
        ((AppCompatActivity) context).finish();
    }
}
