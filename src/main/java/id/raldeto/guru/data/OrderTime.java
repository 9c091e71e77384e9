/*
 * Order time window for a user, stored by Room in a row keyed by user_name and tied to User by a
 * cascading foreign key. first and last are kept as plain strings, with no parsing here.
 */
package id.raldeto.guru.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity (
        foreignKeys = @ForeignKey(
                entity = User.class,
                parentColumns = "name",
                childColumns = "user_name",
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE
        )
)
public class OrderTime {

    @PrimaryKey
    @ColumnInfo(name = "user_name")
    @NonNull
    public String userName;

    public String first;

    public String last;
}
