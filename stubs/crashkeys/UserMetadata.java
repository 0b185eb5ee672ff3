// Plain stand-in for the crash-reporting SDK's user metadata (Firebase Crashlytics' UserMetadata,
// its KeysMap, SerializeableKeysMap and MetaDataStore), which no served package holds: custom keys
// kept in memory and written as JSON to one file per session.
package crashkeys;

import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** A session's custom keys and where they are stored. */
public final class UserMetadata {

    /** Where the keys are written. */
    public final MetaDataStore metaDataStore;
    /** The session that the keys belong to. */
    public final String sessionIdentifier;

    public UserMetadata(String sessionIdentifier, MetaDataStore metaDataStore) {
        this.sessionIdentifier = sessionIdentifier;
        this.metaDataStore = metaDataStore;
    }

    /** Custom keys and their values. */
    public static final class KeysMap {
        private final Map<String, String> keys = new HashMap<>();

        /** Sets a key; returns whether the map changed. */
        public synchronized boolean setKey(String key, String value) {
            String old = keys.put(key, value);
            return value == null ? old != null : !value.equals(old);
        }

        /** An unmodifiable copy of the keys, taken under the map's lock. */
        public synchronized Map<String, String> getKeys() {
            return Collections.unmodifiableMap(new HashMap<>(keys));
        }
    }

    /** A keys map that is marked when it changes and written once per change burst. */
    public static final class SerializeableKeysMap {
        /** The map, marked while it holds changes not yet written. */
        public final AtomicMarkableReference<KeysMap> map = new AtomicMarkableReference<>(new KeysMap(), false);
        /** The write that is scheduled and has not run yet, or null. */
        public final AtomicReference<Runnable> queuedSerializer = new AtomicReference<>(null);
        /** Internal keys go to a file of their own. */
        public final boolean isInternal;
        /** The metadata that the keys belong to. */
        public final UserMetadata owner;

        public SerializeableKeysMap(UserMetadata owner, boolean isInternal) {
            this.owner = owner;
            this.isInternal = isInternal;
        }
    }

    /** Writes a session's keys to files under one directory. */
    public static final class MetaDataStore {
        private final File directory;

        public MetaDataStore(File directory) {
            this.directory = directory;
        }

        /** Writes the keys as one JSON object to the session's (internal) keys file. */
        public void writeKeyData(String sessionId, Map<String, String> keys, boolean isInternal) {
            File file = new File(directory, sessionId + (isInternal ? "internal-keys" : "keys") + ".meta");
            directory.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new JSONObject(keys).toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // Keys are best effort: a failed write is logged and dropped.
                Log.w("UserMetadata", "could not write " + file, e);
            }
        }
    }
}
