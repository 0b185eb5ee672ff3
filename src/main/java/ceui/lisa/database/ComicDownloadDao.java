/*
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
package ceui.lisa.database;

public interface ComicDownloadDao {
}
