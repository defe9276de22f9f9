/*
 * Helpers for locating a Data Matrix symbol in a binary image and reading its modules. The
 * constructor binds one image and a white-rectangle search over it. transitionsBetween walks pixel
 * lines in that image and returns each line with its colour-change count; the comparator orders
 * those results and increment tallies corner points. isValid bounds-checks candidate points, and
 * sampleGrid, being static, maps four corners to a module grid on any image.
 */
package detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import java.util.Comparator;
import java.util.Map;

/**
 * The corner-finding helpers that barcode.datamatrix.DataMatrixReader uses. ZXing's own Data Matrix
 * detector keeps its equivalents private (and 3.4 replaced them), so they stand here, open to the
 * reader; the rectangle search and the grid sampling are ZXing's.
 */
public final class Detector {

    public final BitMatrix image;
    public final WhiteRectangleDetector rectangleDetector;

    /**
     * The rectangle detector is built eagerly, so a NotFoundException from its constructor
     * surfaces here rather than later.
     */
    public Detector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.rectangleDetector = new WhiteRectangleDetector(image);
    }

    /** A line between two points and the number of black/white changes along it. */
    public static final class ResultPointsAndTransitions {
        public final ResultPoint from;
        public final ResultPoint to;
        public final int transitions;

        ResultPointsAndTransitions(ResultPoint from, ResultPoint to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }
    }

    /** Fewest transitions first. */
    public static final class ResultPointsAndTransitionsComparator implements Comparator<ResultPointsAndTransitions> {
        @Override
        public int compare(ResultPointsAndTransitions a, ResultPointsAndTransitions b) {
            // Integer.compare is used instead of subtraction, so extreme counts cannot overflow.
            // Equal counts compare as 0, which leaves their order to the sort.
            return Integer.compare(a.transitions, b.transitions);
        }
    }

    /**
     * Counts how often a point is seen: the first sighting stores 1, the next 2, and so on. The
     * map's key equality decides which points count as the same.
     */
    public static void increment(Map<ResultPoint, Integer> table, ResultPoint key) {
        Integer count = table.get(key);
        table.put(key, count == null ? 1 : count + 1);
    }

    /**
     * The bounds are half-open, so x equal to the width is outside; in a 100-wide image, x 99.9
     * passes and x 100 fails.
     */
    public boolean isValid(ResultPoint p) {
        return p.getX() >= 0 && p.getX() < image.getWidth() && p.getY() >= 0 && p.getY() < image.getHeight();
    }

    /** Samples a dimX by dimY grid of module centres inside the four corners. */
    public static BitMatrix sampleGrid(BitMatrix image, ResultPoint topLeft, ResultPoint bottomLeft,
            ResultPoint bottomRight, ResultPoint topRight, int dimX, int dimY) throws NotFoundException {
        // Maps the given corners to the centres of the corner modules. For dimX 10, the left
        // column sits at x 0.5 and the right at 9.5, so each module is read at its middle rather
        // than at its edge.
        return GridSampler.getInstance().sampleGrid(image, dimX, dimY,
                0.5f, 0.5f, dimX - 0.5f, 0.5f, dimX - 0.5f, dimY - 0.5f, 0.5f, dimY - 0.5f,
                topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(),
                bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(), bottomLeft.getY());
    }

    /** Walks the line from one point to the other (Bresenham) and counts colour changes. */
    public ResultPointsAndTransitions transitionsBetween(ResultPoint from, ResultPoint to) {
        // Coordinates are truncated toward zero, so 3.9 reads pixel 3.
        int x0 = (int) from.getX();
        int y0 = (int) from.getY();
        int x1 = (int) to.getX();
        int y1 = (int) to.getY();
        // A steep line has x and y swapped, so the loop always steps along the longer axis and
        // takes one sample per pixel.
        boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
        if (steep) {
            int t = x0; x0 = y0; y0 = t;
            t = x1; x1 = y1; y1 = t;
        }
        int dx = Math.abs(x1 - x0);
        int dy = Math.abs(y1 - y0);
        // The error starts at minus half of dx, so y steps at the midpoint. For example, (0,0) to
        // (4,2) samples (0,0), (1,0), (2,1) and (3,1); the end pixel itself is never sampled.
        int error = -dx / 2;
        int xStep = x0 < x1 ? 1 : -1;
        int yStep = y0 < y1 ? 1 : -1;
        int transitions = 0;
        // The colour starts as the first pixel's own, so the first sample can never count as a
        // change.
        boolean black = image.get(steep ? y0 : x0, steep ? x0 : y0);
        for (int x = x0, y = y0; x != x1; x += xStep) {
            boolean here = image.get(steep ? y : x, steep ? x : y);
            if (here != black) {
                transitions++;
                black = here;
            }
            error += dy;
            if (error > 0) {
                // Stops once y has reached the end row, so y never steps past it.
                if (y == y1) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        return new ResultPointsAndTransitions(from, to, transitions);
    }
}
