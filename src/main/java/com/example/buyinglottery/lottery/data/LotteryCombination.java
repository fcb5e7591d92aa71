package com.example.buyinglottery.lottery.data;

/**
 * What a set of selections adds up to for the chosen pass methods: the methods joined by commas
 * ("2串1,3串1"), the number of bets, and the lowest and highest product of odds per unit stake
 * (the bonus of one 2-yuan bet at multiple 1 is that product times 2).
 */
public class LotteryCombination {
    private String passMethod;
    private int betCount;
    private float min;
    private float max;

    public String getPassMethod() {
        return passMethod;
    }

    public void setPassMethod(String passMethod) {
        this.passMethod = passMethod;
    }

    public int getBetCount() {
        return betCount;
    }

    public void setBetCount(int betCount) {
        this.betCount = betCount;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }
}
