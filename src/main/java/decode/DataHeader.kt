package decode

import source.DataSource

/** The first bytes of a request's data, read from [dataSource] (app.ui.support.SwitchSupplier kind 6). */
class DataHeader(@JvmField val dataSource: DataSource) {
    companion object {
        /** The header of data that could not be opened: no bytes. */
        @JvmField
        val DEFAULT_BYTES = ByteArray(0)
    }
}
