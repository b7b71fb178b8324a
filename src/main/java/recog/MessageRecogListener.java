/*
 * Turns each final recognition result into a Message on the given Handler, so the text is handled
 * on that Handler's thread.
 */
package recog;

import android.os.Handler;
import android.os.Message;

/**
 * Posts the best final result to the handler: arg2 is 1 and obj is the text.
 */
public class MessageRecogListener implements RecogListener {
    private final Handler handler;

    public MessageRecogListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAsrFinalResult(String[] results) {
        Message msg = handler.obtainMessage();
        msg.arg2 = 1;
        // Only results[0] is sent; an empty array throws ArrayIndexOutOfBoundsException here.
        msg.obj = results[0];
        handler.sendMessage(msg);
    }
}
