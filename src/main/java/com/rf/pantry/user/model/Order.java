/*
 * Maps one order from JSON onto public string fields and ignores unknown keys. The order number
 * and time are kept as the raw text received, and toString prints every field.
 */
package com.rf.pantry.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Order {

	public String order_id;
	public String order_no;
	public String order_time;
	public String order_user_name;
	public String order_item_name;
	public String order_status;
	public String item_type;

	public Order() {
	}

	@Override
	public String toString() {
		return "Order{" +
				"order_id='" + order_id + '\'' +
				", order_no='" + order_no + '\'' +
				", order_time='" + order_time + '\'' +
				", order_user_name='" + order_user_name + '\'' +
				", order_item_name='" + order_item_name + '\'' +
				", order_status='" + order_status + '\'' +
				", item_type='" + item_type + '\'' +
				'}';
	}
}
