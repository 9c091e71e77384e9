/*
 * Request body for a password change: the user and device id go to BasicAuthPayload, and Gson
 * serializes the three password fields under the keys named in their @SerializedName annotations.
 */
package id.raldeto.guru.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Password change request sent with the basic auth fields.
 */
public class EditPasswordPayload extends BasicAuthPayload {
    @SerializedName("current_password") public String currentPassword;
    @SerializedName("new_password") public String newPassword;
    @SerializedName("new_password_confirmation") public String newPasswordConfirmation;

    public EditPasswordPayload(String user,
                               String deviceId,
                               String currentPassword,
                               String newPassword,
                               String newPasswordConfirmation) {
        super(user, deviceId);
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.newPasswordConfirmation = newPasswordConfirmation;
    }
}
