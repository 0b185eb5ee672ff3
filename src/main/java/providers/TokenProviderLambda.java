package providers;

import ceui.lisa.network.ShaftApiV2Client;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import session.SessionHolder;

/**
 * Gives a value of the signed-in session; [kind] picks it. 21: the signed-in user's signature
 * (uid, ts, sign) as the app's HTTP API requests are signed, or null when signed out (ChatAuth).
 */
public final class TokenProviderLambda implements Function0<Triple<String, String, String>> {

    public final int kind;

    public TokenProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Triple<String, String, String> invoke() {
        switch (this.kind) {
            case 21:
                return ShaftApiV2Client.INSTANCE.signedHeadersFor(SessionHolder.currentUserId());
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
