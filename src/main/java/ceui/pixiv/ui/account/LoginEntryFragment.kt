package ceui.pixiv.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.room.a0_2

/** The entry to sign-in: one button that opens the sign-in page ("登录注册", a0_2 case 15). */
class LoginEntryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = Button(requireContext())
        button.text = "登录"
        val open = a0_2(15, this)
        button.setOnClickListener { open(it) }
        return button
    }
}
