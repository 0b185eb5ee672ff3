package records

import android.content.Context
import androidx.fragment.app.Fragment
import ceui.lisa.database.RecordEntity
import ceui.lisa.utils.SettingsSaver

/** The saved records; restore puts one back (MultiCallback's confirm dialog). */
class RecordsFragment : Fragment() {
    /** Restores record's content to the clipboard; a null record restores nothing. */
    suspend fun restore(record: RecordEntity?, context: Context) {
        val content = record?.content ?: return
        SettingsSaver.copy(context, content, true)
    }
}
