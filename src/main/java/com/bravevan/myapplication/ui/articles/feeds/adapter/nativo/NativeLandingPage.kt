package com.bravevan.myapplication.ui.articles.feeds.adapter.nativo

import net.nativo.sdk.LandingPageCreator

/** The app's landing page creator, registered with Nativo at start. */
class NativeLandingPage : LandingPageCreator
