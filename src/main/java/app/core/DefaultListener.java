package app.core;

import com.brarevia.gradientbackgroundquote.RanginApp;

public final class DefaultListener implements c.d.a.c.a.x.c_2 {
    /**
     * Holds no state, so this one shared instance can serve every caller.
     */
    public static final DefaultListener INSTANCE = new DefaultListener();

    @Override
    public final void a(c.d.a.c.a.x.b event) {
        RanginApp instance = RanginApp.instance;
    }
}
