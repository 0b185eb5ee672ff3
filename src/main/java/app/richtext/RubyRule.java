package app.richtext;

import android.support.v4.media.session.a_2;
import matching.Element;
import matching.MatchGroups;
import matching.MatchPattern;

public final class RubyRule implements SpanRule {
   public static final RubyRule INSTANCE = new RubyRule();
   /**
    * Matches [[rb:A>B]]. Group 1 (no '>') becomes the label, and group 2 (no ']') goes into the
    * RubyTag.
    */
   public static final MatchPattern PATTERN = new MatchPattern("\\[\\[rb:([^>]+)>([^]]+)]]");

   @Override
   public MatchPattern getPattern() {
      return PATTERN;
   }

   @Override
   public String extractLabel(Element element) {
      return (String)((MatchGroups)element.getGroups()).get(1);
   }

   @Override
   public a_2 createSpan(Element element) {
      // For [[rb:A>B]] the RubyTag receives "B".
      return new RubyTag((String)((MatchGroups)element.getGroups()).get(2));
   }
}
