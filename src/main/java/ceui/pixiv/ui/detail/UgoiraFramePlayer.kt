package ceui.pixiv.ui.detail

import android.graphics.BitmapFactory
import app.network.response.Illust
import download.UgoiraFiles
import java.util.WeakHashMap

/**
 * Plays [frames] (the unpacked frames of [illust]) in the player, each frame for its delay, from
 * the first again after the last; a later call replaces the playback before it. The loop ends
 * when the view leaves the window.
 */
fun UgoiraPlayerView.play(illust: Illust, frames: UgoiraFiles) {
    playbacks.remove(this)?.let { removeCallbacks(it) }
    if (frames.frameFiles.isEmpty()) return
    play()
    var index = 0
    val step = object : Runnable {
        override fun run() {
            if (!isAttachedToWindow && index > 0) return
            val file = frames.frameFiles[index]
            BitmapFactory.decodeFile(file.path)?.let { frameView.setImageBitmap(it) }
            val delay = frames.frameDelays.getOrElse(index) { 100 }.toLong()
            index = (index + 1) % frames.frameFiles.size
            postDelayed(this, delay)
        }
    }
    playbacks[this] = step
    post(step)
}

/** The running playback of each player. */
private val playbacks = WeakHashMap<UgoiraPlayerView, Runnable>()
