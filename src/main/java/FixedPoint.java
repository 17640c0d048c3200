/**
 * A signed fixed-point number with 16 fraction bits, as the splash screen uses it to fill the
 * trigonometry lookup table of EmergencyLanding_SE1.
 */
public class FixedPoint {
    private static final int FRACTION_BITS = 16;
    private static final long ONE = 1L << FRACTION_BITS;

    private final long raw;                   // The value times 2^16

    /**
     * The whole part and a fraction counted in 1/65536ths.
     */
    public FixedPoint(long whole, long fraction) {
        raw = whole * ONE + fraction;
    }

    public FixedPoint(int whole) {
        this(whole, 0L);
    }

    /**
     * Takes a whole number of degrees and gives the same angle in radians.
     */
    public static FixedPoint toRadians(FixedPoint degrees) {
        return of(degrees.raw / (double) ONE * Math.PI / 180.0);
    }

    public static FixedPoint sin(FixedPoint radians) {
        return of(Math.sin(radians.raw / (double) ONE));
    }

    public static FixedPoint cos(FixedPoint radians) {
        return of(Math.cos(radians.raw / (double) ONE));
    }

    public FixedPoint scaleBy(long factor) {
        return new FixedPoint(0L, raw * factor);
    }

    /**
     * Rounds to the nearest whole number, halves upward.
     */
    public static FixedPoint round(FixedPoint value) {
        return new FixedPoint((value.raw + ONE / 2) >> FRACTION_BITS, 0L);
    }

    /**
     * The whole part as plain integer text, rounded toward minus infinity.
     */
    public String toString() {
        return Long.toString(raw >> FRACTION_BITS);
    }

    private static FixedPoint of(double value) {
        return new FixedPoint(0L, (long) Math.floor(value * ONE + 0.5));
    }
}
