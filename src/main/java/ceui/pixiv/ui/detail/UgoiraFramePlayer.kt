package ceui.pixiv.ui.detail

import android.graphics.BitmapFactory
import app.download2.ProviderFactory
import app.network.response.Illust
import common.SwitchLambda
import download.UgoiraFiles
import java.util.WeakHashMap
import kotlin.math.ceil

/**
 * Plays [frames] (the unpacked frames of [illust]) in the player, each frame (shown through
 * SwitchLambda case 12) for its delay rounded up to whole refreshes of the display (ProviderFactory
 * case 6), from the first again after the last; a later call replaces the playback before it. The
 * loop ends when the view leaves the window.
 */
fun UgoiraPlayerView.play(illust: Illust, frames: UgoiraFiles) {
    playbacks.remove(this)?.let { removeCallbacks(it) }
    if (frames.frameFiles.isEmpty()) return
    play()
    val show = SwitchLambda(12, this)
    val refresh = 1000.0 / (ProviderFactory(6, this)() as Float)
    var index = 0
    val step = object : Runnable {
        override fun run() {
            if (!isAttachedToWindow && index > 0) return
            BitmapFactory.decodeFile(frames.frameFiles[index].path)?.let(show)
            val delay = frames.frameDelays.getOrElse(index) { 100 }
            index = (index + 1) % frames.frameFiles.size
            postDelayed(this, (ceil(delay / refresh) * refresh).toLong())
        }
    }
    playbacks[this] = step
    post(step)
}

/** The running playback of each player. */
private val playbacks = WeakHashMap<UgoiraPlayerView, Runnable>()
