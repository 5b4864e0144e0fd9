/*
 * Launches the program through start.py as a child process with a copied configuration whose ports
 * are rewritten to free ones, then polls until the broker accepts connections, the repository
 * serves its WSDL and the web manager answers. In between, the test calls WelmeVexCoreLib against
 * the copied configuration, so the client library's import path runs too. Finally the captured
 * console must hold no log entries or exceptions, and the child and its descendants are killed in
 * every case.
 */
package org.welmevex.launch;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;

/**
 * Starts the whole program with the README's start command in a child process, on ports of its own, and checks
 * that it starts without resolution or activation errors and serves.
 */
class LaunchTest {

	@TempDir
	Path area;

	@Test
	void programStartsAndServes() throws Exception {
		Path log = area.resolve("console.log");
		int broker = freePort();
		int repository = freePort();
		Path config = area.resolve("config");
		Files.createDirectories(config);
		// Copied from a config folder in the current directory, so the test depends on where it is
		// run from.
		try (DirectoryStream<Path> files = Files.newDirectoryStream(Path.of("config"))) {
			for (Path file : files) {
				// the files only: a repository left by an earlier start is not taken
				if (Files.isRegularFile(file)) {
					Files.copy(file, config.resolve(file.getFileName()));
				}
			}
		}
		Path configFile = config.resolve("welmevex.config");
		// The default ports 18081, 18443 and 61616 become free ones so that another running
		// instance does not clash.
		Files.writeString(configFile, Files.readString(configFile).replace("18081", Integer.toString(repository))
				.replace("18443", Integer.toString(freePort())).replace("61616", Integer.toString(broker)));
		ProcessBuilder builder = new ProcessBuilder("python3", new File("start.py").getAbsolutePath());
		builder.environment().put("WELMEVEX_AREA", area.resolve("run").toString());
		builder.environment().put("WELMEVEX_CONFIG", configFile.toString());
		int http = freePort();
		builder.environment().put("WELMEVEX_HTTP_PORT", Integer.toString(http));
		// Output and errors both go to the log, which the failure messages and the final checks
		// read.
		builder.redirectErrorStream(true).redirectOutput(log.toFile());
		Process process = builder.start();
		try {
			assertTrue(waitFor(() -> connects(broker), process), "the broker does not answer: " + read(log));
			String wsdl = "http://127.0.0.1:" + repository + "/welmevex/repository?wsdl";
			assertTrue(waitFor(() -> get(wsdl).contains("<definitions"), process), "no WSDL: " + read(log));
			// Points the client library at the copied file, so it imports the service on the
			// rewritten repository port.
			System.setProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY, configFile.toString());
			assertNotNull(WelmeVexCoreLib.getRepositoryHelper().authenticate("admin", "admin"));
			String manager = "http://127.0.0.1:" + http + "/welmevex2";
			assertTrue(waitFor(() -> get(manager).contains("rwt-resources"), process), "no Manager: " + read(log));
			String console = read(log);
			assertFalse(console.contains("!ENTRY"), console);
			assertFalse(console.contains("Exception"), console);
		} finally {
			// Descendants are killed first; killing only the python process would leave what it
			// started running.
			process.descendants().forEach(ProcessHandle::destroyForcibly);
			process.destroyForcibly().waitFor();
		}
	}

	private static boolean waitFor(Callable<Boolean> condition, Process process) throws Exception {
		long end = System.currentTimeMillis() + 120000;
		// Stops early once the child exits, so a crashed start fails at once instead of waiting
		// out the 120 seconds.
		while (System.currentTimeMillis() < end && process.isAlive()) {
			if (condition.call()) {
				return true;
			}
			Thread.sleep(500);
		}
		return false;
	}

	private static String get(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// Any I/O failure yields an empty string, so contains() is false and polling
			// continues.
			return "";
		}
	}

	private static boolean connects(int port) {
		try (Socket socket = new Socket("127.0.0.1", port)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private static String read(Path log) throws Exception {
		byte[] bytes = Files.readAllBytes(log);
		return new String(bytes, 0, Math.min(bytes.length, 20000), StandardCharsets.UTF_8);
	}

	private static int freePort() throws Exception {
		// Port 0 lets the system pick a free port, which is closed again before the child binds
		// it.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
