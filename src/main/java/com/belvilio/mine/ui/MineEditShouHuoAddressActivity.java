package com.belvilio.mine.ui;

import com.belvilio.mine.bean.MineShouHuoBean;

/**
 * 编辑收货地址（"bean"），表单同添加页；保存成功返回 MineLookShouHuoActivity.RESULT（53）。
 */
public class MineEditShouHuoAddressActivity extends MineAddShouHuoDiZhiActivity {
	private MineShouHuoBean bean;

	@Override
	protected void initData() {
		bean = (MineShouHuoBean) getIntent().getSerializableExtra("bean");
		title.setText("编辑收货地址");
		name.setText(bean.getName());
		phone.setText(bean.getPhone());
		postcode.setText(bean.getPostcode());
		area.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getQu());
		address.setText(bean.getDetailsadd0());
	}

	@Override
	protected void save() {
		save(bean.getId(), bean.getIsflag(), MineLookShouHuoActivity.RESULT);
	}
}
