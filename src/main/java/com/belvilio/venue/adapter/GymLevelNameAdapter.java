package com.belvilio.venue.adapter;

import android.view.LayoutInflater;

import java.util.List;

/**
 * 筛选菜单的等级列表
 */
public class GymLevelNameAdapter extends GymListNameAdapter {

	public GymLevelNameAdapter(LayoutInflater inflater, List<GymListName> list) {
		super(inflater, list);
	}
}
