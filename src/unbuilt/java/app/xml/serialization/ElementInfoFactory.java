package app.xml.serialization;

import descriptors.TypeDescriptor;
import functions.Function0;

/**
 * Lazily builds an ElementState from the context, the type descriptor and the factory, creating a
 * new state on each invoke.
 */
public final class ElementInfoFactory implements Function0 {

    public final nl.adaptivity.xmlutil.serialization.f_2.c_2 context;
    public final TypeDescriptor elementInfo;
    public final nl.adaptivity.xmlutil.l_2.f_2 descriptorFactory;


    public ElementInfoFactory(nl.adaptivity.xmlutil.serialization.f_2.c_2 p0, TypeDescriptor p1, nl.adaptivity.xmlutil.l_2.f_2 p2) {
        this.context = p0;
        this.elementInfo = p1;
        this.descriptorFactory = p2;
    }

    @Override
    public final Object invoke() {
        return new ElementState(context.c(), elementInfo, descriptorFactory);
    }
}
