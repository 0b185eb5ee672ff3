/*
 * Wraps either an HTTP connection (kind 0) or an array of input streams (any other kind) so that a
 * single close call releases it. For a connection, describeError returns null on a 2xx status and
 * otherwise builds a message from the URL, the status and the error body that readErrorStream
 * collects. The kind given to the constructor must match the resource type, because every cast
 * depends on it.
 */
package app.internal.helpers;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class ConnectionResource implements Closeable {

    /**
     * 0 means resource is an HttpURLConnection; any other value means an InputStream array, which
     * may contain null slots.
     */
    public final int kind;

    public final Object resource;

    public ConnectionResource(int kind, Object resource) {
        this.kind = kind;
        this.resource = resource;
    }

    /**
     * Each line read gets a trailing newline, and any failure while closing the reader is
     * swallowed so it cannot replace the result.
     */
    public static String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
        StringBuilder errorMessage = new StringBuilder();
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                errorMessage.append(readLine);
                errorMessage.append('\n');
            }
            return errorMessage.toString();
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception unused) {
            }
        }
    }

    public String describeError() {
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.resource;
        boolean success = false;
        try {
            // Integer division picks the status class: 204 gives 2 and returns null, while 404
            // gives 4 and builds a message.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                success = true;
            }
        } catch (IOException ignored) {
        } catch (NullPointerException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
        if (success) {
            return null;
        }
        try {
            return "Unable to fetch " + httpURLConnection.getURL() + ". Failed with " + httpURLConnection.getResponseCode() + "\n" + readErrorStream(httpURLConnection);
        } catch (IOException | NullPointerException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                HttpURLConnection httpURLConnection = (HttpURLConnection) this.resource;
                httpURLConnection.disconnect();
                return;
            default:
                InputStream[] inputStreamArr = (InputStream[]) this.resource;
                for (InputStream closeable : inputStreamArr) {
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e2) {
                        }
                    }
                }
                return;
        }
    }
}
