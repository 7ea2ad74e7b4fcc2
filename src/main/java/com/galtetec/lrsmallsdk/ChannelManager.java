/*
 * Lazily created singleton that turns a class name into a ChannelInterface instance by reflection,
 * so a channel implementation is bound at run time by name and not at compile time.
 */
package com.galtetec.lrsmallsdk;

import android.util.Log;

import com.galtetec.lrsmallsdk.inter.ChannelInterface;

/**
 * 渠道管理器，帮助加载初始化渠道
 * 通过反射创建实例
 * 
 */
class ChannelManager {

	private static ChannelManager _manager;

	private ChannelManager() {

	}

	public static ChannelManager getInstance() {
		if (_manager == null) {
			synchronized (ChannelManager.class) {
				if (_manager == null) {
					_manager = new ChannelManager();
				}
			}
		}
		return _manager;
	}

	/**
	 * 加载渠道具体的对接类
	 * @param channelName 渠道的接口类名字
	 * @return 渠道对接类实例，找不到时为 null
	 */
	ChannelInterface loadChannelAPI(String channelName) {
		 // Stays null whenever lookup, construction or the cast fails. The class needs a
		 // no-argument constructor it can reach. Errors such as ExceptionInInitializerError are
		 // not Exceptions, so they pass through uncaught.
		 ChannelInterface mChannelInterface = null;
		try {
			 Class<?> classs = Class.forName(channelName);
			 mChannelInterface = (ChannelInterface) classs.newInstance();
		} catch (Exception e){
			Log.e("ChannelManager", "寻找渠道对接类失败,如果不是母包请忽略这个错误");
		}
		return mChannelInterface;
	}

}
