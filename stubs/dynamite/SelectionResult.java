// Stands in for Play services' DynamiteModule.VersionPolicy.SelectionResult (not served here).
package dynamite;

/** The two versions found and the choice: 0 none, -1 the local module, 1 the remote one. */
public final class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
