/*
 * Holds one shared static RefHolder, LIMIT, built once at class load.
 */
package app.media;

import util.RefHolder;

public abstract class Constants {
   public static final RefHolder LIMIT = new RefHolder(22);
}
