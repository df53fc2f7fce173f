/*
 * Draws one circle per page in a row centred across the view. The dot at the stored index takes
 * the current-page colour and the rest take the plain dot colour, and each setter triggers a
 * redraw.
 */
package cn.zhui.client3440073.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.zhui.client3440073.R;

/**
 * The dots under a gallery, the current page's dot marked.
 */
public class PointPageView extends View
{
    private int pageCount;
    private int pageIndex;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointPageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setPageCount(int count)
    {
        pageCount = count;
        invalidate();
    }

    public void setPageIndex(int index)
    {
        pageIndex = index;
        invalidate();
    }

    public int getPageIndex()
    {
        return pageIndex;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Each dot's radius is a quarter of the view height, and dot centres sit 4 radii apart.
        float radius = getHeight() / 4f;
        // Centres the row: width 200, height 20 and 3 pages give radius 5 and a row 60 wide, so
        // the first centre is 70+10=80, followed by 100 and 120.
        float start = (getWidth() - pageCount * radius * 4) / 2 + radius * 2;
        for (int i = 0; i < pageCount; i++)
        {
            paint.setColor(getResources().getColor(i == pageIndex ? R.color.page_dot_current : R.color.page_dot));
            canvas.drawCircle(start + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
