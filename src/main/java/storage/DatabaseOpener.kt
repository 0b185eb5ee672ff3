package storage

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver

/** Opens connections through [driver]; [connection] holds the one in use, null once let go. */
class DatabaseOpener(private val driver: SQLiteDriver) {
    @JvmField var connection: SQLiteConnection? = null

    fun open(fileName: String): SQLiteConnection = driver.open(fileName)
}
