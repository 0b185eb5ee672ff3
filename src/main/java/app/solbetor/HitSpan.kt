package app.solbetor

import app.listing.ListSource

/** A page loader of the novel search's lists, keyed by the next page's URL ([MirrorContinuation] resumes its [load]). */
interface HitSpan : ListSource.Loader
