/*
 * Draws one white dot for each page of the attached ViewPager's adapter, centred across the view's
 * width, filled for the current item and outlined for the rest. setViewPager keeps the pager and
 * registers a listener that redraws when a page is selected, and onDraw reads the page count and
 * current item from the pager on every pass. Until a pager with an adapter is attached, nothing is
 * drawn.
 */
package Module;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A row of dots under a ViewPager, one for each page, the current page's filled. */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp turned into pixels, so a density of 2 gives an 8 px radius.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for four radii, leaving one radius of space above and below each dot;
        // the width takes whatever the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (4 * radius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null)
            return;
        int count = viewPager.getAdapter().getCount();
        // Dot centres lie three radii apart, leaving a gap of one radius between dots.
        float step = 3 * radius;
        // The first centre is placed so that the row is centred: width 200, three pages and radius
        // 8 give a step of 24 and a first x of (200 - 48) / 2 = 76, so the centres are 76, 100 and
        // 124.
        float x = (getWidth() - (count - 1) * step) / 2f;
        for (int i = 0; i < count; i++, x += step) {
            paint.setStyle(i == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
