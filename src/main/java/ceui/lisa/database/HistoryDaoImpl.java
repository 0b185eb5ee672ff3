package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Writes the browsing history (illust_table). A work viewed again replaces its row, so each work
 * appears once, at its latest time.
 */
public final class HistoryDaoImpl {
    private final RoomDatabase __db;
    private final EntityInsertAdapter __insertAdapterOfHistoryEntity = new EntityInsertAdapter() {
        @Override
        public void bind(SQLiteStatement statement, Object item) {
            HistoryEntity entity = (HistoryEntity) item;
            statement.bindLong(1, entity.getWorkId());
            if (entity.getJson() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, entity.getJson());
            }
            statement.bindLong(3, entity.getTime());
            statement.bindLong(4, entity.getType());
        }

        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `illust_table` (`illustID`,`illustJson`,`time`,`type`) VALUES (?,?,?,?)";
        }
    };

    public HistoryDaoImpl(AppDatabase database) {
        this.__db = database;
    }

    /** Inserts the row, or replaces the row of the same work. */
    public void insertHistory(HistoryEntity entity) {
        DBUtil.performBlocking(__db, false, true, connection -> {
            __insertAdapterOfHistoryEntity.insert(connection, entity);
            return null;
        });
    }
}
