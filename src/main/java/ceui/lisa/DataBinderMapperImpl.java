/*
 * Maps inflated layout roots to binding objects. The static block registers each layout resource
 * id under a local number from 1 to 124. b looks up a root view's resource id, checks that the
 * view has a tag, and sends the local number to one of three switch methods chosen by range. Each
 * case compares the root's tag with the one string expected for that layout, then either builds
 * the binding or throws IllegalArgumentException. Expanded cases pick entries from the array
 * returned by i.f0 and pass them to the binding constructor; they then set the binding's flag
 * field to -1L, clear the plain tag at index 0 (more entries for the reader sections), store the
 * binding under the R.id.dataBinding keyed tag and call d0, in that order. c, d and a handle the
 * other lookups: c always returns null, d resolves a name through LayoutIdLookup.ids, and a lists
 * one further mapper.
 */
package ceui.lisa;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import c1.b_2;
import c1.i;

import ceui.lisa.view.DrawerLayoutViewPager;
import ceui.lisa.view.SeamlessCircularProgressIndicator;
import ceui.pixiv.pshaft.R;
import ceui.pixiv.widgets.ProgressTextButton;
import ceui.pixiv.widgets.TopInsetLinearLayout;
import ceui.pixiv.witstudio.widget.WitRoundButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ArtworkActionBinding;
import app.databinding.UserEditBinding;
import app.databinding.ListPageBinding;
import app.databinding.ItemSnippetBinding;
import app.databinding.FilterSettingsBinding;
import app.databinding.SingleTextBinding;
import app.databinding.GreetingBinding;
import app.databinding.UserHeaderBinding;
import app.databinding.IllustItemBinding;
import app.databinding.CaptionBinding;
import app.databinding.FileSaveBinding;
import app.databinding.ListSectionBinding;
import app.databinding.FilterSettingsBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.SeriesItemBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.IllustCardBindingImpl;
import app.databinding.IllustPreviewBindingImpl;
import app.databinding.ReaderSettingBindingImpl;
import app.databinding.DescriptionCardBinding;
import app.databinding.LinearTextBinding2;
import app.databinding.ListWithHeaderBindingImpl;
import app.databinding.TabsLayoutBinding;
import app.databinding.CacheSettingsBinding;
import app.databinding.SurveyFormBinding;
import app.databinding.LabeledItemsBinding;
import app.databinding.IllustStatsBinding;
import app.databinding.NovelCardBinding;
import app.databinding.TunnelLoadingBinding;
import app.databinding.ReaderSettingsBinding;
import app.databinding.NovelDetailBinding;
import app.databinding.RankFeedBinding;
import app.databinding.LinearLabelBindingBase;
import app.databinding.CountListBinding;
import app.databinding.IllustDetailBinding;
import app.databinding.SettingsDownloadBinding;
import app.databinding.YearsBinding;
import app.databinding.LabeledButtonsBinding;
import app.databinding.CardImageBinding;
import app.databinding.RankingPreviewBinding;
import app.databinding.TabbedToolbarBinding;
import app.databinding.ReaderSettingsBinding2;
import app.databinding.RankListBinding;
import app.databinding.ValueSliderBinding;
import app.databinding.RecommendListBinding;
import app.databinding.UserProfileBinding;
import app.databinding.DownloadPreviewBindingImpl;
import app.databinding.ChatRoomSettingsBindingImpl;
import app.databinding.ValueSliderBindingImpl;
import app.databinding.TagItemBindingImpl;
import app.databinding.TitleTranslationBindingImpl;
import app.databinding.ReaderSettingsBindingImpl;
import app.databinding.IllustImageBinding;
import app.databinding.ReaderSettingsBinding4;
import app.databinding.ReadButtonBinding;
import app.databinding.SwitchItemBindingBase;
import app.databinding.TitledListBinding;
import app.databinding.TagsFlowBinding;
import app.databinding.SearchBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.CheckItemBinding;
import app.databinding.StarItemBinding;
import app.databinding.TextItemBinding;
import app.databinding.ReaderSettingsPanelBinding2;
import app.databinding.AboutBinding;
import app.databinding.HomeTabsBinding;
import app.databinding.ViewerTabsBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.ListSectionBinding2;
import app.databinding.MuzeiSettingsBinding;
import app.databinding.ColorSwatchItemBinding;
import app.databinding.IllustPreviewBinding;
import app.databinding.LikeUserItemBinding;
import app.databinding.UserProfileBinding2;
import app.databinding.ScrollTextBinding;
import app.databinding.ModelDownloadBinding;
import app.databinding.LoadingEmptyBinding;
import app.databinding.ModeSwitchBinding;
import app.databinding.TagNameItemBinding;
import app.databinding.PagerBinding2;
import app.databinding.NetworkSettingsBinding;
import app.databinding.ProgressRingBinding;
import app.databinding.ReleaseCardBinding;
import app.databinding.IllustCellBinding;
import app.databinding.RankingBinding;
import app.databinding.LabelBinding;
import app.databinding.TagRowBinding;
import app.databinding.RequestButtonsBinding;
import app.databinding.IllustDetailSettingsBinding;
import app.databinding.SeriesItemBinding;
import app.databinding.AppBarTabBinding;
import app.databinding.PinnedItemBinding;
import app.databinding.RoundImageBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.UsagePageBinding;
import app.databinding.IllustCardBinding;
import app.databinding.SearchHistoryBinding;
import app.databinding.SideDecoratorItemBinding;
import app.databinding.DiscoverBinding;
import app.databinding.AboutDevicesBinding;
import app.databinding.PreviewFooterBinding;
import app.databinding.RailSectionBinding;
import app.databinding.IllustCellBinding2;
import app.databinding.AccountSettingsBinding;
import app.databinding.NovelItemBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.TagItemBinding3;
import app.databinding.ModelSettingsBinding;
import app.databinding.IconTitleBinding;
import app.databinding.NovelCellBinding;
import app.databinding.UserFollowBinding;
import app.databinding.WorkItemBinding;
import app.databinding.PasswordChangeBinding;
import app.databinding.MainBinding;
import app.databinding.ProfileBinding;
import app.databinding.ReaderSettingsBinding5;
import app.databinding.AppSettingsBinding;
import app.databinding.SingleTextBinding3;
import app.databinding.MainDrawerBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.TitleBinding;
import app.databinding.UserHeaderBinding2;
import app.databinding.ColorChipBinding;
import app.databinding.IllustTitleBinding;

import lookup.LayoutIdLookup;

import util.Strings;

/**
 * Extends b_2 and implements its four lookups b, c, d and a. Its only state is the static
 * layoutIds table, filled once when the class is initialised and only read afterwards by the code
 * shown, so an instance carries no fields of its own and any number of instances behave alike.
 */
public class DataBinderMapperImpl extends b_2 {

