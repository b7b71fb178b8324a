/*
 * Maps a service entry index to a mipmap icon id, with a fallback icon for any unlisted index.
 */
package util;

import com.sysavex.tianshui.R;

/**
 * The icon of a service entry by its index: 7 bus, 9 gas station; others the plain map mark.
 */
public class IconResolver {
    public static int resolve(int index) {
        switch (index) {
            case 7:
                return R.mipmap.icon_bus;
            case 9:
                return R.mipmap.icon_gas_station;
            default:
                return R.mipmap.icon_mark;
        }
    }

    /**
     * Same result as resolve, for any index.
     */
    public static int getIconRes(int index) {
        return resolve(index);
    }
}
