/*
 * Like FileLockHandle, keeps untyped source and helper values set by one of four constructors and
 * cast by each method. With a request and a callback, b hands a received file descriptor to the
 * callback and zza reports a failure to it. With a dispatcher and a logger, a serializes a log
 * event and writes its bytes.
 */
package util

import android.os.BaseBundle
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import bb.g_2
import com.datadog.android.log.model.LogEvent
import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.internal.ads.Ab_2
import com.google.android.gms.internal.ads.Br
import com.google.android.gms.internal.ads.Ii_2
import com.google.android.gms.internal.ads.XR
import com.google.android.gms.internal.ads.cK
import com.google.android.gms.internal.ads.zzbvk
import com.google.android.gms.internal.ads.zzdre
import databinding.ScreenBinding
import errors.ErrorMapper
import fb.f_2
import uc.r_2
import xc.T_2

class LogEventWriter: XR, f_2 {
    override fun b(result: Any) {
        val descriptor = result as ParcelFileDescriptor
        try {
            // Flag b2 picks the path: false passes only the descriptor to C2, and true passes the
            // descriptor together with the request to m4.
            val passRequest = r_2.d.c.a(
                Ab_2.b2
            ) as Boolean
            try {
                if (!passRequest) {
                    (this.helper as Ii_2).C2(
                        descriptor
                    )
                } else {
                    val stampCallStart = r_2.d.c.a(
                        Ab_2.c2
                    ) as Boolean
                    var baseBundle: BaseBundle? = null
                    try {
                        val request = this.source as zzbvk
                        val bundle = request.c0
                        // When flag c2 is set, the current time is stored in the request's bundle
                        // under the BINDER_CALL_START key; a null bundle skips the stamp.
                        if (stampCallStart) {
                            if (bundle != null) {
                                baseBundle = bundle
                            }
                            baseBundle?.putLong(zzdre.BINDER_CALL_START.zza(), System.currentTimeMillis())
                        }
                        (this.helper as Ii_2).m4(descriptor, request)
                    } catch (e: RemoteException) {
                        T_2.l("Service can't call client", e)
                    }
                }
            } catch (e: RemoteException) {
                T_2.l("Service can't call client", e)
            }
        } catch (e: RemoteException) {
            T_2.l("Service can't call client", e)
        }
    }

    override fun zza(th: Throwable) {
        // The reported message is error.b_4 when Br.b returns true for the throwable's message,
        // and the message itself otherwise; a RemoteException is logged, not rethrown.
        val error = cK.a(th)
        try {
            (this.helper as Ii_2).t1(
                zzbb(
                    if (Br.b(th.message)) error.b_4 else th.message,
                    error.a
                )
            )
        } catch (e: RemoteException) {
            T_2.l("Service can't call client", e)
        }

    }
    override fun a(writer: Za.a_2, element: Any): Boolean {
        // A null result from serialization returns false without writing anything.
        val bytes = Aj.b.j(
            this.source as Hl.b,
            element as LogEvent,
            this.helper as g_2
        )
            ?: return false

        // one writer at a time
        synchronized(this) {
            // Locking on this instance keeps concurrent calls from interleaving their bytes in the
            // writer; the writer's own result is returned.
            return writer.write(bytes)
        }
    }

    val source: Any
    val helper: Any

    constructor() {
        val defaultPreLateSerializerParams = Vg.a_2()
        this.source = defaultPreLateSerializerParams
        this.helper = F6.a_2(defaultPreLateSerializerParams)
    }

    constructor(request: zzbvk, callback: Ii_2) {
        this.source = request
        this.helper = callback
    }

    constructor(binding: ScreenBinding, errorMapper: ErrorMapper) {
        this.source = binding
        this.helper = errorMapper
    }

    constructor(dispatcher: Hl.b, internalLogger: g_2) {
        this.source = dispatcher
        this.helper = internalLogger
    }
}
