/*
 * Holds nine string values, one for each of the keys aa, ad, ah, dh, dd, da, hh, ha and hd, and is
 * filled when fastjson parses the Match that holds it as its hafu field. There are no @JSONField
 * names here, so JSON keys must match these property names, and a missing key leaves null.
 */
package com.example.buyinglottery.lottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

public class Hafu extends Entity {
	private String aa;
	
	private String ad;
	
	private String ah;
	
	private String dh;
	
	private String dd;
	
	private String da;
	
	private String hh;
	
	private String ha;
	
	private String hd;

	public String getAa() {
		return aa;
	}

	public void setAa(String aa) {
		this.aa = aa;
	}

	public String getAd() {
		return ad;
	}

	public void setAd(String ad) {
		this.ad = ad;
	}

	public String getDh() {
		return dh;
	}

	public void setDh(String dh) {
		this.dh = dh;
	}

	public String getAh() {
		return ah;
	}

	public void setAh(String ah) {
		this.ah = ah;
	}

	public String getDd() {
		return dd;
	}

	public void setDd(String dd) {
		this.dd = dd;
	}

	public String getDa() {
		return da;
	}

	public void setDa(String da) {
		this.da = da;
	}

	public String getHh() {
		return hh;
	}

	public void setHh(String hh) {
		this.hh = hh;
	}

	public String getHa() {
		return ha;
	}

	public void setHa(String ha) {
		this.ha = ha;
	}

	public String getHd() {
		return hd;
	}

	public void setHd(String hd) {
		this.hd = hd;
	}

}
