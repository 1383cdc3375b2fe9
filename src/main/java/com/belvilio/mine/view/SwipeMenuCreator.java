package com.belvilio.mine.view;

/**
 * 滑动菜单创建器
 */

public interface SwipeMenuCreator {
    /**
     * 创建菜单
     */
    void create(SwipeMenu rightSwipeMenu);
}
