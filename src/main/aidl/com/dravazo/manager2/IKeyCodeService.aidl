package com.dravazo.manager2;

import com.dravazo.manager2.IKeyCodeTListener;

interface IKeyCodeService {
	int registerKeyCodeListener(IKeyCodeTListener listener);
	int unregisterKeyCodeListener(int moduleId);
	void sendKeyCodeDown(int keyCode);
}
