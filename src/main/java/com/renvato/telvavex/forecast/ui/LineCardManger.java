/*
 * Draws one animated line chart from parallel label and value arrays and keeps one dot
 * highlighted. The constructor wires entry clicks to the highlighter, and show() then builds the
 * tooltip, styling, axis range and animation. When the animation ends, the last point gets the
 * tooltip and the highlight. selectedIndex is shared by both paths, so each highlight first
 * restores the previous dot's colour.
 */
package com.renvato.telvavex.forecast.ui;

import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.db.chart.Tools;
import com.db.chart.listener.OnEntryClickListener;
import com.db.chart.model.ChartSet;
import com.db.chart.model.LineSet;
import com.db.chart.view.AxisController;
import com.db.chart.view.ChartView;
import com.db.chart.view.LineChartView;
import com.db.chart.view.Tooltip;
import com.db.chart.view.animation.Animation;
import com.db.chart.view.animation.easing.LinearEase;
import com.renvato.telvavex.R;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class LineCardManger {

    private final LineChartView mChart;
    private final Context mContext;

    private Tooltip mTip;

    private float[] mValues;
    private String[] mLabels;

    /**
     * Highlighted dot index; -1 before any selection.
     */
    int selectedIndex = -1;

    private Runnable mBaseAction;

    public LineCardManger(LineChartView lineChartView, Context context, String[] labels, float[] values) {
        mContext = context;
        mChart = lineChartView;
        mLabels = labels;
        mValues = values;
        mChart.setOnEntryClickListener(new OnEntryClickListener() {
            @Override
            public void onClick(int setIndex, int entryIndex, Rect rect) {
                changeDotsBg(entryIndex);
                Log.e("Chart", "setIndex=" + setIndex + ",entryIndex=" + entryIndex + ",mChart.getChildCount()=" + mChart.getChildCount());
            }
        });
        mChart.reset();
    }

    public void show() {

        mTip = new Tooltip(mContext, R.layout.linechart_three_tooltip, R.id.text_value);
        mTip.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);
        mTip.setDimensions((int) Tools.fromDpToPx(60), (int) Tools.fromDpToPx(20));

        // Property-value animations need API 14, so older devices get no enter or exit animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mTip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1), PropertyValuesHolder.ofFloat(View.SCALE_X, 1)).setDuration(200);

            mTip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0), PropertyValuesHolder.ofFloat(View.SCALE_X, 0)).setDuration(200);
            mTip.setPivotX(Tools.fromDpToPx(65) / 2);
            mTip.setPivotY(Tools.fromDpToPx(25));
        }

        // Two decimals plus a fixed suffix: for example, 3.5 becomes "3.50" followed by the
        // suffix.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setPositiveSuffix("万");
        mTip.setValueFormat(decimalFormat);
        mChart.setTooltips(mTip);

        LineSet dataSet = new LineSet(mLabels, mValues);
        dataSet.setColor(mContext.getResources().getColor(R.color.white)).setFill(mContext.getResources().getColor(R.color.chart_fill_bg)).setDotsColor(mContext.getResources().getColor(R.color.chart_bg)).setThickness(5).setDotsRadius(8).setDotsStrokeColor(mContext.getResources().getColor(R.color.white)).setDotsStrokeThickness(4);
        mChart.addData(dataSet);
        mChart.setBorderSpacing(Tools.fromDpToPx(15)).setAxisBorderValues(0, 20).setYLabels(AxisController.LabelPosition.NONE).setLabelsColor(mContext.getResources().getColor(R.color.chart_month_textcolor)).setXAxis(false).setYAxis(false);

        // Overrides the 0–20 range set just above with 0 up to getMax's result.
        mChart.setAxisBorderValues(0, getMax(mValues));
        mChart.setVisibility(View.VISIBLE);

        final Runnable endAction = new Runnable() {
            @Override
            public void run() {

                ArrayList mRegions = null;

                // Reads the chart's private region list by reflection; if it is missing or empty,
                // no tooltip or highlight is placed.
                try {
                    Field field = ChartView.class.getDeclaredField("mRegions");
                    field.setAccessible(true);
                    mRegions = (ArrayList) field.get(mChart);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                LogUtils.e(mRegions);
                if (mRegions != null && !mRegions.isEmpty()) {
                    // Index of the last entry; its value comes from mValues, so the entries and
                    // the values must line up.
                    int size = mChart.getEntriesArea(0).size() - 1;
                    mTip.prepare(mChart.getEntriesArea(0).get(size), mValues[size]);
                    mChart.showTooltip(mTip, true);
                    mChart.setTag(true);
                    // Set first so changeDotsBg restores this same dot, which then ends up white.
                    selectedIndex = size;
                    changeDotsBg(size);
                }
            }
        };

        Animation anim = new Animation().setEasing(new LinearEase()).setEndAction(endAction);
        mChart.show(anim);
    }

    /**
     * Largest value, floored at 0 because the scan starts there, plus 5 and truncated; for
     * example, {3.2, 12.7} gives 17.7 and then 17.
     */
    private int getMax(float[] values) {
        float i = 0;

        for (int j = 0; j < values.length; j++) {
            if (values[j] > i) {
                i = values[j];
            }
        }
        return (int) (i + 5);
    }

    /**
     * Smallest value, capped at 0, minus 5 and truncated toward zero; for example, {-2.4, 1} gives
     * -7.4 and then -7.
     */
    private int getMin(float[] values) {
        float i = 0;
        for (int j = 0; j < values.length; j++) {
            if (values[j] < i) {
                i = values[j];
            }
        }
        return (int) (i - 5);
    }

    /**
     * In the first data set, gives the previously selected dot the chart background colour and
     * this dot white, then records it as selected; with no data nothing changes.
     */
    private void changeDotsBg(int entryIndex) {
        if (mChart.getData().isEmpty()) {
            return;
        }
        ChartSet set = mChart.getData().get(0);
        set.getEntry(selectedIndex).setColor(mContext.getResources().getColor(R.color.chart_bg));
        set.getEntry(entryIndex).setColor(mContext.getResources().getColor(R.color.white));
        selectedIndex = entryIndex;
    }
}
