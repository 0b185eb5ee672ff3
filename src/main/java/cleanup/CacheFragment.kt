package cleanup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ceui.lisa.activities.Shaft

/** The cache screen: shows the size of the app's cache folder. */
class CacheFragment : Fragment() {

    private val model by viewModels<CacheViewModel>()

    fun viewModel(): CacheViewModel = model

    class CacheViewModel : ViewModel() {
        /** Bytes in the cache folder. */
        val size = MutableLiveData(0L)

        fun reload() {
            size.value = Shaft.sContext.cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        }
    }
}
