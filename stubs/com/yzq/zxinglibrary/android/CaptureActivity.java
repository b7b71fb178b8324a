/* Stand-in for the yzq zxing scanner (com.yzq.zxinglibrary.android.CaptureActivity): the camera is a device, so this
   screen scans nothing itself. It returns, as its result, the text its starter put in its intent under
   "codedContent" (the key callers read the result from): RESULT_OK with that text, or RESULT_CANCELED when there is
   none, as when the user backs out of the scanner. */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra("codedContent");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        }
        finish();
    }
}
