// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.artfulbits.aiCharts.b.ap;
import com.artfulbits.aiCharts.b.bb;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.b.bm;

import java.util.ArrayList;
import java.util.List;

public class ChartView extends View {
    /** Redraws the chart when a series is added, as the renderer does. */
    private final List<bh> series = new ArrayList<bh>() {
        @Override
        public boolean add(bh s) {
            invalidate();
            return super.add(s);
        }
    };
    private final List<ap> legends = new ArrayList<ap>();
    private final List<bm> titles = new ArrayList<bm>();
    private final Paint paint = new Paint();

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFCE3100);
    }

    /** The series, as the chart area sees them. */
    public List<bh> a() {
        return series;
    }

    public List<bh> b() {
        return series;
    }

    public List<ap> c() {
        return legends;
    }

    public List<bm> d() {
        return titles;
    }

    /** One plain bar per point of the first series. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (series.isEmpty() || series.get(0).y().isEmpty()) {
            return;
        }
        List<bb> points = series.get(0).y();
        double max = 1;
        for (bb point : points) {
            max = Math.max(max, point.y);
        }
        float width = (float) getWidth() / points.size();
        for (int i = 0; i < points.size(); i++) {
            float top = (float) (getHeight() * (1 - points.get(i).y / max));
            canvas.drawRect(i * width + 2, top, (i + 1) * width - 2, getHeight(), paint);
        }
    }
}
