package Module;

import android.content.Context;

import com.renbelio.R;

/**
 * Price colours for the quote screens: the rule of FN.colorComparePrice (ceiling cyan, floor
 * purple, up green, down red, unchanged or no trade yellow), for text, and a tint of it for the
 * backgrounds behind such text.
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
        return tint(setColor(cont, last, prev));
    }

    public static int setColorBG(Context cont, double last, double prev, double ceiling, double floor) {
        return tint(setColor(cont, last, prev, ceiling, floor));
    }

    public static int setColorBGCmpr(Context cont, double last, double prev, double ceiling, double floor) {
        return setColorBG(cont, last, prev, ceiling, floor);
    }

    /** The colour at a quarter of its strength, so that text in the full colour reads on it. */
    private static int tint(int color) {
        return (color & 0x00FFFFFF) | 0x40000000;
    }
}
