package com.dravazo.manager2;

interface IKeyCodeTListener {
	void onKeyCodeTDown(int keyCode);
	void onKeyCodeTUp(int keyCode);
}
