package app.richtext;

import android.support.v4.media.session.a_2;
import matching.Element;
import matching.MatchGroups;
import matching.MatchPattern;

public final class JumpUriRule implements SpanRule {
   public static final JumpUriRule INSTANCE = new JumpUriRule();
   /**
    * Matches [[jumpuri:A>B]]. Group 1 (no '>') is the label, and group 2 (no ']') is the LinkTag
    * argument.
    */
   public static final MatchPattern PATTERN = new MatchPattern("\\[\\[jumpuri:([^>]+)>([^]]+)]]");

   @Override
   public MatchPattern getPattern() {
      return PATTERN;
   }

   @Override
   public String extractLabel(Element element) {
      // For [[jumpuri:A>B]] this returns "A".
      return (String)((MatchGroups)element.getGroups()).get(1);
   }

   @Override
   public a_2 createSpan(Element element) {
      return new LinkTag((String)((MatchGroups)element.getGroups()).get(2));
   }
}
