/*
 * Bank account details for a user, read from JSON through Gson and stored by Room in a row keyed
 * by user_name. That key references User.name, so deleting or renaming the user cascades to this
 * row.
 */
package id.raldeto.guru.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Entity (
        foreignKeys = @ForeignKey(
                entity = User.class,
                parentColumns = "name",
                childColumns = "user_name",
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE
        )
)
public class Bank {

    @PrimaryKey
    @ColumnInfo(name = "user_name")
    @NonNull
    public String userName;

    public int id;

    public String name;

    // The JSON key and the database column are named separately: acc_number in JSON,
    // account_number in the table.
    @SerializedName("acc_number")
    @ColumnInfo(name = "account_number")
    public String accountNumber;

    @SerializedName("cabang")
    public String branch;

    @SerializedName("acc_name")
    @ColumnInfo(name = "account_name")
    public String accountName;
}
