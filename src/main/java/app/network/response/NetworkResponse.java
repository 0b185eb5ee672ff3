package app.network.response;

/**
 * A network answer that the connectivity steps (app.feedback.NetworkStateOps) hold across a
 * suspension; its callers read none of its contents.
 */
public class NetworkResponse {
    public NetworkResponse() {
    }
}
