package com.dravazo.manager2;

import com.dravazo.manager2.IPmDeleteObserver;
import com.dravazo.manager2.IPmInstallObserver;
import com.dravazo.manager2.IStateObserver;

interface IPmInstallService {
	int ClearInternalFlash(IStateObserver observer);
	int pmInstall(String path, IPmInstallObserver observer, String packageName, int flag);
	int pmUninstall(String packageName, IPmDeleteObserver observer);
}
