package com.bravevan.data.restructure.utils

import android.content.res.Resources
import android.util.TypedValue
import java.text.SimpleDateFormat
import java.util.Locale

/** An ISO-8601 time ("2026-11-02T08:00:00Z") in epoch milliseconds; 0 when absent or unreadable. */
fun String?.convertToTimestamp(): Long {
    // The pattern needs a zone, "Z" or "+01:00". A time without one, or with fractional seconds,
    // fails and gives 0.
    if (this == null) return 0L
    return runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(this)?.time }
        .getOrNull() ?: 0L
}

/** dp to pixels on the device's display. */
fun getDp(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics).toInt()

/**
 * The result is truncated, not rounded: 3.dp at density 1.5 is 4.5, giving 4. The system display
 * metrics are used, not the app's.
 */
val Int.dp: Int get() = getDp(toFloat())
