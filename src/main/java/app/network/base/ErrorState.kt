package app.network.base

/** 加载失败状态，携带导致失败的异常。 */
data class Error(val throwable: Throwable) : LoadState
