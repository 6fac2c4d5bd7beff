/*
 * Serves three unrelated roles depending on which constructor built it, with four untyped fields
 * whose meaning changes per role. The serializer constructor writes monitoring events into
 * batches, saves the last view event to its own file, and reports other event kinds to the current
 * monitor. The view constructor holds a compose view, an autofill registry, the platform
 * AutofillManager and the view's autofill id. The remote-config constructor keeps a listener set
 * and a config handler, and flushes through the handler while the set is non-empty. Each method
 * casts the fields to one role's types, so calling it on an object built by another constructor
 * fails with a cast error.
 */
package app.autofill

import android.content.Context
import android.view.View
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import androidx.compose.ui.platform.AndroidComposeView
import app.util.EventSerialization
import appcore.AppHandle
import batches.BatchWriter
import com.datadog.android.rum.model.ActionEvent
import com.datadog.android.rum.model.ErrorEvent
import com.datadog.android.rum.model.LongTaskEvent
import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.model.ViewEvent
import com.datadog.android.v2.api.InternalLogger
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.c_2
import com.google.firebase.remoteconfig.internal.d_2
import datawriting.EventDataWriter
import fileio.BatchFileHandler
import fileutil.FileChecks
import installs.InstallationIds
import logging.SdkLogger
import metadata.ConfigMetadata
import monitorevents.EventAwareMonitor
import monitorevents.WrittenEvent
import monitoring.Monitor
import monitoring.MonitorRegistry
import serializers.RecordSerializer
import java.io.File
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService

class EventWriter : AutofillHandle, EventDataWriter {

    /**
     * adapter holds the serializer, the compose view or the listener set. storage holds the batch
     * file handler, the autofill registry or the config handler. logger holds the SDK logger, the
     * AutofillManager or the installation ids. file holds the last-view-event file, the autofill
     * id or the executor.
     */
    val adapter: Any?
    val storage: Any?
    val logger: Any?
    val file: Any?

    constructor(
        serializer: RecordSerializer,
        fileHandler: BatchFileHandler,
        internalLogger: SdkLogger,
        lastViewEventFile: File,
    ) {
        adapter = serializer
        storage = fileHandler
        logger = internalLogger
        file = lastViewEventFile
    }

    constructor(data: AndroidComposeView, autofillState: AutofillRegistry) {
        adapter = data
        storage = autofillState

        // getSystemService returns null when the device offers no autofill service, and
        // construction then fails.
        val systemService: Any = data.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")

        logger = systemService

        data.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES

        val autofillId: AutofillId? = data.autofillId
        if (autofillId != null) {
            file = autofillId
        } else {
            // Construction fails if the view has no autofill id.
            throw Errors.illegalState("Required value was null.")
        }
    }

    constructor(
        appHandle: AppHandle,
        installationIds: InstallationIds,
        handler: ConfigFetchHandler,
        configMetadata: ConfigMetadata,
        context: Context,
        internalConfig: d_2,
        executor: ScheduledExecutorService,
    ) {
        adapter = LinkedHashSet<Any>()
        // The same set instance stored in adapter is passed to the handler, and flush checks that
        // shared set.
        storage = c_2(
            appHandle,
            installationIds,
            handler,
            configMetadata,
            context,
            adapter,
            internalConfig,
            executor
        )
        logger = installationIds
        file = executor
    }

    @Synchronized
    fun flush() {
        // The handler is only called while the set has entries, and the lock is the same one write
        // uses.
        if (!(adapter as LinkedHashSet<Any>).isEmpty()) {
            (storage as c_2).e(0L)
        }
    }

    override fun write(writer: BatchWriter, event: Any): Boolean {
        // Serialization runs outside the lock. A null result means nothing is written, and false
        // is returned.
        val data = EventSerialization.serialize(adapter as RecordSerializer, event, logger as SdkLogger)

        if (data == null) {
            return false
        }

        // The batch write and the follow-up run under this object's lock, so batch and last-view
        // file writes from concurrent callers do not interleave.
        return synchronized(this) {
            val wrote = writer.write(data)
            if (wrote) {
                // Follow-up work happens only after the batch writer accepts the data.
                writeEvent(event, data)
            }
            wrote
        }
    }

    fun writeEvent(event: Any, bytes: ByteArray) {
        if (event is ViewEvent) {
            val lastViewFile = file as File
            val parentFile = lastViewFile.parentFile
            // If the file has no parent, or the parent can't be confirmed to exist, an INFO
            // message naming the directory goes to maintainers and the write is skipped; no
            // directories are created.
            if (parentFile == null || !FileChecks.existsSafe(parentFile)) {
                val level = InternalLogger.Level.INFO
                val maintainer = InternalLogger.Target.MAINTAINER
                val locale = Locale.US
                val parent = lastViewFile.parent
                val formattedMessage = String.format(locale, WARNING_PARENT_DIRECTORY, parent)
                (logger as SdkLogger).log(level, maintainer, formattedMessage, null)
            } else {
                (storage as BatchFileHandler).writeData(lastViewFile, false, bytes)
            }
        } else if (event is ActionEvent) {
            // The reported count is the size of the nested list, or 0 when any link in the chain
            // is null.
            logEvent(
                event.g.a,
                WrittenEvent.Action(event.q.e?.a?.size ?: 0)
            )
        } else if (event is ResourceEvent) {
            logEvent(
                event.g.a,
                WrittenEvent.Resource
            )
        } else if (event is ErrorEvent) {
            // A null flag counts as not true, so such errors are still reported.
            if (event.r.f != true) {
                logEvent(
                    event.g.a,
                    WrittenEvent.Error
                )
            }
        } else if (event is LongTaskEvent) {
            // A long task is reported as flagged only when its flag is true; null or false reports
            // a plain long task. Event types not listed here cause no follow-up.
            logEvent(
                event.g.a,
                if (event.r.c == true) WrittenEvent.FlaggedLongTask else WrittenEvent.LongTask
            )
        }
    }

    companion object {
        private const val WARNING_PARENT_DIRECTORY =
            "Directory structure %s for writing last view event doesn't exist."

        // Only monitors that track written events are notified.
        @JvmStatic
        fun logEvent(id: String, result: WrittenEvent) {
            // The registry is read on every call, so a monitor swapped in later is used.
            val monitor: Monitor = MonitorRegistry.current
            if (monitor is EventAwareMonitor) {
                monitor.onEventWritten(id, result)
            }
        }

    }
}
