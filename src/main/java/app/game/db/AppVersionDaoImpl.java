/*
 * Keeps an app version record in the app_version table through Room. insert uses INSERT OR ABORT,
 * deleteAppVersion clears the table, and getAppVersion exposes the row with id 1 as LiveData. The
 * writes run on the caller's thread inside a transaction, while the LiveData query re-runs
 * whenever the invalidation tracker reports a change to app_version.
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
import com.zenrarix.android.data.db.dao.AppVersionDao;
import app.entity.AppVersionEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppVersionDaoImpl implements AppVersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppVersionEntity> __insertionAdapterOfAppVersionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppVersion;

  public AppVersionDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppVersionEntity = new EntityInsertionAdapter<AppVersionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes an insert that conflicts with a key or unique constraint throw instead of
        // replacing the row. Replacing a stored version therefore calls for deleteAppVersion
        // first.
        return "INSERT OR ABORT INTO `app_version` (`id`,`versionCode`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AppVersionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVersionCode());
      }
    };
    // Has no WHERE clause, so it removes all rows, not only the one with id 1.
    this.__preparedStmtOfDeleteAppVersion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM app_version";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * If the delete throws, endTransaction runs without success and rolls it back. The statement is
   * released in the outer finally either way.
   */
  @Override
  public void deleteAppVersion() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppVersion.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAppVersion.release(_stmt);
    }
  }

  @Override
  public LiveData<AppVersionEntity> getAppVersion() {
    // Only the row with id 1 is read, so rows stored under any other id are never returned here.
    final String _sql = "SELECT * FROM app_version WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers get a new value after any write to app_version, including deleteAppVersion, which
    // makes the result null.
    return __db.getInvalidationTracker().createLiveData(new String[] {"app_version"}, false, new Callable<AppVersionEntity>() {
      @Override
      @Nullable
      public AppVersionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final AppVersionEntity _result;
          // Only the first row is used. An empty result makes the LiveData value null rather than
          // throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _result = new AppVersionEntity(_tmpId,_tmpVersionCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on garbage collection rather than in call, because the query re-runs each time
      // the table changes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A constraint failure from OR ABORT surfaces here as an exception, and the transaction is
   * rolled back.
   */
  @Override
  public void insert(final AppVersionEntity appVersion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppVersionEntity.insert(appVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
