package Module;

import android.content.Context;

import com.renbelio.R;

/**
 * Price colours for the quote screens: the rule of FN.colorComparePrice (ceiling cyan, floor
 * purple, up green, down red, unchanged or no trade yellow), for text and for backgrounds.
 */
public class GlobalMethod {

    public static int setColor(Context cont, double last, double prev) {
        return FN.colorComparePrice(cont, last, prev);
    }

    public static int setColor(Context cont, double last, double prev, double ceiling, double floor) {
        if (last == ceiling)
            return FN.getColor(cont, R.color.main_cyan);
        if (last == floor)
            return FN.getColor(cont, R.color.main_purple);
        return setColor(cont, last, prev);
    }

    public static int setColorBG(Context cont, double last, double prev) {
        return setColor(cont, last, prev);
    }

    public static int setColorBG(Context cont, double last, double prev, double ceiling, double floor) {
        return setColor(cont, last, prev, ceiling, floor);
    }

    public static int setColorBGCmpr(Context cont, double last, double prev, double ceiling, double floor) {
        return setColor(cont, last, prev, ceiling, floor);
    }
}
