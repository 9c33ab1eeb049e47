/*
 * Runs the server on port 9123 in a background thread, then checks the replies to three messages
 * and the lines stored in data.txt.
 */
package gprs;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class ServerTest {
	File data = new File("data.txt");

	String send(String text) throws Exception {
		try (Socket socket = new Socket("localhost", 9123)) {
			// readAllBytes ends only when the server closes the socket, or throws after the
			// one-second timeout.
			socket.setSoTimeout(1000);
			socket.getOutputStream().write(text.getBytes());
			return new String(socket.getInputStream().readAllBytes());
		}
	}

	@Test
	public void storesAndAnswersRecords() throws Exception {
		data.delete();
		Thread server = new Thread(() -> {
			try {
				Server.main(new String[] {"9123"});
			} catch (Exception e) {
			}
		});
		// Daemon, so the endless accept loop cannot keep the JVM alive.
		server.setDaemon(true);
		server.start();
		Thread.sleep(500);
		String record = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmno";
		assertEquals("JINTOUXIANOK", send(record));
		assertEquals("", send("AB1xyz#"));
		assertEquals("JINTOUXIANOK", send("ABx#"));
		assertEquals(Arrays.asList(record, "ABx"), Files.readAllLines(data.toPath()));
		data.delete();
	}
}
