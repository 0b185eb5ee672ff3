package ceui.pixiv.widget

/** The strip home-screen widget; [StripWidgetWorker] draws its instances on each update. */
class StripWidgetProvider : WorkWidgetProvider("v3_widget_strip", StripWidgetWorker::class.java)
