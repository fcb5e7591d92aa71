package com.example.buyinglottery.lottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * 让球胜平负 odds of one football match (the "hhad" block). goalline is the handicap the home
 * side gives, a signed number as text ("-1", "+1"); h, d and a are the odds after it.
 */
public class HHad extends Entity {

	/**
	 * 让球数
	 */
	private String goalline;
	/**
	 * 让胜
	 */
	private String h;
	/**
	 * 让平
	 */
	private String d;
	/**
	 * 让负
	 */
	private String a;

	public String getGoalline() {
		return goalline;
	}

	public void setGoalline(String goalline) {
		this.goalline = goalline;
	}

	public String getH() {
		return h;
	}

	public void setH(String h) {
		this.h = h;
	}

	public String getD() {
		return d;
	}

	public void setD(String d) {
		this.d = d;
	}

	public String getA() {
		return a;
	}

	public void setA(String a) {
		this.a = a;
	}
}
