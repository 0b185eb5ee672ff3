package rank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.SeriesCellBinding

/** Inflates a series ranking row ([UserFeedItem]): cell_series_v3. */
object ViewHost : (LayoutInflater, ViewGroup, Boolean) -> ViewBinding by SeriesCellBinding::inflate
