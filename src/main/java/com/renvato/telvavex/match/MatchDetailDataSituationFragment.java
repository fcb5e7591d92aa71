/*
 * Shows one match's live data as two lists: timed events split into home and away columns, and
 * statistics drawn as paired proportional bars. The match comes from the arguments set by
 * newInstance. loadData requests the live result on an io thread, and on the main thread update
 * hands events to LiveEventAdapter and statistics to StatsAdapter, or switches to the empty or
 * error state. A Timer started in onActivityCreated messages reloadHandler every ten seconds; it
 * reloads quietly only while userVisible is set, kickoff has passed and the match has not ended.
 * onDestroy cancels the timer.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.match.entity.Event;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.result.LiveResult;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.ui.LoadingProgressDialog;
import com.renvato.telvavex.ui.list.FullyLinearLayoutManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 比赛数据-情况
 */

public class MatchDetailDataSituationFragment extends BaseLoadingFragment {
    /**
     * Both lists are bound in onCreateView and set to null again in onDestroyView.
     */
    @Bind(R.id.eventRecyclerView)
    RecyclerView eventRecyclerView;
    @Bind(R.id.statRecyclerView)
    RecyclerView statRecyclerView;
    //一场比赛的实况
    private List<List<Event>> eventData;

    /**
     * Set in onCreate and read again from the arguments on every loadData call.
     */
    Match match;

    /**
     * Both adapters are created in onViewCreated, and update dereferences them, so results must
     * arrive after the view exists.
     */
    private LiveEventAdapter eventAdapter;
    private StatsAdapter statsAdapter;
    /**
     * If a timer already exists, onActivityCreated cancels it before making a new one, so only one
     * schedule runs at a time.
     */
    private Timer timer;

