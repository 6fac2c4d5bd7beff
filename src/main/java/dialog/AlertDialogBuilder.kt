/*
 * Wraps an AlertDialog.Builder: the setters pass straight through, and show keeps the built dialog
 * so that dismiss can close it later.
 */
package dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.bravevan.myapplication.R

/** A message dialog whose buttons run the given actions; [dismiss] closes the dialog only. */
class AlertDialogBuilder(context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var dialog: AlertDialog? = null

    fun setTitle(title: String?) = builder.setTitle(title)
    fun setMessage(message: String?) = builder.setMessage(message)
    /**
     * The positive button's label is always the app's ok string.
     */
    fun setPositiveButton(action: () -> Unit) = builder.setPositiveButton(R.string.ok) { _, _ -> action() }
    fun setNegativeButton(@StringRes text: Int, action: () -> Unit) = builder.setNegativeButton(text) { _, _ -> action() }
    fun show() { dialog = builder.show() }
    /**
     * Until show is called the dialog is null, and dismiss does nothing.
     */
    fun dismiss() { dialog?.dismiss() }
}
