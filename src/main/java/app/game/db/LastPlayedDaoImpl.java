/*
 * Keeps a table of recently played games, where each row holds an id and four nullable text
 * fields, and reads it back as PlayedGame objects. Writes use one compiled insert-or-replace
 * adapter and one shared statement that deletes the whole table, each inside its own transaction,
 * and both refuse to run inside a suspending transaction. There are two reads of every row: a
 * LiveData list that re-queries whenever lastPlayed is written, and a one-shot suspending list.
 * Both look up columns by name, so each named column must be present in the result.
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

import app.entity.PlayedGame;

import com.zenrarix.android.data.db.dao.LastPlayedDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class LastPlayedDaoImpl implements LastPlayedDao {
  private final RoomDatabase database;

  /**
   * One prepared INSERT OR REPLACE, rebound for every entity that insert or insertAll receives.
   */
  private final EntityInsertionAdapter<PlayedGame> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public LastPlayedDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PlayedGame>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // The title is written to a column named titulo, and the readers look it up under that
        // same name. A new row that clashes on a unique or primary-key constraint replaces the old
        // one instead of failing.
        return "INSERT OR REPLACE INTO `LastPlayed` (`id`,`titulo`,`category`,`ratingCategory`,`lastPlayed`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlayedGame entity) {
        statement.bindLong(1, entity.getId());
        // Each nullable field is bound as NULL when it is absent, because bindString does not take
        // null; lastPlayed is bound as a string, so it is stored as text.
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
        if (entity.getLastPlayed() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastPlayed());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row. The lowercase table name here refers to the same table as
        // `LastPlayed` in the insert, because SQLite matches table names without regard to case.
        final String _query = "DELETE FROM lastPlayed";
        return _query;
      }
    };
  }

  @NonNull
  public static List<java.lang.Class<?>> getConverterClasses() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PlayedGame details) {
    // Throws if called inside a suspending transaction, since this write blocks.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(details);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PlayedGame> details) {
    database.assertNotSuspendingTransaction();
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
    // Acquired outside the transaction and released in the outer finally, so the shared statement
    // is returned even when the delete fails.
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
  public LiveData<List<PlayedGame>> get() {
    final String _sql = "SELECT * FROM lastPlayed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the table named in this array, and writes to it re-run call while the LiveData
    // has active observers.
    return database.getInvalidationTracker().createLiveData(new String[] {"lastPlayed"}, false, new Callable<List<PlayedGame>>() {
      @Override
      @Nullable
      public List<PlayedGame> call() throws Exception {
        // The query stays acquired across refreshes, so each run closes only its cursor.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfRatingCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCategory");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final List<PlayedGame> _result = new ArrayList<PlayedGame>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlayedGame _item;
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
            final String _tmpLastPlayed;
            if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
              _tmpLastPlayed = null;
            } else {
              _tmpLastPlayed = _cursor.getString(_cursorIndexOfLastPlayed);
            }
            _item = new PlayedGame(_tmpId,_tmpTitle,_tmpCategory,_tmpRatingCategory,_tmpLastPlayed);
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
  public Object getSuspend(Continuation<? super List<PlayedGame>> $completion) {
    final String _sql = "SELECT * FROM lastPlayed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Ties the query to coroutine cancellation, so cancelling the caller can stop a running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PlayedGame>>() {
      @Override
      @NonNull
      public List<PlayedGame> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfRatingCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCategory");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final List<PlayedGame> _result = new ArrayList<PlayedGame>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlayedGame _item;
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
            final String _tmpLastPlayed;
            if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
              _tmpLastPlayed = null;
            } else {
              _tmpLastPlayed = _cursor.getString(_cursorIndexOfLastPlayed);
            }
            _item = new PlayedGame(_tmpId,_tmpTitle,_tmpCategory,_tmpRatingCategory,_tmpLastPlayed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is used only once here, so it is released together with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }
}
