/*
 * Carries one basketball match's winning-margin odds as twelve text fields, six per side, each
 * reached only through its own getter and setter; nothing is parsed here, so a key absent from the
 * answer stays null.
 */
package com.example.buyinglottery.lottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * 胜分差 odds of one basketball match (the "wnm" block): w1 to w6 the home side winning by
 * 1-5, 6-10, 11-15, 16-20, 21-25 and 26+ points, l1 to l6 the away side winning by the same
 * margins.
 */
public class WNM extends Entity {

	/**
	 * Home bands widen by five points per step: w1 covers 1 to 5, so w3 is a home win by 11 to 15
	 * points and w6 anything from 26 up.
	 */
	private String w1;
	private String w2;
	private String w3;
	private String w4;
	private String w5;
	private String w6;
	/**
	 * The l fields mirror the w bands for the away side; l2 is the away team winning by 6 to 10
	 * points.
	 */
	private String l1;
	private String l2;
	private String l3;
	private String l4;
	private String l5;
	private String l6;

	public String getW1() {
		return w1;
	}

	public void setW1(String w1) {
		this.w1 = w1;
	}

	public String getW2() {
		return w2;
	}

	public void setW2(String w2) {
		this.w2 = w2;
	}

	public String getW3() {
		return w3;
	}

	public void setW3(String w3) {
		this.w3 = w3;
	}

	public String getW4() {
		return w4;
	}

	public void setW4(String w4) {
		this.w4 = w4;
	}

	public String getW5() {
		return w5;
	}

	public void setW5(String w5) {
		this.w5 = w5;
	}

	public String getW6() {
		return w6;
	}

	public void setW6(String w6) {
		this.w6 = w6;
	}

	public String getL1() {
		return l1;
	}

	public void setL1(String l1) {
		this.l1 = l1;
	}

	public String getL2() {
		return l2;
	}

	public void setL2(String l2) {
		this.l2 = l2;
	}

	public String getL3() {
		return l3;
	}

	public void setL3(String l3) {
		this.l3 = l3;
	}

	public String getL4() {
		return l4;
	}

	public void setL4(String l4) {
		this.l4 = l4;
	}

	public String getL5() {
		return l5;
	}

	public void setL5(String l5) {
		this.l5 = l5;
	}

	public String getL6() {
		return l6;
	}

	public void setL6(String l6) {
		this.l6 = l6;
	}
}
