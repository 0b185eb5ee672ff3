/*
 * Drives two steps of profile editing: filling the edit form from a fetched profile bundle, and
 * turning a picked avatar Uri into a local File. For kind 1, accept binds the bundle's three
 * option lists and a fixed three-entry list to four spinners, then starts a follow-up request
 * through ApiCallCoroutine on the fragment's lifecycle scope. onActivityResult tries a chain of
 * resolutions: known path prefixes, the file scheme, the external-storage, downloads and media
 * document providers, then a plain content query. When none of these yields a File, it copies the
 * stream into the cache directory. Every branch writes through the fragment's binding, and the
 * image branch also sets fragment.selectedImage before Glide loads it into the avatar view.
 */
package ceui.lisa.fragments;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultCallback;

import app.network.response.Account;
import ceui.lisa.models.AuthResponse;
import ceui.lisa.models.UserProfileBundle;
import ceui.lisa.utils.ApiCallCoroutine;
import ceui.lisa.utils.LookupTables;
import ceui.pixiv.pshaft.R;
import com.bumptech.glide.Glide;
import common.AppContext;
import auth.AuthConfig;
import app.databinding.ProfileEditBinding;
import files.MediaUriResolver;
import app.media.ObjectConsumer;
import app.network2.ErrorLogger;
import app.network2.OAuthApi;
import app.network2.PixivNetwork;
import app.cell.DelayParams;
import session.SessionHolder;
import streams.BindingAdapters;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One object serving two callback roles. In accept, kind picks the behaviour: 1 fills the profile
 * spinners, 2 reports a failure, any other value handles an auth response. onActivityResult handles a
 * picked image Uri whatever the kind.
 */
public final class ProfileEditConsumer implements ActivityResultCallback, ObjectConsumer {
    /**
     * Selects the accept branch; onActivityResult ignores it.
     */
    public final int kind;
    public final ProfileEditFragment fragment;

