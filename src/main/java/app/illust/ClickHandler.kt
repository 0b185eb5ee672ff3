/*
 * Handles a callback for a NovelFragment. With kind 0 it ignores its argument and opens
 * TemplateActivity, passing the fragment's novelId. Any other kind treats the argument as a
 * nullable Novel and, for the first non-null one, starts a coroutine on the IO dispatcher that is
 * tied to the fragment's view lifecycle.
 */
package app.illust

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import novel.Novel
import ceui.lisa.activities.TemplateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickHandler(
    val fragment: NovelFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val v = fragment
        when (kind) {
            0 -> {
                val context = v.requireContext()
                context.startActivity(
                    Intent(context, TemplateActivity::class.java)
                        .putExtra("dataType", "小说正文")
                        .putExtra("novel id", v.novelId)
                )
            }
            else -> {
                val novel = o as Novel?
                // Handle only the first non-null novel
                if (novel != null && !v.novelLoaded) {
                    // The flag is set before the launch, so any later non-null Novel reaching this
                    // fragment is skipped.
                    v.novelLoaded = true
                    @Suppress("UNCHECKED_CAST")
                    v.viewLifecycleOwner.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = androidx.lifecycle.o_2(novel, null, null, 2) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
        return Unit
    }
}
