package c.f.s5;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface a {
    List<String> a();

    /**
     * Failures surface as the checked exception b declared here.
     */
    void b(Context context, ComponentName componentName, int badgeCount) throws b;
}
