/*
 * Builds and drives a four-tab drop-down filter bar. The first setup call creates the popup views
 * for match type, league, odds and date in header order, and later calls only reset a tab title
 * and refresh the odds and league views. Choices arrive through the FilterCallback methods or the
 * match-type list click. Each choice goes to the FilterController first, and the tab text and menu
 * are updated after. setFilterController must be called before any choice is made, because every
 * handler dereferences filterController.
 */
package com.renvato.telvavex.match.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvato.telvavex.match.entity.TicketInfo;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.yyydjk.library.DropDownMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FilterDropDownMenu implements FilterCallback {

    private Context mContext;
    private DropDownMenu mDropDownMenu;
    /**
     * Both lists are passed unchanged to the league and odds views.
     */
    private List<TicketInfo> matchList;
    private List<TicketInfo> matchListClone;
    /**
     * Titles are matched to popupViews by position, so this order must follow the order of the
     * init calls in setup.
     */
    private String[] headers = {"全部", "比赛选择", "奖金", "日期选择"};
    private List<View> popupViews = new ArrayList<>();
    private SelectLeagueView selectLeagueView;
    private SelectOddsView selectOddsView;
    private SelectMatchTypeView selectMatchTypeView;
    FilterController filterController;

    public FilterDropDownMenu(Context mContext, DropDownMenu mDropDownMenu, List<TicketInfo> matchList, List<TicketInfo> matchListClone) {
        this.mContext = mContext;
        this.mDropDownMenu = mDropDownMenu;
        this.matchList = matchList;
        this.matchListClone = matchListClone;
    }

    public void setup(Date date){
        // An empty popupViews marks the first call, so setDropDownMenu and the views are created
        // only once.
        if (popupViews.isEmpty()){
            initMatchTypeView();
            initLeagueView();
            initOddsView();
            initDateView(date);
            // Placeholder content view, filling the space below the tabs.
            TextView contentView = new TextView(mContext);
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        }else {
            try {
                // DropDownMenu has no accessor for its tab bar, so reset the tab title via reflection
                Field field = DropDownMenu.class.getDeclaredField("tabMenuView");
                field.setAccessible(true);
                LinearLayout linearLayout = (LinearLayout) field.get(mDropDownMenu);
                // A missing field or access failure is only logged, leaving that tab title
                // unchanged.
                View view = linearLayout.getChildAt(2);
                ((TextView)view).setText("比赛选择");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // On repeat calls the existing views are reused, and only their contents are
            // refreshed.
            selectOddsView.update();
            selectLeagueView.update();
        }
    }

    private void initDateView(Date date) {
        // This menu is the view's callback, so a picked date comes back through filterDate.
        SelectDateView selectDateView = new SelectDateView(mContext,this);
        selectDateView.init(date);
        popupViews.add(selectDateView.getView());
    }

    void initMatchTypeView(){
        selectMatchTypeView = new SelectMatchTypeView(mContext);
        selectMatchTypeView.init();
        final ListView matchTypeView = (ListView) selectMatchTypeView.getView();
        // Stores the index, forwards it to the controller, shows the type name on the tab, closes
        // the menu, then refreshes the league view for the new type.
        matchTypeView.setOnItemClickListener((adapterView, view, i, l) -> {
            selectMatchTypeView.setSelectIndex(i);
            filterController.changeMatchTypeFilter(i);
            mDropDownMenu.setTabText(selectMatchTypeView.getTypeName());
            mDropDownMenu.closeMenu();
            // selectLeagueView is assigned by initLeagueView, which setup runs right after this
            // method and before any click can occur.
            selectLeagueView.update();
        });
        popupViews.add(matchTypeView);
    }

    void initLeagueView(){
        // This menu is the callback, so league choices come back through filterLeagueName.
        selectLeagueView = new SelectLeagueView(mContext,matchList,matchListClone,this);
        selectLeagueView.init();
        popupViews.add(selectLeagueView.getView());
    }

    void initOddsView(){
        selectOddsView = new SelectOddsView(mContext,matchList,matchListClone,this);
        selectOddsView.init();
        popupViews.add(selectOddsView.getView());
    }

    public void setFilterController(FilterController filterController) {
        this.filterController = filterController;
    }

    @Override
    public void filterLeagueName(List<String> leagueName) {
        filterController.filterLeagueName(leagueName);
        StringBuilder name = new StringBuilder();
        // Names are joined with commas, so ["A","B"] gives "A,B", and an empty list gives empty
        // tab text.
        for (int i=0;i<leagueName.size();i++){
            name.append(leagueName.get(i));
            if (i!=leagueName.size()-1) {
                name.append(",");
            }
        }
        mDropDownMenu.setTabText(name.toString());
        mDropDownMenu.closeMenu();
        selectLeagueView.update();
    }

    @Override
    public void filterDate(Date date) {
        filterController.filterDate(date);
        // A date on the same day as now shows "今天", and any other date shows its formatted string.
        if (DateUtils.isSameDay(date,new Date())){
            mDropDownMenu.setTabText("今天");
        }else {
            mDropDownMenu.setTabText(DateUtils.formatSimpleDateString(date));
        }
        mDropDownMenu.closeMenu();
    }

    @Override
    public void filterOdds(List<Integer> minOdds, List<Integer> maxOdds) {
        // Unlike the other handlers, this leaves the tab text unchanged.
        filterController.filterOdds(minOdds,maxOdds);
        mDropDownMenu.closeMenu();
    }

    /**
     * Implemented by the owner of this menu. It receives each filter change after this class has
     * taken it from the views.
     */
    public interface FilterController{
        void changeMatchTypeFilter(int index);
        void filterLeagueName(List<String> leagueName);
        void filterDate(Date date);
        void filterOdds(List<Integer> minOdds, List<Integer> maxOdds);
    }
}
