package ceui.lisa.fragments

import android.view.View
import android.widget.TextView
import app.search.BookmarkThreshold
import app.settings.AppSettingsSupplier
import ceui.lisa.activities.Shaft
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R

/**
 * The browsing settings (浏览设置, fragment_settings_browsing, FilterSettingsBindingImpl): the
 * content filter that the lists read (app.ranking.ListMode through CommonUtilsKt: R-18 works,
 * novels shorter or longer than a length, novels with a tag longer than a length; 0 is no limit),
 * the AI works left out of the search's pages (app.media.MediaFilter), and the search's default
 * order and bookmark filter (AppSettingsSupplier.buildFeedSettings, SearchParamsBuilder). Its
 * other rows show and stay unjoined: nothing reads what they would set.
 */
class BrowsingSettingsFragment : BaseSettingsFragment<c1.i>() {

    private val sorts = arrayOf("date_desc", "date_asc", "popular_desc")

    override fun initLayout() {
        mLayoutID = R.layout.fragment_settings_browsing
    }

    override fun initView() {
        val settings = Shaft.sSettings
        setTitle(R.string.settings_browsing)
        bindSwitch(R.id.r18_filter_default_enable, settings.isFilterR18) { settings.isFilterR18 = it }
        bindSwitch(R.id.delete_ai_illust, settings.isFilterAi) { settings.isFilterAi = it }
        onClick(R.id.novel_filter_min_text_length_rela) { askNumber(settings.minTextLength) { keep { settings.minTextLength = it } } }
        onClick(R.id.novel_filter_max_text_length_rela) { askNumber(settings.maxTextLength) { keep { settings.maxTextLength = it } } }
        onClick(R.id.novel_filter_max_tag_name_length_rela) { askNumber(settings.maxTagLength) { keep { settings.maxTagLength = it } } }
        onClick(R.id.search_default_sort_type_rela) {
            pick(sortLabels(), sorts.indexOf(feed().sortKey)) { keep { settings.sortOrder = sorts[it] } }
        }
        val thresholds = BookmarkThreshold.values()
        onClick(R.id.search_filter_rela) {
            pick(thresholds.map(::thresholdLabel).toTypedArray(), thresholds.indexOf(feed().bookmarkThreshold)) {
                keep { settings.bookmarkFilter = if (it == 0) "" else "${thresholds[it].count}users" }
            }
        }
        showValues()
    }

    private fun onClick(id: Int, action: () -> Unit) = rootView.requireViewById<View>(id).setOnClickListener { action() }

    /** Runs [change] on the settings, saves them and shows the rows again. */
    private fun keep(change: () -> Unit) {
        change()
        SettingsSaver.save(Shaft.sSettings)
        showValues()
    }

    private fun sortLabels() = arrayOf(getString(R.string.settings_sort_newest), getString(R.string.settings_sort_oldest), getString(R.string.settings_sort_popular))

    /** The search's order and bookmark filter as the search reads them from the kept settings. */
    private fun feed() = AppSettingsSupplier.buildFeedSettings(false)

    private fun thresholdLabel(threshold: BookmarkThreshold) =
        if (threshold == BookmarkThreshold.None) getString(R.string.settings_no_limit) else getString(R.string.settings_bookmark_min, threshold.count)

    private fun showValues() {
        val settings = Shaft.sSettings
        val limit = { value: Int -> if (value > 0) value.toString() else getString(R.string.settings_no_limit) }
        text(R.id.novel_filter_min_text_length, limit(settings.minTextLength))
        text(R.id.novel_filter_max_text_length, limit(settings.maxTextLength))
        text(R.id.novel_filter_max_tag_name_length, limit(settings.maxTagLength))
        text(R.id.search_default_sort_type, sortLabels().getOrElse(sorts.indexOf(feed().sortKey)) { "" })
        text(R.id.search_filter, thresholdLabel(feed().bookmarkThreshold))
    }

    private fun text(id: Int, value: String) {
        rootView.requireViewById<TextView>(id).text = value
    }
}
