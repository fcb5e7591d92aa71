/*
 * Shows one match's odds as a list with one row per company, each row holding opening and current
 * values for three columns plus up or down markers. newInstance stores the match and a type string
 * in the arguments, and onCreate reads them back. onActivityCreated sets up the list and relabels
 * the column headers for the European type. lazyLoad uses the type to choose a request; the result
 * arrives on the main thread, toggles the empty view and replaces the adapter's rows. Views are
 * bound in onCreateView and unbound in onDestroyView, so the view fields are only usable between
 * those two calls.
 */
package com.renvato.telvavex.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.odds.AsianOdds;
import com.renvato.telvavex.match.entity.odds.ExOdds;
import com.renvato.telvavex.match.entity.result.AsianOddsResult;
import com.renvato.telvavex.match.entity.result.EuroOddsResult;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.ui.OddsTextView;
import com.renvato.telvavex.ui.list.DividerItemDecoration;
import com.renvato.telvavex.ui.list.FullyLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailOddsAsianFragment extends BaseLoadingFragment {

    /**
     * These strings are compared with oddsType in onActivityCreated and lazyLoad; a type matching
     * none of them selects no request.
     */
    public static final String TYPE_EUROPEAN = "European";
    public static final String TYPE_ASIAN = "Asian";
    public static final String TYPE_KELLY = "Kelly";


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.odds1_title)
    TextView odds1Title;
    @Bind(R.id.odds2_title)
    TextView odds2Title;
    @Bind(R.id.odds3_title)
    TextView odds3Title;
    @Bind(R.id.empty)
    View empty;

    /**
     * This field is set only from the arguments in onCreate, so it stays null for an instance
     * built without arguments.
     */
    String oddsType;

    Match match;
    private OddsAsianAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_detail_odds_asian;
    }

    /**
     * The keys "match" and "type" must be the same ones onCreate reads, and the match travels
     * through putSerializable.
     */
    public static MatchDetailOddsAsianFragment newInstance(Match match, String type) {
        MatchDetailOddsAsianFragment fragment = new MatchDetailOddsAsianFragment();
        Bundle args = new Bundle();
        args.putSerializable("match", match);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, match and oddsType keep their defaults.
        if (getArguments() != null) {
            match = (Match) getArguments().getSerializable("match");
            oddsType = getArguments().getString("type");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // At this point onCreateView has already bound recyclerView and the titles, so the fields
        // used below are set.
        adapter = new OddsAsianAdapter();
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                R.drawable.divider_dcdcdc_05);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        // Turning off nested scrolling stops the list from taking part in nested scroll events
        // from an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        // Only the European type replaces the header text; the other types keep the titles from
        // the layout.
        if (TYPE_EUROPEAN.equals(oddsType)) {
            odds1Title.setText("胜");
            odds2Title.setText("平");
            odds3Title.setText("负");
        }
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 竞彩奖金 - 亚盘";
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Each case calls a loader that ends by filling the adapter; a value matching no case
        // makes no request.
        switch (oddsType) {
            case TYPE_ASIAN:
                loadAsian();
                break;
            case TYPE_EUROPEAN:
                loadEuro();
                break;
            case TYPE_KELLY:
                loadKelly();
                break;
        }
    }

    private void loadKelly() {
        // The subscription is handed to addSubscription on the base class. The request runs on the
        // io scheduler and its result is delivered on the main thread, because the callbacks touch
        // views.
        addSubscription(Network.getTelvaVexApi()
                .getAsianOdds(match.dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // showContent runs before the list is updated, and the empty view is toggled
                    // separately from the list itself.
                    showContent();
                    empty.setVisibility(result.data.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setExOddsList(result.data);
                }, throwable -> showError()));
    }

    private void loadEuro() {
        // The flow is the same as in the other loaders: request on io, results on the main thread,
        // the empty view shown for a zero-length list, and showError on any failure.
        addSubscription(Network.getTelvaVexApi()
                .getEuroOdds(match.dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showContent();
                    // With zero companies the empty view becomes VISIBLE, and setting an empty
                    // list leaves zero rows.
                    empty.setVisibility(result.data.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setExOddsList(result.data);
                }, throwable -> showError()));
    }

    private void loadAsian() {
        addSubscription(Network.getTelvaVexApi()
                .getAsianOdds(match.dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showContent();
                    empty.setVisibility(result.data.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setExOddsList(result.data);
                }, throwable -> showError()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding runs against the view returned by the base class, so the @Bind fields are found
        // inside the content it builds.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null again.
        ButterKnife.unbind(this);
    }


    class OddsAsianAdapter extends RecyclerView.Adapter<OddsAsianAdapter.ViewHolder> {

        /**
         * The list starts empty so getItemCount returns 0 until the first result arrives.
         */
        List<? extends ExOdds> exOddsList = new ArrayList<>();

        public void setExOddsList(List<? extends ExOdds> data) {
            // The caller's list is stored by reference, and notifyDataSetChanged redraws every
            // row.
            exOddsList = data;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
            // still applying the parent's layout parameters.
            View v = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_odds_asian, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return exOddsList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ExOdds data = exOddsList.get(position);
            holder.companyName.setText(data.getCompanyName());
            // "%.2f" uses the default locale and two decimals, so 0.9 shows as "0.90", or "0,90"
            // where a comma is the decimal mark.
            holder.odds1Start.setText(String.format("%.2f", data.getOdds1Start()));
            holder.odds3Start.setText(String.format("%.2f", data.getOdds3Start()));
            holder.odds1.setText(String.format("%.2f", data.getOdds1()));
            holder.odds3.setText(String.format("%.2f", data.getOdds3()));
            // For AsianOdds the middle column shows the raw o3S and o3 strings without formatting;
            // every other ExOdds subtype gets two-decimal numbers there.
            if (data instanceof AsianOdds) {
                holder.odds2Start.setText(((AsianOdds) data).o3S);
                holder.odds2.setText(((AsianOdds) data).o3);
            } else {
                holder.odds2Start.setText(String.format("%.2f", data.getOdds2Start()));
                holder.odds2.setText(String.format("%.2f", data.getOdds2()));
            }
            // The arrow is chosen from each column's change string, and setViewState then sets the
            // matching view state.
            holder.odds1.setRightDrawableResId(getDrawableId(data.getOdds1Change()));
            holder.odds2.setRightDrawableResId(getDrawableId(data.getOdds2Change()));
            holder.odds3.setRightDrawableResId(getDrawableId(data.getOdds3Change()));
            setViewState(holder.odds1, data.getOdds1Change());
            setViewState(holder.odds2, data.getOdds2Change());
            setViewState(holder.odds3, data.getOdds3Change());
        }

        /**
         * "down" maps to the down icon and "up" to the up icon; any other value, null included,
         * returns 0.
         */
        private int getDrawableId(String value) {
            if ("down".equals(value)) return R.drawable.odds_down_icon;
            else if ("up".equals(value)) return R.drawable.odds_up_icon;
            return 0;
        }

        /**
         * Both "up" and "down" mark the view selected and differ only in enabled state, enabled
         * for up and disabled for down. Any other value only clears selected and leaves enabled as
         * it was.
         */
        private void setViewState(View view, String value) {
            if ("down".equals(value)) {
                view.setSelected(true);
                view.setEnabled(false);
            } else if ("up".equals(value)) {
                view.setEnabled(true);
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.companyName)
            TextView companyName;
            @Bind(R.id.odds1_start)
            OddsTextView odds1Start;
            @Bind(R.id.odds1)
            OddsTextView odds1;
            @Bind(R.id.odds2_start)
            OddsTextView odds2Start;
            @Bind(R.id.odds2)
            OddsTextView odds2;
            @Bind(R.id.odds3_start)
            OddsTextView odds3Start;
            @Bind(R.id.odds3)
            OddsTextView odds3;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding in the constructor runs once per holder; the holder is then reused for
                // many rows through onBindViewHolder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
