/*
 * Holds one event's data as fastjson builds it from each entry of a "matchs" object in
 * Lottery.Data.transform: string and int details plus nullable nested objects such as crs and
 * hafu. After parsing, Data.transform sorts its list with IDComparator. The two-tree
 * Lottery.transform then pairs matches by equal id and copies danguan, danguan_hdc, danguan_mnl
 * and mnl from one onto the other. Fields are filled by fastjson and later changed by that merge,
 * and nothing here checks them.
 */
package com.example.buyinglottery.lottery.data.entity;

import android.support.annotation.Nullable;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.Comparator;

public class Match extends Entity {
	/**
	 * A primitive boolean cannot hold null, so when the JSON has no such key this flag stays
	 * false. The same holds for the other danguan_ flags below.
	 */
	@Nullable
	private boolean danguan_had;
	@Nullable
	private boolean danguan_mnl;
	@Nullable
	private boolean danguan_hdc;
	@Nullable
	private boolean danguan_hhad;
	private String date;

	@Nullable
	private Hilo hilo;
	/**
	 * 场次id
	 */
	private String id;
	/**
	 * 投注单关
	 */
	private boolean danguan;
	/**
	 * 场次编码
	 */
	private String num;
	/**
	 * 客队
	 */
	private String a_cn;
	/**
	 * 主队
	 */
	private String h_cn;
	/**
	 * 赛事名称
	 */
	private String l_cn;
	/**
	 * 赛事颜色
	 */
	private String l_color;
	/**
	 * 主胜负
	 */
	@Nullable
	private Had had;
	/**
	 * 截至投注
	 */
	private int end;
	/**
	 * 主胜负key
	 */
	@Nullable
	private String had_key;
	/**
	 * 总进球
	 */
	@Nullable
	private TTG ttg;
	/**
	 * 胜负和
	 */
	@Nullable
	private HHad hhad;
	/**
	 * 半场全场
	 */
	@Nullable
	private Hafu hafu;
	/**
	 * 比分
	 */
	@Nullable
	private String score;
	/**
	 * 胜负平key
	 */
	@Nullable
	private String hhad_key;
	/**
	 * 时间
	 */
	private String time;
	/**
	 * 比分
	 */
	@Nullable
	private Crs crs;
	/**
	 * 总进球key
	 */
	@Nullable
	private String ttg_key;
	@Nullable
	private WNM wnm;
	@Nullable
	private MNL mnl;
	@Nullable
	private HDC hdc;

	public boolean isDanguan_hdc() {
		return danguan_hdc;
	}

	/**
	 * The two-tree Lottery.transform calls this to copy the flag from the match with the same id.
	 * The danguan_had and danguan_hhad flags are not copied there.
	 */
	public void setDanguan_hdc(boolean danguan_hdc) {
		this.danguan_hdc = danguan_hdc;
	}

	public boolean isDanguan_mnl() {
		return danguan_mnl;
	}

	public void setDanguan_mnl(boolean danguan_mnl) {
		this.danguan_mnl = danguan_mnl;
	}

	public String getL_color() {
		return l_color;
	}

	public void setL_color(String l_color) {
		this.l_color = l_color;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public String getH_cn() {
		return h_cn;
	}

	public void setH_cn(String h_cn) {
		this.h_cn = h_cn;
	}

	public String getL_cn() {
		return l_cn;
	}

	public void setL_cn(String l_cn) {
		this.l_cn = l_cn;
	}

	/**
	 * Lottery.transform pairs matches by equals on this value, and IDComparator parses it as an
	 * int, so it must hold a decimal integer string.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isDanguan_had() {
		return danguan_had;
	}

	public void setDanguan_had(boolean danguan_had) {
		this.danguan_had = danguan_had;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public boolean isDanguan() {
		return danguan;
	}

	public void setDanguan(boolean danguan) {
		this.danguan = danguan;
	}

	public String getHad_key() {
		return had_key;
	}

	public void setHad_key(String had_key) {
		this.had_key = had_key;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTtg_key() {
		return ttg_key;
	}

	public void setTtg_key(String ttg_key) {
		this.ttg_key = ttg_key;
	}

	public String getA_cn() {
		return a_cn;
	}

	public void setA_cn(String a_cn) {
		this.a_cn = a_cn;
	}

	public boolean isDanguan_hhad() {
		return danguan_hhad;
	}

	public void setDanguan_hhad(boolean danguan_hhad) {
		this.danguan_hhad = danguan_hhad;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getHhad_key() {
		return hhad_key;
	}

	public void setHhad_key(String hhad_key) {
		this.hhad_key = hhad_key;
	}

	public Crs getCrs() {
		return crs;
	}

	public void setCrs(Crs crs) {
		this.crs = crs;
	}

	public Hafu getHafu() {
		return hafu;
	}

	public void setHafu(Hafu hafu) {
		this.hafu = hafu;
	}

	public HHad getHhad() {
		return hhad;
	}

	public void setHhad(HHad hhad) {
		this.hhad = hhad;
	}

	public TTG getTtg() {
		return ttg;
	}

	public void setTtg(TTG ttg) {
		this.ttg = ttg;
	}

	public Had getHad() {
		return had;
	}

	public void setHad(Had had) {
		this.had = had;
	}

	public WNM getWnm() {
		return wnm;
	}

	public void setWnm(WNM wnm) {
		this.wnm = wnm;
	}

	public MNL getMnl() {
		return mnl;
	}

	/**
	 * The merge passes in the other match's MNL object itself, so afterwards both matches share
	 * one instance and a change made through either is seen by both.
	 */
	public void setMnl(MNL mnl) {
		this.mnl = mnl;
	}

	public HDC getHdc() {
		return hdc;
	}

	public void setHdc(HDC hdc) {
		this.hdc = hdc;
	}

	public Hilo getHilo() {
		return hilo;
	}

	public void setHilo(Hilo hilo) {
		this.hilo = hilo;
	}

	public static class IDComparator implements Comparator<Match> {

		@Override
		public int compare(Match lhs, Match rhs) {
			// Parses both ids on every call, so ids order numerically: "9" comes before "10",
			// where string order would put "10" first. A null id, or one that is not an integer
			// within int range, throws NumberFormatException and the sort fails.
			return Integer.valueOf(lhs.getId()) > Integer.valueOf(rhs.getId()) ? 1
					: (Integer.valueOf(lhs.getId()) < Integer.valueOf(rhs.getId()) ? -1 : 0);
		}

	}

}
