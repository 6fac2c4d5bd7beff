/*
 * Function0 whose action depends on mode. In mode 0, source must be a serialization object and
 * value an ElementState, and the result of the policy query on that state's descriptor is
 * returned. In any other mode, source is a Function1 called with value as a StoryItem, and Unit is
 * returned.
 */
package app.xml.serialization;

import common.Unit;
import functions.Function0;
import functions.Function1;

public final class ValueOrCallbackInvoker implements Function0 {

    public final int mode;
    public final Object source;
    public final Object value;

    public ValueOrCallbackInvoker(final int mode, final Object source, final Object value) {
        this.mode = mode;
        this.source = source;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return ((nl.adaptivity.xmlutil.serialization.i_2) source).f
                        .y(
                                ((ElementState) value).descriptor
                        );
            default:
                ((Function1) source).invoke(((com.bravevan.domain.model.newStory.StoryItem) value));
                return Unit.INSTANCE;
        }
    }
}
