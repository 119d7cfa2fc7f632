/*
 * Checks the static Globals option table through its public calls: typed reads with defaults,
 * conversion between types, save flags, list options, token expansion, INI profiles, section
 * browsing, connection locks, the PropertySheet editor, UI defaults and quoted-string parsing.
 * Every test shares one static table, so clearOptions empties it before each test and disconnect
 * clears CharView.view_2 after. The editor tests open the modal dialog on a second thread, drive
 * it on the event thread, and wait for it to close before reading the options back.
 */
package doc;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import debug.AppxDebug;
import view.CharView;

class GlobalsTest {
	/**
	 * A fresh folder per test; clearOptions points userHome at it, so derived paths, cache folders
	 * and the default INI file are all created inside it.
	 */
	@TempDir
	Path home;

	/**
	 * Option values live in a static table, so each test starts from the defaults, with userHome
	 * in a temporary folder.
	 */
	@BeforeEach
	void clearOptions() {
		// reset alone does not unset values, so the loop below clears them. The loop runs to
		// getCompleteOptionCount rather than getOptionCount so that hidden experimental rows are
		// cleared too.
		Globals.reset();
		for (int i = 0; i < Globals.getCompleteOptionCount(); i++) {
			// A null value means unset, so reads fall back to the default. The cast picks the
			// String overload among the typed setters.
			Globals.setOptionValue(Globals.getOptionTag(i), (String) null);
		}
		// Set after the loop so that it survives the clear. getClientUserHome then becomes
		// home/.appx, and the default INI file becomes preferences.ini inside it.
		Globals.setOptionValue("userHome", home.toString());
	}

	@AfterEach
	void disconnect() {
		// Left set, the static view would keep rows such as remoteHost locked in later tests.
		CharView.view_2 = null;
	}

