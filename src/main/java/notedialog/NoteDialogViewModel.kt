package notedialog

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The work that a note is written for, and the saving of the note (preferences file illust_notes). */
class NoteDialogViewModel(application: Application) : AndroidViewModel(application) {
    val illustId = MutableLiveData<Long>(0L)
    val userId = MutableLiveData<Int>(0)
    val authorId = MutableLiveData<Int>(0)
    val extraTags = MutableLiveData<String>("")
    val restrictValue = MutableLiveData<Int>(0)

    /** Saves text as the note of the work illustId. */
    suspend fun saveNote(illustId: Long, userId: Int, authorId: Int, extraTags: String, text: String, restrict: Int) {
        val json = JSONObject()
            .put("illustId", illustId).put("userId", userId).put("authorId", authorId)
            .put("extraTags", extraTags).put("text", text).put("restrict", restrict)
            .put("time", System.currentTimeMillis())
        withContext(Dispatchers.IO) {
            getApplication<Application>().getSharedPreferences("illust_notes", Context.MODE_PRIVATE)
                .edit().putString(illustId.toString(), json.toString()).commit()
        }
    }
}
