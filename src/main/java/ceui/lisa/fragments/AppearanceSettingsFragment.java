/*
 * Builds the appearance settings screen. initView reads each value from Shaft.sSettings, writes a
 * readable summary into the matching label, and attaches click or check listeners that receive
 * this fragment plus a numeric code telling the rows and switches apart. Theme and tag-colour
 * labels look up a stored index in ThemeList.themes and fall back to the first theme when the
 * index is out of range. updateThemeLabel runs from initView and again on every onResume, so the
 * tag-colour summary is recomputed each time the fragment comes back. hasWidget and
 * sendWidgetUpdate look up a widget provider's instance ids through AppWidgetManager, and the
 * second also broadcasts an update to those instances.
 */
package ceui.lisa.fragments;

import ceui.lisa.activities.Shaft;
import ceui.pixiv.pshaft.R;
import app.databinding.SettingsBindingBase2;
import language.LocaleManager;
import androidx.appcompat.app.AppCompatDelegate;
import gallery.TagDictionary;
import theme.CustomThemeColor;
import theme.ThemeItem;
import theme.ThemeList;

import com.tencent.mmkv.MMKV;

import java.util.List;

public class AppearanceSettingsFragment extends BaseSettingsFragment<SettingsBindingBase2> {

    // ==================== 主题 ====================

