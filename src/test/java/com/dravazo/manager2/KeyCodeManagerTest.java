/*
 * Drives KeyCodeManager's static listener list against a KeyCodeService published before each
 * test. A press on the box reaches a registered listener as a down and then an up. Any number of
 * local listeners share one registration with the box. Removing a listener while the handler
 * thread is inside its callback still lets the others hear the key. Events are read through
 * blocking queues because the callbacks run on another thread.
 */
package com.dravazo.manager2;

import static org.junit.Assert.assertEquals;

import com.dravazo.manager2.service.KeyCodeManagerService;
import com.dravazo.manager2.stubs.BoxServices;
import com.dravazo.manager2.stubs.KeyCodeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KeyCodeManagerTest {

	/** Writes down what it hears, on the manager's handler thread. */
	private static class Heard implements KeyCodeListener {
		final BlockingQueue<String> events = new LinkedBlockingQueue<String>();

		@Override
		public void onKeyCodeDown(int keyCode) {
			events.add("down " + keyCode);
		}

		@Override
		public void onKeyCodeUp(int keyCode) {
			events.add("up " + keyCode);
		}

		/**
		 * Returns null after five seconds with no event, so an unheard callback fails the
		 * assertEquals instead of hanging the test.
		 */
		String next() throws InterruptedException {
			return events.poll(5, TimeUnit.SECONDS);
		}
	}

	private KeyCodeService box;
	/**
	 * These two objects are new for each test, but the registrations made with them stay in the
	 * static manager until leave removes them.
	 */
	private final Heard first = new Heard();
	private final Heard second = new Heard();

	@Before
	public void publishBox() {
		box = new KeyCodeService();
		BoxServices.publish(box);
		new KeyCodeManagerService();
	}

	@After
	public void leave() {
		// The manager's singleton outlives the test.
		KeyCodeManager.unregCallBackListener(first);
		KeyCodeManager.unregCallBackListener(second);
	}

	@Test
	public void pressOnTheRemoteIsHeardDownThenUp() throws Exception {
		assertEquals(0, KeyCodeManager.regCallBackListener(first));
		box.press(KeyCodeManager.KEYCODE_TV_RED);
		// 2074 is KEYCODE_TV_RED, and the down has to be heard before the up.
		assertEquals("down 2074", first.next());
		assertEquals("up 2074", first.next());
	}

	@Test
	public void sentKeyIsHeardDown() throws Exception {
		assertEquals(0, KeyCodeManager.regCallBackListener(first));
		// sendKeyCodeDown goes through the manager's singleton and is heard as a down only.
		KeyCodeManager.getKeyCodeServiceManager().sendKeyCodeDown(KeyCodeManager.KEYCODE_TV_BLUE);
		assertEquals("down 2075", first.next());
	}

	@Test
	public void listenersShareOneRegistrationWithTheBox() {
		assertEquals(0, KeyCodeManager.regCallBackListener(first));
		// The box counts one listener however many are registered locally, and the count drops to
		// 0 only when the last local listener leaves.
		assertEquals(1, box.getListenerCount());
		assertEquals(0, KeyCodeManager.regCallBackListener(second));
		assertEquals(1, box.getListenerCount());

		// Registering a listener that is already registered, or null, returns -1.
		assertEquals(-1, KeyCodeManager.regCallBackListener(first));
		assertEquals(-1, KeyCodeManager.regCallBackListener(null));

		assertEquals(0, KeyCodeManager.unregCallBackListener(first));
		assertEquals(1, box.getListenerCount());
		assertEquals(0, KeyCodeManager.unregCallBackListener(second));
		assertEquals(0, box.getListenerCount());
	}

	@Test
	public void listenerLeavingWhileAKeyIsHandedOutLeavesTheOthersHearingIt() throws Exception {
		final CountDownLatch inside = new CountDownLatch(1);
		final CountDownLatch left = new CountDownLatch(1);
		// slow counts down inside once the handler thread enters onKeyCodeDown. It then holds that
		// thread until left is counted down or five seconds pass.
		KeyCodeListener slow = new Heard() {
			@Override
			public void onKeyCodeDown(int keyCode) {
				inside.countDown();
				try {
					left.await(5, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		};
		assertEquals(0, KeyCodeManager.regCallBackListener(slow));
		assertEquals(0, KeyCodeManager.regCallBackListener(second));
		box.press(KeyCodeManager.KEYCODE_TV_RED);

		// Another thread unregisters the listener that the handler thread is calling.
		inside.await(5, TimeUnit.SECONDS);
		// Unregistering from the test thread while slow is still running must return 0 and must
		// not stop the pending down from reaching second.
		assertEquals(0, KeyCodeManager.unregCallBackListener(slow));
		left.countDown();
		assertEquals("down 2074", second.next());
	}
}
