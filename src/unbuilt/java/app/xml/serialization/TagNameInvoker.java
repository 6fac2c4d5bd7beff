/*
 * Computes an element's tag name on demand. When the element has TagInfo, that stored name is
 * used. Otherwise the context's policy derives a name from the descriptor and the element's policy
 * flag.
 */
package app.xml.serialization;

import functions.Function0;

public final class TagNameInvoker implements Function0 {

    public final ElementInfo elementInfo;
    public final nl.adaptivity.xmlutil.serialization.f_2.c_2 context;
    public final Descriptor descriptor;

    public TagNameInvoker(Descriptor descriptor, ElementInfo elementInfo, nl.adaptivity.xmlutil.serialization.f_2.c_2 context) {
        this.elementInfo = elementInfo;
        this.context = context;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        return elementInfo.hasTagInfo() ? ((app.xml.serialization.TagInfo) elementInfo.tagInfo.getValue()).getTagName() : context.c().f.x(descriptor, elementInfo.policyFlag);
    }
}
