/*
 * Builds power and logarithm tables for the integers mod 929 when constructed, then does
 * multiplication and inversion by table lookup and makes constant or single-term polynomials over
 * the field.
 */
package galois;

import math.Poly;

/** Arithmetic over the prime field GF(929), with 3 as the generator of the exponent table. */
public final class GaloisField {
    public final Poly zero;

    public static final GaloisField INSTANCE = new GaloisField();
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final Poly one;

    public GaloisField() {
        int x = 1;
        // The loop fills all 929 slots; the last one, 3^928 mod 929, is 1 because 929 is prime, so
        // inverse(1) can read expTable[928].
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = x;
            x = (x * 3) % 929;
        }
        int i = 0;
        // Runs only after expTable is complete; logTable[0] is never written, so multiply and
        // inverse test for zero before looking it up.
        while (i < 928) {
            this.logTable[this.expTable[i]] = i;
            i++;
        }
        this.zero = new Poly(this, new int[]{0});
        this.one = new Poly(this, new int[]{1});
    }

    public final Poly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient returns the shared zero polynomial whatever the degree; otherwise
        // degree 2 with coefficient 5 gives the array {5, 0, 0}.
        if (coefficient == 0) {
            return this.zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new Poly(this, coefficients);
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Example: inverse(3) reads logTable[3] = 1 and returns expTable[927], which is 310, since
        // 3 × 310 = 930 ≡ 1.
        return this.expTable[928 - this.logTable[a]];
    }

    public final int multiply(int a, int b) {
        // Example: multiply(3, 9) adds the logs 1 and 2 and returns expTable[3] = 27; the % 928
        // brings log sums of up to 1854 back into table range.
        return (a == 0 || b == 0) ? 0 : this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }
}
