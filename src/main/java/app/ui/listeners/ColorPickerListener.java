/*
 * Color change listener for the text color picker that keeps a reference to the home screen
 * activity it acts on.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.cutomeedittext.TextColorPicker;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class ColorPickerListener implements
        TextColorPicker.ColorChangeListener {

    public final HomeScreenActivity homeScreen;

    public ColorPickerListener(HomeScreenActivity homeScreen) {
        this.homeScreen = homeScreen;
    }
}
