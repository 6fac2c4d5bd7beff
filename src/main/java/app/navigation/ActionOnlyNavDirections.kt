/*
 * Navigation directions that carry only an action ID, with an empty argument bundle; equality,
 * hashing and the string form depend on the ID alone.
 */
package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

class ActionOnlyNavDirections(
    override val actionId: Int
) : NavDirections {
    override val arguments: Bundle = bundleOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ActionOnlyNavDirections
        return actionId == other.actionId
    }

    /**
     * The hash is the ID offset by 31, so action ID 5 hashes to 36.
     */
    override fun hashCode(): Int = 31 + actionId

    override fun toString(): String = "ActionOnlyNavDirections(actionId=$actionId)"
}
