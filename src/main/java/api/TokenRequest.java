package api;

/** The body of AuthApi.issueToken. */
public final class TokenRequest {
}
