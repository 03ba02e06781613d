/*
 * Response body filled from JSON with unknown keys ignored: counters and ids as ints, plus an
 * optional user and lists of orders, categories and menus.
 */
package com.rf.pantry.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Result {

	/**
	 * Int fields read 0 when absent from the JSON, while the object and list fields stay null.
	 */
	public int total;
	public int order_id;
	public int order_no;
	public String latest_date;

	public User user;
	public ArrayList<Order> orders;
	public ArrayList<Category> category;

	public ArrayList<Menu> menus;

	@Override
	public String toString() {
		return "Result{" +
				"total=" + total +
				", order_id=" + order_id +
				", order_no=" + order_no +
				", latest_date='" + latest_date + '\'' +
				", user=" + user +
				", orders=" + orders +
				", category=" + category +
				", menus=" + menus +
				'}';
	}
}
