/*
 * Looks up the seven text views of DataInfoFragment in the inflated fragment view by id and
 * assigns them to its fields, then nulls all seven on unbind.
 */
package com.renvato.telvavex.match.betfair.betfairInfo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class DataInfoFragment$$ViewBinder<T extends com.renvato.telvavex.match.betfair.betfairInfo.fragment.DataInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if its id is missing, so the layout must
    // contain every one of these ids; castView converts each view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_totalvolume, "field 'tvTotalvolume'");
    target.tvTotalvolume = finder.castView(view, R.id.tv_totalvolume, "field 'tvTotalvolume'");
    view = finder.findRequiredView(source, R.id.tv_maincapital, "field 'tvMaincapital'");
    target.tvMaincapital = finder.castView(view, R.id.tv_maincapital, "field 'tvMaincapital'");
    view = finder.findRequiredView(source, R.id.tv_marketindex, "field 'tvMarketindex'");
    target.tvMarketindex = finder.castView(view, R.id.tv_marketindex, "field 'tvMarketindex'");
    view = finder.findRequiredView(source, R.id.tv_coldandheatindex, "field 'tvColdandheatindex'");
    target.tvColdandheatindex = finder.castView(view, R.id.tv_coldandheatindex, "field 'tvColdandheatindex'");
    view = finder.findRequiredView(source, R.id.tv_betfairodds, "field 'tvBetfairodds'");
    target.tvBetfairodds = finder.castView(view, R.id.tv_betfairodds, "field 'tvBetfairodds'");
    view = finder.findRequiredView(source, R.id.tv_kellyvariance, "field 'tvKellyvariance'");
    target.tvKellyvariance = finder.castView(view, R.id.tv_kellyvariance, "field 'tvKellyvariance'");
    view = finder.findRequiredView(source, R.id.tv_profitandlossinndex, "field 'tvProfitandlossinndex'");
    target.tvProfitandlossinndex = finder.castView(view, R.id.tv_profitandlossinndex, "field 'tvProfitandlossinndex'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields after the fragment's view is destroyed lets that view hierarchy be
    // released, and any later access hits null instead of a stale view.
    target.tvTotalvolume = null;
    target.tvMaincapital = null;
    target.tvMarketindex = null;
    target.tvColdandheatindex = null;
    target.tvBetfairodds = null;
    target.tvKellyvariance = null;
    target.tvProfitandlossinndex = null;
  }
}
