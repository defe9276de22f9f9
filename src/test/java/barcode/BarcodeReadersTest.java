/*
 * Decodes synthetic Data Matrix and MaxiCode images with DataMatrixReader and MaxiCodeReader.
 * image() turns a BitMatrix into a ZXing BinaryBitmap by drawing each module as a square of pixels
 * inside a white margin. dataMatrix() feeds it from ZXing's writer. maxiCode() builds the
 * codewords by hand, adds Reed-Solomon check codewords and places each bit at the position the
 * decoder's own layout table gives. The tests cover decoding with the PURE_BARCODE hint and no
 * margin, decoding without hints in a margined image, and the NotFoundException both readers raise
 * on a blank image.
 */
package barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.barcode.MaxiCodeReader;
import barcode.datamatrix.DataMatrixReader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;

public class BarcodeReadersTest {
    /**
     * PURE_BARCODE tells a reader that the image holds only the symbol, so no search for it is
     * needed.
     */
    private static final Map<DecodeHintType, ?> PURE = Collections.singletonMap(DecodeHintType.PURE_BARCODE, true);

    /** Draws each set bit as a scale-pixel black square, margin pixels in, on a white image. */
    private static BinaryBitmap image(BitMatrix bits, int scale, int margin) {
        // Each side gets margin pixels, so a 10-module matrix at scale 6 with margin 30 is 60 + 60
        // = 120 pixels wide.
        int width = bits.getWidth() * scale + 2 * margin;
        int[] px = new int[width * (bits.getHeight() * scale + 2 * margin)];
        Arrays.fill(px, 0xFFFFFFFF);
        for (int y = 0; y < bits.getHeight() * scale; y++)
            for (int x = 0; x < bits.getWidth() * scale; x++)
                if (bits.get(x / scale, y / scale)) px[(y + margin) * width + x + margin] = 0xFF000000;
        // The height is recovered from the array length, and HybridBinarizer thresholds the
        // luminance back to black and white.
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, px.length / width, px)));
    }

    private static BinaryBitmap dataMatrix(String text, SymbolShapeHint shape, int margin) {
        // Width and height 0 let the writer return the symbol at its own module size; image() then
        // scales it 6 times.
        return image(new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0,
                Collections.singletonMap(EncodeHintType.DATA_MATRIX_SHAPE, shape)), 6, margin);
    }

    @Test
    public void dataMatrixDecodesPureAndDetected() throws Exception {
        DataMatrixReader reader = new DataMatrixReader();
        assertEquals("Hello", reader.decode(dataMatrix("Hello", SymbolShapeHint.FORCE_SQUARE, 0), PURE).getText());
        // Without hints the reader must locate the symbol itself, and the 30-pixel white margin
        // gives it room. The four result points are the points it located.
        Result detected = reader.decode(dataMatrix("Hello", SymbolShapeHint.FORCE_SQUARE, 30));
        assertEquals("Hello", detected.getText());
        assertEquals(4, detected.getResultPoints().length);
        assertEquals(BarcodeFormat.DATA_MATRIX, detected.getBarcodeFormat());
        // FORCE_RECTANGLE makes the writer pick a non-square symbol, so the rectangular path is
        // decoded too.
        assertEquals("Rectangle 12", reader.decode(dataMatrix("Rectangle 12", SymbolShapeHint.FORCE_RECTANGLE, 30)).getText());
    }

    @Test
    public void readersFindNothingInABlankImage() {
        // An all-white 80 by 80 image at scale 1 with no margin.
        BinaryBitmap blank = image(new BitMatrix(80, 80), 1, 0);
        assertThrows(NotFoundException.class, () -> new DataMatrixReader().decode(blank, PURE));
        assertThrows(NotFoundException.class, () -> new DataMatrixReader().decode(blank));
        assertThrows(NotFoundException.class, () -> new MaxiCodeReader().decode(blank, PURE));
    }

    /** A mode 4 MaxiCode symbol saying "HI", 4 px modules, odd rows shifted by half a module. */
    private static BinaryBitmap maxiCode() throws Exception {
        // 144 codewords in all: 20 in the primary message and 2 × 62 = 124 in the two interleaved
        // secondary blocks.
        int[] cw = new int[144];
        cw[0] = 4;
        int[] data = new int[93];
        Arrays.fill(data, 33); // PAD
        data[0] = 8; // H
        data[1] = 9; // I
        // The first nine data codewords fill positions 1 to 9, after the mode codeword.
        System.arraycopy(data, 0, cw, 1, 9);
        ReedSolomonEncoder rs = new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64);
        int[] primary = new int[20];
        System.arraycopy(cw, 0, primary, 0, 10);
        // Ten data codewords get ten check codewords, which fills the 20-codeword primary block.
        rs.encode(primary, 10);
        System.arraycopy(primary, 0, cw, 0, 20);
        // Data from index 9 onward is split by parity. p = 0 takes data[9], data[11] and so on,
        // and p = 1 takes data[10], data[12] and so on, 42 codewords each. Each block gets 20
        // check codewords and is written back interleaved from cw[20].
        for (int p = 0; p < 2; p++) {
            int[] block = new int[62];
            for (int j = 0; j < 42; j++) block[j] = data[9 + 2 * j + p];
            rs.encode(block, 20);
            for (int j = 0; j < 62; j++) cw[20 + 2 * j + p] = block[j];
        }
        // Reflection reads the decoder's private BITNR table, so every bit lands where the parser
        // will read it. Negative entries are skipped below.
        Field f = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser").getDeclaredField("BITNR");
        f.setAccessible(true);
        int[][] bitnr = (int[][]) f.get(null);
        // 30 modules of 4 px plus the 2 px odd-row shift would need 122 columns and are clipped to
        // 121. The two corner pixels set next mark the image's opposite corners whatever the data
        // is.
        BitMatrix px = new BitMatrix(121, 133);
        px.set(0, 0);
        px.set(120, 132);
        for (int y = 0; y < 33; y++)
            for (int x = 0; x < 30; x++) {
                int bit = bitnr[y][x];
                // bit / 6 picks the six-bit codeword and 5 - bit % 6 picks its bit, counting from
                // the most significant end. For example, bit 7 is codeword 1 with mask 1 << 4.
                if (bit >= 0 && (cw[bit / 6] & (1 << (5 - bit % 6))) != 0)
                    px.setRegion(4 * x + 2 * (y & 1), 4 * y, Math.min(4, 121 - 4 * x - 2 * (y & 1)), 4);
            }
        return image(px, 1, 0);
    }

    @Test
    public void maxiCodeDecodesOnlyWithPureBarcode() throws Exception {
        BinaryBitmap symbol = maxiCode();
        assertEquals("HI", new MaxiCodeReader().decode(symbol, PURE).getText());
        assertThrows(NotFoundException.class, () -> new MaxiCodeReader().decode(symbol));
    }
}
