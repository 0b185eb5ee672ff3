package ceui.lisa.fragments;

import android.text.TextUtils;

import app.databinding.SettingsSwitchesBinding;
import ceui.lisa.activities.Shaft;
import ceui.pixiv.pshaft.R;
import dialogs.DialogInput;

/**
 * The network settings screen (fragment_settings_network): the custom image host and the API
 * proxy, each set through an input dialog that PreferenceActionHandler confirms.
 */
public class SettingsFragment extends BaseFragment<SettingsSwitchesBinding> {
    /** The image host mode that a confirmed custom host puts in force (any non-0 mode uses it). */
    public static int imageHostMode = 1;

    @Override
    public void initLayout() {
        mLayoutID = R.layout.fragment_settings_network;
    }

    @Override
    public void initView() {
        String proxy = Shaft.sSettings.getAppApiProxy();
        baseBind.rowFirstLabel.setText(TextUtils.isEmpty(proxy) ? getString(R.string.app_api_proxy_empty) : proxy);
        refreshImageHost();
        baseBind.rowFirst.setOnClickListener(v -> {
            DialogInput dialog = new ApiProxyInputDialog(mContext);
            dialog.editText.setText(Shaft.sSettings.getAppApiProxy());
            dialog.show(getString(R.string.ok), new PreferenceActionHandler(this, 4, dialog));
        });
        baseBind.rowThird.setOnClickListener(v -> {
            DialogInput dialog = new DialogInput(mContext);
            dialog.editText.setText(Shaft.sSettings.getCustomImageHost());
            dialog.show(getString(R.string.ok), new PreferenceActionHandler(this, 0, dialog));
        });
    }

    /** Shows the current image host in its row. */
    public void refreshImageHost() {
        String host = Shaft.sSettings.getCustomImageHost();
        baseBind.rowThirdLabel.setText(Shaft.sSettings.getImageHostMode() == 0 || TextUtils.isEmpty(host) ? "" : host);
    }
}
