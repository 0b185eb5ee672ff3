// Stand-in for Okio's ByteString constructor and its cached UTF-8 string, a thin class over
// okio.ByteString.
package app.bytes;

public class ByteString extends okio.ByteString {

    public ByteString(byte[] data) {
        super(data);
    }

    /** The string these bytes were encoded from, when known. */
    public String getUtf8() {
        return getUtf8$okio();
    }

    public void setUtf8(String value) {
        setUtf8$okio(value);
    }
}
