/*
 * Request body naming one order by ID, sent as order_id next to the inherited user and device
 * fields.
 */
package id.raldeto.guru.payload;

import com.google.gson.annotations.SerializedName;

public class OrderByIdPayload extends BasicAuthPayload {
    @SerializedName("order_id") public String orderId;

    public OrderByIdPayload(String user, String deviceId, String orderId) {
        super(user, deviceId);
        this.orderId = orderId;
    }
}
