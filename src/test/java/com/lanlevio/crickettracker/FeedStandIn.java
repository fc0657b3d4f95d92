/*
 * Starts the feed server as a separate Java process serving a chosen folder, and waits until its
 * port accepts connections. Tests that change the feed serve a copy from copyOfSample and rewrite
 * its files with write. loadConfig runs the splash's config steps against the server. stop ends
 * the process, so each start must be paired with a stop before the port can be used again.
 */
package com.lanlevio.crickettracker;

import android.content.Context;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Runs stubs/FeedServer.java on the port the app's config_url names, serving a feed folder.
 */
public class FeedStandIn {

	/**
	 * The config URLs checked in ConfigReaderTest point at this port.
	 */
	public static final int PORT = 8765;
	/**
	 * Folder of the sample feed, relative to the working directory of the test run.
	 */
	public static final String SAMPLE = "stubs/feed";

	private Process mProcess;

	public static FeedStandIn start(String dir) throws Exception {
		FeedStandIn feed = new FeedStandIn();
		// Uses the launcher of the running Java installation, which runs FeedServer.java straight
		// from source.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		feed.mProcess = new ProcessBuilder(java, "stubs/FeedServer.java", String.valueOf(PORT), dir)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start();
		// Polls up to 300 times at 50 ms, about 15 s. The first connection that succeeds proves
		// the server is listening, and the try block closes that probe socket again.
		for (int i = 0; i < 300; i++) {
			try (Socket socket = new Socket("localhost", PORT)) {
				return feed;
			} catch (Exception e) {
				Thread.sleep(50);
			}
		}
		// Kills the process before throwing, so a server that is slow to start does not keep the
		// port.
		feed.stop();
		throw new IllegalStateException("feed stand-in did not start");
	}

	/** A copy of the sample feed in a new folder, for a test that changes the feed. */
	public static Path copyOfSample() throws Exception {
		Path sample = Path.of(SAMPLE), dir = Files.createTempDirectory("feed");
		// Files.walk lists the sample folder itself first and each folder before its files, so
		// every target folder exists before anything is copied into it. For the root, relativize
		// gives an empty path, and createDirectories accepts the existing temp folder.
		try (Stream<Path> files = Files.walk(sample)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Path target = dir.resolve(sample.relativize(file).toString());
				if (Files.isDirectory(file))
					Files.createDirectories(target);
				else
					Files.copy(file, target);
			}
		}
		return dir;
	}

	/** Replaces file's text at once, so that a fetch meanwhile reads the old text or the new. */
	public static void write(Path file, String text) throws Exception {
		// The sibling file sits in the same folder, so the move below is a rename that replaces
		// the old file.
		Path next = Files.writeString(file.resolveSibling(file.getFileName() + ".next"), text);
		Files.move(next, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
	}

	/** Reads the config from the stand-in as the splash screen does; true when it is accepted. */
	public static boolean loadConfig(Context context) throws Exception {
		// The steps run in order: fetch, parse, store in the global instance, then check what was
		// stored.
		ConfigReader reader = new ConfigReader(context);
		reader.parseXMLFromString(reader.getDataFromServer());
		reader.saveDataToGlobalInstance();
		return reader.isDataSetInGlobalAppCorrectly();
	}

	public void stop() throws InterruptedException {
		// waitFor makes sure the old process has ended, so a following start's probe cannot
		// connect to it instead of the new server.
		mProcess.destroy();
		mProcess.waitFor();
	}
}
