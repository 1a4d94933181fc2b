package Module;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.renbelio.Utility.FormatUtil;

import java.util.List;

/**
 * Colours the price labels of the volume-by-price chart. The header holds the five fields
 * "rows,prev,last,ceiling,floor" and colors one colour for each: a label equal to the prev, last,
 * ceiling or floor price takes that field's colour, any other label the first one.
 */
public class ColoredLabelXAxisRenderer extends XAxisRenderer {
    private final String[] header;
    private final List<Integer> colors;

    public ColoredLabelXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,
                                     String header, List<Integer> colors) {
        super(viewPortHandler, xAxis, trans);
        this.header = header.split(",");
        this.colors = colors;
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        mAxisLabelPaint.setColor(colors.get(fieldOf(formattedLabel)));
        super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
    }

    /** The header field (1 to 4) whose price the label shows, else 0. */
    int fieldOf(String label) {
        double value = price(label);
        for (int i = header.length - 1; i >= 1; i--) {
            if (i < colors.size() && price(header[i]) == value)
                return i;
        }
        return 0;
    }

    private static double price(String text) {
        return FormatUtil.doubleTryParse(text.replaceAll("[\\[\\],]", ""));
    }
}
