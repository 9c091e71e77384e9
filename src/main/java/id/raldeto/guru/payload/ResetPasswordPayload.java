/*
 * Request body for a password reset, adding the account email to the user and device fields.
 */
package id.raldeto.guru.payload;

public class ResetPasswordPayload extends BasicAuthPayload {
    public String email;

    public ResetPasswordPayload(String user, String deviceId, String email) {
        super(user, deviceId);
        this.email = email;
    }
}
