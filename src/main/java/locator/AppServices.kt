package locator

import android.app.Application
import ceui.pixiv.services.ServicesProvider

/** The app's services, which the application object provides. */
fun appServices(application: Application): ServicesProvider = application as ServicesProvider
