package db.sqlite;

/** The step of opening a database whose callback threw (see {@link WrappedException}). */
public enum CallbackPhase {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN
}
