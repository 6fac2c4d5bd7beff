// Stand-in for the Alerter library (not served by the registry): only the members this app calls.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/**
 * A banner across the top of the activity's content with a title and a text. It goes away after
 * the duration (unless the duration is infinite) or when tapped; showing a new one replaces the
 * one on screen.
 */
class Alerter private constructor(private val activity: Activity) {

    private var title: CharSequence? = null
    private var text: CharSequence? = null
    private var backgroundColor = DEFAULT_BACKGROUND
    private var duration = DEFAULT_DURATION_MS
    private var infiniteDuration = false
    private var onClickListener: View.OnClickListener? = null

    fun setTitle(title: String): Alerter = apply { this.title = title }

    fun setTitle(@StringRes titleRes: Int): Alerter = apply { title = activity.getString(titleRes) }

    fun setText(@StringRes textRes: Int): Alerter = apply { text = activity.getString(textRes) }

    fun setBackgroundColorRes(@ColorRes colorRes: Int): Alerter =
        apply { backgroundColor = ContextCompat.getColor(activity, colorRes) }

    fun setDuration(milliseconds: Long): Alerter = apply { duration = milliseconds }

    fun enableInfiniteDuration(infiniteDuration: Boolean): Alerter = apply { this.infiniteDuration = infiniteDuration }

    fun setOnClickListener(listener: View.OnClickListener): Alerter = apply { onClickListener = listener }

    fun show() {
        // In this stub, the banner is added to the activity's content view and appears at once
        // with no animation, unlike Alerter, which slides its alert in.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.findViewWithTag<View>(ALERT_TAG)?.let { content.removeView(it) }

        val padding = (16 * activity.resources.displayMetrics.density).roundToInt()
        val alert = LinearLayout(activity).apply {
            tag = ALERT_TAG
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(backgroundColor)
            setPadding(padding, padding, padding, padding)
            elevation = padding.toFloat()
            title?.let { addView(line(it, bold = true)) }
            text?.let { addView(line(it, bold = false)) }
        }
        alert.setOnClickListener { view ->
            onClickListener?.onClick(view)
            content.removeView(alert)
        }
        content.addView(
            alert,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        )
        if (!infiniteDuration) {
            alert.postDelayed({ content.removeView(alert) }, duration)
        }
    }

    private fun line(value: CharSequence, bold: Boolean) = TextView(activity).apply {
        text = value
        setTextColor(Color.WHITE)
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    companion object {
        private const val ALERT_TAG = "alerter"
        private const val DEFAULT_DURATION_MS = 3_000L
        private val DEFAULT_BACKGROUND = Color.rgb(0x33, 0x33, 0x33)

        @JvmStatic
        fun create(activity: Activity): Alerter = Alerter(activity)
    }
}
