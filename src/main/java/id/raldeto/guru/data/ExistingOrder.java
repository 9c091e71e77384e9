/*
 * An order as Gson reads it from the service, with getFormattedDateStudy turning dateStudy from
 * year-month-day into day-month-year order.
 */
package id.raldeto.guru.data;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExistingOrder {

    @SerializedName("order_id")
    public String orderId;

    public String session;

    public String status;

    @SerializedName("status_colour")
    public String statusColor;

    @SerializedName("jenis")
    public String type;

    @SerializedName("date_study")
    public String dateStudy;

    @SerializedName("time_study")
    public String timeStudy;

    @SerializedName("kota")
    public String city;

    /**
     * Parses with "yyyy-MM-dd" and reformats with "dd-MM-yyyy". A string that does not parse is
     * printed to the stack trace and yields null. A null dateStudy makes parse throw
     * NullPointerException, which is not caught here.
     */
    public String getFormattedDateStudy(){
        final String OLD_FORMAT = "yyyy-MM-dd";
        final String NEW_FORMAT = "dd-MM-yyyy";

        SimpleDateFormat oldFormatter = new SimpleDateFormat(OLD_FORMAT);
        SimpleDateFormat newFormatter = new SimpleDateFormat(NEW_FORMAT);

        String newDateString = null;
        try {
            Date date = oldFormatter.parse(dateStudy);
            //noinspection ConstantConditions
            newDateString = newFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDateString;
    }
}
