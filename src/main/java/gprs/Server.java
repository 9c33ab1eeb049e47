/*
 * Listens on the port from the first argument, default 9000, and starts a receiveThread for each
 * accepted connection, forever.
 */
package gprs;

import java.net.ServerSocket;

public class Server {
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
		ServerSocket server = new ServerSocket(port);
		System.out.println("listening on " + port);
		while (true) {
			new receiveThread(server.accept()).start();
		}
	}
}
