package ceui.lisa.database;

/**
 * Has no fields or methods and carries no state.
 */
public final class EmptyDatabaseStub {
}
