/*
 * Stores and loads game detail records in one SQLite table through Room, turning each
 * GameInfoEntity into a ten-column row and back again. Writes go through a shared insert adapter
 * that replaces clashing rows and a shared statement that empties the whole table, and neither may
 * be called from inside a suspending transaction. Three list fields pass through one
 * StringListConverter instance on both the write and the read side, and the gamepad flag is kept
 * as 1 or 0. Reads come in four shapes: a blocking list, a suspending lookup of one row, a Flow
 * that re-runs that lookup when the table changes, and a LiveData list that refreshes the same
 * way.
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

import app.data.convert.StringListConverter;
import app.entity.GameInfoEntity;

import com.zenrarix.android.data.db.dao.GameInfoDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed access to the `GameInfo` table. Each write runs in its own transaction. Reads map
 * every row to a `GameInfoEntity` by column name, so column order in the table does not matter, but
 * every listed column must exist or the read throws.
 */
public final class GameInfoDaoImpl implements GameInfoDao {
  /**
   * Database handle shared by the adapter, the delete statement and every query; all transactions
   * and cursors in this class come from it.
   */
  private final RoomDatabase database;

  /**
   * Holds the insert-or-replace statement compiled once and rebound for each entity, so insert and
   * insertAll share one prepared statement.
   */
  private final EntityInsertionAdapter<GameInfoEntity> insertionAdapter;

  /**
   * One converter serves both directions: bind turns each list into a single string with it, and
   * every reader rebuilds lists from cursor strings with it, so the two sides stay in step.
   */
  private final StringListConverter converters = new StringListConverter();

