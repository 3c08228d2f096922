/*
 * Stand-in for a phone with an SD card, for runs under Robolectric: starts the replacement server,
 * mounts target/sdcard as external storage (one folder for the whole JVM, as HttpTool keeps its
 * folders in static fields) and runs AsyncTasks as soon as they are executed.
 */
package stubs;

import android.os.Environment;

import java.nio.file.Paths;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.server.StubServer;

public class Phone {

	public static void setUp() {
		StubServer.start();
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("target", "sdcard").toAbsolutePath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}
}
