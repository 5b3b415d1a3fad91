package com.dravazo.manager2;

/**
 * 主要给客户端提供接口，用来注册监听，获取KEYCODE 扩展定义的实现<br>
 * 
 */
public interface KeyCodeListener {
	/**
	 * 当有KEY_DOWN在这里会收到相对的事件处理, keyCode
	 */
	void onKeyCodeDown(int keyCode);

	/**
	 * 当有KEY_UP在这里会收到相对的事件处理, keyCode
	 */
	void onKeyCodeUp(int keyCode);
}
