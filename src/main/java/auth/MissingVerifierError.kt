package auth

/** A sign-in callback that came while no PKCE verifier was kept (the sign-in was not started here). */
class MissingVerifierError(
    override val message: String = "No PKCE verifier stored",
    override val cause: Throwable? = null,
) : AuthFailure()
