package com.dravazo.manager2.stubs;

import android.os.RemoteException;

import com.dravazo.manager2.IKeyCodeService;
import com.dravazo.manager2.IKeyCodeTListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the box's system service "KeyCodeService", which is part of the device and not of
 * this SDK. It keeps the registered key listeners under ids from 0 up, and has one more member,
 * press(), that stands for a key pressed on the box's remote control.
 */
public class KeyCodeService extends IKeyCodeService.Stub {

	private final Map<Integer, IKeyCodeTListener> listeners =
			new LinkedHashMap<Integer, IKeyCodeTListener>();
	private int nextId;

	public synchronized int getListenerCount() {
		return listeners.size();
	}

	/** A key pressed on the remote: every listener hears it down, then up. */
	public synchronized void press(int keyCode) throws RemoteException {
		for (IKeyCodeTListener listener : listeners.values()) {
			listener.onKeyCodeTDown(keyCode);
			listener.onKeyCodeTUp(keyCode);
		}
	}

	@Override
	public synchronized int registerKeyCodeListener(IKeyCodeTListener listener) {
		listeners.put(nextId, listener);
		return nextId++;
	}

	@Override
	public synchronized int unregisterKeyCodeListener(int moduleId) {
		return listeners.remove(moduleId) == null ? -1 : 0;
	}

	@Override
	public synchronized void sendKeyCodeDown(int keyCode) throws RemoteException {
		for (IKeyCodeTListener listener : listeners.values()) {
			listener.onKeyCodeTDown(keyCode);
		}
	}
}
