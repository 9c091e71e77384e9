/*
 * User profile as Gson reads it and Room stores it, one row per user_name with a cascading foreign
 * key to User. Fields whose JSON keys differ from their columns carry both names, for example bod
 * in JSON and birth_date in the table.
 */
package id.raldeto.guru.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import id.raldeto.guru.R;
import id.raldeto.guru.util.GeneralUtils;

@Entity (
        foreignKeys = @ForeignKey(
                entity = User.class,
                parentColumns = "name",
                childColumns = "user_name",
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE
        )
)
public class Profile {

    @PrimaryKey
    @ColumnInfo(name = "user_name")
    @NonNull
    public String userName;

    public String name;

    public String email;

    public String gender;

    @SerializedName("bod")
    @ColumnInfo(name = "birth_date")
    public String birthDate;

    @SerializedName("nohp")
    @ColumnInfo(name = "phone_number")
    public String phoneNumber;

    @SerializedName("id_city")
    @ColumnInfo(name = "city_id")
    public int cityId;

    public String city;

    public String address;

    public String pict;

    // A gender of "L", in either case, yields R.string.pria, and any other value yields
    // R.string.wanita; a null gender throws NullPointerException.
    public String getGenderLabel(Context context){
        return gender.equalsIgnoreCase("L")? context.getString(R.string.pria):
                context.getString(R.string.wanita);
    }

    // Formatting is delegated to GeneralUtils.getFormattedDate on the raw birthDate string.
    public String getFormattedBirthDate(){
        return GeneralUtils.getFormattedDate(birthDate);
    }
}
