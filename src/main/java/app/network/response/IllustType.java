/*
 * String constants for work types: illust, manga, novel, and GIF stored as "ugoira". There is one
 * shared instance and the constructor is private.
 */
package app.network.response;

public final class IllustType {
   public static final String ILLUST = "illust";
   public static final String MANGA = "manga";
   public static final String GIF = "ugoira";
   public static final String NOVEL = "novel";
   public static final IllustType INSTANCE = new IllustType();

   private IllustType() {
   }
}
