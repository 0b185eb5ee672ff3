package app.text

import scaling.Alignment

/** Log names of the usual alignments; any other bias pair is written out. */
object AlignmentText {
    fun describe(alignment: Alignment): String {
        val h = alignment.horizontalBias
        val v = alignment.verticalBias
        val vName = when (v) { -1f -> "Top"; 0f -> "Center"; 1f -> "Bottom"; else -> null }
        val hName = when (h) { -1f -> "Start"; 0f -> "Center"; 1f -> "End"; else -> null }
        if (vName == null || hName == null) return "Alignment($h, $v)"
        return if (vName == "Center" && hName == "Center") "Center" else vName + hName
    }
}
