/*
 * Request body naming a user and device, serialized with Gson; deviceId is sent as device_id, and
 * other payloads extend it with their own fields.
 */
package id.raldeto.guru.payload;

import com.google.gson.annotations.SerializedName;

public class BasicAuthPayload {
    public String rqid = "YOUR_AUTH_RQID";
    public String user;
    @SerializedName("device_id")
    public String deviceId;

    public BasicAuthPayload(String user, String deviceId) {
        this.user = user;
        this.deviceId = deviceId;
    }
}
