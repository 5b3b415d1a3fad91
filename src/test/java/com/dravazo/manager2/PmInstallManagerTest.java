package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravazo.manager2.service.PmInstallManagerService;
import com.dravazo.manager2.stubs.BoxServices;
import com.dravazo.manager2.stubs.PmInstallService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PmInstallManagerTest {

	/**
	 * Resolved against the working directory when the class loads, so demo.apk is found only when
	 * the tests run with the module folder as that directory.
	 */
	private static final String APK = new File("src/test/resources/demo.apk").getAbsolutePath();
	private static final String DEMO = "com.dravazo.demo";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private PmInstallService box;
	private PmInstallManager pm;
	/** What the observers heard, as "name code". */
	private final List<String> heard = new ArrayList<String>();

	private final IPmInstallObserver installed = new IPmInstallObserver.Stub() {
		@Override
		public void packageInstalled(String packageName, int returnCode) {
			heard.add(packageName + " " + Integer.toHexString(returnCode));
		}
	};

	private final IPmDeleteObserver deleted = new IPmDeleteObserver.Stub() {
		@Override
		public void packageDeleted(String packageName, int returnCode) {
			heard.add(packageName + " " + Integer.toHexString(returnCode));
		}
	};

	@Before
	public void publishBox() {
		box = new PmInstallService();
		BoxServices.publish(box);
		Context context = RuntimeEnvironment.getApplication();
		new PmInstallManagerService(context);
		pm = PmInstallManager.getPmInstallManager(context);
	}

	@Test
	public void installReadsThePackageNameFromTheApk() {
		assertEquals(PmInstallManager.PM_INSTALL_SUCCEEDED, pm.pmInstall(APK, installed));
		assertEquals(Set.of(DEMO), box.getInstalledPackages());
		assertEquals(PmInstallManager.PM_INSTALL_FAILD, pm.pmInstall(APK, installed, 0));
		assertEquals(PmInstallManager.PM_INSTALL_SUCCEEDED, pm.pmInstall(APK, installed, 2));
		// Success, refused duplicate, then reinstall: the two-argument install reports the same
		// code as the later successful one.
		assertEquals(List.of(DEMO + " a001", DEMO + " a003", DEMO + " a001"), heard);
	}

	@Test
	public void harmlessMistakesNeverReachTheBox() throws Exception {
		// The file is created empty, so it is named like an APK but holds none; with the missing
		// file, the folder and the null arguments it must give -1 before any observer or install
		// happens, as the last two checks show.
		File notAnApk = folder.newFile("notes.apk");
		assertEquals(-1, pm.pmInstall(new File(folder.getRoot(), "missing.apk").getPath(), installed));
		assertEquals(-1, pm.pmInstall(folder.getRoot().getPath(), installed, 2));
		assertEquals(-1, pm.pmInstall(notAnApk.getPath(), installed));
		assertEquals(-1, pm.pmInstall(null, installed));
		assertEquals(-1, pm.pmUninstall(null, deleted));
		assertNull(PmInstallManager.getPmInstallManager(null));
		assertTrue(heard.isEmpty());
		assertTrue(box.getInstalledPackages().isEmpty());
	}

	@Test
	public void uninstallRemovesAnInstalledPackageOnly() {
		pm.pmInstall(APK, installed);
		// Clears the install callback so that only the delete callbacks are compared.
		heard.clear();
		assertEquals(PmInstallManager.PM_DELETE_SUCCEEDED, pm.pmUninstall(DEMO, deleted));
		// An unknown package still reaches the observer, carrying the failure code.
		assertEquals(PmInstallManager.PM_DELETE_FAILD, pm.pmUninstall("com.dravazo.unknown", deleted));
		assertTrue(box.getInstalledPackages().isEmpty());
		assertEquals(List.of(DEMO + " a010", "com.dravazo.unknown a011"), heard);
	}

	@Test
	public void wipeEmptiesTheBox() {
		pm.pmInstall(APK, installed);
		final List<Integer> states = new ArrayList<Integer>();
		assertEquals(1, pm.ClearInternalFlash(new IStateObserver.Stub() {
			@Override
			public void onStateChanged(int state) {
				states.add(state);
			}
		}));
		assertTrue(box.getInstalledPackages().isEmpty());
		assertEquals(List.of(1), states);
	}
}
