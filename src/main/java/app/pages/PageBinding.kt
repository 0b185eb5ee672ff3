package app.pages

import app.actions.PageItemUpdater

/**
 * A page that shows one batch of items: [pageUuid] names the batch ("page_uuid" of the
 * broadcasts), [updater] updates one of its items.
 */
interface PageBinding {
    val pageUuid: String
    val updater: PageItemUpdater
}
