package series

import androidx.fragment.app.Fragment
import ceui.lisa.models.SeriesItem

/** Works across several series; the picker dialog (MultiCallback kind 1) chooses the series. */
class CrossSeriesFragment : Fragment() {
    var pickedSeries: List<SeriesItem> = emptyList()
        private set

    fun onSeriesPicked(series: List<SeriesItem>) {
        pickedSeries = series
    }
}
