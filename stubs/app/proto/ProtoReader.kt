// Thin class over DataStore's preferences proto (PreferencesProto.PreferenceMap), the shipped build's
// reader of a preferences file.
package app.proto

import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite
import java.io.InputStream

object ProtoReader {
    /** The preference map read from [input]. */
    @JvmStatic
    fun decode(input: InputStream, registry: ExtensionRegistryLite?): PreferencesProto.PreferenceMap =
        PreferencesProto.PreferenceMap.parseFrom(input, registry ?: ExtensionRegistryLite.getEmptyRegistry())
}
