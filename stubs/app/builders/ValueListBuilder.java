// Stands in for OkHttp's Headers.Builder as its header reader uses it (lenient adds, through
// OkHttp's internal addLenient, which Kotlin code outside OkHttp cannot call).
package app.builders;

import okhttp3.Headers;

public final class ValueListBuilder {
    private final Headers.Builder builder = new Headers.Builder();

    public ValueListBuilder(int kind) {
    }

    public void add(String name, String value) {
        builder.addLenient$okhttp(name, value);
    }

    public Headers build() {
        return builder.build();
    }
}
