/*
 * Holds two untyped values, source and helper, whose meaning depends on the constructor used. Each
 * method casts them to the types it needs and throws ClassCastException on an instance built for
 * another role. The companion open builds a handle holding a locked file channel, which
 * releaseAndClose later frees.
 */
package util

import android.content.Context
import android.util.Log
import app.billing.BillingManager
import app.billing.QueryActivePurchases
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.google.firebase.database.snapshot.Node
import databinding.PanelBinding
import errors.ErrorMapper
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.SoftReference
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import kotlinx.serialization.internal.T_2
import kotlinx.serialization.internal.e_2
import kotlinx.serialization.internal.i_2
import kotlinx.serialization.internal.z_2

class FileLockHandle: T_2, e9.b {
    val source: Any
    val helper: Any

    /**
     * Only an OK response marks the manager connected and runs the helper's purchase query; other
     * codes are logged and leave connected unchanged.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        BillingManager.logBilling("onBillingSetupFinished(...), billingResult=$billingResult")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            (this.source as BillingManager).connected = true
            (this.helper as QueryActivePurchases).invoke()
        }
    }


    override fun onBillingServiceDisconnected() {
        BillingManager.logBilling("onBillingServiceDisconnected()")
        (this.source as BillingManager).connected = false
    }

    override fun a(type: Fk.d_2<*>): bl.c_2<*> {
        // The helper is looked up with Cl.c_2.m(type), and its field a holds a SoftReference that
        // the collector may clear, which forces the entry to be rebuilt.
        val ref = (this.helper as i_2<*, *>).get(Cl.c_2.m(type)) as z_2<Any?>
        var entry = ref.a.get()
        // double-checked creation of the cached entry
        if (entry == null) {
            synchronized(ref) {
                // Re-read under the lock so that two threads that miss at the same time call the
                // source factory only once for this ref.
                entry = ref.a.get()
                if (entry == null) {
                    entry = e_2((this.source as (Fk.d_2<*>) -> bl.c_2<Any?>).invoke(type))
                    ref.a = SoftReference(entry)
                }
            }
        }
        return entry!!.a
    }

    /**
     * Releases the lock before closing its channel; an IOException is logged and swallowed, so the
     * caller gets no sign of failure.
     */
    open fun releaseAndClose() {
        try {
            (this.helper as FileLock).release()
            (this.source as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    constructor() {
        val temp = rg.a_2()
        this.source = temp
        this.helper = E5.b(temp)
    }

    constructor(source: Any, helper: Any) {
        this.source = source
        this.helper = helper
    }

    constructor(binding: PanelBinding, errorMapper: ErrorMapper) {
        this.source = binding
        this.helper = errorMapper
    }

    constructor(params: (Fk.d_2<*>) -> bl.c_2<*>) {
        this.source = params
        this.helper = i_2<Any, Any>()
    }

    fun on() : Node? {
        val node = this.source as qf.a_2
        return if (node.b) node.a.a else null
    }

    fun getNode() : Node? {
        val node = this.helper as qf.a_2
        return if (node.b) node.a.a else null
    }

    /**
     * Returns a new handle whose source wraps the given arguments while the helper is shared with
     * this one, so the helper must already be a qf.a_2.
     */
    fun withOptions(node: tf.c_2, initialized: Boolean, filtered: Boolean) : FileLockHandle = FileLockHandle(
        qf.a_2(
            node,
            initialized,
            filtered
        ),
        this.helper as qf.a_2
    )

    companion object {
        @JvmStatic
        fun open(context : Context): FileLockHandle? {


            var fileChannel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                fileChannel = RandomAccessFile(File(context.getFilesDir(), "generatefid.lock"), "rw").channel
                // lock blocks until no other process holds a lock on this file.
                fileLock = fileChannel.lock()
                return FileLockHandle(fileChannel!!, fileLock!!)
            } catch (th: Throwable) {
                // Any throwable other than IOException, Error or OverlappingFileLockException is
                // rethrown; for those three, cleanup is best effort and the result is null, so
                // callers must handle a missing lock.
                if (th !is IOException && th !is Error && th !is OverlappingFileLockException) throw th
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th)
                if (fileLock != null) {
                    try {
                        fileLock.release()
                    } catch (unused2: IOException) {
                    }
                }
                if (fileChannel != null) {
                    try {
                        fileChannel.close()
                    } catch (unused3: IOException) {
                        return null
                    }
                }
                return null
            }
        }

    }

}
