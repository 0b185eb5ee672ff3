package common

import androidx.fragment.app.Fragment
import app.databinding.ListBindingBase

/** A fragment that pages through a list; [binding] holds its views while they exist. */
open class PagerFragment : Fragment() {
    var binding: ListBindingBase? = null

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
