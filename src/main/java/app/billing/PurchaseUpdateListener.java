package app.billing;

import android.util.Log;

import c.b.a.a.h_2;
import c.b.a.a.j_2;

import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.util.List;
import java.util.Objects;

public final class PurchaseUpdateListener implements j_2 {
        public final BillingHolder holder;

        public PurchaseUpdateListener(final BillingHolder holder) {
            this.holder = holder;
        }

        @Override
        public void a(h_2 result, List list) {
            BillingHolder holder = this.holder;
            Objects.requireNonNull(holder);

            Log.e("TAG", "doBackgroundTask: " + result.a_4);

            if (result.a_4 != 0 || list == null || list.size() <= 0) {
                PreferenceUtility.setProVersion(holder.context, false);
            } else {
                PreferenceUtility.setProVersion(holder.context, true);
            }
        }
    }
