package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

/**
 * Finishes the save-and-share activity reached through the callback when a() is called.
 */
public class ActivityFinishAdListener extends c.d.a.c.a.l {
    public final SaveAndShareActivity.FinishCallback host;

    public ActivityFinishAdListener(SaveAndShareActivity.FinishCallback finishCallback) {
        super();
        host = finishCallback;
    }

    @Override
    public void a() {
        host.activity.finish();
    }
}
