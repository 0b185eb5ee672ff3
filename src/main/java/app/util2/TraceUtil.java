/*
 * Starts an Android trace section, shortening labels that are too long.
 */
package app.util2;

import android.os.Trace;

import app.subsampling.HashCombiner;

public abstract class TraceUtil implements AutoCloseable {

  public static void beginSection(String label) {
    // Android trace section names are limited to 127 characters, so a longer label keeps its first
    // 124 characters plus "...", 127 in total.
    if (label.length() > 127) {
      label = HashCombiner.concat(label.substring(0, 127 - 3), "...");
    }

    Trace.beginSection(label);
  }
}
