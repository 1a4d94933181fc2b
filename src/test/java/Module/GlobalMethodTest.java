package Module;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.renbelio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalMethodTest {

    @Test
    public void priceColourFollowsCeilingFloorAndPreviousClose() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals(FN.getColor(c, R.color.main_cyan), GlobalMethod.setColor(c, 44.0, 34.0, 44.0, 23.8));
        assertEquals(FN.getColor(c, R.color.main_purple), GlobalMethod.setColor(c, 23.8, 34.0, 44.0, 23.8));
        assertEquals(FN.getColor(c, R.color.main_green), GlobalMethod.setColor(c, 34.25, 34.0, 44.0, 23.8));
        assertEquals(FN.getColor(c, R.color.main_red), GlobalMethod.setColor(c, 33.75, 34.0, 44.0, 23.8));
        assertEquals(FN.getColor(c, R.color.main_yellow), GlobalMethod.setColor(c, 34.0, 34.0, 44.0, 23.8));
        // no trade yet: the unchanged colour, whatever the previous close
        assertEquals(FN.getColor(c, R.color.main_yellow), GlobalMethod.setColor(c, 0, 34.0));
        // behind a price in its colour, the background is a tint of it, so the price stays readable
        int text = GlobalMethod.setColor(c, 34.0, 34.0, 44.0, 23.8), back = GlobalMethod.setColorBG(c, 34.0, 34.0, 44.0, 23.8);
        assertEquals(text & 0xFFFFFF, back & 0xFFFFFF);
        assertEquals(0x40, back >>> 24);
    }
}
