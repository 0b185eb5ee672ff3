package app.shaft

import app.listing.ListSource

/** A page loader keyed by the next page's URL ([app.solbetor.KeyContinuation] resumes its [load]). */
interface ShaftSettings : ListSource.Loader
