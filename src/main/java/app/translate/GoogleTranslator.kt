package app.translate

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.fragment.app.FragmentActivity

/** Set up on an activity once the activity has its context. */
fun interface GoogleTranslator {
    fun onContextReady(host: FragmentActivity, context: Context)
}

/** Hands [host]'s context to [translator] when it becomes available. */
class TranslatorCallback(
    private val translator: GoogleTranslator,
    private val host: FragmentActivity,
) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) = translator.onContextReady(host, context)
}
