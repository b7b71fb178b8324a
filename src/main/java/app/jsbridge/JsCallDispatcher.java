/*
 * Routes one JSON request from a web page to the Methods method named by its "cmd" field. The
 * outcome is wrapped as a JSON reply with the request id, the result and a status code. The
 * current call's id and the Methods instance sit in static fields shared by every call.
 */
package app.jsbridge;

import android.text.TextUtils;

import com.sdu.didi.openapi.Methods;
import com.sdu.didi.openapi.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class JsCallDispatcher {
    public static String lastCallbackId;
    public static Methods methods;

    public static String dispatch(String request, WebActivity activity) {
        // A request that does not parse gets no id, not the previous call's.
        lastCallbackId = "";
        try {
            JSONObject json = new JSONObject(request);
            String cmd = json.optString("cmd");
            lastCallbackId = json.optString("id");
            String params = json.optString("params");
            methods = new Methods(activity);
            // Calls the method of Methods named by "cmd", passing the params string
            Method cmdMethod = methods.getClass().getDeclaredMethod(cmd, String.class);
            String result = (String)cmdMethod.invoke(methods, params);
            // A literal "success" is passed through unwrapped, so the caller can tell no reply is
            // needed.
            if ("success".equals(result)) {
                return "success";
            }

            return buildResponse(lastCallbackId, result);
        } catch (Exception e) {
            e.printStackTrace();
            return buildResponse(lastCallbackId, "");
        }
    }

    public static String buildResponse(String callbackId, String result) {
        JSONObject callbackJson = new JSONObject();
        // A null result gives 404, an empty one 500 and anything else 200, so the catch in
        // dispatch always yields 500.
        String errorcode = result == null?"404":(TextUtils.isEmpty(result)?"500":"200");

        try {
            callbackJson.put("id", callbackId);
            callbackJson.put("result", result);
            callbackJson.put("errorcode", errorcode);
            return callbackJson.toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
