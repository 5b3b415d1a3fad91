package com.dravazo.manager2.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.ServiceManager;
import android.util.Log;

import com.dravazo.manager2.IPmDeleteObserver;
import com.dravazo.manager2.IPmInstallObserver;
import com.dravazo.manager2.IPmInstallService;
import com.dravazo.manager2.IStateObserver;

import java.io.File;

/**
 * Wraps the "PmInstallService" binder for install, uninstall and data wipe. Package names for
 * installs are parsed locally from the archive before the service is called.
 */
public class PmInstallManagerService {
    private final String TAG = "PmInstallManagerService";
    private static IPmInstallService mPmInstallService;
    /**
     * Static; taken from the context of the most recently constructed instance.
     */
    private static PackageManager mPM = null;
	
	public PmInstallManagerService(Context context) {
		Log.i(TAG,"Start new PmInstallManagerService .....");
		mPM = context.getPackageManager();
        mPmInstallService = IPmInstallService.Stub.asInterface(ServiceManager.getService("PmInstallService"));
		if (null == mPmInstallService) {
			Log.e(TAG,"error , mPmInstallService = " + mPmInstallService);
			return;
		}
	}
	
    
    /**
     * 清除系统盘data分区中所有数据，并重启到bootloader模式
     * @return 设置成功为1，否为other失败
     */
    public synchronized int ClearInternalFlash(IStateObserver observer){
    	if (null == mPmInstallService) {
    		return -1;
    	}
        try {
			// Per the doc, this wipes the data partition and reboots into bootloader mode. The
			// observer is passed through unchanged.
			return mPmInstallService.ClearInternalFlash(observer);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
    }
    
    /**
     * 安装指定路径全路径apk程序
     * @param path apk文件的全路径
     * @param observer 观察者接口类
     * @return 设置成功为1，否为other失败
     */
    public synchronized int pmInstall(String path,IPmInstallObserver observer){
    	if (null == mPmInstallService) {
    		return -1;
    	}
		
    	if (null == path) {
    		Log.e(TAG, "error , pmInstall fun input param path == null !!!");
    		return -1;
    	}
    	
    	// The install is refused when the file is missing, is not a regular file, or cannot be
    	// parsed as a package.
    	String packageName = apkInfo(path);
    	
    	if (null == packageName) {
    		Log.e(TAG, "error, pmInstall fun no found packagename!");
    		return -1;
    	}
    	
        try {
			// Flag 0 means, per the doc, no install log output, and no downgrade or reinstall.
			return mPmInstallService.pmInstall(path, observer, packageName, 0);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
    }
    
    /**
     * 安装指定路径全路径apk程序,可设置重装与重装降级
     * @param path apk文件的全路径
     * @param observer 观察者接口类
     * @param flag 安装标志设置参数与返回结果IPackageManager.INSTALL_*相同<br>
     * 0 设置不输出安装log信息，但apk不能降级与重装；<br>
     * 1 设置输出安装log信息到Log Info,但apk不能降级与重装；<br>
     * 2 设置不输出安装log信息，但apk可降级安装与覆盖安装；<br>
     * 3 设置输出安装log信息到Log Info,但apk可降级安装与覆盖安装。
     * @return 设置成功为1，否为other失败
     */
    public synchronized int pmInstall(String path,IPmInstallObserver observer,int flag){
    	if (null == mPmInstallService) {
    		return -1;
    	}
		
    	if (null == path) {
    		Log.e(TAG, "error , pmInstall fun1 input param path == null !!!");
    		return -1;
    	}
    	
    	String packageName = apkInfo(path);
    	
    	if (null == packageName) {
    		Log.e(TAG, "error, pmInstall fun1 no found packagename!");
    		return -1;
    	}
    	
        try {
			// flag is forwarded unchecked. The doc defines 0 to 3, combining log output and
			// downgrade/reinstall permission.
			return mPmInstallService.pmInstall(path, observer, packageName, flag);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
    }
    
    /**
     * 根据包名卸载apk
     * @param packageName 卸载程序包名
     * @param observer 观察者接口类
     * @return 设置成功为1，否为other失败
     */
    public synchronized int pmUninstall(String packageName,IPmDeleteObserver observer){
    	if (null == mPmInstallService) {
            return -1;
    	}
    	
    	// Only null is rejected; an empty name is passed on to the service.
    	if (null == packageName) {
    		Log.e(TAG, "error, pmUninstall input param  packagename == null!");
    		return -1;
    	}
    	
        try {
			return mPmInstallService.pmUninstall(packageName, observer);
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
    }
    

    // 从apk文件中解析出包名，失败时返回null
    private String apkInfo(String archiveFilePath) {
        String packageName = null;
        
        if (null == archiveFilePath) {
        	Log.e(TAG, "error, apkInfo fun archiveFilePath == null");
        	return null;
        }
        
        File sourceFile = new File(archiveFilePath);
        // isFile is false both for a missing path and for a directory.
        if (!sourceFile.isFile()) {
        	Log.e(TAG, "error, apkInfo fun archiveFilePath file is not exist!");
        	return null;
        }
        
        if (null == mPM) {
        	Log.e(TAG, "apkInfo fun mPM == null");
        }
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, which
        // leaves packageName null.
        final PackageInfo pkgInfo = mPM.getPackageArchiveInfo(archiveFilePath,
                PackageManager.GET_ACTIVITIES);
        Log.i(TAG, "apkInfo fun pkgInfo = " + pkgInfo);
        if (pkgInfo != null) {
        	final ApplicationInfo appInfo = pkgInfo.applicationInfo;
        	packageName = appInfo.packageName;
        }
        
        return packageName;

    }


}
