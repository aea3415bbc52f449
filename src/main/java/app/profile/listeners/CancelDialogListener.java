/*
 * A shared, stateless dialog-button listener that cancels the dialog it is attached to, whichever
 * button was pressed.
 */
package app.profile.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
