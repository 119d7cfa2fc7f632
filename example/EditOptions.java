import java.net.Socket;

import doc.Globals;
import view.CharView;

/**
 * Plays the client's part: loads the options from an INI file, connects to remoteHost:remotePort
 * when remoteHost is set, so that the editor locks the rows that can't change while connected,
 * and opens the options editor. Arguments left out are null, which Globals reads as its defaults.
 *
 * After the build: java -cp "target/classes:target/lib/*" example/EditOptions.java [iniFile] [profile]
 */
public class EditOptions {

	public static void main(String[] args) throws Exception {
		Socket socket = null;

		Globals.setIniFile(args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : null);
		System.out.println("iniFile=" + Globals.getIniFile());
		printOptions();

		if (Globals.getOptionValueString("remoteHost") != null) {
			socket = new Socket(Globals.getOptionValueString("remoteHost"), Globals.getOptionValueInteger("remotePort"));
			CharView.view_2 = new CharView(socket);
		}

		// returns when the dialog closes
		Globals.launchEditor();
		printOptions();

		if (socket != null) {
			socket.close();
		}
	}

	private static void printOptions() {
		System.out.println("windowTitle=" + Globals.getOptionValueString("windowTitle"));
		System.out.println("cachePath=" + Globals.getOptionValueString("cachePath"));
	}
}
