// Stands in for the static version lookups of Play services' dynamic module loader (Dynamite),
// which no served package holds.
package dynamite;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * Finds module versions. A module bundled with the app declares its version in a descriptor class
 * (MODULE_VERSION of com.google.android.gms.dynamite.descriptors.ID.ModuleDescriptor); remote
 * modules come from the Play services app.
 */
public final class ModuleLoader {
    private static final String DESCRIPTOR = "com.google.android.gms.dynamite.descriptors.%s.ModuleDescriptor";

    private ModuleLoader() {
    }

    /** The bundled module's version, or 0 when the app bundles no such module. */
    public static int getLocalVersion(Context context, String moduleId) {
        try {
            Class<?> descriptor = Class.forName(String.format(DESCRIPTOR, moduleId), false,
                    context.getApplicationContext().getClassLoader());
            Field id = descriptor.getDeclaredField("MODULE_ID");
            if (!moduleId.equals(id.get(null))) {
                return 0;
            }
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * The version offered by Play services. The service that answers this query belongs to the
     * Play services app, which this build does not hold, so no remote module is ever offered (0).
     */
    public static int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
