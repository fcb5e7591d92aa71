package com.example.buyinglottery.lottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * 胜负 odds of one basketball match (the "mnl" block): h home win, a away win.
 */
public class MNL extends Entity {

	/**
	 * 主胜
	 */
	private String h;
	/**
	 * 主负
	 */
	private String a;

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
