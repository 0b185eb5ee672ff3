/*
 * A single class that stands in for several callbacks: a tag-copy listener, a profile consumer, a
 * like-state refresher and a dialog-confirm handler. target and data hold different types for each
 * use and are cast where they are read. openItemAt copies a tag name to the clipboard. accept
 * fills the profile edit form from loaded data. refreshLikeState updates the like icon and count
 * from an intent. onSelected branches on mode to save settings, unpin users, delete records,
 * launch login or other suspend blocks, and to close the dialog.
 */
package ceui.lisa.fragments;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.databinding.ArticleDetailBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.SettingsSwitchesBinding;
import cache.CacheHolder;
import ceui.lisa.activities.Shaft;
import ceui.lisa.database.DatabaseEntry;
import ceui.lisa.database.RemovalCallback;
import ceui.lisa.models.ProfileData;
import ceui.lisa.models.ProfileFirstOption;
import ceui.lisa.models.ProfileSecondOption;
import ceui.lisa.models.ProfileThirdOption;
import ceui.lisa.models.UserProfileBundle;
import ceui.lisa.models.WorkTag;
import ceui.lisa.utils.SettingsSaver;
import ceui.pixiv.api.PixivApiHolder;
import ceui.pixiv.db.AppDatabase2;
import ceui.pixiv.db.ArticleRecord;
import ceui.pixiv.pshaft.R;
import common.AppContext;
import app.dialog.DialogHandle;
import app.dialog.DialogItemListener;
import dialogs.DialogInput;
import dialogs.DialogItem;
import app.media.ObjectConsumer;
import app.ai.upscale.CommonHelpers;
import listeners.ItemSelectListener;
import bindings.ViewBindings;
import net.ProxyUrlParser;
import kotlin.reflect.KProperty;
import store.ObjectStore;
import app.network.response.Illust;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Set;

public final class PreferenceActionHandler implements ObjectConsumer, ItemSelectListener, DialogItemListener {
    /**
     * Read only by onSelected; the other three methods ignore it and assume their own target and
     * data types.
     */
    public final int mode;
    /**
     * Cast to a different type in each method and branch, so a pairing that does not match the
     * mode throws ClassCastException.
     */
    public final Object target;
    public final Object data;

