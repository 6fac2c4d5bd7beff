package app.navigation.handlers

import android.content.Context
import android.content.SharedPreferences

/** The app's default preferences file. */
fun appPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
