/*
 * Support texts for a user, namely disclaimer, FAQ, terms and contact, each kept as a string
 * column in a row keyed by user_name that follows its User through cascading delete and update.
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
public class Support {

    @PrimaryKey
    @ColumnInfo(name = "user_name")
    @NonNull
    public String userName;

    public String disclaimer;

    public String faq;

    public String term;

    public String contact;
}
