package app.sync2

import Ad.K_2
import android.media.MediaPlayer
import callbacks.ActivateDateWrittenCallback
import dates.DateFormats
import n0.f0_2
import org.joda.time.DateTime

/**
 * Dispatches on mode: 0 handles the first-activate date read, 1 seeks a media player to a
 * fractional position, any other mode forwards extra as a string to target.
 */
class CallbackAdapter(val mode: Int, val target: Any?, val extra: Any?) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val result = value as gf.a_2
                val onFetched = target as FirstActivateTask

                // Writes the current date when no remote value exists yet, otherwise keeps the remote one locally
                if(!result.a()) {
                    val today = DateFormats.DATE.format(DateTime())
                    val task = (extra as gf.e_2).e(today) as K_2
                    val callback = ActivateDateWrittenCallback(1, onFetched, today)
                    task.f(Ad.l_2.a) { callback.invoke(it) }
                    task.p { }
                }
                else {
                    onFetched.prefs.setFirstActivateDate(result.b() as String)
                }
            }
            1 -> {
                val progress = value as Float
                val player = target as MediaPlayer
                // Progress is a fraction of the duration, so 0.5 on a 240000 ms track gives
                // 120000.
                val seekTo = (player.duration * progress).toInt()
                (extra as f0_2<Int>).value = seekTo
                // The position is always published, but the player only seeks while it is playing.
                if(player.isPlaying)
                    player.seekTo((progress * player.duration).toInt())
            }
            else -> {
                (target as nl.adaptivity.xmlutil.f_2).A0(extra as String)
            }
        }
        // Every mode returns Unit, so callers get no result to inspect.
        return Unit
    }
}
