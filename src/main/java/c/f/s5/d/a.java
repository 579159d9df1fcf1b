package c.f.s5.d;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class a extends AsyncQueryHandler {

    public a(SonyHomeBadger provider, ContentResolver contentResolver) {
        super(contentResolver);
    }

}
