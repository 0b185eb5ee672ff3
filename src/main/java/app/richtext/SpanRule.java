/*
 * One markup rule: a regex to find it, the text a match keeps, and the tag built from that match.
 */
package app.richtext;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public interface SpanRule {
   String extractLabel(MatchResult element);

   Regex getPattern();

   InlineTag createSpan(MatchResult element);
}
