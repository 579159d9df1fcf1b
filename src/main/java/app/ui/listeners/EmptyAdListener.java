package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.SplashActivity;

/**
 * Shared no-op callback; the event passed in is ignored.
 */
public final class EmptyAdListener implements c.d.a.c.a.x.c_2{

    public static final EmptyAdListener INSTANCE = new EmptyAdListener();

    @Override
    public final void a(c.d.a.c.a.x.b event) {
        int i = SplashActivity.initialIndex;
    }

    public EmptyAdListener() {
    }
}
