/*
 * Reads taskUuid and title once from a Bundle, replacing a missing value with an empty string so
 * neither field is null.
 */
package app.tasks;

import android.os.Bundle;

public final class TaskArgs {
    public final String taskUuid;
    public final String title;

    /**
     * arguments must be non-null.
     */
    public TaskArgs(Bundle arguments) {
        // 缺少的參數以空字串代替
        String id = arguments.getString("taskUuid");
        this.taskUuid = id == null ? "" : id;
        String t = arguments.getString("title");
        this.title = t == null ? "" : t;
    }
}
