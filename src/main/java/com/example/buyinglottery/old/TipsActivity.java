/*
 * Shows betting rules for football or basketball. The start intent's tipType picks the layout in
 * getLayoutId, which also stores type and dataType; initData then builds either a single rule page
 * or a two-page tabbed pager holding both rules, opened on the page that dataType selects.
 */
package com.example.buyinglottery.old;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.utils.TabLayoutUtils;
import com.renvato.telvavex.utils.ScreenUtils;
import com.example.buyinglottery.BaseActivity;
import com.example.buyinglottery.R;

import java.util.ArrayList;
import java.util.List;

public class TipsActivity extends BaseActivity {


    public static final int TYPE_MAIN = 0;
    public static final int TYPE_DETAIL = 1;

    private int type ;
    private int dataType ;
    //0 为足球，其他为篮球


    public static void star(Context context,int dataType,int tipType){
        // The extra keys written here are the ones getLayoutId reads back; tipType takes TYPE_MAIN
        // or TYPE_DETAIL.
        Intent intent = new Intent(context,TipsActivity.class);
        intent.putExtra("dataType",dataType);
        intent.putExtra("tipType",tipType);
        context.startActivity(intent);
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // A missing tipType falls back to TYPE_DETAIL and a missing dataType to 0, so a start with
        // no extras shows the single football rule page.
        type = getIntent().getIntExtra("tipType", TYPE_DETAIL);
        dataType = getIntent().getIntExtra("dataType",0);
        return type == TYPE_DETAIL ? R.layout.lottery_activity_detail_tips
            : R.layout.lottery_activity_main_tips;
    }

    @Override
    protected void initData() {
        initUI();
    }

    @Override
    protected void initListener() {

    }

    private void initUI(){

        switch (type){
            case TYPE_DETAIL:
                setTitle("规则");
                mTvTips  = findViewById(R.id.tv_tips);
                if (dataType == 0)
                    mTvTips.setText(R.string.buy_football_rule);
                else
                    mTvTips.setText(R.string.buy_basketball_rule);
                break;
            case TYPE_MAIN:
                setTitle("购彩的规则");
                titleList = new ArrayList<>();
                titleList.add("足球规则");
                titleList.add("篮球规则");
                viewList  =new ArrayList<>();

                tab_rule = findViewById(R.id.tabs);
                vp_rule = findViewById(R.id.vp_rule);

                // Both pages inflate the same single-rule layout, each holding its own tv_tips
                // view to fill.
                footballView = View.inflate(this, R.layout.lottery_activity_detail_tips, null);
                basketballView = View.inflate(this, R.layout.lottery_activity_detail_tips, null);
                mFootTvTips = footballView.findViewById(R.id.tv_tips);
                mBasketTvTips = basketballView.findViewById(R.id.tv_tips);
                mFootTvTips.setText(R.string.buy_football_rule);
                mBasketTvTips.setText(R.string.buy_basketball_rule);

                viewList.add(footballView);
                viewList.add(basketballView);

                // The adapter reads viewList and titleList, so it is attached only after both
                // lists hold their two entries.
                vp_rule.setAdapter(pagerAdapter);
                tab_rule.addTab(tab_rule.newTab().setText(titleList.get(0)));
                tab_rule.addTab(tab_rule.newTab().setText(titleList.get(1)));
                // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, which
                // returns the same two titles.
                tab_rule.setupWithViewPager(vp_rule);

                // Posted so the indicator padding is applied after the tab layout has been laid
                // out; 10 dp is converted to pixels for the current screen.
                tab_rule.post(() -> TabLayoutUtils.setIndicatorPadding(tab_rule, ScreenUtils.dpToPxInt(this,10)));

                // Page 0 is football and page 1 basketball, matching the order the views were
                // added to viewList.
                if (dataType == 0)
                    vp_rule.setCurrentItem(0);
                else
                    vp_rule.setCurrentItem(1);
                break;
        }
    }

    private List<View> viewList;
    private List<String> titleList;
    private TabLayout tab_rule;
    private ViewPager vp_rule;
    private TextView mTvTips;
    private TextView mFootTvTips;
    private TextView mBasketTvTips;
    private View footballView;
    private View basketballView;


    /**
     * Each page is a prebuilt view kept in viewList, so pages are added to and removed from the
     * container rather than recreated.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view ,Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view==object;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container,int position,Object object) {
            // The removed view stays in viewList and is added back when the page is instantiated
            // again.
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container,int position) {
            container.addView(viewList.get(position));

            return viewList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

    };

}
