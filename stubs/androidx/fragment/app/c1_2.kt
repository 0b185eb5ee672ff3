// Stands in for the shipped build's merged class of androidx.activity's result contracts
// (ActivityResultContracts), one kind for each contract the app uses; each kind hands on to the
// real contract. The kinds are inferred from the launchers that use them.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * kind 1: OpenDocument (mime types to a Uri), 3: GetContent (a mime type to a Uri),
 * 4: CreateDocument (a file name to a Uri), 5: RequestPermission (a permission to a Boolean).
 */
class c1_2(val kind: Int) : ActivityResultContract<Any?, Any?>() {

    @Suppress("UNCHECKED_CAST")
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.OpenDocument()
        3 -> ActivityResultContracts.GetContent()
        4 -> ActivityResultContracts.CreateDocument("*/*")
        5 -> ActivityResultContracts.RequestPermission()
        else -> throw IllegalArgumentException("no result contract of kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
