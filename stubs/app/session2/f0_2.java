// Plain stand-in for the Firebase sessions library's SessionEvents (not served here): the
// application part of a session event.
package app.session2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** Builds the application part of session events. */
public final class f0_2 {

    /** The application and device that a session ran on. */
    public static final class ApplicationInfo {
        public final String packageName;
        public final String versionName;
        public final String appBuildVersion;
        public final String deviceModel;
        public final String deviceManufacturer;
        public final String osVersion;

        ApplicationInfo(String packageName, String versionName, String appBuildVersion) {
            this.packageName = packageName;
            this.versionName = versionName;
            this.appBuildVersion = appBuildVersion;
            this.deviceModel = Build.MODEL;
            this.deviceManufacturer = Build.MANUFACTURER;
            this.osVersion = Build.VERSION.RELEASE;
        }
    }

    private f0_2() {
    }

    /** The application info of {@code app}; the version parts are empty if the package is not found. */
    public static ApplicationInfo a(Context app) {
        String packageName = app.getPackageName();
        String versionName = "";
        String buildVersion = "";
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName == null ? "" : info.versionName;
            buildVersion = Long.toString(info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            // left empty
        }
        return new ApplicationInfo(packageName, versionName, buildVersion);
    }
}
