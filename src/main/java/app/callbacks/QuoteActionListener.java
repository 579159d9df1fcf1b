/*
 * Callbacks for a quote being picked, or added to or removed from favourites, each given the list
 * position, quote text and author.
 */
package app.callbacks;

public interface QuoteActionListener {

    void onQuotePicked(int position, String quote, String author);
    void onFavoriteAdded(int qid, int position, String quote, String author);
    void onFavoriteRemoved(int qid, int position, String quote, String author);
}
