/*
 * Stand-in for the maker's SupQueryResult (com.yqbsoft.laser), written from its callers in this project:
 * one page of a query, its rows and the total.
 */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

public class SupQueryResult<T> {

	private List<T> list;

	private long total;

	private Object pageTools;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public Object getPageTools() {
		return pageTools;
	}
}
