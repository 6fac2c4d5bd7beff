/*
 * Raises input to a fixed exponent after clamping negatives to zero, so -1 and 0 give the same
 * result.
 */
package app.curve;

public final class PowerCurve implements TransferFunction {
    public final double exponent;

    public PowerCurve(double exponent) {
        this.exponent = exponent;
    }
    @Override
    public final double evaluate(double x) {
        if (x < 0.0) x = 0.0;
        return Math.pow(x, exponent);
    }
}
