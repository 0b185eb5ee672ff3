/*
 * Reads a ranking source's mode, giving null when it is missing or empty.
 */
package app.solbetor

import app.network.response.RankingSource

internal object SearchWordExtractor : Function1<RankingSource<*>, String?> {
    override fun invoke(value: RankingSource<*>): String? {
        return value.getMode()?.takeIf { it.isNotEmpty() }
    }
}
