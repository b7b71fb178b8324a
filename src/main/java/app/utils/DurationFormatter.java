/*
 * Turns minute counts into Chinese day/hour/minute text or a day-plus-HH:mm bean, and works out
 * card end dates by calendar arithmetic. Also splits link query strings and copies reply beans
 * into list models. Every duration helper goes through minutes() and every date helper through
 * addPeriods(), so their empty-input and error rules hold for all the aliases.
 */
package app.utils;

import android.text.TextUtils;

import com.sysavex.tianshui.bean.BalanceChargeResponse;
import com.sysavex.tianshui.bean.ChargePriceModel;
import com.sysavex.tianshui.bean.ParkDurationBean;
import com.sysavex.tianshui.bean.PoiBean;
import com.sysavex.tianshui.bean.QueryParkingLotsByParkNameResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Parking durations (given in minutes), card validity dates (yyyy-MM-dd) and small conversions of
 * reply data for the screens.
 */
public class DurationFormatter {

    /**
     * Empty or null gives 0. The cast drops fractions, so "75.9" counts as 75 minutes, and text
     * that is not a number throws NumberFormatException.
     */
    private static long minutes(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return 0;
        }
        return (long) Double.parseDouble(duration);
    }

    /**
     * e.g. "75" gives "1小时15分钟", "1510" gives "1天1小时10分钟".
     */
    public static String formatDuration(String duration) {
        long m = minutes(duration);
        // 1440 minutes make a day, and hour is taken from what is left after whole days: 1510
        // gives day 1, remainder 70, hour 1, minute 10.
        long day = m / 1440;
        long hour = m % 1440 / 60;
        long minute = m % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        // Hours show whenever days do, even at zero: 1445 gives "1天0小时5分钟". Minutes always show,
        // so empty input gives "0分钟".
        if (day > 0 || hour > 0) {
            sb.append(hour).append("小时");
        }
        return sb.append(minute).append("分钟").toString();
    }

    public static String formatStay(String duration) {
        return formatDuration(duration);
    }

    public static String format(String duration) {
        return formatDuration(duration);
    }

    public static String formatFreeTime(String duration) {
        return formatDuration(duration);
    }

    /**
     * Whole days and the rest as HH:mm, e.g. "3070" gives day "2" and time "03:10".
     */
    public static ParkDurationBean parseDuration(String duration) {
        long m = minutes(duration);
        ParkDurationBean bean = new ParkDurationBean();
        bean.setDay(String.valueOf(m / 1440));
        // Hours stay below 24 because whole days are taken out first.
        bean.setTime(String.format(Locale.US, "%02d:%02d", m % 1440 / 60, m % 60));
        return bean;
    }

    public static ParkDurationBean parse(String duration) {
        return parseDuration(duration);
    }

    public static ParkDurationBean toDurationBean(String duration) {
        return parseDuration(duration);
    }

    public static ParkDurationBean toParkDuration(String duration) {
        return parseDuration(duration);
    }

    /**
     * SimpleDateFormat keeps state while parsing and formatting, so this one shared instance
     * expects to be used by one thread at a time.
     */
    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Adds count card periods to date. Card types: "1" year, "2" half-year, "3" quarter, "4" month;
     * any other type is a day card.
     */
    private static String addPeriods(String date, int count, int cardType, int dayOffset) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Calendar.getInstance() and DATE both use the default time zone, so the parsed day is
        // formatted back as the same calendar day.
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(DATE.parse(date));
        } catch (ParseException e) {
            return "";
        }
        switch (cardType) {
            case 1:
                // Calendar.add clamps to the end of a shorter month, so one month from the 31st
                // lands on the 30th or on the last day of February.
                c.add(Calendar.MONTH, 12 * count);
                break;
            case 2:
                c.add(Calendar.MONTH, 6 * count);
                break;
            case 3:
                c.add(Calendar.MONTH, 3 * count);
                break;
            case 4:
                c.add(Calendar.MONTH, count);
                break;
            // Any other type, including the 0 passed by offsetDate, counts days; with count 0 it
            // adds nothing.
            default:
                c.add(Calendar.DATE, count);
                break;
        }
        // Applied after the periods, so getEndDate's -1 steps back from the start of the next
        // period.
        c.add(Calendar.DATE, dayOffset);
        return DATE.format(c.getTime());
    }

    /**
     * Last valid day of count periods bought from startDate (inclusive).
     */
    public static String getEndDate(String startDate, int count, int cardType) {
        // The start day is the first valid day, hence the -1: one month card from the 10th ends on
        // the 9th of the next month.
        return addPeriods(startDate, count, cardType, -1);
    }

    /**
     * New end of a card that now ends on currentEndDate, renewed by count periods.
     */
    public static String getRenewEndDate(String currentEndDate, int count, int cardType) {
        // No -1 here: the renewal starts the day after currentEndDate, so whole periods added to
        // the old end give the new last day, e.g. an end on the 9th renewed by one month ends on
        // the 9th of the next month.
        return addPeriods(currentEndDate, count, cardType, 0);
    }

    public static String calcEndDate(String startDate, int count, int cardType) {
        return getEndDate(startDate, count, cardType);
    }

    public static String calcEndDateFrom(String currentEndDate, int count, int cardType) {
        return getRenewEndDate(currentEndDate, count, cardType);
    }

    /**
     * date moved by days × count days, e.g. (end, 1, 1) is the day after end.
     */
    public static String offsetDate(String date, int days, int count) {
        // Count 0 and type 0 leave only the day offset: days 7 with count 2 moves the date 14
        // days. An empty or unparseable date gives "".
        return addPeriods(date, 0, 0, days * count);
    }

    /**
     * The query parameters of a scanned link, values as they stand; empty when it has none.
     */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new HashMap<>();
        // A null url throws. Only text after the first '?' is read, so any '#' part stays in the
        // last value.
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 drops pairs with no '=' or with an empty key. A repeated key keeps its last
            // value, so "a=1&b&a=2" gives {a=2}.
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    /**
     * The reply's price options as rows of the price grid.
     */
    public static List<ChargePriceModel> toChargePriceModels(List<BalanceChargeResponse.DataBean.PrivilegeListBean> list) {
        List<ChargePriceModel> models = new ArrayList<>();
        // Only name and the three codes are copied, in the list's order; a null list throws.
        for (BalanceChargeResponse.DataBean.PrivilegeListBean item : list) {
            ChargePriceModel model = new ChargePriceModel();
            model.setName(item.getName());
            model.setCode(item.getCode());
            model.setRechargeCode(item.getRechargeCode());
            model.setPrivilegeCode(item.getPrivilegeCode());
            models.add(model);
        }
        return models;
    }

    /**
     * Parking lots found by name, as places for the search list.
     */
    public static List<PoiBean> convertParkingLots(List<QueryParkingLotsByParkNameResponse.DataBean> lots) {
        List<PoiBean> pois = new ArrayList<>();
        // Copies each lot's name, address, coordinates and type in list order; a null list throws.
        for (QueryParkingLotsByParkNameResponse.DataBean lot : lots) {
            PoiBean poi = new PoiBean();
            poi.setPoi(lot.getPlName());
            poi.setPoiaddress(lot.getPlAddress());
            poi.setLat(lot.getLat());
            poi.setLng(lot.getLng());
            poi.setPlType(lot.getPlType());
            pois.add(poi);
        }
        return pois;
    }
}
