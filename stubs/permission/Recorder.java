// Stands in for the web-view library's UI controller (library internals that only a shipped
// build holds), which is told of denied permissions.
package permission;

/** Is told that a permission was denied. */
public interface Recorder {

    void record(String permission, String permissionTag, String action);
}
