// Stands in for the sessions library's session event (library internals that only a shipped
// build holds); the transport's transformer encodes it.
package app.session2;

/** An app-quality session event, sent as it is to the event transport. */
public class GoogleTranslator {
}
