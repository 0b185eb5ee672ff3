// Plain stand-in for the Firebase sessions library's event serializer (not served here): b is its
// JSON encoder, which writes a session event as the JSON that the event transport sends.
package kg;

import com.google.gson.Gson;

/** Writes session events as JSON. */
public final class f0_2 {

    /** The encoder. */
    public static final f0_2 b = new f0_2();

    private final Gson gson = new Gson();

    private f0_2() {
    }

    /** The JSON text of {@code event}: its fields by name. */
    public String a(Object event) {
        return gson.toJson(event);
    }
}
