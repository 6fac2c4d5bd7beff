/*
 * Inverts PowerCurve: negatives clamp to zero, then the exponent-th root is taken, so 0.25 with
 * exponent 2 gives 0.5.
 */
package app.curve;

public final class InversePowerCurve implements TransferFunction {
    public final double exponent;

    public InversePowerCurve(double exponent) {
        this.exponent = exponent;
    }
    @Override
    public final double evaluate(double x) {
        if (x < 0.0) x = 0.0;
        return Math.pow(x, 1.0 / exponent);
    }
}