    @Override
    public final void initView() {
        ((SettingsBindingBase2) this.baseBind).labelThirteenth.setText(this.mContext.getString(Shaft.sSettings.getThemeOption().titleRes));
        ((SettingsBindingBase2) this.baseBind).rowFourteenth.setOnClickListener(new AppearanceClickListener(this, 0));

        // With a custom theme colour enabled, the label is the custom-colour entry text, a space
        // and the stored hex. Otherwise it names the preset theme chosen by index.
        if (CustomThemeColor.isEnabled()) {
            ((SettingsBindingBase2) this.baseBind).labelThird.setText(getString(R.string.custom_theme_color_entry) + " " + CustomThemeColor.getHex());
        } else {
            // An index outside 0..size-1 falls back to the first theme. For example, index 9 with
            // five themes shows the name of themes.get(0), so ThemeList.themes must not be empty.
            int themeIndex = Shaft.sSettings.getThemeColorIndex();
            List themes = ThemeList.themes;
            ((SettingsBindingBase2) this.baseBind).labelThird.setText(getString(((ThemeItem) (themeIndex >= 0 && themeIndex < themes.size() ? themes.get(themeIndex) : themes.get(0))).nameRes));
        }
        ((SettingsBindingBase2) this.baseBind).rowFourth.setOnClickListener(new AppearanceClickListener(this, 1));

        // 标签翻译文字颜色
        updateThemeLabel();

        ((SettingsBindingBase2) this.baseBind).rowThirteenth.setOnClickListener(new AppearanceClickListener(this, 3));

        // ==================== 语言 ====================
        boolean followSystem = LocaleManager.getAppLocale() != null ? false
                : ((MMKV) LocaleManager.storage.getValue()).decodeBool("app_locale_configured", false) ? true : AppCompatDelegate.getApplicationLocales().isEmpty();
        ((SettingsBindingBase2) this.baseBind).headerLabel.setText(followSystem
                ? getString(R.string.language_follow_system)
                : LocaleManager.getDisplayName(LocaleManager.getCurrentLocale().toLanguageTag()));
        ((SettingsBindingBase2) this.baseBind).rowFirst.setOnClickListener(new AppearanceClickListener(this, 16));

        // ==================== 布局 ====================

        ((SettingsBindingBase2) this.baseBind).labelFifth.setText(getString(R.string.string_349, Integer.valueOf(Shaft.sSettings.getLineCount())));
        ((SettingsBindingBase2) this.baseBind).rowSixth.setOnClickListener(new AppearanceClickListener(this, 4));

        // 布局风格
        ((SettingsBindingBase2) this.baseBind).labelFourth.setText(getString(Shaft.sSettings.isStaggeredLayout() ? R.string.layout_staggered : R.string.layout_linear));
        ((SettingsBindingBase2) this.baseBind).rowFifth.setOnClickListener(new AppearanceClickListener(this, 5));

        ((SettingsBindingBase2) this.baseBind).switchSixth.setChecked(Shaft.sSettings.isScrollToEnd());
        ((SettingsBindingBase2) this.baseBind).switchSixth.setOnCheckedChangeListener(new AppearanceCheckListener(this, 0));

        ((SettingsBindingBase2) this.baseBind).rowSeventh.setOnClickListener(new AppearanceClickListener(this, 6));
        ((SettingsBindingBase2) this.baseBind).switchEleventh.setChecked(Shaft.sSettings.isImmersive());
        ((SettingsBindingBase2) this.baseBind).switchEleventh.setOnCheckedChangeListener(new AppearanceCheckListener(this, 1));

        ((SettingsBindingBase2) this.baseBind).rowTwelfth.setOnClickListener(new AppearanceClickListener(this, 7));
        ((SettingsBindingBase2) this.baseBind).switchTenth.setChecked(Shaft.sSettings.isLoadHotComments());
        ((SettingsBindingBase2) this.baseBind).switchTenth.setOnCheckedChangeListener(new AppearanceCheckListener(this, 2));

        ((SettingsBindingBase2) this.baseBind).rowEleventh.setOnClickListener(new AppearanceClickListener(this, 8));

        // A null or empty start tag is treated as TUIJIAN before the TagDictionary.labels lookup,
        // and the label shows whatever that map holds for the key.
        String currentTag = Shaft.sSettings.getStartTag();
        if (android.text.TextUtils.isEmpty(currentTag)) {
            currentTag = "TUIJIAN";
        }
        ((SettingsBindingBase2) this.baseBind).labelEighth.setText((CharSequence) TagDictionary.labels.get(currentTag));
        ((SettingsBindingBase2) this.baseBind).rowNinth.setOnClickListener(new AppearanceClickListener(this, 10));

        // The stored value indexes the six labels directly, so it must be 0 to 5.
        int recentLayout = Shaft.sSettings.getRecentLayout();
        String[] recentLayoutChoice = new String[]{
                getString(R.string.string_343),
                getString(R.string.string_344),
                getString(R.string.string_345),
                getString(R.string.string_346),
                getString(R.string.string_347),
                getString(R.string.string_348),
        };
        ((SettingsBindingBase2) this.baseBind).labelNinth.setText(recentLayoutChoice[recentLayout]);
        ((SettingsBindingBase2) this.baseBind).labelNinth.setOnClickListener(new AppearanceClickListener(this, 9));

        ((SettingsBindingBase2) this.baseBind).rowSecond.setOnClickListener(new AppearanceClickListener(this, 11));

        // ==================== 系统小部件 ====================
        ((SettingsBindingBase2) this.baseBind).rowEighth.setOnClickListener(new AppearanceClickListener(this, 12));

        // Minute values and display strings form parallel arrays that are passed to
        // ChoiceClickListener with code 0. Values under 60 use the minutes string and the rest use
        // the hours string with integer division: 15 gives 15 minutes, 120 gives 2 hours and 360
        // gives 6 hours.
        int[] widgetIntervalMinutes = new int[]{15, 30, 60, 120, 360};
        String[] widgetIntervalDisplay = new String[widgetIntervalMinutes.length];
        for (int intervalIdx = 0; intervalIdx < widgetIntervalMinutes.length; intervalIdx++) {
            int minutes = widgetIntervalMinutes[intervalIdx];
            widgetIntervalDisplay[intervalIdx] = minutes < 60
                    ? getString(R.string.v3_widget_interval_minutes, minutes)
                    : getString(R.string.v3_widget_interval_hours, minutes / 60);
        }
        // The stored interval is formatted by the same rule instead of being looked up in the
        // array, so a value outside the list still displays. For example, 90 shows as 1 hour
        // because 90 / 60 is 1.
        int currentWidgetIntervalMinutes = Shaft.sSettings.getWidgetInterval();
        ((SettingsBindingBase2) this.baseBind).labelSixteenth.setText(currentWidgetIntervalMinutes < 60
                ? getString(R.string.v3_widget_interval_minutes, currentWidgetIntervalMinutes)
                : getString(R.string.v3_widget_interval_hours, currentWidgetIntervalMinutes / 60));
        ((SettingsBindingBase2) this.baseBind).rowSeventeenth.setOnClickListener(
                new ChoiceClickListener(this, widgetIntervalMinutes, widgetIntervalDisplay, 0));

        ((SettingsBindingBase2) this.baseBind).switchNinth.setChecked(Shaft.sSettings.isHotWidgetEnabled());
        ((SettingsBindingBase2) this.baseBind).switchNinth.setOnCheckedChangeListener(new WidgetCheckListener(this, 1));
        ((SettingsBindingBase2) this.baseBind).rowTenth.setOnClickListener(new AppearanceClickListener(this, 13));

        ((SettingsBindingBase2) this.baseBind).switchFirst.setChecked(Shaft.sSettings.isProxyWidgetEnabled());
        ((SettingsBindingBase2) this.baseBind).switchFirst.setOnCheckedChangeListener(new WidgetCheckListener(this, 2));
        ((SettingsBindingBase2) this.baseBind).rowThird.setOnClickListener(new AppearanceClickListener(this, 14));

        ((SettingsBindingBase2) this.baseBind).switchFourteenth.setChecked(Shaft.sSettings.isRefreshEvent());
        ((SettingsBindingBase2) this.baseBind).switchFourteenth.setOnCheckedChangeListener(new AppearanceCheckListener(this, 3));
        ((SettingsBindingBase2) this.baseBind).rowFifteenth.setOnClickListener(new AppearanceClickListener(this, 15));

        ((SettingsBindingBase2) this.baseBind).switchFifteenth.setChecked(Shaft.sSettings.isDebug());
        ((SettingsBindingBase2) this.baseBind).switchFifteenth.setOnCheckedChangeListener(new WidgetCheckListener(this, 0));
        ((SettingsBindingBase2) this.baseBind).rowSixteenth.setOnClickListener(new AppearanceClickListener(this, 2));
    }

