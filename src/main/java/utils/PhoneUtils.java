/*
 * Phone number check with two alias methods that share one regex.
 */
package utils;

import android.text.TextUtils;

public class PhoneUtils {
    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isValidPhone(String phone) {
        // The isEmpty guard returns false for null, so matches is never called on null.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Delegates, so all three names always give the same answer.
     */
    public static boolean isPhoneNumber(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isPhone(String phone) {
        return isValidPhone(phone);
    }
}
