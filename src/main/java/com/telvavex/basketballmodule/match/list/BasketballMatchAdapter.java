/*
 * Shows basketball matches as a grouped list in which each Header row expands or collapses its
 * Data rows, using the quick-adapter library. convert hands each item to bindEntity, which
 * branches on view type. Header rows get a title, an arrow and an expand/collapse toggle.
 * Not-started rows show "VS" with handicap and over/under odds. Started rows show placeholders
 * while the result is empty, or the final score with four settled results built by the set*
 * helpers. Tapping a match row opens MatchDetailActivity for that match's data_id.
 */
package com.telvavex.basketballmodule.match.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.data.entity.BasketballMatch;
import com.telvavex.basketballmodule.match.detail.MatchDetailActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BasketballMatchAdapter extends BaseMultiItemQuickAdapter {
    private Context mContext;
    private Typeface mScoreType;
    private Typeface mPlayingType;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NO_STARTED_DATA = 2;
    public static final int TYPE_STARTED_DATA = 1;

    /**
     * Registers one layout per view type, so every type a Data or Header can return must be added
     * here. The two typefaces are created once and reused on every bind.
     */
    public BasketballMatchAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        mContext = context;
        addItemType(TYPE_HEADER, R.layout.basketball_item_ticket_section);
        addItemType(TYPE_NO_STARTED_DATA, R.layout.basketball_item_ticket_not_started);
        addItemType(TYPE_STARTED_DATA, R.layout.basketball_item_ticket);
        mScoreType = Typeface.create(".SFNSText-Medium", Typeface.BOLD);
        mPlayingType = Typeface.create(".PingFangSC-Medium", Typeface.NORMAL);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindEntity(helper, (MultiItemEntity) o);
    }

    protected void bindEntity(BaseViewHolder helper, MultiItemEntity item) {
        // A header's arrow and selected state both follow its expansion flag, so a rebind after
        // expand or collapse redraws them.
        if (helper.getItemViewType() == TYPE_HEADER) {
            View imv = helper.getView(R.id.arrow);
            Header entity = (Header) item;
            // The position is captured at bind time and reused by the click listener, so expand
            // and collapse act on the row index from the last bind.
            final int childAdapter = helper.getAdapterPosition();
            helper.setText(R.id.title, entity.getTittle());
            helper.itemView.setTag(childAdapter);
            helper.itemView.setSelected(entity.isExpanded());
            helper.itemView.setOnClickListener(v -> {
                if (entity.isExpanded()) {
                    // The second argument turns off the library's expand/collapse animation.
                    collapse(childAdapter, false);
                } else {
                    expand(childAdapter, false);
                }
            });
            imv.setRotation(entity.isExpanded() ? 180 : 0);
        } else {
            // Every non-header item is cast to Data, so the list may hold only Header and Data
            // entities.
            final BasketballMatch match = ((Data) item).getMatch();
            ((TextView) helper.getView(R.id.tv_match_id)).setText(match.getNum());
            ((TextView) helper.getView(R.id.tv_match_type)).setText(match.getL_cn_abbr());
            ((TextView) helper.getView(R.id.tv_home_team_name)).setText(match.getA_cn_abbr());
            ((TextView) helper.getView(R.id.tv_away_team_name)).setText(match.getH_cn_abbr());
            // Not-started rows show handicap and over/under odds. For example, a fixedodds of
            // "-3.5" puts "(-3.5)" inside the first label.
            if (helper.getItemViewType() == TYPE_NO_STARTED_DATA) {
                ((TextView) helper.getView(R.id.tv_score)).setText("VS");
                ((TextView) helper.getView(R.id.tv_score)).setTextColor(mContext.getResources().getColor(R.color.basketball_match_vs));
                ((TextView) helper.getView(R.id.tv_score)).setTextSize(12);
                ((TextView) helper.getView(R.id.tv_score)).setTypeface(mPlayingType);
                ((TextView) helper.getView(R.id.odds1_name)).setText("让分(" + match.getOdds().getHhad().getFixedodds() + ")");
                ((TextView) helper.getView(R.id.odds2_name)).setText("主负" + match.getOdds().getHhad().getH_a());
                ((TextView) helper.getView(R.id.odds3_name)).setText("主胜" + match.getOdds().getHhad().getH_h());
                ((TextView) helper.getView(R.id.odds1_value)).setText("大小分(" + match.getOdds().getBs_score().getPreset_score() + ")");
                ((TextView) helper.getView(R.id.odds2_value)).setText("大分" + match.getOdds().getBs_score().getBig());
                ((TextView) helper.getView(R.id.odds3_value)).setText("小分" + match.getOdds().getBs_score().getSmall());
            } else {
                // An empty result string marks a match in progress. All eight odds cells are reset
                // to "--", so a recycled view shows no values left from another match.
                if (match.getResult().isEmpty()) {
                    ((TextView) helper.getView(R.id.tv_score)).setText("正在进行");
                    ((TextView) helper.getView(R.id.tv_score)).setTextColor(mContext.getResources().getColor(R.color.basketball_match_playing_text));
                    ((TextView) helper.getView(R.id.tv_score)).setTextSize(12);
                    ((TextView) helper.getView(R.id.tv_score)).setTypeface(mPlayingType);
                    ((TextView) helper.getView(R.id.odds1_name)).setText("--");
                    ((TextView) helper.getView(R.id.odds2_name)).setText("--");
                    ((TextView) helper.getView(R.id.odds3_name)).setText("--");
                    ((TextView) helper.getView(R.id.odds4_name)).setText("--");
                    ((TextView) helper.getView(R.id.odds1_value)).setText("--");
                    ((TextView) helper.getView(R.id.odds2_value)).setText("--");
                    ((TextView) helper.getView(R.id.odds3_value)).setText("--");
                    ((TextView) helper.getView(R.id.odds4_value)).setText("--");
                } else {
                    // The score joins the two final values with a hyphen. For example, 98 and 102
                    // give "98-102", drawn larger in the score typeface.
                    final String score = match.getA_final() + "-" + match.getH_final();
                    ((TextView) helper.getView(R.id.tv_score)).setText(score);
                    ((TextView) helper.getView(R.id.tv_score)).setTextColor(mContext.getResources().getColor(R.color.basketball_match_score));
                    ((TextView) helper.getView(R.id.tv_score)).setTextSize(16);
                    ((TextView) helper.getView(R.id.tv_score)).setTypeface(mScoreType);
                    // Each helper writes a settled-result label into the name column, and the
                    // value column below gets the final_rate of the same market.
                    setHadResult(match, (TextView) helper.getView(R.id.odds1_name));
                    setHHadResult(match, (TextView) helper.getView(R.id.odds2_name));
                    setWinLossResult(match, (TextView) helper.getView(R.id.odds3_name));
                    setBsScore(match, (TextView) helper.getView(R.id.odds4_name));
                    ((TextView) helper.getView(R.id.odds1_value)).setText(String.valueOf(match.getOdds().getHad().getFinal_rate()));
                    ((TextView) helper.getView(R.id.odds2_value)).setText(String.valueOf(match.getOdds().getHhad().getFinal_rate()));
                    ((TextView) helper.getView(R.id.odds3_value)).setText(String.valueOf(match.getOdds().getWin_loss().getFinal_rate()));
                    ((TextView) helper.getView(R.id.odds4_value)).setText(String.valueOf(match.getOdds().getBs_score().getFinal_rate()));

                }

            }

            // The time is cut at its last colon, so "19:30:00" shows as "19:30". A time with no
            // colon makes lastIndexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException.
            String stopTime = match.getTime();
            stopTime = stopTime.substring(0, stopTime.lastIndexOf(":"));
            ((TextView) helper.getView(R.id.stopTime)).setText(stopTime + " 截止");
            // The listener is set on each bind so that it captures the match now bound to this
            // recycled view.
            helper.itemView.setOnClickListener(v -> {
                MatchDetailActivity.start(mContext, String.valueOf(match.getData_id()));
            });
        }
    }

    /**
     * A null result shows the no-data text. The codes "h", "a" and "d" each map to a fixed label,
     * and any other code shows "--".
     */
    private void setHadResult(BasketballMatch match, TextView nameText) {
        String result;
        result = "暂无数据";
        if (match.getOdds().getHad().getResult() != null) {
            switch (match.getOdds().getHad().getResult()) {
                case "h":
                    result = "主胜";
                    break;
                case "a":
                    result = "主负";
                    break;
                case "d":
                    result = "平";
                    break;
                default:
                    result = "--";
                    break;
            }
        }
        nameText.setText(result);
    }

    /**
     * The fixed odds suffix is added only when a result exists and fixedodds is non-empty. For
     * example, "h_a" with "+5.5" gives the handicap home-loss label followed by "(+5.5)". An
     * unknown code gives "--" plus the suffix, and a null result gives the no-data text with no
     * suffix.
     */
    private void setHHadResult(BasketballMatch match, TextView nameText) {
        String result;
        String fixedOdds = "";
        if (match.getOdds().getHhad().getResult() != null) {
            fixedOdds = match.getOdds().getHhad().getFixedodds();
            if ((fixedOdds != null) && (fixedOdds != null && !fixedOdds.isEmpty())) {
                fixedOdds = "(" + fixedOdds + ")";
            } else {
                fixedOdds = "";
            }
            switch (match.getOdds().getHhad().getResult()) {
                case "h_h":
                    result = "让分主胜";
                    break;
                case "h_a":
                    result = "让分主负";
                    break;
                case "h_d":
                    result = "让平";
                    break;
                default:
                    result = "--";
                    break;
            }
        } else {
            result = "暂无数据";
        }
        nameText.setText(result + fixedOdds);
    }

    /**
     * The result is split on underscores: the first segment picks the side label, the second is
     * appended as is, and the third follows a hyphen. For example, "h_1_5" gives the home-win
     * label plus "1-5". An unknown first segment leaves only the appended segments.
     */
    private void setWinLossResult(BasketballMatch match, TextView nameText) {
        String result;
        result = "暂无数据";
        if (match.getOdds().getWin_loss().getResult() != null) {
            result = "";
            String[] ops = match.getOdds().getWin_loss().getResult().split("_");
            if (ops.length > 0) {
                switch (ops[0]) {
                    case "a":
                        result = "主负";
                        break;
                    case "h":
                        result = "主胜";
                        break;
                    case "d":
                        result = "平";
                        break;
                }
            }

            result = result + (ops.length > 1 ? ops[1] : "") +
                    (ops.length > 2 ? "-" + ops[2] : "");
        }
        nameText.setText(result);
    }

    /**
     * A preset_score of 0 is treated as absent and adds no suffix, while 210.5 adds "(210.5)". "B"
     * and "S" map to labels, and any other code leaves only the suffix.
     */
    private void setBsScore(BasketballMatch match, TextView nameText) {
        String result;
        result = "暂无数据";
        if (match.getOdds().getBs_score().getResult() != null) {
            result = "";
            double odds = match.getOdds().getBs_score().getPreset_score();
            String scores = odds == 0 ? "" : "(" + String.valueOf(odds) + ")";
            switch (match.getOdds().getBs_score().getResult()) {
                case "B":
                    result = "大";
                    break;
                case "S":
                    result = "小";
                    break;
            }
            result = result + scores;
        }

        nameText.setText(result);
    }


    /**
     * Group row whose children are the Data items shown beneath it. It reports itself as
     * TYPE_HEADER at level 1.
     */
    public static class Header extends AbstractExpandableItem<Data> implements MultiItemEntity {
        /**
         * isExpanded and setExpanded are overridden to use this field, which starts true, so a new
         * group is drawn open.
         */
        boolean expanded = true;
        String tittle;

        public Header(String tittle) {
            this.tittle = tittle;
        }

        public String getTittle() {
            return tittle;
        }

        public void setTittle(String tittle) {
            this.tittle = tittle;
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public int getItemType() {
            return TYPE_HEADER;
        }

        @Override
        public int getLevel() {
            return 1;
        }
    }

    /**
     * Wraps one match for the list; its view type comes from the int passed in.
     */
    public static class Data implements MultiItemEntity {
        BasketballMatch match;
        int type;

        public static Data transform(BasketballMatch match, int type) {
            return new Data(match, type);
        }

        public BasketballMatch getMatch() {
            return match;
        }

        public Data(BasketballMatch match, int type) {
            this.match = match;
            this.type = type;
        }

        @Override
        public int getItemType() {
            // Only type 1 maps to the not-started layout; every other value, including 0, maps to
            // the started layout.
            return type == 1 ? TYPE_NO_STARTED_DATA : TYPE_STARTED_DATA;
        }
    }


}
