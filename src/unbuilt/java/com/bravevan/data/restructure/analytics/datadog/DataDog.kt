/*
 * Sets up Datadog logging, tracing, crash reporting and RUM for an Application, then routes Timber
 * logs into Datadog. initializeDataDog is the only public entry point; it initializes the SDK
 * before building the Datadog-backed logger and planting it in Timber. Consent is granted up
 * front, so data is sent without a later consent step.
 */
package com.bravevan.data.restructure.analytics.datadog

import android.app.Application
import android.util.Log

import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.timber.DatadogTree
import com.datadog.android.tracing.AndroidTracer

import io.opentracing.Tracer
import io.opentracing.util.GlobalTracer

import timber.log.Timber

class DataDog {

    fun initializeDataDog(application: Application) {
        initializeDatadog(application)
        initializeTimber()
    }

    private fun createDatadogConfiguration() : Configuration {
        return Configuration.Builder(
            logsEnabled         = true,
            tracesEnabled       = true,
            crashReportsEnabled = true,
            rumEnabled          = true
        ).trackInteractions()
            .trackLongTasks(250L)
            .build()
    }

    private fun initializeTimber() {
        val logger = Logger.Builder()
            .setLoggerName("timber")
            .setNetworkInfoEnabled(true)
            .build()

        // These tags go on every log from this logger and are fixed to one flavor and build type.
        logger.addTag("flavor", "nj_yankees")
        logger.addTag("build_type", "release")
        Timber.plant(DatadogTree(logger))
    }

    private fun createDatadogCredentials(): Credentials {
        // Positional arguments: client token, environment name, variant, then RUM application id.
        return Credentials("<DATADOG_CLIENT_TOKEN>", "release", "nj.yankees", "<DATADOG_RUM_APPLICATION_ID>")
    }

    private fun initializeDatadog(application: Application) {
        Datadog.initialize(
            application, createDatadogCredentials(),
            createDatadogConfiguration(), TrackingConsent.GRANTED
        )
        // SDK diagnostics go to logcat at verbose level; the global tracer below is registered
        // only if none exists yet, so an earlier registration is kept.
        Datadog.setVerbosity(Log.VERBOSE)

        // Register the global tracer instance
        GlobalTracer.registerIfAbsent(
            AndroidTracer.Builder().build() as Tracer
        )
    }

}
