package app.ui2

import ceui.lisa.database.Database

/** Where the status page reads its rows: the database it queries. */
class StatusRepository(private val dao: Database) {
    companion object {
        /** The database that [repository] queries. */
        @JvmStatic
        fun daoOf(repository: StatusRepository): Database = repository.dao
    }
}
