/*
 * Holds one target object and a kind number, and casts target to whatever type each method needs;
 * kind is read only by a_6. The loader methods treat target as an array of SequenceableLoader and
 * combine them: position methods take the minimum that is not Long.MIN_VALUE, isLoading is true if
 * any loader is loading, continueLoading drives due loaders until a pass makes no progress, and
 * reevaluateBuffer forwards to every loader. sendStartEvent and sendVolumeChange check their
 * arguments and publish media events as JSON for the target session. onEvent increments the
 * counter set up by the no-argument constructor.
 */
package app.media

import app.checks.JsonUtils
import app.checks.SessionChecks
import app.client.ClientResult
import app.common.Preconditions
import app.events.EventCallback
import app.gift.GiftUseCase
import app.loader.SequenceableLoader
import app.session.AdSession
import app.stories.StoriesRepository
import app.util4.CommonUtils
import app.util4.DeviceVolumeTracker

import android.app.Service

import com.google.android.gms.internal.ads.Jl_2
import com.google.android.gms.internal.ads.NJ
import com.google.android.gms.internal.ads.Nq
import com.google.android.gms.internal.ads.SS
import com.google.android.gms.internal.ads.Sv
import com.google.android.gms.internal.ads.T20
import com.google.android.gms.internal.ads.aK
import com.google.android.gms.internal.ads.h30
import com.google.android.gms.internal.ads.i30
import com.google.android.gms.internal.ads.k4_2
import com.google.android.gms.internal.ads.r20
import com.google.android.gms.internal.ads.sA
import com.google.android.gms.internal.ads.ud_2
import com.google.android.gms.internal.ads.xM

import java.util.concurrent.atomic.AtomicLong

import org.json.JSONObject

class MultiTrackHandler : EventCallback, xM, Nq, Sv, SequenceableLoader {
    // Selects which of the roles below this instance serves
    val kind: Int
    val target: Any?

    constructor(config: h30?, info: Jl_2?) {
        kind = 8
        target = info
    }

    override fun a_6(event: Any?) {
        // Only 7 takes the first branch; every other kind, including 8 from the h30 constructor,
        // casts event to i30 and passes target to i.
        when (kind) {
            7 -> {
                val ud = event as ud_2
                val l0 = r20.L0
                val flag = (target as T20).g
                ud.zzb()
            }
            else -> {
                val listener = event as i30
                val info = target as Jl_2
                listener.i(info)
                val value = info.a
            }
        }
    }

    override fun b(timestamp: Long, event: sA?) {
        SS.i(timestamp, event, (target as k4_2).b)
    }

    override fun bufferedPositionUs(): Long {
        val loaders = target as Array<SequenceableLoader>
        // Long.MIN_VALUE marks a loader with nothing pending and is skipped. Example: 500,
        // MIN_VALUE and 300 give 300; all MIN_VALUE, or no loaders, leave MAX_VALUE, which is
        // returned as MIN_VALUE.
        var min = Long.MAX_VALUE
        for (loader in loaders) {
            val position = loader.bufferedPositionUs()
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position)
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE
        }
        return min
    }

    override fun isLoading(): Boolean {
        val loaders = target as Array<SequenceableLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    // Keeps loading while any loader that is due makes progress
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        var madeProgressThisIteration: Boolean
        do {
            val nextLoadPositionUs = nextLoadPositionUs()
            // No loader has a next position, so return whatever earlier passes achieved.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            val loaders = target as Array<SequenceableLoader>
            madeProgressThisIteration = false
            for (loader in loaders) {
                val loaderNextLoadPositionUs = loader.nextLoadPositionUs()
                // Example: positionUs 1000 and loaders at 800 and 1200 give a minimum of 800, so
                // only the first is called; a loader at the minimum is called even when it is past
                // positionUs, so the furthest-behind one always gets a turn.
                if (loaderNextLoadPositionUs == nextLoadPositionUs || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    fun sendStartEvent(duration: Float, mediaPlayerVolume: Float) {
        // Duration must be positive and volume within 0 to 1 inclusive; both checks run before
        // SessionChecks.verify.
        if (duration <= 0f) {
            throw IllegalArgumentException("Invalid Media duration")
        }
        if (mediaPlayerVolume < 0f || mediaPlayerVolume > 1f) {
            throw IllegalArgumentException("Invalid Media volume")
        }
        val session = target as AdSession
        SessionChecks.verify(session)

        val data = JSONObject()
        JsonUtils.putValue(data, "duration", duration)
        JsonUtils.putValue(data, "mediaPlayerVolume", mediaPlayerVolume)
        // deviceVolume is read from the shared DeviceVolumeTracker at call time.
        JsonUtils.putValue(data, "deviceVolume", DeviceVolumeTracker.getInstance().volume)

        // Sends a start media event with this JSON through the session publisher's web view.
        CommonUtils.callOmidBridge(session.publisher.webView(), "publishMediaEvent", "start", data)
    }

    override fun nextLoadPositionUs(): Long {
        val loaders = target as Array<SequenceableLoader>
        var min = Long.MAX_VALUE
        for (loader in loaders) {
            val position = loader.nextLoadPositionUs()
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position)
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE
        }
        return min
    }

    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = target as Array<SequenceableLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Needs the AtomicLong from the no-argument constructor; getAndAdd keeps concurrent increments
     * from being lost.
     */
    override fun onEvent() {
        (target as AtomicLong).getAndAdd(1L)
    }

    fun sendVolumeChange(targetVolume: Float) {
        if (targetVolume < 0f || targetVolume > 1f) {
            throw IllegalArgumentException("Invalid Media volume")
        }
        val session = target as AdSession
        SessionChecks.verify(session)
        val data = JSONObject()
        JsonUtils.putValue(data, "mediaPlayerVolume", targetVolume)
        JsonUtils.putValue(data, "deviceVolume", DeviceVolumeTracker.getInstance().volume)
        CommonUtils.callOmidBridge(session.publisher.webView(), "publishMediaEvent", "volumeChange", data)
    }

    @Throws(NJ::class)
    override fun zza(): ClientResult {
        val factory = target as aK
        try {
            // Any Throwable from e, errors included, is rethrown wrapped in NJ.
            return factory.a.e()
        } catch (e: Throwable) {
            throw NJ(e)
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(service: Service) {
        kind = 11
        // Both the service and its application context are checked non-null; only the latter is
        // kept.
        Preconditions.checkNotNull(service)
        val applicationContext = service.applicationContext
        Preconditions.checkNotNull(applicationContext)
        target = applicationContext
    }

    constructor(giftUseCase: GiftUseCase) {
        kind = 0
        target = giftUseCase
    }

    constructor(storiesRepository: StoriesRepository) {
        kind = 1
        target = storiesRepository
    }

    /**
     * The counter starts at 0 and onEvent advances it.
     */
    constructor() {
        kind = 2
        target = AtomicLong()
    }
}
