/*
 * Matches markup shaped like [[jumpuri:label>target]]. Group 1 becomes the visible text and group
 * 2 goes into a LinkTag. One shared INSTANCE serves all callers.
 */
package app.richtext;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class JumpUriRule implements SpanRule {
   public static final JumpUriRule INSTANCE = new JumpUriRule();
   /**
    * Group 1 stops at the first '>' and group 2 at the first ']', so neither group can contain
    * those characters.
    */
   public static final Regex PATTERN = new Regex("\\[\\[jumpuri:([^>]+)>([^]]+)]]");

   @Override
   public Regex getPattern() {
      return PATTERN;
   }

   @Override
   public String extractLabel(MatchResult element) {
      return (String)element.getGroupValues().get(1);
   }

   @Override
   public InlineTag createSpan(MatchResult element) {
      return new LinkTag((String)element.getGroupValues().get(2));
   }
}
