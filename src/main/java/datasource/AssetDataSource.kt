package datasource

/** Image data in the app's assets, under [fileName]. */
class AssetDataSource(@JvmField val fileName: String)
