/*
 * Decodes a MaxiCode symbol from an image holding nothing but the symbol. It finds the bounding
 * box of every black pixel and samples a 30-wide, 33-high grid from that box, shifting each odd
 * row by half a module. It then passes the grid and hints to the library Decoder. The Result
 * carries the decoded text and raw bytes, an empty point array and MAXICODE as its format, plus
 * the error correction level when the decoder reports one.
 */
package app.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;

import com.google.zxing.FormatException;

import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.Reader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.maxicode.decoder.Decoder;

public final class MaxiCodeReader implements Reader {
  /**
   * One shared empty array, since this reader locates no points in the image.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  public final Decoder decoder = new Decoder();

  @Override
  public final Result decode(BinaryBitmap image)
      throws NotFoundException, ChecksumException, FormatException {
    // Passing null hints means this overload always fails with NotFoundException.
    return decode(image, null);
  }

  @Override
  public final Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    // Note that MaxiCode reader effectively always assumes PURE_BARCODE mode
    // and can't detect it in an image
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      // Only the presence of the PURE_BARCODE key is checked, not its value.
      throw NotFoundException.getNotFoundInstance();
    }
    BitMatrix bits = image.getBlackMatrix();
    // Find the bounding box of all set bits, scanning the grid one 32-bit word at a time
    int minX = bits.getWidth();
    int minY = bits.getHeight();
    int maxX = -1;
    int maxY = -1;
    for (int y = 0; y < bits.getHeight(); y++) {
      for (int x32 = 0; x32 < bits.getRowSize(); x32++) {
        // Bit i of word x32 is pixel x32*32+i, lowest bit first.
        int theBits = bits.getRow(y, null).getBitArray()[x32];
        if (theBits != 0) {
          if (y < minY) {
            minY = y;
          }
          if (y > maxY) {
            maxY = y;
          }
          int wordStart = x32 * 32;
          // Words starting at or right of the current minX cannot lower it, so they are skipped.
          if (wordStart < minX) {
            int bit;
            // Finds the lowest set bit. Shifting left by 31-bit keeps only bits 0..bit, so the
            // loop stops at the first set bit; for 0b1000 it stops at 3. It ends because theBits
            // is nonzero.
            for (bit = 0; theBits << 31 - bit == 0; bit++) {}
            int candidate = bit + wordStart;
            if (candidate < minX) {
              minX = candidate;
            }
          }
          if (wordStart + 31 > maxX) {
            int bit;
            // Finds the highest set bit; for 0b1000, theBits>>>bit stays zero until bit drops to
            // 3.
            for (bit = 31; theBits >>> bit == 0; bit--) {}
            int candidate = wordStart + bit;
            if (candidate > maxX) {
              maxX = candidate;
            }
          }
        }
      }
    }
    int boxWidth = maxX - minX + 1;
    int boxHeight = maxY - minY + 1;
    int[] enclosingRectangle;
    // boxWidth is the pixel span, max minus min plus one, and the sampling below scales by that
    // value.
    if (boxWidth >= 0 && boxHeight >= 0) {
      enclosingRectangle = new int[]{minX, minY, boxWidth, boxHeight};
    } else {
      enclosingRectangle = null;
    }
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];
    // Now just read off the bits
    BitMatrix grid = new BitMatrix(30, 33);
    for (int y = 0; y < 33; y++) {
      // Takes the centre of band y of 33. With height 66, y=0 gives top+1 and y=1 gives (66+33)/33
      // = top+3.
      int iy = top + (y * height + height / 2) / 33;
      for (int x = 0; x < 30; x++) {
        // Odd rows add half the box width before dividing, a shift of half a module. With width 60
        // and x=0, an even row gives left+1 and an odd row gives (30+30)/30 = left+2.
        int ix = left + (x * width + ((y & 0x01) * width / 2) + width / 2) / 30;
        if (bits.get(ix, iy)) {
          grid.set(x, y);
        }
      }
    }
    // Checksum and format failures from the decoder propagate to the caller.
    DecoderResult decoderResult = decoder.decode(grid, hints);
    Result result =
        new Result(
            decoderResult.getText(),
            decoderResult.getRawBytes(),
            NO_POINTS,
            BarcodeFormat.MAXICODE);
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(
          ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * Nothing is cleared between decodes.
   */
  @Override
  public final void reset() {
    // do nothing
  }
}
