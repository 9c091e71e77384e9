/*
 * Request body for creating an account: username, email, phone, name, gender code, address, city
 * and password. It does not extend the user-and-device payload and carries its own rqid field. The
 * constructor copies every value as given except gender, which becomes a one-letter code.
 */
package id.raldeto.guru.payload;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import id.raldeto.guru.R;

public class RegistrationPayload {
    public String rqid = "YOUR_RQID";
    public String username;
    @SerializedName("nohp")     public String phoneNumber;
    public String email;
    @SerializedName("nama")     public String name;
    public String gender;
    @SerializedName("alamat")   public String address;
    public String password;
    @SerializedName("kota")     public int city;

    public RegistrationPayload(Context context,
                               String username,
                               String email,
                               String phoneNumber,
                               String gender,
                               String name,
                               String address,
                               int city,
                               String password) {
        this.username = username;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.gender = getGenderCode(context, gender);
        this.name = name;
        this.address = address;
        this.city = city;
        this.password = password;
    }

    /**
     * A case-insensitive match with the localized pria string gives L, and any other text gives P,
     * so only these two codes are sent. A null gender throws NullPointerException.
     */
    private String getGenderCode(Context context, String gender) {
        return gender.equalsIgnoreCase(context.getString(R.string.pria)) ? "L" : "P";
    }
}
