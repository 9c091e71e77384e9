/*
 * Configuration for a user as Gson reads it from the service, also stored by Room in a row keyed
 * by user_name with a cascading link to User. Only slider and playstoreLink become columns. Bank,
 * order time, price, profile and support are @Ignore, so Room skips them here, and each of those
 * types is its own entity keyed by user_name.
 */
package id.raldeto.guru.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Entity (
        foreignKeys = @ForeignKey(
                entity = User.class,
                parentColumns = "name",
                childColumns = "user_name",
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE
        )
)
public class Config {

    @PrimaryKey
    @ColumnInfo(name = "user_name")
    @NonNull
    public String userName;

    public ArrayList<String> slider;

    @SerializedName("link_playstore")
    @ColumnInfo(name = "link_playstore")
    public String playstoreLink;

    @Ignore
    public Bank bank;

    // The ColumnInfo name has no effect on the table because @Ignore excludes this field; the
    // SerializedName still applies to JSON.
    @SerializedName("order_time")
    @ColumnInfo(name = "order_time")
    @Ignore
    public OrderTime orderTime;

    @Ignore
    public Price price;

    @Ignore
    public Profile profile;

    @Ignore
    public Support support;
}
