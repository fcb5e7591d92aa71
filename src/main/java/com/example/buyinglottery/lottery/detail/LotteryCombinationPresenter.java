/*
 * Works out which pass methods a soccer selection list allows and, for the chosen ones, the bet
 * count and the minimum and maximum combined odds. generateSoccerPassMethodList answers the view
 * at once. getSoccerLotteryCombination computes on a new thread and delivers on the Android main
 * thread, with its subscription added to linkers. For each pass method of size m, the calculation
 * goes through every m-match subset and multiplies per-match rates and bet counts.
 */
package com.example.buyinglottery.lottery.detail;

import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.example.buyinglottery.lottery.data.LotteryCombination;
import com.example.buyinglottery.lottery.data.LotteryHolder;
import com.renvato.telvavex.arena.entity.PassMethod;
import com.example.buyinglottery.lottery.data.entity.SelectDataBean;
import com.example.buyinglottery.net.HttpError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LotteryCombinationPresenter extends BasePresenterImpl<LotteryCombinationContract.View> implements LotteryCombinationContract.Presenter {

    public LotteryCombinationPresenter(LotteryCombinationContract.View view) {
        super(view);
    }

    @Override
    public void generateSoccerPassMethodList(List<SelectDataBean> selectDataList) {
        int size = selectDataList.size();
        List<PassMethod> list = new ArrayList<>();
        // Offers "单关" only for a single match that is single-eligible or has neither had nor hhad
        // picks. Otherwise it offers 2串1 up to the cap, and only the largest is flagged. Example:
        // five matches, one with crs, gives 2串1, 3串1 and 4串1. A failing single match or an empty
        // list yields an empty list.
        if (size == 1 && (selectDataList.get(0).getLotteryHolder().getMatch().isDanguan() || !selectDataList.get(0).getLotteryHolder().hasHadOrHhad())) {
            list.add(new PassMethod("单关", 1, true));
        } else {
            int maxPassNum = Math.min(size, getSoccerMaxPassNum(selectDataList));
            for (int i = 2; i <= maxPassNum; i++) {
                list.add(new PassMethod(i + "串1", i, i == maxPassNum));
            }
        }
        if (view != null) {
            view.getSoccerPassMethodList(list);
        }
    }

    public int getSoccerMaxPassNum(List<SelectDataBean> selectDataList) {
        // Starts from the match count. Above four matches, any crs or hafu pick caps it at 4.
        // Above six, any ttg pick caps it at 6, and min keeps a lower cap. Example: eight matches
        // with only a ttg pick gives 6.
        int maxPassNum = selectDataList.size();
        if (selectDataList.size() > 4) {
            for (int i = 0; i < selectDataList.size(); i++) {
                if (selectDataList.get(i).getLotteryHolder().hasCrsOrHafu()) {
                    maxPassNum = 4;
                    break;
                }
            }
        }
        if (selectDataList.size() > 6) {
            for (int i = 0; i < selectDataList.size(); i++) {
                if (selectDataList.get(i).getLotteryHolder().hasTtg()) {
                    maxPassNum = Math.min(maxPassNum, 6);
                    break;
                }
            }
        }
        return maxPassNum;
    }

    @Override
    public void getSoccerLotteryCombination(final List<PassMethod> list, final List<SelectDataBean> selectDataList) {
        // Runs the calculation off the main thread. Any thrown error reaches the view as a message
        // built by HttpError.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<LotteryCombination>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<LotteryCombination> emitter) throws Exception {
                emitter.onNext(getLotteryCombination(list, selectDataList));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (view != null) {
                view.showSoccerLotteryCombination(result);
            }
        }, throwable -> {
            if (view != null) {
                view.showMessage(HttpError.getErrorMessage(throwable));
            }
        });
        linkers.add(new DisposableHolder(disposable));
    }

    private LotteryCombination getLotteryCombination(List<PassMethod> list, List<SelectDataBean> selectDataList) {
        LotteryCombination lotteryCombination = new LotteryCombination();
        // getMultiple is used as the subset size. min is the smallest product over all pass
        // methods, while max and betCount add up across them. Example: three matches with two
        // picks each under 2串1 and 3串1 give 3×4 + 8 = 20 bets. An empty list leaves min at
        // Float.MAX_VALUE.
        lotteryCombination.setPassMethod(getPassMethod(list));
        float min = Float.MAX_VALUE;
        float max = 0;
        int betCount = 0;
        for (int i = 0; i < list.size(); i++) {
            float[] result = calcOdds(selectDataList, list.get(i).getMultiple());
            if (min > result[0]) {
                min = result[0];
            }
            max = max + result[1];
            betCount = (int) (betCount + result[2]);
        }
        lotteryCombination.setMin(min);
        lotteryCombination.setMax(max);
        lotteryCombination.setBetCount(betCount);
        return lotteryCombination;
    }

    private String getPassMethod(List<PassMethod> list) {
        // Joins the names with commas, for example "2串1,3串1".
        StringBuilder passMethod = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            passMethod.append(list.get(i).getName());
            if (i < list.size() - 1) {
                passMethod.append(",");
            }
        }
        return passMethod.toString();
    }

    private float[] calcOdds(List<SelectDataBean> selectDataList, int size) {
        // For each subset it multiplies the min rates, max rates and bet counts. It keeps the
        // lowest min product and sums the others. With no subsets the result is {Float.MAX_VALUE,
        // 0, 0}.
        float min = Float.MAX_VALUE;
        float max = 0;
        float betCount = 0;
        List<LotteryHolder[]> combination = combinationSelect(selectDataList, size);
        for (LotteryHolder[] lotteryHolders : combination) {
            float m = 1;
            float mm = 1;
            float b = 1;
            for (LotteryHolder holder : lotteryHolders) {
                m = m * holder.getMinRate();
                mm = mm * holder.getMaxRate();
                b = b * holder.getBetCount();
            }
            if (m < min) {
                min = m;
            }
            max = max + mm;
            betCount = betCount + b;
        }
        return new float[]{min, max, betCount};
    }

    private List<LotteryHolder[]> combinationSelect(List<SelectDataBean> dataBeanList, int m) {
        List<LotteryHolder[]> result = new ArrayList<>();
        // temp is reused as scratch, so each finished subset is stored as a clone.
        LotteryHolder[] temp = new LotteryHolder[m];
        combinationSelect(dataBeanList, 0, temp, 0, m, result);
        return result;
    }

    //baseIndex为基本元素，workIndex为工作元素，m为组合元素个数
    private void combinationSelect(List<SelectDataBean> dataBeanList, int baseIndex, LotteryHolder[] temp, int workIndex, int m, List<LotteryHolder[]> result) {
        //如果工作数组已经满了
        if (workIndex + 1 > m) {
            //输出该组合
            result.add(temp.clone());
        } else {
            //遍历所有可能的能填充当前位置的基本元素
            for (int i = baseIndex; i < dataBeanList.size() + workIndex + 1 - m; i++) {
                //选择的当前基本元素
                temp[workIndex] = dataBeanList.get(i).getLotteryHolder();
                // Fills the next slot only from matches after i, so each subset comes in list
                // order and none repeats. The loop bound leaves enough matches for the remaining
                // slots. Example: four matches with m=2 give six pairs, from (0,1) to (2,3). If m
                // is larger than the list, no subset is produced; m=0 gives one empty subset.
                combinationSelect(dataBeanList, i + 1, temp, workIndex + 1, m, result);
            }
        }
    }

}
