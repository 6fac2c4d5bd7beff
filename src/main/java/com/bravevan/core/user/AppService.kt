package com.bravevan.core.user

import android.content.Intent

/** The app's own services for the core screens. */
interface AppService {
    fun shareIntent(): Intent
}
