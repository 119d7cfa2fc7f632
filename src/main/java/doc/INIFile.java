package doc;

import java.io.File;

import org.ini4j.Config;
import org.ini4j.Ini;

/**
 * The INI file that holds the option profiles, kept by ini4j with escaping off, so that section
 * names such as "Default:Startup" and values such as "C:\x" are written and read as they are.
 */
public class INIFile {
	private String iniFileName;
	private Ini ini;

	/**
	 * Reads the file and returns true. A file that does not exist or can't be read leaves the
	 * contents empty and returns false.
	 */
	public boolean setIniFileName(String fileName) {
		Config config = new Config();
		config.setEscape(false);
		
		iniFileName = fileName;
		ini = new Ini();
		ini.setConfig(config);
		
		if (!new File(fileName).isFile()) {
			return false;
		}
		
		try {
			ini.load(new File(fileName));
			return true;
		} catch (Exception e) {
			System.err.println("INIFile.setIniFileName() failed.  Exception=" + e);
			ini.clear();
			return false;
		}
	}

	public String getIniString(String section, String key, String defaultValue) {
		String value = ini.get(section, key);
		
		return value == null ? defaultValue : value;
	}

	/**
	 * A null value removes the key.
	 */
	public void setIniString(String section, String key, String value) {
		if (value == null) {
			ini.remove(section, key);
		} else {
			ini.put(section, key, value);
		}
	}

	/**
	 * Writes the file, creating its folder when missing.
	 */
	public void save() {
		File file = new File(iniFileName);
		
		try {
			Secure.createDirs(file.getAbsoluteFile().getParent());
			ini.store(file);
		} catch (Exception e) {
			System.err.println("INIFile.save() failed.  Exception=" + e);
		}
	}
}
