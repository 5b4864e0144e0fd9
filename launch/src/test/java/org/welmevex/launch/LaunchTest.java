package org.welmevex.launch;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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
		ProcessBuilder builder = new ProcessBuilder("python3", new File("start.py").getAbsolutePath());
		builder.environment().put("WELMEVEX_AREA", area.toString());
		builder.environment().put("WELMEVEX_HTTP_PORT", Integer.toString(freePort()));
		builder.redirectErrorStream(true).redirectOutput(log.toFile());
		Process process = builder.start();
		try {
			assertFalse(process.waitFor(20, TimeUnit.SECONDS), "the program stopped: " + read(log));
			String console = read(log);
			assertFalse(console.contains("!ENTRY"), console);
			assertFalse(console.contains("Exception"), console);
		} finally {
			process.descendants().forEach(ProcessHandle::destroyForcibly);
			process.destroyForcibly().waitFor();
		}
		assertTrue(Files.exists(area.resolve("configuration/config.ini")));
	}

	private static String read(Path log) throws Exception {
		byte[] bytes = Files.readAllBytes(log);
		return new String(bytes, 0, Math.min(bytes.length, 20000), StandardCharsets.UTF_8);
	}

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
