package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

/**
 * Hides the ad placeholder when c() is called with an error.
 */
public class HideBannerAdListener extends c.d.a.c.a.c_2 {
    public final SaveAndShareActivity activity;

    public HideBannerAdListener(SaveAndShareActivity saveAndShareActivity) {
        super();
        activity = saveAndShareActivity;
    }

    @Override
    public void c(c.d.a.c.a.m error) {
        // GONE rather than INVISIBLE, so the empty slot takes no layout space.
        activity.adPlaceholder.setVisibility(View.GONE);
    }

}
