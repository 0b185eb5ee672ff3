package api;

/** The answer of the app server's token and session calls (AuthApi.issueToken, createSession). */
public final class AuthResult {
}
