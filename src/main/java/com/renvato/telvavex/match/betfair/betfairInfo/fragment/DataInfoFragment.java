/*
 * Shows seven explanatory texts, each loaded from a string resource and colored in two parts: a
 * leading label in #F7A71F and the remaining body in #999999. onCreateView inflates the layout,
 * binds the text views and only then calls initView, which needs those fields set. onDestroyView
 * unbinds them, so nothing may touch the views afterwards.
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

public class DataInfoFragment extends Fragment {
    @Bind(R.id.tv_totalvolume)
    TextView tvTotalvolume;
    @Bind(R.id.tv_maincapital)
    TextView tvMaincapital;
    @Bind(R.id.tv_marketindex)
    TextView tvMarketindex;
    @Bind(R.id.tv_coldandheatindex)
    TextView tvColdandheatindex;
    @Bind(R.id.tv_betfairodds)
    TextView tvBetfairodds;
    @Bind(R.id.tv_kellyvariance)
    TextView tvKellyvariance;
    @Bind(R.id.tv_profitandlossinndex)
    TextView tvProfitandlossinndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dataindfo_fragment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        ForegroundColorSpan one = new ForegroundColorSpan(Color.parseColor("#F7A71F"));
        ForegroundColorSpan two = new ForegroundColorSpan(Color.parseColor("#999999"));

        SpannableString totalvolume = new SpannableString(getString(R.string.totalvolume_info));
        // Colors characters 0 to 3 and leaves index 4 in the default color; for a 20-character
        // string the second span then covers 5 to 19. Each resource string therefore needs at
        // least five characters, or setSpan throws.
        totalvolume.setSpan(one, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // SPAN_INCLUSIVE_EXCLUSIVE only matters if text is later inserted at a span edge; these
        // strings are never edited after styling.
        totalvolume.setSpan(two, 5, totalvolume.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalvolume.setText(totalvolume);

        SpannableString maincapital = new SpannableString(getString(R.string.maincapital_info));
        // This label is shorter: the first color covers indices 0 and 1, index 2 stays default,
        // and the second color runs from 3 to the end.
        maincapital.setSpan(one, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        maincapital.setSpan(two, 3, maincapital.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMaincapital.setText(maincapital);

        SpannableString marketindex = new SpannableString(getString(R.string.marketindex_info));
        marketindex.setSpan(one, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        marketindex.setSpan(two, 5, marketindex.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMarketindex.setText(marketindex);

        SpannableString coldandheatindex = new SpannableString(getString(R.string.coldandheatindex_info));
        coldandheatindex.setSpan(one, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        coldandheatindex.setSpan(two, 5, coldandheatindex.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvColdandheatindex.setText(coldandheatindex);


        SpannableString betfairodds = new SpannableString(getString(R.string.betfairodds_info));
        betfairodds.setSpan(one, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        betfairodds.setSpan(two, 5, betfairodds.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBetfairodds.setText(betfairodds);

        SpannableString kellyvariance = new SpannableString(getString(R.string.kellyvariance_info));
        kellyvariance.setSpan(one, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        kellyvariance.setSpan(two, 5, kellyvariance.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKellyvariance.setText(kellyvariance);

        SpannableString profitandlossinndex = new SpannableString(getString(R.string.profitandlossinndex_info));
        profitandlossinndex.setSpan(one, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        profitandlossinndex.setSpan(two, 5, profitandlossinndex.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProfitandlossinndex.setText(profitandlossinndex);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields while the fragment instance may live on in the pager
        // adapter; a later onCreateView binds them again to the new view.
        ButterKnife.unbind(this);
    }
}
