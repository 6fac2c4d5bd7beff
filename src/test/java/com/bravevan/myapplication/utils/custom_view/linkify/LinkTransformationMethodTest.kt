/*
 * A Robolectric test checking that LinkTransformationMethod turns an HTML link in a settings row's
 * description into a CustomTabsURLSpan. It also checks that clicking that span starts an
 * ACTION_VIEW intent for the link's URL. Koin is stopped after each test.
 */
package com.bravevan.myapplication.utils.custom_view.linkify

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.myapplication.databinding.RowLinkItemSettingBinding
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LinkTransformationMethodTest {
    /**
     * Stops the Koin context after each test, so the next test can start its own.
     */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun storyLinkOpensItsUrlThroughCustomTabs() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val text = RowLinkItemSettingBinding.inflate(activity.layoutInflater).textViewDescription
        // fromHtml turns the anchor into a span carrying the href, which the transformation then
        // works on.
        text.text = HtmlCompat.fromHtml("Read <a href=\"https://news.example/story\">more</a>", HtmlCompat.FROM_HTML_MODE_LEGACY)

        val shown = LinkTransformationMethod().getTransformation(text.text, text) as Spanned
        // single() fails unless exactly one custom-tabs span replaced the link.
        shown.getSpans(0, shown.length, CustomTabsURLSpan::class.java).single().onClick(text)

        // Robolectric records started activities instead of launching them, so the intent can be
        // read back here.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://news.example/story", opened.dataString)
    }
}
