/*
 * Request body for a profile edit that adds name, gender, phone, address, city and birth date to
 * the user and device fields. The gender label from the form is turned into a one-letter code
 * before it is stored.
 */
package id.raldeto.guru.payload;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import id.raldeto.guru.R;

public class EditProfilePayload extends BasicAuthPayload {
    @SerializedName("nama")     public String name;
    @SerializedName("gender")   public String gender;
    @SerializedName("nohp")     public String phoneNumber;
    @SerializedName("alamat")   public String address;
    @SerializedName("kota")     public int city;
    @SerializedName("tgl_lahir") public String birthDate;

    public EditProfilePayload(Context context,
                              String user,
                              String deviceId,
                              String name,
                              String phoneNumber,
                              String gender,
                              String birthDate,
                              int city,
                              String address) {
        super(user, deviceId);
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.gender = getGenderCode(context, gender);
        this.birthDate = birthDate;
        this.city = city;
        this.address = address;
    }

    /**
     * A case-insensitive match with the localized pria string gives L, and any other text gives P.
     * A null gender throws NullPointerException.
     */
    private String getGenderCode(Context context, String gender) {
        return gender.equalsIgnoreCase(context.getString(R.string.pria)) ? "L" : "P";
    }
}
