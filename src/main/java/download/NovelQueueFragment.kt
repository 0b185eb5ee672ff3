package download

/** The novel list whose rows' menu opens the novels' bulk selection (DispatchTask case 12). */
typealias NovelQueueFragment = works.NovelListFragment
