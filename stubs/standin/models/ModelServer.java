// Stands in for the host of the on-device model archives (not to be had): serves the zip archives
// that it is given, at /models/<store's subdir>/<model name>.zip, as the app's model download
// (app.fetch.ModelFetchTask) asks for them on the base URL of the settings. It holds no weights:
// the tests and the start command put in the tiny models that they make.
package standin.models;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ModelServer {

    private final Map<String, byte[]> archives = new ConcurrentHashMap<>();

    private ModelServer() {
    }

    /** Serves /models/ on [http], a running server of another stand-in (the content one). */
    public static ModelServer attach(HttpServer http) {
        ModelServer s = new ModelServer();
        http.createContext("/models/", s::handle);
        return s;
    }

    /** Makes [zip] the archive of model [name] in the store folder [subdir]. */
    public void put(String subdir, String name, byte[] zip) {
        archives.put(subdir + "/" + name + ".zip", zip);
    }

    private void handle(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/models/".length());
        byte[] zip = archives.get(key);
        if (zip == null || !"GET".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/zip");
        ex.sendResponseHeaders(200, zip.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(zip);
        }
    }
}
