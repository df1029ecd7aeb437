/*
 * Caches a list of popular games in one table, where each row holds an id and three nullable text
 * columns, and maps the rows to GameEntry objects. Inserts go through a shared insert-or-replace
 * adapter, and a shared statement clears the table; each write opens its own transaction and
 * throws if it is called inside a suspending one. The whole table can be read as LiveData that
 * refreshes on writes to popular, or once through a suspending call; both read columns by name.
 */
package app.game.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.GameEntry;

import com.zenrarix.android.data.db.dao.PopularDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class PopularDaoImpl implements PopularDao {
  private final RoomDatabase database;

  /**
   * Compiled once and reused by insert and insertAll, with bind filling the four placeholders in
   * column order.
   */
  private final EntityInsertionAdapter<GameEntry> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public PopularDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<GameEntry>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // An entity whose row clashes with an existing one on a unique or primary-key constraint
        // overwrites that row, so inserting the same entry again replaces it rather than throwing.
        return "INSERT OR REPLACE INTO `Popular` (`id`,`titulo`,`category`,`ratingCategory`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameEntry entity) {
        statement.bindLong(1, entity.getId());
        // Title, category and ratingCategory may each be null; a null is written as NULL because
        // bindString does not accept null.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory());
        }
        if (entity.getRatingCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRatingCategory());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row; the lowercase name refers to the same table as `Popular` in the
        // insert, since SQLite matches table names without regard to case.
        final String _query = "DELETE FROM popular";
        return _query;
      }
    };
  }

  @NonNull
  public static List<java.lang.Class<?>> getConverterClasses() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final GameEntry details) {
    database.assertNotSuspendingTransaction();
    // Single-entity write; if the insert throws, the transaction ends without being marked
    // successful and is rolled back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(details);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<GameEntry> details) {
    database.assertNotSuspendingTransaction();
    // All entries share one transaction, so the whole batch commits together or none of it does.
    database.beginTransaction();
    try {
      insertionAdapter.insert(details);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete() {
    database.assertNotSuspendingTransaction();
    // The shared DELETE is acquired before the transaction opens and released in the outer finally
    // whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GameEntry>> get() {
    final String _sql = "SELECT * FROM popular";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"popular"}, false, new Callable<List<GameEntry>>() {
      @Override
      @Nullable
      public List<GameEntry> call() throws Exception {
        // Each refresh opens and closes its own cursor, but the acquired query stays alive for the
        // next one.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfRatingCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCategory");
          final List<GameEntry> _result = new ArrayList<GameEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameEntry _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpRatingCategory;
            if (_cursor.isNull(_cursorIndexOfRatingCategory)) {
              _tmpRatingCategory = null;
            } else {
              _tmpRatingCategory = _cursor.getString(_cursorIndexOfRatingCategory);
            }
            _item = new GameEntry(_tmpId,_tmpTitle,_tmpCategory,_tmpRatingCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every refresh and released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getSuspend(Continuation<? super List<GameEntry>> $completion) {
    final String _sql = "SELECT * FROM popular";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine signals this object, which can abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<GameEntry>>() {
      @Override
      @NonNull
      public List<GameEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfRatingCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCategory");
          final List<GameEntry> _result = new ArrayList<GameEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameEntry _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpRatingCategory;
            if (_cursor.isNull(_cursorIndexOfRatingCategory)) {
              _tmpRatingCategory = null;
            } else {
              _tmpRatingCategory = _cursor.getString(_cursorIndexOfRatingCategory);
            }
            _item = new GameEntry(_tmpId,_tmpTitle,_tmpCategory,_tmpRatingCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so it is released as soon as the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }
}
