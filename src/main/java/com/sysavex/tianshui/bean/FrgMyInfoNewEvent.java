/*
 * Class with no fields: an instance carries meaning only through its type.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class FrgMyInfoNewEvent implements Serializable {
}
