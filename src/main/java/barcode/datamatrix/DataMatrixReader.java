/*
 * Decodes a Data Matrix symbol from a binarized image into its text, raw bytes, corner points and
 * metadata. With the PURE_BARCODE hint, extractPureBits reads the symbol module by module,
 * assuming it fills an axis-aligned box. Otherwise a Detector finds four corners, and the two
 * edges that sort first are taken as the L-shaped finder. The fourth corner is then pushed outward
 * by about one module and the grid is sampled. Both paths feed the same zxing Decoder, and its
 * checksum and format errors propagate to the caller.
 */
package barcode.datamatrix;

import com.google.zxing.datamatrix.decoder.Decoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import detector.Detector;

import com.google.zxing.BinaryBitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.zxing.common.detector.MathUtils;

public final class DataMatrixReader implements Reader {

    /**
     * Returned as the result points on the pure path, where no corners are located.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    /**
     * The only instance state; it is reused across calls.
     */
    public final Decoder decoder = new Decoder();

    @Override
    public final Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
        return decode(image, null);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        BitMatrix bits;
        DecoderResult decoderResult;
        ResultPoint[] points;
        ResultPoint cornerPoint1;
        // Only the presence of the hint key matters; its value is never read.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            bits = extractPureBits(image.getBlackMatrix());
            decoderResult = decoder.decode(bits);
            points = EMPTY_POINTS;
        } else {
            Detector detector = new Detector(image.getBlackMatrix());
            // The edges built below join corner1-corner2, corner1-corner3, corner2-corner4 and
            // corner3-corner4, so corner1 and corner4 are treated as opposite corners, as are
            // corner2 and corner3.
            ResultPoint[] corners = detector.rectangleDetector.detect();
            ResultPoint corner1 = corners[0];
            ResultPoint corner2 = corners[1];
            ResultPoint corner3 = corners[2];
            ResultPoint corner4 = corners[3];

            ArrayList<Detector.ResultPointsAndTransitions> lengthsEdges = new ArrayList(4);
            lengthsEdges.add(detector.transitionsBetween(corner1, corner2));
            lengthsEdges.add(detector.transitionsBetween(corner1, corner3));
            lengthsEdges.add(detector.transitionsBetween(corner2, corner4));
            lengthsEdges.add(detector.transitionsBetween(corner3, corner4));
            // The two edges the comparator ranks first, at indexes 0 and 1, are treated as the two
            // solid sides of the L.
            Collections.sort(lengthsEdges, new Detector.ResultPointsAndTransitionsComparator());

            Detector.ResultPointsAndTransitions lSideOne = lengthsEdges.get(0);
            Detector.ResultPointsAndTransitions lSideTwo = lengthsEdges.get(1);

            // Keys are the endpoints of the two chosen edges: adjacent edges give three keys, and
            // opposite edges give four.
            HashMap<ResultPoint, Integer> pointsCount = new HashMap<ResultPoint, Integer>();
            Detector.increment(pointsCount, lSideOne.from);
            Detector.increment(pointsCount, lSideOne.to);
            Detector.increment(pointsCount, lSideTwo.from);
            Detector.increment(pointsCount, lSideTwo.to);

            // The corner shared by both edges is counted twice.
            cornerPoint1 = null;
            ResultPoint sharedCorner = null;
            ResultPoint cornerPoint3 = null;
            Set<Map.Entry<ResultPoint, Integer>> entrySet = pointsCount.entrySet();
            for (Map.Entry<ResultPoint, Integer> entry : entrySet) {
                ResultPoint point = entry.getKey();
                int value = entry.getValue().intValue();
                if (value == 2) {
                    sharedCorner = point;
                } else if (cornerPoint1 == null) {
                    cornerPoint1 = point;
                } else {
                    cornerPoint3 = point;
                }
            }

            // If the two chosen edges are opposite sides, every count is 1 and sharedCorner stays
            // null, so no symbol is reported.
            if (cornerPoint1 == null || sharedCorner == null || cornerPoint3 == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint[] cornerPoints = new ResultPoint[]{cornerPoint1, sharedCorner, cornerPoint3};
            // Reorders the three points so that the right-angle vertex sits in the middle and the
            // outer two follow a fixed turning direction, making cornerPoint2 the corner of the L.
            ResultPoint.orderBestPatterns(cornerPoints);
            cornerPoint1 = cornerPoints[0];
            ResultPoint cornerPoint2 = cornerPoints[1];
            cornerPoint3 = cornerPoints[2];

            // The fourth corner is the one that lies on neither of the two edges.
            ResultPoint fourthPoint;
            // pointsCount holds three of the four corners, so one is missing; the last branch
            // takes corner4 when the other three are all keys.
            if (!pointsCount.containsKey(corner1)) {
                fourthPoint = corner1;
            } else if (!pointsCount.containsKey(corner2)) {
                fourthPoint = corner2;
            } else if (!pointsCount.containsKey(corner3)) {
                fourthPoint = corner3;
            } else {
                fourthPoint = corner4;
            }

            // Transitions along the two far sides estimate the module count of each side. Each
            // count is rounded up to even, since Data Matrix sizes are even, and then raised by 2;
            // for example, 15 becomes 16 and then 18.
            int dimensionTop = detector.transitionsBetween(cornerPoint3, fourthPoint).transitions;
            int dimensionRight = detector.transitionsBetween(cornerPoint1, fourthPoint).transitions;
            if ((dimensionTop & 0x01) == 1) {
                dimensionTop++;
            }
            dimensionTop += 2;
            if ((dimensionRight & 0x01) == 1) {
                dimensionRight ++;
            }
            dimensionRight += 2;

            // The symbol counts as near-square when neither estimate reaches 7/4 of the other.
            // Estimates of 18 and 14 pass (72 < 98 and 56 < 126); 32 and 16 fail because 128 is
            // not below 112.
            if (4 * dimensionTop < 7 * dimensionRight && 4 * dimensionRight < 7 * dimensionTop) {
                // Nearly square symbol
                int low = Math.min(dimensionRight, dimensionTop);

                // The length of the L edge from cornerPoint2 to cornerPoint1, divided by the
                // smaller estimate, gives roughly one module in pixels. The top candidate moves
                // fourthPoint that far outward, along the direction from cornerPoint3: a 180-pixel
                // edge with an estimate of 18 moves it 10 pixels.
                float dstDimension = low;
                float dimCorrectedTop = MathUtils.round(ResultPoint.distance(cornerPoint2, cornerPoint1));
                float scaleHeight = dimCorrectedTop / dstDimension;
                int topDimension = MathUtils.round(ResultPoint.distance(cornerPoint3, fourthPoint));
                ResultPoint correctedTopPoint = new ResultPoint((fourthPoint.getX() - cornerPoint3.getX()) / topDimension * scaleHeight + fourthPoint.getX(), scaleHeight * ((fourthPoint.getY() - cornerPoint3.getY()) / topDimension) + fourthPoint.getY());

                float dimCorrectedRight = MathUtils.round(ResultPoint.distance(cornerPoint2, cornerPoint3)) / dstDimension;
                int rightDimension = MathUtils.round(ResultPoint.distance(cornerPoint1, fourthPoint));
                ResultPoint correctedRightPoint = new ResultPoint((fourthPoint.getX() - cornerPoint1.getX()) / rightDimension * dimCorrectedRight + fourthPoint.getX(), dimCorrectedRight * ((fourthPoint.getY() - cornerPoint1.getY()) / rightDimension) + fourthPoint.getY());

                // The top candidate is kept unless the right candidate is also valid and its
                // transition counts to the two L ends are closer to each other. If only one
                // candidate is valid, that one wins; if neither is, fourthPoint stays as detected.
                if (detector.isValid(correctedTopPoint)) {
                    if (detector.isValid(correctedRightPoint) && Math.abs(detector.transitionsBetween(cornerPoint3, correctedTopPoint).transitions - detector.transitionsBetween(cornerPoint1, correctedTopPoint).transitions) > Math.abs(detector.transitionsBetween(cornerPoint3, correctedRightPoint).transitions - detector.transitionsBetween(cornerPoint1, correctedRightPoint).transitions)) {
                        correctedTopPoint = correctedRightPoint;
                    }
                } else {
                    if (detector.isValid(correctedRightPoint)) {
                        correctedTopPoint = correctedRightPoint;
                    } else {
                        correctedTopPoint = null;
                    }
                }

                if (correctedTopPoint != null) {
                    fourthPoint = correctedTopPoint;
                }

                // The larger transition count from the L ends to the corrected corner, plus one
                // and rounded up to even, gives the side length in modules; 16 becomes 17 and then
                // 18.
                int dimensionCorrected = Math.max(detector.transitionsBetween(cornerPoint3, fourthPoint).transitions, detector.transitionsBetween(cornerPoint1, fourthPoint).transitions) + 1;
                int dimension = (dimensionCorrected&0x01)==1? dimensionCorrected + 1 : dimensionCorrected;

                bits = Detector.sampleGrid(detector.image, cornerPoint3, cornerPoint2, cornerPoint1, fourthPoint, dimension, dimension);

            } else {
                // Rectangular symbol
                float dimCorrectedTop = (float) MathUtils.round(ResultPoint.distance(cornerPoint2, cornerPoint1)) / dimensionTop;
                int topDimension = MathUtils.round(ResultPoint.distance(cornerPoint3, fourthPoint));
                ResultPoint correctedTopPoint = new ResultPoint((fourthPoint.getX() - cornerPoint3.getX()) / topDimension * dimCorrectedTop + fourthPoint.getX(), dimCorrectedTop * ((fourthPoint.getY() - cornerPoint3.getY()) / topDimension) + fourthPoint.getY());
                // Unlike the square branch, each step divides by its own side estimate, so long
                // and short sides move the fourth corner by different amounts.
                float dimCorrectedRight = (float) MathUtils.round(ResultPoint.distance(cornerPoint2, cornerPoint3)) / dimensionRight;
                int rightDimension = MathUtils.round(ResultPoint.distance(cornerPoint1, fourthPoint));
                ResultPoint correctedRightPoint = new ResultPoint((fourthPoint.getX() - cornerPoint1.getX()) / rightDimension * dimCorrectedRight + fourthPoint.getX(), dimCorrectedRight * ((fourthPoint.getY() - cornerPoint1.getY()) / rightDimension) + fourthPoint.getY());

                if (detector.isValid(correctedTopPoint)) {
                    if (detector.isValid(correctedRightPoint)) {
                        // The better candidate is the one whose transition counts to the L ends
                        // lie closer, in total, to the expected dimensions; a tie keeps the top
                        // candidate.
                        if (Math.abs(dimensionTop - detector.transitionsBetween(cornerPoint3, correctedTopPoint).transitions) + Math.abs(dimensionRight - detector.transitionsBetween(cornerPoint1,correctedTopPoint).transitions) > Math.abs(dimensionTop - detector.transitionsBetween(cornerPoint3, correctedRightPoint).transitions) + Math.abs(dimensionRight - detector.transitionsBetween(cornerPoint1,correctedRightPoint).transitions)) {
                            correctedTopPoint = correctedRightPoint;
                        }
                    }
                } else {
                    if (detector.isValid(correctedRightPoint)) {
                        correctedTopPoint = correctedRightPoint;
                    } else {
                        correctedTopPoint = null;
                    }
                }

                if (correctedTopPoint != null) {
                    fourthPoint = correctedTopPoint;
                }

                // The final sizes are recounted from the corrected corner and only rounded up to
                // even, without the +2 added to the estimates; 31 becomes 32.
                dimensionTop = detector.transitionsBetween(cornerPoint3, fourthPoint).transitions;
                dimensionRight = detector.transitionsBetween(cornerPoint1, fourthPoint).transitions;

                if ((dimensionTop & 0x01) == 1) {
                    dimensionTop++;
                }
                if ((dimensionRight & 0x01) == 1) {
                    dimensionRight++;
                }

                bits = Detector.sampleGrid(detector.image, cornerPoint3, cornerPoint2, cornerPoint1, fourthPoint, dimensionTop, dimensionRight);
            }
            points = new ResultPoint[]{cornerPoint3, cornerPoint2, cornerPoint1, fourthPoint};
            decoderResult = decoder.decode(bits);
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
        // Metadata keys are added only when the decoder supplied a value for them.
        List byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * Reads a symbol that fills its bounding box without rotation: the black run on the top row
     * sets the module size, and each module is sampled at its centre.
     */
    private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
        int[] topLeft = image.getTopLeftOnBit();
        int[] bottomRight = image.getBottomRightOnBit();
        if (topLeft == null || bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int width = image.getWidth();
        int left = topLeft[0];
        int right = bottomRight[0];
        int top = topLeft[1];
        int bottom = bottomRight[1];
        // The module size is the length of the black run starting at the top-left corner.
        int x = left;
        // Scans right along the top row from the top-left on bit; if the run reaches the image
        // edge, no module size can be measured and decoding fails.
        while (x < width && image.get(x, top)) {
            x++;
        }
        if (x == width) {
            throw NotFoundException.getNotFoundInstance();
        }
        int moduleSize = x - left;
        if (moduleSize == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        int height = (bottom - top + 1) / moduleSize;
        int matrixWidth = (right - left + 1) / moduleSize;
        if (matrixWidth <= 0 || height <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Offsetting by half a module samples module centres: with left at 10 and a module size of
        // 4, column 3 is read at x = 10 + 2 + 12 = 24.
        int leftColumn = left + (moduleSize / 2);
        int topRow = top + (moduleSize / 2);
        BitMatrix pureBits = new BitMatrix(matrixWidth, height);
        for (int y = 0; y < height; y++) {
            int iOffset = topRow + (y * moduleSize);
            for (int column = 0; column < matrixWidth; column++) {
                if (image.get(leftColumn + (column * moduleSize), iOffset)) {
                    pureBits.set(column, y);
                }
            }
        }
        return pureBits;
    }
}
