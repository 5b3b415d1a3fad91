package com.dravazo.manager2.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.dravazo.manager2.IKeyCodeService;
import com.dravazo.manager2.IKeyCodeTListener;
import com.dravazo.manager2.KeyCodeListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a local list of KeyCodeListener objects but holds a single remote registration with
 * "KeyCodeService". It registers when the first listener arrives and unregisters when the last one
 * leaves. Remote key events are re-posted to a dedicated HandlerThread that calls every listener.
 */
public class KeyCodeManagerService {
    private final String TAG = "KeyCodeManagerService";
    private static IKeyCodeService mKeyCodeService;
	private int moduleId;
	/**
	 * 1 after a remote registration attempt, 0 once it has been torn down. It is checked together
	 * with moduleId before unregistering.
	 */
	private int regFlag;
	private HandlerThread handlerThread = new HandlerThread("KeyCodeHandler_thread");
	private Handler mSendHandler;
	private static final int KEYCODE_DOWN = 0;
	private static final int KEYCODE_UP = 1;
	/** Copied on each change, so the handler thread walks a list that no other thread changes. */
	private CopyOnWriteArrayList<KeyCodeListener> sListeners = new CopyOnWriteArrayList<KeyCodeListener>();
	
	
	public KeyCodeManagerService(){
		Log.i(TAG,"Start new KeyCodeManagerService .....");
        mKeyCodeService = IKeyCodeService.Stub.asInterface(ServiceManager.getService("KeyCodeService"));
		moduleId = -1;
		regFlag = 0;
		handlerThread.start();
		// Listener callbacks run on handlerThread, never on the binder thread or the registering
		// caller's thread.
		mSendHandler = new Handler(handlerThread.getLooper()){
			@Override
			public void handleMessage(Message msg) {
				for (KeyCodeListener l : sListeners) {
					if(msg.what == KEYCODE_DOWN) {
						// msg.obj is the Integer that KeyCodeTListener boxed from the key code.
						l.onKeyCodeDown((Integer)msg.obj);
					}
					if(msg.what == KEYCODE_UP) {
						l.onKeyCodeUp((Integer)msg.obj);
					}
				}
			}
			
		};
	}
	
	/**
	 * Binder callbacks arrive on binder threads. They only post a message, so the remote side does
	 * not wait for local listeners to run.
	 */
	private class KeyCodeTListener extends IKeyCodeTListener.Stub {
	    private final Handler mh;
	    public KeyCodeTListener(Handler h) {
	    	this.mh = h;
	    }
	        
		@Override
		public void onKeyCodeTDown(int keyCode) throws RemoteException {
			if(mh != null){
				Message msg = Message.obtain();
				msg.what = KEYCODE_DOWN;
				msg.obj = keyCode;
				mh.sendMessage(msg);
			}	
		}

		@Override
		public void onKeyCodeTUp(int keyCode) throws RemoteException {
			if(mh != null){
				Message msg = Message.obtain();
				msg.what = KEYCODE_UP;
				msg.obj = keyCode;
				mh.sendMessage(msg);
			}	
		}
	    
	}

	private int registerTListener(Handler h) {
		// Stays -1 when the service is missing or the remote call throws.
		int id = -1;
		try{
	        Log.e(TAG , "registerTListener---------------------------111");
	        KeyCodeTListener txl = new KeyCodeTListener(h);
			if(null == mKeyCodeService) {
				Log.e(TAG , "registerTListener--------------mKeyCodeService = " + mKeyCodeService);
				return -1;
			}
			
			Log.e(TAG , "registerTListener---------------------------222");
			id = mKeyCodeService.registerKeyCodeListener(txl);
	        
		}catch (RemoteException e) {
            e.printStackTrace();
        }
		return id;
	}
	
	private int unregisterTListener(int moduleId) {
		int nRet = -1;
		try{
			if(null == mKeyCodeService) {
				return -1;
			}
			
			nRet = mKeyCodeService.unregisterKeyCodeListener(moduleId);
			
		}catch (RemoteException e) {
            e.printStackTrace();
        }
		
		return nRet;
	}
	
	
    /**
     * 向当前控制台焦点窗口发送指定 keycode down
     * @param keyCode 要发送的按键码
     * @hide
     */
    public synchronized void sendKeyCodeDown(int keyCode) {
        if (null == mKeyCodeService) {
            return;
        }
        try {
			mKeyCodeService.sendKeyCodeDown(keyCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * 注册监听器
     * @param listener	接收keycode值监听器
     * @return 返回0注册成功，否则注册失败
     */
	public synchronized int regCallBackListener(KeyCodeListener listener){
		if(listener == null){	
			Log.e(TAG , "error, Keycode module register CallBack KeyCodeListener fail!");
			return -1;
		}
		
		Log.e(TAG,"sListeners.isEmpty() = " + sListeners.isEmpty());
		if(sListeners.isEmpty()){
			// Runs only for the first listener, so one remote registration serves every local
			// listener. regFlag becomes 1 even if registration returned -1; unregistering also
			// checks moduleId.
			moduleId = registerTListener(mSendHandler);
			regFlag = 1;
		}
		
		for(int i = 0; i < sListeners.size(); i++){
			KeyCodeListener l = sListeners.get(i);
			
			// Duplicates are detected by identity, not equals().
			if(l == listener){
				Log.e(TAG,"error, this KeyCodeListener is registered!");
				return -1;
			}
			
		}
		
		sListeners.add(listener);
		
		return 0;
	}
	
	/**
	 * 当前模块取消注册监听器，当没有监听器的时候自动调用IKeyCodeService 取消监听器
	 * @param listener	接收keycode值监听器
	 * @return 返回0为正常，否则取消监听器失败
	 */
	public synchronized int unregCallBackListener(KeyCodeListener listener) {
		if(listener == null){	
			Log.e(TAG , "error, Keycode module unregister CallBack KeyCodeListener fail!");
			return -1;
		}
		
		Log.e(TAG,"-------unregCallBackListener--------1");
		// Removing a listener that was never registered leaves the list unchanged and still
		// returns 0.
		sListeners.remove(listener);
		Log.e(TAG,"-------unregCallBackListener------sListeners.size = " + sListeners.size());
		if(sListeners.isEmpty()){
			Log.e(TAG,"-------unregCallBackListener---moduleId = " + moduleId + " , regFlag = " + regFlag);
			// A failed registration leaves moduleId at -1, so no remote unregister is attempted
			// for it.
			if(moduleId != -1 && regFlag == 1){
				// The result is ignored, and local state is reset either way.
				unregisterTListener(moduleId);
				moduleId = -1;
				regFlag = 0;
			}			
		}
		
		return 0;
	}
	
	
}
