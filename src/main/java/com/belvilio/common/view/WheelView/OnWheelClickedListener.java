package com.belvilio.common.view.WheelView;

/**
 * Wheel台被点击item项时候的接口
 */
public interface OnWheelClickedListener {

    /**
     * Callback method to be invoked when current item clicked
     * @param wheel 相关联的是哪个wheel
     * @param itemIndex 点击wheel的item索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
