/*
 * The click reads the owning TextDebugViewHolder's title text at click time, not at construction,
 * copies it to the clipboard, and then shows a snackbar anchored on the row's root view.
 */
package app.debugmenu

import android.view.View
import app.util.ClipboardHelper
import com.google.android.material.snackbar.Snackbar

class CopyTextClickListener(
    val owner: TextDebugViewHolder
) : View.OnClickListener {
    /**
     * Copies the title text and confirms with a long snackbar.
     */
    override fun onClick(view: View) {
        val context = view.context
        val text = owner.binding.titleText.text
        ClipboardHelper.copyToClipboard(context, text)
        Snackbar.make(owner.binding.root, "Blueconic Copied", Snackbar.LENGTH_LONG).show()
    }
}
