/*
 * A no-argument callback that runs one of four actions on an illustration, chosen by the integer
 * kind. Kind 0 passes the illust's id as text to SettingsSaver.saveString, and kind 1 passes its
 * title the same way. Kind 2 opens the mute-tag sheet for the illust's tags and author. Any other
 * kind launches TemplateActivity with the id and title as extras.
 */
package app.download2

import android.content.Intent
import app.ai.upscale.CommonHelpers
import app.network.response.Illust
import ceui.lisa.activities.TemplateActivity
import ceui.lisa.utils.SettingsSaver

class IllustMenuAction(
    private val fragment: DownloadQueueViewModel,
    private val illust: Illust,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Only 0, 1 and 2 are matched exactly, so SpoilerMenuBuilder's 2 + 1, or any other value,
        // launches the activity.
        when (kind) {
            0 -> {
                SettingsSaver.saveString(fragment.requireContext(), illust.id.toString(), true)
            }
            1 -> {
                SettingsSaver.saveString(fragment.requireContext(), illust.title, true)
            }
            2 -> CommonHelpers.showMuteTagSheet(
                fm = fragment.childFragmentManager,
                tagEntities = illust.tags?.let { CommonHelpers.toEntityList(it) },
                author = illust.user
            )
            else -> {
                val intent =
                    Intent(fragment.requireContext(), TemplateActivity::class.java).apply {
                        putExtra("dataType", "相关评论")
                        putExtra("illust id", illust.id.toInt())
                        putExtra("illust title", illust.title)
                    }
                fragment.startActivity(intent)
            }
        }
    }
}
