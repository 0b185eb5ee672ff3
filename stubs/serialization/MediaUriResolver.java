// Stands in for Play services' SafeParcelWriter (not served here): a field is a header int
// (size << 16 | id), or 0xffff << 16 | id followed by the size, then its value.
package serialization;

import android.os.Parcel;

public final class MediaUriResolver {
    private MediaUriResolver() {
    }

    /** Starts a field (or the object) of unknown size; returns where its value begins. */
    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the header of a field of the given size. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    /** Writes a string field; a null string is left out. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeString(value);
        endObject(parcel, start);
    }

    /** Ends what beginObject started: its size goes into the header. */
    public static void endObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