    public ProfileEditConsumer(ProfileEditFragment profileEditFragment, int i1) {
        this.kind = i1;
        this.fragment = profileEditFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        String str = null;
        ProfileEditFragment profileEditFragment = this.fragment;
        switch (i) {
            case 1:
                // The same bundle is shared by the three SpinnerSelectListeners, which differ only
                // in their index 0, 1 or 2, matching the first, second and third spinner.
                UserProfileBundle userProfileBundle = (UserProfileBundle) obj;
                ((ProfileEditBinding) profileEditFragment.baseBind).spinnerFirst.setAdapter(new ArrayAdapter(profileEditFragment.mContext, R.layout.spinner_item, userProfileBundle.getOptions().getFirstOptions()));
                ((ProfileEditBinding) profileEditFragment.baseBind).spinnerFirst.setOnItemSelectedListener(new SpinnerSelectListener(profileEditFragment, userProfileBundle, 0));
                ((ProfileEditBinding) profileEditFragment.baseBind).spinnerSecond.setAdapter(new ArrayAdapter(profileEditFragment.mContext, R.layout.spinner_item, userProfileBundle.getOptions().getSecondOptions()));
                ((ProfileEditBinding) profileEditFragment.baseBind).spinnerSecond.setOnItemSelectedListener(new SpinnerSelectListener(profileEditFragment, userProfileBundle, 1));
                ((ProfileEditBinding) profileEditFragment.baseBind).spinnerThird.setAdapter(new ArrayAdapter(profileEditFragment.mContext, R.layout.spinner_item, userProfileBundle.getOptions().getThirdOptions()));
                ((ProfileEditBinding) profileEditFragment.baseBind).spinnerThird.setOnItemSelectedListener(new SpinnerSelectListener(profileEditFragment, userProfileBundle, 2));
                // The fourth spinner uses a fixed three-item list built here instead of bundle
                // options, and its selections go to GenderSelectListener.
                ArrayList arrayList = new ArrayList();
                arrayList.add("\u672a\u9009\u62e9");
                arrayList.add("\u7537\u6027");
                arrayList.add("\u5973\u6027");
                ((ProfileEditBinding) profileEditFragment.baseBind).spinnerFourth.setAdapter(new ArrayAdapter(profileEditFragment.mContext, R.layout.spinner_item, arrayList));
                ((ProfileEditBinding) profileEditFragment.baseBind).spinnerFourth.setOnItemSelectedListener(new GenderSelectListener(profileEditFragment));
                androidx.lifecycle.MutableLiveData accountData = SessionHolder.currentAccount;
                long f = SessionHolder.getUserId();
                // After the spinners are wired, a ProfileEditRequest with code 0 and the same
                // bundle is built and run as a coroutine. DelayParams carries the current user id
                // from SessionHolder.
                ProfileEditRequest profileEditRequest = new ProfileEditRequest(profileEditFragment, 0, userProfileBundle);
                DelayParams delayParams = new DelayParams(f, 7, null);
                ApiCallCoroutine apiCallCoroutine = new ApiCallCoroutine(profileEditRequest, null, null, delayParams, null);
                vi.a0_2.y(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(profileEditFragment), null, apiCallCoroutine, 3);
                return;
            case 2:
                Throwable th = (Throwable) obj;
                ErrorLogger.report(th);
                ((ProfileEditBinding) profileEditFragment.baseBind).progressBar.setVisibility(4);
                return;
            default:
                AuthResponse authResponse = (AuthResponse) obj;
                // The toast is shown before any token refresh is attempted, whatever that
                // refresh's outcome.
                AppContext.showToast(profileEditFragment.getString(R.string.string_261));
                RefreshCallback refreshCallback = new RefreshCallback(profileEditFragment);
                HashMap lookupTable = LookupTables.entries;
                Account account = (Account) SessionHolder.currentAccount.getValue();
                // With no current account or no refresh token, str stays null and the method
                // returns after the toast without a network call.
                if (account != null) {
                    str = account.getRefreshToken();
                }
                if (str != null) {
                    AuthConfig authConfig = AuthConfig.DEFAULT;
                    OAuthApi oAuthApi = PixivNetwork.forBaseUrl(authConfig.baseUrl).create(OAuthApi.class);
                    // Uses the refresh_token grant against the OAuth host of the settings. The
                    // outcome goes to refreshCallback.
                    oAuthApi.refreshToken(authConfig.clientId, authConfig.clientSecret, "refresh_token", str, true).enqueue(refreshCallback);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        ProfileEditFragment profileEditFragment = this.fragment;
        // A null Uri leaves selectedImage and the avatar view unchanged.
        if (uri == null) {
            return;
        }
        Log.d("UriUtils", uri.toString());
        String authority = uri.getAuthority();
        String scheme = uri.getScheme();
        String path = uri.getPath();
        File file;
        // Resolve the uri to a local file; falls back to copying it into the cache below
        resolved:
        {
            if (path != null) {
                // Paths under either external prefix map onto the external storage root; for
                // example, /external_path/Pictures/a.png becomes the root plus /Pictures/a.png. A
                // candidate is kept only if it exists; otherwise the next prefix, then the
                // app-directory prefixes, are tried.
                String[] externalPrefixes = {"/external/", "/external_path/"};
                for (int i = 0; i < 2; i++) {
                    String prefix = externalPrefixes[i];
                    if (path.startsWith(prefix)) {
                        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                + path.replace(prefix, "/"));
                        if (file.exists()) {
                            Log.d("UriUtils", uri.toString() + " -> " + prefix);
                            break resolved;
                        }
                    }
                }
                // Each app-directory prefix is swapped for the matching Context directory; for
                // example, /cache_path/img/1.jpg becomes the cache dir plus /img/1.jpg. No match
                // leaves file null.
                if (path.startsWith("/files_path/")) {
                    file = new File(AppContext.getContext().getFilesDir().getAbsolutePath()
                            + path.replace("/files_path/", "/"));
                } else if (path.startsWith("/cache_path/")) {
                    file = new File(AppContext.getContext().getCacheDir().getAbsolutePath()
                            + path.replace("/cache_path/", "/"));
                } else if (path.startsWith("/external_files_path/")) {
                    file = new File(AppContext.getContext().getExternalFilesDir(null).getAbsolutePath()
                            + path.replace("/external_files_path/", "/"));
                } else if (path.startsWith("/external_cache_path/")) {
                    file = new File(AppContext.getContext().getExternalCacheDir().getAbsolutePath()
                            + path.replace("/external_cache_path/", "/"));
                } else {
                    file = null;
                }
                // A mapped file that does not exist is discarded, and resolution moves on to the
                // scheme checks.
                if (file != null && file.exists()) {
                    Log.d("UriUtils", uri.toString() + " -> " + path);
                    break resolved;
                }
            }
            // This is reached only when prefix mapping found nothing. A file Uri uses its path as
            // it is, without an existence check.
            if ("file".equals(scheme)) {
                if (path != null) {
                    file = new File(path);
                } else {
                    Log.d("UriUtils", uri.toString() + " parse failed. -> 0");
                    file = null;
                }
            } else if (DocumentsContract.isDocumentUri(AppContext.getContext(), uri)) {
                documentFailed:
                {
                    // External storage document ids have the form volume:relativePath; for
                    // example, primary:DCIM/a.jpg becomes the external root plus /DCIM/a.jpg.
                    if ("com.android.externalstorage.documents".equals(authority)) {
                        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                        String volumeType = parts[0];
                        if ("primary".equalsIgnoreCase(volumeType)) {
                            file = new File(Environment.getExternalStorageDirectory() + "/" + parts[1]);
                            break resolved;
                        }
                        // Other volumes are matched by UUID against the volume part of the id,
                        // through reflection on getVolumeList and the StorageVolume getters. Only
                        // volumes that are mounted or mounted read-only, and are not the emulated
                        // primary, are considered. The first one with an equal UUID gives
                        // getPath() plus the relative path.
                        StorageManager storageManager = (StorageManager) AppContext.getContext().getSystemService("storage");
                        try {
                            Class<?> volumeClass = Class.forName("android.os.storage.StorageVolume");
                            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList", null);
                            Method getUuid = volumeClass.getMethod("getUuid", null);
                            Method getState = volumeClass.getMethod("getState", null);
                            Method getPath = volumeClass.getMethod("getPath", null);
                            Method isPrimary = volumeClass.getMethod("isPrimary", null);
                            Method isEmulated = volumeClass.getMethod("isEmulated", null);
                            Object volumes = getVolumeList.invoke(storageManager, null);
                            int length = Array.getLength(volumes);
                            for (int i = 0; i < length; i++) {
                                Object volume = Array.get(volumes, i);
                                if (("mounted".equals(getState.invoke(volume, null))
                                        || "mounted_ro".equals(getState.invoke(volume, null)))
                                        && (!(Boolean) isPrimary.invoke(volume, null)
                                        || !(Boolean) isEmulated.invoke(volume, null))) {
                                    String uuid = (String) getUuid.invoke(volume, null);
                                    if (uuid != null && uuid.equals(volumeType)) {
                                        file = new File(getPath.invoke(volume, null) + "/" + parts[1]);
                                        break resolved;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A reflection failure is logged and, like a missed UUID, leads to the
                            // shared null assignment below and so to the cache copy.
                            Log.d("UriUtils", uri.toString() + " parse failed. " + e.toString() + " -> 1_0");
                        }
                        Log.d("UriUtils", uri.toString() + " parse failed. -> 1_0");
                    } else if ("com.android.providers.downloads.documents".equals(authority)) {
                        String documentId = DocumentsContract.getDocumentId(uri);
                        if (TextUtils.isEmpty(documentId)) {
                            Log.d("UriUtils", uri.toString() + " parse failed(id is null). -> 1_1");
                        } else {
                            // A raw: id already carries an absolute path; for example,
                            // raw:/storage/emulated/0/Download/a.png gives that path once the
                            // four-character prefix is stripped.
                            if (documentId.startsWith("raw:")) {
                                file = new File(documentId.substring(4));
                                break resolved;
                            }
                            // An msf: id keeps the part after the colon, so msf:42 and 42 both
                            // become id 42. A non-numeric id leaves the document block with file
                            // null.
                            String idText = documentId.startsWith("msf:") ? documentId.split(":")[1] : documentId;
                            long parseLong;
                            try {
                                parseLong = Long.parseLong(idText);
                            } catch (Exception e) {
                                break documentFailed;
                            }
                            String[] downloadUris = {"content://downloads/public_downloads",
                                    "content://downloads/all_downloads", "content://downloads/my_downloads"};
                            // Each downloads base Uri gets the id appended and is queried in turn,
                            // and the first non-null File wins. Query exceptions are swallowed so
                            // that the next base is still tried.
                            for (int i = 0; i < 3; i++) {
                                Uri contentUri = ContentUris.withAppendedId(Uri.parse(downloadUris[i]), parseLong);
                                try {
                                    file = MediaUriResolver.queryFile(contentUri, null, null, "1_1");
                                    if (file != null) {
                                        break resolved;
                                    }
                                } catch (Exception e) {
                                }
                            }
                            Log.d("UriUtils", uri.toString() + " parse failed. -> 1_1");
                        }
                    } else if ("com.android.providers.media.documents".equals(authority)) {
                        // Media document ids have the form type:rowId; for example, image:17
                        // queries the external images table with _id=17. The branch breaks out
                        // even when the query returns null, which still reaches the cache copy
                        // below.
                        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                        String mediaType = parts[0];
                        Uri contentUri;
                        if ("image".equals(mediaType)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            file = MediaUriResolver.queryFile(contentUri, "_id=?", new String[]{parts[1]}, "1_2");
                            break resolved;
                        }
                        if ("video".equals(mediaType)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            file = MediaUriResolver.queryFile(contentUri, "_id=?", new String[]{parts[1]}, "1_2");
                            break resolved;
                        }
                        if ("audio".equals(mediaType)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            file = MediaUriResolver.queryFile(contentUri, "_id=?", new String[]{parts[1]}, "1_2");
                            break resolved;
                        }
                        Log.d("UriUtils", uri.toString() + " parse failed. -> 1_2");
                    } else {
                        // Any other document authority is queried directly when the scheme is
                        // content.
                        if ("content".equals(scheme)) {
                            file = MediaUriResolver.queryFile(uri, null, null, "1_3");
                            break resolved;
                        }
                        Log.d("UriUtils", uri.toString() + " parse failed. -> 1_4");
                    }
                }
                // Every failed document-provider branch exits through here.
                file = null;
            } else if ("content".equals(scheme)) {
                // A content Uri that is not a document Uri is queried directly. Any scheme other
                // than file or content gives null.
                file = MediaUriResolver.queryFile(uri, null, null, "2");
            } else {
                Log.d("UriUtils", uri.toString() + " parse failed. -> 3");
                file = null;
            }
        }
        // When every resolution fails, the Uri's stream is copied into a cache file named after
        // the current time in milliseconds, so the image can still be loaded from disk.
        if (file == null) {
            Log.d("UriUtils", "copyUri2Cache() called");
            InputStream stream = null;
            try {
                stream = AppContext.getContext().getContentResolver().openInputStream(uri);
                file = new File(AppContext.getContext().getCacheDir(), "" + System.currentTimeMillis());
                BindingAdapters.writeStream(stream, file.getAbsolutePath());
            } catch (FileNotFoundException e) {
                // If the provider cannot open the Uri, file is reset to null, and selectedImage
                // ends up null.
                e.printStackTrace();
                file = null;
            } finally {
                // The stream is closed in finally whether or not the copy succeeded; a failure to
                // close is only printed.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // selectedImage is set from whichever path succeeded, and Glide then loads that same field
        // into avatarImage.
        profileEditFragment.selectedImage = file;
        Glide.with(profileEditFragment.mContext).load(profileEditFragment.selectedImage).into(((ProfileEditBinding) profileEditFragment.baseBind).avatarImage);
    }
}
