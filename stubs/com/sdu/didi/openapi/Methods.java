/* Stand-in for the Didi open-platform SDK (com.sdu.didi.openapi.Methods): the commands a Didi web page may call. The
   service is not here, so it offers none, and every command a page sends fails. */
package com.sdu.didi.openapi;

public class Methods {
    public Methods(WebActivity activity) {
    }
}
