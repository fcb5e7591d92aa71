package com.example.buyinglottery.data.entity;

/**
 * 自购彩票
 */
public class BuyingLottery {
}