  /**
   * Local layout numbers run from 1 to 124 with no gaps, ordered by resource name. 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, and b treats 0 as a layout this
   * class does not know. A new layout needs a fresh number, a put in the static block and a case
   * in the switch method that covers its range; missing any of the three makes b return null for
   * it.
   */
  private static final int LAYOUT_ACTIVITYCOVER = 1;
  private static final int LAYOUT_ACTIVITYFRAGMENT = 2;
  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 3;
  private static final int LAYOUT_ACTIVITYLOGIN = 4;
  private static final int LAYOUT_ACTIVITYMULTIVIEWPAGER = 5;
  private static final int LAYOUT_ACTIVITYNEWUSER = 6;
  private static final int LAYOUT_ACTIVITYOUTWAKE = 7;
  private static final int LAYOUT_ACTIVITYUSERV3 = 8;
  private static final int LAYOUT_ACTIVITYVIEWPAGER = 9;
  private static final int LAYOUT_CELLITEMPINNEDTAG = 10;
  private static final int LAYOUT_CELLITEMPRIMETAG = 11;
  private static final int LAYOUT_CELLNOVELACTIONS = 12;
  private static final int LAYOUT_CELLNOVELCAPTION = 13;
  private static final int LAYOUT_CELLNOVELHEADER = 14;
  private static final int LAYOUT_CELLNOVELPROFILE = 15;
  private static final int LAYOUT_CELLNOVELTAGS = 16;
  private static final int LAYOUT_FRAGMENTABOUT = 17;
  private static final int LAYOUT_FRAGMENTBASELIST = 18;
  private static final int LAYOUT_FRAGMENTEDITACCOUNT = 19;
  private static final int LAYOUT_FRAGMENTEDITFILE = 20;
  private static final int LAYOUT_FRAGMENTFILENAME = 21;
  private static final int LAYOUT_FRAGMENTHOLDER = 22;
  private static final int LAYOUT_FRAGMENTILLUST = 23;
  private static final int LAYOUT_FRAGMENTIMAGEDETAIL = 24;
  private static final int LAYOUT_FRAGMENTIMAGEDETAILLOCAL = 25;
  private static final int LAYOUT_FRAGMENTLEFT = 26;
  private static final int LAYOUT_FRAGMENTMARKDOWN = 27;
  private static final int LAYOUT_FRAGMENTMONTHRANK = 28;
  private static final int LAYOUT_FRAGMENTNANA7MIUSAGE = 29;
  private static final int LAYOUT_FRAGMENTNEWCENTER = 30;
  private static final int LAYOUT_FRAGMENTNEWRIGHT = 31;
  private static final int LAYOUT_FRAGMENTNEWSEARCH = 32;
  private static final int LAYOUT_FRAGMENTRANKPICKER = 33;
  private static final int LAYOUT_FRAGMENTRANKPICKERPAGE = 34;
  private static final int LAYOUT_FRAGMENTREADERSETTINGS = 35;
  private static final int LAYOUT_FRAGMENTRECENTRECOMMEND = 36;
  private static final int LAYOUT_FRAGMENTREMBGMODELDOWNLOAD = 37;
  private static final int LAYOUT_FRAGMENTSAF = 38;
  private static final int LAYOUT_FRAGMENTSEARCH = 39;
  private static final int LAYOUT_FRAGMENTSETTINGSACCOUNT = 40;
  private static final int LAYOUT_FRAGMENTSETTINGSAI = 41;
  private static final int LAYOUT_FRAGMENTSETTINGSAPPEARANCE = 42;
  private static final int LAYOUT_FRAGMENTSETTINGSBOOKMARKS = 43;
  private static final int LAYOUT_FRAGMENTSETTINGSBROWSING = 44;
  private static final int LAYOUT_FRAGMENTSETTINGSDATA = 45;
  private static final int LAYOUT_FRAGMENTSETTINGSDOWNLOAD = 46;
  private static final int LAYOUT_FRAGMENTSETTINGSEXPERIMENTAL = 47;
  private static final int LAYOUT_FRAGMENTSETTINGSHUB = 48;
  private static final int LAYOUT_FRAGMENTSETTINGSMUZEI = 49;
  /**
   * Last number of the first group: (50 - 1) / 50 = 0, so b hands it to createBindingForLayout.
   */
  private static final int LAYOUT_FRAGMENTSETTINGSNETWORK = 50;
  /**
   * First number of the second group: (51 - 1) / 50 = 1, so this layout's case lives in
   * createBindingForLayout51To100, not in the public static method above.
   */
  private static final int LAYOUT_FRAGMENTSETTINGSVIEWING = 51;
  private static final int LAYOUT_FRAGMENTUSERINFO = 52;
  private static final int LAYOUT_FRAGMENTUSERRIGHT = 53;
  private static final int LAYOUT_FRAGMENTUSERV3INFO = 54;
  private static final int LAYOUT_FRAGMENTVERSIONHISTORY = 55;
  private static final int LAYOUT_FRAGMENTWEBVIEW = 56;
  private static final int LAYOUT_FRAGMENTWORKSPACE = 57;
  private static final int LAYOUT_FRAGMENTYEARRANK = 58;
  private static final int LAYOUT_ITEMBIGREADBUTTON = 59;
  private static final int LAYOUT_ITEMLANGUAGEROW = 60;
  private static final int LAYOUT_ITEMLOADING = 61;
  private static final int LAYOUT_ITEMPROGRESS = 62;
  private static final int LAYOUT_ITEMRANKNOTICE = 63;
  private static final int LAYOUT_ITEMREADERANNOTATIONROW = 64;
  private static final int LAYOUT_ITEMREADERBOOKMARKROW = 65;
  private static final int LAYOUT_ITEMREADERCHAPTERROW = 66;
  private static final int LAYOUT_ITEMREADEREXPORTROW = 67;
  private static final int LAYOUT_ITEMREADERFONTCHIP = 68;
  private static final int LAYOUT_ITEMREADERSEARCHHITROW = 69;
  private static final int LAYOUT_ITEMREADERSEGMENTOPTION = 70;
  private static final int LAYOUT_ITEMREADERSERIESROW = 71;
  private static final int LAYOUT_ITEMREADERSETTINGSCROLL = 72;
  private static final int LAYOUT_ITEMREADERSETTINGSEGMENTED = 73;
  private static final int LAYOUT_ITEMREADERSETTINGSLIDER = 74;
  private static final int LAYOUT_ITEMREADERSETTINGSWITCH = 75;
  private static final int LAYOUT_ITEMREADERTHEMESWATCH = 76;
  private static final int LAYOUT_ITEMRELEASETIMELINE = 77;
  private static final int LAYOUT_ITEMSTREETCONTENT = 78;
  private static final int LAYOUT_ITEMSTREETRAIL = 79;
  private static final int LAYOUT_ITEMSTREETRAILTAG = 80;
  private static final int LAYOUT_ITEMSTREETRAILWORK = 81;
  private static final int LAYOUT_ITEMV3SECTIONLABEL = 82;
  private static final int LAYOUT_PAGELANGUAGESELECTION = 83;
  private static final int LAYOUT_PAGELOGIN = 84;
  private static final int LAYOUT_RECYBOOKTAG = 85;
  private static final int LAYOUT_RECYCARDILLUST = 86;
  private static final int LAYOUT_RECYDISCOVERTAG = 87;
  private static final int LAYOUT_RECYFILENAME = 88;
  private static final int LAYOUT_RECYILLUSTDETAIL = 89;
  private static final int LAYOUT_RECYILLUSTSTAGGER = 90;
  private static final int LAYOUT_RECYMANGASERIES = 91;
  private static final int LAYOUT_RECYMUTEDTAG = 92;
  private static final int LAYOUT_RECYNOVEL = 93;
  private static final int LAYOUT_RECYNOVELMARKERS = 94;
  private static final int LAYOUT_RECYNOVELSERIESOFUSER = 95;
  private static final int LAYOUT_RECYPINNEDUSER = 96;
  private static final int LAYOUT_RECYRANKILLUSTHORIZONTAL = 97;
  private static final int LAYOUT_RECYRANKNOVELHORIZONTAL = 98;
  private static final int LAYOUT_RECYRECMDHEADER = 99;
  /**
   * (100 - 1) / 50 = 1, the last number still routed to createBindingForLayout51To100.
   */
  private static final int LAYOUT_RECYSEARCHHINT = 100;
  /**
   * (101 - 1) / 50 = 2, so from here on the cases sit in createBindingForLayout101To124.
   */
  private static final int LAYOUT_RECYSELECTTAG = 101;
  private static final int LAYOUT_RECYSIMPLEUSER = 102;
  private static final int LAYOUT_RECYSINGLELINETEXT = 103;
  private static final int LAYOUT_RECYSINGLELINETEXTNEW = 104;
  private static final int LAYOUT_RECYSINGLELINETEXTWITHDELETE = 105;
  private static final int LAYOUT_RECYTAGGRID = 106;
  private static final int LAYOUT_RECYTIMELINEILLUST = 107;
  private static final int LAYOUT_RECYUSERPREVIEW = 108;
  private static final int LAYOUT_RECYUSERPREVIEWHORIZONTAL = 109;
  private static final int LAYOUT_RECYVIEWHISTORY = 110;
  private static final int LAYOUT_SECTIONREADERFLIP = 111;
  private static final int LAYOUT_SECTIONREADERIMAGE = 112;
  private static final int LAYOUT_SECTIONREADERSCREEN = 113;
  private static final int LAYOUT_SECTIONREADERTHEME = 114;
  private static final int LAYOUT_SECTIONREADERTYPOGRAPHY = 115;
  private static final int LAYOUT_SHEETCOMICREADERSETTINGS = 116;
  private static final int LAYOUT_SHEETREADERANNOTATIONS = 117;
  private static final int LAYOUT_SHEETREADERBOOKMARKS = 118;
  private static final int LAYOUT_SHEETREADERCHAPTERS = 119;
  private static final int LAYOUT_SHEETREADEREXPORT = 120;
  private static final int LAYOUT_SHEETREADERSEARCHHITS = 121;
  private static final int LAYOUT_SHEETREADERSERIES = 122;
  private static final int LAYOUT_TAGITEM = 123;
  /**
   * The highest number, and also the count of entries put into layoutIds, which equals the
   * capacity given to the SparseIntArray below.
   */
  private static final int LAYOUT_VIEWPAGERWITHTABLAYOUT = 124;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. SparseIntArray keeps its
   * keys sorted and finds them by binary search, and get returns 0 for any key never put; b and c
   * rely on that 0 to reject layouts that are not listed. The field is public and static and its
   * contents can be changed, so any put made on it from elsewhere changes what b dispatches.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(124);

