/*
 * Builds order fields from a list of selected matches. The constructor stores the given values and
 * then runs init. init reads every selection of every SelectDataBean to build the combination
 * string and choose pool. The setters change fields without rerunning init, so replacing the list
 * leaves combination and pool as they were.
 */
package com.example.buyinglottery.old.order.data;

import android.util.Log;

import com.example.buyinglottery.lottery.data.LotteryHolder;
import com.example.buyinglottery.lottery.data.entity.SelectDataBean;

import java.util.List;
import java.util.Map;

public class OrderInfo {

    String sport;
    String select;
    int multiple;
    /**
     * Not a constructor argument: init sets it to a selection's pool prefix or to crosspool.
     */
    String pool;
    int money;
    /**
     * Built only by init from the selections, one comma-separated segment per selection.
     */
    String combination;
    int betCount;
    List<SelectDataBean> lotteryHolderList;


    /**
     * init must run last because it reads the pool field, which is still null here, so the first
     * selection always sets it.
     */
    public OrderInfo(String sport, String select, int multiple, int money, int betCount, List<SelectDataBean> lotteryHolderList) {
        this.sport = sport;
        this.select = select;
        this.multiple = multiple;
        this.money = money;
        this.betCount = betCount;
        this.lotteryHolderList = lotteryHolderList;
        init(lotteryHolderList);
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getCombination() {
        return combination;
    }

    public void setCombination(String combination) {
        this.combination = combination;
    }

    public int getBetCount() {
        return betCount;
    }

    public void setBetCount(int betCount) {
        this.betCount = betCount;
    }

    public List<SelectDataBean> getLotteryHolderList() {
        return lotteryHolderList;
    }

    public void setLotteryHolderList(List<SelectDataBean> lotteryHolderList) {
        this.lotteryHolderList = lotteryHolderList;
    }

    /**
     * Each selection's pool string is split on commas: part 0 is the prefix, and part 1 with every
     * 'n' removed is the option. For example, a pool of P,nQ at match 7 with odds 1.5 appends
     * P|7|Q#1.5, to the builder. A pool string without a comma makes array[1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private void init(List<SelectDataBean> lotteryHolderList) {
        StringBuilder combinationBuilder = new StringBuilder();
        String temp = "";
        for (SelectDataBean h : lotteryHolderList) {
            for (Map.Entry<Integer, LotteryHolder.SelectData> entry : h.getLotteryHolder().getMap().entrySet()) {
                Log.e("OrderInfo","-->tag:" +  entry.getValue().getPool());
                String [] array = entry.getValue().getPool().split(",");
                combinationBuilder.append(array[0]+"|"+h.getLotteryHolder().getMatch().getId()+"|"+array[1].replace("n","")+"#"+entry.getValue().getOdds()+",");
                // Keeps the latest prefix until the order has turned crosspool.
                if (!"crosspool".equals(pool)) {
                    pool = array[0];
                }
                // Compares only with the entry just before; once crosspool, pool stays crosspool.
                if (!temp.isEmpty() && !array[0].equals(temp)) {
                    pool = "crosspool";
                }
                temp = array[0];
            }
        }
        // Drops the trailing comma. With no selections at all the length is 0, and substring(0,
        // -1) throws StringIndexOutOfBoundsException.
        combination = combinationBuilder.toString().substring(0, combinationBuilder.length() - 1);
    }
}
