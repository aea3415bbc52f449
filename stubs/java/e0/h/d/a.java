// Stands in for androidx.core.app.ActivityCompat under its shortened name e0.h.d.a.
package e0.h.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Permission requests, handed on to ActivityCompat.
 */
public final class a {

    private a() {
    }

    /** ActivityCompat.requestPermissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
