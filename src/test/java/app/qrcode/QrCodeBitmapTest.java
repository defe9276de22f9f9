/*
 * Renders the session id as a QR bitmap, decodes it back with ZXing and compares the two, then
 * checks that an empty id yields no bitmap.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import app.config.HostConfig;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeBitmapTest {
    /**
     * sessionId is static, so it is cleared to keep later tests from seeing this test's value.
     */
    @After
    public void clear() {
        HostConfig.sessionId = "";
    }

    @Test
    public void encodesTheMacAndNothingWithoutOne() throws Exception {
        HostConfig.sessionId = "00:1A:2B:3C:4D:5E";
        Bitmap bitmap = new QrCodeBitmap().qrCode;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // The ARGB pixels are read row by row so ZXing can compute luminance from them.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        String read = new QRCodeReader().decode(image,
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals("00:1A:2B:3C:4D:5E", read);

        HostConfig.sessionId = "";
        assertNull(new QrCodeBitmap().qrCode);
    }
}
