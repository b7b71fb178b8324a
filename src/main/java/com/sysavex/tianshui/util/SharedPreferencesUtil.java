/*
 * Wraps one private preference file named by FILE. Most access goes through static helpers that
 * open the file from a Context on each call, while the instance methods use the sp handle taken
 * once in the constructor; both reach the same data. All writes use apply, so they land in memory
 * at once and reach disk later without blocking. Several getters are aliases of one key: isLogin
 * and isLoggedIn, getUserPhone, and the four user info readers.
 */
package com.sysavex.tianshui.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one preference file: the signed-in user (token, ids, account flags), pending payment
 * markers and small screen states.
 */
public class SharedPreferencesUtil {
    private static final String FILE = "tianshui";

    /**
     * Handle opened in the constructor; getString and putString work on it directly.
     */
    public SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = prefs(context);
    }

    public String getString(String key) {
        // A missing key reads as an empty string, never null.
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // Every string helper below shares the empty-string default of this read.
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    // signed-in user

    public static String getToken(Context context) {
        return get(context, "token");
    }

    public static void setToken(Context context, String token) {
        put(context, "token", token);
    }

    /**
     * False until setLoginFlag writes it, so a fresh install counts as signed out.
     */
    public static boolean getLoginFlag(Context context) {
        return prefs(context).getBoolean("login_flag", false);
    }

    public static void setLoginFlag(Context context, boolean login) {
        prefs(context).edit().putBoolean("login_flag", login).apply();
    }

    public static boolean isLogin(Context context) {
        return getLoginFlag(context);
    }

    public static boolean isLoggedIn(Context context) {
        return getLoginFlag(context);
    }

    public static String getUserId(Context context) {
        return get(context, "user_id");
    }

    public static void setUserId(Context context, String userId) {
        put(context, "user_id", userId);
    }

    public static String getOrgId(Context context) {
        return get(context, "org_id");
    }

    public static void setOrgId(Context context, String orgId) {
        put(context, "org_id", orgId);
    }

    public static String getPhone(Context context) {
        return get(context, "phone");
    }

    public static void setPhone(Context context, String phone) {
        put(context, "phone", phone);
    }

    public static String getUserPhone(Context context) {
        return getPhone(context);
    }

    /**
     * Account flags of the user, e.g. isPettyPayPass, pettyPayAmount, pettyPayState, openAcctType.
     */
    public static Map<String, String> getUserInfo(Context context) {
        // Stored as a JSON object of string pairs; the null check means callers get an empty map
        // rather than null when the parse yields nothing.
        Map<String, String> map = new Gson().fromJson(get(context, "user_info"),
                new TypeToken<HashMap<String, String>>() {}.getType());
        return map == null ? new HashMap<>() : map;
    }

    public static void setUserInfo(Context context, Map<String, String> info) {
        // Replaces the whole stored map, so a caller that changes one flag must read, modify and
        // write back the full map.
        put(context, "user_info", new Gson().toJson(info));
    }

    public static Map<String, String> getUserInfoMap(Context context) {
        return getUserInfo(context);
    }

    public static Map<String, String> getAccountInfo(Context context) {
        return getUserInfo(context);
    }

    public static Map<String, String> getAcctInfo(Context context) {
        return getUserInfo(context);
    }

    public static void saveLoginPasswordSet(Context context) {
        // Only ever set to true here; clearUser removes it again.
        prefs(context).edit().putBoolean("login_password_set", true).apply();
    }

    /**
     * Drops the signed-in user.
     */
    public static void clearUser(Context context) {
        // Removes every sign-in key in one edit, leaving the consent, pending payment and screen
        // state keys in place.
        prefs(context).edit().remove("token").remove("login_flag").remove("user_id").remove("org_id")
                .remove("phone").remove("user_info").remove("login_password_set").apply();
    }

    // consent

    public static boolean getServiceFlag(Context context) {
        // Defaults to true, so a missing key reads as true; setPrivacyAgreed writes this same key.
        return prefs(context).getBoolean("service_flag", true);
    }

    public static void setPrivacyAgreed(Context context, boolean flag) {
        prefs(context).edit().putBoolean("service_flag", flag).apply();
    }

    // pending payment, read back when the pay SDK reports

    public static void setPayFrom(Context context, String from) {
        // setPayOrigin is another name for this write; both store under pay_from.
        put(context, "pay_from", from);
    }

    public static void setPayOrigin(Context context, String from) {
        setPayFrom(context, from);
    }

    public static void setOrderId(Context context, String orderId) {
        put(context, "order_id", orderId);
    }

    public static void setOptType(Context context, String optType) {
        put(context, "opt_type", optType);
    }

    public static void setRememberPayment(Context context, boolean remember) {
        prefs(context).edit().putBoolean("remember_payment", remember).apply();
    }

    public static void setPayNote(Context context, String note) {
        put(context, "pay_note", note);
    }

    public static void saveWxPayType(Context context, String type) {
        put(context, "wx_pay_type", type);
    }

    public static void saveWxPayDiscount(Context context, boolean discountDisabled) {
        prefs(context).edit().putBoolean("wx_pay_discount", discountDisabled).apply();
    }

    public static void saveWxPayOrderId(Context context, String orderId) {
        put(context, "wx_pay_order_id", orderId);
    }

    // screen states

    public static String getActivityDialogDate(Context context) {
        return get(context, "activity_dialog_date");
    }

    public static void setActivityDialogDate(Context context, String date) {
        put(context, "activity_dialog_date", date);
    }
}