  /**
   * Wraps one reusable compiled DELETE; each use must acquire it and then release it, which delete
   * does.
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * Only builds the adapter and statement objects and supplies their SQL; nothing is executed
   * against the table here.
   */
  public GameInfoDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<GameInfoEntity>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on a unique or primary-key
        // constraint removes the old row and takes its place instead of failing. The ten
        // placeholders are filled by position in bind, so this column list and the bind indexes
        // must change together.
        return "INSERT OR REPLACE INTO `GameInfo` (`id`,`description_title`,`description_text`,`carroussel`,`information_keys`,`information_value`,`gamepad`,`rate_age`,`rate_description`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameInfoEntity entity) {
        // Positions run from 1 to 10 in the same order as the column list; id is a primitive, so
        // it is always bound and is never NULL.
        statement.bindLong(1, entity.getId());
        // Each nullable string gets an explicit bindNull, because bindString does not accept null.
        if (entity.getDescriptionTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDescriptionTitle());
        }
        if (entity.getDescriptionText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescriptionText());
        }
        final String _tmp;
        // The list is first collapsed into one string by the converter; a null result is stored as
        // NULL, and anything else is stored as text.
        _tmp = converters.fromList(entity.getCarroussel());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.fromList(entity.getInformationKeys());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.fromList(entity.getInformationValue());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final int _tmp_3;
        // SQLite has no boolean type, so the flag is kept as an integer: true is stored as 1 and
        // false as 0, and the readers turn it back with a nonzero test.
        _tmp_3 = entity.isGamepad() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        // rate_age is a primitive int, so it is always bound and a zero age is stored as 0 rather
        // than NULL.
        statement.bindLong(8, entity.getRateAge());
        if (entity.getRateDescription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRateDescription());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUuid());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM GameInfo";
        return _query;
      }
    };
  }

  /**
   * Reports an empty list of converter classes; the one converter this class uses is created
   * directly in a field instead.
   */
  @NonNull
  public static List<java.lang.Class<?>> getConverterClasses() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final GameInfoEntity details) {
    // Room's guard for blocking calls: it throws if the current thread is inside a suspending
    // transaction.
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
  public void insertAll(final List<GameInfoEntity> details) {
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
    // The statement is acquired before the transaction opens and is released in the outer finally,
    // so it is handed back even when the delete or the commit throws.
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
  public List<GameInfoEntity> get() {
    final String _sql = "SELECT * FROM gameinfo";
    // The pooled query has no bind arguments; it must be released after use, which the finally
    // block does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, and the null means no
    // cancellation signal applies to this blocking read.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "description_title");
      final int _cursorIndexOfDescriptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "description_text");
      final int _cursorIndexOfCarroussel = CursorUtil.getColumnIndexOrThrow(_cursor, "carroussel");
      final int _cursorIndexOfInformationKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "information_keys");
      final int _cursorIndexOfInformationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "information_value");
      final int _cursorIndexOfGamepad = CursorUtil.getColumnIndexOrThrow(_cursor, "gamepad");
      final int _cursorIndexOfRateAge = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_age");
      final int _cursorIndexOfRateDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_description");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      // Sized from the row count so the list does not have to grow while it is filled.
      final List<GameInfoEntity> _result = new ArrayList<GameInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameInfoEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDescriptionTitle;
        if (_cursor.isNull(_cursorIndexOfDescriptionTitle)) {
          _tmpDescriptionTitle = null;
        } else {
          _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfDescriptionTitle);
        }
        final String _tmpDescriptionText;
        if (_cursor.isNull(_cursorIndexOfDescriptionText)) {
          _tmpDescriptionText = null;
        } else {
          _tmpDescriptionText = _cursor.getString(_cursorIndexOfDescriptionText);
        }
        final List<String> _tmpCarroussel;
        final String _tmp;
        // NULL is checked before getString, so the converter receives null for a NULL column and
        // the stored text otherwise, which mirrors what bind wrote.
        if (_cursor.isNull(_cursorIndexOfCarroussel)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCarroussel);
        }
        _tmpCarroussel = converters.toList(_tmp);
        final List<String> _tmpInformationKeys;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInformationKeys)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInformationKeys);
        }
        _tmpInformationKeys = converters.toList(_tmp_1);
        final List<String> _tmpInformationValue;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfInformationValue)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfInformationValue);
        }
        _tmpInformationValue = converters.toList(_tmp_2);
        final boolean _tmpGamepad;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfGamepad);
        // Any nonzero integer reads as true: a stored 1 gives true and a stored 0 gives false.
        _tmpGamepad = _tmp_3 != 0;
        final int _tmpRateAge;
        _tmpRateAge = _cursor.getInt(_cursorIndexOfRateAge);
        final String _tmpRateDescription;
        if (_cursor.isNull(_cursorIndexOfRateDescription)) {
          _tmpRateDescription = null;
        } else {
          _tmpRateDescription = _cursor.getString(_cursorIndexOfRateDescription);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        // The constructor arguments follow the same column order as the insert statement.
        _item = new GameInfoEntity(_tmpId,_tmpDescriptionTitle,_tmpDescriptionText,_tmpCarroussel,_tmpInformationKeys,_tmpInformationValue,_tmpGamepad,_tmpRateAge,_tmpRateDescription,_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object get(final int id, Continuation<? super GameInfoEntity> $completion) {
    final String _sql = "SELECT * FROM gameinfo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding into the single placeholder at index 1.
    _statement.bindLong(_argIndex, id);
    // Lets coroutine cancellation abort the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the read is not wrapped in a transaction. The callable runs once,
    // so its finally block releases the query right after closing the cursor.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<GameInfoEntity>() {
      @Override
      @NonNull
      public GameInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "description_title");
          final int _cursorIndexOfDescriptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "description_text");
          final int _cursorIndexOfCarroussel = CursorUtil.getColumnIndexOrThrow(_cursor, "carroussel");
          final int _cursorIndexOfInformationKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "information_keys");
          final int _cursorIndexOfInformationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "information_value");
          final int _cursorIndexOfGamepad = CursorUtil.getColumnIndexOrThrow(_cursor, "gamepad");
          final int _cursorIndexOfRateAge = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_age");
          final int _cursorIndexOfRateDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_description");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final GameInfoEntity _result;
          // moveToFirst returns false for an empty result, which leads to the null branch below.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDescriptionTitle;
            if (_cursor.isNull(_cursorIndexOfDescriptionTitle)) {
              _tmpDescriptionTitle = null;
            } else {
              _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfDescriptionTitle);
            }
            final String _tmpDescriptionText;
            if (_cursor.isNull(_cursorIndexOfDescriptionText)) {
              _tmpDescriptionText = null;
            } else {
              _tmpDescriptionText = _cursor.getString(_cursorIndexOfDescriptionText);
            }
            final List<String> _tmpCarroussel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCarroussel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCarroussel);
            }
            _tmpCarroussel = converters.toList(_tmp);
            final List<String> _tmpInformationKeys;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInformationKeys)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInformationKeys);
            }
            _tmpInformationKeys = converters.toList(_tmp_1);
            final List<String> _tmpInformationValue;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInformationValue)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfInformationValue);
            }
            _tmpInformationValue = converters.toList(_tmp_2);
            final boolean _tmpGamepad;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGamepad);
            _tmpGamepad = _tmp_3 != 0;
            final int _tmpRateAge;
            _tmpRateAge = _cursor.getInt(_cursorIndexOfRateAge);
            final String _tmpRateDescription;
            if (_cursor.isNull(_cursorIndexOfRateDescription)) {
              _tmpRateDescription = null;
            } else {
              _tmpRateDescription = _cursor.getString(_cursorIndexOfRateDescription);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result = new GameInfoEntity(_tmpId,_tmpDescriptionTitle,_tmpDescriptionText,_tmpCarroussel,_tmpInformationKeys,_tmpInformationValue,_tmpGamepad,_tmpRateAge,_tmpRateDescription,_tmpUuid);
          } else {
            // This null is what callers see for a missing id, for example get(42) when no row has
            // id 42.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<GameInfoEntity> getFlow(final int id) {
    final String _sql = "SELECT * FROM gameinfo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room watches the table named in this array, so any insert, replace or delete on it triggers
    // a new query, even one that does not touch this id.
    return CoroutinesRoom.createFlow(database, false, new String[] {"gameinfo"}, new Callable<GameInfoEntity>() {
      @Override
      @NonNull
      public GameInfoEntity call() throws Exception {
        // The same bound query serves every emission, so call closes only its cursor and leaves
        // releasing the query to finalize.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "description_title");
          final int _cursorIndexOfDescriptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "description_text");
          final int _cursorIndexOfCarroussel = CursorUtil.getColumnIndexOrThrow(_cursor, "carroussel");
          final int _cursorIndexOfInformationKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "information_keys");
          final int _cursorIndexOfInformationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "information_value");
          final int _cursorIndexOfGamepad = CursorUtil.getColumnIndexOrThrow(_cursor, "gamepad");
          final int _cursorIndexOfRateAge = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_age");
          final int _cursorIndexOfRateDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_description");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final GameInfoEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDescriptionTitle;
            if (_cursor.isNull(_cursorIndexOfDescriptionTitle)) {
              _tmpDescriptionTitle = null;
            } else {
              _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfDescriptionTitle);
            }
            final String _tmpDescriptionText;
            if (_cursor.isNull(_cursorIndexOfDescriptionText)) {
              _tmpDescriptionText = null;
            } else {
              _tmpDescriptionText = _cursor.getString(_cursorIndexOfDescriptionText);
            }
            final List<String> _tmpCarroussel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCarroussel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCarroussel);
            }
            _tmpCarroussel = converters.toList(_tmp);
            final List<String> _tmpInformationKeys;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInformationKeys)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInformationKeys);
            }
            _tmpInformationKeys = converters.toList(_tmp_1);
            final List<String> _tmpInformationValue;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInformationValue)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfInformationValue);
            }
            _tmpInformationValue = converters.toList(_tmp_2);
            final boolean _tmpGamepad;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGamepad);
            _tmpGamepad = _tmp_3 != 0;
            final int _tmpRateAge;
            _tmpRateAge = _cursor.getInt(_cursorIndexOfRateAge);
            final String _tmpRateDescription;
            if (_cursor.isNull(_cursorIndexOfRateDescription)) {
              _tmpRateDescription = null;
            } else {
              _tmpRateDescription = _cursor.getString(_cursorIndexOfRateDescription);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result = new GameInfoEntity(_tmpId,_tmpDescriptionTitle,_tmpDescriptionText,_tmpCarroussel,_tmpInformationKeys,_tmpInformationValue,_tmpGamepad,_tmpRateAge,_tmpRateDescription,_tmpUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission and released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GameInfoEntity>> getLive() {
    final String _sql = "SELECT * FROM gameinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"gameinfo"}, false, new Callable<List<GameInfoEntity>>() {
      @Override
      @Nullable
      public List<GameInfoEntity> call() throws Exception {
        // This callable can run many times, so it closes the cursor on each run but keeps the
        // query for the next refresh.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "description_title");
          final int _cursorIndexOfDescriptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "description_text");
          final int _cursorIndexOfCarroussel = CursorUtil.getColumnIndexOrThrow(_cursor, "carroussel");
          final int _cursorIndexOfInformationKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "information_keys");
          final int _cursorIndexOfInformationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "information_value");
          final int _cursorIndexOfGamepad = CursorUtil.getColumnIndexOrThrow(_cursor, "gamepad");
          final int _cursorIndexOfRateAge = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_age");
          final int _cursorIndexOfRateDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_description");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final List<GameInfoEntity> _result = new ArrayList<GameInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameInfoEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDescriptionTitle;
            if (_cursor.isNull(_cursorIndexOfDescriptionTitle)) {
              _tmpDescriptionTitle = null;
            } else {
              _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfDescriptionTitle);
            }
            final String _tmpDescriptionText;
            if (_cursor.isNull(_cursorIndexOfDescriptionText)) {
              _tmpDescriptionText = null;
            } else {
              _tmpDescriptionText = _cursor.getString(_cursorIndexOfDescriptionText);
            }
            final List<String> _tmpCarroussel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCarroussel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCarroussel);
            }
            _tmpCarroussel = converters.toList(_tmp);
            final List<String> _tmpInformationKeys;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInformationKeys)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInformationKeys);
            }
            _tmpInformationKeys = converters.toList(_tmp_1);
            final List<String> _tmpInformationValue;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInformationValue)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfInformationValue);
            }
            _tmpInformationValue = converters.toList(_tmp_2);
            final boolean _tmpGamepad;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGamepad);
            _tmpGamepad = _tmp_3 != 0;
            final int _tmpRateAge;
            _tmpRateAge = _cursor.getInt(_cursorIndexOfRateAge);
            final String _tmpRateDescription;
            if (_cursor.isNull(_cursorIndexOfRateDescription)) {
              _tmpRateDescription = null;
            } else {
              _tmpRateDescription = _cursor.getString(_cursorIndexOfRateDescription);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item = new GameInfoEntity(_tmpId,_tmpDescriptionTitle,_tmpDescriptionText,_tmpCarroussel,_tmpInformationKeys,_tmpInformationValue,_tmpGamepad,_tmpRateAge,_tmpRateDescription,_tmpUuid);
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
}
