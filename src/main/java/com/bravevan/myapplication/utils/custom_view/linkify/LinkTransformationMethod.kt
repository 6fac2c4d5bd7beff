/*
 * Transformation that swaps each URLSpan in a TextView's styled text for a CustomTabsURLSpan with
 * the same URL and range, so link taps open in Custom Tabs. It reads the view's current text
 * rather than the source argument and edits a copy. The source comes back unchanged when the view
 * is not a TextView or its text is not Spanned. Focus changes are ignored.
 */
package com.bravevan.myapplication.utils.custom_view.linkify

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * `TransformationMethod` implementation to convert TextView links to `CustomTabsURLSpan`
 */
class LinkTransformationMethod : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        var new_source: CharSequence? = source
        if (view is TextView) {
            // Plain, unstyled text has no URLSpans, so there is nothing to replace.
            if (view.text == null || view.text !is Spanned) {
                return new_source
            }

            val text = view.text as Spanned
            // The copy is mutable, and the view's own text stays untouched.
            val spanable = SpannableString(text)
            // Searching from 0 to view.length() covers the whole text, so spans at 0..5 and 10..20
            // in 20 characters are both found.
            val urls = spanable.getSpans(0, view.length(), URLSpan::class.java)
            // Walk backwards so replacing spans does not disturb the remaining ones
            for (i in urls.indices.reversed()) {
                val span = urls[i]
                val start = spanable.getSpanStart(span)
                val end = spanable.getSpanEnd(span)
                val url = span.url
                spanable.removeSpan(span)
                // SPAN_EXCLUSIVE_EXCLUSIVE stops text typed at either edge from joining the link;
                // the old span's flags are not kept.
                spanable.setSpan(
                    CustomTabsURLSpan(url),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The copy is returned even when no URLSpan was found.
            new_source = spanable
        }
        return new_source
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // The result does not depend on focus, so nothing is done here.
        return
    }
}
