/*
 * Wraps another XML reader so that one event can be looked at ahead and then handed out again by
 * next(). peekNextEvent advances the delegate and sets peeking; while it is set, the guarded
 * accessors throw, and next() clears the flag and returns the event already read instead of
 * advancing again. hasNext, s1 and i adjust their answers for a peeked event, while close, Q, o
 * and Y0 pass straight through.
 */
package app.util2

import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.Namespace
import nl.adaptivity.xmlutil.o_2
import nl.adaptivity.xmlutil.p_2

class PeekingXmlReader(val delegate : p_2) : o_2 {
    /**
     * Set to true only by peekNextEvent or startPeeking, and cleared only by next().
     */
    var peeking = false
    private fun checkPeeking() {
        check(!peeking) { "Attempting to read state in peeking mode" }
    }
    override val version: String
        get() {
            checkPeeking()
            return delegate.version
        }
    override val namespaceURI: String
        get() {
            checkPeeking()
            return delegate.namespaceURI
        }
    override val localName: String
        get() {
            checkPeeking()
            return delegate.localName
        }
    override val prefix: String?
        get() {
            checkPeeking()
            return delegate.prefix
        }
    override fun i1(): List<Namespace> {
        checkPeeking()
        return delegate.i1()
    }
    override fun next(): EventType {
        // Clearing the flag first lets the guarded n1 pass, so the caller gets the peeked event
        // without the delegate moving.
        if (peeking) {
            peeking = false
            return n1()
        } else {
            return delegate.next()
        }
    }

    fun peekNextEvent(): EventType? {
        if (peeking) {
            // A second peek does not advance; it reports the event already peeked.
            return delegate.n1()
        } else {
            // Returns null at the end of input, and then does not enter peeking mode.
            peeking = delegate.hasNext()
            return if (peeking) delegate.next() else null
        }
    }

    override fun n1(): EventType {
        checkPeeking()
        return delegate.n1()
    }
    override fun s1(): Boolean =
        if (peeking) delegate.n1() != EventType.START_DOCUMENT else delegate.s1()
    /**
     * A peeked event counts as remaining input even when the delegate has nothing after it.
     */
    override fun hasNext(): Boolean = peeking || delegate.hasNext()

    /**
     * Marks the delegate's current event as peeked without advancing, so the following next()
     * returns it again.
     */
    fun startPeeking() {
        checkPeeking()
        peeking = true
    }

    override fun D0(): String {
        checkPeeking()
        return delegate.D0()
    }

    override fun Q(): String? = delegate.Q()

    override fun T(index: Int): String {
        checkPeeking()
        return delegate.T(index)
    }

    override fun p0(index: Int): String? {
        checkPeeking()
        return delegate.p0(index)
    }

    override fun q0(index: Int): String {
        checkPeeking()
        return delegate.q0(index)
    }

    override fun t(index: Int): String {
        checkPeeking()
        return delegate.t(index)
    }

    override fun x(namespace: String?, localName: String): String? {
        checkPeeking()
        return delegate.x(namespace, localName)
    }

    override fun c1(): Int {
        checkPeeking()
        return delegate.c1()
    }

    override fun f0(): String {
        checkPeeking()
        return delegate.f0()
    }

    override fun t1(): String {
        checkPeeking()
        return delegate.t1()
    }

    override fun z(): String? {
        checkPeeking()
        return delegate.z()
    }

    override fun z0(): Boolean? {
        checkPeeking()
        return delegate.z0()
    }

    override fun close() {
        delegate.close()
    }

    // While peeking, the delegate has already entered the next element.
    override fun i(): Int =
        if (peeking && delegate.n1() == EventType.START_ELEMENT) delegate.i() - 1 else delegate.i()
    override fun o(): nl.adaptivity.xmlutil.h_2 = delegate.o()

    override fun Y0(): p_2.b = delegate.Y0()

    override fun toString(): String {
        return if (peeking) "PEEKING[${delegate}]"
        else "DIRECT[${delegate}]"
    }
}
