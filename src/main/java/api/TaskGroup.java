package api;

/** The body of AuthApi.logout. */
public final class TaskGroup {
}
