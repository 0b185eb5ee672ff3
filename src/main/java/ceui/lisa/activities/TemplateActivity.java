package ceui.lisa.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import app.artwork.ArtworkFragment;
import ceui.lisa.fragments.UpscaleCompareFragment;
import ceui.lisa.fragments.WebFragment;
import ceui.pixiv.pshaft.R;

/**
 * Shows one page, the fragment that the "dataType" extra names, in activity_fragment. The chat
 * screen opens as "聊天-全员公屏" (the global room) or "聊天室" (with a "chatPeerUid" extra); the novel
 * reader as "小说正文" or "小说详情" (with a "novel id" extra or the novel as "content"; the latter
 * also keeps the novel in the history).
 */
public class TemplateActivity extends app.core.BaseActivity {

    public static final String EXTRA_FRAGMENT = "dataType";

    /** The binding of activity_fragment (ModeSwitchBinding). */
    public c1.i binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = c1.d_2.setContentView(this, R.layout.activity_fragment);
        // Pages such as a novel's details ask to be shown without the status bar.
        if (getIntent().getBooleanExtra("hideStatusBar", false)) {
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                    .hide(WindowInsetsCompat.Type.statusBars());
        }
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(getIntent().getStringExtra(EXTRA_FRAGMENT));
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
            }
        }
    }

    /** The fragment of a dataType; null for a dataType whose page the tree does not hold. */
    protected Fragment createFragment(String dataType) {
        if (dataType == null) {
            return null;
        }
        Fragment fragment;
        switch (dataType) {
            case "网页链接":
                fragment = new WebFragment();
                break;
            case "画质增强对比":
                fragment = new UpscaleCompareFragment();
                break;
            case "作品详情":
                fragment = new ArtworkFragment();
                break;
            case "下载管理":
                fragment = new downloads.DownloadManagerFragment();
                break;
            case "小说系列":
                fragment = new app.illust.SeriesDownloadFragment();
                break;
            case "批量下载":
            case "批量选择":
                // The works of "content", or those that the works menu's Bulk actions handed over.
                fragment = new batch.BatchFragment();
                break;
            case "小说批量选择":
                fragment = new batch.BatchListFragment();
                break;
            case "相关评论":
                // The comments of the Int extra "illust id" (the works menu's Comments).
                fragment = new comments.CommentsFragment();
                break;
            case "搜索":
                // The launcher shortcut opens it without a keyword: the search box, which hands one on.
                fragment = getIntent().hasExtra("keyword") ? new search.SearchFragment() : new ceui.lisa.fragments.SearchFragment();
                break;
            case "聊天-全员公屏":
            case "聊天室":
                fragment = new app.chat.ChatFragment();
                break;
            case "聊天列表":
                fragment = new chat.ChatStore();
                break;
            case "小说收藏排行":
                fragment = new rank.NovelFeedFragment();
                break;
            case "热门小说":
                fragment = new rank.HotFeedFragment();
                break;
            case "热门作品":
                fragment = new rank.IllustPageLoader();
                break;
            case "热门标签":
                fragment = new app.feed2.FeedFragment();
                break;
            case "小说搜索":
                // The novel search reads its keyword from the activity's search state.
                new androidx.lifecycle.ViewModelProvider(this).get(app.emoji.DefaultStateViewModel.class).query.setValue(getIntent().getStringExtra("keyword"));
                fragment = new app.solbetor.SolbeTorFragment();
                break;
            case "PrimeTags":
                fragment = new ui.feed.PrimeTagsFragment();
                break;
            case "Plaza":
                fragment = new plaza.PlazaFragment();
                break;
            case "Plaza帖子详情":
                fragment = new app.plaza.PlazaPostDetailFragment();
                break;
            case "外观设置":
                fragment = new ceui.lisa.fragments.AppearanceSettingsFragment();
                break;
            case "小说正文":
                fragment = new reader.ReaderFragment();
                break;
            case "小说详情":
                fragment = new app.illust.NovelFragment();
                break;
            case "漫画阅读":
                fragment = new comic.ComicReaderFragment();
                break;
            case "Slideshow":
                fragment = new ceui.pixiv.ui.slideshow.SlideshowFragment();
                break;
            case "BookmarkLibrary":
                fragment = new app.bookmark.IllustPageLoader();
                break;
            case "网络设置":
                fragment = new ceui.lisa.fragments.SettingsFragment();
                break;
            case "登录注册":
                fragment = new ceui.lisa.fragments.LoginFragment();
                break;
            case "其他设置":
                fragment = new ceui.lisa.fragments.ExtraSettingsFragment();
                break;
            case "搜索框":
                fragment = new ceui.lisa.fragments.SearchFragment();
                break;
            case "壁纸排行":
                fragment = new rank.WallpaperFeedFragment();
                break;
            case "网络测试":
                fragment = new ceui.pixiv.ui.debug.NetworkTestFragment();
                break;
            case "SAF性能测试":
                fragment = new ceui.pixiv.ui.debug.SafPerfTestFragment();
                break;
            case "热门标签导出":
                fragment = new ceui.pixiv.ui.debug.PopularTagExportFragment();
                break;
            case "邮箱备份":
                fragment = new ceui.pixiv.ui.account.EmailBackupFragment();
                break;
            case "快照管理":
                fragment = new app.snapshot.SnapshotManagerFragment();
                break;
            case "小说导出":
                // Extras "title" and "text": the novel written as TXT or EPUB, as its chooser (b_2 case 7) picks.
                fragment = new novel.NovelExportFragment();
                break;
            case "借号用量":
                // The account's plan and quotas (signed in first): claim, checkout, reload.
                fragment = new app.usage.UsageFragment();
                break;
            case "漫画翻译准备":
                // The manga translation's prep: the text detector and OCR models checked and fetched.
                fragment = new app.ixvero.IxveRoPrepDialog();
                break;
            case "用户作品":
                // A user's works ("user id"), from "initial_offset" as a jump to a page or date opens them.
                fragment = new app.refresh.WorkListFragment();
                break;
            case "账号列表":
                // The accounts kept on this device (user_table), the last signed in first.
                fragment = new ceui.pixiv.ui.account.AccountListFragment();
                break;
            case "登录入口":
                // One button that opens 登录注册.
                fragment = new ceui.pixiv.ui.account.LoginEntryFragment();
                break;
            case "系列排行":
                // The app server's series ranking of "series_rank_type" ("illust" or "novel").
                fragment = new rank.UserFeedFragment();
                break;
            case "收藏排行":
                // The app server's bookmarks ranking of "bookmark_rank_type" ("illust" by default) and its filters.
                fragment = new app.rank.BookmarkRankFragment();
                break;
            case "AI设置":
                // The AI settings: the default upscale model, kept.
                fragment = new app.settings.AiSettingsFragment();
                break;
            case "关注小说":
                // The newest novels of the users that the signed-in user follows.
                fragment = new app.feed.FeedListViewModel();
                break;
            case "相关作品":
                // The works related to the Int extra "illust id" (the artwork page's See more).
                fragment = new detail.RelatedWorksFragment();
                break;
            case "画师排行":
                // The app server's artist ranking: each artist with their ranked works.
                fragment = new rank.ArtistRankFragment();
                break;
            case "浏览排行":
                // The app server's views rankings, a page for each kind of work (RankPagerAdapter).
                fragment = new rank.RankFragment();
                break;
            case "屏幕排行":
                // The app server's wallpaper ranking of one screen kind, "wallpaper_screen" ("phone" by default).
                fragment = new rank.ScreenFeedFragment();
                break;
            case "推荐用户":
                // The recommended users (androidx.room.f0_2 case 6); a tap opens the user.
                fragment = new recmd.RecmdUserFragment();
                break;
            case "抠图模型下载":
                // The background-removal model U2NET: downloaded from the model host, imported from a zip, or deleted.
                fragment = new app.callbacks.RembgModelDownloadFragment();
                break;
            case "设置":
                // The settings list: a row for each settings page below.
                fragment = new ceui.lisa.fragments.SettingsHubFragment();
                break;
            case "下载设置":
                fragment = new ceui.lisa.fragments.DownloadSettingsFragment();
                break;
            case "文件夹浏览":
                // The folder browser over the picked folder (app.storage.RootUriStore).
                fragment = new app.storage.DownloadViewModel();
                break;
            case "数据设置":
                fragment = new ceui.lisa.fragments.DataSettingsFragment();
                break;
            case "浏览设置":
                fragment = new ceui.lisa.fragments.BrowsingSettingsFragment();
                break;
            case "收藏设置":
                fragment = new ceui.lisa.fragments.BookmarkSettingsFragment();
                break;
            case "作品页设置":
                fragment = new ceui.lisa.fragments.ViewingSettingsFragment();
                break;
            case "账号设置":
                fragment = new ceui.lisa.fragments.AccountSettingsFragment();
                break;
            case "自定义颜色":
                // The custom theme colour, from the appearance settings' theme colour row.
                fragment = new color.ColorPickerFragment();
                break;
            default:
                return null;
        }
        // The pages read the extras that their callers put on the intent as their arguments.
        Bundle extras = getIntent().getExtras();
        fragment.setArguments(extras != null ? new Bundle(extras) : new Bundle());
        return fragment;
    }
}
