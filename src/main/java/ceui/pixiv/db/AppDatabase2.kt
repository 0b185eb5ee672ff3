package ceui.pixiv.db

import androidx.room.RoomDatabase

/** The app's second Room database, the one that the application hands out (see ServicesProvider). */
abstract class AppDatabase2 : RoomDatabase()
