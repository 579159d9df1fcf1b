package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

/**
 * Keeps the save-and-share activity together with the given context object.
 */
public class ActivityContextListener implements c.d.a.c.a.b0.b.c_2 {
    public final f.b.c.i_2 context;
    public final SaveAndShareActivity activity;

    public ActivityContextListener(SaveAndShareActivity saveAndShareActivity, f.b.c.i_2 context1) {
        this.activity = saveAndShareActivity;
        this.context = context1;
    }
}
