/*
 * Request body that wraps the history items to report in one list.
 */
package ceui.pixiv.shaftapi

data class HistoryReportBody(val items: List<HistoryReportItem>)
