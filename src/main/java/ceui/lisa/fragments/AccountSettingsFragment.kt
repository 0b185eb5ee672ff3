package ceui.lisa.fragments

import android.content.Intent
import android.view.View
import ceui.lisa.activities.TemplateActivity
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import session.SessionHolder

/**
 * The account settings (账号设置, fragment_settings_account, AccountSettingsBinding): Manage
 * accounts opens 账号列表, Back up accounts 邮箱备份, and Log out signs out (the account kept on
 * the device is dropped and the app starts afresh, which asks for a sign-in). Edit account, Edit
 * profile, Workspace, R-18 settings and Premium show and stay unjoined: the app holds no page
 * or action for them.
 */
class AccountSettingsFragment : BaseSettingsFragment<c1.i>() {

    override fun initLayout() {
        mLayoutID = R.layout.fragment_settings_account
    }

    override fun initView() {
        setTitle(R.string.settings_account)
        open(R.id.user_manage, "账号列表")
        open(R.id.account_backup, "邮箱备份")
        rootView.requireViewById<View>(R.id.login_out).setOnClickListener {
            SessionHolder.saveAccount(null)
            SettingsSaver.restartApp()
        }
    }

    private fun open(row: Int, dataType: String) = rootView.requireViewById<View>(row).setOnClickListener {
        startActivity(Intent(mContext, TemplateActivity::class.java).putExtra(TemplateActivity.EXTRA_FRAGMENT, dataType))
    }
}
