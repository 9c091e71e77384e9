/*
 * Room entity whose name is the primary key that the other entities reference through user_name,
 * so each child row needs a matching User.
 */
package id.raldeto.guru.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class User {

    @PrimaryKey
    @ColumnInfo(name = "name")
    @NonNull
    public String name;

    public User(@NonNull String name){
        this.name = name;
    }
}
