/*
 * Empty model class; the quick-order list uses its type only to pick QuickOrderListBinder.
 */
package com.example.buyinglottery.QuickOrder.data;

public class QuickOrder {
}
