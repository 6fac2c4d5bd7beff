/*
 * Builds two scheme values with t_2.c and t_2.e from argument lists that differ only in two color
 * entries. A function picks one of them by a Boolean and passes it, FontFamilies.typeScale and the
 * caller's content to Z_2.a. The Boolean comes either from the caller or from j_2.g. The function
 * then registers a lambda that calls it again with that resolved value.
 */
package app.ui.style

import Ac.j_2
import androidx.compose.runtime.g_2
import j0.Z_2
import j0.s_2
import j0.t_2

object ToggleStyles {
    val lightColorScheme: s_2 = t_2.c(
        Colors.colorPurple, 0L, 0L, 0L, 0L, Cl.b.j(0xFFDCE775), Cl.b.j(0xFF464543), 0L, 0L, 0L, 0L, 0L, 0L,
        Cl.b.j(0xFF000000), 0L, Cl.b.j(0xFF000000),
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        -41058, 15
    )

    val darkColorScheme: s_2 = t_2.e(
        Colors.colorPurple, 0L, 0L, 0L, 0L, Cl.b.j(0xFFDCE775), Cl.b.j(0xFF464543), 0L, 0L, 0L, 0L, 0L, 0L,
        Cl.b.j(0xFFFFFFFF), 0L, Cl.b.j(0xFFFFFBFE),
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        -41058, 15
    )

    fun ToggleLabel(on: Boolean, content: w0.b, composer: androidx.compose.runtime.a_2, changed: Int) {
        val composerImpl: androidx.compose.runtime.b = composer.r(-1946956348)
        var isOn = on
        // Skip when nothing changed since the last composition
        if (((changed or 0x32) and 0x93) == 146 && composerImpl.u()) {
            composerImpl.x()
        } else {
            composerImpl.r0()
            // A restart passes changed or 1, so bit 0 is set, and unless a0() returns true, isOn
            // keeps the value passed in instead of calling j_2.g again.
            if ((changed and 1) != 0 && !composerImpl.a0()) {
                composerImpl.x()
            } else {
                isOn = j_2.g(composerImpl)
            }
            composerImpl.U()
            composerImpl.L(-1817496729)
            val scheme: s_2 = if (isOn) lightColorScheme else darkColorScheme
            composerImpl.T(false)
            Z_2.a(scheme, null, FontFamilies.typeScale, content, composerImpl, 3456, 2)
        }
        val scope: g_2? = composerImpl.V()
        if (scope != null) {
            val restartOn = isOn
            scope.d = { nextComposer: androidx.compose.runtime.a_2, _: Int ->
                ToggleLabel(restartOn, content, nextComposer, changed or 1)
            }
        }
    }
}
