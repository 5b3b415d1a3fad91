/*
 * The registration name is chosen by overload, that is by the argument's static interface type; an
 * object implementing two of these interfaces would need a cast to pick one.
 */
package com.dravazo.manager2.stubs;

import com.dravazo.manager2.IDisplayService;
import com.dravazo.manager2.IHardwareService;
import com.dravazo.manager2.IHvEthernetService;
import com.dravazo.manager2.IKeyCodeService;
import com.dravazo.manager2.IPmInstallService;
import com.dravazo.manager2.ISoundService;
import com.dravazo.manager2.ISpFunService;
import com.dravazo.manager2.ISystemInfoService;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * The box's part, done for it: publishes stand-ins of its system services under the names that
 * the SDK's wrappers look up. Robolectric's ServiceManager.addService does nothing, so this goes
 * through ShadowServiceManager.
 */
public final class BoxServices {

	private BoxServices() {
	}

	public static void publish(ISystemInfoService service) {
		ShadowServiceManager.addBinderService("SystemInfoService", ISystemInfoService.class, service);
	}

	public static void publish(IDisplayService service) {
		ShadowServiceManager.addBinderService("displayservice", IDisplayService.class, service);
	}

	public static void publish(ISoundService service) {
		ShadowServiceManager.addBinderService("soundservice", ISoundService.class, service);
	}

	public static void publish(ISpFunService service) {
		ShadowServiceManager.addBinderService("spfunservice", ISpFunService.class, service);
	}

	public static void publish(IHardwareService service) {
		ShadowServiceManager.addBinderService("hardwareservice", IHardwareService.class, service);
	}

	public static void publish(IHvEthernetService service) {
		ShadowServiceManager.addBinderService("hvethernetservice", IHvEthernetService.class, service);
	}

	public static void publish(IKeyCodeService service) {
		ShadowServiceManager.addBinderService("KeyCodeService", IKeyCodeService.class, service);
	}

	public static void publish(IPmInstallService service) {
		ShadowServiceManager.addBinderService("PmInstallService", IPmInstallService.class, service);
	}
}
