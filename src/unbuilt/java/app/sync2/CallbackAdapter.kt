package app.sync2

import Ad.K_2
import android.media.MediaPlayer
import callbacks.ActivateDateWrittenCallback
import dates.DateFormats
import n0.f0_2
import org.joda.time.DateTime

/**
 * Dispatches on mode: 0 handles the first-activate date read, 1 seeks a media player to a
 * fractional position, any other mode forwards p2 as a string to p1.
 */
class CallbackAdapter(val mode: Int, val p1: Any?, val p2: Any?) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val result = value as gf.a_2
                val onFetched = p1 as FirstActivateTask

                // Writes the current date when no remote value exists yet, otherwise keeps the remote one locally
                if(!result.a()) {
                    val db = DateFormats.DATE.format(DateTime())
                    val task = (p2 as gf.e_2).e(db) as K_2
                    val callback = ActivateDateWrittenCallback(1, onFetched, db)
                    task.f(Ad.l_2.a) { callback.invoke(it) }
                    task.p { }
                }
                else {
                    onFetched.prefs.setFirstActivateDate(result.b() as String)
                }
            }
            1 -> {
                val progress = value as Float
                val player = p1 as MediaPlayer
                // Progress is a fraction of the duration, so 0.5 on a 240000 ms track gives
                // 120000.
                val seekTo = (player.duration * progress).toInt()
                (p2 as f0_2<Int>).value = seekTo
                // The position is always published, but the player only seeks while it is playing.
                if(player.isPlaying)
                    player.seekTo((progress * player.duration).toInt())
            }
            else -> {
                (p1 as nl.adaptivity.xmlutil.f_2).A0(p2 as String)
            }
        }
        // Every mode returns Unit, so callers get no result to inspect.
        return Unit
    }
}
