/*
 * Callback that GameApplication.create() fires after the managers and saved settings are set up,
 * before fonts load.
 */
package com.selnonia.gdxlib;

/**
 * 引擎创建完成时回调。
 */
public interface OnCreatedListener {

	void onCreated();
}
