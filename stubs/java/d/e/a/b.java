// Stands in for the image request d.e.a.b.b(String).a(ImageView) (an image loader that is not
// served): draws the QR code of the given text with com.google.zxing:core.
package d.e.a;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Request for the QR image of one text, shown in an ImageView.
 */
public final class b {

    private static final int SIZE = 512;

    private final String text;

    private b(String text) {
        this.text = text;
    }

    public static b b(String text) {
        return new b(text);
    }

    /** Draws the QR code, black on white, and sets it on the view. */
    public void a(ImageView view) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        view.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }
}
