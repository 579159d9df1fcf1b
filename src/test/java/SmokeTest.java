import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
    @Test public void runs() {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals("com.brarevia.gradientbackgroundquote", c.getPackageName());
        assertTrue(c.getString(com.brarevia.gradientbackgroundquote.R.string.app_name).length() > 0);
    }
}
