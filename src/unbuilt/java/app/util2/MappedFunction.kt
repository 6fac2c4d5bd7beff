/*
 * Wraps one of eight actions as a single-argument function: kind selects the branch, and target
 * and arg are cast to whatever that branch needs, so a mismatched target or argument throws a
 * ClassCastException. The branches format a map entry, check a per-node flag, update fragment UI,
 * pass a navigation entry on, notify listeners, open a link or navigate to settings.
 */
package app.util2

import U3.x_2
import Yk.r_2
import article.ArticleFragment
import com.bravevan.myapplication.ui.auth0.Auth0Fragment
import com.bravevan.myapplication.ui.debug.fragments.DebugCustomFragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import links.LinkOpeners
import nl.adaptivity.xmlutil.serialization.structure.XmlOrderNode

class MappedFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val entry = arg as Map.Entry<*, *>
                // Example: target "ns" with key "id" and value 5 gives {ns}id = "5"; the key must
                // be a String, while the value may be anything.
                return "{${target as String}}${entry.key as String} = \"${entry.value}\""
            }
            1 -> {
                val node = arg as XmlOrderNode
                val idx = node.a
                return !(target as BooleanArray)[idx]
            }
            2 -> {
                val message = arg as String
                val fragment = target as Auth0Fragment
                fragment.progressDialog.value.dismiss()
                fragment.showAlertDialog("Error", message, fragment.onNegativeClick)
                return Unit
            }
            3 -> {
                val text = arg as String
                (target as DebugCustomFragment).binding.resultText.text = text
                return Unit
            }
            4 -> {
                val entry = arg as x_2
                return Y3.d_2(target as androidx.navigation.fragment.a_2, entry)
            }
            5 -> {
                val listeners = (target as r_2).c
                // Each listener's a.c receives arg together with that listener's own b.
                for (item in listeners) {
                    val listener = item as r_2.a_2
                    listener.a.c(arg, listener.b)
                }
                return Unit
            }
            6 -> {
                val url = arg as String
                LinkOpeners.of(target as ArticleFragment).openUrl(url)
                return Unit
            }
            else -> {
                // Every kind outside 0..6 lands here and needs a Unit argument.
                arg as Unit
                (target as NavActivity).navigateToSettings()
                return Unit
            }
        }
    }
}
