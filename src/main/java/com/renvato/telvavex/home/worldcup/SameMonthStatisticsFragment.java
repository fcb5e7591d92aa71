/*
 * Shows a statistics screen with a RecyclerView of five rows, pull-to-refresh and an info image
 * that opens a tip dialog. initView2 builds the adapter, divider, empty view and footer, then
 * seeds the fixed rows. A swipe calls loadData; the refresh spinner is stopped by hideLoading or
 * showMessage. createPresenter2 returns null, so the base class receives no presenter, and the
 * contract callbacks have empty bodies.
 */
package com.renvato.telvavex.home.worldcup;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragment;
import com.renvato.telvavex.home.samemonth.BookById;
import com.renvato.telvavex.home.samemonth.Books;
import com.renvato.telvavex.home.samemonth.SameMonthAdapter;
import com.renvato.telvavex.home.samemonth.SameMonthStatistics;
import com.renvato.telvavex.home.samemonth.SameMonthStatisticsContract;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SameMonthStatisticsFragment extends BaseMvpFragment implements SameMonthStatisticsContract.View
{
	/**
	 * Rows handed to the adapter; created and filled in initView2, null before that.
	 */
	private List<SameMonthStatistics> sameMonthStatisticsList;
	/**
	 * Filled by the generated ViewBinder during bind and set back to null by unbind, so code that
	 * can run after unbinding must check for null.
	 */
	@Bind(R.id.tv_header_text) TextView tvHeaderText;
	@Bind(R.id.keyDesc) ImageView keyDesc;
	@Bind(R.id.recyclerView) RecyclerView recyclerView;
	@Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

	private SameMonthAdapter sameMonthAdapter;

	public static SameMonthStatisticsFragment newInstance() {
		return new SameMonthStatisticsFragment();
	}

	@Override
	protected BasePresenter createPresenter() {
		// Delegates to the protected createPresenter2, which returns the contract-typed presenter;
		// its body here returns null.
		return createPresenter2();
	}

	protected SameMonthStatisticsContract.Presenter createPresenter2() {
		return null;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView2() {
		sameMonthAdapter = new SameMonthAdapter();
		recyclerView.setAdapter(sameMonthAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The 10 dp bottom value is converted to pixels with ScreenUtils before it reaches the
		// builder, so the spacing scales with screen density.
		recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext()).setResId(R.drawable.divider_match).setUnDrawIndex(0).setBottom(ScreenUtils.dpToPxInt(getContext(), 10)).setWithFooter(false).build());
		// Both views are inflated with a null parent; the adapter shows the empty view when it has
		// no data and always appends the footer.
		sameMonthAdapter.setEmptyView(View.inflate(getContext(),R.layout.view_empty,null));
		sameMonthAdapter.setFooterView(View.inflate(getContext(), R.layout.footer_same_month, null));
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
		// Each swipe calls loadData, whose body is empty.
		swipeRefreshLayout.setOnRefreshListener(() ->	loadData());
		// Five rows in fixed order, each built from a pair of label strings.
		sameMonthStatisticsList = new ArrayList<>();
		SameMonthStatistics noHandicap = new SameMonthStatistics("非让球", "主胜奖金");
		sameMonthStatisticsList.add(noHandicap);
		SameMonthStatistics handicap = new SameMonthStatistics("让球", "主胜奖金");
		sameMonthStatisticsList.add(handicap);
		SameMonthStatistics noHandicapDate = new SameMonthStatistics("非让球日期", "日期");
		sameMonthStatisticsList.add(noHandicapDate);
		SameMonthStatistics handicapDate = new SameMonthStatistics("让球日期", "日期");
		sameMonthStatisticsList.add(handicapDate);
		SameMonthStatistics handicapCount = new SameMonthStatistics("让球数", "让球");
		sameMonthStatisticsList.add(handicapCount);
		// setNewData replaces whatever data the adapter held with this list.
		sameMonthAdapter.setNewData(sameMonthStatisticsList);
	}

	final void loadData() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_world_cup_same_month_statistics;
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		// The null check covers calls that arrive after the views are unbound; the spinner is only
		// stopped if a refresh is running.
		if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void showMessage(String msg) {
		super.showMessage(msg);
		// Same spinner handling as hideLoading, so an error message also ends a pull to refresh.
		if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void getBooksFinish(Books books) {
	}

	@Override
	public void showDataList(BookById bookById) {
	}

	@OnClick(R.id.keyDesc)
	public void onViewClicked(View view) {
		// The dialog text is the clicked view's content description; the positive button has no
		// listener, so it only dismisses the dialog.
		AlertDialog dialog = new AlertDialog.Builder(getContext()).setMessage(view.getContentDescription()).setPositiveButton("我知道了", null).create();
		// tint the positive button once the dialog is shown
		dialog.setOnShowListener(dialog1 -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.tips_dialog_button_color)));
		// The listener is set before show so it fires; getButton returns the button only after the
		// dialog is shown, which is why the tint is applied there.
		dialog.show();
	}
}
