/*
 * Function0 whose behavior is chosen by mode. In mode 0, source must be a CompositeTagInfo and
 * context a serialization context. It then builds one serialized child descriptor per element and
 * returns them as a list in element order. In any other mode, source is a Function1 that is called
 * with context as a StoryItem.
 */
package app.xml.serialization;

import java.util.ArrayList;

import common.Unit;
import functions.Function0;
import functions.Function1;
import nl.adaptivity.xmlutil.serialization.OutputKind;

public final class ListOrCallbackInvoker implements Function0 {

    public final int mode;
    public final Object source;
    public final Object context;

    public ListOrCallbackInvoker(
            final int mode,
            final Object source,
            final Object context
    ) {
        this.mode = mode;
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The cast requires source to be a CompositeTagInfo; any other type throws
                // ClassCastException.
                final TagInfo instance = (CompositeTagInfo) source;
                final int count = instance.getElementCount();
                final var list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    // Element 0 becomes an attribute and the rest become elements; with a count of
                    // 3, child 0 is Attribute while children 1 and 2 are Element.
                    final ChildInfo outputInfo = new ChildInfo(
                            ((nl.adaptivity.xmlutil.serialization.f_2.c_2) context).c(),
                            instance, i, null, i == 0 ? OutputKind.Attribute : OutputKind.Element, 40
                    );
                    final var childrenSerializable = ((nl.adaptivity.xmlutil.serialization.f_2.c_2) context).
                            c().f.q(outputInfo, outputInfo);
                    final var childrenSerializer = ((nl.adaptivity.xmlutil.serialization.f_2.c_2) context).c().g;
                    // The i == 0 flag passed here and to DescriptorCreator must agree with the
                    // attribute choice above.
                    final var childElement = childrenSerializer.c(childrenSerializable, outputInfo, outputInfo, i == 0, new DescriptorCreator(
                            childrenSerializable, outputInfo, outputInfo, ((nl.adaptivity.xmlutil.serialization.f_2.c_2) context), i == 0
                    ));
                    list.add(childElement);
                }
                // A composite with zero elements yields an empty list.
                return list;
            default:
                ((Function1) source).invoke(((com.bravevan.domain.model.newStory.StoryItem) context));
                return Unit.INSTANCE;
        }
    }
}
