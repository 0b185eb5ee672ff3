package androidx.fragment.app

import ceui.pixiv.db.synonym.SynonymDaoImpl
import ceui.pixiv.db.synonym.SynonymTarget

/**
 * The app's own task that the shipped build placed in this package; kind 10 merges synonym
 * target [source] (third) into [target] (first) through the dao (second).
 */
class d_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : Runnable {
    override fun run() {
        val target = first as SynonymTarget
        val dao = second as SynonymDaoImpl
        val source = third as SynonymTarget
        dao.mergeInto(source, target)
    }
}
