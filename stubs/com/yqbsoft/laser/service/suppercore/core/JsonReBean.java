/*
 * Stand-in for the maker's JsonReBean (com.yqbsoft.laser), written from its callers in this project:
 * the answer codes of a call.
 */
package com.yqbsoft.laser.service.suppercore.core;

public class JsonReBean {

	public static final String SUCCESS = "success";

	public static final String ERRORCODE = "error";
}
