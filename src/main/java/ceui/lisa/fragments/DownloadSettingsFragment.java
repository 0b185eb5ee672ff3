package ceui.lisa.fragments;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.room.k0_2;

import app.storage.RootUriStore;
import app.text.placeholder.TemplateFactory;
import app.ui.callbacks.SettingsStore;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.utils.Settings;
import ceui.lisa.utils.SettingsSaver;
import ceui.pixiv.download.config.ConflictPolicy;
import ceui.pixiv.download.config.DownloadLocation;
import ceui.pixiv.download.config.DownloadRoots;
import ceui.pixiv.pshaft.R;
import dialogs.DialogInput;
import document.DocumentFile;
import download.DownloadLocationProvider;

/**
 * The download settings (fragment_settings_download, SettingsDownloadBinding): where the download
 * queue writes (the pictures folder, or a folder picked with the system's picker, which the
 * folder browser 文件夹浏览 then lists), the file name template and its page numbering
 * (OptionPickerListener mode 0), the ugoira save format (mode 1), what a taken name does
 * (ChoiceClickListener kind 2), the pages of a work fetched at once (kind 1) and the download
 * result toasts. Its other rows show and stay unjoined: nothing reads what they would set.
 */
public class DownloadSettingsFragment extends OptionSettingsFragment {

    /** The page numbering options (Settings' fourth option) and the page suffix each gives a first page. */
    private static final String[] NUMBERING = {"0", "1", "00", "01"};
    private static final String[] NUMBERING_LABELS = {"_p0", "_p1", "_p00", "_p01"};
    private static final String[] UGOIRA = {"gif", "mp4"};
    private static final String[] UGOIRA_LABELS = {"GIF", "MP4"};
    private static final String[] PAGE_COUNTS = {"1", "2", "3", "4", "5"};

    /** The system's folder picker: the folder picked becomes where downloads go, and the folder browser's root. */
    private final ActivityResultLauncher<Uri> pickFolder = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
        if (uri == null) {
            return;
        }
        mContext.getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Shaft.sSettings.setStorageMode(1);
        Shaft.sSettings.setTreeUri(uri.toString());
        SettingsSaver.save(Shaft.sSettings);
        RootUriStore.setRootTreeUri(uri.toString());
        showFolder();
    });

    @Override
    public void initLayout() {
        mLayoutID = R.layout.fragment_settings_download;
    }

    @Override
    public void initView() {
        setTitle(R.string.settings_downloads);
        rootView.findViewById(R.id.storage_choice_rela).setOnClickListener(v -> pickStorage());
        rootView.findViewById(R.id.file_name_rela).setOnClickListener(v -> {
            DialogInput input = new DialogInput(mContext);
            input.editText.setText(Shaft.sSettings.getFileNameTemplate());
            input.show(getString(R.string.ok), dialog -> {
                Shaft.sSettings.setFileNameTemplate(input.editText.getText().toString().trim());
                SettingsSaver.save(Shaft.sSettings);
                refreshSettings();
                dialog.dismiss();
            });
        });
        rootView.findViewById(R.id.page_index_rela).setOnClickListener(v ->
                choose(NUMBERING_LABELS, indexOf(NUMBERING, Shaft.sSettings.getFourthOption()), new OptionPickerListener(this, NUMBERING, NUMBERING_LABELS, 0)));
        rootView.findViewById(R.id.ugoira_save_format_rela).setOnClickListener(v ->
                choose(UGOIRA_LABELS, Shaft.sSettings.isUgoiraAsGif() ? 0 : 1, new OptionPickerListener(this, UGOIRA, UGOIRA_LABELS, 1)));
        rootView.findViewById(R.id.overwrite_policy_rela).setOnClickListener(
                new ChoiceClickListener(this, ConflictPolicy.values(), conflictLabels(), 2));
        rootView.findViewById(R.id.max_concurrent_downloads_rela).setOnClickListener(
                new ChoiceClickListener(this, PAGE_COUNTS, (PageCountListener) count -> refreshSettings(), 1));
        bindSwitch(R.id.toast_download_result, Shaft.sSettings.isDownloadToastEnabled(), Shaft.sSettings::setDownloadToastEnabled);
        showFolder();
        refreshSettings();
    }

    @Override
    public void refreshSettings() {
        Settings settings = Shaft.sSettings;
        String template = settings.getFileNameTemplate();
        ((TextView) rootView.findViewById(R.id.file_name)).setText(template.isEmpty() ? TemplateFactory.BUILT_IN : template);
        ((TextView) rootView.findViewById(R.id.page_index)).setText(NUMBERING_LABELS[Math.max(0, indexOf(NUMBERING, settings.getFourthOption()))]);
        ((TextView) rootView.findViewById(R.id.ugoira_save_format)).setText(UGOIRA_LABELS[settings.isUgoiraAsGif() ? 0 : 1]);
        ((TextView) rootView.findViewById(R.id.overwrite_policy)).setText(conflictLabels()[SettingsStore.getInstance().getState().getDownloadConfig().getConflictPolicy().ordinal()]);
        ((TextView) rootView.findViewById(R.id.max_concurrent_downloads)).setText(String.valueOf(settings.getPageCount()));
    }

    /** The folder that downloads go to (androidx.room.k0_2 case 3), or null for the pictures folder. */
    private static Uri pickedTree() {
        DownloadLocation images = ((DownloadRoots) new k0_2(0, new DownloadLocationProvider(), null, null, null, 0, 3).invoke()).getImages();
        return images instanceof DownloadLocation.TreeUri ? ((DownloadLocation.TreeUri) images).getUri() : null;
    }

    /** The storage row shows the picked folder's name; the pictures folder's when none is picked or it can't be read. */
    private void showFolder() {
        Uri tree = pickedTree();
        String name = null;
        if (tree != null) {
            try {
                name = DocumentFile.fromTreeUri(mContext, tree).getName();
            } catch (IllegalArgumentException notATree) {
                // Not a folder's address: no name to show.
            }
        }
        ((TextView) rootView.findViewById(R.id.storage_choice)).setText(name != null ? name : getString(R.string.settings_storage_pictures));
    }

    /** The storage row: the pictures folder, a folder to pick, or (with one picked) the folder browser. */
    private void pickStorage() {
        boolean picked = pickedTree() != null;
        String[] labels = picked
                ? new String[]{getString(R.string.settings_storage_pictures), getString(R.string.settings_storage_pick), getString(R.string.settings_storage_browse)}
                : new String[]{getString(R.string.settings_storage_pictures), getString(R.string.settings_storage_pick)};
        pick(labels, picked ? 1 : 0, which -> {
            if (which == 0) {
                Shaft.sSettings.setStorageMode(0);
                SettingsSaver.save(Shaft.sSettings);
                showFolder();
            } else if (which == 1) {
                pickFolder.launch(null);
            } else {
                startActivity(new Intent(mContext, TemplateActivity.class).putExtra(TemplateActivity.EXTRA_FRAGMENT, "文件夹浏览"));
            }
        });
    }

    /** The labels of ConflictPolicy, in its declaration order. */
    private String[] conflictLabels() {
        return new String[]{getString(R.string.settings_conflict_rename), getString(R.string.settings_conflict_overwrite), getString(R.string.settings_conflict_skip)};
    }

    private static int indexOf(String[] values, String value) {
        return java.util.Arrays.asList(values).indexOf(value);
    }
}
