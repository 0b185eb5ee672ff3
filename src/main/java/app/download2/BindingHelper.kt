package app.download2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarBinding2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** View-binding helpers of the list screens that carry a toolbar. */
object BindingHelper {

    /**
     * A property that binds the fragment's view with [bind] on first read, and forgets the
     * binding when the view is destroyed, so that the next view is bound afresh.
     */
    @JvmStatic
    fun <T : Any> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
        FragmentViewBinding(fragment, bind)

    /**
     * Wires a list screen's toolbar: its navigation icon goes back, and a tap on the toolbar
     * scrolls [listView] back to its first row.
     */
    @JvmStatic
    fun setupRecycler(fragment: Fragment, toolbarBinding: ToolbarBinding2, listView: RecyclerView) {
        toolbarBinding.toolbar.setNavigationOnClickListener {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        toolbarBinding.toolbar.setOnClickListener { listView.scrollToPosition(0) }
    }

    private class FragmentViewBinding<T : Any>(
        private val fragment: Fragment,
        private val bind: (View) -> T,
    ) : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            binding?.let { return it }
            val owner = fragment.viewLifecycleOwner
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
            return bind(fragment.requireView()).also { binding = it }
        }
    }
}
