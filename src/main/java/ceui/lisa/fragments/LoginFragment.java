package ceui.lisa.fragments;

import androidx.lifecycle.ViewModelProvider;

import ceui.pixiv.pshaft.R;
import dialogs.DialogInput;

import java.util.HashSet;
import java.util.Set;

/**
 * The sign-in screen (page_login). Its login button asks for a refresh token, which signs in
 * through the LoginViewModel (PreferenceActionHandler mode 9); a sign-in restarts the app.
 */
public class LoginFragment extends HostFragment<c1.i> {
    public static final Set ITEM_SET = new HashSet();

    @Override
    public void initLayout() {
        mLayoutID = R.layout.page_login;
    }

    @Override
    public void initView() {
        rootView.findViewById(R.id.login_button).setOnClickListener(v -> {
            DialogInput dialog = new DialogInput(mContext);
            dialog.show(getString(R.string.ok), new PreferenceActionHandler(dialog, 9, this));
        });
        getViewModel().getSignedIn().observe(getViewLifecycleOwner(), account -> {
            if (account != null) {
                rootView.post(new ClipboardSearchTask(this, 0));
            }
        });
    }

    public LoginViewModel getViewModel() {
        return new ViewModelProvider(this).get(LoginViewModel.class);
    }
}
