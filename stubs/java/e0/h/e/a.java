// Stands in for androidx.core.content.ContextCompat under its shortened name e0.h.e.a.
package e0.h.e;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission and colour look-ups, handed on to ContextCompat.
 */
public final class a {

    private a() {
    }

    /** ContextCompat.checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** ContextCompat.getColor. */
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
