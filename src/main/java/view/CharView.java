package view;

import java.net.Socket;

/**
 * The character view of a live server session, built over the open socket of that session.
 */
public class CharView {
	
	/**
	 * The view that the client has up, set by the caller. Globals locks the options that can't
	 * change while it is connected.
	 */
	public static CharView view_2;

	private Socket socket;

	public CharView(Socket socket) {
		this.socket = socket;
	}

	/**
	 * True while the session's socket is connected and not closed.
	 */
	public boolean isConnected() {
		return socket.isConnected() && !socket.isClosed();
	}
}
