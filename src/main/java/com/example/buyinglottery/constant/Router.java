/*
 * Holds the route path string that opens the buying-lottery screen.
 */
package com.example.buyinglottery.constant;

public class Router {

    public static final String BUYING_LOTTERY_ACTIVITY = "/buyinglottery/BuyingLotteryActivity";

}
