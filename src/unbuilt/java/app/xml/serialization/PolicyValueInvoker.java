/*
 * Defers one policy query: invoke passes the descriptor and the element's TagInfo to
 * context.c().f.p and returns that result unchanged.
 */
package app.xml.serialization;

import functions.Function0;

public final class PolicyValueInvoker implements Function0 {

    public final Descriptor descriptor;
    public final ElementInfo elementInfo;
    public final nl.adaptivity.xmlutil.serialization.f_2.c_2 context;

    public PolicyValueInvoker(Descriptor descriptor, ElementInfo elementInfo, nl.adaptivity.xmlutil.serialization.f_2.c_2 context) {
        this.context = context;
        this.descriptor = descriptor;
        this.elementInfo = elementInfo;
    }

    @Override
    public final Object invoke() {
        return context.c().f.p(descriptor, (app.xml.serialization.TagInfo) elementInfo.tagInfo.getValue());
    }
}
