/*
 * Concrete Room database for GuruDatabase: builds the SQLite open helper that creates, opens and
 * checks the seven tables, sets up change tracking over them, empties them on request and lazily
 * hands out one UserDao. createOpenHelper wraps a RoomOpenHelper delegate whose createAllTables
 * runs for a new file, validateMigration checks the schema after an upgrade, and onOpen turns on
 * foreign keys before any callback sees the connection. The CREATE statements, the column specs in
 * validateMigration and the table list in createInvalidationTracker must describe the same schema,
 * and the hash written to room_master_table must equal the one passed to RoomOpenHelper.
 */
package id.raldeto.guru.data.source.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class GuruDatabase_Impl extends GuruDatabase {
  /**
   * Cached DAO; volatile so the unsynchronized null check in userDao sees a fully constructed
   * instance published by another thread.
   */
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the @Database version; RoomOpenHelper compares the stored
    // identity hash with the string passed after the delegate and throws on a mismatch when the
    // database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table is keyed by a text user name; User holds only that name, and each other
        // table keeps at most one row per user through its user_name primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // ON DELETE CASCADE removes a user's Bank row when the User row goes, and ON UPDATE
        // CASCADE follows a renamed User.name; both act only while foreign_keys is on, as set in
        // onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bank` (`user_name` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `branch` TEXT, `account_number` TEXT, `account_name` TEXT, PRIMARY KEY(`user_name`), FOREIGN KEY(`user_name`) REFERENCES `User`(`name`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`user_name` TEXT NOT NULL, `slider` TEXT, `link_playstore` TEXT, PRIMARY KEY(`user_name`), FOREIGN KEY(`user_name`) REFERENCES `User`(`name`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderTime` (`user_name` TEXT NOT NULL, `first` TEXT, `last` TEXT, PRIMARY KEY(`user_name`), FOREIGN KEY(`user_name`) REFERENCES `User`(`name`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Price` (`user_name` TEXT NOT NULL, `individual` INTEGER NOT NULL, `kelompok` INTEGER NOT NULL, PRIMARY KEY(`user_name`), FOREIGN KEY(`user_name`) REFERENCES `User`(`name`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`user_name` TEXT NOT NULL, `name` TEXT, `gender` TEXT, `email` TEXT, `phone_number` TEXT, `birth_date` TEXT, `city` TEXT, `city_id` INTEGER NOT NULL, `address` TEXT, `pict` TEXT, PRIMARY KEY(`user_name`), FOREIGN KEY(`user_name`) REFERENCES `User`(`name`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Support` (`user_name` TEXT NOT NULL, `faq` TEXT, `disclaimer` TEXT, `term` TEXT, `contact` TEXT, PRIMARY KEY(`user_name`), FOREIGN KEY(`user_name`) REFERENCES `User`(`name`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Bookkeeping table whose hash row, written next, is what RoomOpenHelper reads back to
        // detect a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single hash row even if this runs against a file that already
        // has one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dd33537bbb81519114ebbe1624cafdf3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the seven entity tables; room_master_table stays and its row is overwritten
        // by the next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Bank`");
        _db.execSQL("DROP TABLE IF EXISTS `Config`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderTime`");
        _db.execSQL("DROP TABLE IF EXISTS `Price`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `Support`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder and is null when none were added,
        // hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on RoomDatabase first, so tracker setup and the callbacks
        // below can use it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs the tracking that lets observers of the seven tables listed in
        // createInvalidationTracker learn of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after migrations: for each table it builds the expected TableInfo, reads the actual
        // one from the file and throws if they differ, so a bad migration fails at open instead of
        // at query time.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(1);
        // Column arguments are name, SQL type, not-null flag and position in the primary key,
        // where 0 means not part of it; here name is NOT NULL and the first key column.
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read reads the columns, foreign keys and indices of the live table for the
        // comparison.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          // The message prints the expected and found table descriptions side by side, which shows
          // the differing column or key.
          throw new IllegalStateException("Migration didn't properly handle User(id.raldeto.guru.data.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsBank = new HashMap<String, TableInfo.Column>(6);
        _columnsBank.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 1));
        // id is NOT NULL with key position 0, matching INTEGER NOT NULL outside PRIMARY
        // KEY(user_name) in the create statement.
        _columnsBank.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsBank.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBank.put("branch", new TableInfo.Column("branch", "TEXT", false, 0));
        _columnsBank.put("account_number", new TableInfo.Column("account_number", "TEXT", false, 0));
        _columnsBank.put("account_name", new TableInfo.Column("account_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBank = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns, so this matches the Bank clause: user_name to User.name, cascading
        // both ways.
        _foreignKeysBank.add(new TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("user_name"), Arrays.asList("name")));
        // An empty index set means the live table must have no indices either.
        final HashSet<TableInfo.Index> _indicesBank = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBank = new TableInfo("Bank", _columnsBank, _foreignKeysBank, _indicesBank);
        final TableInfo _existingBank = TableInfo.read(_db, "Bank");
        if (! _infoBank.equals(_existingBank)) {
          throw new IllegalStateException("Migration didn't properly handle Bank(id.raldeto.guru.data.Bank).\n"
                  + " Expected:\n" + _infoBank + "\n"
                  + " Found:\n" + _existingBank);
        }
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsConfig.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 1));
        _columnsConfig.put("slider", new TableInfo.Column("slider", "TEXT", false, 0));
        _columnsConfig.put("link_playstore", new TableInfo.Column("link_playstore", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysConfig.add(new TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("user_name"), Arrays.asList("name")));
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfig = new TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(_db, "Config");
        if (! _infoConfig.equals(_existingConfig)) {
          throw new IllegalStateException("Migration didn't properly handle Config(id.raldeto.guru.data.Config).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderTime = new HashMap<String, TableInfo.Column>(3);
        _columnsOrderTime.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 1));
        _columnsOrderTime.put("first", new TableInfo.Column("first", "TEXT", false, 0));
        _columnsOrderTime.put("last", new TableInfo.Column("last", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrderTime.add(new TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("user_name"), Arrays.asList("name")));
        final HashSet<TableInfo.Index> _indicesOrderTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderTime = new TableInfo("OrderTime", _columnsOrderTime, _foreignKeysOrderTime, _indicesOrderTime);
        final TableInfo _existingOrderTime = TableInfo.read(_db, "OrderTime");
        if (! _infoOrderTime.equals(_existingOrderTime)) {
          throw new IllegalStateException("Migration didn't properly handle OrderTime(id.raldeto.guru.data.OrderTime).\n"
                  + " Expected:\n" + _infoOrderTime + "\n"
                  + " Found:\n" + _existingOrderTime);
        }
        final HashMap<String, TableInfo.Column> _columnsPrice = new HashMap<String, TableInfo.Column>(3);
        _columnsPrice.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 1));
        // individual and kelompok are NOT NULL INTEGER columns, so a stored Price row always has
        // both numbers.
        _columnsPrice.put("individual", new TableInfo.Column("individual", "INTEGER", true, 0));
        _columnsPrice.put("kelompok", new TableInfo.Column("kelompok", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrice = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPrice.add(new TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("user_name"), Arrays.asList("name")));
        final HashSet<TableInfo.Index> _indicesPrice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrice = new TableInfo("Price", _columnsPrice, _foreignKeysPrice, _indicesPrice);
        final TableInfo _existingPrice = TableInfo.read(_db, "Price");
        if (! _infoPrice.equals(_existingPrice)) {
          throw new IllegalStateException("Migration didn't properly handle Price(id.raldeto.guru.data.Price).\n"
                  + " Expected:\n" + _infoPrice + "\n"
                  + " Found:\n" + _existingPrice);
        }
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(10);
        _columnsProfile.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 1));
        _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsProfile.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsProfile.put("birth_date", new TableInfo.Column("birth_date", "TEXT", false, 0));
        _columnsProfile.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        // city_id is the only NOT NULL column in Profile besides user_name; every other Profile
        // column may hold null.
        _columnsProfile.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0));
        _columnsProfile.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsProfile.put("pict", new TableInfo.Column("pict", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProfile.add(new TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("user_name"), Arrays.asList("name")));
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        if (! _infoProfile.equals(_existingProfile)) {
          throw new IllegalStateException("Migration didn't properly handle Profile(id.raldeto.guru.data.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // Support expects exactly five columns; an extra or missing column in the file makes
        // equals fail and throws.
        final HashMap<String, TableInfo.Column> _columnsSupport = new HashMap<String, TableInfo.Column>(5);
        _columnsSupport.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 1));
        _columnsSupport.put("faq", new TableInfo.Column("faq", "TEXT", false, 0));
        _columnsSupport.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", false, 0));
        _columnsSupport.put("term", new TableInfo.Column("term", "TEXT", false, 0));
        _columnsSupport.put("contact", new TableInfo.Column("contact", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupport = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSupport.add(new TableInfo.ForeignKey("User", "CASCADE", "CASCADE", Arrays.asList("user_name"), Arrays.asList("name")));
        final HashSet<TableInfo.Index> _indicesSupport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupport = new TableInfo("Support", _columnsSupport, _foreignKeysSupport, _indicesSupport);
        final TableInfo _existingSupport = TableInfo.read(_db, "Support");
        if (! _infoSupport.equals(_existingSupport)) {
          throw new IllegalStateException("Migration didn't properly handle Support(id.raldeto.guru.data.Support).\n"
                  + " Expected:\n" + _infoSupport + "\n"
                  + " Found:\n" + _existingSupport);
        }
      }
    }, "dd33537bbb81519114ebbe1624cafdf3");
    // The helper is configured with the builder's file name and the RoomOpenHelper callback, so
    // the schema hooks above run through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder makes the actual helper; the file itself is opened later, on
    // first database access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables; queries observing them are notified when any of
    // these tables change.
    return new InvalidationTracker(this, "User","Bank","Config","OrderTime","Price","Profile","Support");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      // Foreign keys are checked at commit, so the tables can be emptied in any order.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Bank`");
      _db.execSQL("DELETE FROM `Config`");
      _db.execSQL("DELETE FROM `OrderTime`");
      _db.execSQL("DELETE FROM `Price`");
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `Support`");
      // Marks success so endTransaction commits; if a delete throws, this is skipped and the
      // transaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, releasing it even when a statement failed.
      super.endTransaction();
    }
  }

  @Override
  public UserDao userDao() {
    // Fast path without locking once the DAO exists.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Second null check under the lock keeps two threads from each creating a UserDao_Impl.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
