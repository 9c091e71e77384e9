/*
 * Generic Room DAO contract for inserting, updating and deleting rows of one entity type T,
 * matched by primary key.
 */
package id.raldeto.guru.data.source.local;

import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Update;

public interface BaseDao<T> {

    /**
     * REPLACE overwrites any existing row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T t);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T... t);

    @Update
    void update(T t);

    @Delete
    void delete(T t);
}
