package ceui.lisa.database;

/** One record of a database list screen (EntryListFragment). */
public class DatabaseEntry {
    public long id;
}
