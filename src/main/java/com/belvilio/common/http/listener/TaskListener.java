package com.belvilio.common.http.listener;

/**
 * 网络状态监听接口
 *
 * @param <T> 返回数据泛型
 */
public interface TaskListener<T> {
	/**
	 * 开始
	 */
	void onStart();

	/**
	 * 结束
	 *
	 * @param objBean   java bean object
	 * @throws Exception 所有业务，逻辑、向下的网络请求、JSON解析，引发的异常，全部在此抛出
	 */
	void onFinish(T objBean) throws Exception;

	/**
	 * 中止
	 *
	 * @param isDestroyed 是否回收
	 */
	void onStop(boolean isDestroyed);
}
