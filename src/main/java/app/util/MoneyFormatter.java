/*
 * Every overload and alias ends in format(String), so a change there alters all of them at once.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts come from the server in fen (分) and are shown in yuan with two decimals, e.g. "1250"
 * shows as "12.50". An empty amount shows as "0.00".
 */
public class MoneyFormatter {

    public static String format(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return "0.00";
        }
        // movePointLeft(2) divides by 100 exactly, and setScale then rounds half-up to two places:
        // "5" gives "0.05" and "12505" gives "125.05". Text that is not a number throws
        // NumberFormatException.
        return new BigDecimal(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(double fen) {
        // String.valueOf gives text such as "1250.5", and BigDecimal parses that to 12.505, which
        // rounds half-up to "12.51".
        return format(String.valueOf(fen));
    }

    public static String formatAmount(String fen) {
        return format(fen);
    }

    public static String formatAmountText(String fen) {
        return format(fen);
    }

    public static String formatFee(String fen) {
        return format(fen);
    }

    public static String formatFee(double fen) {
        return format(fen);
    }

    public static String formatMoney(String fen) {
        return format(fen);
    }

    public static String formatPrice(int fen) {
        return format(String.valueOf(fen));
    }

    public static String changeF2Y(String fen) {
        return format(fen);
    }
}
