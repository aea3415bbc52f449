/*
 * Callback that receives the Uri of an image once it has been saved.
 */
package app.util;

import android.net.Uri;

public interface ImageSavedListener {
    void onImageSaved(Uri uri);
}
