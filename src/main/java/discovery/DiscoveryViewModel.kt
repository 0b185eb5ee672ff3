package discovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mapping.DiscoveryItem

/** The discovery feed's items. */
class DiscoveryViewModel : ViewModel() {
    val items = MutableLiveData<List<DiscoveryItem>>(emptyList())
}
