package app.appopen;

import c.d.a.c.a.l;

import com.brarevia.gradientbackgroundquote.open_app_ads.AppOpenManager;

public class AppOpenCallback extends l {

    public final AppOpenManager appOpenManager;

    public AppOpenCallback(final AppOpenManager appOpenManager) {
        super();
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void b(c.d.a.c.a.a ad) {
    }

    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void c() {
        appOpenManager.isShowingAd = true;
    }
}
