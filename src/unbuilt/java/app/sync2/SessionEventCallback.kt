/*
 * Serves several callback interfaces and picks its behaviour by mode. onSuccess forwards to
 * UserIdentifierCallback in mode 0 and to an e2.c_2 otherwise. invoke acts only in mode 1, and
 * apply encodes a session event to bytes.
 */
package app.sync2

import android.util.Log
import bg.I_2
import bg.J_2
import W4.F_2
import W4.d0_2

class SessionEventCallback : Ad.g_2, xm.s_2.a_2, Q2.l_2.a_2, ac.f_2, lc.b.a_2 {
    val mode: Int
    val target: Any?

    constructor(request: X2.b.a_2, target: Any?, timeMillis: Long) {
        mode = 2
        this.target = target
    }

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    override fun a(): Any? {
        return (target as kc.c_2).f()
    }

    override fun apply(value: Any?): Any? {
        val event = value as I_2
        val encoded = J_2.b.c(event)
        Log.d("EventGDTLogger", "Session Event Type: " + event.a.name)
        return encoded.toByteArray(Hk.b.b)
    }

    override fun invoke(value: Any?) {
        when (mode) {
            1 -> (value as F_2).N((target as d0_2).H)
            else -> {}
        }
    }

    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> (target as UserIdentifierCallback).invoke(result)
            else -> (target as e2.c_2).invoke(result)
        }
    }
}
