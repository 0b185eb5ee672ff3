package comic

import holders.BoundHolder

/** A row of a comic list; its card reports clicks through the adapter's [ComicClickListener]. */
class ComicViewHolder(binding: y2.a_2) : BoundHolder(binding)
