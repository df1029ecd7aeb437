/*
 * Reads and writes rows of the AbyaGamepad table through Room, one row per GamepadEntity with a
 * set of integer control columns, a product name and a default flag. The constructor prepares an
 * INSERT OR REPLACE adapter and a shared delete statement, both bound to the given database. get
 * and insert take a Continuation and hand their work to CoroutinesRoom.execute, while delete and
 * insertAll run on the caller's thread. Nullable columns are stored as SQL NULL, and isDefault is
 * stored as 1, 0 or NULL and turned back into a Boolean on read.
 */
package app.game.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.zenrarix.android.data.db.dao.ABYAGamepadDao;
import app.entity.GamepadEntity;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class AbyaGamepadDaoImpl implements ABYAGamepadDao {
  /**
   * Database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert and insertAll; binds all 25 placeholders of its INSERT in
   * column order for each entity.
   */
  private final EntityInsertionAdapter<GamepadEntity> __insertionAdapterOfGamepadEntity;

  /**
   * Compiled once and shared; each use must pair acquire with release so the same statement object
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AbyaGamepadDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGamepadEntity = new EntityInsertionAdapter<GamepadEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a conflict with a key or unique constraint, OR REPLACE deletes the old row and writes
        // the new one instead of failing. The column list order must match the bind indexes 1 to
        // 25 below. SQLite table names ignore case, so AbyaGamepad here and abyagamepad in the
        // queries name the same table.
        return "INSERT OR REPLACE INTO `AbyaGamepad` (`productId`,`vendorId`,`androidVersion`,`LB`,`RB`,`view`,`menu`,`buttonY`,`buttonX`,`buttonA`,`buttonB`,`stickButtonR`,`stickButtonL`,`LT`,`RT`,`stickLX`,`stickLY`,`stickRX`,`stickRY`,`dpadTop`,`dpadBot`,`dpadLeft`,`dpadRight`,`productName`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final GamepadEntity value) {
        // The first three columns are bound straight as longs with no null check, unlike every
        // column after them.
        stmt.bindLong(1, value.getProductId());
        stmt.bindLong(2, value.getVendorId());
        stmt.bindLong(3, value.getAndroidVersion());
        // Each nullable Integer column binds NULL rather than 0 when unset, so get can tell "no
        // value" from a stored 0.
        if (value.getLeftBumper() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLeftBumper());
        }
        if (value.getRightBumper() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRightBumper());
        }
        if (value.getView() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getView());
        }
        if (value.getMenu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMenu());
        }
        if (value.getButtonY() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getButtonY());
        }
        if (value.getButtonX() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getButtonX());
        }
        if (value.getButtonA() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getButtonA());
        }
        if (value.getButtonB() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getButtonB());
        }
        if (value.getStickButtonR() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getStickButtonR());
        }
        if (value.getStickButtonL() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getStickButtonL());
        }
        if (value.getLeftTrigger() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLeftTrigger());
        }
        if (value.getRightTrigger() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getRightTrigger());
        }
        if (value.getStickLX() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStickLX());
        }
        if (value.getStickLY() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStickLY());
        }
        if (value.getStickRX() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getStickRX());
        }
        if (value.getStickRY() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getStickRY());
        }
        if (value.getDpadTop() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getDpadTop());
        }
        if (value.getDpadBot() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getDpadBot());
        }
        if (value.getDpadLeft() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDpadLeft());
        }
        if (value.getDpadRight() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getDpadRight());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(24);
        } else {
          // productName is the only text column, so it is bound with bindString.
          stmt.bindString(24, value.getProductName());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL.
        // get reverses this with a != 0 test.
        final Integer _tmp;
        if (value.getIsDefault() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp);
        }
      }
    };
    // Has no WHERE clause, so executing it removes every row in the table.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM abyagamepad";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because the Boolean column is converted inline in bind and get.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Clears the whole table on the calling thread. assertNotSuspendingTransaction throws if this is
   * called while a coroutine transaction is open on this database.
   */
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The outer finally releases the statement even if beginTransaction or the delete throws.
    // Without setTransactionSuccessful, endTransaction rolls the delete back.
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

  /**
   * Returns Object because the list arrives through the continuation rather than as a direct
   * return value. The false argument to CoroutinesRoom.execute runs the query outside a
   * transaction, and the cancellation signal lets a cancelled coroutine stop the query.
   */
  @Override
  public Object get(final Continuation<? super List<GamepadEntity>> continuation) {
    final String _sql = "SELECT * FROM abyagamepad";
    // A query with no placeholders, so it is acquired with 0 arguments and nothing is bound before
    // running it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GamepadEntity>>() {
      @Override
      @NonNull
      public List<GamepadEntity> call() throws Exception {
        // Runs inside the Callable on the thread CoroutinesRoom picks. The cursor is closed and
        // the statement released in the finally below, so both are freed once per call even if a
        // read throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if any expected column is missing from the result.
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorId");
          final int _cursorIndexOfAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "androidVersion");
          final int _cursorIndexOfLeftBumper = CursorUtil.getColumnIndexOrThrow(_cursor, "LB");
          final int _cursorIndexOfRightBumper = CursorUtil.getColumnIndexOrThrow(_cursor, "RB");
          final int _cursorIndexOfView = CursorUtil.getColumnIndexOrThrow(_cursor, "view");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfButtonY = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonY");
          final int _cursorIndexOfButtonX = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonX");
          final int _cursorIndexOfButtonA = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonA");
          final int _cursorIndexOfButtonB = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonB");
          final int _cursorIndexOfStickButtonR = CursorUtil.getColumnIndexOrThrow(_cursor, "stickButtonR");
          final int _cursorIndexOfStickButtonL = CursorUtil.getColumnIndexOrThrow(_cursor, "stickButtonL");
          final int _cursorIndexOfLeftTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "LT");
          final int _cursorIndexOfRightTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "RT");
          final int _cursorIndexOfStickLX = CursorUtil.getColumnIndexOrThrow(_cursor, "stickLX");
          final int _cursorIndexOfStickLY = CursorUtil.getColumnIndexOrThrow(_cursor, "stickLY");
          final int _cursorIndexOfStickRX = CursorUtil.getColumnIndexOrThrow(_cursor, "stickRX");
          final int _cursorIndexOfStickRY = CursorUtil.getColumnIndexOrThrow(_cursor, "stickRY");
          final int _cursorIndexOfDpadTop = CursorUtil.getColumnIndexOrThrow(_cursor, "dpadTop");
          final int _cursorIndexOfDpadBot = CursorUtil.getColumnIndexOrThrow(_cursor, "dpadBot");
          final int _cursorIndexOfDpadLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "dpadLeft");
          final int _cursorIndexOfDpadRight = CursorUtil.getColumnIndexOrThrow(_cursor, "dpadRight");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          // Sized from the row count. An empty table gives an empty list, not null.
          final List<GamepadEntity> _result = new ArrayList<GamepadEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GamepadEntity _item;
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final int _tmpVendorId;
            _tmpVendorId = _cursor.getInt(_cursorIndexOfVendorId);
            final int _tmpAndroidVersion;
            _tmpAndroidVersion = _cursor.getInt(_cursorIndexOfAndroidVersion);
            final Integer _tmpLeftBumper;
            // Testing isNull before getInt keeps a stored NULL as a null Integer instead of
            // turning it into 0.
            if (_cursor.isNull(_cursorIndexOfLeftBumper)) {
              _tmpLeftBumper = null;
            } else {
              _tmpLeftBumper = _cursor.getInt(_cursorIndexOfLeftBumper);
            }
            final Integer _tmpRightBumper;
            if (_cursor.isNull(_cursorIndexOfRightBumper)) {
              _tmpRightBumper = null;
            } else {
              _tmpRightBumper = _cursor.getInt(_cursorIndexOfRightBumper);
            }
            final Integer _tmpView;
            if (_cursor.isNull(_cursorIndexOfView)) {
              _tmpView = null;
            } else {
              _tmpView = _cursor.getInt(_cursorIndexOfView);
            }
            final Integer _tmpMenu;
            if (_cursor.isNull(_cursorIndexOfMenu)) {
              _tmpMenu = null;
            } else {
              _tmpMenu = _cursor.getInt(_cursorIndexOfMenu);
            }
            final Integer _tmpButtonY;
            if (_cursor.isNull(_cursorIndexOfButtonY)) {
              _tmpButtonY = null;
            } else {
              _tmpButtonY = _cursor.getInt(_cursorIndexOfButtonY);
            }
            final Integer _tmpButtonX;
            if (_cursor.isNull(_cursorIndexOfButtonX)) {
              _tmpButtonX = null;
            } else {
              _tmpButtonX = _cursor.getInt(_cursorIndexOfButtonX);
            }
            final Integer _tmpButtonA;
            if (_cursor.isNull(_cursorIndexOfButtonA)) {
              _tmpButtonA = null;
            } else {
              _tmpButtonA = _cursor.getInt(_cursorIndexOfButtonA);
            }
            final Integer _tmpButtonB;
            if (_cursor.isNull(_cursorIndexOfButtonB)) {
              _tmpButtonB = null;
            } else {
              _tmpButtonB = _cursor.getInt(_cursorIndexOfButtonB);
            }
            final Integer _tmpStickButtonR;
            if (_cursor.isNull(_cursorIndexOfStickButtonR)) {
              _tmpStickButtonR = null;
            } else {
              _tmpStickButtonR = _cursor.getInt(_cursorIndexOfStickButtonR);
            }
            final Integer _tmpStickButtonL;
            if (_cursor.isNull(_cursorIndexOfStickButtonL)) {
              _tmpStickButtonL = null;
            } else {
              _tmpStickButtonL = _cursor.getInt(_cursorIndexOfStickButtonL);
            }
            final Integer _tmpLeftTrigger;
            if (_cursor.isNull(_cursorIndexOfLeftTrigger)) {
              _tmpLeftTrigger = null;
            } else {
              _tmpLeftTrigger = _cursor.getInt(_cursorIndexOfLeftTrigger);
            }
            final Integer _tmpRightTrigger;
            if (_cursor.isNull(_cursorIndexOfRightTrigger)) {
              _tmpRightTrigger = null;
            } else {
              _tmpRightTrigger = _cursor.getInt(_cursorIndexOfRightTrigger);
            }
            final Integer _tmpStickLX;
            if (_cursor.isNull(_cursorIndexOfStickLX)) {
              _tmpStickLX = null;
            } else {
              _tmpStickLX = _cursor.getInt(_cursorIndexOfStickLX);
            }
            final Integer _tmpStickLY;
            if (_cursor.isNull(_cursorIndexOfStickLY)) {
              _tmpStickLY = null;
            } else {
              _tmpStickLY = _cursor.getInt(_cursorIndexOfStickLY);
            }
            final Integer _tmpStickRX;
            if (_cursor.isNull(_cursorIndexOfStickRX)) {
              _tmpStickRX = null;
            } else {
              _tmpStickRX = _cursor.getInt(_cursorIndexOfStickRX);
            }
            final Integer _tmpStickRY;
            if (_cursor.isNull(_cursorIndexOfStickRY)) {
              _tmpStickRY = null;
            } else {
              _tmpStickRY = _cursor.getInt(_cursorIndexOfStickRY);
            }
            final Integer _tmpDpadTop;
            if (_cursor.isNull(_cursorIndexOfDpadTop)) {
              _tmpDpadTop = null;
            } else {
              _tmpDpadTop = _cursor.getInt(_cursorIndexOfDpadTop);
            }
            final Integer _tmpDpadBot;
            if (_cursor.isNull(_cursorIndexOfDpadBot)) {
              _tmpDpadBot = null;
            } else {
              _tmpDpadBot = _cursor.getInt(_cursorIndexOfDpadBot);
            }
            final Integer _tmpDpadLeft;
            if (_cursor.isNull(_cursorIndexOfDpadLeft)) {
              _tmpDpadLeft = null;
            } else {
              _tmpDpadLeft = _cursor.getInt(_cursorIndexOfDpadLeft);
            }
            final Integer _tmpDpadRight;
            if (_cursor.isNull(_cursorIndexOfDpadRight)) {
              _tmpDpadRight = null;
            } else {
              _tmpDpadRight = _cursor.getInt(_cursorIndexOfDpadRight);
            }
            // A NULL productName comes back as a null String.
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final Boolean _tmpIsDefault;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            if (_tmp == null) {
              _tmpIsDefault = null;
            } else {
              // Any nonzero value reads as true. For example a stored 2 gives true and 0 gives
              // false, while NULL leaves the flag null.
              _tmpIsDefault = _tmp != 0;
            }
            // Arguments are passed by position, so their order must match the GamepadEntity
            // constructor and the column list in the INSERT.
            _item = new GamepadEntity(_tmpProductId,_tmpVendorId,_tmpAndroidVersion,_tmpLeftBumper,_tmpRightBumper,_tmpView,_tmpMenu,_tmpButtonY,_tmpButtonX,_tmpButtonA,_tmpButtonB,_tmpStickButtonR,_tmpStickButtonL,_tmpLeftTrigger,_tmpRightTrigger,_tmpStickLX,_tmpStickLY,_tmpStickRX,_tmpStickRY,_tmpDpadTop,_tmpDpadBot,_tmpDpadLeft,_tmpDpadRight,_tmpProductName,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns Object because completion is reported through the continuation with Unit. The true
   * argument asks CoroutinesRoom to treat the work as a transaction, and the Callable also opens
   * its own transaction around the single-row write.
   */
  @Override
  public Object insert(final GamepadEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGamepadEntity.insert(entity);
          __db.setTransactionSuccessful();
          // The result is always Unit.INSTANCE; callers get no row id or count.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the whole list on the calling thread in one transaction. If any row throws, nothing in
   * the batch is kept, and an empty list commits without writing a row.
   */
  @Override
  public void insertAll(final List<GamepadEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGamepadEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
