/*
 * Receives the code and text of a payment result from EventBusHelper.
 */
package event;

/**
 * A screen that waits for a payment result.
 */
public interface ViewCallback {
    void onPayResult(String resultCode, String resultInfo);
}
