/*
 * Groups Android extension helpers: Alerter pop-ups, a reflection tweak to ViewPager2 swiping,
 * saving a bitmap to MediaStore, null-filtering LiveData observation, and fragment shortcuts into
 * the host activity. It also covers restarting an activity and building a feedback email chooser.
 */
package com.bravevan.myapplication.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.navigation.BaseActivity
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.myapplication.ui.navigation.Navigator
import com.tapadoo.alerter.Alerter

import java.io.ByteArrayOutputStream
import java.util.UUID

// Quadruples the inner RecyclerView's touch slop via reflection so a page swipe needs a longer drag
fun ViewPager2.reduceDragSensitivity() {
    // This depends on private field names, and getDeclaredField throws NoSuchFieldException if the
    // library lacks them.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // A slop of 8 px becomes 32 px, and each further call multiplies it by 4 again.
    touchSlopField.set(recyclerView, touchSlop * 4)
}

/**
 * The title and message are string resource ids, and the alert stays until it is dismissed because
 * it has no timeout.
 */
fun Activity.showAlert(title: Int, message: Int) {
    Alerter.create(this)
        .setTitle(title)
        .setText(message).enableInfiniteDuration(true)
        .show()
}

/**
 * The alert hides itself after 10 seconds, and a tap is passed to onClickListener.
 */
fun Activity.showBreakingNewsAlert(title: String, onClickListener: View.OnClickListener) {
    Alerter.create(this)
        .setBackgroundColorRes( R.color.breaking_news_background )
        .setTitle(title)
        .setDuration(10_000L)
        .setOnClickListener( onClickListener )
        .show()
}

fun getImageUri(inContext: Context?, inImage: Bitmap): Uri? {
    val bytes = ByteArrayOutputStream()
    inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    // insertImage stores the bitmap under a random UUID title and returns the new entry's URI
    // string, or null when the insert fails, which makes the result null.
    val path = MediaStore.Images.Media.insertImage(inContext?.contentResolver, inImage, UUID.randomUUID().toString() + ".png", "drawing")
    return path?.let { Uri.parse(it) }
}

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, lambda: (T) -> Unit) {
    // Null emissions are dropped, so lambda only ever gets non-null values, for as long as this
    // owner's lifecycle allows.
    liveData.observe(this, Observer { it?.let { lambda(it) } })
}

val Fragment.navigator: Navigator
    get() {
        val act = activity
        // This throws when the fragment is detached (activity is null) or its host is not a
        // NavActivity.
        if (act !is NavActivity) {
            throw RuntimeException("containerActivity is not instance of NavActivity")
        }
        return act.navigator
    }

fun Fragment.setTitle(title: String)  {
    val act = activity
    (act as NavActivity).setTitle( title )
}

fun Fragment.updateCCPA()  {
    val act = activity
    (act as BaseActivity).updateCCPA()
}

/**
 * Relaunches the activity with its current intent, so its extras carry over into the new instance.
 */
fun Activity.recreateActivity() {
    val intent = this.getIntent()
    finish()
    startActivity(intent)
}

/**
 * Returns a chooser wrapping an ACTION_SEND email with a fixed address, a subject and the
 * hard-coded version text, and the chooser title comes from subjectString.
 */
fun shareIntent(): Intent {
    val packageVersion = "4.1.6.1"
    var subjectString = "Newsdesk: News App Feedback"
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/email"
    shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@newsdesk.example"))
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback on newsdesk.example")
    shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" +
            "\n" +
            "Using Ballclub Version: $packageVersion")

    return Intent.createChooser(shareIntent, subjectString)

}
