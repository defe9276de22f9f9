package app.barcode;

import bits.BitGrid;
import bits.DecodedData;

import imaging.BinaryImage;

import java.util.Map;

import scan.BarcodeNotFoundException;
import scan.BarcodePoint;
import scan.BarcodeReader;
import scan.BarcodeType;
import scan.DecodeHint;
import scan.DecodeResult;
import scan.ResultMetadataKey;

import shared.MaxiCodeDecoder;

public final class MaxiCodeReader implements BarcodeReader {
  public static final BarcodePoint[] NO_POINTS = new BarcodePoint[0];

  public final MaxiCodeDecoder decoder = new MaxiCodeDecoder(0);

  @Override
  public final DecodeResult decode(BinaryImage image)
      throws BarcodeNotFoundException {
    // Without hints PURE_BARCODE is absent, so this overload always throws NOT_FOUND.
    return decode(image, null);
  }

  @Override
  public final DecodeResult decode(BinaryImage image, Map<DecodeHint,?> hints)
      throws BarcodeNotFoundException {
    // Note that MaxiCode reader effectively always assumes PURE_BARCODE mode
    // and can't detect it in an image
    if (hints == null || !hints.containsKey(DecodeHint.PURE_BARCODE)) {
      throw BarcodeNotFoundException.NOT_FOUND;
    }
    BitGrid bits = image.getBitMatrix();
    // Find the bounding box of all set bits, scanning the grid one 32-bit word at a time
    int minX = bits.width;
    int minY = bits.height;
    int maxX = -1;
    int maxY = -1;
    for (int y = 0; y < bits.height; y++) {
      for (int x32 = 0; x32 < bits.rowSize; x32++) {
        int theBits = bits.words[bits.rowSize * y + x32];
        if (theBits != 0) {
          if (y < minY) {
            minY = y;
          }
          if (y > maxY) {
            maxY = y;
          }
          int wordStart = x32 * 32;
          // Search this word for its lowest set bit only if it could lower minX.
          if (wordStart < minX) {
            int bit;
            // Counts trailing zeros: the left shift stays zero until bit reaches the lowest set
            // bit, so word 0x8 gives bit 3. It ends because theBits is nonzero.
            for (bit = 0; theBits << 31 - bit == 0; bit++) {}
            int candidate = bit + wordStart;
            if (candidate < minX) {
              minX = candidate;
            }
          }
          // Search for the highest set bit only if this word could raise maxX.
          if (wordStart + 31 > maxX) {
            int bit;
            // The unsigned shift lets the sign bit count, so 0x80000000 gives bit 31.
            for (bit = 31; theBits >>> bit == 0; bit--) {}
            int candidate = wordStart + bit;
            if (candidate > maxX) {
              maxX = candidate;
            }
          }
        }
      }
    }
    int boxWidth = maxX - minX;
    int boxHeight = maxY - minY;
    int[] enclosingRectangle;
    // boxWidth is max minus min, one less than the pixel span, and the sampling below scales by
    // that value.
    if (boxWidth >= 0 && boxHeight >= 0) {
      enclosingRectangle = new int[]{minX, minY, boxWidth, boxHeight};
    } else {
      enclosingRectangle = null;
    }
    if (enclosingRectangle == null) {
      throw BarcodeNotFoundException.NOT_FOUND;
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];
    // Now just read off the bits
    BitGrid grid = new BitGrid(30, 33);
    for (int y = 0; y < 33; y++) {
      // Sample each of the 33 rows near its vertical middle: with height 66, row 0 reads at top +
      // 1.
      int iy = top + (y * height + height / 2) / 33;
      for (int x = 0; x < 30; x++) {
        // Odd rows shift by half a module to follow the offset rows of MaxiCode's hexagonal grid.
        int ix = left + (x * width + ((y & 0x01) * width / 2) + width / 2) / 30;
        if (bits.get(ix, iy)) {
          grid.set(x, y);
        }
      }
    }
    DecodedData decoderResult = decoder.decode(grid, hints);
    DecodeResult result =
        new DecodeResult(
            decoderResult.text,
            decoderResult.rawBytes,
            NO_POINTS,
            BarcodeType.MAXICODE);
    String ecLevel = decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(
          ResultMetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public final void reset() {
    // do nothing
  }
}
