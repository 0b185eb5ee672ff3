package app.ai.upscale

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch

/** Runs [action] once [owner] is started (a refresh asked for while the screen was away waits). */
class RefreshLoader(owner: LifecycleOwner, action: () -> Unit) {
    init {
        owner.lifecycleScope.launch { owner.lifecycle.withStarted(action) }
    }
}
