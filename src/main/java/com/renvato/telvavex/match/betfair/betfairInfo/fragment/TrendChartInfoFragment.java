/*
 * Shows one explanatory text from a string resource, colored in two parts, using the same bind,
 * style and unbind sequence as DataInfoFragment.
 */
package com.renvato.telvavex.match.betfair.betfairInfo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class TrendChartInfoFragment extends Fragment {
    @Bind(R.id.tv_trendchart)
    TextView tvTrendchart;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trendchart_info, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        ForegroundColorSpan one = new ForegroundColorSpan(Color.parseColor("#F7A71F"));
        ForegroundColorSpan two = new ForegroundColorSpan(Color.parseColor("#999999"));

        SpannableString trendcharInfo = new SpannableString(getString(R.string.trendchart_info));
        // The label here is five characters long: indices 0 to 4 take the first color, index 5
        // stays default, and the second color runs from 6 to the end, so the string needs at least
        // six characters.
        trendcharInfo.setSpan(one, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        trendcharInfo.setSpan(two, 6, trendcharInfo.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTrendchart.setText(trendcharInfo);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
