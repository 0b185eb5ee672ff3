package ceui.pixiv.services

import ceui.pixiv.db.AppDatabase2
import com.google.android.gms.internal.measurement.k4

/** What the Application hands out to screens: its database and its service client. */
interface ServicesProvider {
    val database: AppDatabase2
    val serviceClient: k4
}
