/*
 * Stateless helper whose curve role applies ColorCurves.inverseTransfer with the shared
 * PARAMETERS. Its other methods join strings, name an extractor's underlying class, or yield the
 * constant 403.
 */
package app.curve;

import app.extractors.Extractor;
import app.functions.Mapper;
import app.tasks.Continuation;
import app.tasks.Task;

public final class CurveFunction implements TransferFunction, Continuation, Mapper {
    /**
     * Appends to sb and returns its whole content, including any text it already held.
     */
    public static String joinStrings(String first, String sep, String second, StringBuilder sb) {
        sb.append(first);
        sb.append(sep);
        sb.append(second);
        return sb.toString();
    }

    @Override public Object apply(Object obj) { return ((Extractor)obj).getUnderlyingImplementation().getClass().getSimpleName(); }
    @Override public Object then(Task obj) { return 403; }
    @Override public double evaluate(double x) {
        return ColorCurves.inverseTransfer(ColorCurves.PARAMETERS, x);
    }
}
