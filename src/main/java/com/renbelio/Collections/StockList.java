/*
 * Indexes stock records two ways: a TreeMap from Number to record and a HashMap from Symbol to
 * Number, both filled by add and cleared together. A symbol lookup goes through the number, so the
 * two maps must stay in step. A miss returns a new record with Number -1 instead of null.
 */
package com.renbelio.Collections;

import com.renbelio.Model.StockModel;

import java.util.HashMap;
import java.util.TreeMap;

public class StockList {
	private TreeMap<Integer, StockModel> Items = new TreeMap<Integer, StockModel>();
	private HashMap<String, Integer> ItemsKey = new HashMap<String, Integer>();

	public void add(StockModel stk) {
		Items.put(stk.Number, stk);
		ItemsKey.put(stk.Symbol, stk.Number);
	}

	public StockModel get(int idx) {
		if (Items.containsKey(idx))
			return Items.get(idx);
		else {
			StockModel stk = new StockModel();
			stk.Number = -1;
			return stk;
		}
	}

	public StockModel get(String sym) {
		if (ItemsKey.containsKey(sym)) {
			int stkId = ItemsKey.get(sym);
			return Items.get(stkId);

		} else {
			StockModel stk = new StockModel();
			stk.Number = -1;
			return stk;
		}
	}

	public boolean isExists(String sym) {
		return ItemsKey.containsKey(sym);
	}

	public boolean isExists(int stkId) {
		return Items.containsKey(stkId);
	}

	public void resetData() {
		if (Items != null)
			Items.clear();
		if (ItemsKey != null)
			ItemsKey.clear();
	}

	public void dispose() {
		resetData();
		Items = null;
		ItemsKey = null;
	}

	/**
	 * Zeroes Projected and ProjectedVolume on every stored record in place, and does nothing once
	 * dispose has set the map to null.
	 */
	public void resetPO() {
		if (Items == null)
			return;
		if (Items.size() > 0) {
			for (StockModel item : Items.values()) {
				item.Projected = 0;
				item.ProjectedVolume = 0;
			}
		}
	}
}