    public PreferenceActionHandler(Object target, int mode, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public void openItemAt(int index) {
        // getOrNull returns null for an index outside the list, so a bad index copies nothing
        // instead of throwing.
        ArrayList arrayList = (ArrayList) target;
        HostFragment fragment = (ArticleDetailFragment) data;

        String value;
        WorkTag tag = (WorkTag) kotlin.collections.CollectionsKt.getOrNull(arrayList, index);
        if (tag != null) {
            value = tag.getName();
        } else {
            value = null;
        }
        // A null tag, a null name or an empty name skips the copy.
        if (value != null && !value.isEmpty()) {
            SettingsSaver.copyToClipboard(fragment.mContext, value, true);
        }
    }

    @Override
    public void accept(Object o) {
        // o is the loaded profile, and data supplies the option lists that spinner positions are
        // looked up in.
        ProfileEditFragment profileEditFragment = (ProfileEditFragment) target;
        UserProfileBundle userProfileBundle = (UserProfileBundle) data;
        ProfileData userProfileData = (ProfileData) o;
        // Each first option's id is compared with the profile's. For ids [10, 20, 30] and profile
        // id 20, spinnerFirst is set to 1. Second options are searched by code only under a first
        // option that has them. The loops do not break, so with duplicate ids or codes the last
        // match wins.
        for (int index = 0; index < userProfileBundle.getOptions().getFirstOptions().size(); index++) {
            if (userProfileData.getProfile().getFirstOptionId() == ((ProfileFirstOption) userProfileBundle.getOptions().getFirstOptions().get(index)).getId()) { // 初始化 spinner_first
                ((ProfileEditBinding) profileEditFragment.baseBind).spinnerFirst.setSelection(index);
                if (((ProfileFirstOption) userProfileBundle.getOptions().getFirstOptions().get(index)).hasSecondOptions()) {
                    for (int cursor = 0; cursor < userProfileBundle.getOptions().getSecondOptions().size(); cursor++) { // 初始化 spinner_second
                        // An empty second-option code never matches, leaving spinnerSecond where
                        // it was.
                        if (!TextUtils.isEmpty(userProfileData.getProfile().getSecondOptionCode()) && userProfileData.getProfile().getSecondOptionCode().equals(((ProfileSecondOption) userProfileBundle.getOptions().getSecondOptions().get(cursor)).getCode())) {
                            ((ProfileEditBinding) profileEditFragment.baseBind).spinnerSecond.setSelection(cursor);
                        }
                    }
                }
            }
        }

        // Third options are matched by id alone, regardless of the first option.
        for (int index = 0; index < userProfileBundle.getOptions().getThirdOptions().size(); index++) {
            if (userProfileData.getProfile().getThirdOptionId() == ((ProfileThirdOption) userProfileBundle.getOptions().getThirdOptions().get(index)).getId()) { // 初始化 spinner_third
                ((ProfileEditBinding) profileEditFragment.baseBind).spinnerThird.setSelection(index);
            }
        }

        // "male" gives 1 and "female" gives 2; any other value, including null, gives 0. Calling
        // equals on the literal keeps a null gender from throwing.
        if ("male".equals(userProfileData.getProfile().getGender())) { // 初始化 spinner_fourth（性别）
            ((ProfileEditBinding) profileEditFragment.baseBind).spinnerFourth.setSelection(1);
        } else if ("female".equals(userProfileData.getProfile().getGender())) {
            ((ProfileEditBinding) profileEditFragment.baseBind).spinnerFourth.setSelection(2);
        } else {
            ((ProfileEditBinding) profileEditFragment.baseBind).spinnerFourth.setSelection(0);
        }
        ((ProfileEditBinding) profileEditFragment.baseBind).thirdInput.setText(userProfileData.getUser().getThirdInputText());                   // 初始化 third_input
        ((ProfileEditBinding) profileEditFragment.baseBind).fourthInput.setText(userProfileData.getProfile().getFourthInputText());                   // 初始化 fourth_input
        ((ProfileEditBinding) profileEditFragment.baseBind).secondInput.setText(userProfileData.getProfile().getSecondInputText());                   // 初始化 second_input
        ((ProfileEditBinding) profileEditFragment.baseBind).firstInput.setText(userProfileData.getUser().getFirstInputText());                    // 初始化 first_input
        // The avatar URL is kept on the fragment as well as shown as the title text.
        String avatarUrl = profileEditFragment.avatarUrl = userProfileData.getProfile().getAvatarUrl();                                // 初始化头像地址
        ((ProfileEditBinding) profileEditFragment.baseBind).titleText.setText(avatarUrl);   // 初始化头像地址标题
        ((ProfileEditBinding) profileEditFragment.baseBind).topLayout.setOnClickListener(new ProfileEditClickListener(profileEditFragment, 0));
    }

    /**
     * Acts only when the intent has extras and its "simple id" equals the illust's id; a missing
     * key reads as 0.
     */
    public void refreshLikeState(Intent intent) {
        Illust illust = (Illust) target;
        HostFragment fragment = (ArticleDetailFragment) data;
        BaseBundle swipeData = intent.getExtras();
        if (swipeData != null) {
            final int id = swipeData.getInt("simple id");
            if (illust.getId() == id) {
                final boolean isLiked = swipeData.getBoolean("is liked");
                Object cacheHolder = CacheHolder.INSTANCE;
                // When the store holds an Illust for this id, its like count is shown instead of
                // the one held in target.
                Illust cached = (Illust) ObjectStore.get(Illust.class, illust.getId());
                if (cached != null) {
                    illust = cached;
                }
                // The icon follows the "is liked" flag from the intent, not any field of the
                // illust.
                if (isLiked) {
                    ArticleDetailBinding binding = (ArticleDetailBinding) fragment.baseBind;
                    binding.fab.setImageResource(R.drawable.ic_favorite_red_24dp);
                } else {
                    ArticleDetailBinding binding = (ArticleDetailBinding) fragment.baseBind;
                    binding.fab.setImageResource(R.drawable.ic_favorite_grey_24dp);
                }

                // A null like count is shown as "0".
                Integer total = illust.getLikeCount();
                ArticleDetailBinding binding = (ArticleDetailBinding) fragment.baseBind;
                binding.dateText.setText(String.valueOf(total != null ? total.intValue() : 0));
            }
        }
    }

    @Override
    public void onSelected(DialogHandle dialogHandle) {
        // Modes without their own case, such as 0 to 2, fall to default, which saves a custom
        // image host.
        switch (mode) {
            default:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                DialogInput dialogInput = (DialogInput) data;
                // The static image host mode is read at confirm time and saved alongside the host.
                int imageUrlMode = SettingsFragment.imageHostMode;
                CharSequence input = dialogInput.editText.getText();
                String value = "";
                if (input != null) {
                    value = input.toString();
                }
                value = value.trim();
                // Blank or whitespace-only input shows a toast and returns without dismissing, so
                // the user can correct it.
                if (TextUtils.isEmpty(value)) {
                    AppContext.showToast(settingsFragment.getString(R.string.image_host_custom_empty));
                    return;
                } else {
                    // The host and mode are set, persisted and shown before the restart hint; the
                    // dialog closes only on this path.
                    Shaft.sSettings.setCustomImageHost(value);
                    Shaft.sSettings.setImageHostMode(imageUrlMode);
                    SettingsSaver.save(Shaft.sSettings);
                    settingsFragment.refreshImageHost();
                    AppContext.showToast(settingsFragment.getString(R.string.image_host_restart_hint));
                    dialogHandle.dismiss();
                    return;
                }
            // Unpins the user and dismisses the dialog. The list shown is rebuilt from a copy, so
            // pinnedUsers is not changed here. remove depends on Illust.User equality.
            case 3:
                SearchFragment searchFragment = (SearchFragment) target;
                Illust.User user = (Illust.User) data;
                AppDatabase2 db = CommonHelpers.getDatabase(searchFragment.mActivity);
                db.unpinUser(user.getId(), Shaft.instance);
                AppContext.showToast(searchFragment.getString(R.string.unpin_user_success));
                dialogHandle.dismiss();

                ArrayList<Illust.User> removed = new ArrayList<>(searchFragment.pinnedUsers);
                removed.remove(user);
                searchFragment.showPinnedUsers(removed);
                return;
            case 4:
                SettingsFragment proxySettingsFragment = (SettingsFragment) target;
                DialogInput proxyDialog = (ApiProxyInputDialog) data;
                int proxyImageHostMode = SettingsFragment.imageHostMode;

                CharSequence proxyText = proxyDialog.editText.getText();
                String proxy = "";
                if (proxyText != null) {
                    proxy = proxyText.toString();
                }
                proxy = proxy.trim();
                // An empty proxy is allowed and clears the setting; non-empty text must parse
                // through ProxyUrlParser, or a toast is shown and the dialog stays open.
                boolean hasEmpty = !TextUtils.isEmpty(proxy);
                if (hasEmpty && ProxyUrlParser.parse(proxy) == null) {
                    AppContext.showToast(proxySettingsFragment.getString(R.string.app_api_proxy_https_required));
                    return;
                }

                // Compared before the new value is stored, so this is true only when the input
                // equals the proxy already saved.
                boolean saved = TextUtils.equals(proxy, Shaft.sSettings.getAppApiProxy());

                Shaft.sSettings.setAppApiProxy(proxy);
                SettingsSaver.save(Shaft.sSettings);

                String current = Shaft.sSettings.getAppApiProxy();
                ((SettingsSwitchesBinding) proxySettingsFragment.baseBind).rowFirstLabel.setText(TextUtils.isEmpty(current) ? proxySettingsFragment.getString(R.string.app_api_proxy_empty) : current);
                // The API holder is reset and the restart hint shown only when the proxy actually
                // changed; an unchanged value is still saved and the label refreshed.
                if (!saved) {
                    PixivApiHolder.INSTANCE.reset();
                    AppContext.showToast(proxySettingsFragment.getString(R.string.image_host_restart_hint));
                }
                dialogHandle.dismiss();
                return;
            case 5:
                EntryListFragment entryListFragment = (EntryListFragment) target;
                DatabaseEntry clickedRecord = (DatabaseEntry) data;

                // The dialog closes first, then the single clicked record is deleted as a
                // one-element list.
                dialogHandle.dismiss();

                entryListFragment.deleteItems(ViewBindings.listOf(clickedRecord), new RemovalCallback(
                        16
                ));
                return;
            case 6:
                Fragment transactionHelper = (TransactionHelper) target;
                FragmentActivity transactionTarget = (FragmentActivity) data;
                KProperty[] delegatedProperties = TransactionHelper.DELEGATED_PROPERTIES;
                // The dialog is not dismissed here; the handle is passed into the block together
                // with the fragment and activity, using the view lifecycle owner's scope.
                vi.a0_2.y(LifecycleOwnerKt.getLifecycleScope(transactionHelper.getViewLifecycleOwner()), null, new FragmentSuspendBlock(
                        transactionHelper, transactionTarget, dialogHandle, null, 2
                ), 3);
                return;
            case 7:
                ActionDispatcher actionDispatcher = (ActionDispatcher) target;
                TransactionHelper transactionHelper2 = (TransactionHelper) data;
                KProperty[] helperProperties = TransactionHelper.DELEGATED_PROPERTIES;

                // The dialog closes before the action carrying the helper is dispatched.
                dialogHandle.dismiss();

                actionDispatcher.dispatch(new DispatchedAction(
                        0,
                        transactionHelper2
                ));
                return;
            case 8:
                ArticleFragment articleFragment = (ArticleFragment) target;
                ArticleRecord articleRecord = (ArticleRecord) data;

                dialogHandle.dismiss();

                articleFragment.deleteItems(ViewBindings.listOf(articleRecord), new RemovalCallback(
                        16
                ));
                return;
            case 9:
                DialogInput tokenDialog = (DialogInput) target;
                LoginFragment loginFragment = (LoginFragment) data;
                Set itemSet = LoginFragment.ITEM_SET;

                // The token is trimmed; empty input does nothing and leaves the dialog open.
                String refreshToken = kotlin.text.StringsKt.trim((CharSequence) tokenDialog.editText.getText().toString()).toString();
                if (refreshToken.length() > 0) {
                    dialogHandle.dismiss();
                    AppContext.showToast(loginFragment.getString(R.string.trying_login));
                    LoginViewModel viewModel = loginFragment.getViewModel();

                    Job loginJob = viewModel.loginJob;
                    // While a previous login job is still active, this token is dropped after the
                    // dialog has already closed and the toast shown. Otherwise the new job is
                    // stored in loginJob so the next confirm sees it.
                    if (loginJob != null && loginJob.isActive()) {
                        return;
                    } else {
                        viewModel.loginJob = vi.a0_2.y(ViewModelKt.getViewModelScope(viewModel), null, new ViewModelSuspendBlock(
                                refreshToken, viewModel, null, 9
                        ), 3);
                        return;
                    }
                }
                return;
            case 10:
                ProfileOwner owner = (ProfileOwner) target;
                DialogItem item = (DialogItem) data;

                // The chosen item's value is saved and persisted, and the owner's views are
                // refreshed before the dialog closes.
                Shaft.sSettings.setSelectedValue(item.value);
                SettingsSaver.save(Shaft.sSettings);
                owner.refreshViews();

                dialogHandle.dismiss();

                return;
            case 11:
                ExtraSettingsFragment extraSettingsFragment = (ExtraSettingsFragment) target;
                DialogInput countDialog = (DialogInput) data;

                CharSequence countText = countDialog.editText.getText();
                String countInput = "";
                if (countText != null) {
                    countInput = countText.toString();
                }
                countInput = countInput.trim();
                // Starts at 1 so that unparseable text keeps 1; Math.max then raises anything
                // lower. "abc", "0" and "-5" all save 1, while " 7 " trims to 7.
                int tapStyle = 1;
                try {
                    tapStyle = Integer.parseInt(countInput);
                } catch (NumberFormatException ignored) {
                }
                tapStyle = Math.max(tapStyle, 1);
                Shaft.sSettings.setCount(tapStyle);
                SettingsSaver.save(Shaft.sSettings);
                extraSettingsFragment.refreshViews();
                AppContext.showToast(extraSettingsFragment.getString(R.string.string_428));
                dialogHandle.dismiss();
                return;
        }
    }
}
