package com.bravevan.myapplication.utils

import android.content.Context
import android.text.Editable
import androidx.core.text.HtmlCompat
import org.xml.sax.Attributes

/** Story text as styled, linked text. */
object HtmlParser {

    /** Tags HtmlCompat does not know itself go to [tagHandler], with the text built so far. */
    fun buildSpannedText(
        html: String,
        tagHandler: (opening: Boolean, startIndex: Int, tag: String, output: Editable, attributes: Attributes?) -> Boolean
    ): CharSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT, null) { opening, tag, output, _ ->
        tagHandler(opening, output.length, tag, output, null)
    }

    /** The only such tag in story text is the html wrapper, which needs no styling. */
    fun handleTag(context: Context, startIndex: Int, tag: String, output: Editable, attributes: Attributes?) = Unit

    /** The text's own line breaks, which HTML would drop, become breaks. */
    fun changeTextToParagraph(text: String): String = text.replace("\n", "<br>")
}
