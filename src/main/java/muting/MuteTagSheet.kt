package muting

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import app.network.response.Illust
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.models.WorkTag
import ceui.pixiv.pshaft.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * Bottom sheet that offers a work's tags (argument "content", a list of WorkTag) and its author
 * (argument "mute_sheet_author", optional) for muting; the checked ones are stored in
 * tag_mute_table, tags as type 0 keyed by their name's hash, the author as type 3 keyed by id,
 * and the sheet's fragment manager gets the result [RESULT_KEY].
 */
class MuteTagSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        val tags = (args.getSerializable("content") as? ArrayList<*>).orEmpty().filterIsInstance<WorkTag>()
        val author = args.getSerializable("mute_sheet_author") as? Illust.User
        val pad = binding.BindingAdapters.dp(16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val tagBoxes = tags.map { tag ->
            CheckBox(context).apply {
                text = if (tag.translatedName.isNullOrBlank()) tag.name else tag.name + " / " + tag.translatedName
                root.addView(this)
            }
        }
        val authorBox = author?.let { user ->
            CheckBox(context).apply {
                text = user.name
                root.addView(this)
            }
        }
        root.addView(MaterialButton(context).apply {
            setText(R.string.layouts_mute)
            setOnClickListener {
                val db = AppDatabase.getAppDatabase(context).openHelper.writableDatabase
                val now = System.currentTimeMillis()
                tags.forEachIndexed { i, tag ->
                    if (tagBoxes[i].isChecked) {
                        db.insert("tag_mute_table", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                            put("id", tag.name.hashCode().toLong())
                            put("tagJson", Shaft.sGson.toJson(tag))
                            put("searchTime", now)
                            put("type", 0)
                        })
                    }
                }
                if (author != null && authorBox!!.isChecked) {
                    db.insert("tag_mute_table", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                        put("id", author.id)
                        put("tagJson", Shaft.sGson.toJson(author))
                        put("searchTime", now)
                        put("type", 3)
                    })
                }
                // The page under the sheet shows again what is muted now.
                parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle())
                dismiss()
            }
        })
        return root
    }

    companion object {
        /** The fragment result that the sheet sets once it has muted what was checked. */
        const val RESULT_KEY = "mute_changed"
    }
}
