/*
 * A field paired with a coefficient array, highest degree first, so [1, 0, 3] stands for x² + 3.
 */
package math;

import galois.GaloisField;

/**
 * A polynomial over galois.GaloisField, coefficients from the highest degree down. It plays the
 * part of ZXing's ModulusPoly, which is package-private and takes only ZXing's own field.
 */
public final class Poly {
    public final GaloisField field;
    public final int[] coefficients;

    public Poly(GaloisField field, int[] coefficients) {
        this.field = field;
        // Keeps the caller's array without copying it, so later changes to that array show here.
        this.coefficients = coefficients;
    }
}
