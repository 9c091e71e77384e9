/*
 * Request body for filling a report on an order. It sends the order ID, volume and page as
 * strings, plus a free-text note, with the user and device fields; the note field's name is also
 * its JSON key.
 */
package id.raldeto.guru.payload;

import com.google.gson.annotations.SerializedName;

public class FillReportPayload extends BasicAuthPayload {
    @SerializedName("order_id") public String orderId;
    @SerializedName("jilid") public String volume;
    @SerializedName("halaman") public String page;
    public String note;

    public FillReportPayload(String user, String deviceId,
                             String orderId,
                             String volume,
                             String page,
                             String note) {
        super(user, deviceId);
        this.orderId = orderId;
        this.volume = volume;
        this.page = page;
        this.note = note;
    }
}
