package ceui.pixiv.widget

/** The spotlight home-screen widget; [SpotlightWidgetWorker] draws its instances on each update. */
class SpotlightWidgetProvider : WorkWidgetProvider("v3_widget_spotlight", SpotlightWidgetWorker::class.java)
