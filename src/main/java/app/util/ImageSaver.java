/*
 * Draws a view into an ARGB_8888 bitmap and stores it as a JPEG in the shared pictures collection.
 * On Android Q and later it inserts a MediaStore row, writes the bytes to it and then publishes
 * it. On older versions it writes a file into the public Pictures directory and has the media
 * scanner index it. The listener is optional and receives a content Uri in both cases. An
 * IOException is rethrown unchecked.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * ImageSaver
 * <p>
 * The <code>ImageSaver</code> class is a utility class that saves the content of a view
 * as an image in the device's pictures.
 */

public final class ImageSaver {


    public static final void saveViewAsImage(Context context, View view, final ImageSavedListener listener) {
        try {
            // The view must already be laid out. A width or height of 0 makes createBitmap throw
            // IllegalArgumentException.
            final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                long timestamp = System.currentTimeMillis();
                ContentValues values = new ContentValues();
                String imageName = timestamp + ".JPG";
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // IS_PENDING = 1 keeps the row hidden from other apps while the bytes are being
                // written.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                ContentResolver resolver = context.getContentResolver();

                // The file name comes from the current milliseconds, for example
                // 1700000000000.JPG. A null Uri means the insert failed and is reported as a
                // NullPointerException.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
                if (imageUri == null) {
                    throw new NullPointerException();
                }

                try (OutputStream outStream = resolver.openOutputStream(imageUri)) {
                    // JPEG at quality 90; this path compresses a little more than the quality-100
                    // path used on older versions.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                }
                // Clearing the values first means the update changes only IS_PENDING, which makes
                // the finished image visible.
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(imageUri, values, (String) null, (String[]) null);


                // Here the listener is called synchronously, with the MediaStore content Uri.
                if (listener != null) listener.onImageSaved(imageUri);

            } else {

                // mkdirs() returns false if the directory already exists, and that is harmless
                // here.
                File dest = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dest.mkdirs();
                File destFile = new File(dest, System.currentTimeMillis() + ".JPG");

                // Encoded as JPEG, as the .JPG name says; try-with-resources closes the stream also
                // when writing fails.
                try (FileOutputStream stream = new FileOutputStream(destFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                }


                // The absolute path is what the media scanner needs to index the new file so that
                // gallery apps can see it.
                String[] pathArray = new String[]{destFile.getAbsolutePath()};

                MediaScannerConnection.scanFile(context, pathArray, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public final void onScanCompleted(String path, Uri uri) {
                        Timber.i("ExternalStorage", "Scanned " + path + ":");
                        Timber.i("ExternalStorage", "-> uri=" + uri);

                        if (listener != null) {
                            // On this path the listener fires only when the scan completes, so
                            // saveViewAsImage has already returned by then. The uri comes from the
                            // scanner.
                            listener.onImageSaved(uri);
                        }
                    }
                });

            }
        } catch (IOException e) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, and the
            // IOException leaves the method undeclared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
