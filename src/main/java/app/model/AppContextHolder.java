package app.model;

import android.content.Context;

import f.j.b.n;

public final class AppContextHolder implements n {
    public final Context context;

    public AppContextHolder(final Context context) {
        this.context = context;
    }
}
