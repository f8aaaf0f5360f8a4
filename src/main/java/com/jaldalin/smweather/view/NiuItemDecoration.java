/*
 * Draws a dashed, faint white grid between the items of a RecyclerView arranged in a fixed number
 * of columns, and adds no spacing around items. The column count from the constructor splits the
 * list's width evenly, and the number of attached children, rounded up to whole rows, splits its
 * height. onDraw runs before the items are drawn, so the lines lie beneath the item views.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldalin.smweather.R;

public class NiuItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int column;

    public NiuItemDecoration(Context context,int column) {
        this.column = column;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Alpha 45 of 255 gives white at about 18 percent opacity.
        paint.setARGB(45,255,255,255);
        float dashWidth = context.getResources().getDimension(R.dimen.dash_width);
        // Dashes and gaps are both dash_width long; the phase of 10 shifts where the pattern
        // starts along each line.
        PathEffect pathEffect = new DashPathEffect(new float[]{dashWidth,dashWidth},10);
        paint.setPathEffect(pathEffect);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Zero offsets on every side, so the lines are drawn across item edges and do not sit in
        // gaps between items.
        outRect.set(0,0,0,0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        int height = parent.getHeight();
        // Integer division: a 1080 px wide list with 3 columns gives 360, so vertical lines fall
        // at 360 and 720; a column count of zero makes this division throw.
        int itemWidth = width / column;
        int itemHeight = 0;
        int row = childCount / column;
        //不满一行的也算作一行
        if (childCount%column!=0){
            row++;
        }
        if (row!=0){
            // A part row counts as a row: with 7 children in 3 columns lines fall at height/3 and
            // 2*height/3. With fewer children than columns no horizontal line is drawn.
            itemHeight = height/row;
        }

        //绘制 竖直虚线
        Path path = new Path();
        // Draws column - 1 lines over the full height, even when the last row is only partly
        // filled.
        for (int i = 0; i < column - 1; i++){
            float startX = itemWidth*(i+1);
            float startY = 0;
            float endX = startX;
            float endY = height;
            path.moveTo(startX,startY);
            path.lineTo(endX,endY);
            c.drawPath(path,paint);
            // Cleared so that the next drawPath draws only the new segment and not the earlier
            // ones again.
            path.reset();
        }

        //绘制 水平虚线
        for (int i = 0; i < row -1; i++){
            float startX = 0;
            float startY = i*itemHeight +itemHeight;
            float endX = width;
            float endY = startY;
            path.moveTo(startX,startY);
            path.lineTo(endX,endY);
            c.drawPath(path,paint);
            path.reset();
        }

    }
}
