/*
 * Dialog button handler whose only effect is to dismiss the clicked dialog; the static instance is
 * shared by all users.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissPromptClick implements DialogInterface.OnClickListener {
    public static final DismissPromptClick instance = new DismissPromptClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
