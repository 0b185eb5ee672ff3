/*
 * Stores a user attribute with a name, timestamp, origin and three value slots (long, double,
 * string), and writes itself to a parcel as numbered fields. One constructor stores every field as
 * given. Another fills at most one slot, chosen by the runtime type of a single object, and a
 * third adapts a ConditionalPropertySource through it. getValue returns the first non-null slot.
 */
package app.lifecycle;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;
import serialization.MediaUriResolver;
import settings.remote.Preconditions;

public final class UserAttributeParcel extends ParcelableBase {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new android.support.v4.media.a_2(20);
    public final int type;

    public final String name;

    public final long timestamp;

    public final String origin;


    public final Long longValue;


    public final Double doubleValue;

    public final String stringValue;

    public UserAttributeParcel(
            int type,
            String name,

            long timestamp,
            Long longVal,
            Float f,

            String stringVal,

            String origin,

            Double dValue) {

        this.type = type;


        this.name = name;

        this.timestamp = timestamp;
        this.longValue = longVal;
        // For type 1, the double slot is the Float argument widened, so f = 1.5f gives 1.5 and
        // dValue is ignored; for any other type, dValue is stored and f is ignored.
        if (type == 1) {
            this.doubleValue = f != null ? Double.valueOf(f.doubleValue()) : null;
        } else {
            this.doubleValue = dValue;
        }
        this.stringValue = stringVal;

        this.origin = origin;

    }

    public UserAttributeParcel(long timestamp, Object obj, String name, String origin) {
        Preconditions.checkNotEmpty(name);
        // Attributes built from an object always get type 2, so the Float path of the other
        // constructor never applies to them.
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (obj == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (obj instanceof Long) {
            this.longValue = (Long) obj;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (obj instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) obj;
        } else if (obj instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) obj;
            this.stringValue = null;
        } else {
            // Any other type, for example an Integer 5 or a Boolean, is rejected, so whole numbers
            // must be boxed as Long.
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    /**
     * Construct a UserAttributeParcel from a ConditionalPropertySource.
     *
     * @param conditionalPropertySource source to construct the user attribute parcel from.
     */
    public UserAttributeParcel(ConditionalPropertySource conditionalPropertySource) {
        this(conditionalPropertySource.timestamp, conditionalPropertySource.value, conditionalPropertySource.name, conditionalPropertySource.origin);
    }

    /**
     * Returns the "natural" value for the UserAttribute. The method can return any of a Long, a
     * Double, a String, or a null object.
     */
    public final Object getValue() {
        // When several slots are set, the long wins over the double, and the double wins over the
        // string.
        if (longValue != null) {
            return longValue;
        }
        if (doubleValue != null) {
            return doubleValue;
        }
        if (stringValue != null) {
            return stringValue;
        }

        return null;
    }

    @Override

    public final void writeToParcel(Parcel parcel, int i) {
        int start = MediaUriResolver.beginObject(parcel, 20293);
        // The header's second argument matches the width of the value written after it: 4 for the
        // int here, 8 for the long and double fields.
        MediaUriResolver.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        MediaUriResolver.writeString(parcel, 2, this.name);
        MediaUriResolver.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        Long l = this.longValue;
        // The long field 4 and double field 8 are omitted entirely when null; field number 5 is
        // never written.
        if (l != null) {
            MediaUriResolver.writeHeader(parcel, 4, 8);
            parcel.writeLong(l.longValue());
        }
        // Strings are passed even when null, leaving null handling to writeString.
        MediaUriResolver.writeString(parcel, 6, this.stringValue);
        MediaUriResolver.writeString(parcel, 7, this.origin);
        Double d = this.doubleValue;
        if (d != null) {
            MediaUriResolver.writeHeader(parcel, 8, 8);
            parcel.writeDouble(d.doubleValue());
        }
        // endObject receives the offset returned by beginObject, so the two calls must stay paired
        // around all field writes.
        MediaUriResolver.endObject(parcel, start);
    }
}
