package app.core;

import android.view.View;

/**
 * Base of the click listeners on the editor, share and drawer views; subclasses give onClick.
 */
public abstract class BaseClickListener implements View.OnClickListener {
}
