package app.request

/** The second listener role of a request listener (WeakRequestListener); it has no members. */
interface GenderSelectListener
