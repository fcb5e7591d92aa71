package com.example.buyinglottery.lottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * 让分胜负 odds of one basketball match (the "hdc" block). goalline is the signed handicap
 * as text ("-5.5"); h and a are the home win and home loss odds after it.
 */
public class HDC extends Entity {

	/**
	 * 让分
	 */
	private String goalline;
	/**
	 * 主胜
	 */
	private String h;
	/**
	 * 主负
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

	public String getA() {
		return a;
	}

	public void setA(String a) {
		this.a = a;
	}
}
