package app.builders

import app.listing.ListingController

/** A screen whose list is run by [listingController]; its rows of [itemClass] follow like changes. */
interface ListingHolder {
    val listingController: ListingController
    val itemClass: Class<*>
}
