package app.callbacks;

public interface EditorActionListener {

    void onEntryRemoved(int insertAt, String group, String text);
    void onEntryInserted(int insertAt, int indent, String group, String text);
    void onEntryUpdated(int updateAt, int to, String group, String text);
}
