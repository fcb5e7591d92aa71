package com.example.buyinglottery.lottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * 大小分 odds of one basketball match (the "hilo" block). goalline is the total-points line
 * as text ("201.5"); h is over it, l under it.
 */
public class Hilo extends Entity {

	/**
	 * 预设总分
	 */
	private String goalline;
	/**
	 * 大分
	 */
	private String h;
	/**
	 * 小分
	 */
	private String l;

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

	public String getL() {
		return l;
	}

	public void setL(String l) {
		this.l = l;
	}
}
