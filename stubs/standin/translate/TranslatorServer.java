// Stands in for the web translator (not to be had): answers /translate_a/single as the app's
// app.ixvero.TranslateClient reads it, on the base URL of the settings. Its "translation" is made
// from the input: each line comes back marked with the target language, as "[tl] line".
package standin.translate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class TranslatorServer {

    private final AtomicInteger requests = new AtomicInteger();

    private TranslatorServer() {
    }

    /** Serves /translate_a/single on [http], a running server of another stand-in (the content one). */
    public static TranslatorServer attach(HttpServer http) {
        TranslatorServer s = new TranslatorServer();
        http.createContext("/translate_a/single", s::handle);
        return s;
    }

    /** How many texts it has been asked to translate. */
    public int requests() {
        return requests.get();
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        // One segment a line, as [translated, source], the line break kept inside the segment.
        JSONArray segments = new JSONArray();
        String tl = q.getOrDefault("tl", "");
        for (String line : q.getOrDefault("q", "").split("(?<=\n)")) {
            JSONArray segment = new JSONArray();
            segment.put("[" + tl + "] " + line);
            segment.put(line);
            segments.put(segment);
        }
        byte[] body = new JSONArray().put(segments).toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
