/*
 * Holds one set of string values read from a JSON object whose keys are four-digit codes such as
 * "0000" and "0205", plus the three keys "-1-d", "-1-h" and "-1-a". Match keeps one of these in
 * its crs field, and Lottery.Data.transform builds each Match with fastjson's JSON.parseObject,
 * which is where the @JSONField names decide which key fills which field. Values are kept exactly
 * as the strings received, and nothing here parses or checks them. Every field is public and also
 * has a getter and setter, so callers can use either way in.
 */
package com.example.buyinglottery.lottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Has only the implicit no-argument constructor, which fastjson uses to create an instance before
 * filling its fields.
 */
public class Crs extends Entity {

	/**
	 * A Java identifier cannot start with a digit, so each four-digit key needs this annotation to
	 * reach a legally named field. Renaming a field is harmless, but changing the name attribute
	 * changes which JSON key is read.
	 */
	@JSONField(name = "0000")
	public String score0000;
	@JSONField(name = "0100")
	public String score0100;
	@JSONField(name = "0200")
	public String score0200;
	@JSONField(name = "0300")
	public String score0300;
	@JSONField(name = "0400")
	public String score0400;
	@JSONField(name = "0500")
	public String score0500;
	@JSONField(name = "0101")
	public String score0101;
	@JSONField(name = "0001")
	public String score0001;
	@JSONField(name = "0201")
	public String score0201;
	@JSONField(name = "0301")
	public String score0301;
	@JSONField(name = "0401")
	public String score0401;
	@JSONField(name = "0102")
	public String score0102;
	@JSONField(name = "0002")
	public String score0002;
	@JSONField(name = "0202")
	public String score0202;
	@JSONField(name = "0302")
	public String score0302;
	@JSONField(name = "0103")
	public String score0103;
	@JSONField(name = "0003")
	public String score0003;
	@JSONField(name = "0203")
	public String score0203;
	@JSONField(name = "0303")
	public String score0303;
	@JSONField(name = "0104")
	public String score0104;
	@JSONField(name = "0004")
	public String score0004;
	@JSONField(name = "0204")
	public String score0204;
	@JSONField(name = "0105")
	public String score0105;
	@JSONField(name = "0005")
	public String score0005;
	@JSONField(name = "0205")
	public String score0205;
	/**
	 * These keys contain hyphens and a leading minus sign, which Java names cannot hold, so the
	 * extraD, extraH and extraA fields carry the mapping instead. A key absent from the JSON
	 * leaves its field null.
	 */
	@JSONField(name = "-1-d")
	public String extraD;
	@JSONField(name = "-1-h")
	public String extraH;
	@JSONField(name = "-1-a")
	public String extraA;

	/**
	 * The getters and setters only read and write the public fields, with no conversion or null
	 * handling, so a value set here is also seen by code that reads the field directly.
	 */
	public String getExtraH() {
		return extraH;
	}

	public void setExtraH(String extraH) {
		this.extraH = extraH;
	}

	public String getScore0400() {
		return score0400;
	}

	public void setScore0400(String score0400) {
		this.score0400 = score0400;
	}

	public String getScore0401() {
		return score0401;
	}

	public void setScore0401(String score0401) {
		this.score0401 = score0401;
	}

	public String getScore0402() {
		return score0402;
	}

	public void setScore0402(String score0402) {
		this.score0402 = score0402;
	}

	public String getScore0501() {
		return score0501;
	}

	public void setScore0501(String score0501) {
		this.score0501 = score0501;
	}

	public String getScore0500() {
		return score0500;
	}

	public void setScore0500(String score0500) {
		this.score0500 = score0500;
	}

	public String getScore0502() {
		return score0502;
	}

	public void setScore0502(String score0502) {
		this.score0502 = score0502;
	}

	public String getExtraA() {
		return extraA;
	}

	public void setExtraA(String extraA) {
		this.extraA = extraA;
	}

	/**
	 * These fields are declared after the methods that use them. Java resolves fields regardless
	 * of position, so these three behave the same as the earlier ones and follow the same key
	 * mapping.
	 */
	@JSONField(name = "0402")
	public String score0402;
	@JSONField(name = "0501")
	public String score0501;
	@JSONField(name = "0502")
	public String score0502;

	public String getScore0204() {
		return score0204;
	}

	public void setScore0204(String score0204) {
		this.score0204 = score0204;
	}

	public String getScore0205() {
		return score0205;
	}

	public void setScore0205(String score0205) {
		this.score0205 = score0205;
	}

	public String getScore0202() {
		return score0202;
	}

	public void setScore0202(String score0202) {
		this.score0202 = score0202;
	}

	public String getScore0203() {
		return score0203;
	}

	public void setScore0203(String score0203) {
		this.score0203 = score0203;
	}

	public String getScore0200() {
		return score0200;
	}

	public void setScore0200(String score0200) {
		this.score0200 = score0200;
	}

	public String getScore0201() {
		return score0201;
	}

	public void setScore0201(String score0201) {
		this.score0201 = score0201;
	}

	public String getScore0303() {
		return score0303;
	}

	public void setScore0303(String score0303) {
		this.score0303 = score0303;
	}

	public String getScore0302() {
		return score0302;
	}

	public void setScore0302(String score0302) {
		this.score0302 = score0302;
	}

	public String getScore0301() {
		return score0301;
	}

	public void setScore0301(String score0301) {
		this.score0301 = score0301;
	}

	public String getScore0300() {
		return score0300;
	}

	public void setScore0300(String score0300) {
		this.score0300 = score0300;
	}

	public String getScore0004() {
		return score0004;
	}

	public void setScore0004(String score0004) {
		this.score0004 = score0004;
	}

	public String getScore0005() {
		return score0005;
	}

	public void setScore0005(String score0005) {
		this.score0005 = score0005;
	}

	public String getScore0000() {
		return score0000;
	}

	public void setScore0000(String score0000) {
		this.score0000 = score0000;
	}

	public String getScore0001() {
		return score0001;
	}

	public void setScore0001(String score0001) {
		this.score0001 = score0001;
	}

	public String getScore0002() {
		return score0002;
	}

	public void setScore0002(String score0002) {
		this.score0002 = score0002;
	}

	public String getScore0003() {
		return score0003;
	}

	public void setScore0003(String score0003) {
		this.score0003 = score0003;
	}

	public String getScore0105() {
		return score0105;
	}

	public void setScore0105(String score0105) {
		this.score0105 = score0105;
	}

	public String getScore0104() {
		return score0104;
	}

	public void setScore0104(String score0104) {
		this.score0104 = score0104;
	}

	public String getScore0101() {
		return score0101;
	}

	public void setScore0101(String score0101) {
		this.score0101 = score0101;
	}

	public String getExtraD() {
		return extraD;
	}

	public void setExtraD(String extraD) {
		this.extraD = extraD;
	}

	public String getScore0103() {
		return score0103;
	}

	public void setScore0103(String score0103) {
		this.score0103 = score0103;
	}

	public String getScore0100() {
		return score0100;
	}

	public void setScore0100(String score0100) {
		this.score0100 = score0100;
	}

	public String getScore0102() {
		return score0102;
	}

	public void setScore0102(String score0102) {
		this.score0102 = score0102;
	}

}
