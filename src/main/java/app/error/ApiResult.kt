package app.error

/**
 * Outcome of a call to the app's own services; a failure is an [ErrorWrapper] around the
 * classified [app.headers.ApiError].
 */
interface ApiResult
