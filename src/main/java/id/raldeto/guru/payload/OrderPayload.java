/*
 * Request body for placing a lesson order. The constructor stores the user, schedule, city and
 * address as given. It turns the session, lesson type and teacher gender labels into short codes
 * by comparing them with localized strings. It then passes itself to
 * AuthUtil.provideAppInformation. The constructor itself never sets deviceId, teacherId, token,
 * version or the coordinates.
 */
package id.raldeto.guru.payload;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import id.raldeto.guru.R;
import id.raldeto.guru.util.AuthUtil;

public class OrderPayload {
    public String rqid = "YOUR_RQID";
    @SerializedName("device_id")   public String deviceId;
    @SerializedName("jenis")       public String type;
    /**
     * The coordinates stay 0.0 unless set after construction; lon is sent under the key long.
     */
    public double lat = 0.0;
    @SerializedName("long")        public double lon = 0.0;
    @SerializedName("guru_id")     public String teacherId;
    public String token;
    public String user;
    @SerializedName("alamat")      public String address;
    public String version;
    @SerializedName("date_study")  public String dateStudy;
    @SerializedName("time_study")  public String timeStudy;
    public String session;
    @SerializedName("kota")        public int city;
    @SerializedName("gender_guru") public String teacherGender;

    public OrderPayload(Context context,
                        String user,
                        String dateStudy,
                        String timeStudy,
                        String session,
                        String type,
                        String teacherGender,
                        int selectedCity,
                        String address) {
        this.user = user;
        this.dateStudy = dateStudy;
        this.timeStudy = timeStudy;
        this.session = getSessionInNumber(context, session);
        this.type = getTypeCode(context, type);
        this.teacherGender = getGenderCode(context, teacherGender);
        this.city = selectedCity;
        this.address = address;

        // Runs last, after every field this constructor sets.
        AuthUtil.provideAppInformation(context, this);
    }

    /**
     * The satu_sesi label gives 1 and dua_sesi gives 2; any other text falls through to 3.
     * Matching ignores case, and a null session throws NullPointerException.
     */
    private String getSessionInNumber(Context context, String session) {
        return session.equalsIgnoreCase(context.getString(R.string.satu_sesi)) ? "1" :
               session.equalsIgnoreCase(context.getString(R.string.dua_sesi)) ? "2" : "3";
    }

    private String getTypeCode(Context context, String type) {
        // Only the individual label gives I; every other text gives K.
        return type.equalsIgnoreCase(context.getString(R.string.individual)) ? "I" : "K";
    }

    private String getGenderCode(Context context, String gender) {
        // The laki label gives L and perempuan gives P; anything else gives R, so R is the only
        // outcome of this helper for labels other than those two.
        return gender.equalsIgnoreCase(context.getString(R.string.laki)) ? "L" :
               gender.equalsIgnoreCase(context.getString(R.string.perempuan)) ? "P" : "R";
    }
}
