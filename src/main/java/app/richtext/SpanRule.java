package app.richtext;

import android.support.v4.media.session.a_2;
import matching.Element;
import matching.MatchPattern;

/**
 * A markup rule: a pattern to find, the label taken from a match, and the object createSpan builds
 * from it.
 */
public interface SpanRule {
   String extractLabel(Element element);

   MatchPattern getPattern();

   a_2 createSpan(Element element);
}
