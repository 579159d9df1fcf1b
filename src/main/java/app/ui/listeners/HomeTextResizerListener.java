/*
 * Text size change listener for the triangle resizer control, keeping the home screen activity it
 * reports to.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.cutomeedittext.TextResizerTriangle;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class HomeTextResizerListener implements
        TextResizerTriangle.OnTextSizeChangeListener {

    public final HomeScreenActivity homeScreen;

    public HomeTextResizerListener(HomeScreenActivity homeScreen) {
        this.homeScreen = homeScreen;
    }

}
