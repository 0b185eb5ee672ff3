package app.error

import java.util.ArrayList

/**
 * Paginated result containing a list of messages
 * and an optional token for retrieving the next page.
 */
public class MessagePage(
  public val nextPageToken: String?,
  public val messages: ArrayList<*>,
) {
  /**
   * Lists match element by element in order; a null token equals only another null token.
   */
  public override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other is MessagePage) {
        if (messages == other.messages && nextPageToken == other.nextPageToken) {
          return true
        }
      }
      return false
    }
    return true
  }

  /**
   * An empty list with a null token hashes to 31.
   */
  public override fun hashCode(): Int {
    var result = messages.hashCode()
    result = result * 31 + (nextPageToken?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
    "MessagePage(messages=$messages, nextPageToken=$nextPageToken)"
}
