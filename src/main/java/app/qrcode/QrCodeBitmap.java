/*
 * Builds a black-and-white QR code bitmap from HostConfig.sessionId once, in the constructor, and
 * stores it in qrCode. Any exception while encoding or creating the bitmap leaves qrCode null, so
 * readers must handle a missing image.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.config.HostConfig;

import com.google.zxing.BarcodeFormat;

import com.google.zxing.MultiFormatWriter;

import com.google.zxing.common.BitMatrix;

public final class QrCodeBitmap {
    public Bitmap qrCode;

    public QrCodeBitmap() {
        Bitmap bitmap;
        try {
            String sessionId = HostConfig.sessionId;

            BarcodeFormat format = BarcodeFormat.QR_CODE;

            BitMatrix matrix = new MultiFormatWriter().encode(sessionId, format, 0, 0);
            // The bitmap takes whatever size the returned matrix has.
            int w = matrix.getWidth();
            int h = matrix.getHeight();

            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Pixels are row-major, so (x, y) sits at y*w + x: x 3, y 2 in a 25-wide matrix is
                // index 53.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        } catch (Exception e) {
            bitmap = null;
        }

        qrCode = bitmap;
    }
}
