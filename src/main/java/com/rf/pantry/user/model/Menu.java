/*
 * Holds one menu item read from JSON in public fields that are all strings, so quantity and price
 * stay text until a caller parses them. JSON keys with no matching field are skipped.
 */
package com.rf.pantry.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Menu {

	public String item_id;
	public String item_name;
	public String item_quantity;
	public String item_ordered;
	public String item_added;
	public String item_type;
	public String item_status;
	public String item_price;

	@Override
	public String toString() {
		return "Menu{" +
				"item_id='" + item_id + '\'' +
				", item_name='" + item_name + '\'' +
				", item_quantity='" + item_quantity + '\'' +
				", item_ordered='" + item_ordered + '\'' +
				", item_added='" + item_added + '\'' +
				", item_type='" + item_type + '\'' +
				", item_status='" + item_status + '\'' +
				", item_price='" + item_price + '\'' +
				'}';
	}
}
