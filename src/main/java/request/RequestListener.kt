package request

/** Told when an image request starts and how it ends; each method does nothing unless overridden. */
interface RequestListener {
    fun onStart(request: ImageRequest) {}

    fun onCancel(request: ImageRequest) {}

    fun onSuccess(request: ImageRequest, result: SuccessResult) {}

    fun onError(request: ImageRequest, result: ErrorResult) {}
}
