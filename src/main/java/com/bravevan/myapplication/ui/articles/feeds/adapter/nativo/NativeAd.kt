package com.bravevan.myapplication.ui.articles.feeds.adapter.nativo

import net.nativo.sdk.NativeAdCreator

/** The app's native ad creator, registered with Nativo at start. */
class NativeAd : NativeAdCreator
