/*
 * Binds the download-settings screen. A static table numbers 47 view ids, and the constructor
 * forwards 40 caller-supplied views (switches, value texts and their RelativeLayout rows) to the
 * superclass in alphabetical order of their names. One dirty flag, starting at 0, is set by d0,
 * read by b0 and cleared by Y; g0 never changes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class SettingsDownloadBinding extends SettingsBindingBase {

    /**
     * Slots run from 1 to 47 with no gaps. Most settings take two consecutive slots, the
     * RelativeLayout row first and its control second; for example, storage_choice_rela is 5 and
     * storage_choice is 6. Keeping the run gap-free means an inserted entry shifts every later
     * slot.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The first four slots hold the toolbar, its title, the scroll view and the parent
        // container; none of these is a constructor parameter.
        viewIds.put(ceui.pixiv.pshaft.R.id.toolbar, 1);
        viewIds.put(ceui.pixiv.pshaft.R.id.toolbar_title, 2);
        viewIds.put(ceui.pixiv.pshaft.R.id.scroll_view, 3);
        viewIds.put(ceui.pixiv.pshaft.R.id.parent_linear, 4);
        viewIds.put(ceui.pixiv.pshaft.R.id.storage_choice_rela, 5);
        viewIds.put(ceui.pixiv.pshaft.R.id.storage_choice, 6);
        // File name takes three slots: the row at 7, then file_name_s at 8 and file_name at 9,
        // both TextViews.
        viewIds.put(ceui.pixiv.pshaft.R.id.file_name_rela, 7);
        viewIds.put(ceui.pixiv.pshaft.R.id.file_name_s, 8);
        viewIds.put(ceui.pixiv.pshaft.R.id.file_name, 9);
        viewIds.put(ceui.pixiv.pshaft.R.id.overwrite_policy_rela, 10);
        viewIds.put(ceui.pixiv.pshaft.R.id.overwrite_policy, 11);
        viewIds.put(ceui.pixiv.pshaft.R.id.ugoira_save_format_rela, 12);
        viewIds.put(ceui.pixiv.pshaft.R.id.ugoira_save_format, 13);
        viewIds.put(ceui.pixiv.pshaft.R.id.r18_divide_save_rela, 14);
        viewIds.put(ceui.pixiv.pshaft.R.id.r18_divide_save, 15);
        viewIds.put(ceui.pixiv.pshaft.R.id.ai_divide_save_rela, 16);
        viewIds.put(ceui.pixiv.pshaft.R.id.ai_divide_save, 17);
        viewIds.put(ceui.pixiv.pshaft.R.id.page_index_rela, 18);
        viewIds.put(ceui.pixiv.pshaft.R.id.page_index, 19);
        viewIds.put(ceui.pixiv.pshaft.R.id.default_image_resolution_rela, 20);
        viewIds.put(ceui.pixiv.pshaft.R.id.default_image_resolution, 21);
        viewIds.put(ceui.pixiv.pshaft.R.id.write_exif_tags_rela, 22);
        viewIds.put(ceui.pixiv.pshaft.R.id.write_exif_tags, 23);
        viewIds.put(ceui.pixiv.pshaft.R.id.default_novel_format_rela, 24);
        viewIds.put(ceui.pixiv.pshaft.R.id.default_novel_format, 25);
        viewIds.put(ceui.pixiv.pshaft.R.id.novel_epub_on_images_rela, 26);
        viewIds.put(ceui.pixiv.pshaft.R.id.novel_epub_on_images, 27);
        // Novel header (28 to 30) and aria2 (45 to 47) also take three slots each: the row, an _s
        // view and a _desc view.
        viewIds.put(ceui.pixiv.pshaft.R.id.novel_header_rela, 28);
        viewIds.put(ceui.pixiv.pshaft.R.id.novel_header_s, 29);
        viewIds.put(ceui.pixiv.pshaft.R.id.novel_header_desc, 30);
        viewIds.put(ceui.pixiv.pshaft.R.id.download_limit_type_rela, 31);
        viewIds.put(ceui.pixiv.pshaft.R.id.download_limit_type, 32);
        viewIds.put(ceui.pixiv.pshaft.R.id.max_concurrent_downloads_rela, 33);
        viewIds.put(ceui.pixiv.pshaft.R.id.max_concurrent_downloads, 34);
        viewIds.put(ceui.pixiv.pshaft.R.id.illust_long_press_download_rela, 35);
        viewIds.put(ceui.pixiv.pshaft.R.id.illust_long_press_download, 36);
        viewIds.put(ceui.pixiv.pshaft.R.id.toast_download_result_rela, 37);
        viewIds.put(ceui.pixiv.pshaft.R.id.toast_download_result, 38);
        // auto_export_caption at slot 40 has no constructor parameter, while its row at 39 and the
        // length pair at 41 and 42 do.
        viewIds.put(ceui.pixiv.pshaft.R.id.auto_export_caption_rela, 39);
        viewIds.put(ceui.pixiv.pshaft.R.id.auto_export_caption, 40);
        viewIds.put(ceui.pixiv.pshaft.R.id.auto_export_caption_length_rela, 41);
        viewIds.put(ceui.pixiv.pshaft.R.id.auto_export_caption_length, 42);
        viewIds.put(ceui.pixiv.pshaft.R.id.silent_download_rela, 43);
        viewIds.put(ceui.pixiv.pshaft.R.id.silent_download, 44);
        viewIds.put(ceui.pixiv.pshaft.R.id.aria2_rela, 45);
        viewIds.put(ceui.pixiv.pshaft.R.id.aria2_s, 46);
        viewIds.put(ceui.pixiv.pshaft.R.id.aria2_desc, 47);
    }

    /**
     * Starts at the default 0 rather than -1, and the constructor does not call d0, so b0 returns
     * false until d0 runs.
     */
    public long dirtyFlags;

    /**
     * The 40 views arrive in alphabetical order of their names, not in slot order: 20
     * RelativeLayout rows, 12 TextViews and 8 SwitchCompat toggles. Neighbours of the same type,
     * such as fileName and fileNameS, can be swapped without a compile error.
     */
    public SettingsDownloadBinding(final c1.c_2 bindingComponent, final View root,
            final SwitchCompat aiDivideSave,
            final RelativeLayout aiDivideSaveRela,
            final TextView aria2Desc,
            final RelativeLayout aria2Rela,
            final SwitchCompat aria2S,
            final TextView autoExportCaptionLength,
            final RelativeLayout autoExportCaptionLengthRela,
            final RelativeLayout autoExportCaptionRela,
            final TextView defaultImageResolution,
            final RelativeLayout defaultImageResolutionRela,
            final TextView defaultNovelFormat,
            final RelativeLayout defaultNovelFormatRela,
            final TextView downloadLimitType,
            final RelativeLayout downloadLimitTypeRela,
            final TextView fileName,
            final RelativeLayout fileNameRela,
            final TextView fileNameS,
            final SwitchCompat illustLongPressDownload,
            final RelativeLayout illustLongPressDownloadRela,
            final TextView maxConcurrentDownloads,
            final RelativeLayout maxConcurrentDownloadsRela,
            final SwitchCompat novelEpubOnImages,
            final RelativeLayout novelEpubOnImagesRela,
            final RelativeLayout novelHeaderRela,
            final TextView overwritePolicy,
            final RelativeLayout overwritePolicyRela,
            final TextView pageIndex,
            final RelativeLayout pageIndexRela,
            final SwitchCompat r18DivideSave,
            final RelativeLayout r18DivideSaveRela,
            final SwitchCompat silentDownload,
            final RelativeLayout silentDownloadRela,
            final TextView storageChoice,
            final RelativeLayout storageChoiceRela,
            final SwitchCompat toastDownloadResult,
            final RelativeLayout toastDownloadResultRela,
            final TextView ugoiraSaveFormat,
            final RelativeLayout ugoiraSaveFormatRela,
            final SwitchCompat writeExifTags,
            final RelativeLayout writeExifTagsRela) {
        // Passes every view on in the exact parameter order, so the superclass constructor must
        // declare the same alphabetical sequence.
        super(bindingComponent, root, aiDivideSave,aiDivideSaveRela,aria2Desc,aria2Rela,aria2S,autoExportCaptionLength,autoExportCaptionLengthRela,autoExportCaptionRela,defaultImageResolution,defaultImageResolutionRela,defaultNovelFormat,defaultNovelFormatRela,downloadLimitType,downloadLimitTypeRela,fileName,fileNameRela,fileNameS,illustLongPressDownload,illustLongPressDownloadRela,maxConcurrentDownloads,maxConcurrentDownloadsRela,novelEpubOnImages,novelEpubOnImagesRela,novelHeaderRela,overwritePolicy,overwritePolicyRela,pageIndex,pageIndexRela,r18DivideSave,r18DivideSaveRela,silentDownload,silentDownloadRela,storageChoice,storageChoiceRela,toastDownloadResult,toastDownloadResultRela,ugoiraSaveFormat,ugoiraSaveFormatRela,writeExifTags,writeExifTagsRela);
    }
    /**
     * Overwrites the flag with 0x1 and then calls i0; there are no child bindings to mark.
     */
    @Override
    public final void d0() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void Y() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

    /**
     * Returns false for any field id, so no bit other than 0x1 is ever set.
     */
    @Override
    public final boolean g0(final int fieldId, final Object object) {
        return false;
    }

}
