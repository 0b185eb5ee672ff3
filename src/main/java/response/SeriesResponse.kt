package response

import ceui.lisa.network.ShaftApiV2Service

/** A response listing series. */
class SeriesResponse(val list: List<ShaftApiV2Service.SeriesEntry>)
