/*
 * REST contract for menus and orders; every call returns the shared Response model, and
 * setRestErrorHandler comes from RestClientErrorHandling.
 */
package com.rf.pantry.user.webservice;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;

import com.rf.pantry.user.model.Response;

public interface MenuRestClient extends RestClientErrorHandling {

    Response getMenuCategory();

    Response getMenuList(String type, String mode);

    Response getMenuList(String type, String mode, String date);

    Response placeOrder(String uid, String itemId);

    Response getOrderList(String uid);

    Response getFullOrderList(String type);

    Response cancelOrder(String orderId);

    Response cancelOrderSuper(String orderId, String mode);
}
