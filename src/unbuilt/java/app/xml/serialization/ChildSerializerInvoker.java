/*
 * Deferred computation that builds the descriptor for one child element when invoked. invoke first
 * asks the context's policy for an element policy from the descriptor and policy flag. It wraps
 * that policy in a ChildInfo for index 1 with Element output. It then resolves the child's type
 * through the policy. Finally it passes the result to context.c().g.c together with a
 * DescriptorCreator built from the same inputs.
 */
package app.xml.serialization;

import functions.Function0;
import nl.adaptivity.xmlutil.serialization.OutputKind;
import nl.adaptivity.xmlutil.serialization.XmlSerializationPolicy;
import structure.ResolvedType;

public final class ChildSerializerInvoker implements Function0 {

    public final nl.adaptivity.xmlutil.serialization.f_2.c_2 context;
    public final Descriptor descriptor;
    public final ElementInfo elementInfo;
    public final Descriptor childDescriptor;

    public ChildSerializerInvoker(nl.adaptivity.xmlutil.serialization.f_2.c_2 context, Descriptor descriptor, ElementInfo elementInfo, Descriptor childDescriptor) {
        this.context = context;
        this.descriptor = descriptor;
        this.elementInfo = elementInfo;
        this.childDescriptor = childDescriptor;
    }

    @Override
    public final Object invoke() {
        final XmlSerializationPolicy.a_2 elementPolicy = context.c().f.F(descriptor, elementInfo.policyFlag);
        final ChildInfo outputInfo = new ChildInfo(context.c(), elementInfo, 1, elementPolicy, OutputKind.Element, 32);
        // Takes the parent's second child state, matching the index 1 given to ChildInfo on the
        // line above.
        final ChildTypeInfo childRequest = new ChildTypeInfo(((ElementState[]) elementInfo.parentInfo.childStates.getValue())[1], elementPolicy, childDescriptor.type(), null);
        final ResolvedType serialized = context.c().f.q(outputInfo, childRequest);
        return context.c().g.c(serialized, outputInfo, childRequest, true, new DescriptorCreator(serialized, outputInfo, childRequest, context, true));
    }
}
