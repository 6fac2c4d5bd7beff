/*
 * Sends a click to one of four actions by kind. Kind 0 calls onChangeDate(1L) on a
 * ResetDebugViewHolder, 1 runs an action button holder's action, 2 toggles fullscreen video
 * between play and pause, and any other kind calls t0() on a ShareGiftFragment.
 */
package app.debugmenu

import android.view.View
import com.bravevan.myapplication.ui.articles.details.gift.ShareGiftFragment
import net.nativo.sdk.video.VideoState
import net.nativo.sdk.video.fullscreen.FullscreenVideoInjectable
import settings.ActionButtonHolder

class PlayerClickListener(val target: Any, val kind:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as ResetDebugViewHolder).onChangeDate(1L)
            1 -> (target as ActionButtonHolder).action()
            2 -> {
                val videoPlayer = (target as FullscreenVideoInjectable)
                videoPlayer.e()
                videoPlayer.f0?.let { player ->
                    if (player.videoState == VideoState.Play) {
                        player.pause()
                    } else {
                        player.play()
                        videoPlayer.d()
                    }
                }
            }
            else -> (target as ShareGiftFragment)
                .t0()
        }
    }

}
