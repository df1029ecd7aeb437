/*
 * Reads and writes rows of the AbyaNotification table through Room, each holding an id, a title, a
 * body and an nid value. The constructor prepares an INSERT OR REPLACE adapter and two shared
 * delete statements, one that clears the table and one that removes a single id. The insert and
 * delete methods run on the caller's thread inside a transaction. get returns LiveData that
 * re-runs its query whenever Room's invalidation tracker reports a change to abyaNotification.
 */
package app.game.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.zenrarix.android.data.db.dao.AbyaNotificationDao;
import app.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AbyaNotificationDaoImpl implements AbyaNotificationDao {
  private final RoomDatabase __db;

  /**
   * Reused by both insert overloads; binds the four placeholders of its INSERT for each entity.
   */
  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  /**
   * Statement with no WHERE clause, used by the no-argument delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Statement with one id placeholder, used by delete(int).
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public AbyaNotificationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 means "no id given". For example an id of 5 is
        // written as 5, while 0 is written as NULL. Any other conflict on a key replaces the
        // existing row.
        return "INSERT OR REPLACE INTO `AbyaNotification` (`id`,`title`,`body`,`nid`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final NotificationEntity value) {
        // The id column comes from getNotificationId, while the nid column at index 4 comes from
        // the separate getNotifId.
        stmt.bindLong(1, value.getNotificationId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        stmt.bindLong(4, value.getNotifId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM abyaNotification";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM abyaNotification WHERE id = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Removes every notification on the calling thread. The statement is released in the outer
   * finally, and without setTransactionSuccessful the delete is rolled back.
   */
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotificationEntity>> get() {
    final String _sql = "SELECT * FROM abyaNotification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the tracker which table changes should re-run the Callable, and
    // false means the query runs outside a transaction. The same acquired statement is reused on
    // every re-run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"abyaNotification"}, false, new Callable<List<NotificationEntity>>() {
      @Override
      @Nullable
      public List<NotificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfNotifId = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          // An empty table yields an empty list, which observers receive as a value.
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationEntity _item;
            final int _tmpId;
            // id and nid are read with getInt without a null check, while title and body keep NULL
            // as null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final int _tmpNotifId;
            _tmpNotifId = _cursor.getInt(_cursorIndexOfNotifId);
            _item = new NotificationEntity(_tmpId,_tmpTitle,_tmpBody,_tmpNotifId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage-collected, because call may
      // run many times over the life of the LiveData. Releasing it inside call would break later
      // re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final NotificationEntity notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntity.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so a failure on any entity keeps none of them.
   */
  @Override
  public void insert(final List<NotificationEntity> notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntity.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds id before the transaction starts. An id that matches no row deletes nothing and does not
   * throw.
   */
  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }
}
