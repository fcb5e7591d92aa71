/*
 * Plain data holders with getters and setters. Schedule has a numeric code and a list of
 * TicketInfo results. The nested ResultBean keeps a plan's fields, mostly as strings, plus a list
 * of Match entries and several double-valued rates. Both classes extend Entity, and no accessor
 * validates, converts or copies its value.
 */
package com.renvato.telvavex.home.worldcup;

import com.renvato.telvavex.framework.Entity;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;

import java.util.List;

public class Schedule extends Entity {
	/**
	 * Defaults to 0 until setCode is called.
	 */
	private int code;
	/**
	 * Null until set; getResult returns the stored list itself, so changes a caller makes to it
	 * change this object.
	 */
	private List<TicketInfo> result;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<TicketInfo> getResult() {
		return result;
	}

	public void setResult(List<TicketInfo> result) {
		this.result = result;
	}



	/**
	 * Static nested type that does not depend on Schedule; Schedule's own result list holds
	 * TicketInfo, not ResultBean.
	 */
	public static class ResultBean extends Entity {


		private String id;
		private String author;
		private String last_updated;
		private String created_time;
		/**
		 * Rate, count, time and amount values here are kept as strings, so callers must parse them
		 * before doing arithmetic.
		 */
		private String final_rate;
		private String sellCount;
		private String forsale;
		private String stop_time;
		private String amount;
		private String plan_input;
		private String show;
		/**
		 * The int flags and counters default to 0 when no value is set.
		 */
		private int hot;
		private int is_buy;
		private double ratio;
		private int is_right;
		private String pass_method;
		/**
		 * Holds Match entries directly, unlike the outer result list of TicketInfo.
		 */
		private List<Match> ticket_info;
		/**
		 * These doubles default to 0.0 when unset; total_bet_cnt is also a double even though its
		 * name suggests a count.
		 */
		private double max_rate;
		private double min_rate;
		private double max_return;
		private double total_bet_cnt;

		public double getTotal_bet_cnt() {
			return total_bet_cnt;
		}

		public void setTotal_bet_cnt(double total_bet_cnt) {
			this.total_bet_cnt = total_bet_cnt;
		}
		public double getMax_rate() {
			return max_rate;
		}

		public void setMax_rate(double max_rate) {
			this.max_rate = max_rate;
		}

		public double getMin_rate() {
			return min_rate;
		}

		public void setMin_rate(double min_rate) {
			this.min_rate = min_rate;
		}

		public double getMax_return() {
			return max_return;
		}

		public void setMax_return(double max_return) {
			this.max_return = max_return;
		}

		public double getRatio() {
			return ratio;
		}

		public void setRatio(double ratio) {
			this.ratio = ratio;
		}

		public String getPlan_input() {
			return plan_input;
		}
		public void setPlan_input(String plan_input) {
			this.plan_input = plan_input;
		}
		public String getLast_updated() {
			return last_updated;
		}

		public void setLast_updated(String last_updated) {
			this.last_updated = last_updated;
		}

		public String getShow() {
			return show;
		}

		public void setShow(String show) {
			this.show = show;
		}

		public int getIs_buy() {
			return is_buy;
		}

		public void setIs_buy(int is_buy) {
			this.is_buy = is_buy;
		}

		public String getCreated_time() {
			return created_time;
		}

		public void setCreated_time(String created_time) {
			this.created_time = created_time;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getAuthor() {
			return author;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public String getFinal_rate() {
			return final_rate;
		}

		public void setFinal_rate(String final_rate) {
			this.final_rate = final_rate;
		}

		public int getHot() {
			return hot;
		}

		public void setHot(int hot) {
			this.hot = hot;
		}

		public int getIs_right() {
			return is_right;
		}

		public void setIs_right(int is_right) {
			this.is_right = is_right;
		}

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public String getStop_time() {
			return stop_time;
		}

		public void setStop_time(String stop_time) {
			this.stop_time = stop_time;
		}

		public String getSellCount() {
			return sellCount;
		}

		public void setSellCount(String sellCount) {
			this.sellCount = sellCount;
		}

		public String getForsale() {
			return forsale;
		}

		public void setForsale(String forsale) {
			this.forsale = forsale;
		}

		public String getPass_method() {
			return pass_method;
		}

		public void setPass_method(String pass_method) {
			this.pass_method = pass_method;
		}

		/**
		 * Returns the stored reference, which may be null.
		 */
		public List<Match> getTicket_info() {
			return ticket_info;
		}

		public void setTicket_info(List<Match> ticket_info) {
			this.ticket_info = ticket_info;
		}
	}
}
