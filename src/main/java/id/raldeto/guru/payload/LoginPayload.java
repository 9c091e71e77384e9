package id.raldeto.guru.payload;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import id.raldeto.guru.util.AuthUtil;

/**
 * Login request (user and password) and config request (user only). Both carry the device and
 * app details that AuthUtil fills in.
 */
public class LoginPayload {
    public String rqid = "YOUR_RQID";
    public String user;
    public String password;
    @SerializedName("device_id") public String deviceId;
    public String version;
    public String token;
    public String os;
    public String merk;
    public String model;

    public LoginPayload(String user, String password, Context context) {
        this(user, context);
        this.password = password;
    }

    public LoginPayload(String user, Context context) {
        this.user = user;
        AuthUtil.providePhoneInformation(this, context);
    }
}
