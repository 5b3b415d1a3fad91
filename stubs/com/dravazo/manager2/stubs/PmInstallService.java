package com.dravazo.manager2.stubs;

import android.os.RemoteException;

import com.dravazo.manager2.IPmDeleteObserver;
import com.dravazo.manager2.IPmInstallObserver;
import com.dravazo.manager2.IPmInstallService;
import com.dravazo.manager2.IStateObserver;
import com.dravazo.manager2.PmInstallManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the box's system service "PmInstallService", which is part of the device and not
 * of this SDK. It keeps the names of the installed packages; its wipe of the internal flash drops
 * them all and reboots nothing.
 */
public class PmInstallService extends IPmInstallService.Stub {

	private final Set<String> installed = new LinkedHashSet<String>();

	public synchronized Set<String> getInstalledPackages() {
		return new LinkedHashSet<String>(installed);
	}

	/**
	 * Flags 2 and 3 allow a reinstall, as the SDK's wrapper documents them.
	 */
	@Override
	public synchronized int pmInstall(String path, IPmInstallObserver observer, String packageName,
			int flag) throws RemoteException {
		boolean reinstall = flag == 2 || flag == 3;
		int code = PmInstallManager.PM_INSTALL_FAILD;
		if (reinstall || !installed.contains(packageName)) {
			installed.add(packageName);
			code = PmInstallManager.PM_INSTALL_SUCCEEDED;
		}
		if (observer != null) {
			observer.packageInstalled(packageName, code);
		}
		return code;
	}

	@Override
	public synchronized int pmUninstall(String packageName, IPmDeleteObserver observer)
			throws RemoteException {
		int code = installed.remove(packageName) ? PmInstallManager.PM_DELETE_SUCCEEDED
				: PmInstallManager.PM_DELETE_FAILD;
		if (observer != null) {
			observer.packageDeleted(packageName, code);
		}
		return code;
	}

	/** Answers 1, success, as the SDK's wrapper documents it. */
	@Override
	public synchronized int ClearInternalFlash(IStateObserver observer) throws RemoteException {
		installed.clear();
		if (observer != null) {
			observer.onStateChanged(1);
		}
		return 1;
	}
}
