/*
 * Declares the app's Room database over the seven user-related entities, with Converters for field
 * types, and hands out one shared instance through getInstance.
 */
package id.raldeto.guru.data.source.local;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import id.raldeto.guru.data.Bank;
import id.raldeto.guru.data.Config;
import id.raldeto.guru.data.OrderTime;
import id.raldeto.guru.data.Price;
import id.raldeto.guru.data.Profile;
import id.raldeto.guru.data.Support;
import id.raldeto.guru.data.User;

@Database(entities = {
        User.class,
        Bank.class,
        Config.class,
        OrderTime.class,
        Price.class,
        Profile.class,
        Support.class
}, version = 1, exportSchema = true
)
@TypeConverters({Converters.class})
public abstract class GuruDatabase extends RoomDatabase {

    private static GuruDatabase INSTANCE;

    // Guards creation of INSTANCE so that concurrent first calls build only one database.
    private static final Object sLock = new Object();

    public abstract UserDao userDao();

    public static GuruDatabase getInstance(Context context){
        synchronized (sLock){
            if(INSTANCE == null){
                // The application context is kept so the singleton does not hold the caller's
                // context; the file is named Guru.db and no migrations are registered.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        GuruDatabase.class,
                        "Guru.db")
                        .build();
            }
            return INSTANCE;
        }
    }
}
