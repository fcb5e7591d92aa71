/*
 * Shows the odds grid for one match and lets the user pick options to follow. newInstance stores
 * the Match in the arguments, and onCreate reads it back. onActivityCreated then binds the 54
 * option cells into lin_item in a fixed order and calls loadData, which fetches OddsInfo and
 * passes it to initView. initView writes prices into the cells and marks result cells through
 * setItemSelected. When match.isOpen is 0, taps toggle cells, and save then submit turn the
 * selected cells into grouped choice maps for followMatch. Every method addresses cells by
 * lin_item index, so the order bindView builds is the shared contract.
 */
package com.renvato.telvavex.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.OddsInfo;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.user.LoginActivity;
import com.renvato.telvavex.user.event.UpdateUserEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the click listener of every option cell, so onClick finds the cell through
 * the index stored in the view tag.
 */
public class MatchDetailOddsPriceFragment extends BaseLoadingFragment implements View.OnClickListener {

    /**
     * Label over the hhad row. initView replaces it with the fixed-odds value, colored by its
     * sign.
     */
    private TextView tv_rq;
    /**
     * Holds the option cells in bindView order: indices 0-2 had, 3-5 hhad, 6-36 crs, 37-44 ttg and
     * 45-53 hafu. initView, setItemSelected and the get*Select methods all depend on these index
     * ranges.
     */
    private ArrayList<LinearLayout> lin_item = new ArrayList<>();
    /**
     * Set from the "match" argument in onCreate. isOpen and dataId are read right after, so the
     * fragment needs its arguments and should be built through newInstance.
     */
    Match match;
    /**
     * True when match.isOpen is 0, which is the same condition that makes cells clickable in
     * bindView.
     */
    private  boolean isShowSave;
    /**
     * Looked up in onActivityCreated and hidden by noPadding when the match is not open.
     */
    Space paddingSpace;

    /**
     * Stores the match under "match", the key onCreate reads. putSerializable requires Match to be
     * Serializable.
     */
    public static MatchDetailOddsPriceFragment newInstance(Match match) {
        MatchDetailOddsPriceFragment fragment = new MatchDetailOddsPriceFragment();
        Bundle args = new Bundle();
        args.putSerializable("match", match);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_detail_odds_price;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, match stays null and the isOpen read below throws.
        if (getArguments() != null) {
            match = (Match) getArguments().getSerializable("match");
        }

        // Computed once here, so the value does not follow later changes to the match.
        isShowSave = match.isOpen == 0;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before loadData, because initView and the click handlers index into lin_item
        // and would find it empty.
        bindView();

        paddingSpace = (Space) findViewById(R.id.paddingSpace);

        // A nonzero isOpen hides the padding space here, and bindView also skips the click
        // listeners, so the grid becomes read-only.
        if(match.isOpen != 0){
            noPadding();
        }

        // lazyLoad also calls loadData. Each call adds one more subscription that redraws the same
        // views.
        loadData();
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 竞彩奖金";
    }