  static {
    // Each layout resource is put exactly once, so no later put overwrites an earlier mapping. If
    // a resource id is missing from this block, b returns null for views of that layout even when
    // a case for it exists below.
    layoutIds.put(R.layout.activity_cover, LAYOUT_ACTIVITYCOVER);
    layoutIds.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    layoutIds.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_multi_view_pager, LAYOUT_ACTIVITYMULTIVIEWPAGER);
    layoutIds.put(R.layout.activity_new_user, LAYOUT_ACTIVITYNEWUSER);
    layoutIds.put(R.layout.activity_out_wake, LAYOUT_ACTIVITYOUTWAKE);
    layoutIds.put(R.layout.activity_user_v3, LAYOUT_ACTIVITYUSERV3);
    layoutIds.put(R.layout.activity_view_pager, LAYOUT_ACTIVITYVIEWPAGER);
    layoutIds.put(R.layout.cell_item_pinned_tag, LAYOUT_CELLITEMPINNEDTAG);
    layoutIds.put(R.layout.cell_item_prime_tag, LAYOUT_CELLITEMPRIMETAG);
    layoutIds.put(R.layout.cell_novel_actions, LAYOUT_CELLNOVELACTIONS);
    layoutIds.put(R.layout.cell_novel_caption, LAYOUT_CELLNOVELCAPTION);
    layoutIds.put(R.layout.cell_novel_header, LAYOUT_CELLNOVELHEADER);
    layoutIds.put(R.layout.cell_novel_profile, LAYOUT_CELLNOVELPROFILE);
    layoutIds.put(R.layout.cell_novel_tags, LAYOUT_CELLNOVELTAGS);
    layoutIds.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    layoutIds.put(R.layout.fragment_base_list, LAYOUT_FRAGMENTBASELIST);
    layoutIds.put(R.layout.fragment_edit_account, LAYOUT_FRAGMENTEDITACCOUNT);
    layoutIds.put(R.layout.fragment_edit_file, LAYOUT_FRAGMENTEDITFILE);
    layoutIds.put(R.layout.fragment_file_name, LAYOUT_FRAGMENTFILENAME);
    layoutIds.put(R.layout.fragment_holder, LAYOUT_FRAGMENTHOLDER);
    layoutIds.put(R.layout.fragment_illust, LAYOUT_FRAGMENTILLUST);
    layoutIds.put(R.layout.fragment_image_detail, LAYOUT_FRAGMENTIMAGEDETAIL);
    layoutIds.put(R.layout.fragment_image_detail_local, LAYOUT_FRAGMENTIMAGEDETAILLOCAL);
    layoutIds.put(R.layout.fragment_left, LAYOUT_FRAGMENTLEFT);
    layoutIds.put(R.layout.fragment_markdown, LAYOUT_FRAGMENTMARKDOWN);
    layoutIds.put(R.layout.fragment_month_rank, LAYOUT_FRAGMENTMONTHRANK);
    layoutIds.put(R.layout.fragment_nana7mi_usage, LAYOUT_FRAGMENTNANA7MIUSAGE);
    layoutIds.put(R.layout.fragment_new_center, LAYOUT_FRAGMENTNEWCENTER);
    layoutIds.put(R.layout.fragment_new_right, LAYOUT_FRAGMENTNEWRIGHT);
    layoutIds.put(R.layout.fragment_new_search, LAYOUT_FRAGMENTNEWSEARCH);
    layoutIds.put(R.layout.fragment_rank_picker, LAYOUT_FRAGMENTRANKPICKER);
    layoutIds.put(R.layout.fragment_rank_picker_page, LAYOUT_FRAGMENTRANKPICKERPAGE);
    layoutIds.put(R.layout.fragment_reader_settings, LAYOUT_FRAGMENTREADERSETTINGS);
    layoutIds.put(R.layout.fragment_recent_recommend, LAYOUT_FRAGMENTRECENTRECOMMEND);
    layoutIds.put(R.layout.fragment_rembg_model_download, LAYOUT_FRAGMENTREMBGMODELDOWNLOAD);
    layoutIds.put(R.layout.fragment_saf, LAYOUT_FRAGMENTSAF);
    layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(R.layout.fragment_settings_account, LAYOUT_FRAGMENTSETTINGSACCOUNT);
    layoutIds.put(R.layout.fragment_settings_ai, LAYOUT_FRAGMENTSETTINGSAI);
    layoutIds.put(R.layout.fragment_settings_appearance, LAYOUT_FRAGMENTSETTINGSAPPEARANCE);
    layoutIds.put(R.layout.fragment_settings_bookmarks, LAYOUT_FRAGMENTSETTINGSBOOKMARKS);
    layoutIds.put(R.layout.fragment_settings_browsing, LAYOUT_FRAGMENTSETTINGSBROWSING);
    layoutIds.put(R.layout.fragment_settings_data, LAYOUT_FRAGMENTSETTINGSDATA);
    layoutIds.put(R.layout.fragment_settings_download, LAYOUT_FRAGMENTSETTINGSDOWNLOAD);
    layoutIds.put(R.layout.fragment_settings_experimental, LAYOUT_FRAGMENTSETTINGSEXPERIMENTAL);
    layoutIds.put(R.layout.fragment_settings_hub, LAYOUT_FRAGMENTSETTINGSHUB);
    layoutIds.put(R.layout.fragment_settings_muzei, LAYOUT_FRAGMENTSETTINGSMUZEI);
    layoutIds.put(R.layout.fragment_settings_network, LAYOUT_FRAGMENTSETTINGSNETWORK);
    layoutIds.put(R.layout.fragment_settings_viewing, LAYOUT_FRAGMENTSETTINGSVIEWING);
    layoutIds.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    layoutIds.put(R.layout.fragment_user_right, LAYOUT_FRAGMENTUSERRIGHT);
    layoutIds.put(R.layout.fragment_user_v3_info, LAYOUT_FRAGMENTUSERV3INFO);
    layoutIds.put(R.layout.fragment_version_history, LAYOUT_FRAGMENTVERSIONHISTORY);
    layoutIds.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    layoutIds.put(R.layout.fragment_work_space, LAYOUT_FRAGMENTWORKSPACE);
    layoutIds.put(R.layout.fragment_year_rank, LAYOUT_FRAGMENTYEARRANK);
    layoutIds.put(R.layout.item_big_read_button, LAYOUT_ITEMBIGREADBUTTON);
    layoutIds.put(R.layout.item_language_row, LAYOUT_ITEMLANGUAGEROW);
    layoutIds.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    layoutIds.put(R.layout.item_progress, LAYOUT_ITEMPROGRESS);
    layoutIds.put(R.layout.item_rank_notice, LAYOUT_ITEMRANKNOTICE);
    layoutIds.put(R.layout.item_reader_annotation_row, LAYOUT_ITEMREADERANNOTATIONROW);
    layoutIds.put(R.layout.item_reader_bookmark_row, LAYOUT_ITEMREADERBOOKMARKROW);
    layoutIds.put(R.layout.item_reader_chapter_row, LAYOUT_ITEMREADERCHAPTERROW);
    layoutIds.put(R.layout.item_reader_export_row, LAYOUT_ITEMREADEREXPORTROW);
    layoutIds.put(R.layout.item_reader_font_chip, LAYOUT_ITEMREADERFONTCHIP);
    layoutIds.put(R.layout.item_reader_search_hit_row, LAYOUT_ITEMREADERSEARCHHITROW);
    layoutIds.put(R.layout.item_reader_segment_option, LAYOUT_ITEMREADERSEGMENTOPTION);
    layoutIds.put(R.layout.item_reader_series_row, LAYOUT_ITEMREADERSERIESROW);
    layoutIds.put(R.layout.item_reader_setting_scroll, LAYOUT_ITEMREADERSETTINGSCROLL);
    layoutIds.put(R.layout.item_reader_setting_segmented, LAYOUT_ITEMREADERSETTINGSEGMENTED);
    layoutIds.put(R.layout.item_reader_setting_slider, LAYOUT_ITEMREADERSETTINGSLIDER);
    layoutIds.put(R.layout.item_reader_setting_switch, LAYOUT_ITEMREADERSETTINGSWITCH);
    layoutIds.put(R.layout.item_reader_theme_swatch, LAYOUT_ITEMREADERTHEMESWATCH);
    layoutIds.put(R.layout.item_release_timeline, LAYOUT_ITEMRELEASETIMELINE);
    layoutIds.put(R.layout.item_street_content, LAYOUT_ITEMSTREETCONTENT);
    layoutIds.put(R.layout.item_street_rail, LAYOUT_ITEMSTREETRAIL);
    layoutIds.put(R.layout.item_street_rail_tag, LAYOUT_ITEMSTREETRAILTAG);
    layoutIds.put(R.layout.item_street_rail_work, LAYOUT_ITEMSTREETRAILWORK);
    layoutIds.put(R.layout.item_v3_section_label, LAYOUT_ITEMV3SECTIONLABEL);
    layoutIds.put(R.layout.page_language_selection, LAYOUT_PAGELANGUAGESELECTION);
    layoutIds.put(R.layout.page_login, LAYOUT_PAGELOGIN);
    layoutIds.put(R.layout.recy_book_tag, LAYOUT_RECYBOOKTAG);
    layoutIds.put(R.layout.recy_card_illust, LAYOUT_RECYCARDILLUST);
    layoutIds.put(R.layout.recy_discover_tag, LAYOUT_RECYDISCOVERTAG);
    layoutIds.put(R.layout.recy_file_name, LAYOUT_RECYFILENAME);
    layoutIds.put(R.layout.recy_illust_detail, LAYOUT_RECYILLUSTDETAIL);
    layoutIds.put(R.layout.recy_illust_stagger, LAYOUT_RECYILLUSTSTAGGER);
    layoutIds.put(R.layout.recy_manga_series, LAYOUT_RECYMANGASERIES);
    layoutIds.put(R.layout.recy_muted_tag, LAYOUT_RECYMUTEDTAG);
    layoutIds.put(R.layout.recy_novel, LAYOUT_RECYNOVEL);
    layoutIds.put(R.layout.recy_novel_markers, LAYOUT_RECYNOVELMARKERS);
    layoutIds.put(R.layout.recy_novel_series_of_user, LAYOUT_RECYNOVELSERIESOFUSER);
    layoutIds.put(R.layout.recy_pinned_user, LAYOUT_RECYPINNEDUSER);
    layoutIds.put(R.layout.recy_rank_illust_horizontal, LAYOUT_RECYRANKILLUSTHORIZONTAL);
    layoutIds.put(R.layout.recy_rank_novel_horizontal, LAYOUT_RECYRANKNOVELHORIZONTAL);
    layoutIds.put(R.layout.recy_recmd_header, LAYOUT_RECYRECMDHEADER);
    layoutIds.put(R.layout.recy_search_hint, LAYOUT_RECYSEARCHHINT);
    layoutIds.put(R.layout.recy_select_tag, LAYOUT_RECYSELECTTAG);
    layoutIds.put(R.layout.recy_simple_user, LAYOUT_RECYSIMPLEUSER);
    layoutIds.put(R.layout.recy_single_line_text, LAYOUT_RECYSINGLELINETEXT);
    layoutIds.put(R.layout.recy_single_line_text_new, LAYOUT_RECYSINGLELINETEXTNEW);
    layoutIds.put(R.layout.recy_single_line_text_with_delete, LAYOUT_RECYSINGLELINETEXTWITHDELETE);
    layoutIds.put(R.layout.recy_tag_grid, LAYOUT_RECYTAGGRID);
    layoutIds.put(R.layout.recy_timeline_illust, LAYOUT_RECYTIMELINEILLUST);
    layoutIds.put(R.layout.recy_user_preview, LAYOUT_RECYUSERPREVIEW);
    layoutIds.put(R.layout.recy_user_preview_horizontal, LAYOUT_RECYUSERPREVIEWHORIZONTAL);
    layoutIds.put(R.layout.recy_view_history, LAYOUT_RECYVIEWHISTORY);
    layoutIds.put(R.layout.section_reader_flip, LAYOUT_SECTIONREADERFLIP);
    layoutIds.put(R.layout.section_reader_image, LAYOUT_SECTIONREADERIMAGE);
    layoutIds.put(R.layout.section_reader_screen, LAYOUT_SECTIONREADERSCREEN);
    layoutIds.put(R.layout.section_reader_theme, LAYOUT_SECTIONREADERTHEME);
    layoutIds.put(R.layout.section_reader_typography, LAYOUT_SECTIONREADERTYPOGRAPHY);
    layoutIds.put(R.layout.sheet_comic_reader_settings, LAYOUT_SHEETCOMICREADERSETTINGS);
    layoutIds.put(R.layout.sheet_reader_annotations, LAYOUT_SHEETREADERANNOTATIONS);
    layoutIds.put(R.layout.sheet_reader_bookmarks, LAYOUT_SHEETREADERBOOKMARKS);
    layoutIds.put(R.layout.sheet_reader_chapters, LAYOUT_SHEETREADERCHAPTERS);
    layoutIds.put(R.layout.sheet_reader_export, LAYOUT_SHEETREADEREXPORT);
    layoutIds.put(R.layout.sheet_reader_search_hits, LAYOUT_SHEETREADERSEARCHHITS);
    layoutIds.put(R.layout.sheet_reader_series, LAYOUT_SHEETREADERSERIES);
    layoutIds.put(R.layout.tag_item, LAYOUT_TAGITEM);
    layoutIds.put(R.layout.viewpager_with_tablayout, LAYOUT_VIEWPAGERWITHTABLAYOUT);
  }

  /**
   * Builds the binding for local numbers 1 to 50, and every number in that range has a case.
   * Unlike its two siblings it is public and static, so it can be called without going through b,
   * and then the null-tag check in b has not run. A null tag still fails each case's equals test
   * and ends in IllegalArgumentException. Any number outside 1 to 50 falls through the switch to
   * the final null.
   */
  public static i createBindingForLayout(int layoutId, View view, Object tag) {
    switch(layoutId) {
      // The tag must be the exact string for this layout. Calling equals on the literal also
      // handles a null or non-String tag by returning false, which leads to the throw below rather
      // than to a NullPointerException or ClassCastException.
      case  LAYOUT_ACTIVITYCOVER: {
        if ("layout/activity_cover_0".equals(tag)) {
          // Requests 13 entries from i.f0 with the id table MainDrawerBinding.sViewsWithIds. The
          // constructor reads indices 0 through 12, each cast to the widget type it expects, so a
          // layout whose tree no longer matches these types fails here with ClassCastException.
          Object[] bindings = i.f0(view, 13, null, MainDrawerBinding.sViewsWithIds);
          // Arguments follow the constructor's parameter order, not index order. Index 0, the
          // DrawerLayout, is passed fourth and becomes drawerLayout, and index 2, the
          // DrawerLayoutViewPager, is passed last. Swapping two entries of the same type, such as
          // the TextViews at 8, 9 and 10, would still compile but would bind the wrong widgets
          // without any error.
          MainDrawerBinding binding = new MainDrawerBinding(null, view, (FrameLayout) bindings[1],
              (LinearLayout) bindings[5], (RelativeLayout) bindings[6], (DrawerLayout) bindings[0],
              (LinearLayout) bindings[12], (ImageButton) bindings[11], (LinearLayout) bindings[4],
              (BottomNavigationView) bindings[3], (TextView) bindings[10], (CircleImageView) bindings[7],
              (TextView) bindings[8], (TextView) bindings[9], (DrawerLayoutViewPager) bindings[2]);
          // -1L sets all 64 bits of the flag field. Every expanded case writes this value before
          // d0 is called and before the binding is stored on the view, and keeps the same order.
          binding.mDirtyFlags = -1L;
          // drawerLayout is the entry at index 0. Its plain tag is cleared only after the string
          // check has passed, so the check above always sees the original tag.
          binding.drawerLayout.setTag(null);
          // Android stores keyed tags apart from the plain tag just cleared, so the binding stays
          // reachable from the root view under R.id.dataBinding even though getTag now returns
          // null for it.
          view.setTag(R.id.dataBinding, binding);
          // Runs only after the flags, the tag clearing and the keyed tag are in place. Every
          // expanded case ends with this same sequence before returning.
          binding.d0();
          return binding;
        }
        // A non-null tag that is not the expected string ends here. Strings.concat builds the
        // message from the fixed text and the received tag.
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_cover is invalid. Received: "));
      }
      // ModeSwitchBinding serves three layouts in this class. This one passes a FrameLayout and
      // the int 2, while recy_single_line_text and recy_single_line_text_new pass a TextView with
      // 0 and 1. The overlay field is cast back to the type each case passed in before its tag is
      // cleared.
      case  LAYOUT_ACTIVITYFRAGMENT: {
        if ("layout/activity_fragment_0".equals(tag)) {
          // i.f0 is asked for a single entry with no id table, and only index 0 is used, so the
          // root is the only widget the binding receives.
          ModeSwitchBinding binding = new ModeSwitchBinding(null, view, (FrameLayout) i.f0(view, 1, null, null)[0], 2);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) binding.overlay).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_fragment is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYIMAGEDETAIL: {
        if ("layout/activity_image_detail_0".equals(tag)) {
          // A one-argument case hands the root straight to the binding's constructor. No flag
          // write, tag clearing, keyed tag or d0 call runs in this method for it, so any such work
          // belongs to that constructor.
          return new IllustPreviewBindingImpl(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_image_detail is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new TunnelLoadingBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_login is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYMULTIVIEWPAGER: {
        if ("layout/activity_multi_view_pager_0".equals(tag)) {
          return new TabbedToolbarBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_multi_view_pager is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYNEWUSER: {
        if ("layout/activity_new_user_0".equals(tag)) {
          return new UserProfileBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_new_user is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYOUTWAKE: {
        if ("layout/activity_out_wake_0".equals(tag)) {
          return new TextItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_out_wake is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYUSERV3: {
        if ("layout/activity_user_v3_0".equals(tag)) {
          // Requests 30 entries through UserProfileBinding2.viewIds. The constructor takes 29 of
          // them, every index from 0 to 29 except 19, which i.f0 returns but no argument uses.
          Object[] bindings = i.f0(view, 30, null, UserProfileBinding2.viewIds);
          // Index 0, the SwipeRefreshLayout, becomes refreshLayout, the field whose tag is cleared
          // below. The list contains two ProgressTextButtons (10 and 11) and two plain View
          // entries (3 and 5) at separate positions, so keep their order when editing the call.
          UserProfileBinding2 binding = new UserProfileBinding2(null, view, (AppBarLayout) bindings[1],
              (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[14], (LinearLayout) bindings[16],
              (ImageView) bindings[4], (View) bindings[3], (ProgressTextButton) bindings[10],
              (FrameLayout) bindings[9], (ImageView) bindings[26], (ImageView) bindings[8], (FrameLayout) bindings[7],
              (View) bindings[5], (LinearLayout) bindings[12], (ProgressBar) bindings[27],
              (SwipeRefreshLayout) bindings[0], (LinearLayout) bindings[20], (TextView) bindings[21],
              (LinearLayout) bindings[22], (TextView) bindings[23], (TabLayout) bindings[28], (Toolbar) bindings[24],
              (CollapsingToolbarLayout) bindings[2], (TextView) bindings[25], (ProgressTextButton) bindings[11],
              (CircleImageView) bindings[6], (TextView) bindings[15], (TextView) bindings[13],
              (ViewPager2) bindings[29]);
          // The same all-bits value as in the other expanded cases, written to this class's
          // mDirtyFlags.
          binding.mDirtyFlags = -1L;
          // refreshLayout is index 0 here, so this is the same clearing the other cases apply to
          // bindings[0].
          binding.refreshLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_user_v3 is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYVIEWPAGER: {
        if ("layout/activity_view_pager_0".equals(tag)) {
          return new PagerBinding2(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_view_pager is invalid. Received: "));
      }
      case  LAYOUT_CELLITEMPINNEDTAG: {
        if ("layout/cell_item_pinned_tag_0".equals(tag)) {
          return new PinnedItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for cell_item_pinned_tag is invalid. Received: "));
      }
      case  LAYOUT_CELLITEMPRIMETAG: {
        if ("layout/cell_item_prime_tag_0".equals(tag)) {
          return new RoundImageBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for cell_item_prime_tag is invalid. Received: "));
      }
      case  LAYOUT_CELLNOVELACTIONS: {
        if ("layout/cell_novel_actions_0".equals(tag)) {
          return new ArtworkActionBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for cell_novel_actions is invalid. Received: "));
      }
      case  LAYOUT_CELLNOVELCAPTION: {
        if ("layout/cell_novel_caption_0".equals(tag)) {
          return new CaptionBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for cell_novel_caption is invalid. Received: "));
      }
      case  LAYOUT_CELLNOVELHEADER: {
        if ("layout/cell_novel_header_0".equals(tag)) {
          return new DescriptionCardBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for cell_novel_header is invalid. Received: "));
      }
      case  LAYOUT_CELLNOVELPROFILE: {
        if ("layout/cell_novel_profile_0".equals(tag)) {
          return new NovelDetailBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for cell_novel_profile is invalid. Received: "));
      }
      case  LAYOUT_CELLNOVELTAGS: {
        if ("layout/cell_novel_tags_0".equals(tag)) {
          return new TagsFlowBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for cell_novel_tags is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new AboutBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_about is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTBASELIST: {
        if ("layout/fragment_base_list_0".equals(tag)) {
          // fragment_base_list is bound with RecyclerPageBinding. Layout names and binding class
          // names do not line up in this class, so use this switch, not the names, to find which
          // class serves a layout.
          return new RecyclerPageBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_base_list is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEDITACCOUNT: {
        if ("layout/fragment_edit_account_0".equals(tag)) {
          return new PasswordChangeBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_edit_account is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEDITFILE: {
        if ("layout/fragment_edit_file_0".equals(tag)) {
          return new UserEditBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_edit_file is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFILENAME: {
        if ("layout/fragment_file_name_0".equals(tag)) {
          return new FileSaveBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_file_name is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTHOLDER: {
        if ("layout/fragment_holder_0".equals(tag)) {
          return new TabsLayoutBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_holder is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTILLUST: {
        if ("layout/fragment_illust_0".equals(tag)) {
          // fragment_illust yields IllustDetailBinding through the one-argument form, so the
          // object returned is exactly what that constructor built, with no d0 call from here.
          return new IllustDetailBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_illust is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTIMAGEDETAIL: {
        if ("layout/fragment_image_detail_0".equals(tag)) {
          // fragment_image_detail and fragment_image_detail_local use different classes
          // (DownloadPreviewBindingImpl and IllustImageBinding), so the two layouts are not
          // interchangeable even though one name extends the other.
          return new DownloadPreviewBindingImpl(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_image_detail is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTIMAGEDETAILLOCAL: {
        if ("layout/fragment_image_detail_local_0".equals(tag)) {
          return new IllustImageBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_image_detail_local is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLEFT: {
        if ("layout/fragment_left_0".equals(tag)) {
          return new HomeTabsBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_left is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMARKDOWN: {
        if ("layout/fragment_markdown_0".equals(tag)) {
          // Two entries: index 0, the ScrollView root, which becomes scrollView, and index 1, the
          // TextView.
          Object[] bindings = i.f0(view, 2, null, ScrollTextBinding.viewIds);
          ScrollTextBinding binding = new ScrollTextBinding(null, view, (ScrollView) bindings[0], (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          // scrollView is index 0, so this clears the tag string the case just matched.
          binding.scrollView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_markdown is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMONTHRANK: {
        if ("layout/fragment_month_rank_0".equals(tag)) {
          return new RankingBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_month_rank is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTNANA7MIUSAGE: {
        if ("layout/fragment_nana7mi_usage_0".equals(tag)) {
          return new UsagePageBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_nana7mi_usage is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTNEWCENTER: {
        if ("layout/fragment_new_center_0".equals(tag)) {
          return new DiscoverBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_new_center is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTNEWRIGHT: {
        if ("layout/fragment_new_right_0".equals(tag)) {
          return new HomeFragmentBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_new_right is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTNEWSEARCH: {
        if ("layout/fragment_new_search_0".equals(tag)) {
          return new MainBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_new_search is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTRANKPICKER: {
        if ("layout/fragment_rank_picker_0".equals(tag)) {
          return new RankFeedBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_rank_picker is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTRANKPICKERPAGE: {
        if ("layout/fragment_rank_picker_page_0".equals(tag)) {
          // Requests four entries but uses only 0, 1 and 3. Index 0 is cast to LinearLayout only
          // so that its tag can be cleared; it is never passed to the constructor.
          Object[] bindings = i.f0(view, 4, null, RankListBinding.sViewsWithIds);
          RankListBinding binding = new RankListBinding(null, view, (ProgressBar) bindings[3], (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_rank_picker_page is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREADERSETTINGS: {
        if ("layout/fragment_reader_settings_0".equals(tag)) {
          return new ReaderSettingsBinding4(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_reader_settings is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTRECENTRECOMMEND: {
        if ("layout/fragment_recent_recommend_0".equals(tag)) {
          return new ViewerTabsBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_recent_recommend is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREMBGMODELDOWNLOAD: {
        if ("layout/fragment_rembg_model_download_0".equals(tag)) {
          return new ModelDownloadBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_rembg_model_download is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSAF: {
        if ("layout/fragment_saf_0".equals(tag)) {
          // Three entries: index 0 is the LinearLayout root, used only for tag clearing, and the
          // two Buttons go to the constructor in reverse index order, 2 before 1.
          Object[] bindings = i.f0(view, 3, null, RequestButtonsBinding.sViewsWithIds);
          RequestButtonsBinding binding = new RequestButtonsBinding(null, view, (Button) bindings[2], (Button) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_saf is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          // Requests twenty entries via SearchHistoryBinding.VIEW_IDS. Index 0, a RelativeLayout,
          // is passed first and becomes rootLayout. Four TagFlowLayouts (18, 13, 9 and 16) go in
          // at separate positions, and indices 1, 7 and 17 are not passed.
          Object[] bindings = i.f0(view, 20, null, SearchHistoryBinding.VIEW_IDS);
          SearchHistoryBinding binding = new SearchHistoryBinding(null, view, (RelativeLayout) bindings[0],
              (ImageView) bindings[4], (TextView) bindings[15], (TextView) bindings[11], (FrameLayout) bindings[6],
              (ImageView) bindings[2], (RecyclerView) bindings[19], (LinearLayout) bindings[14],
              (TagFlowLayout) bindings[18], (EditText) bindings[3], (TextView) bindings[5],
              (LinearLayout) bindings[10], (TagFlowLayout) bindings[13], (TagFlowLayout) bindings[9],
              (LinearLayout) bindings[8], (TagFlowLayout) bindings[16], (TextView) bindings[12]);
          // This class calls its flag field pendingFlags. It receives the same -1L write that
          // other classes get under mDirtyFlags or dirtyFlags, so check the field name for each
          // class when copying a case.
          binding.pendingFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_search is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGSACCOUNT: {
        if ("layout/fragment_settings_account_0".equals(tag)) {
          return new AccountSettingsBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_account is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGSAI: {
        if ("layout/fragment_settings_ai_0".equals(tag)) {
          // Twenty entries. The constructor reads every index from 5 to 19 in mixed order, indices
          // 1 to 4 are not passed, and index 0 is used only for tag clearing.
          Object[] bindings = i.f0(view, 20, null, ModelSettingsBinding.sViewIdMap);
          ModelSettingsBinding binding = new ModelSettingsBinding(null, view, (RelativeLayout) bindings[18],
              (TextView) bindings[19], (RelativeLayout) bindings[11], (TextView) bindings[12], (TextView) bindings[16],
              (RelativeLayout) bindings[15], (SwitchCompat) bindings[17], (TextView) bindings[8],
              (RelativeLayout) bindings[7], (TextView) bindings[6], (RelativeLayout) bindings[5],
              (RelativeLayout) bindings[13], (TextView) bindings[14], (RelativeLayout) bindings[9],
              (TextView) bindings[10]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_ai is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGSAPPEARANCE: {
        if ("layout/fragment_settings_appearance_0".equals(tag)) {
          // Thirty-eight entries. The constructor takes all 33 indices from 5 to 37, mixing
          // switches, labels and their row layouts. Indices 1 to 4 are left out, and 0 is used
          // only for tag clearing.
          Object[] bindings = i.f0(view, 38, null, AppSettingsBinding.viewIds);
          AppSettingsBinding binding = new AppSettingsBinding(null, view, (TextView) bindings[12],
              (RelativeLayout) bindings[11], (RelativeLayout) bindings[15], (SwitchCompat) bindings[30],
              (RelativeLayout) bindings[29], (TextView) bindings[8], (RelativeLayout) bindings[7],
              (TextView) bindings[24], (RelativeLayout) bindings[23], (TextView) bindings[22],
              (RelativeLayout) bindings[21], (SwitchCompat) bindings[18], (RelativeLayout) bindings[17],
              (RelativeLayout) bindings[37], (TextView) bindings[14], (RelativeLayout) bindings[13],
              (TextView) bindings[16], (SwitchCompat) bindings[28], (RelativeLayout) bindings[27],
              (SwitchCompat) bindings[26], (RelativeLayout) bindings[25], (SwitchCompat) bindings[20],
              (RelativeLayout) bindings[19], (TextView) bindings[10], (RelativeLayout) bindings[9],
              (TextView) bindings[6], (RelativeLayout) bindings[5], (SwitchCompat) bindings[34],
              (RelativeLayout) bindings[33], (SwitchCompat) bindings[36], (RelativeLayout) bindings[35],
              (TextView) bindings[32], (RelativeLayout) bindings[31]);
          // dirtyFlags is this class's name for the flag field that receives -1L.
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_appearance is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGSBOOKMARKS: {
        if ("layout/fragment_settings_bookmarks_0".equals(tag)) {
          // Twenty-five entries. Indices 5 to 24 are passed as ten SwitchCompat and RelativeLayout
          // pairs, each switch followed by a row whose index is one lower (22 then 21, 20 then 19,
          // and so on). Keep the pairs together when reordering.
          Object[] bindings = i.f0(view, 25, null, FilterSettingsBinding.idIndexMap);
          FilterSettingsBinding binding = new FilterSettingsBinding(null, view, (SwitchCompat) bindings[22],
              (RelativeLayout) bindings[21], (SwitchCompat) bindings[20], (RelativeLayout) bindings[19],
              (SwitchCompat) bindings[14], (RelativeLayout) bindings[13], (SwitchCompat) bindings[24],
              (RelativeLayout) bindings[23], (SwitchCompat) bindings[12], (RelativeLayout) bindings[11],
              (SwitchCompat) bindings[10], (RelativeLayout) bindings[9], (SwitchCompat) bindings[8],
              (RelativeLayout) bindings[7], (SwitchCompat) bindings[16], (RelativeLayout) bindings[15],
              (SwitchCompat) bindings[6], (RelativeLayout) bindings[5], (SwitchCompat) bindings[18],
              (RelativeLayout) bindings[17]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_bookmarks is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGSBROWSING: {
        if ("layout/fragment_settings_browsing_0".equals(tag)) {
          // Forty-seven entries. Most arguments are a widget followed by the RelativeLayout row
          // one index below it, with some exceptions: row 11 comes before switch 10 and row 9,
          // switch 16 is followed by row 14, and the call ends with a LinearLayout at 45 and a
          // RelativeLayout at 46. Indices 1 to 4 and 15 are not passed.
          Object[] bindings = i.f0(view, 47, null, FilterSettingsBindingImpl.sViewsWithIds);
          FilterSettingsBindingImpl binding = new FilterSettingsBindingImpl(null, view, (TextView) bindings[22],
              (RelativeLayout) bindings[21], (TextView) bindings[20], (RelativeLayout) bindings[19],
              (SwitchCompat) bindings[6], (RelativeLayout) bindings[5], (RelativeLayout) bindings[11],
              (SwitchCompat) bindings[10], (RelativeLayout) bindings[9], (SwitchCompat) bindings[18],
              (RelativeLayout) bindings[17], (SwitchCompat) bindings[42], (RelativeLayout) bindings[41],
              (SwitchCompat) bindings[40], (RelativeLayout) bindings[39], (SwitchCompat) bindings[13],
              (RelativeLayout) bindings[12], (SwitchCompat) bindings[24], (RelativeLayout) bindings[23],
              (TextView) bindings[30], (RelativeLayout) bindings[29], (TextView) bindings[28],
              (RelativeLayout) bindings[27], (TextView) bindings[26], (RelativeLayout) bindings[25],
              (SwitchCompat) bindings[16], (RelativeLayout) bindings[14], (SwitchCompat) bindings[8],
              (RelativeLayout) bindings[7], (TextView) bindings[36], (RelativeLayout) bindings[35],
              (SwitchCompat) bindings[38], (RelativeLayout) bindings[37], (TextView) bindings[32],
              (RelativeLayout) bindings[31], (SwitchCompat) bindings[34], (RelativeLayout) bindings[33],
              (SwitchCompat) bindings[44], (RelativeLayout) bindings[43], (LinearLayout) bindings[45],
              (RelativeLayout) bindings[46]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_browsing is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGSDATA: {
        if ("layout/fragment_settings_data_0".equals(tag)) {
          // Fifteen entries. Every index from 5 to 14 goes to the constructor in a mixed order of
          // rows and labels, and 0 is used only for tag clearing.
          Object[] bindings = i.f0(view, 15, null, CacheSettingsBinding.sViewsWithIds);
          CacheSettingsBinding binding = new CacheSettingsBinding(null, view, (RelativeLayout) bindings[5],
              (TextView) bindings[14], (RelativeLayout) bindings[13], (RelativeLayout) bindings[11],
              (RelativeLayout) bindings[9], (TextView) bindings[12], (TextView) bindings[10],
              (RelativeLayout) bindings[8], (RelativeLayout) bindings[7], (RelativeLayout) bindings[6]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_data is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGSDOWNLOAD: {
        if ("layout/fragment_settings_download_0".equals(tag)) {
          // Forty-eight entries, the largest request in this class. Index 47, a TextView, is the
          // third argument, and indices 1 to 4, 29, 30 and 46 are not passed.
          Object[] bindings = i.f0(view, 48, null, SettingsDownloadBinding.viewIds);
          SettingsDownloadBinding binding = new SettingsDownloadBinding(null, view, (SwitchCompat) bindings[17],
              (RelativeLayout) bindings[16], (TextView) bindings[47], (RelativeLayout) bindings[45],
              (SwitchCompat) bindings[40], (TextView) bindings[42], (RelativeLayout) bindings[41],
              (RelativeLayout) bindings[39], (TextView) bindings[21], (RelativeLayout) bindings[20],
              (TextView) bindings[25], (RelativeLayout) bindings[24], (TextView) bindings[32],
              (RelativeLayout) bindings[31], (TextView) bindings[9], (RelativeLayout) bindings[7],
              (TextView) bindings[8], (SwitchCompat) bindings[36], (RelativeLayout) bindings[35],
              (TextView) bindings[34], (RelativeLayout) bindings[33], (SwitchCompat) bindings[27],
              (RelativeLayout) bindings[26], (RelativeLayout) bindings[28], (TextView) bindings[11],
              (RelativeLayout) bindings[10], (TextView) bindings[19], (RelativeLayout) bindings[18],
              (SwitchCompat) bindings[15], (RelativeLayout) bindings[14], (SwitchCompat) bindings[44],
              (RelativeLayout) bindings[43], (TextView) bindings[6], (RelativeLayout) bindings[5],
              (SwitchCompat) bindings[38], (RelativeLayout) bindings[37], (TextView) bindings[13],
              (RelativeLayout) bindings[12], (SwitchCompat) bindings[23], (RelativeLayout) bindings[22]);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_download is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGSEXPERIMENTAL: {
        if ("layout/fragment_settings_experimental_0".equals(tag)) {
          // Eighteen entries. A Space at index 8 sits among the switches and rows, and indices 1
          // to 4 and 6 are not passed.
          Object[] bindings = i.f0(view, 18, null, ChatRoomSettingsBindingImpl.sViewsWithIds);
          ChatRoomSettingsBindingImpl binding = new ChatRoomSettingsBindingImpl(null, view,
              (SwitchCompat) bindings[14], (RelativeLayout) bindings[13], (SwitchCompat) bindings[16],
              (RelativeLayout) bindings[15], (SwitchCompat) bindings[7], (RelativeLayout) bindings[5],
              (SwitchCompat) bindings[10], (Space) bindings[8], (RelativeLayout) bindings[9],
              (SwitchCompat) bindings[12], (RelativeLayout) bindings[11], (RelativeLayout) bindings[17]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_experimental is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGSHUB: {
        if ("layout/fragment_settings_hub_0".equals(tag)) {
          // Eleven entries. The Toolbar at index 1 is passed last, after the widgets at 5 to 10,
          // and indices 2 to 4 are not passed.
          Object[] bindings = i.f0(view, 11, null, SearchBinding.sViewsWithIds);
          SearchBinding binding = new SearchBinding(null, view, (LinearLayout) bindings[8], (LinearLayout) bindings[5],
              (ImageButton) bindings[7], (TextView) bindings[10], (EditText) bindings[6], (LinearLayout) bindings[9],
              (Toolbar) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_hub is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGSMUZEI: {
        if ("layout/fragment_settings_muzei_0".equals(tag)) {
          // Thirteen entries, with every index from 5 to 12 passed once.
          Object[] bindings = i.f0(view, 13, null, MuzeiSettingsBinding.sViewIds);
          MuzeiSettingsBinding binding = new MuzeiSettingsBinding(null, view, (SwitchCompat) bindings[11],
              (RelativeLayout) bindings[10], (TextView) bindings[7], (RelativeLayout) bindings[5],
              (TextView) bindings[6], (RelativeLayout) bindings[12], (TextView) bindings[9],
              (RelativeLayout) bindings[8]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_muzei is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGSNETWORK: {
        if ("layout/fragment_settings_network_0".equals(tag)) {
          // Twenty-five entries. The constructor gets 5, 7, 8, 9, 10, 12, 13, 15, 16, 18, 19, 21,
          // 22 and 24, so 6, 11, 14, 17, 20 and 23, along with 1 to 4, are returned by i.f0 but
          // not passed.
          Object[] bindings = i.f0(view, 25, null, NetworkSettingsBinding.viewIdIndex);
          NetworkSettingsBinding binding = new NetworkSettingsBinding(null, view, (RelativeLayout) bindings[16],
              (TextView) bindings[18], (SwitchCompat) bindings[8], (TextView) bindings[7],
              (RelativeLayout) bindings[5], (RelativeLayout) bindings[13], (TextView) bindings[15],
              (SwitchCompat) bindings[21], (RelativeLayout) bindings[19], (SwitchCompat) bindings[24],
              (RelativeLayout) bindings[22], (SwitchCompat) bindings[12], (LinearLayout) bindings[9],
              (RelativeLayout) bindings[10]);
          binding.pendingFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_network is invalid. Received: "));
      }
    }
    // Through b this line is never reached, because b sends only 1 to 50 here and each of those
    // numbers has a case. A direct caller passing any other number gets null.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, and each has a case here. The method is private, so it is
   * reached only through b, which has already rejected a null tag.
   */
  private i createBindingForLayout51To100(int layoutId, View view, Object tag) {
    switch(layoutId) {
      case  LAYOUT_FRAGMENTSETTINGSVIEWING: {
        if ("layout/fragment_settings_viewing_0".equals(tag)) {
          return new IllustDetailSettingsBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings_viewing is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new AboutDevicesBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_user_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTUSERRIGHT: {
        if ("layout/fragment_user_right_0".equals(tag)) {
          // Thirteen entries. Index 0, a FrameLayout, becomes tagContainerFrame, index 2 is a
          // TagFlowLayout, and indices 1, 3, 5, 7 and 9 are not passed.
          Object[] bindings = i.f0(view, 13, null, ProfileDetailBinding.sViewIdMap);
          ProfileDetailBinding binding = new ProfileDetailBinding(null, view, (TextView) bindings[12],
              (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[6],
              (FrameLayout) bindings[0], (Button) bindings[11], (TagFlowLayout) bindings[2]);
          binding.mDirtyFlags = -1L;
          // tagContainerFrame is index 0, so this clears the tag string the case just matched.
          binding.tagContainerFrame.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_user_right is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTUSERV3INFO: {
        if ("layout/fragment_user_v3_info_0".equals(tag)) {
          return new ProfileBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_user_v3_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTVERSIONHISTORY: {
        if ("layout/fragment_version_history_0".equals(tag)) {
          return new ListPageBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_version_history is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new WebViewBindingImpl(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_webview is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTWORKSPACE: {
        if ("layout/fragment_work_space_0".equals(tag)) {
          return new SurveyFormBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_work_space is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTYEARRANK: {
        if ("layout/fragment_year_rank_0".equals(tag)) {
          return new YearsBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_year_rank is invalid. Received: "));
      }
      case  LAYOUT_ITEMBIGREADBUTTON: {
        if ("layout/item_big_read_button_0".equals(tag)) {
          return new ReadButtonBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_big_read_button is invalid. Received: "));
      }
      case  LAYOUT_ITEMLANGUAGEROW: {
        if ("layout/item_language_row_0".equals(tag)) {
          return new LanguageItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_language_row is invalid. Received: "));
      }
      case  LAYOUT_ITEMLOADING: {
        if ("layout/item_loading_0".equals(tag)) {
          // Requests six entries, but only index 0, the FrameLayout root, reaches the constructor.
          Object[] bindings = i.f0(view, 6, null, LoadingEmptyBinding.viewIds);
          LoadingEmptyBinding binding = new LoadingEmptyBinding(null, view, (FrameLayout) bindings[0]);
          binding.mDirtyFlags = -1L;
          binding.frame.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_loading is invalid. Received: "));
      }
      case  LAYOUT_ITEMPROGRESS: {
        if ("layout/item_progress_0".equals(tag)) {
          // A single entry, cast to SeamlessCircularProgressIndicator. With a null id table only
          // the root is used.
          ProgressRingBinding binding = new ProgressRingBinding(null, view,
              (SeamlessCircularProgressIndicator) i.f0(view, 1, null, null)[0]);
          // ProgressRingBinding shares the field name pendingFlags with LabelBinding below.
          binding.pendingFlags = -1L;
          binding.progressIndicator.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_progress is invalid. Received: "));
      }
      case  LAYOUT_ITEMRANKNOTICE: {
        if ("layout/item_rank_notice_0".equals(tag)) {
          // The single-TextView form used by several row layouts in this method: the root is the
          // only widget, cast to TextView, and the same four steps follow.
          LabelBinding binding = new LabelBinding(null, view, (TextView) i.f0(view, 1, null, null)[0]);
          binding.pendingFlags = -1L;
          binding.label.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_rank_notice is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERANNOTATIONROW: {
        if ("layout/item_reader_annotation_row_0".equals(tag)) {
          return new ColorChipBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_annotation_row is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERBOOKMARKROW: {
        if ("layout/item_reader_bookmark_row_0".equals(tag)) {
          return new PreviewFooterBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_bookmark_row is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERCHAPTERROW: {
        if ("layout/item_reader_chapter_row_0".equals(tag)) {
          // SingleTextBinding2 here, SingleTextBinding for item_reader_segment_option and
          // SingleTextBinding3 for item_v3_section_label all take one TextView, but they are
          // separate classes, so each layout must keep the class named in its case.
          SingleTextBinding2 binding = new SingleTextBinding2(null, view, (TextView) i.f0(view, 1, null, null)[0]);
          binding.mDirtyFlags = -1L;
          binding.textView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_chapter_row is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADEREXPORTROW: {
        if ("layout/item_reader_export_row_0".equals(tag)) {
          return new IconTitleBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_export_row is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERFONTCHIP: {
        if ("layout/item_reader_font_chip_0".equals(tag)) {
          // TitleBinding uses dirtyFlags, and its root TextView field is named title.
          TitleBinding binding = new TitleBinding(null, view, (TextView) i.f0(view, 1, null, null)[0]);
          binding.dirtyFlags = -1L;
          binding.title.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_font_chip is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERSEARCHHITROW: {
        if ("layout/item_reader_search_hit_row_0".equals(tag)) {
          return new ItemSnippetBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_search_hit_row is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERSEGMENTOPTION: {
        if ("layout/item_reader_segment_option_0".equals(tag)) {
          SingleTextBinding binding = new SingleTextBinding(null, view, (TextView) i.f0(view, 1, null, null)[0]);
          binding.mDirtyFlags = -1L;
          binding.textView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_segment_option is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERSERIESROW: {
        if ("layout/item_reader_series_row_0".equals(tag)) {
          // item_reader_series_row uses SeriesItemBindingImpl, while recy_manga_series uses
          // SeriesItemBinding. The case, not the name, decides which of the two a layout gets.
          return new SeriesItemBindingImpl(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_series_row is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERSETTINGSCROLL: {
        if ("layout/item_reader_setting_scroll_0".equals(tag)) {
          return new LabeledItemsBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_setting_scroll is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERSETTINGSEGMENTED: {
        if ("layout/item_reader_setting_segmented_0".equals(tag)) {
          return new LabeledButtonsBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_setting_segmented is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERSETTINGSLIDER: {
        if ("layout/item_reader_setting_slider_0".equals(tag)) {
          // The slider row is built here with ValueSliderBindingImpl. The reader section cases
          // below receive their slider children from i.f0, cast to ValueSliderBinding, instead of
          // building them.
          return new ValueSliderBindingImpl(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_setting_slider is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERSETTINGSWITCH: {
        if ("layout/item_reader_setting_switch_0".equals(tag)) {
          return new SwitchItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_setting_switch is invalid. Received: "));
      }
      case  LAYOUT_ITEMREADERTHEMESWATCH: {
        if ("layout/item_reader_theme_swatch_0".equals(tag)) {
          return new ColorSwatchItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_reader_theme_swatch is invalid. Received: "));
      }
      case  LAYOUT_ITEMRELEASETIMELINE: {
        if ("layout/item_release_timeline_0".equals(tag)) {
          return new ReleaseCardBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_release_timeline is invalid. Received: "));
      }
      case  LAYOUT_ITEMSTREETCONTENT: {
        if ("layout/item_street_content_0".equals(tag)) {
          return new IllustCardBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_street_content is invalid. Received: "));
      }
      case  LAYOUT_ITEMSTREETRAIL: {
        if ("layout/item_street_rail_0".equals(tag)) {
          return new RailSectionBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_street_rail is invalid. Received: "));
      }
      case  LAYOUT_ITEMSTREETRAILTAG: {
        if ("layout/item_street_rail_tag_0".equals(tag)) {
          return new TagItemBinding3(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_street_rail_tag is invalid. Received: "));
      }
      case  LAYOUT_ITEMSTREETRAILWORK: {
        if ("layout/item_street_rail_work_0".equals(tag)) {
          return new WorkItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_street_rail_work is invalid. Received: "));
      }
      case  LAYOUT_ITEMV3SECTIONLABEL: {
        if ("layout/item_v3_section_label_0".equals(tag)) {
          // The same single-TextView form as the chapter and segment rows, here with
          // SingleTextBinding3 and its dirtyFlags field.
          SingleTextBinding3 binding = new SingleTextBinding3(null, view, (TextView) i.f0(view, 1, null, null)[0]);
          binding.dirtyFlags = -1L;
          binding.textView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_v3_section_label is invalid. Received: "));
      }
      case  LAYOUT_PAGELANGUAGESELECTION: {
        if ("layout/page_language_selection_0".equals(tag)) {
          return new GreetingBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for page_language_selection is invalid. Received: "));
      }
      case  LAYOUT_PAGELOGIN: {
        if ("layout/page_login_0".equals(tag)) {
          return new LoginBindingImpl(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for page_login is invalid. Received: "));
      }
      case  LAYOUT_RECYBOOKTAG: {
        if ("layout/recy_book_tag_0".equals(tag)) {
          return new IllustStatsBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_book_tag is invalid. Received: "));
      }
      case  LAYOUT_RECYCARDILLUST: {
        if ("layout/recy_card_illust_0".equals(tag)) {
          return new CardImageBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_card_illust is invalid. Received: "));
      }
      case  LAYOUT_RECYDISCOVERTAG: {
        if ("layout/recy_discover_tag_0".equals(tag)) {
          return new TagItemBindingImpl(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_discover_tag is invalid. Received: "));
      }
      case  LAYOUT_RECYFILENAME: {
        if ("layout/recy_file_name_0".equals(tag)) {
          return new CheckItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_file_name is invalid. Received: "));
      }
      case  LAYOUT_RECYILLUSTDETAIL: {
        if ("layout/recy_illust_detail_0".equals(tag)) {
          // recy_illust_detail uses IllustPreviewBinding, while activity_image_detail uses
          // IllustPreviewBindingImpl, so those two layouts are bound by different classes.
          return new IllustPreviewBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_illust_detail is invalid. Received: "));
      }
      case  LAYOUT_RECYILLUSTSTAGGER: {
        if ("layout/recy_illust_stagger_0".equals(tag)) {
          return new IllustCellBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_illust_stagger is invalid. Received: "));
      }
      case  LAYOUT_RECYMANGASERIES: {
        if ("layout/recy_manga_series_0".equals(tag)) {
          return new SeriesItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_manga_series is invalid. Received: "));
      }
      case  LAYOUT_RECYMUTEDTAG: {
        if ("layout/recy_muted_tag_0".equals(tag)) {
          return new SideDecoratorItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_muted_tag is invalid. Received: "));
      }
      case  LAYOUT_RECYNOVEL: {
        if ("layout/recy_novel_0".equals(tag)) {
          return new NovelItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_novel is invalid. Received: "));
      }
      case  LAYOUT_RECYNOVELMARKERS: {
        if ("layout/recy_novel_markers_0".equals(tag)) {
          // recy_novel_markers and, below, recy_novel_series_of_user both yield NovelCellBinding
          // from the same one-argument constructor. The only difference between the two cases is
          // the tag string each accepts.
          return new NovelCellBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_novel_markers is invalid. Received: "));
      }
      case  LAYOUT_RECYNOVELSERIESOFUSER: {
        if ("layout/recy_novel_series_of_user_0".equals(tag)) {
          return new NovelCellBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_novel_series_of_user is invalid. Received: "));
      }
      case  LAYOUT_RECYPINNEDUSER: {
        if ("layout/recy_pinned_user_0".equals(tag)) {
          return new UserHeaderBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_pinned_user is invalid. Received: "));
      }
      case  LAYOUT_RECYRANKILLUSTHORIZONTAL: {
        if ("layout/recy_rank_illust_horizontal_0".equals(tag)) {
          // recy_rank_illust_horizontal uses IllustCardBindingImpl, while item_street_content uses
          // IllustCardBinding.
          return new IllustCardBindingImpl(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_rank_illust_horizontal is invalid. Received: "));
      }
      case  LAYOUT_RECYRANKNOVELHORIZONTAL: {
        if ("layout/recy_rank_novel_horizontal_0".equals(tag)) {
          return new NovelCardBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_rank_novel_horizontal is invalid. Received: "));
      }
      case  LAYOUT_RECYRECMDHEADER: {
        if ("layout/recy_recmd_header_0".equals(tag)) {
          // Five entries. Indices 0, 2 and 3 are passed: the RelativeLayout root as emptyLayout,
          // then the TextView and the RecyclerView. Indices 1 and 4 are not passed.
          Object[] bindings = i.f0(view, 5, null, RankingPreviewBinding.viewIds);
          RankingPreviewBinding binding = new RankingPreviewBinding(null, view, (RecyclerView) bindings[3],
              (TextView) bindings[2], (RelativeLayout) bindings[0]);
          binding.dirtyFlags = -1L;
          binding.emptyLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_recmd_header is invalid. Received: "));
      }
      case  LAYOUT_RECYSEARCHHINT: {
        if ("layout/recy_search_hint_0".equals(tag)) {
          return new TitleTranslationBindingImpl(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_search_hint is invalid. Received: "));
      }
    }
    // No number that b routes here lacks a case, so null comes back only for other numbers.
    return null;
  }

  /**
   * Handles local numbers 101 to 124. Besides one-argument and expanded cases, it contains the
   * three reader sections (screen, theme, typography) and the comic reader sheet, which are built
   * from included child bindings that are linked to their parent before the parent is stored on
   * the view.
   */
  private i createBindingForLayout101To124(int layoutId, View view, Object tag) {
    switch(layoutId) {
      case  LAYOUT_RECYSELECTTAG: {
        if ("layout/recy_select_tag_0".equals(tag)) {
          return new StarItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_select_tag is invalid. Received: "));
      }
      case  LAYOUT_RECYSIMPLEUSER: {
        if ("layout/recy_simple_user_0".equals(tag)) {
          // Five entries: the CardView root at 0 becomes card, then the WitRoundButton at 4, the
          // CircleImageView at 2 and the TextView at 3. Index 1 is not passed.
          Object[] bindings = i.f0(view, 5, null, LikeUserItemBinding.viewIds);
          LikeUserItemBinding binding = new LikeUserItemBinding(null, view, (CardView) bindings[0],
              (WitRoundButton) bindings[4], (CircleImageView) bindings[2], (TextView) bindings[3]);
          binding.mDirtyFlags = -1L;
          binding.card.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_simple_user is invalid. Received: "));
      }
      case  LAYOUT_RECYSINGLELINETEXT: {
        if ("layout/recy_single_line_text_0".equals(tag)) {
          // The same ModeSwitchBinding class as activity_fragment, but here the root is a TextView
          // and the int is 0.
          ModeSwitchBinding binding = new ModeSwitchBinding(null, view, (TextView) i.f0(view, 1, null, null)[0], 0);
          binding.mDirtyFlags = -1L;
          ((TextView) binding.overlay).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_single_line_text is invalid. Received: "));
      }
      case  LAYOUT_RECYSINGLELINETEXTNEW: {
        if ("layout/recy_single_line_text_new_0".equals(tag)) {
          // The int 1 is the only difference from the case above.
          ModeSwitchBinding binding = new ModeSwitchBinding(null, view, (TextView) i.f0(view, 1, null, null)[0], 1);
          binding.mDirtyFlags = -1L;
          ((TextView) binding.overlay).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_single_line_text_new is invalid. Received: "));
      }
      case  LAYOUT_RECYSINGLELINETEXTWITHDELETE: {
        if ("layout/recy_single_line_text_with_delete_0".equals(tag)) {
          return new TagRowBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_single_line_text_with_delete is invalid. Received: "));
      }
      case  LAYOUT_RECYTAGGRID: {
        if ("layout/recy_tag_grid_0".equals(tag)) {
          return new IllustTitleBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_tag_grid is invalid. Received: "));
      }
      case  LAYOUT_RECYTIMELINEILLUST: {
        if ("layout/recy_timeline_illust_0".equals(tag)) {
          // Thirteen entries via IllustCellBinding2.VIEW_IDS. Index 0, a LinearLayout, is passed
          // second and kept as infoLayout, and index 8 is not passed.
          Object[] bindings = i.f0(view, 13, null, IllustCellBinding2.VIEW_IDS);
          IllustCellBinding2 binding = new IllustCellBinding2(null, view, (TextView) bindings[10],
              (LinearLayout) bindings[0], (View) bindings[7], (ImageView) bindings[5], (RecyclerView) bindings[6],
              (TextView) bindings[12], (LinearLayout) bindings[11], (TextView) bindings[3], (TextView) bindings[4],
              (CircleImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[9]);
          binding.mDirtyFlags = -1L;
          binding.infoLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_timeline_illust is invalid. Received: "));
      }
      case  LAYOUT_RECYUSERPREVIEW: {
        if ("layout/recy_user_preview_0".equals(tag)) {
          // Nine entries. The CardView root at 0 becomes cardView, and indices 1 and 5 are not
          // passed.
          Object[] bindings = i.f0(view, 9, null, UserFollowBinding.sViewsWithIds);
          UserFollowBinding binding = new UserFollowBinding(null, view, (CardView) bindings[0],
              (WitRoundButton) bindings[7], (CircleImageView) bindings[8], (TextView) bindings[6],
              (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3]);
          binding.dirtyFlags = -1L;
          binding.cardView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_user_preview is invalid. Received: "));
      }
      case  LAYOUT_RECYUSERPREVIEWHORIZONTAL: {
        if ("layout/recy_user_preview_horizontal_0".equals(tag)) {
          // Three entries. Index 0, a CardView, is used only for tag clearing, and the constructor
          // gets the CircleImageView at 1 and the TextView at 2.
          Object[] bindings = i.f0(view, 3, null, UserHeaderBinding2.viewIds);
          UserHeaderBinding2 binding = new UserHeaderBinding2(null, view, (CircleImageView) bindings[1],
              (TextView) bindings[2]);
          binding.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_user_preview_horizontal is invalid. Received: "));
      }
      case  LAYOUT_RECYVIEWHISTORY: {
        if ("layout/recy_view_history_0".equals(tag)) {
          return new IllustItemBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for recy_view_history is invalid. Received: "));
      }
      case  LAYOUT_SECTIONREADERFLIP: {
        if ("layout/section_reader_flip_0".equals(tag)) {
          // section_reader_flip uses the one-argument form, so unlike the sections that follow, no
          // child binding is linked in this method.
          return new ReaderSettingBindingImpl(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for section_reader_flip is invalid. Received: "));
      }
      case  LAYOUT_SECTIONREADERIMAGE: {
        if ("layout/section_reader_image_0".equals(tag)) {
          // Unlike the screen, theme and typography sections around it, section_reader_image is
          // built by a one-argument constructor, so this method does no child linking for it.
          return new ReaderSettingsBinding(view);
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for section_reader_image is invalid. Received: "));
      }
      case  LAYOUT_SECTIONREADERSCREEN: {
        if ("layout/section_reader_screen_0".equals(tag)) {
          // Eight entries, using ReaderSettingsBinding2.includedLayouts and no id table. Indices 0
          // and 1 are LinearLayouts whose tags are cleared, and 2 to 7 are cast to the binding
          // types ValueSliderBinding, SwitchItemBindingBase and LinearLabelBindingBase, not to
          // views.
          Object[] bindings = i.f0(view, 8, ReaderSettingsBinding2.includedLayouts, null);
          // The child bindings are passed in the constructor's order (7, 3, 4, 2, 6, 5). The
          // linking below reaches them again through the binding's own fields, not through the
          // array.
          ReaderSettingsBinding2 binding = new ReaderSettingsBinding2(null, view, (ValueSliderBinding) bindings[7],
              (SwitchItemBindingBase) bindings[3], (SwitchItemBindingBase) bindings[4],
              (LinearLabelBindingBase) bindings[2], (SwitchItemBindingBase) bindings[6],
              (SwitchItemBindingBase) bindings[5]);
          // The parent's flags are set before the children are linked. The keyed tag and d0 come
          // only after every child has its i_2 set.
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          // included layouts keep a reference to the binding that contains them
          i valueSlider = binding.eighthRow;
          // Each child field is checked for null before i_2 is written, so a null field leaves
          // that row unlinked instead of throwing NullPointerException. Six fields are linked, the
          // same number as the child arguments passed to the constructor.
          if (valueSlider != null) {
            // Points the child's i_2 at this binding. The child is handled through the local
            // variable of type i, whatever its concrete binding class.
            valueSlider.i_2 = binding;
          }
          // Each block touches only its own child, so the blocks do not depend on one another's
          // order. A new include in this layout needs its own block here.
          i switchItem = binding.ninthRow;
          if (switchItem != null) {
            switchItem.i_2 = binding;
          }
          i secondSwitchItem = binding.secondRow;
          if (secondSwitchItem != null) {
            secondSwitchItem.i_2 = binding;
          }
          i linearLabel = binding.seventhRow;
          if (linearLabel != null) {
            linearLabel.i_2 = binding;
          }
          i thirdSwitchItem = binding.sixthRow;
          if (thirdSwitchItem != null) {
            thirdSwitchItem.i_2 = binding;
          }
          i fourthSwitchItem = binding.thirdRow;
          if (fourthSwitchItem != null) {
            fourthSwitchItem.i_2 = binding;
          }
          // The binding is stored under the keyed tag only after all six links are set.
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for section_reader_screen is invalid. Received: "));
      }
      case  LAYOUT_SECTIONREADERTHEME: {
        if ("layout/section_reader_theme_0".equals(tag)) {
          // Seven entries via ReaderSettingsBindingImpl.sIncludes: LinearLayouts at 0 and 1, and
          // five child bindings at 2 to 6, two of them ValueSliderBinding (5 and 6).
          Object[] bindings = i.f0(view, 7, ReaderSettingsBindingImpl.sIncludes, null);
          ReaderSettingsBindingImpl binding = new ReaderSettingsBindingImpl(null, view,
              (ValueSliderBinding) bindings[5], (SwitchItemBindingBase) bindings[3],
              (LinearTextBinding2) bindings[2], (SwitchItemBindingBase) bindings[4],
              (ValueSliderBinding) bindings[6]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          // included layouts keep a reference to the binding that contains them
          i valueSlider = binding.fontSizeSetting;
          // Five child fields are linked, one per child argument. fontSizeSetting and
          // brightnessSetting are both slider children and each needs its own link.
          if (valueSlider != null) {
            valueSlider.i_2 = binding;
          }
          i switchItem = binding.pageTurnSetting;
          if (switchItem != null) {
            switchItem.i_2 = binding;
          }
          i linearText = binding.scrollSetting;
          if (linearText != null) {
            linearText.i_2 = binding;
          }
          i secondSwitchItem = binding.mangaSetting;
          if (secondSwitchItem != null) {
            secondSwitchItem.i_2 = binding;
          }
          i secondValueSlider = binding.brightnessSetting;
          if (secondValueSlider != null) {
            secondValueSlider.i_2 = binding;
          }
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for section_reader_theme is invalid. Received: "));
      }
      case  LAYOUT_SECTIONREADERTYPOGRAPHY: {
        if ("layout/section_reader_typography_0".equals(tag)) {
          // Twelve entries via ReaderSettingsPanelBinding2.sIncludes. Indices 0 and 1 are
          // LinearLayouts, and 2 to 11 are ten child bindings, seven of them ValueSliderBinding.
          Object[] bindings = i.f0(view, 12, ReaderSettingsPanelBinding2.sIncludes, null);
          ReaderSettingsPanelBinding2 binding = new ReaderSettingsPanelBinding2(null, view,
              (SwitchItemBindingBase) bindings[9], (LinearLabelBindingBase) bindings[7],
              (LinearTextBinding2) bindings[10], (ValueSliderBinding) bindings[2], (ValueSliderBinding) bindings[11],
              (ValueSliderBinding) bindings[5], (ValueSliderBinding) bindings[8], (ValueSliderBinding) bindings[3],
              (ValueSliderBinding) bindings[4], (ValueSliderBinding) bindings[6]);
          // Ten children are linked below, one block per child argument, after the flag write and
          // the clearing of the two container tags.
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          // included layouts keep a reference to the binding that contains them
          i switchItem = binding.invertSetting;
          if (switchItem != null) {
            switchItem.i_2 = binding;
          }
          i linearLabel = binding.fontColorSetting;
          if (linearLabel != null) {
            linearLabel.i_2 = binding;
          }
          i linearText = binding.backgroundSetting;
          if (linearText != null) {
            linearText.i_2 = binding;
          }
          // The blocks follow the constructor's argument order, not index order. Since each block
          // writes only its own child's i_2, changing their order has no effect.
          i valueSlider = binding.linkSetting;
          if (valueSlider != null) {
            valueSlider.i_2 = binding;
          }
          i secondValueSlider = binding.highlightSetting;
          if (secondValueSlider != null) {
            secondValueSlider.i_2 = binding;
          }
          i thirdValueSlider = binding.dividerSetting;
          if (thirdValueSlider != null) {
            thirdValueSlider.i_2 = binding;
          }
          i fourthValueSlider = binding.shadowSetting;
          if (fourthValueSlider != null) {
            fourthValueSlider.i_2 = binding;
          }
          i fifthValueSlider = binding.borderSetting;
          if (fifthValueSlider != null) {
            fifthValueSlider.i_2 = binding;
          }
          i sixthValueSlider = binding.tintSetting;
          if (sixthValueSlider != null) {
            sixthValueSlider.i_2 = binding;
          }
          i seventhValueSlider = binding.accentSetting;
          if (seventhValueSlider != null) {
            seventhValueSlider.i_2 = binding;
          }
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for section_reader_typography is invalid. Received: "));
      }
      case  LAYOUT_SHEETCOMICREADERSETTINGS: {
        if ("layout/sheet_comic_reader_settings_0".equals(tag)) {
          // Twenty entries, using both an include table and ReaderSettingsBinding5.viewIds. Index
          // 0 is a NestedScrollView, 1 to 4 are LinearLayouts, 5 to 18 are fourteen child
          // bindings, and 19 is a plain View passed as the first argument.
          Object[] bindings = i.f0(view, 20, ReaderSettingsBinding5.includedLayouts, ReaderSettingsBinding5.viewIds);
          ReaderSettingsBinding5 binding = new ReaderSettingsBinding5(null, view, (View) bindings[19],
              (ValueSliderBinding) bindings[10], (LinearLabelBindingBase) bindings[6],
              (LinearLabelBindingBase) bindings[7], (LinearLabelBindingBase) bindings[8],
              (SwitchItemBindingBase) bindings[13], (SwitchItemBindingBase) bindings[12],
              (SwitchItemBindingBase) bindings[15], (ValueSliderBinding) bindings[16],
              (LinearLabelBindingBase) bindings[5], (SwitchItemBindingBase) bindings[14],
              (SwitchItemBindingBase) bindings[9], (SwitchItemBindingBase) bindings[18],
              (SwitchItemBindingBase) bindings[17], (ValueSliderBinding) bindings[11]);
          // Five container entries, 0 through 4, have their tags cleared; the other cases clear
          // one or two.
          binding.dirtyFlags = -1L;
          ((NestedScrollView) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          ((LinearLayout) bindings[2]).setTag(null);
          ((LinearLayout) bindings[3]).setTag(null);
          ((LinearLayout) bindings[4]).setTag(null);
          // included layouts keep a reference to the binding that contains them
          i valueSlider = binding.firstSliderSetting;
          // Fourteen child fields are linked, one per child argument. The local names
          // (valueSlider, secondLinearLabel and so on) count by type and do not follow the
          // ordinals in the field names.
          if (valueSlider != null) {
            valueSlider.i_2 = binding;
          }
          i linearLabel = binding.secondSegmentedSetting;
          if (linearLabel != null) {
            linearLabel.i_2 = binding;
          }
          i secondLinearLabel = binding.thirdSegmentedSetting;
          if (secondLinearLabel != null) {
            secondLinearLabel.i_2 = binding;
          }
          i thirdLinearLabel = binding.fourthSegmentedSetting;
          if (thirdLinearLabel != null) {
            thirdLinearLabel.i_2 = binding;
          }
          i switchItem = binding.thirdSwitchSetting;
          if (switchItem != null) {
            switchItem.i_2 = binding;
          }
          i secondSwitchItem = binding.secondSwitchSetting;
          if (secondSwitchItem != null) {
            secondSwitchItem.i_2 = binding;
          }
          i thirdSwitchItem = binding.fifthSwitchSetting;
          if (thirdSwitchItem != null) {
            thirdSwitchItem.i_2 = binding;
          }
          i secondValueSlider = binding.thirdSliderSetting;
          if (secondValueSlider != null) {
            secondValueSlider.i_2 = binding;
          }
          i fourthLinearLabel = binding.firstSegmentedSetting;
          if (fourthLinearLabel != null) {
            fourthLinearLabel.i_2 = binding;
          }
          i fourthSwitchItem = binding.fourthSwitchSetting;
          if (fourthSwitchItem != null) {
            fourthSwitchItem.i_2 = binding;
          }
          i fifthSwitchItem = binding.firstSwitchSetting;
          if (fifthSwitchItem != null) {
            fifthSwitchItem.i_2 = binding;
          }
          i sixthSwitchItem = binding.seventhSwitchSetting;
          if (sixthSwitchItem != null) {
            sixthSwitchItem.i_2 = binding;
          }
          i seventhSwitchItem = binding.sixthSwitchSetting;
          if (seventhSwitchItem != null) {
            seventhSwitchItem.i_2 = binding;
          }
          i thirdValueSlider = binding.secondSliderSetting;
          if (thirdValueSlider != null) {
            thirdValueSlider.i_2 = binding;
          }
          // The keyed tag and d0 follow the last link, as in the other included-layout cases.
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for sheet_comic_reader_settings is invalid. Received: "));
      }
      case  LAYOUT_SHEETREADERANNOTATIONS: {
        if ("layout/sheet_reader_annotations_0".equals(tag)) {
          // Five entries. The LinearLayout root at 0 is used for tag clearing, then the
          // constructor gets the TextViews at 2 and 3, the RecyclerView at 4 and the TextView at
          // 1.
          Object[] bindings = i.f0(view, 5, null, ListSectionBinding.sViewsWithIds);
          ListSectionBinding binding = new ListSectionBinding(null, view, (TextView) bindings[2],
              (TextView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for sheet_reader_annotations is invalid. Received: "));
      }
      case  LAYOUT_SHEETREADERBOOKMARKS: {
        if ("layout/sheet_reader_bookmarks_0".equals(tag)) {
          // The same index shape as sheet_reader_annotations above, but built with
          // ListWithHeaderBindingImpl and its own sViewsWithIds table.
          Object[] bindings = i.f0(view, 5, null, ListWithHeaderBindingImpl.sViewsWithIds);
          ListWithHeaderBindingImpl binding = new ListWithHeaderBindingImpl(null, view, (TextView) bindings[2],
              (TextView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for sheet_reader_bookmarks is invalid. Received: "));
      }
      case  LAYOUT_SHEETREADERCHAPTERS: {
        if ("layout/sheet_reader_chapters_0".equals(tag)) {
          // Four entries: the root at 0 for tag clearing, then the TextView at 2, the RecyclerView
          // at 3 and the TextView at 1.
          Object[] bindings = i.f0(view, 4, null, CountListBinding.sViewsWithIds);
          CountListBinding binding = new CountListBinding(null, view, (TextView) bindings[2],
              (RecyclerView) bindings[3], (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for sheet_reader_chapters is invalid. Received: "));
      }
      case  LAYOUT_SHEETREADEREXPORT: {
        if ("layout/sheet_reader_export_0".equals(tag)) {
          // Three entries. Only the RecyclerView at 2 is passed, 1 is not, and 0 is the root used
          // for tag clearing.
          Object[] bindings = i.f0(view, 3, null, RecommendListBinding.sViewsWithIds);
          RecommendListBinding binding = new RecommendListBinding(null, view, (RecyclerView) bindings[2]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for sheet_reader_export is invalid. Received: "));
      }
      case  LAYOUT_SHEETREADERSEARCHHITS: {
        if ("layout/sheet_reader_search_hits_0".equals(tag)) {
          // The same shape as sheet_reader_chapters, built with TitledListBinding.
          Object[] bindings = i.f0(view, 4, null, TitledListBinding.sViewsWithIds);
          TitledListBinding binding = new TitledListBinding(null, view, (TextView) bindings[2],
              (RecyclerView) bindings[3], (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for sheet_reader_search_hits is invalid. Received: "));
      }
      case  LAYOUT_SHEETREADERSERIES: {
        if ("layout/sheet_reader_series_0".equals(tag)) {
          // Six entries. The constructor takes 2, 4, 5, 3 and 1, with a LinearLayout at 3 among
          // the TextViews and the RecyclerView, and index 0 is used only for tag clearing.
          Object[] bindings = i.f0(view, 6, null, ListSectionBinding2.sViewIds);
          ListSectionBinding2 binding = new ListSectionBinding2(null, view, (TextView) bindings[2],
              (TextView) bindings[4], (RecyclerView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for sheet_reader_series is invalid. Received: "));
      }
      case  LAYOUT_TAGITEM: {
        if ("layout/tag_item_0".equals(tag)) {
          // Two entries: the FrameLayout root at 0 for tag clearing and the TextView at 1, the
          // only widget given to the constructor.
          Object[] bindings = i.f0(view, 2, null, TagNameItemBinding.viewIds);
          TagNameItemBinding binding = new TagNameItemBinding(null, view, (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for tag_item is invalid. Received: "));
      }
      case  LAYOUT_VIEWPAGERWITHTABLAYOUT: {
        if ("layout/viewpager_with_tablayout_0".equals(tag)) {
          // Six entries: the TopInsetLinearLayout root at 0, the Toolbar at 2, the TextView at 3,
          // the TabLayout at 4 and the ViewPager at 5, with index 1 not passed. This is the
          // androidx.viewpager ViewPager, while activity_user_v3 uses ViewPager2.
          Object[] bindings = i.f0(view, 6, null, AppBarTabBinding.sViewsWithIds);
          AppBarTabBinding binding = new AppBarTabBinding(null, view, (TabLayout) bindings[4], (Toolbar) bindings[2],
              (TextView) bindings[3], (ViewPager) bindings[5]);
          binding.mDirtyFlags = -1L;
          ((TopInsetLinearLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.d0();
          return binding;
        }
        throw new IllegalArgumentException(Strings.concat(tag, "The tag for viewpager_with_tablayout is invalid. Received: "));
      }
    }
    // Null for numbers outside 101 to 124.
    return null;
  }

  /**
   * Entry point for one root view. layoutId is an R.layout resource id, translated through
   * layoutIds. For example, a view inflated from fragment_saf maps to 38, and (38 - 1) / 50 = 0,
   * so createBindingForLayout runs its fragment_saf case and returns a RequestButtonsBinding if
   * the view's tag is the matching string.
   */
  @Override
  public final i b(View view, int layoutId) {
    // SparseIntArray.get gives 0 for any id never put in the static block.
    int localizedLayoutId = layoutIds.get(layoutId);
    // 0 is not a local number, so unlisted layouts skip the tag check and the dispatch and reach
    // the null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the case methods, which compare it with the expected
      // string.
      final Object tag = view.getTag();
      // A null tag is rejected here with RuntimeException before dispatch. A wrong non-null tag is
      // rejected later by its case with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Integer division groups the numbers: 1 and 50 give 0, 51 and 100 give 1, and 101 and 124
        // give 2. A number above 150 would match no case and fall through to null.
        case 0: // 1-50
          return createBindingForLayout(localizedLayoutId, view, tag);
        case 1: // 51-100
          return createBindingForLayout51To100(localizedLayoutId, view, tag);
        // The third group holds 24 layouts instead of 50 because the numbering stops at 124.
        case 2: // 101-124
          return createBindingForLayout101To124(localizedLayoutId, view, tag);
      }
    }
    // Also reached when the number is positive but no group matches, which cannot happen for the
    // 124 values put in layoutIds.
    return null;
  }

  /**
   * Multi-root variant. It checks the tag of views[0] for layouts listed in layoutIds, then
   * returns null on every path, so this class never builds a binding from an array of roots.
   */
  @Override
  public final i c(View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, so no ArrayIndexOutOfBoundsException
    // can occur.
    if(views.length == 0) {
      return null;
    }
    // Unlisted layout ids, for which get returns 0, skip the tag check. Only views[0] is
    // inspected; the rest of the array is not read.
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Listed layouts whose first view has a tag also end here with null.
    return null;
  }

  /**
   * Resolves a name to an id through the static map LayoutIdLookup.ids. A missing name gives 0,
   * the same value layoutIds uses for an absent entry.
   */
  @Override
  public final int d(String name) {
    // The map value is cast to Integer, so a value of any other type would throw
    // ClassCastException here.
    Integer localizedId = (Integer) LayoutIdLookup.ids.get(name);
    // Unboxing happens only on the non-null branch, so a missing key returns 0 instead of throwing
    // NullPointerException.
    return localizedId == null ? 0 : localizedId;
  }

  /**
   * Lists further mappers: each call returns a new list holding one new instance of
   * androidx.databinding.library.baseAdapters.DataBinderMapperImpl.
   */
  @Override
  public final List a() {
    // Capacity 1 matches the single entry added next.
    ArrayList list = new ArrayList(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

}
