/*
 * Orders strings by length by passing the second string's length before the first string's to
 * compareInts; items that are not Strings fail the cast.
 */
package app.solbetor;

import java.util.Comparator;

import app.media.MediaUriResolver;

public final class LengthDescComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return MediaUriResolver.compareInts(((String)second).length(), ((String)first).length());
   }
}
