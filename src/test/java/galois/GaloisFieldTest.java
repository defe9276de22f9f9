/*
 * Checks arithmetic of the shared GaloisField instance modulo 929. Products are reduced mod 929,
 * every nonzero element's inverse multiplies back to 1, and monomials come out as coefficient
 * arrays with the highest power first.
 */
package galois;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class GaloisFieldTest {
    private final GaloisField gf = GaloisField.INSTANCE;

    @Test
    public void multipliesAndInvertsModulo929() {
        assertEquals(9, gf.multiply(3, 3));
        assertEquals(500 * 600 % 929, gf.multiply(500, 600));
        assertEquals(0, gf.multiply(0, 7));
        // 3 times 310 is 930, which is 1 modulo 929.
        assertEquals(310, gf.inverse(3));
        for (int a = 1; a < 929; a++) {
            assertEquals(1, gf.multiply(a, gf.inverse(a)));
        }
    }

    @Test
    public void buildsMonomials() {
        // Degree 2 with coefficient 5 gives three coefficients, with 5 first and zeros below it.
        assertArrayEquals(new int[]{5, 0, 0}, gf.buildMonomial(2, 5).coefficients);
        // A zero coefficient returns the shared zero instance itself, not a new polynomial.
        assertSame(gf.zero, gf.buildMonomial(3, 0));
        assertThrows(IllegalArgumentException.class, () -> gf.buildMonomial(-1, 1));
        assertThrows(ArithmeticException.class, () -> gf.inverse(0));
    }
}
