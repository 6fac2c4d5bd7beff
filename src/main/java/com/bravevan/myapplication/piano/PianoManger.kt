package com.bravevan.myapplication.piano

/** The paywall (metering) manager the story screens consult. */
class PianoManger