    @Override
    protected void lazyLoad() {
        // Fetches again on the base class's lazy-load trigger, reusing the views already bound in
        // onActivityCreated.
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        // Fetches the odds for match.dataId. Any exception inside initView is only printed, and
        // showContent still runs, so a partly filled grid can appear. Only a failure of the
        // request itself shows the error view.
        addSubscription(MatchHelper.getMatchOddsById(match.dataId)
                .subscribe(oddsResult->{
                    try {
                        initView(oddsResult.oddsInfo);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    showContent();
                },e->{
                    LogUtils.e(e);
                    showError();
                }));
    }

    /**
     * Fills lin_item in the exact order the rest of the class indexes. Reordering any line here
     * shifts every later index in initView and in the get*Select methods.
     */
    private void bindView() {
        tv_rq = (TextView) findViewById(R.id.tv_rq);
        // Clearing first keeps the list at 54 entries with stable indices if bindView runs again.
        lin_item.clear();
        // Indices 0-2 hold the had group, which initView fills from odds.had h, d and a.
        lin_item.add((LinearLayout) findViewById(R.id.btn_spf_s));
        lin_item.add((LinearLayout) findViewById(R.id.btn_spf_p));
        lin_item.add((LinearLayout) findViewById(R.id.btn_spf_f));
        // Indices 3-5 hold the hhad group, which is filled from odds.hhad and labelled by tv_rq.
        lin_item.add((LinearLayout) findViewById(R.id.btn_rqspf_s));
        lin_item.add((LinearLayout) findViewById(R.id.btn_rqspf_p));
        lin_item.add((LinearLayout) findViewById(R.id.btn_rqspf_f));
        // Index 6 starts the crs block. Indices 6-17 are the listed scores where the first number
        // is larger, in the order the crs codes use.
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_3t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_3t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_3t2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_4t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_4t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_4t2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_5t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_5t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_5t2));
        // Index 18 is the catch-all for the first side's other scores, filled from crs.h and
        // submitted as "h".
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_winother));
        // Indices 19-22 are the drawn scores 0:0 to 3:3.
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_3t3));
        // Index 23 is the catch-all for other drawn scores, filled from crs.d and submitted as
        // "d".
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_pingother));
        // Indices 24-35 are the listed scores where the second number is larger.
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t3));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t3));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t3));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t4));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t4));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t4));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t5));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t5));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t5));
        // Index 36 is the catch-all for the second side's other scores, filled from crs.a and
        // submitted as "a".
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_loseother));
        // Indices 37-44 hold the ttg group, whose last cell stands for "7+" in initView and "s7"
        // on submit.
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_3));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_4));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_5));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_6));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_7));
        // Indices 45-53 hold the hafu group, ordered hh, hd, ha, dh, dd, da, ah, ad, aa to match
        // the key switch in initView.
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_ss));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_sp));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_sf));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_ps));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_pp));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_pf));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_fs));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_fp));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_ff));

        // Listeners are attached only for an open match. The tag stores the list index, so onClick
        // can find the cell without searching.
        if (match.isOpen == 0) {
            Log.e("x","x");
            for (int i = 0; i < lin_item.size(); i++) {
                lin_item.get(i).setTag(i);
                lin_item.get(i).setOnClickListener(this);
            }
        }
    }

    /**
     * Public entry point for submitting selections. It first checks whether any cell is selected.
     * Cells marked by setItemSelected are selected too, so they pass this check and are included
     * in the submitted list.
     */
    public void save(){
        boolean noSelect = false;
        for (int i = 0; i < lin_item.size(); i++) {
            if( lin_item.get(i).isSelected()){
                noSelect = true;
            }
        }
        // With nothing selected, only a toast is shown and no request is sent.
        if(!noSelect){
            Toast.makeText(getContext(),"至少选择一个选项",Toast.LENGTH_SHORT).show();
        }else {
            // A missing user shows a toast and opens LoginActivity. The current selections stay in
            // place for a retry after login.
            if (User.getCurrentUser()==null){
                Toast.makeText(getContext(),"您还未登录，请先登录",Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getActivity(),LoginActivity.class));
            }else {
                submit();
            }
        }
    }


    /**
     * Called only from save after a non-null user check, so getCurrentUser().getToken() here
     * relies on that check.
     */
    private void submit() {

        HashMap<String, Object> object = new HashMap<>();

        object.put("token", User.getCurrentUser().getToken());
        object.put("action","add");
        // A list with one map per group that has selections. Each map carries data_id, choice_type
        // and a comma-joined choice_detail.
        object.put("add_match_list", getMatchJsonArray());

        // The request runs on the io scheduler, and results return on the main thread, so the
        // Toast and view changes in the callbacks run on the UI thread.
        addSubscription(Network.getTelvaVexApi()
                .followMatch(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    LogUtils.e(s);
                    Toast.makeText(getContext(),"添加关注成功",Toast.LENGTH_SHORT).show();
                    // Clears every cell on success, including the result cells, and then posts
                    // UpdateUserEvent(1) on the default EventBus for any subscribers.
                    cleanSelect();
                    EventBus.getDefault().post(new UpdateUserEvent(1));
                },e->{
                    // A failed request passes the throwable to showError and leaves the selections
                    // as they were.
                    showError(e);
                    LogUtils.e(e);
                }));

    }

    /**
     * Renders a nullable Float. Null gives an empty string, and 1.85f gives "1.85" through string
     * concatenation. Only the had and hhad prices use it, because the other groups are already
     * strings.
     */
    String formatFloat(Float f){
        return f==null?"":(""+f);
    }

    /**
     * Writes prices into the cells and then marks the result cell of each group. The crs cells
     * take their price in child 1, while all other groups use child 0. A null group such as
     * oddsInfo.crs throws, which stops the method and is caught in loadData, so later groups stay
     * blank.
     */
    private void initView(OddsInfo oddsInfo) throws  Exception {
        ((TextView) lin_item.get(0).getChildAt(0)).setText(formatFloat(oddsInfo.odds.had.h));
        ((TextView) lin_item.get(1).getChildAt(0)).setText(formatFloat(oddsInfo.odds.had.d));
        ((TextView) lin_item.get(2).getChildAt(0)).setText(formatFloat(oddsInfo.odds.had.a));
        ((TextView) lin_item.get(3).getChildAt(0)).setText(formatFloat(oddsInfo.odds.hhad.h));
        ((TextView) lin_item.get(4).getChildAt(0)).setText(formatFloat(oddsInfo.odds.hhad.d));
        ((TextView) lin_item.get(5).getChildAt(0)).setText(formatFloat(oddsInfo.odds.hhad.a));

        ((TextView) lin_item.get(6).getChildAt(1)).setText(oddsInfo.crs.n0100);//1:0
        ((TextView) lin_item.get(7).getChildAt(1)).setText(oddsInfo.crs.n0200);//2:0
        ((TextView) lin_item.get(8).getChildAt(1)).setText(oddsInfo.crs.n0201);//2:1
        ((TextView) lin_item.get(9).getChildAt(1)).setText(oddsInfo.crs.n0300);//3:0
        ((TextView) lin_item.get(10).getChildAt(1)).setText(oddsInfo.crs.n0301);//3:1
        ((TextView) lin_item.get(11).getChildAt(1)).setText(oddsInfo.crs.n0302);//3:2
        ((TextView) lin_item.get(12).getChildAt(1)).setText(oddsInfo.crs.n0400);//4:0
        ((TextView) lin_item.get(13).getChildAt(1)).setText(oddsInfo.crs.n0401);//4:1
        ((TextView) lin_item.get(14).getChildAt(1)).setText(oddsInfo.crs.n0402);//4:2
        ((TextView) lin_item.get(15).getChildAt(1)).setText(oddsInfo.crs.n0500);//5:0
        ((TextView) lin_item.get(16).getChildAt(1)).setText(oddsInfo.crs.n0501);//5:1
        ((TextView) lin_item.get(17).getChildAt(1)).setText(oddsInfo.crs.n0502);//5:2
        ((TextView) lin_item.get(18).getChildAt(1)).setText(oddsInfo.crs.h);//胜其它
        ((TextView) lin_item.get(19).getChildAt(1)).setText(oddsInfo.crs.n0000);//0:0
        ((TextView) lin_item.get(20).getChildAt(1)).setText(oddsInfo.crs.n0101);//1:1
        ((TextView) lin_item.get(21).getChildAt(1)).setText(oddsInfo.crs.n0202);//2:2
        ((TextView) lin_item.get(22).getChildAt(1)).setText(oddsInfo.crs.n0303);//3:3
        ((TextView) lin_item.get(23).getChildAt(1)).setText(oddsInfo.crs.d);//平其它

        ((TextView) lin_item.get(24).getChildAt(1)).setText(oddsInfo.crs.n0001);//0:1
        ((TextView) lin_item.get(25).getChildAt(1)).setText(oddsInfo.crs.n0002);//0:2
        ((TextView) lin_item.get(26).getChildAt(1)).setText(oddsInfo.crs.n0102);//1:2
        ((TextView) lin_item.get(27).getChildAt(1)).setText(oddsInfo.crs.n0003);//0:3
        ((TextView) lin_item.get(28).getChildAt(1)).setText(oddsInfo.crs.n0103);//1:3
        ((TextView) lin_item.get(29).getChildAt(1)).setText(oddsInfo.crs.n0203);//2:3
        ((TextView) lin_item.get(30).getChildAt(1)).setText(oddsInfo.crs.n0004);//0:4
        ((TextView) lin_item.get(31).getChildAt(1)).setText(oddsInfo.crs.n0104);//1:4
        ((TextView) lin_item.get(32).getChildAt(1)).setText(oddsInfo.crs.n0204);//2:4
        ((TextView) lin_item.get(33).getChildAt(1)).setText(oddsInfo.crs.n0005);//0:5
        ((TextView) lin_item.get(34).getChildAt(1)).setText(oddsInfo.crs.n0105);//1:5
        ((TextView) lin_item.get(35).getChildAt(1)).setText(oddsInfo.crs.n0205);//2:5
        ((TextView) lin_item.get(36).getChildAt(1)).setText(oddsInfo.crs.a);//负其它

        ((TextView) lin_item.get(37).getChildAt(0)).setText(oddsInfo.ttg.s0);
        ((TextView) lin_item.get(38).getChildAt(0)).setText(oddsInfo.ttg.s1);
        ((TextView) lin_item.get(39).getChildAt(0)).setText(oddsInfo.ttg.s2);
        ((TextView) lin_item.get(40).getChildAt(0)).setText(oddsInfo.ttg.s3);
        ((TextView) lin_item.get(41).getChildAt(0)).setText(oddsInfo.ttg.s4);
        ((TextView) lin_item.get(42).getChildAt(0)).setText(oddsInfo.ttg.s5);
        ((TextView) lin_item.get(43).getChildAt(0)).setText(oddsInfo.ttg.s6);
        ((TextView) lin_item.get(44).getChildAt(0)).setText(oddsInfo.ttg.s7);

        ((TextView) lin_item.get(45).getChildAt(0)).setText(oddsInfo.hafu.hh);//胜胜
        ((TextView) lin_item.get(46).getChildAt(0)).setText(oddsInfo.hafu.hd);//胜平
        ((TextView) lin_item.get(47).getChildAt(0)).setText(oddsInfo.hafu.ha);//胜负
        ((TextView) lin_item.get(48).getChildAt(0)).setText(oddsInfo.hafu.dh);//平胜
        ((TextView) lin_item.get(49).getChildAt(0)).setText(oddsInfo.hafu.dd);//平平
        ((TextView) lin_item.get(50).getChildAt(0)).setText(oddsInfo.hafu.da);//平负
        ((TextView) lin_item.get(51).getChildAt(0)).setText(oddsInfo.hafu.ah);//负胜
        ((TextView) lin_item.get(52).getChildAt(0)).setText(oddsInfo.hafu.ad);//负平
        ((TextView) lin_item.get(53).getChildAt(0)).setText(oddsInfo.hafu.aa);//负负

        // Result codes "3", "1" and "0" map to cells 0, 1 and 2. Any other non-null value marks
        // nothing.
        if (oddsInfo.okooo.hadResult!=null){
            switch (oddsInfo.okooo.hadResult){
                case "3": setItemSelected(0);break;
                case "1": setItemSelected(1);break;
                case "0": setItemSelected(2);break;
                default:
                    break;
            }
        }
        // Formats the fixed-odds value with no decimals. For example, 1.0 gives "+1" in red and
        // -1.0 gives "-1" in green, while 0 takes the else branch and shows "0" in green. Any
        // exception while reading the value leaves the plain label.
        String rq = "让球";
        try {
            float hhadMulOd = oddsInfo.odds.hhad.fixedodds;
            if (hhadMulOd > 0) {
                rq = String.format("%s  <font color='#BA4734'>+%.0f<font>","让球",hhadMulOd);
            } else {
                rq = String.format("%s  <font color='#12a330'>%.0f<font>","让球",hhadMulOd);
            }
        }catch (Exception e){

        }
        // Html.fromHtml turns the font tags into colored spans, which is why the text is built as
        // markup.
        tv_rq.setText(Html.fromHtml(rq));

        // Uses the same "3", "1" and "0" codes as the had switch, shifted to cells 3-5.
        if (oddsInfo.okooo.hhadResult!=null){
            switch (oddsInfo.okooo.hhadResult){
                case "3": setItemSelected(3);break;
                case "1": setItemSelected(4);break;
                case "0": setItemSelected(5);break;
                default:
                    break;
            }
        }
        // Expects a "home-away" string with one digit at positions 0 and 2. The exact scores are
        // checked first, and the arithmetic branches then cover the rest. If a character at 0 or 2
        // is not a digit, parseInt throws and ends initView, so the ttg and hafu results below are
        // not marked.
        if (oddsInfo.okooo.finalResult!=null){
            if (oddsInfo.okooo.finalResult.equals("1-0")){
                setItemSelected(6);
            }else if (oddsInfo.okooo.finalResult.equals("2-0")){
                setItemSelected(7);
            }else if (oddsInfo.okooo.finalResult.equals("2-1")){
                setItemSelected(8);
            }else if (oddsInfo.okooo.finalResult.equals("3-0")){
                setItemSelected(9);
            }else if (oddsInfo.okooo.finalResult.equals("3-1")){
                setItemSelected(10);
            }else if (oddsInfo.okooo.finalResult.equals("3-2")){
                setItemSelected(11);
            }else if (oddsInfo.okooo.finalResult.equals("4-0")){
                setItemSelected(12);
            }else if (oddsInfo.okooo.finalResult.equals("4-1")){
                setItemSelected(13);
            }else if (oddsInfo.okooo.finalResult.equals("4-2")){
                setItemSelected(14);
            }else if (oddsInfo.okooo.finalResult.equals("5-0")){
                setItemSelected(15);
            }else if (oddsInfo.okooo.finalResult.equals("5-1")){
                setItemSelected(16);
            }else if (oddsInfo.okooo.finalResult.equals("5-2")){
                setItemSelected(17);
            }else if (oddsInfo.okooo.finalResult.equals("4-3")||
                    oddsInfo.okooo.finalResult.equals("5-3")||
                    oddsInfo.okooo.finalResult.equals("5-4")){
                setItemSelected(18);
            }else if (Integer.parseInt(oddsInfo.okooo.finalResult.substring(0,1))>5 &&
                    Integer.parseInt(oddsInfo.okooo.finalResult.substring(2,3))<Integer.parseInt(oddsInfo.okooo.finalResult.substring(0,1))){
                setItemSelected(18);
            }else if (oddsInfo.okooo.finalResult.equals("0-0")){
                setItemSelected(19);
            }else if (oddsInfo.okooo.finalResult.equals("1-1")){
                setItemSelected(20);
            }else if (oddsInfo.okooo.finalResult.equals("2-2")){
                setItemSelected(21);
            }else if (oddsInfo.okooo.finalResult.equals("3-3")){
                setItemSelected(22);
            }else if (Integer.parseInt(oddsInfo.okooo.finalResult.substring(0,1))>3 &&
                    Integer.parseInt(oddsInfo.okooo.finalResult.substring(2,3))==Integer.parseInt(oddsInfo.okooo.finalResult.substring(0,1))){
                setItemSelected(23);
            }else if (oddsInfo.okooo.finalResult.equals("0-1")){
                setItemSelected(24);
            }else if (oddsInfo.okooo.finalResult.equals("0-2")){
                setItemSelected(25);
            }else if (oddsInfo.okooo.finalResult.equals("1-2")){
                setItemSelected(26);
            }else if (oddsInfo.okooo.finalResult.equals("0-3")){
                setItemSelected(27);
            }else if (oddsInfo.okooo.finalResult.equals("1-3")){
                setItemSelected(28);
            }else if (oddsInfo.okooo.finalResult.equals("2-3")){
                setItemSelected(29);
            }else if (oddsInfo.okooo.finalResult.equals("0-4")){
                setItemSelected(30);
            }else if (oddsInfo.okooo.finalResult.equals("1-4")){
                setItemSelected(31);
            }else if (oddsInfo.okooo.finalResult.equals("2-4")){
                setItemSelected(32);
            }else if (oddsInfo.okooo.finalResult.equals("0-5")){
                setItemSelected(33);
            }else if (oddsInfo.okooo.finalResult.equals("1-5")){
                setItemSelected(34);
            }else if (oddsInfo.okooo.finalResult.equals("2-5")){
                setItemSelected(35);
            }else if (oddsInfo.okooo.finalResult.equals("3-4")||
                    oddsInfo.okooo.finalResult.equals("3-5")||
                    oddsInfo.okooo.finalResult.equals("4-5")){
                setItemSelected(36);
            }else if (Integer.parseInt(oddsInfo.okooo.finalResult.substring(2,3))>5 && //5以上才显示其他
                    Integer.parseInt(oddsInfo.okooo.finalResult.substring(2,3))>Integer.parseInt(oddsInfo.okooo.finalResult.substring(0,1))){
                setItemSelected(36);
            }
        }


        // Maps the total count "0" to "6" onto cells 37-43 and "7+" onto cell 44. Any other value
        // marks nothing.
        if (oddsInfo.okooo.finalCount!=null){
            switch (oddsInfo.okooo.finalCount){
                case "0": setItemSelected(37);break;
                case "1": setItemSelected(38);break;
                case "2": setItemSelected(39);break;
                case "3": setItemSelected(40);break;
                case "4": setItemSelected(41);break;
                case "5": setItemSelected(42);break;
                case "6": setItemSelected(43);break;
                case "7+": setItemSelected(44);break;
                default:
                    break;
            }
        }

        // The two-letter keys match the hafu field names, and each maps onto cells 45-53 in
        // bindView order.
        if (oddsInfo.okooo.halfFinalResultKey!=null){
            switch (oddsInfo.okooo.halfFinalResultKey){
                case "hh": setItemSelected(45);break;
                case "hd": setItemSelected(46);break;
                case "ha": setItemSelected(47);break;
                case "dh": setItemSelected(48);break;
                case "dd": setItemSelected(49);break;
                case "da": setItemSelected(50);break;
                case "ah": setItemSelected(51);break;
                case "ad": setItemSelected(52);break;
                case "aa": setItemSelected(53);break;
                default:
                    break;
            }
        }
    }

    /**
     * Marks a result cell as selected and disabled. A disabled view does not fire its click
     * listener, so onClick cannot toggle this cell off. This assumes each cell has at least two
     * children, because getChildAt(1) is dereferenced.
     */
    private void setItemSelected(int position){
        lin_item.get(position).setSelected(true);
        lin_item.get(position).setEnabled(false);
        lin_item.get(position).getChildAt(0).setSelected(true);
        lin_item.get(position).getChildAt(0).setEnabled(false);
        lin_item.get(position).getChildAt(1).setEnabled(false);
        lin_item.get(position).getChildAt(1).setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // The tag is the index set in bindView. Calling setSelected on the LinearLayout also
        // dispatches the state to its children, so the price texts change style together.
        int position = (int) v.getTag();
        if (lin_item.get(position).isSelected()) {
            lin_item.get(position).setSelected(false);
        } else {
            lin_item.get(position).setSelected(true);
        }
    }


    /**
     * Group order in the result is had, hhad, crs, ttg, hafu. Each helper adds at most one map, so
     * the list has 0 to 5 entries.
     */
    private List<HashMap<String, Object>> getMatchJsonArray() {
        List<HashMap<String, Object>> array = new ArrayList<>();
        getHadSelect(array);
        getHHadSelect(array);
        getCrsSelect(array);
        getTtgSelect(array);
        getHafuSelect(array);
        return array;
    }



    /**
     * Appends each selected code with a trailing comma and then cuts the last comma. For example,
     * cells 38 and 40 give "s1,s3," and then "s1,s3". The has flag keeps substring from running on
     * an empty string.
     */
    private void getTtgSelect(List<HashMap<String, Object>> array) {
        String choice_detail = "";
        boolean has = false;
        for (int i = 37; i < 45; i++) {
            if (lin_item.get(i).isSelected()) {
                has = true;
                switch (i) {
                    case 37:
                        choice_detail += "s0,";
                        break;
                    case 38:
                        choice_detail += "s1,";
                        break;
                    case 39:
                        choice_detail += "s2,";
                        break;
                    case 40:
                        choice_detail += "s3,";
                        break;
                    case 41:
                        choice_detail += "s4,";
                        break;
                    case 42:
                        choice_detail += "s5,";
                        break;
                    case 43:
                        choice_detail += "s6,";
                        break;
                    case 44:
                        choice_detail += "s7,";
                        break;
                }
            }
        }
        // Adds a map only when something in cells 37-44 was selected. The map is tagged with the
        // match's dataId.
        if (has) {
            HashMap<String, Object> object = new HashMap<>();
            object.put("data_id", match.dataId);
            object.put("choice_type", "ttg");
            object.put("choice_detail", choice_detail.substring(0, choice_detail.length() - 1));
            array.add(object);
        }
    }

    /**
     * Same join-then-trim pattern for cells 45-53. For example, cells 45 and 53 give "hh,aa".
     */
    private void getHafuSelect(List<HashMap<String, Object>> array) {
        String choice_detail = "";
        boolean has = false;
        for (int i = 45; i < 54; i++) {
            if (lin_item.get(i).isSelected()) {
                has = true;
                switch (i) {
                    case 45:
                        choice_detail += "hh,";
                        break;
                    case 46:
                        choice_detail += "hd,";
                        break;
                    case 47:
                        choice_detail += "ha,";
                        break;
                    case 48:
                        choice_detail += "dh,";
                        break;
                    case 49:
                        choice_detail += "dd,";
                        break;
                    case 50:
                        choice_detail += "da,";
                        break;
                    case 51:
                        choice_detail += "ah,";
                        break;
                    case 52:
                        choice_detail += "ad,";
                        break;
                    case 53:
                        choice_detail += "aa,";
                        break;
                }
            }
        }
        // Adds the hafu map only when at least one of cells 45-53 was selected.
        if (has) {
            HashMap<String, Object> object = new HashMap<>();
            object.put("data_id", match.dataId);
            object.put("choice_type", "hafu");
            object.put("choice_detail", choice_detail.substring(0, choice_detail.length() - 1));
            array.add(object);
        }
    }

    /**
     * Sends crs codes with an "n_" prefix, such as "n_0100" for cell 6, while the catch-all cells
     * 18, 23 and 36 send "h", "d" and "a". For example, cells 6 and 23 give "n_0100,d".
     */
    private void getCrsSelect(List<HashMap<String, Object>> array) {
        String choice_detail = "";
        boolean has = false;
        for (int i = 6; i < 37; i++) {
            if (lin_item.get(i).isSelected()) {
                has = true;
                switch (i) {
                    case 6:
                        choice_detail += "n_0100,";
                        break;
                    case 7:
                        choice_detail += "n_0200,";
                        break;
                    case 8:
                        choice_detail += "n_0201,";
                        break;
                    case 9:
                        choice_detail += "n_0300,";
                        break;
                    case 10:
                        choice_detail += "n_0301,";
                        break;
                    case 11:
                        choice_detail += "n_0302,";
                        break;
                    case 12:
                        choice_detail += "n_0400,";
                        break;
                    case 13:
                        choice_detail += "n_0401,";
                        break;
                    case 14:
                        choice_detail += "n_0402,";
                        break;
                    case 15:
                        choice_detail += "n_0500,";
                        break;
                    case 16:
                        choice_detail += "n_0501,";
                        break;
                    case 17:
                        choice_detail += "n_0502,";
                        break;
                    case 18:
                        choice_detail += "h,";
                        break;
                    case 19:
                        choice_detail += "n_0000,";
                        break;
                    case 20:
                        choice_detail += "n_0101,";
                        break;
                    case 21:
                        choice_detail += "n_0202,";
                        break;
                    case 22:
                        choice_detail += "n_0303,";
                        break;
                    case 23:
                        choice_detail += "d,";
                        break;
                    case 24:
                        choice_detail += "n_0001,";
                        break;
                    case 25:
                        choice_detail += "n_0002,";
                        break;
                    case 26:
                        choice_detail += "n_0102,";
                        break;
                    case 27:
                        choice_detail += "n_0003,";
                        break;
                    case 28:
                        choice_detail += "n_0103,";
                        break;
                    case 29:
                        choice_detail += "n_0203,";
                        break;
                    case 30:
                        choice_detail += "n_0004,";
                        break;
                    case 31:
                        choice_detail += "n_0104,";
                        break;
                    case 32:
                        choice_detail += "n_0204,";
                        break;
                    case 33:
                        choice_detail += "n_0005,";
                        break;
                    case 34:
                        choice_detail += "n_0105,";
                        break;
                    case 35:
                        choice_detail += "n_0205,";
                        break;
                    case 36:
                        choice_detail += "a,";
                        break;

                }
            }
        }
        // Adds the crs map only when at least one of cells 6-36 was selected.
        if (has) {
            HashMap<String, Object> object = new HashMap<>();
            object.put("data_id", match.dataId);
            object.put("choice_type", "crs");
            object.put("choice_detail", choice_detail.substring(0, choice_detail.length() - 1));
            array.add(object);
        }
    }

    /**
     * Cells 0-2 send "h", "d" and "a". The same codes are used for hhad, so choice_type is the
     * only thing that tells the two groups apart.
     */
    private void getHadSelect(List<HashMap<String, Object>> array) {
        String choice_detail = "";
        boolean has = false;
        for (int i = 0; i < 3; i++) {
            if (lin_item.get(i).isSelected()) {
                has = true;
                switch (i) {
                    case 0:
                        choice_detail += "h,";
                        break;
                    case 1:
                        choice_detail += "d,";
                        break;
                    case 2:
                        choice_detail += "a,";
                        break;

                }
            }
        }
        // Adds the had map only when at least one of cells 0-2 was selected.
        if (has) {
            HashMap<String, Object> object = new HashMap<>();
            object.put("data_id", match.dataId);
            object.put("choice_type", "had");
            object.put("choice_detail", choice_detail.substring(0, choice_detail.length() - 1));
            array.add(object);
        }
    }

    /**
     * Same as the had helper, but over cells 3-5.
     */
    private void getHHadSelect(List<HashMap<String, Object>> array) {
        String choice_detail = "";
        boolean has = false;
        for (int i = 3; i < 6; i++) {
            if (lin_item.get(i).isSelected()) {
                has = true;
                switch (i) {
                    case 3:
                        choice_detail += "h,";
                        break;
                    case 4:
                        choice_detail += "d,";
                        break;
                    case 5:
                        choice_detail += "a,";
                        break;

                }
            }
        }
        // Adds the hhad map only when at least one of cells 3-5 was selected.
        if (has) {
            HashMap<String, Object> object = new HashMap<>();
            object.put("data_id", match.dataId);
            object.put("choice_type", "hhad");
            object.put("choice_detail", choice_detail.substring(0, choice_detail.length() - 1));
            array.add(object);
        }
    }

    /**
     * Clears the selected state of every cell, including the result cells marked in initView.
     * Their disabled state is left unchanged.
     */
    private void cleanSelect() {
        for (int i = 0; i < lin_item.size(); i++) {
            lin_item.get(i).setSelected(false);
        }
    }

    /**
     * Public and null-checked because paddingSpace is only assigned in onActivityCreated. A call
     * before that point does nothing.
     */
    public void noPadding(){
        if(paddingSpace!=null){
            paddingSpace.setVisibility(View.GONE);
        }
    }

}
