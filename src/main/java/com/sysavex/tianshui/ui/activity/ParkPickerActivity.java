package com.sysavex.tianshui.ui.activity;

/**
 * The single-park card's park picker: the same list, search and "picked_city" result as
 * ParkPickerActivityCF, started without an area card type or card number.
 */
public class ParkPickerActivity extends ParkPickerActivityCF {
}
