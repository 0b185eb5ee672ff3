package app.shaft

import app.listing.ListSource

/** A page loader keyed by the next page's URL ([app.solbetor.FetchContinuation] resumes its [load]). */
interface LoadState : ListSource.Loader
