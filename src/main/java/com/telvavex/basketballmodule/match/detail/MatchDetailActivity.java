/*
 * Shows one basketball match's detail screen. The launching intent carries a data id, loadData
 * hands it to the presenter, and the presenter calls showMatchDetail back with the fetched
 * MatchDetail. showMatchDetail then fills in the team names, a headline score, the per-quarter and
 * overtime scores, three odds panels and four margin panels. In each panel it highlights the cell
 * whose code matches the settled result. initView must have bound every view field before
 * showMatchDetail runs, or its setText calls throw NullPointerException.
 */
package com.telvavex.basketballmodule.match.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.basketballmodule.BaseActivity;
import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.data.entity.MatchDetail;
import com.telvavex.basketballmodule.ui.BonusView;
import com.telvavex.basketballmodule.ui.WinLossBonusView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MatchDetailActivity extends BaseActivity implements MatchDetailContract.View {

    private TextView mTvGuestTeam;
    private TextView mTvScore;
    private TextView mTvHomeTeamName;
    private TextView mTvMatchInfo;
    private TextView mTvScoreHomeTeam;
    private TextView mTvScoreGuestTeam;
    /**
     * The guest row has cells for quarters 1 to 4, overtime and total; the home row below mirrors
     * it.
     */
    private TextView mTvGuestScore1;
    private TextView mTvGuestScore2;
    private TextView mTvGuestScore3;
    private TextView mTvGuestScore4;
    private TextView mTvGuestScoreExtraTime;
    private TextView mTvGuestScoreTotal;
    private TextView mTvHomeScore1;
    private TextView mTvHomeScore2;
    private TextView mTvHomeScore3;
    private TextView mTvHomeScore4;
    private TextView mTvHomeScoreExtraTime;
    private TextView mTvHomeScoreTotal;
    /**
     * Two-sided odds panels for straight win/loss, handicap and over/under total points.
     */
    private BonusView mBonusHad;
    private BonusView mBonusHHad;
    private BonusView mBsScore;
    /**
     * Margin panels: A1 and A2 cover the a_ codes in bands 1-15 and 16-26+, and H1 and H2 do the
     * same for the h_ codes.
     */
    private WinLossBonusView mWinLossA1;
    private WinLossBonusView mWinLossA2;
    private WinLossBonusView mWinLossH1;
    private WinLossBonusView mWinLossH2;

    /**
     * Hands the base class the presenter from getMatchPresenter, so loadData and the base class
     * share one instance.
     */
    @Override
    protected BasePresenter getPresenter() {
        return getMatchPresenter();
    }

    /**
     * This is the intent key for the id that is passed to getMatchDetail; mDataId stays null if
     * the extra is absent.
     */
    private static final String EXTRA_DATA_ID = "data_id";
    private String mDataId;

    /**
     * Packs dataId under EXTRA_DATA_ID so onCreate can read it back.
     */
    public static void start(Context context, String dataId) {
        Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtra(EXTRA_DATA_ID, dataId);
        context.startActivity(intent);
    }

    /**
     * Creates the presenter on the first call and stores it in the inherited presenter field;
     * later calls cast and return that same object, so the field must hold a
     * MatchDetailContract.Presenter.
     */
    protected MatchDetailContract.Presenter getMatchPresenter() {
        if (presenter == null) {
            presenter = new MatchDetailPresenter(this);
        }
        return ((MatchDetailContract.Presenter) presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is read before super.onCreate, so mDataId is already set if the base onCreate calls
        // loadData.
        mDataId = getIntent().getStringExtra(EXTRA_DATA_ID);
        super.onCreate(savedInstanceState);
        // Inflates the layout and binds the view fields; setupViews binds them again against
        // whichever content view is current.
        setContentView(R.layout.basketball_activity_match_detail);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.basketball_activity_match_detail;
    }

    @Override
    protected void setupViews() {
        // Clears the title until showMatchDetail sets it to the league abbreviation. Removing the
        // elevation needs API 21, and getSupportActionBar must return a bar here or the call
        // throws.
        setTitle("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0);
        }
        initView();
    }

    @Override
    protected void loadData() {
        // Passes the id from the intent; the answer arrives asynchronously through
        // showMatchDetail, or through showMessage on failure.
        getMatchPresenter().getMatchDetail(mDataId);
    }

    @Override
    public void showMatchDetail(MatchDetail detail) {

        // Both detail and its result must be non-null; every field below is read from result.
        MatchDetail.ResultEntity result = detail.getResult();
        //Title
        setTitle(result.getL_cn_abbr());
        //客队
        mTvGuestTeam.setText(result.getA_cn_abbr());
        mTvScoreGuestTeam.setText(result.getA_cn_abbr());
        //主队
        mTvHomeTeamName.setText(result.getH_cn_abbr());
        mTvScoreHomeTeam.setText(result.getH_cn_abbr());
        //总比分
        String homeScore = result.getH_final();
        String guestScore = result.getA_final();
        String scoreStr;
        try {
            // Kickoff is parsed from date and time as yyyy-MM-dd HH:mm:ss in the device's default
            // time zone. If kickoff is in the past and the result code is empty, the in-progress
            // label is shown. Otherwise finals of guest 98 and home 102 give 98-102, guest first,
            // and missing finals give vs. getResult() must be non-null or this line throws.
            if (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(result.getDate() + " " + result.getTime()).getTime()
                    < new Date().getTime() &&
                    result.getResult().isEmpty()) {
                scoreStr = "进行中...";
            } else if (homeScore != null && guestScore != null && !homeScore.isEmpty() && !guestScore.isEmpty()) {
                scoreStr = guestScore + "-" + homeScore;
            } else {
                scoreStr = "vs";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            if (homeScore != null && guestScore != null && !homeScore.isEmpty() && !guestScore.isEmpty()) {
                scoreStr = guestScore + "-" + homeScore;
            } else {
                scoreStr = "vs";
            }
        }
        //显示总比分
        mTvScore.setText(scoreStr);
        //比赛时间
        String fullTime = result.getTime();
        // Drops the seconds, so 19:30:00 becomes 19:30; a time with no colon makes substring
        // throw.
        String time = fullTime.substring(0, fullTime.lastIndexOf(":"));
        // Shows the match number and the shortened time, separated by two tabs.
        mTvMatchInfo.setText(result.getNum() + "\t\t" + time);
        //客队节数比分
        String guest1st = result.getA_s1();
        // Each period cell falls back to -- when its value is null or empty, so unplayed quarters
        // and an empty overtime show a dash.
        mTvGuestScore1.setText(guest1st == null || guest1st.isEmpty() ? "--" : guest1st);
        String guest2st = result.getA_s2();
        mTvGuestScore2.setText(guest2st == null || guest2st.isEmpty() ? "--" : guest2st);
        String guest3st = result.getA_s3();
        mTvGuestScore3.setText(guest3st == null || guest3st.isEmpty() ? "--" : guest3st);
        String guest4st = result.getA_s4();
        mTvGuestScore4.setText(guest4st == null || guest4st.isEmpty() ? "--" : guest4st);
        //客队加时赛比分
        String guestExtra = result.getA_ot();
        mTvGuestScoreExtraTime.setText(guestExtra == null || guestExtra.isEmpty() ? "--" : guestExtra);
        //客队总得分
        String guestTotal = result.getA_final();
        // The total cells reuse the same final values as the headline score.
        mTvGuestScoreTotal.setText(guestTotal == null || guestTotal.isEmpty() ? "--" : guestTotal);
        //主队节数比分
        String home1st = result.getH_s1();
        mTvHomeScore1.setText(home1st == null || home1st.isEmpty() ? "--" : home1st);
        String home2st = result.getH_s2();
        mTvHomeScore2.setText(home2st == null || home2st.isEmpty() ? "--" : home2st);
        String home3st = result.getH_s3();
        mTvHomeScore3.setText(home3st == null || home3st.isEmpty() ? "--" : home3st);
        String home4st = result.getH_s4();
        mTvHomeScore4.setText(home4st == null || home4st.isEmpty() ? "--" : home4st);
        //主队加时赛比分
        String homeExtra = result.getH_ot();
        mTvHomeScoreExtraTime.setText(homeExtra == null || homeExtra.isEmpty() ? "--" : homeExtra);
        //主队总得分
        String homeTotal = result.getH_final();
        mTvHomeScoreTotal.setText(homeTotal == null || homeTotal.isEmpty() ? "--" : homeTotal);
        //玩法及赔率
        mBonusHad.getTvTittle().setText("胜负");
        mBonusHHad.getTvTittle().setText("让分(" + result.getOdds().getHhad().getFixedodds() + ")");
        mBsScore.getTvTittle().setText("大小分(" + result.getOdds().getBs_score().getPreset_score() + ")");
        //主客胜负赔率
        mBonusHad.getTvARate().setText(String.valueOf(result.getOdds().getHad().getA()));
        mBonusHad.getTvAOdds().setText("主负");
        mBonusHad.getTvHRate().setText(String.valueOf(result.getOdds().getHad().getH()));
        mBonusHad.getTvHOdds().setText("主胜");
        // Selection compares the settled code against literals, so a null or unmatched result
        // highlights neither side and at most one side can match.
        mBonusHad.setASelected("a".equals(result.getOdds().getHad().getResult()));
        mBonusHad.setHSelected("h".equals(result.getOdds().getHad().getResult()));
        //让分胜负赔率
        mBonusHHad.getTvARate().setText(String.valueOf(result.getOdds().getHhad().getH_a()));
        mBonusHHad.getTvAOdds().setText("主负");
        mBonusHHad.getTvHRate().setText(String.valueOf(result.getOdds().getHhad().getH_h()));
        mBonusHHad.getTvHOdds().setText("主胜");
        // The handicap panel uses the h_a and h_h codes rather than a and h.
        mBonusHHad.setASelected("h_a".equals(result.getOdds().getHhad().getResult()));
        mBonusHHad.setHSelected("h_h".equals(result.getOdds().getHhad().getResult()));
        //大小分赔率
        mBsScore.getTvARate().setText(String.valueOf(result.getOdds().getBs_score().getSmall()));
        mBsScore.getTvAOdds().setText("小分");
        mBsScore.getTvHRate().setText(String.valueOf(result.getOdds().getBs_score().getBig()));
        mBsScore.getTvHOdds().setText("大分");
        // The over/under codes are the upper-case S and B, and the comparison is case-sensitive.
        mBsScore.setASelected("S".equals(result.getOdds().getBs_score().getResult()));
        mBsScore.setHSelected("B".equals(result.getOdds().getBs_score().getResult()));
        //主客胜负分差
        String losResult = result.getOdds().getWin_loss().getResult();
        mWinLossA1.getTvRate1().setText("1-5分");
        mWinLossA1.getTvOdds1().setText(String.valueOf(result.getOdds().getWin_loss().getA_1_5()));
        mWinLossA1.getTvRate2().setText("6-10分");
        mWinLossA1.getTvOdds2().setText(String.valueOf(result.getOdds().getWin_loss().getA_6_10()));
        mWinLossA1.getTvRate3().setText("11-15分");
        mWinLossA1.getTvOdds3().setText(String.valueOf(result.getOdds().getWin_loss().getA_11_15()));
        mWinLossA1.getGroup1().setSelected("a_1_5".equals(losResult));
        mWinLossA1.getGroup2().setSelected("a_6_10".equals(losResult));
        mWinLossA1.getGroup3().setSelected("a_11_15".equals(losResult));
        // The second guest panel continues the bands with 16-20, 21-25 and 26 or more.
        mWinLossA2.getTvRate1().setText("16-20分");
        mWinLossA2.getTvOdds1().setText(String.valueOf(result.getOdds().getWin_loss().getA_16_20()));
        mWinLossA2.getTvRate2().setText("21-25分");
        mWinLossA2.getTvOdds2().setText(String.valueOf(result.getOdds().getWin_loss().getA_21_25()));
        mWinLossA2.getTvRate3().setText("26+");
        mWinLossA2.getTvOdds3().setText(String.valueOf(result.getOdds().getWin_loss().getA_26()));
        mWinLossA2.getGroup1().setSelected("a_16_20".equals(losResult));
        mWinLossA2.getGroup2().setSelected("a_21_25".equals(losResult));
        mWinLossA2.getGroup3().setSelected("a_26".equals(losResult));
        // The home panels repeat the same six bands for the h_ codes.
        mWinLossH1.getTvRate1().setText("1-5分");
        mWinLossH1.getTvOdds1().setText(String.valueOf(result.getOdds().getWin_loss().getH_1_5()));
        mWinLossH1.getTvRate2().setText("6-10分");
        mWinLossH1.getTvOdds2().setText(String.valueOf(result.getOdds().getWin_loss().getH_6_10()));
        mWinLossH1.getTvRate3().setText("11-15分");
        mWinLossH1.getTvOdds3().setText(String.valueOf(result.getOdds().getWin_loss().getH_11_15()));
        mWinLossH1.getGroup1().setSelected("h_1_5".equals(losResult));
        mWinLossH1.getGroup2().setSelected("h_6_10".equals(losResult));
        mWinLossH1.getGroup3().setSelected("h_11_15".equals(losResult));
        mWinLossH2.getTvRate1().setText("16-20分");
        mWinLossH2.getTvOdds1().setText(String.valueOf(result.getOdds().getWin_loss().getH_16_20()));
        mWinLossH2.getTvRate2().setText("21-25分");
        mWinLossH2.getTvOdds2().setText(String.valueOf(result.getOdds().getWin_loss().getH_21_25()));
        mWinLossH2.getTvRate3().setText("26+");
        mWinLossH2.getTvOdds3().setText(String.valueOf(result.getOdds().getWin_loss().getH_26()));
        mWinLossH2.getGroup1().setSelected("h_16_20".equals(losResult));
        mWinLossH2.getGroup2().setSelected("h_21_25".equals(losResult));
        mWinLossH2.getGroup3().setSelected("h_26".equals(losResult));
    }

    /**
     * Binds every field by id against the current content view. The casts throw ClassCastException
     * if the layout uses other view types for these ids, and ids missing from the layout leave
     * their fields null.
     */
    private void initView() {
        mTvGuestTeam = (TextView) findViewById(R.id.tv_guest_team);
        mTvScore = (TextView) findViewById(R.id.tv_score);
        mTvHomeTeamName = (TextView) findViewById(R.id.tv_home_team_name);
        mTvMatchInfo = (TextView) findViewById(R.id.tv_match_info);
        mTvScoreHomeTeam = (TextView) findViewById(R.id.tv_score_home_team);
        mTvScoreGuestTeam = (TextView) findViewById(R.id.tv_score_guest_team);
        mTvGuestScore1 = (TextView) findViewById(R.id.tv_guest_score_1);
        mTvGuestScore2 = (TextView) findViewById(R.id.tv_guest_score_2);
        mTvGuestScore3 = (TextView) findViewById(R.id.tv_guest_score_3);
        mTvGuestScore4 = (TextView) findViewById(R.id.tv_guest_score_4);
        mTvGuestScoreExtraTime = (TextView) findViewById(R.id.tv_guest_score_extra_time);
        mTvGuestScoreTotal = (TextView) findViewById(R.id.tv_guest_score_total);
        mTvHomeScore1 = (TextView) findViewById(R.id.tv_home_score_1);
        mTvHomeScore2 = (TextView) findViewById(R.id.tv_home_score_2);
        mTvHomeScore3 = (TextView) findViewById(R.id.tv_home_score_3);
        mTvHomeScore4 = (TextView) findViewById(R.id.tv_home_score_4);
        mTvHomeScoreExtraTime = (TextView) findViewById(R.id.tv_home_score_extra_time);
        mTvHomeScoreTotal = (TextView) findViewById(R.id.tv_home_score_total);
        mBonusHad = (BonusView) findViewById(R.id.bonus_had);
        mBonusHHad = (BonusView) findViewById(R.id.bonus_hhad);
        mBsScore = (BonusView) findViewById(R.id.bs_score);
        mWinLossA1 = (WinLossBonusView) findViewById(R.id.win_loss_a_1);
        mWinLossA2 = (WinLossBonusView) findViewById(R.id.win_loss_a_2);
        mWinLossH1 = (WinLossBonusView) findViewById(R.id.win_loss_h_1);
        mWinLossH2 = (WinLossBonusView) findViewById(R.id.win_loss_h_2);
    }
}
