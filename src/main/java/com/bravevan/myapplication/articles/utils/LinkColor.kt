package com.bravevan.myapplication.articles.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.bravevan.myapplication.R

/** The colour of links in story text. */
fun getLinkColor(context: Context): Int = ContextCompat.getColor(context, R.color.colorPrimary)
