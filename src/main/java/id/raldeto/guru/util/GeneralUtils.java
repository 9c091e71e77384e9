package id.raldeto.guru.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GeneralUtils {

    /**
     * 5 becomes "05"; numbers from 10 on are written as they are.
     */
    public static String addLeadingZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Rewrites a stored yyyy-MM-dd date in the "dd - MM - yyyy" form the profile screens show.
     * Returns null when the text does not parse.
     */
    public static String getFormattedDate(String date) {
        SimpleDateFormat oldFormatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat newFormatter = new SimpleDateFormat("dd - MM - yyyy");
        try {
            Date parsed = oldFormatter.parse(date);
            return newFormatter.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
