package com.lanlevio.crickettracker;

import android.content.Context;

import java.io.File;
import java.net.Socket;

/**
 * Runs stubs/FeedServer.java on the port the app's config_url names, serving a feed folder.
 */
public class FeedStandIn {

	public static final int PORT = 8765;
	public static final String SAMPLE = "stubs/feed";

	private Process mProcess;

	public static FeedStandIn start(String dir) throws Exception {
		FeedStandIn feed = new FeedStandIn();
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		feed.mProcess = new ProcessBuilder(java, "stubs/FeedServer.java", String.valueOf(PORT), dir)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start();
		for (int i = 0; i < 300; i++) {
			try (Socket socket = new Socket("localhost", PORT)) {
				return feed;
			} catch (Exception e) {
				Thread.sleep(50);
			}
		}
		feed.stop();
		throw new IllegalStateException("feed stand-in did not start");
	}

	/** Reads the config from the stand-in as the splash screen does; true when it is accepted. */
	public static boolean loadConfig(Context context) throws Exception {
		ConfigReader reader = new ConfigReader(context);
		reader.parseXMLFromString(reader.getDataFromServer());
		reader.saveDataToGlobalInstance();
		return reader.isDataSetInGlobalAppCorrectly();
	}

	public void stop() throws InterruptedException {
		mProcess.destroy();
		mProcess.waitFor();
	}
}
