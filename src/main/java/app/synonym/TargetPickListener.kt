package app.synonym

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ceui.pixiv.db.synonym.SynonymEntity
import ceui.pixiv.db.synonym.SynonymTarget
import synonyms.SynonymHelper

/**
 * The pick of the tag that [synonym] is to count as: [items] is 0 a new tag named [term], then the
 * tags of [entities], then a tag typed by name.
 */
class TargetPickListener(
    private val context: Context,
    private val items: List<String>,
    private val term: String,
    private val synonym: String,
    private val entities: List<SynonymEntity>,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when {
            which == 0 -> addTo(term)
            which <= entities.size -> Thread { SynonymHelper.getDao(context).addToTarget(entities[which - 1].id, synonym) }.start()
            which == items.size - 1 -> {
                val input = EditText(context).apply { setText(term) }
                AlertDialog.Builder(context)
                    .setTitle(items[which])
                    .setView(input)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        val name = input.text.toString().trim()
                        if (name.isNotEmpty()) addTo(name)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
    }

    /** Makes [synonym] a tag of the target [name], which is made first when there is none. */
    private fun addTo(name: String) {
        Thread {
            val dao = SynonymHelper.getDao(context)
            val now = System.currentTimeMillis()
            val id = dao.findTargetByName(name)?.id
                ?: dao.insertTarget(SynonymTarget(0, now, now, name)).takeIf { it != -1L }
                ?: dao.findTargetByName(name)?.id
                ?: return@Thread
            if (synonym != name) dao.addToTarget(id, synonym)
        }.start()
    }
}
