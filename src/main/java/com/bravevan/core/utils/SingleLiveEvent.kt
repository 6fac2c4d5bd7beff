/*
 * Lets core code use the app's SingleLiveEvent under its own package.
 */
package com.bravevan.core.utils

typealias SingleLiveEvent<T> = com.bravevan.myapplication.utils.SingleLiveEvent<T>
