package app.util2;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: eleven digits starting with 1 and then 3 to 9.
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * Groups a mobile number for display, "13812345678" as "138 1234 5678". Any other text is
     * shown as it is, and null as "".
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (!isPhoneNumber(phone)) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