	/**
	 * Searches every row, hidden ones included, by exact case-sensitive tag, and returns -1 when
	 * none matches.
	 */
	private static int indexOf(String tag) {
		for (int i = 0; i < Globals.getCompleteOptionCount(); i++) {
			if (Globals.getOptionTag(i).equals(tag)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The finally restores the real stderr even when an assertion inside the action throws.
	 * Autoflush makes sure every message is in the buffer before it is read.
	 */
	private static String captureErr(Runnable action) {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			System.setErr(err);
		}
		return out.toString();
	}

	@Test
	void readsOptionsByTypeFallingBackToDefaults() {
		// With false, the string read returns the raw stored value, which is null here. With true,
		// and in the one-argument form, the default is used instead.
		assertNull(Globals.getOptionValueString("toolbarIconSize", false));
		assertEquals("Medium", Globals.getOptionValueString("toolbarIconSize", true));
		assertEquals("Medium", Globals.getOptionValueString("toolbarIconSize"));
		assertNull(Globals.getOptionValue("toolbarIconSize"));
		assertEquals(21, Globals.getOptionValueInteger("screenRows"));
		assertEquals(2.625f, Globals.getOptionValueFloat("screenAspect"));
		assertTrue(Globals.getOptionValueBoolean("autoTabOut"));
		assertEquals("14", Globals.getOptionDefaultValueString("initialFontSize"));

		// For an unknown tag, each typed getter returns its zero value (null, 0, 0f or false) and
		// prints the same message.
		String err = captureErr(() -> {
			assertNull(Globals.getOptionValueString("noSuchOption"));
			assertEquals(0, Globals.getOptionValueInteger("noSuchOption"));
			assertEquals(0f, Globals.getOptionValueFloat("noSuchOption"));
			assertFalse(Globals.getOptionValueBoolean("noSuchOption"));
		});
		assertTrue(err.contains("Unknown Option Tag=noSuchOption"), err);
	}

	@Test
	void convertsBetweenTypesOnReadAndWrite() {
		// Float-to-int reads truncate toward zero: 2.9 gives 2 and -3.7 gives -3. A boolean
		// written to a string option reads "true" and to an int option reads 1.
		Globals.setOptionValue("screenAspect", 2.9f);
		assertEquals(2, Globals.getOptionValueInteger("screenAspect"));
		Globals.setOptionValue("screenAspect", 0.5f);
		assertFalse(Globals.getOptionValueBoolean("screenAspect"));
		Globals.setOptionValue("screenRows", -3.7f);
		assertEquals(-3, Globals.getOptionValueInteger("screenRows"));
		Globals.setOptionValue("autoTabOut", 0.1f);
		assertTrue(Globals.getOptionValueBoolean("autoTabOut"));
		Globals.setOptionValue("remoteHost", true);
		assertEquals("true", Globals.getOptionValueString("remoteHost"));
		Globals.setOptionValue("screenColumns", true);
		assertEquals(1, Globals.getOptionValueInteger("screenColumns"));
		Globals.setOptionValue("autoTabOut", "yes");
		assertFalse(Globals.getOptionValueBoolean("autoTabOut"));
		Globals.setOptionValue("autoSelect", 0);
		assertEquals(0f, Globals.getOptionValueFloat("autoSelect"));

		// text that fails to parse keeps the old value; empty text restores the default
		Globals.setOptionValue("screenRows", "30");
		// Text that does not parse as an int prints the exception and keeps 30. Empty text then
		// clears the value, so the default 21 applies again.
		String err = captureErr(() -> Globals.setOptionValue("screenRows", "2.5"));
		assertTrue(err.contains("NumberFormatException"), err);
		assertEquals(30, Globals.getOptionValueInteger("screenRows"));
		Globals.setOptionValue("screenRows", "");
		assertEquals(21, Globals.getOptionValueInteger("screenRows"));
		Globals.setOptionValue("remotePassword", "x");
		assertEquals(0, Globals.getOptionValueInteger("remotePassword"));
	}

	@Test
	void forcedSetMarksOptionForSaveAndUnforcedSetCopiesAutosave() {
		// A forced set turns the save flag on. An unforced set copies the row's autosave flag,
		// which is off for remoteHost and on for guiInterface.
		int remoteHost = indexOf("remoteHost");
		int guiInterface = indexOf("guiInterface");

		Globals.setOptionValue("remoteHost", "h", true);
		assertTrue(Globals.getOptionForceSave(remoteHost));
		Globals.setOptionValue("remoteHost", 7);
		assertFalse(Globals.getOptionForceSave(remoteHost));
		assertEquals("7", Globals.getOptionValueString("remoteHost"));
		Globals.setOptionValue("guiInterface", false);
		assertTrue(Globals.getOptionForceSave(guiInterface));
		Globals.setOptionValue("screenRows", 25, true);
		Globals.setOptionValue("screenAspect", 3f, true);
		Globals.setOptionValue("showMenubar", false, true);
		assertTrue(Globals.getOptionForceSave(indexOf("screenRows")) && Globals.getOptionForceSave(indexOf("screenAspect"))
			&& Globals.getOptionForceSave(indexOf("showMenubar")));

		// a legacy parameter leaves the save flag alone; null restores the old value
		Globals.setOptionOldValue("embedApplet", "false");
		// A legacy value overrides the current one until it is cleared, and it never touches the
		// save flag.
		assertFalse(Globals.getOptionValueBoolean("embedApplet"));
		Globals.setOptionOldValue("embedApplet", null);
		assertTrue(Globals.getOptionValueBoolean("embedApplet"));
		assertFalse(Globals.getOptionForceSave(indexOf("embedApplet")));
	}

	@Test
	void listOptionsStoreTheIndexForIntegersAndTheTextForStrings() {
		// debugNotifyLevel defaults to index 6 of severityText, and debugLogLevel to index 0.
		assertEquals(AppxDebug.severityText[6], Globals.getOptionValueListString("debugNotifyLevel", true, false));
		assertEquals(AppxDebug.severityText[0], Globals.getOptionValueListString("debugLogLevel", true, true));

		Globals.setOptionListValue("debugNotifyLevel", AppxDebug.severityText[2], true);
		// An Integer list option stores the index of the chosen text, so "DEBUG" is kept as 2.
		assertEquals(Integer.valueOf(2), Globals.getOptionValue("debugNotifyLevel"));
		assertEquals(AppxDebug.severityText[2], Globals.getOptionValueListString("debugNotifyLevel", true, false));
		// Text that is not in the list leaves the value at 2. Empty text unsets it.
		Globals.setOptionListValue("debugNotifyLevel", "NOT A LEVEL", false);
		assertEquals(2, Globals.getOptionValueInteger("debugNotifyLevel"));
		Globals.setOptionListValue("debugNotifyLevel", "", false);
		assertNull(Globals.getOptionValue("debugNotifyLevel"));

		// A String list option stores the text itself, not an index.
		Globals.setOptionListValue("toolbarStyle", "Text", false);
		assertEquals("Text", Globals.getOptionValue("toolbarStyle"));
		assertEquals("Text", Globals.getOptionValueListString("toolbarStyle", true, true));

		// Index 99 is outside the eight names, so the lookup prints the exception and returns
		// null.
		Globals.setOptionValue("debugLogLevel", 99);
		String err = captureErr(() -> assertNull(Globals.getOptionValueListString("debugLogLevel", true, false)));
		assertTrue(err.contains("ArrayIndexOutOfBoundsException"), err);
	}

	@Test
	void expandsTokensLegacyNamesAndPathOptions() {
		Globals.setOptionValue("remoteHost", "srv");
		Globals.setOptionValue("remotePort", 8061);
		Globals.setOptionValue("remoteUser", "bob");
		Globals.setOptionValue("enginePath", "/opt/e");
		Globals.setOptionValue("lastPid", "42");
		// Legacy names port, user, pathname and pid resolve to remotePort, remoteUser, enginePath
		// and lastPid. $(HOST) matches host whatever the case, so the line becomes "srv:8061 bob
		// /opt/e 42".
		assertEquals("srv:8061 bob /opt/e 42", Globals.expandAppxString("$(HOST):$(port) $(user) $(pathname) $(pid)", false));
		// An unset option expands to nothing.
		assertEquals("x", Globals.expandAppxString("x$(remotePassword)", false));
		assertEquals("APPX - srv:8061", Globals.getOptionValueString("windowTitle"));
		assertTrue(Globals.expandAppxString("$(now)-$(rndByte)", false).matches("\\d{16}-\\d{3}"));
		// With true, both slash kinds become File.separator, so "/a\srv/" becomes "\a\srv\" on
		// Windows.
		assertEquals(File.separator + "a" + File.separator + "srv" + File.separator,
			Globals.expandAppxString("/a\\$(remoteHost)/", true));
		assertNull(Globals.expandAppxString(null, true));

		String cachePath = Globals.getOptionValueString("cachePath");
		// The cachePath default expands to home/.appx/cache/srv/8061, and reading it creates that
		// folder.
		assertEquals(home + File.separator + ".appx" + File.separator + "cache" + File.separator + "srv" + File.separator + "8061", cachePath);
		assertTrue(new File(cachePath).isDirectory());
		assertEquals(home + File.separator + ".appx", Globals.getClientUserHome());
		assertEquals(home + File.separator + ".appx" + File.separator + "preferences.ini", Globals.getIniFile());

		// the Local tab means this machine; a dependent path keeps its expansion until the cache is reset
		Globals.setOptionValue("lastTab", "Local");
		// With lastTab set to "Local", $(host) becomes localhost whatever remoteHost holds.
		assertEquals("localhost:8061", Globals.expandAppxString("$(host):$(remotePort)", false));
		// The earlier expansion of cachePath is kept until resetExpandedCache runs.
		assertEquals(cachePath, Globals.getOptionValueString("cachePath"));
		Globals.resetExpandedCache();
		assertTrue(Globals.getOptionValueString("tokenCachePath").endsWith(File.separator + "localhost" + File.separator + "8061" + File.separator + "Token"));
		assertTrue(new File(Globals.getOptionValueString("tokenCachePath")).isDirectory());
	}

	@Test
	void savesAndLoadsProfilesInTheIniFile() throws Exception {
		// The conf folder does not exist yet; save creates it.
		Path ini = home.resolve("conf").resolve("prefs.ini");
		Globals.setIniFile(ini.toString(), null);
		assertEquals(ini.toString(), Globals.getIniFile());
		Globals.setOptionValue("remoteHost", "h1", true);
		Globals.setOptionValue("enginePath", "C:\\x", true);
		Globals.setOptionValue("screenRows", 21, true);
		Globals.setOptionValue("remoteUser", "", true);
		Globals.setOptionValue("guiInterface", false);
		Globals.setOptionValue("remotePassword", "secret");
		// A null name writes the Default profile. A forced screenRows equal to its default, a
		// forced empty remoteUser and an unforced remotePassword are all left out of the file,
		// while guiInterface is written because it autosaves.
		Globals.save(null);

		String text = new String(Files.readAllBytes(ini), "UTF-8");
		assertTrue(text.contains("[Default:Startup]") && text.contains("C:\\x") && text.contains("h1"), text);
		assertTrue(text.contains("[Default:Options]") && text.contains("guiInterface"), text);
		assertFalse(text.contains("screenRows") || text.contains("remoteUser") || text.contains("remotePassword"), text);

		// The Work profile is written to its own sections, so reloading Default below still gives
		// h1.
		Globals.setIniFile(ini.toString(), "Work");
		Globals.setOptionValue("remoteHost", "h2", true);
		Globals.save("Work", true);

		clearOptions();
		Globals.setIniFile(ini.toString(), "Work");
		assertEquals("h2", Globals.getOptionValueString("remoteHost"));
		clearOptions();
		Globals.setIniFile(ini.toString(), null);
		assertEquals("h1", Globals.getOptionValueString("remoteHost"));
		assertEquals("C:\\x", Globals.getOptionValueString("enginePath"));
		assertFalse(Globals.getOptionValueBoolean("guiInterface"));

		// a null profile takes profileName from section Default:
		Files.write(ini, "[Default:]\nprofileName = Work\n".getBytes("UTF-8"), StandardOpenOption.APPEND);
		// The appended Default: section names Work as the profile, so a null profile now loads h2.
		clearOptions();
		Globals.setIniFile(ini.toString(), null);
		assertEquals("h2", Globals.getOptionValueString("remoteHost"));

		// a missing file keeps the current values
		Globals.setIniFile(home.resolve("missing.ini").toString(), null);
		// INIFile reports the missing file as unread, and the values already loaded stay in place.
		assertEquals("h2", Globals.getOptionValueString("remoteHost"));
	}

	@Test
	void browsesSectionsAndShowsExperimentalRowsOnlyWhenAsked() {
		// A section's mapping holds row indices whose first entry is the "[Options]" header row.
		// Hidden or unknown sections give null, and a null section maps every visible row.
		int[] rows = Globals.getOptionMapping("Options");
		assertEquals(Globals.getOptionCount("Options"), rows.length);
		assertEquals("[Options]", Globals.getOptionTag(rows[0]));
		for (int row : rows) {
			assertEquals("Options", Globals.getOptionSection(row));
		}
		assertNull(Globals.getOptionMapping("Experimental"));
		assertNull(Globals.getOptionMapping("NoSuchSection"));
		int visible = Globals.getOptionCount();
		assertTrue(visible < Globals.getCompleteOptionCount());
		assertEquals(visible, Globals.getOptionMapping(null).length);

		// Turning on showExperimental brings getOptionCount up to the complete count and gives the
		// Experimental section a mapping.
		Globals.setOptionValue("showExperimental", true);
		assertEquals(Globals.getCompleteOptionCount(), Globals.getOptionCount());
		assertEquals("[Experimental]", Globals.getOptionTag(Globals.getOptionMapping("Experimental")[0]));

		int remotePort = indexOf("remotePort");
		assertEquals(Integer.class, Globals.getOptionDataType(remotePort));
		assertEquals("port", Globals.getOptionOldTag(remotePort));
		assertEquals("Remote connection Appx server port", Globals.getOptionDescription(remotePort));
		assertSame(AppxDebug.severityText, Globals.getOptionDataList(indexOf("debugLogLevel")));
		assertTrue(Globals.getOptionAutoSave(indexOf("guiInterface")));
	}

	@Test
	void locksRowsThatCannotChangeWhileConnected() throws Exception {
		// Port 0 picks a free loopback port; the connection completes in the backlog, so no accept
		// is needed for a connected socket.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Socket socket = new Socket(server.getInetAddress(), server.getLocalPort());
			CharView.view_2 = new CharView(socket);
			assertFalse(Globals.getOptionEditable("remoteHost"));
			assertTrue(Globals.getOptionEditable("autoTabOut"));
			assertTrue(Globals.getOptionEditable(indexOf("autoTabOut")));
			socket.close();
			// CharView reports a closed socket as not connected, so the row unlocks.
			assertTrue(Globals.getOptionEditable("remoteHost"));
		}
		// An unknown tag is reported as not editable. The message is captured only to keep it out
		// of the output.
		captureErr(() -> assertFalse(Globals.getOptionEditable("noSuchOption")));
	}

	/**
	 * Returns the first PropertySheet window that is showing, or null while the dialog is still
	 * opening.
	 */
	private static PropertySheet findSheet() {
		for (Window window : Window.getWindows()) {
			if ((window instanceof PropertySheet) && window.isShowing()) {
				return (PropertySheet) window;
			}
		}
		return null;
	}

	/**
	 * Depth-first search by component name (PropertySheet names each editor after its tag) or by
	 * button text such as "OK".
	 */
	private static Component find(Container container, String name) {
		for (Component component : container.getComponents()) {
			if (name.equals(component.getName()) || ((component instanceof JButton) && name.equals(((JButton) component).getText()))) {
				return component;
			}
			Component found = (component instanceof Container) ? find((Container) component, name) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Opens the editor on its own thread, as the modal dialog blocks its caller, runs the edit on
	 * the event thread, and waits for the dialog to close.
	 */
	private static void edit(Runnable launch, Consumer<PropertySheet> edit) throws Exception {
		// The launch call blocks in the modal setVisible, so it runs on its own thread. The loop
		// polls up to 200 times at 50 ms, about 10 seconds.
		Thread thread = new Thread(launch);
		thread.start();
		for (int i = 0; (i < 200) && (findSheet() == null); i++) {
			Thread.sleep(50);
		}
		PropertySheet sheet = findSheet();
		assertNotNull(sheet);
		// Swing components are touched only on the event thread. The dispose in finally closes the
		// dialog even when an assertion fails, letting the launch thread return.
		SwingUtilities.invokeAndWait(() -> {
			try {
				edit.accept(sheet);
			} finally {
				sheet.dispose();
			}
		});
		thread.join(10000);
		assertFalse(thread.isAlive());
	}

	@Test
	void editorOkSetsChangedRowsOfItsSectionOnly() throws Exception {
		// The Options section holds autoTabOut but not remoteHost. Only the two changed rows are
		// set on OK.
		edit(() -> Globals.launchEditorNoSave("Options"), sheet -> {
			assertNotNull(find(sheet, "autoTabOut"));
			assertNull(find(sheet, "remoteHost"));
			((JCheckBox) find(sheet, "showGridlines")).doClick();
			((JComboBox<?>) find(sheet, "toolbarIconSize")).setSelectedItem("Large");
			((JButton) find(sheet, "OK")).doClick();
		});
		assertTrue(Globals.getOptionValueBoolean("showGridlines"));
		// "Large" gives a toolbar icon height of 32.
		assertEquals(32, Globals.getToolbarIconHeight());
		assertTrue(Globals.getOptionForceSave(indexOf("showGridlines")));
		// The untouched checkbox still matches what it first showed, so autoTabOut stays unset.
		assertNull(Globals.getOptionValue("autoTabOut"));
	}

	@Test
	void editorCancelChangesNothingAndDisablesLockedRows() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			Socket socket = new Socket(server.getInetAddress(), server.getLocalPort())) {
			CharView.view_2 = new CharView(socket);
			// While connected, remoteHost's editor is disabled, and Cancel discards the click on
			// autoTabOut.
			edit(() -> Globals.launchEditorNoSave(), sheet -> {
				assertFalse(find(sheet, "remoteHost").isEnabled());
				assertTrue(find(sheet, "autoTabOut").isEnabled());
				((JCheckBox) find(sheet, "autoTabOut")).doClick();
				((JButton) find(sheet, "Cancel")).doClick();
			});
		}
		assertNull(Globals.getOptionValue("autoTabOut"));
	}

	@Test
	void editorSavesChangesToTheIniFileAndRedoesExpansions() throws Exception {
		Path ini = home.resolve("prefs.ini");
		Globals.setIniFile(ini.toString(), null);
		String cacheRoot = home + File.separator + "c";
		// Reading cachePath here caches its expansion, so the check after OK shows that the editor
		// reset the cache.
		Globals.getOptionValueString("cachePath");
		edit(Globals::launchEditor, sheet -> {
			// An unset text option shows empty text, and it stays unset when left unchanged.
			assertEquals("", ((JTextField) find(sheet, "userClientRoot")).getText());
			((JTextField) find(sheet, "cacheRoot")).setText(cacheRoot);
			((JButton) find(sheet, "OK")).doClick();
		});
		// With no host set and the port expanding to 0, the host level is empty: cacheRoot, two
		// separators, then "0".
		assertEquals(cacheRoot + File.separator + File.separator + "0", Globals.getOptionValueString("cachePath"));
		clearOptions();
		Globals.setIniFile(ini.toString(), null);
		assertEquals(cacheRoot, Globals.getOptionValueString("cacheRoot"));
		// The unchanged userClientRoot row was not set, so it was not saved.
		assertNull(Globals.getOptionValue("userClientRoot"));
	}

	@Test
	void uiDefaultsComeFromOptions() {
		// The size name matches whatever its case, so "small" gives 16. An unrecognized name such
		// as "Huge" gives 24.
		Globals.setOptionValue("toolbarIconSize", "small");
		assertEquals(16, Globals.getToolbarIconHeight());
		Globals.setOptionValue("toolbarIconSize", "Huge");
		assertEquals(24, Globals.getToolbarIconHeight());

		// The edit insets are read from the options only on reset, so editInsetBottom 3 shows up
		// after the reset call.
		assertEquals(new Insets(0, 1, 0, 0), Globals.getDefaultEditInsets());
		Globals.setOptionValue("editInsetBottom", 3);
		assertEquals(new Insets(0, 1, 0, 0), Globals.getDefaultEditInsets());
		Globals.reset();
		assertEquals(new Insets(0, 1, 3, 0), Globals.getDefaultEditInsets());

		assertSame(Globals.getFontList(), Globals.getOptionDataList(indexOf("baseFontName")));
	}

	@Test
	void splitsQuotedCommandLines() {
		// Whitespace splits tokens, quotes stay in each token, a quoted run keeps its spaces, and
		// an unclosed quote runs to the end. That gives five tokens.
		String line = "  run \"a b\" 'c \"d' x\"y z\"w  last\"open end";
		assertEquals(5, Globals.countQuotedStrings(line));
		assertEquals(Arrays.asList("run", "\"a b\"", "'c \"d'", "x\"y z\"w", "last\"open end"),
			Arrays.asList(Globals.parseQuotedStrings(line)));
		assertEquals("run", Globals.parseFirstQuotedString(line));
		// Blank input parses to null, and a null line counts zero tokens.
		assertNull(Globals.parseQuotedStrings("   "));
		assertEquals(0, Globals.countQuotedStrings(null));

		// Only a matching outer pair of quotes is stripped. A mismatched pair, or a lone quote,
		// stays as it is.
		assertEquals("abc", Globals.stripQuotesFromString("'abc'"));
		assertEquals("'abc\"", Globals.stripQuotesFromString("'abc\""));
		assertEquals("'", Globals.stripQuotesFromString(Globals.parseFirstQuotedString("'")));
		// Every single and double quote is removed, wherever it stands.
		assertEquals("xyz", Globals.stripAllQuotesFromString("'x\"y'z'"));
		assertNull(Globals.stripAllQuotesFromString(null));
	}

	@Test
	void smallHelpers() {
		assertTrue(Globals.now(null).matches("\\d{16}"));
		// The match ignores case and only the first one is replaced, so $(HOST) becomes h while
		// $(host) stays. A null replacement deletes the match, and no match returns the text
		// unchanged.
		assertEquals("xhy$(host)", Globals.replace("x$(HOST)y$(host)", "$(host)", "h"));
		assertEquals("xy", Globals.replace("xAy", "a", null));
		assertEquals("xAy", Globals.replace("xAy", "b", "c"));
		// Always three digits, from 000 to 129.
		assertTrue(Globals.rndByteString().matches("0\\d\\d|1[0-2]\\d"));
		assertTrue(Globals.isISOControl('\n') && Globals.isISOControl('!') && Globals.isISOControl('('));
		assertFalse(Globals.isISOControl(' ') || Globals.isISOControl(')'));
		assertEquals(File.separatorChar == '\\', Globals.isWindowsOS());

		// Server constants belong to the current Globals instance, and reset clears them.
		// setCurrentGlobals swaps in a different instance.
		Hashtable<String, String> constants = new Hashtable<String, String>();
		Globals.getCurrentGlobals().setServerConstants(constants);
		assertSame(constants, Globals.getCurrentGlobals().getServerConstants());
		Globals.reset();
		assertNull(Globals.getCurrentGlobals().getServerConstants());
		Globals replacement = new Globals();
		Globals.setCurrentGlobals(replacement);
		assertSame(replacement, Globals.getCurrentGlobals());
	}
}
