package doc;

import java.io.File;

/**
 * Access to the local system that a security manager may refuse: system properties and folders.
 */
public class Secure {
	
	/**
	 * Returns the system property, or null when it is unset or can't be read.
	 */
	public final static String getSystemProperty(String key) {
		try {
			return System.getProperty(key);
		} catch (Exception e) {
			System.err.println("Secure.getSystemProperty() failed.  Exception=" + e);
			return null;
		}
	}

	/**
	 * Creates the folder with its parents when it is missing.
	 */
	public final static void createDirs(String path) {
		try {
			new File(path).mkdirs();
		} catch (Exception e) {
			System.err.println("Secure.createDirs() failed.  Exception=" + e);
		}
	}
}
