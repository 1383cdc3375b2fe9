package com.belvilio.venue.adapter;

import android.view.LayoutInflater;

import java.util.List;

/**
 * 筛选菜单的评价列表
 */
public class GymEvalateNameAdapter extends GymListNameAdapter {

	public GymEvalateNameAdapter(LayoutInflater inflater, List<GymListName> list) {
		super(inflater, list);
	}
}
