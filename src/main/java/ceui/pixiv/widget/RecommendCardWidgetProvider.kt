package ceui.pixiv.widget

/** The recommend-card home-screen widget; [RecommendCardWidgetWorker] draws its instances on each update. */
class RecommendCardWidgetProvider : WorkWidgetProvider("v3_widget_recommend_card", RecommendCardWidgetWorker::class.java)
