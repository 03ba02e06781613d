/*
 * Shared holder for the current user, the category list and the chosen category.
 */
package com.rf.pantry.user.model;

import java.util.ArrayList;

public class MySingleton {

	public User user;
	public ArrayList<Category> categories;
	public Category selectedCategory;

	public MySingleton() {
	}

	/**
	 * Resets all three fields to null, so readers must handle null afterwards.
	 */
	public void clearData() {
		this.categories = null;
		this.selectedCategory = null;
		this.user = null;
	}
}