    /**
     * Created with the Looper of the thread that constructs the fragment, so loadData runs on that
     * thread and not on the Timer thread. Returning false lets Handler fall through to its default
     * handleMessage, which does nothing.
     */
    Handler reloadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (userVisible && new Date().getTime() > match.datetime.getTime() && !match.isEnd()) {
                Log.i("live", "reload");
                // Passes false so periodic reloads never show the progress dialog.
                loadData(false);
            }
            return false;
        }
    });

    /**
     * Stores the match as a Serializable under "match", the key that onCreate and loadData read
     * back.
     */
    public static MatchDetailDataSituationFragment newInstance(Match match) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        MatchDetailDataSituationFragment fragment = new MatchDetailDataSituationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on newInstance having run: without arguments, getArguments() returns null and
        // this line throws.
        match = (Match) getArguments().getSerializable("match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views bound here live in the root view returned by the superclass, so binding must
        // follow it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        eventRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        eventRecyclerView.setNestedScrollingEnabled(false);
        eventData = new ArrayList<>();
        // The adapter owns this fresh list, and setData later clears and refills it in place.
        eventAdapter = new LiveEventAdapter(getContext(), new ArrayList<>());
        eventRecyclerView.setAdapter(eventAdapter);

        statRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        statRecyclerView.setNestedScrollingEnabled(false);
        statsAdapter = new StatsAdapter(getContext());
        // The empty view appears when getItemCount returns 0, which happens when statistics is an
        // empty JSON array or object.
        statsAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty, statRecyclerView, false));
        statRecyclerView.setAdapter(statsAdapter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_data_situation;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs without a dialog. The timer first fires after ten seconds and then
        // every ten seconds after that.
        loadData(false);
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so it only sends a message and leaves the reload
                // to reloadHandler.
                reloadHandler.sendEmptyMessage(0);
            }
        }, 10000, 10000);
    }

    @Override
    protected void dispatchVisibility() {
        super.dispatchVisibility();
    }

    /**
     * Passes true so this load shows the progress dialog.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    /**
     * The visible flag only decides whether the dialog is shown. The request is registered through
     * addSubscription. Success shows the content, then fills both lists and closes the dialog.
     */
    private void loadData(boolean visible) {
        // The match is re-read from the arguments on every call. When it is null, the empty state
        // is shown and no request is made.
        match = (Match) getArguments().getSerializable("match");
        if (match == null) {
            showEmpty();
        } else {
            LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(getActivity());
            if (visible)
                loadingProgressDialog.show();
            // Fetches by match.dataId on an io thread and delivers on the main thread, because
            // update touches the adapters and views.
            addSubscription(Network.getTelvaVexApi().getMatchLive(match.dataId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(liveResult -> {
                        showContent();
                        update(liveResult);
                        // Closes the dialog only if it is showing, since it was shown only when
                        // visible was true.
                        if (loadingProgressDialog.isShowing())
                            loadingProgressDialog.dismiss();
                    }, throwable -> {
                        // A JSON parse failure counts as "no data" and shows the empty state. Any
                        // other error shows the error state.
                        if (throwable instanceof JsonParseException)
                            showEmpty();
                        else
                            showError();
                        throwable.printStackTrace();
                        if (loadingProgressDialog.isShowing())
                            loadingProgressDialog.dismiss();
                    }));
        }
    }

    /**
     * A null result or null data shows the empty state. Events are replaced only when present, so
     * a result without events keeps the previous list. Statistics are always replaced, which
     * rebinds every stat row.
     */
    private void update(LiveResult liveResult) {
        LogUtils.e("update");
        if (liveResult == null || liveResult.data == null) {
            showEmpty();
        } else {
            if (liveResult.data.event != null) {
                eventAdapter.getEvent().clear();
                eventAdapter.setData(liveResult.data.event);
            }
            statsAdapter.setLiveResult(liveResult.data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 常规数据 - 比分";
    }

    /**
     * Rows are the fixed LiveResult.keys, one per statistic type. Each row looks up its key in the
     * statistics JSON, which may arrive as an array or an object.
     */
    class StatsAdapter extends BaseRecyclerAdapter {
        @Nullable
        private LiveResult.Data liveResult;

        public StatsAdapter(Context context) {
            super(context, LiveResult.keys);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Items are the keys from LiveResult.keys, so each one is a String naming a statistic.
            bindStatRow(helper, ((String) (item)));
        }

        public StatsAdapter(Context context, LiveResult.Data liveResult) {
            super(context, LiveResult.keys);
            this.liveResult = liveResult;
        }

        /**
         * Redraws every row, because each row reads the shared liveResult when it is bound.
         */
        public void setLiveResult(LiveResult.Data liveResult) {
            this.liveResult = liveResult;
            notifyDataSetChanged();
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_stats;
        }

        /**
         * Keeps the full key count unless statistics is an empty array or an empty object. With N
         * keys: [] gives 0, {} gives 0 and [x] gives N. A non-empty array still gives N rows, but
         * bindStatRow returns early for arrays, so those rows keep their layout defaults.
         */
        @Override
        public int getItemCount() {
            if (liveResult == null || liveResult.statistics == null) return super.getItemCount();
            if (liveResult.statistics.isJsonArray())
                return liveResult.statistics.getAsJsonArray().size() != 0 ? super.getItemCount() : 0;
            if (liveResult.statistics.isJsonObject() && liveResult.statistics.getAsJsonObject().entrySet().size() == 0)
                return 0;
            return super.getItemCount();
        }

        /**
         * Caches the bar's first measured width as a view tag under key. Later binds therefore
         * scale from the full width, not from the width already shrunk by layout params. For
         * example, 300 is cached, then set to 120, and the next bind still uses 300.
         */
        private int fullWidth(View bar, int key) {
            Object w = bar.getTag(key);
            if (w == null) {
                w = bar.getWidth();
                bar.setTag(key, w);
            }
            return (Integer) w;
        }

        /**
         * A key missing from the JSON counts as "0" on both sides. "possession" values get a "%"
         * suffix. Home gets the "more" colour only when strictly greater, so a tie gives it to
         * away. Bar widths are full × h / (h + a); for example, h=3, a=1 and full=200 give 150 and
         * 50, and 0 and 0 give two zero-width bars.
         */
        protected void bindStatRow(BaseViewHolder helper, String type) {
            if (liveResult == null || liveResult.statistics == null) return;
            if (liveResult.statistics.isJsonArray()) return;
            if (!liveResult.statistics.isJsonObject()) return;
            JsonObject jsonObject = liveResult.statistics.getAsJsonObject();
            helper.setText(R.id.stats_name, LiveResult.map.get(type));
            String home, away;
            if (jsonObject.get(type) != null) {
                // Expects each present entry to be an object that holds team_h_data and
                // team_a_data.
                home = jsonObject.get(type).getAsJsonObject().get("team_h_data").getAsString();
            } else {
                home = "0";
            }
            if (jsonObject.get(type) != null) {
                away = jsonObject.get(type).getAsJsonObject().get("team_a_data").getAsString();
            } else {
                away = "0";
            }

            String fuhao = "";
            if (type.equals("possession")) {
                fuhao = "%";
            }

            helper.setText(R.id.home_stats_data, home + fuhao);
            helper.setText(R.id.away_stats_data, away + fuhao);
            // Both values must be integer strings, or parseInt throws NumberFormatException.
            int h = Integer.parseInt(home);
            int a = Integer.parseInt(away);

            View homeBar = helper.getView(R.id.home_stats_bar);
            View awayBar = helper.getView(R.id.away_stats_bar);

            if (h > a) {
                homeBar.setBackgroundColor(getResources().getColor(R.color.match_data_stats_more));
                awayBar.setBackgroundColor(getResources().getColor(R.color.match_data_stats_less));
            } else {
                homeBar.setBackgroundColor(getResources().getColor(R.color.match_data_stats_less));
                awayBar.setBackgroundColor(getResources().getColor(R.color.match_data_stats_more));
            }

            //统计条进行自适应调整
            homeBar.post(() -> {
                // Posted, so the width is read after the view has been through layout rather than
                // during binding.
                final int full = fullWidth(homeBar, R.id.home_stats_bar);
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) homeBar.getLayoutParams();
                if ((h + a) == 0)
                    layoutParams.width = 0;
                else
                    layoutParams.width = (int) (full * (h * 1.0 / (h + a)));
                homeBar.setLayoutParams(layoutParams);
            });

            awayBar.post(() -> {
                // The away bar is handled the same way as the home bar, using its own cached width
                // and the share a / (h + a).
                final int full = fullWidth(awayBar, R.id.away_stats_bar);
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) awayBar.getLayoutParams();
                if ((h + a) == 0)
                    layoutParams.width = 0;
                else
                    layoutParams.width = (int) (full * (a * 1.0 / (h + a)));
                awayBar.setLayoutParams(layoutParams);
            });
        }
    }

    /**
     * Each row is one list of events, labelled with its first event's minute. Each event is placed
     * in the home or away column.
     */
    class LiveEventAdapter extends RecyclerView.Adapter<LiveEventAdapter.ViewHolder> {
        private Context mContext;
        List<List<Event>> events;

        public LiveEventAdapter(Context context, List<List<Event>> events) {
            this.mContext = context;
            this.events = events;
        }

        public List<List<Event>> getEvent() {
            return events;
        }

        @Override
        public LiveEventAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_event, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LiveEventAdapter.ViewHolder holder, int position) {
            // Each inner list must be non-empty, or get(0) throws.
            List<Event> eventList = events.get(position);

            holder.time.setText(eventList.get(0).minute+" '");

            // Holders are recycled, so both columns are emptied first. Otherwise views from the
            // previously bound row would pile up.
            holder.homeEventLayout.removeAllViews();
            holder.awayEventLayout.removeAllViews();

            for (int i = 0; i < eventList.size(); i++) {
                // Any value other than "h", including null, goes to the away column.
                if ("h".equals(eventList.get(i).isHa)) {
                    holder.homeEventLayout.addView(createEventView(eventList.get(i),holder.itemView));
                } else {
                    holder.awayEventLayout.addView(createEventView(eventList.get(i),holder.itemView));
                }
            }
        }

        View createEventView(Event event,View itemView){
            // Inflated with the row as parent only for layout params and left unattached; the
            // caller adds it to one of the columns.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_event_info, ((ViewGroup) (itemView)), false);
            TextView textView = (TextView) view.findViewById(R.id.home_player_name);
            textView.setText(event.person);
            ImageView img = (ImageView) view.findViewById(R.id.event_action_img);
            img.setImageResource(getActionIcon(event.code));
            return view;
        }

        /**
         * Unknown codes fall back to the same icon as "OG", and "RC" and "Y2C" share an icon. A
         * null code makes the String switch throw NullPointerException.
         */
        @DrawableRes
        int getActionIcon(String code) {
            switch (code) {
                case "G":
                    return R.drawable.ft_16_icon;
                case "AS":
                    return R.drawable.shoes_16_icon;
                case "PG":
                    return R.drawable.ft02_14_icon;
                case "SI":
                    return R.drawable.upper_icon;
                case "SO":
                    return R.drawable.lower_icon;
                case "YC":
                    return R.drawable.yc_16_icon;
                case "RC":
                    return R.drawable.rc_16_icon;
                case "Y2C":
                    return R.drawable.rc_16_icon;
                case "OG":
                    return R.drawable.ft03_14_icon;
            }

            return R.drawable.ft03_14_icon;
        }

        @Override
        public int getItemCount() {
            return events.size();
        }

        /**
         * Copies into the existing list, so the reference returned by getEvent stays valid and
         * keeps the given order.
         */
        public void setData(List<List<Event>> data) {
            events.clear();
            events.addAll(data);
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.home_event_layout)
            LinearLayout homeEventLayout;
            @Bind(R.id.time)
            TextView time;
            @Bind(R.id.away_event_layout)
            LinearLayout awayEventLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                // The three views are bound once, when the holder is created, and reused on every
                // bind.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
