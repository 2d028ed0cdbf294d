// Stand-in for MPAndroidChart's line chart (com.github.PhilJay:MPAndroidChart, served only by JitPack): a view
// that plots each data set's entries as a line over the range of their values, optionally filled below and
// with a circle on each point, with grid lines, axis lines and x labels as the axes ask, or the no-data text
// when there are no entries. It takes no touch input.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground;
    private boolean drawBorders;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    // This chart takes no touch input and has no markers to draw, so these two change nothing.
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDrawMarkers(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LineDataSet> sets = new ArrayList<>();
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                if (!set.getEntries().isEmpty()) {
                    sets.add(set);
                }
            }
        }
        if (sets.isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float textSize = Utils.convertDpToPixel(10f);
        float margin = Utils.convertDpToPixel(4f);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean labelsBelow = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        // Room at each side for half the widest x label, so the end labels are not cut off.
        float labelHalfWidth = 0f;
        if (xLabels) {
            paint.setTextSize(textSize);
            for (int i = 0; i <= 4; i++) {
                String label = xAxis.getValueFormatter().getFormattedValue(minX + i * (maxX - minX) / 4);
                labelHalfWidth = Math.max(labelHalfWidth, paint.measureText(label) / 2);
            }
        }
        float left = getPaddingLeft() + margin + labelHalfWidth;
        float right = getWidth() - getPaddingRight() - margin - labelHalfWidth;
        float top = getPaddingTop() + margin + (xLabels && !labelsBelow ? textSize * 1.5f : 0f);
        float bottom = getHeight() - getPaddingBottom() - margin - (xLabels && labelsBelow ? textSize * 1.5f : 0f);
        Scale scale = new Scale(minX, maxX, minY, maxY, left, right, top, bottom);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.GRAY);
        boolean horizontalGrid = axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()
                || axisRight.isEnabled() && axisRight.isDrawGridLinesEnabled();
        for (int i = 0; i <= 4; i++) {
            float gx = left + i * (right - left) / 4;
            float gy = top + i * (bottom - top) / 4;
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) canvas.drawLine(gx, top, gx, bottom, paint);
            if (horizontalGrid) canvas.drawLine(left, gy, right, gy, paint);
        }
        float axisY = labelsBelow ? bottom : top;
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, axisY, right, axisY, paint);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) canvas.drawLine(left, top, left, bottom, paint);
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) canvas.drawLine(right, top, right, bottom, paint);
        if (drawBorders) canvas.drawRect(left, top, right, bottom, paint);

        for (LineDataSet set : sets) {
            List<Entry> entries = set.getEntries();
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (i == 0) line.moveTo(scale.x(e.getX()), scale.y(e.getY()));
                else line.lineTo(scale.x(e.getX()), scale.y(e.getY()));
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(scale.x(entries.get(entries.size() - 1).getX()), bottom);
                fill.lineTo(scale.x(entries.get(0).getX()), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColors().isEmpty() ? Color.BLUE : set.getColors().get(0));
            paint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : entries) {
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(scale.x(e.getX()), scale.y(e.getY()), Utils.convertDpToPixel(4f), paint);
                }
                if (data.isDrawValuesEnabled()) {
                    canvas.drawText(String.valueOf(e.getY()), scale.x(e.getX()), scale.y(e.getY()) - textSize / 2, paint);
                }
            }
        }

        if (xLabels) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float labelY = labelsBelow ? bottom + textSize * 1.25f : top - textSize * 0.5f;
            for (int i = 0; i <= 4; i++) {
                float value = minX + i * (maxX - minX) / 4;
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), scale.x(value), labelY, paint);
            }
        }
    }

    /** Maps entry values onto the plot area; a range of one value sits in its middle. */
    private static final class Scale {
        final float minX, maxX, minY, maxY, left, right, top, bottom;

        Scale(float minX, float maxX, float minY, float maxY, float left, float right, float top, float bottom) {
            this.minX = minX;
            this.maxX = maxX;
            this.minY = minY;
            this.maxY = maxY;
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }

        float x(float value) {
            return maxX > minX ? left + (value - minX) / (maxX - minX) * (right - left) : (left + right) / 2;
        }

        float y(float value) {
            return maxY > minY ? bottom - (value - minY) / (maxY - minY) * (bottom - top) : (top + bottom) / 2;
        }
    }
}