    @Override
    public final void initLayout() {
        // The layout resource is supplied through mLayoutID rather than inflated here.
        this.mLayoutID = R.layout.fragment_settings_appearance;
    }

    /** 检查指定 widget provider 是否有活跃实例 */
    public final boolean hasWidget(Class<?> providerClass) {
        android.appwidget.AppWidgetManager mgr = android.appwidget.AppWidgetManager.getInstance(mContext);
        // The ids come from the provider's component name in this app's context, and any count
        // above zero returns true.
        int[] ids = mgr.getAppWidgetIds(new android.content.ComponentName(mContext, providerClass));
        return ids.length > 0;
    }

    /** 向指定 widget provider 的所有实例发送刷新广播。无实例时不做操作。 */
    public final void sendWidgetUpdate(Class<?> providerClass) {
        android.appwidget.AppWidgetManager mgr = android.appwidget.AppWidgetManager.getInstance(mContext);
        int[] ids = mgr.getAppWidgetIds(new android.content.ComponentName(mContext, providerClass));
        // With no placed instances there is nothing to update, so no broadcast is sent.
        if (ids.length == 0) return;
        // The explicit intent goes only to providerClass with the standard update action and the
        // full id array, which is the form AppWidgetProvider dispatches to onUpdate.
        android.content.Intent intent = new android.content.Intent(mContext, providerClass);
        intent.setAction(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        mContext.sendBroadcast(intent);
    }

    // ==================== 通用方法 ====================

    /**
     * 更新标签翻译文字色"跟随主题"标签
     */
    public final void updateThemeLabel() {
        // Tag colour index -2 means follow the theme, -1 means a custom colour, and any other
        // value is an index into ThemeList.themes.
        if (Shaft.sSettings.getTagColorIndex() == -2) {
            ((SettingsBindingBase2) this.baseBind).labelTwelfth.setText(getString(R.string.tag_translation_color_follow_theme));
        } else if (Shaft.sSettings.getTagColorIndex() == -1) {
            // nameOf is given the stored tag custom colour. When it returns null, the text falls
            // back to CustomThemeColor.getHex().
            String name = CustomThemeColor.nameOf(Shaft.sSettings.getTagCustomColor());
            ((SettingsBindingBase2) this.baseBind).labelTwelfth.setText(getString(R.string.custom_theme_color_entry) + " " + (name != null ? name : CustomThemeColor.getHex()));
        } else {
            // Out-of-range indices, including negatives other than -1 and -2, fall back to the
            // first theme, as in initView.
            int tagColorIndex = Shaft.sSettings.getTagColorIndex();
            List themes = ThemeList.themes;
            ((SettingsBindingBase2) this.baseBind).labelTwelfth.setText(getString(((ThemeItem) (tagColorIndex >= 0 && tagColorIndex < themes.size() ? themes.get(tagColorIndex) : themes.get(0))).nameRes));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the tag-colour label is refreshed here; the other labels set in initView are not
        // recomputed.
        updateThemeLabel();
    }
}
