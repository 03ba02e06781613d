/*
 * Holds one category read from JSON, skipping JSON keys that have no matching field, with
 * read-only getters and a toString that prints all five fields.
 */
package com.rf.pantry.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Category implements Serializable {

	private String id;
	private String name;
	private String status;
	private String all_time_menu;
	private String order_mode;

	/**
	 * The no-argument constructor leaves every field null, and the class has no setters.
	 */
	public Category() {
	}

	public String getAll_time_menu() {
		return all_time_menu;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getOrder_mode() {
		return order_mode;
	}

	public String getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return "Category{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", status='" + status + '\'' +
				", all_time_menu='" + all_time_menu + '\'' +
				", order_mode='" + order_mode + '\'' +
				'}';
	}
}
