/*
 * Builds the state for every child of an element when invoked. Each child descriptor is normalized
 * and paired with a namespace. Its state is then obtained from serializer.g.d, with an
 * ElementStateCreator supplied as the builder. The returned array keeps the descriptor's element
 * order.
 */
package app.xml.serialization;

import descriptors.TypeDescriptor;
import functions.Function0;
import nl.adaptivity.xmlutil.Namespace;

public final class QNameArrayInvoker implements Function0 {

    public final ElementState info;
    public final Namespace namespace;
    public final nl.adaptivity.xmlutil.serialization.i_2 serializer;

    public QNameArrayInvoker(
            ElementState info,
            Namespace namespace,
            nl.adaptivity.xmlutil.serialization.i_2 serializer
    ) {
        this.info = info;
        this.namespace = namespace;
        this.serializer = serializer;
    }

    @Override
    public final Object invoke() {
        // One slot per child element; a descriptor with no elements gives an empty array.
        ElementState[] children = new ElementState[info.descriptor.elementCount()];
        for (int i = 0; i < children.length; i++) {
            final TypeDescriptor childInfo = Descriptors.normalize(info.descriptor.elementAt(i));
            // The namespace depends only on the parent, so every child gets the same one: the
            // namespace derived from the parent's qName when it is present, otherwise the
            // namespace given to the constructor.
            final Namespace childNamespace = (info.nameInfo.qName != null) ?
                    nl.adaptivity.xmlutil.i_2.b(info.nameInfo.qName) :
                    namespace;
            // The lookup and the creator both receive the normalized descriptor and the chosen
            // namespace, with creator mode 0.
            children[i] = serializer.g.d(
                    childNamespace,
                    childInfo,
                    new ElementStateCreator(
                            serializer,
                            childInfo,
                            childNamespace,
                            0
                    )
            );
        }
        return children;
    }
}
