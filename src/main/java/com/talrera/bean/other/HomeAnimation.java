package com.talrera.bean.other;

/**
 * Both fields are public and default to null and 0 when not filled.
 */
public class HomeAnimation{
	/**
	 * 素材下载地址
	 */
	public String animation;
	/**
	 * 播放的间隔  秒
	 */
	public int speed;
}
