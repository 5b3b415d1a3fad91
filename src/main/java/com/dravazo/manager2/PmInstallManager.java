package com.dravazo.manager2;

import android.content.Context;
import android.util.Log;

import com.dravazo.manager2.service.PmInstallManagerService;

/**
 * 包安装控制和卸载<br>
 *
 */
public class PmInstallManager {

    private static final String TAG = "PmInstallManager";
    /**
     * 包已经成功安装
     */
    public static final int PM_INSTALL_SUCCEEDED = 0x0000a001;
    /**
     * 包安装失败，存储空间不足
     */
    public static final int PM_INSTALL_FAILED_INSUFFICIENT_STORAGE = 0x0000a002;
    /**
     * 包安装失败
     */
    public static final int PM_INSTALL_FAILD = 0x0000a003;
    /**
     * 安装失败:新版本比旧的要低
     */
    public static final int PM_INSTALL_FAILED_VERSION_DOWNGRADE = 0x0000a004;
    /**
     * 安装失败：系统Server被杀掉
     */
    public static final int PM_INSTALL_FAILED_DEADOBJ_SERVER = 0x0000a005;
    /**
     * 包已经成功删除
     */
    public static final int PM_DELETE_SUCCEEDED = 0x0000a010;
    /**
     * 包删除失败
     */
    public static final int PM_DELETE_FAILD = 0x0000a011;
    /**
     * 删除失败：系统Server被杀掉
     */
    public static final int PM_DELETE_FAILD_DEAOBJ_SERVER = 0x0000a012;
    // 单例
    private static PmInstallManager pManager;
    /**
     * Static; set once from the context given to the first successful getPmInstallManager call.
     */
    private static PmInstallManagerService pmManagerService;

    /**
     * 获取安装与卸载管理的单例<br>
     * Note: 建议采用Application Context; [{@link Context#getApplicationContext()}
     * ]初始化构造.
     * 
     * @param context 如果context== null 获取不到服务管理控制
     * @return 返回实例化的 PmInstallManager
     */
    public static PmInstallManager getPmInstallManager(Context context) {
        // Checked before the existing singleton, so a null context returns null even after the
        // manager has been created.
        if (context == null) {
            Log.e(TAG, "error, input param error, context is null");
            return null;
        }
        // Later contexts are ignored; the service keeps the one passed at first construction.
        if (pManager != null) {
            return pManager;
        }
        // Keep an application context here, because the first one passed in is held by the service
        // for the life of the process.
        pManager = new PmInstallManager(context);
        return pManager;
    }

    private PmInstallManager(Context context) {
        pmManagerService = new PmInstallManagerService(context);
    }

    /**
     * 清除存储空间
     * 
     * @param obs 回调
     * @return 服务不可用时返回-1<br>
     */
    public synchronized int ClearInternalFlash(IStateObserver obs) {
        // -1 cannot collide with the PM_ codes, which are all positive; 0x0000a001 is 40961.
        if (null == pmManagerService) {
            Log.e(TAG, "error, pmManagerService[ClearInternalFlash] is null");
            return -1;
        }
        return pmManagerService.ClearInternalFlash(obs);
    }

    /***
     * 应用cmd 安装命令进行安装, pm install <br>
     * eg:adb install
     * 
     * @param strApkFilePath 安装应用的路径
     * @param pcallback 回调
     * @param flag 安装参数<br>
     * @return 服务不可用时返回-1<br>
     * <ul>
     * <li>成功：{@link PmInstallManager#PM_INSTALL_SUCCEEDED}</li>
     * <li>失败：{@link PmInstallManager#PM_INSTALL_FAILD}</li>
     * <li>服务挂掉了：{@link PmInstallManager#PM_INSTALL_FAILED_DEADOBJ_SERVER}</li>
     * <li>剩余空间不足:{@link PmInstallManager#PM_INSTALL_FAILED_INSUFFICIENT_STORAGE}
     * </li>
     * <li>版本不对:{@link PmInstallManager#PM_INSTALL_FAILED_VERSION_DOWNGRADE}
     * </li>
     * </ul>
     */
    public synchronized int pmInstall(String strApkFilePath, IPmInstallObserver pcallback, int flag) {
        if (null == pmManagerService) {
            Log.e(TAG, "error, pmManagerService[pmInstall fun1] is null");
            return -1;
        }
        // Install results lie in 0xa001 to 0xa005, and delete results in 0xa010 to 0xa012.
        return pmManagerService.pmInstall(strApkFilePath, pcallback, flag);

    }

    /***
     * 应用cmd 安装命令进行安装,pm install <br>
     * eg:adb install
     * 
     * @param strApkFilePath 安装应用的路径
     * @param pcallback 回调<br>
     * @return 服务不可用时返回-1<br>
     * <ul>
     * <li>成功：{@link PmInstallManager#PM_INSTALL_SUCCEEDED}</li>
     * <li>失败：{@link PmInstallManager#PM_INSTALL_FAILD}</li>
     * <li>服务挂掉了：{@link PmInstallManager#PM_INSTALL_FAILED_DEADOBJ_SERVER}</li>
     * <li>剩余空间不足:{@link PmInstallManager#PM_INSTALL_FAILED_INSUFFICIENT_STORAGE}
     * </li>
     * <li>版本不对:{@link PmInstallManager#PM_INSTALL_FAILED_VERSION_DOWNGRADE}
     * </li>
     * </ul>
     */
    public synchronized int pmInstall(String strApkFilePath, IPmInstallObserver pcallback) {
        if (null == pmManagerService) {
            Log.e(TAG, "error, pmManagerService[pmInstall] is null");
            return -1;
        }
        // This overload takes no flag; any default flag is chosen by the service, not here.
        return pmManagerService.pmInstall(strApkFilePath, pcallback);

    }

    /**
     * 通过Apk 名字进行卸载 <br>
     * eg: pm uninstall 包名
     * 
     * @param packageName 包名
     * @param pcallback 回调
     * @return 服务不可用时返回-1
     * <ul>
     * <li>成功：{@link PmInstallManager#PM_DELETE_SUCCEEDED}</li>
     * <li>失败：{@link PmInstallManager#PM_DELETE_FAILD}</li>
     * <li>服务挂掉了：{@link PmInstallManager#PM_DELETE_FAILD_DEAOBJ_SERVER}</li>
     * </ul>
     */
    public synchronized int pmUninstall(String packageName, IPmDeleteObserver pcallback) {
        if (null == pmManagerService) {
            Log.e(TAG, "error, pmManagerService[pmUninstall] is null");
            return -1;
        }
        // packageName is the installed package name, not an APK path.
        return pmManagerService.pmUninstall(packageName, pcallback);
    }

}
