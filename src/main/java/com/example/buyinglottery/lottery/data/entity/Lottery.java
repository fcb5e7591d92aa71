package com.example.buyinglottery.lottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 赛事数据
 */
public class Lottery extends Entity {

	/**
	 * 赛事数据集
	 */
	private Msg msg;

	/**
	 * 是否成功
	 */
	private boolean ok;

	public Msg getMsg() {
		return msg;
	}

	public void setMsg(Msg msg) {
		this.msg = msg;
	}

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	/**
	 * Builds a Lottery from the Gson tree. "msg" and "ok" must both be present, or this throws
	 * instead of returning a partial object.
	 */
	public static Lottery transform(JsonObject objLottery){

		Lottery ret = new Lottery();

		//数据集
		JsonObject objMsg = objLottery.getAsJsonObject("msg");
		ret.setMsg(Msg.transform(objMsg));

		ret.setOk(objLottery.get("ok").getAsBoolean());

		return ret;

	}

	/**
	 * Parses both trees and returns the second one, with the single-game flags and mnl taken from
	 * the first. Groups are paired by position, and matches are looked up by ID within each group.
	 * A match with no equal ID on the other side is skipped.
	 */
	public static Lottery transform(JsonObject objLottery, JsonObject objaddLottery){

		Lottery ret = transform(objLottery);
		Lottery addRet = transform(objaddLottery);

		// Groups are paired up to the shorter list; extra groups on either side are left as they are.
		// The second Lottery is always returned.
		try {
			//遍历ret，将单关信息和mnl复制给addRet中相同ID的赛事
			for (int i = 0; i < Math.min(ret.getMsg().getDatas().size(), addRet.getMsg().getDatas().size()); i++) {
				Data data = ret.getMsg().getDatas().get(i);
				Data addData = addRet.getMsg().getDatas().get(i);
				for (int j = 0; j < data.getMatchs().size(); j++) {
					Match match = data.getMatchs().get(j);
					for (Match addMatch : addData.getMatchs()) {
						if (match.getId().equals(addMatch.getId())) {
							addMatch.setDanguan(match.isDanguan());
							addMatch.setDanguan_hdc(match.isDanguan_hdc());
							addMatch.setDanguan_mnl(match.isDanguan_mnl());
							// Both matches then hold the same MNL object.
							addMatch.setMnl(match.getMnl());
						}
					}
				}
			}
		} catch (IndexOutOfBoundsException e){
			e.printStackTrace();
		}
		return addRet;
	}

	/**
	 * 赛事数据集
	 */
	public static class Msg extends Entity {

		/**
		 * 赛事数据一组总赛事场数
		 */
		private int total;

		/**
		 * 当前组
		 */
		private int group;

		/**
		 * 赛事数据
		 */
		private List<Data> datas;

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public int getGroup() {
			return group;
		}

		public void setGroup(int group) {
			this.group = group;
		}

		public List<Data> getDatas() {
			return datas;
		}

		public void setDatas(List<Data> datas) {
			this.datas = datas;
		}

		public static Msg transform(JsonObject objMsg){
			Msg ret = new Msg();
			//总数
			ret.setTotal(objMsg.get("total").getAsInt());
			//当前组
			ret.setGroup(objMsg.get("group").getAsInt());
			//数据集
			List<Data> listDatas = new ArrayList<Data>();
			// A missing "datas" array yields an empty list, never null.
			JsonArray arrayDatas = objMsg.getAsJsonArray("datas");
			if( arrayDatas != null ){
				for (JsonElement objData : arrayDatas) {
					Data data = Data.transform(objData.getAsJsonObject());
					listDatas.add(data);
				}
			}
			ret.setDatas(listDatas);

			return ret;
		}

	}

	/**
	 * 赛事数据集合
	 */
	public static class Data extends Entity {

		/**
		 * 场次ID
		 */
		private String num;
		/**
		 * 日期
		 */
		private String day;
		private int size;
		/**
		 * 赛事
		 */
		private List<Match> matchs;

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getDay() {
			return day;
		}

		public void setDay(String day) {
			this.day = day;
		}

		public int getSize() {
			return size;
		}

		public void setSize(int size) {
			this.size = size;
		}

		public List<Match> getMatchs() {
			return matchs;
		}

		public void setMatchs(List<Match> matchs) {
			this.matchs = matchs;
		}

		public static Data transform(JsonObject objData){
			Data ret = new Data();
			ret.setNum(objData.get("num").getAsString());
			ret.setDay(objData.get("day").getAsString());
			ret.setSize(objData.get("size").getAsInt());
			// 赛事数据
			JsonArray objMatchs = objData.getAsJsonArray("matchs");
			List<Match> listMatchs = new ArrayList<Match>();
			// This check is also false when "matchs" is absent, which leaves an empty list. Keys
			// inside each element are ignored, and every value is parsed as one Match.
			if (objMatchs instanceof JsonArray) {
				for (JsonElement element : objMatchs) {
					if (element instanceof JsonObject) {
						JsonObject object = element.getAsJsonObject();
						for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
							String elementJson = entry.getValue().toString();
							Match match = JSON.parseObject(elementJson,
									Match.class);
							listMatchs.add(match);
						}
					}
				}
			}
			// Sorts matches numerically by ID. The merge in Lottery.transform looks matches up by
			// ID, so it does not depend on this order.
			Collections.sort(listMatchs, new Match.IDComparator());
			ret.setMatchs(listMatchs);
			return ret;
		}

	}
}
