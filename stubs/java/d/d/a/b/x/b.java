// Stands in for com.google.android.material.dialog.MaterialAlertDialogBuilder under its
// shortened name d.d.a.b.x.b.
package d.d.a.b.x;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A MaterialAlertDialogBuilder whose message is set through the field a.h, as the code writes it.
 */
public class b extends MaterialAlertDialogBuilder {

    /** Stands in for the builder's private dialog parameters; h is the message. */
    public static final class Params {
        public CharSequence h;
    }

    public final Params a = new Params();

    public b(Context context) {
        super(context);
    }

    /** setPositiveButton. */
    public b a(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** show, with the message held in a.h. */
    public AlertDialog b() {
        setMessage(a.h);
        return show();
    }
}
