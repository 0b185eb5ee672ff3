package ceui.lisa.models;

/** The answer of the profile edit post; its arrival makes the screen refresh the account's token. */
public class AuthResponse {
}
