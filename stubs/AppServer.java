/*
 * Stand-in for the client's application server, which can't be had here. It speaks no protocol:
 * it listens on loopback on the port given, accepts each connection and holds it open until the
 * client closes it, so that the example has a live session socket for CharView.
 *
 * Start: java stubs/AppServer.java 8060
 */
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class AppServer {

	public static void main(String[] args) throws Exception {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
		System.out.println("AppServer listening on " + server.getLocalSocketAddress());

		while (true) {
			Socket socket = server.accept();
			new Thread(() -> holdOpen(socket)).start();
		}
	}

	/**
	 * Reads and drops what the client sends until it closes the connection.
	 */
	private static void holdOpen(Socket socket) {
		System.out.println("connection opened from " + socket.getRemoteSocketAddress());
		try (InputStream in = socket.getInputStream()) {
			while (in.read() >= 0) {
			}
		} catch (Exception e) {
			System.err.println("AppServer.holdOpen() failed.  Exception=" + e);
		}
		System.out.println("connection closed from " + socket.getRemoteSocketAddress());
	}
}
