/* Stand-in for the Didi open-platform SDK (com.sdu.didi.openapi.WebActivity): the SDK's web screen, named here only
   as the type the JS bridge hands to Methods. */
package com.sdu.didi.openapi;

import android.app.Activity;

public class WebActivity extends Activity {
}
