package bookmark

import ceui.pixiv.db.mirror.MirrorRecord

/** Writes a mirror record with its flag set to [flag] and answers the record as stored. */
fun interface MirrorUpdate {
    fun apply(record: MirrorRecord, flag: Boolean): MirrorRecord
}
