/*
 * Keeps the signed-in user's data in local SQLite tables through Room: one User row keyed by name,
 * and per-user rows for bank, config, order time, price, profile and support. The constructor
 * builds an adapter or shared statement for each write once, and the write methods reuse them,
 * each wrapping a single call in a begin, mark-successful, end transaction so a thrown error rolls
 * the write back. Reads return RxJava Singles that run their query only when subscribed and fail
 * instead of emitting when the table is empty. insertAllUserData wraps the superclass's inserts in
 * one outer transaction, and deleteUser clears the User table.
 */
package id.raldeto.guru.data.source.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import id.raldeto.guru.data.Bank;
import id.raldeto.guru.data.Config;
import id.raldeto.guru.data.OrderTime;
import id.raldeto.guru.data.Price;
import id.raldeto.guru.data.Profile;
import id.raldeto.guru.data.Support;
import id.raldeto.guru.data.User;
import id.raldeto.guru.response.ConfigurationResponse;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Room implementation of UserDao, in the shape Room 1.1 generates. Columns follow the tables that
 * GuruDatabase_Impl creates. Every write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public class UserDao_Impl extends UserDao {
  /**
   * The database every adapter and statement below is tied to; all transactions are opened and
   * ended on it, so each write sees one connection's transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapters, one per table; each pairs the SQL from createQuery with a bind method that
   * fills its placeholders from an entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  private final EntityInsertionAdapter __insertionAdapterOfBank;

  private final EntityInsertionAdapter __insertionAdapterOfConfig;

  private final EntityInsertionAdapter __insertionAdapterOfOrderTime;

  private final EntityInsertionAdapter __insertionAdapterOfPrice;

  private final EntityInsertionAdapter __insertionAdapterOfProfile;

  private final EntityInsertionAdapter __insertionAdapterOfSupport;

  /**
   * Delete and update adapters for User and Bank; Room's handle call binds the entity and runs the
   * statement for it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBank;

  /**
   * Shared statements for the two hand-written queries; each is acquired before use and released
   * afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfile;

  /**
   * Only builds the adapters and statements and runs no SQL; the tables are created elsewhere, so
   * a query here must match the column names and order of those tables.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE: a user with the same name is deleted first, and the foreign key cascade removes
    // its child rows with it.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User`(`name`) VALUES (?)";
      }

      // Placeholders are numbered from 1 in the order the columns appear in createQuery, so a
      // column added to the query needs a matching bind at the same position.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Android's bindString does not accept null, so each nullable field picks bindNull or
        // bindString; a null name is stored as SQL NULL.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
      }
    };
    this.__insertionAdapterOfBank = new EntityInsertionAdapter<Bank>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert that breaks a constraint throw; a second Bank for the same
        // user_name fails here, and the surrounding transaction then rolls back, so an existing
        // bank is changed through updateBank.
        return "INSERT OR ABORT INTO `Bank`(`user_name`,`id`,`name`,`branch`,`account_number`,`account_name`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bank value) {
        if (value.userName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userName);
        }
        // id is a primitive and cannot be null, so it is bound as a long without a check; an id of
        // 14 is stored as 14.
        stmt.bindLong(2, value.id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.branch == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.branch);
        }
        if (value.accountNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.accountNumber);
        }
        if (value.accountName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.accountName);
        }
      }
    };
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Config`(`user_name`,`slider`,`link_playstore`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        if (value.userName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userName);
        }
        // The slider list is stored as the JSON text that Converters writes, e.g. a list of two
        // URLs u1 and u2 becomes ["u1","u2"] in one column, and getConfig decodes it back.
        final String _tmp = Converters.fromArrayList(value.slider);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.playstoreLink == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.playstoreLink);
        }
      }
    };
    this.__insertionAdapterOfOrderTime = new EntityInsertionAdapter<OrderTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `OrderTime`(`user_name`,`first`,`last`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderTime value) {
        if (value.userName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userName);
        }
        if (value.first == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.first);
        }
        if (value.last == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.last);
        }
      }
    };
    this.__insertionAdapterOfPrice = new EntityInsertionAdapter<Price>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Price`(`user_name`,`individual`,`kelompok`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Price value) {
        if (value.userName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userName);
        }
        // Both prices are primitives, bound as longs without null checks.
        stmt.bindLong(2, value.individual);
        stmt.bindLong(3, value.kelompok);
      }
    };
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Every column of the table is written here, including email and pict, which updateProfile
        // later leaves unchanged.
        return "INSERT OR ABORT INTO `Profile`(`user_name`,`name`,`gender`,`email`,`phone_number`,`birth_date`,`city`,`city_id`,`address`,`pict`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        if (value.userName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userName);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.gender == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.gender);
        }
        if (value.email == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.email);
        }
        if (value.phoneNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.phoneNumber);
        }
        if (value.birthDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.birthDate);
        }
        if (value.city == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.city);
        }
        // cityId is a primitive; it is stored beside the city text, and both are set again by
        // updateProfile.
        stmt.bindLong(8, value.cityId);
        if (value.address == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.address);
        }
        if (value.pict == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.pict);
        }
      }
    };
    this.__insertionAdapterOfSupport = new EntityInsertionAdapter<Support>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Support`(`user_name`,`faq`,`disclaimer`,`term`,`contact`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Support value) {
        if (value.userName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userName);
        }
        if (value.faq == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.faq);
        }
        if (value.disclaimer == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.disclaimer);
        }
        if (value.term == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.term);
        }
        if (value.contact == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.contact);
        }
      }
    };
    // Matches on name only; a User with no matching row deletes nothing and raises no error.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `User` SET `name` = ? WHERE `name` = ?";
      }

      // Both placeholders take value.name, so the row is matched by the name the entity already
      // has and set to that same value.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
      }
    };
    // The row is found by its primary key, user_name, bound last.
    this.__updateAdapterOfBank = new EntityDeletionOrUpdateAdapter<Bank>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Bank` SET `user_name` = ?,`id` = ?,`name` = ?,`branch` = ?,`account_number` = ?,`account_name` = ? WHERE `user_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bank value) {
        if (value.userName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userName);
        }
        // Bound in the same column order as the insert; only the seventh placeholder, the WHERE
        // key, differs.
        stmt.bindLong(2, value.id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.branch == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.branch);
        }
        if (value.accountNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.accountNumber);
        }
        if (value.accountName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.accountName);
        }
        if (value.userName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userName);
        }
      }
    };
    // Takes no arguments and removes every row of User, not just one user's row.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
    // Arguments are bound in the order their names appear in the query.
    this.__preparedStmtOfUpdateProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // email and pict are absent from the SET list, so they keep whatever insertProfile stored;
        // the user_name placeholder is bound last, as argument 8.
        final String _query = "UPDATE Profile SET name = ?, gender = ?, phone_number = ?, birth_date = ?, city = ?, city_id = ?, address = ? WHERE user_name =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(User t) {
    // setTransactionSuccessful is reached only if the insert returns normally; endTransaction in
    // finally then commits, or rolls back when the insert threw, and the exception still reaches
    // the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(User... t) {
    __db.beginTransaction();
    try {
      // All the given users are inserted inside one transaction, so if any insert throws, none of
      // them is kept.
      __insertionAdapterOfUser.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBank(Bank bank) {
    __db.beginTransaction();
    try {
      // A second call for a user who already has a Bank row throws under OR ABORT; callers that
      // change a bank use updateBank.
      __insertionAdapterOfBank.insert(bank);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertConfig(Config config) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrderTime(OrderTime orderTime) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderTime.insert(orderTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPrice(Price price) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrice.insert(price);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProfile(Profile profile) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSupport(Support support) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSupport.insert(support);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(User t) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(User t) {
    __db.beginTransaction();
    try {
      // The number of rows changed is not returned, so updating a user absent from the table
      // passes silently.
      __updateAdapterOfUser.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBank(Bank bank) {
    __db.beginTransaction();
    try {
      // The row is matched by the bank's userName; if that user has no Bank row, nothing changes
      // and no error is raised.
      __updateAdapterOfBank.handle(bank);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inserts of UserDao.insertAllUserData in one transaction, so they commit or roll back
   * together.
   */
  @Override
  public void insertAllUserData(ConfigurationResponse response) {
    // The outer transaction is marked successful only after super.insertAllUserData returns
    // without throwing; if anything in it throws, endTransaction rolls back every change made
    // since beginTransaction.
    __db.beginTransaction();
    try {
      super.insertAllUserData(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser() {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored; an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public void updateProfile(String username, String name, String gender, String phoneNumber,
      String birthDate, String city, int cityId, String address) {
    // Same acquire, transaction and release order as deleteUser, so a failed bind or update still
    // returns the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfile.acquire();
    __db.beginTransaction();
    try {
      // Each argument index matches a placeholder's position in the query: the seven SET values
      // take 1 to 7, and username, though first in the parameter list, takes 8 for the WHERE
      // clause.
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (gender == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, gender);
      }
      _argIndex = 3;
      if (phoneNumber == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, phoneNumber);
      }
      _argIndex = 4;
      if (birthDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, birthDate);
      }
      _argIndex = 5;
      if (city == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, city);
      }
      _argIndex = 6;
      // cityId is an int and cannot be null, so it is bound as a long with no null branch.
      _stmt.bindLong(_argIndex, cityId);
      _argIndex = 7;
      if (address == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, address);
      }
      _argIndex = 8;
      if (username == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, username);
      }
      // If no Profile row has this user_name, zero rows change and the call still commits without
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfile.release(_stmt);
    }
  }

  /**
   * Like every query below, fails with EmptyResultSetException when the table has no row.
   */
  @Override
  public Single<User> getUser() {
    // LIMIT 1 reads a single row; with no ORDER BY, SQLite decides which row comes first if the
    // table holds more than one.
    final String _sql = "SELECT * FROM User LIMIT 1";
    // The 0 is the number of bind arguments this query takes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs when getUser is called; the callable queries the database each time the Single
    // is subscribed, on whatever thread the subscription uses.
    return Single.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name, so the table's column order does not matter; a
          // missing column throws and reaches the subscriber as an error.
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final User _result;
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result = new User(_tmpName);
          } else {
            _result = null;
          }
          // An empty table leaves _result null, which becomes an error for the subscriber rather
          // than a null value, since a Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is not left open whether the row is read or an
          // exception is thrown.
          _cursor.close();
        }
      }

      // The query statement is returned to Room's pool only when this callable is garbage
      // collected, so the same Single can be subscribed many times with one statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Bank> getBank() {
    final String _sql = "SELECT * FROM Bank LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Bank>() {
      @Override
      public Bank call() throws Exception {
        // Same read pattern as getUser: query, look up columns, map the first row, fail if there
        // is none, close the cursor.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfBranch = _cursor.getColumnIndexOrThrow("branch");
          final int _cursorIndexOfAccountNumber = _cursor.getColumnIndexOrThrow("account_number");
          final int _cursorIndexOfAccountName = _cursor.getColumnIndexOrThrow("account_name");
          final Bank _result;
          if(_cursor.moveToFirst()) {
            _result = new Bank();
            _result.userName = _cursor.getString(_cursorIndexOfUserName);
            // id is read back as an int from the long that insertBank and updateBank bound.
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.branch = _cursor.getString(_cursorIndexOfBranch);
            _result.accountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
            _result.accountName = _cursor.getString(_cursorIndexOfAccountName);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Config> getConfig() {
    final String _sql = "SELECT * FROM Config LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Config>() {
      @Override
      public Config call() throws Exception {
        // Config is read in the same way; only slider needs decoding before it is stored in the
        // result.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfSlider = _cursor.getColumnIndexOrThrow("slider");
          final int _cursorIndexOfPlaystoreLink = _cursor.getColumnIndexOrThrow("link_playstore");
          final Config _result;
          if(_cursor.moveToFirst()) {
            _result = new Config();
            _result.userName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmp = _cursor.getString(_cursorIndexOfSlider);
            // Gson returns null for a null string, so a NULL slider column gives a null list,
            // while a stored ["u1","u2"] gives a two-item list.
            _result.slider = Converters.fromString(_tmp);
            _result.playstoreLink = _cursor.getString(_cursorIndexOfPlaystoreLink);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<OrderTime> getOrderTime() {
    final String _sql = "SELECT * FROM OrderTime LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<OrderTime>() {
      @Override
      public OrderTime call() throws Exception {
        // Reads the first OrderTime row; both first and last come back as text exactly as they
        // were stored.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfFirst = _cursor.getColumnIndexOrThrow("first");
          final int _cursorIndexOfLast = _cursor.getColumnIndexOrThrow("last");
          final OrderTime _result;
          if(_cursor.moveToFirst()) {
            _result = new OrderTime();
            _result.userName = _cursor.getString(_cursorIndexOfUserName);
            _result.first = _cursor.getString(_cursorIndexOfFirst);
            _result.last = _cursor.getString(_cursorIndexOfLast);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Price> getPrice() {
    // SQL keywords ignore case, so Select behaves the same as SELECT in the other queries.
    final String _sql = "Select * FROM Price LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Price>() {
      @Override
      public Price call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfIndividual = _cursor.getColumnIndexOrThrow("individual");
          final int _cursorIndexOfKelompok = _cursor.getColumnIndexOrThrow("kelompok");
          final Price _result;
          if(_cursor.moveToFirst()) {
            _result = new Price();
            _result.userName = _cursor.getString(_cursorIndexOfUserName);
            // Both prices are read with getInt into the primitive fields that insertPrice bound as
            // longs.
            _result.individual = _cursor.getInt(_cursorIndexOfIndividual);
            _result.kelompok = _cursor.getInt(_cursorIndexOfKelompok);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Profile> getProfile() {
    final String _sql = "Select * FROM Profile LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        // Every Profile column is read here, including email and pict, which updateProfile never
        // changes.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
          final int _cursorIndexOfBirthDate = _cursor.getColumnIndexOrThrow("birth_date");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("city_id");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfPict = _cursor.getColumnIndexOrThrow("pict");
          final Profile _result;
          if(_cursor.moveToFirst()) {
            _result = new Profile();
            _result.userName = _cursor.getString(_cursorIndexOfUserName);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.email = _cursor.getString(_cursorIndexOfEmail);
            _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            _result.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
            _result.city = _cursor.getString(_cursorIndexOfCity);
            // cityId is read with getInt into the primitive field written by insertProfile or
            // updateProfile.
            _result.cityId = _cursor.getInt(_cursorIndexOfCityId);
            _result.address = _cursor.getString(_cursorIndexOfAddress);
            _result.pict = _cursor.getString(_cursorIndexOfPict);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Support> getSupport() {
    final String _sql = "Select * FROM Support LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Support>() {
      @Override
      public Support call() throws Exception {
        // The last reader; as with the others, an empty Support table makes the Single fail with
        // EmptyResultSetException.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfFaq = _cursor.getColumnIndexOrThrow("faq");
          final int _cursorIndexOfDisclaimer = _cursor.getColumnIndexOrThrow("disclaimer");
          final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
          final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
          final Support _result;
          if(_cursor.moveToFirst()) {
            _result = new Support();
            _result.userName = _cursor.getString(_cursorIndexOfUserName);
            _result.faq = _cursor.getString(_cursorIndexOfFaq);
            _result.disclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            _result.term = _cursor.getString(_cursorIndexOfTerm);
            _result.contact = _cursor.getString(_cursorIndexOfContact);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on garbage collection, as in the other readers, so repeated subscriptions reuse
        // the one statement.
        _statement.release();
      }
    });
  }
}
