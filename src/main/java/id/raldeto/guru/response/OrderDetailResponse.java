/*
 * Holds one order's details as returned by the order-detail and take-order endpoints, plus helpers
 * that turn the study date into a day-first display string.
 */
package id.raldeto.guru.response;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailResponse extends BaseResponse {
  @SerializedName("order_id")
  public String orderId;

  public String status;

  @SerializedName("date_study")
  public String dateStudy;

  @SerializedName("time_study")
  public String timeStudy;

  @SerializedName("time_limit")
  public String timeLimit;

  @SerializedName("gender_guru")
  public String teacherGender;

  @SerializedName("alamat")
  public String address;

  @SerializedName("kota")
  public String city;

  public String session;
  public String total;

  @SerializedName("jenis")
  public String type;

  @SerializedName("guru_id")
  public String teacherId;


  /**
   * Joins the formatted date and the time with three spaces; if the date cannot be parsed, the
   * left part becomes the text "null".
   */
  public String getDateTime() {
    return getFormattedDateStudy() + "   " + timeStudy;
  }

  /**
   * Reparses dateStudy from year-month-day to day-month-year. DateFormat.parse reads from the
   * start of the text and ignores anything trailing, and lenient parsing rolls out-of-range fields
   * over. On ParseException the stack trace is printed and null is returned.
   */
  public String getFormattedDateStudy() {
    String inputPattern = "yyyy-MM-dd";
    String outputPattern = "dd-MM-yyyy";
    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

    Date date = null;
    String str = null;

    try {
      date = inputFormat.parse(dateStudy);
      str = outputFormat.format(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return str;
  }
}
