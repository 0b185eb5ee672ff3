/*
 * Builds the backup and restore screen entirely in code and ties it to an AccountViewModel kept
 * for this fragment. Input flows one way: the text watchers pass every edit to setEmail and
 * setCode, the tabs call setMode, and the two buttons start a code request or call verifyCode.
 * State flows back through the view model's LiveData, which onViewCreated hands to a renderer and
 * also watches for the code being sent. The views live in lateinit fields set by onCreateView, and
 * suppressWatcher lets code that writes the inputs do so without a round trip to the view model.
 */
package ceui.pixiv.ui.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.a0_2
import androidx.lifecycle.u0_2
import kotlinx.coroutines.launch

/**
 * Account backup and restore by e-mail code: a tab for each, the e-mail and the code, the bound
 * e-mail when there is one, and the last message. a0_2 case 16 shows each [AccountState].
 */
class EmailBackupFragment : Fragment() {

    /**
     * Set in onCreateView; touching any of these views before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var boundCard: LinearLayout
    lateinit var boundEmail: TextView
    lateinit var boundTime: TextView
    lateinit var formContainer: LinearLayout
    lateinit var segBackup: TextView
    lateinit var segRestore: TextView
    lateinit var description: TextView
    lateinit var emailInput: EditText
    lateinit var codeInput: EditText
    lateinit var codeHint: TextView
    lateinit var btnRequestCode: Button
    lateinit var btnSubmit: Button
    lateinit var statusText: TextView
    lateinit var progress: ProgressBar

    /** Set while the screen writes the inputs itself, so that the watchers don't echo it back. */
    @JvmField
    var suppressWatcher = false

    private lateinit var viewModel: AccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider calls this factory only when no model is stored for this fragment. A model
        // kept across a configuration change therefore keeps its current mode rather than
        // restarting in BACKUP.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountViewModel(AccountMode.BACKUP) as T
        })[AccountViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        // 16 dp in pixels, e.g. 32 at density 2.0; the tabs use half of it, 16, as vertical
        // padding.
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(pad, pad, pad, pad)
        fun text(parent: LinearLayout): TextView = TextView(ctx).also { parent.addView(it) }

        boundCard = LinearLayout(ctx).also { it.orientation = LinearLayout.VERTICAL; root.addView(it) }
        boundEmail = text(boundCard)
        boundTime = text(boundCard)

        val tabs = LinearLayout(ctx)
        root.addView(tabs)
        segBackup = TextView(ctx).also { it.text = "备份"; it.setPadding(pad, pad / 2, pad, pad / 2); tabs.addView(it) }
        segRestore = TextView(ctx).also { it.text = "恢复"; it.setPadding(pad, pad / 2, pad, pad / 2); tabs.addView(it) }
        segBackup.setOnClickListener { viewModel.setMode(AccountMode.BACKUP) }
        segRestore.setOnClickListener { viewModel.setMode(AccountMode.RESTORE) }

        formContainer = LinearLayout(ctx).also { it.orientation = LinearLayout.VERTICAL; root.addView(it) }
        description = text(formContainer)
        emailInput = EditText(ctx).also { it.hint = "e-mail"; formContainer.addView(it) }
        btnRequestCode = Button(ctx).also { formContainer.addView(it) }
        codeHint = text(formContainer)
        codeInput = EditText(ctx).also { it.hint = "code"; formContainer.addView(it) }
        btnSubmit = Button(ctx).also { formContainer.addView(it) }
        statusText = text(root)
        progress = ProgressBar(ctx).also { root.addView(it) }

        emailInput.addTextChangedListener(watcher { viewModel.setEmail(it) })
        codeInput.addTextChangedListener(watcher { viewModel.setCode(it) })
        btnRequestCode.setOnClickListener {
            // A click before the first state arrives is ignored. The state read here is the one
            // passed on, so edits made while the check runs do not change it.
            val state = viewModel.state.value ?: return@setOnClickListener
            // Launched in the view's scope, so leaving the screen cancels a running check.
            viewLifecycleOwner.lifecycleScope.launch {
                with(AccountActionCoroutine) { viewModel.runEmailCheck(state) }
            }
        }
        btnSubmit.setOnClickListener { viewModel.verifyCode() }
        return ScrollView(ctx).also { it.addView(root) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val render = a0_2(16, this)
        // Tracks the previous state's codeSent so focus is posted only on a false-to-true change:
        // states false, true, true post once. It starts false with each new view, so a recreated
        // view whose state already has the code sent posts once more.
        var codeSent = false
        viewModel.state.observe(viewLifecycleOwner) {
            render(it)
            // Once the code is sent, its input takes the keyboard (androidx.lifecycle.u0_2 case 8).
            val sent = it?.codeSent == true
            if (sent && !codeSent) codeInput.post(u0_2(8, this))
            codeSent = sent
        }
    }

    private fun watcher(onText: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Only the final text is reported; a null Editable reaches the view model as an empty
        // string.
        override fun afterTextChanged(s: Editable?) {
            if (!suppressWatcher) onText(s?.toString() ?: "")
        }
    }
}
