package com.example.buyinglottery.lottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * 胜平负 odds of one football match, filled by fastjson from the "had" block: h home win,
 * d draw, a away win. Each odd is the text the server sends ("2.15").
 */
public class Had extends Entity {

	/**
	 * 主胜
	 */
	private String h;
	/**
	 * 平
	 */
	private String d;
	/**
	 * 客胜
	 */
	private String a;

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
