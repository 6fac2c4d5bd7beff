/*
 * Creates an ElementState from the stored context, type descriptor and descriptor factory on each
 * invoke; nothing is cached, so every call returns a new instance.
 */
package app.xml.serialization;

import descriptors.TypeDescriptor;
import functions.Function0;

public final class ElementInfoFactory implements Function0 {

    public final nl.adaptivity.xmlutil.serialization.f_2.c_2 context;
    public final TypeDescriptor elementInfo;
    public final nl.adaptivity.xmlutil.l_2.f_2 descriptorFactory;


    public ElementInfoFactory(nl.adaptivity.xmlutil.serialization.f_2.c_2 context, TypeDescriptor elementInfo, nl.adaptivity.xmlutil.l_2.f_2 descriptorFactory) {
        this.context = context;
        this.elementInfo = elementInfo;
        this.descriptorFactory = descriptorFactory;
    }

    @Override
    public final Object invoke() {
        return new ElementState(context.c(), elementInfo, descriptorFactory);
    }
}
