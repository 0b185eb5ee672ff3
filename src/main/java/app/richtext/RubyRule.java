/*
 * Matches markup shaped like [[rb:base>annotation]]. Group 1 is kept as the visible text and group
 * 2 is wrapped in a RubyTag. Callers share the single INSTANCE.
 */
package app.richtext;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class RubyRule implements SpanRule {
   public static final RubyRule INSTANCE = new RubyRule();
   /**
    * Neither group can contain '>' or ']'. A missing closing "]]" means no match.
    */
   public static final Regex PATTERN = new Regex("\\[\\[rb:([^>]+)>([^]]+)]]");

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
      return new RubyTag((String)element.getGroupValues().get(2));
   }
}
