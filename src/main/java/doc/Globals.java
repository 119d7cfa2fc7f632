/*
 * Keeps the client's settings in one static option table, where each row holds a section, a tag,
 * behaviour flags, a data type, an optional value list, the current value, a default and a
 * description. reset() builds a tag-to-row Hashtable and an expansion cache. The typed getters and
 * setters go through that table, converting between the stored object and the requested type and
 * falling back to the default when no value is set. String reads can expand $(...) tokens through
 * expandAppxString and cache the result per row until a setter clears it. The current instance
 * loads every row from, and saves it to, an INI file under "profile:section" section names.
 * Quoted-token, date and random-number helpers round it out.
 */
package doc;

import debug.AppxDebug;

import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Random;
import java.util.TimeZone;

import view.CharView;

/**
 * All option data is static and shared by the whole process. An instance holds only the INI path,
 * the INI reader opened by loadFromIniFile, its load flag and the server constants, and
 * getCurrentGlobals supplies the instance in use.
 */
public class Globals {
	
	/**
	 * Value used as the default of the scalingQuality option, so it is what option reads return
	 * until a user value is stored.
	 */
	public final static String SCALING_QUALITY_HIGH = "high";
	public final static String SCALING_QUALITY_LOW = "low";

	/* connection modes */
	public final static String CONNECT_MODE_LOCAL = "local";
	/**
	 * Together with CONNECT_MODE_LOCAL and CONNECT_MODE_BOTH, these are the values offered for the
	 * connectMode option; only CONNECT_MODE_BOTH is placed in the table, as its default.
	 */
	public final static String CONNECT_MODE_REMOTE = "remote";
	/**
	 * The default of the connectMode option in the options table.
	 */
	public final static String CONNECT_MODE_BOTH = "both";

	/* string constants */
	public final static String DATE_FORMAT_APPX_RAW = "yyyyMMddHHmmssSS";
	
	/* config file constants */
	private static Globals currentGlobals;
	/**
	 * Appended to the client user home to form the INI path used when no explicit file was given
	 * through setIniFile.
	 */
	private static final String DEFAULT_INI_FILENAME = "preferences.ini";
	/**
	 * Serves both as the fallback profile and as the prefix of the section that stores the profile
	 * to use. With no profile given, sections are named "Default:Options", "Default:Startup" and
	 * so on.
	 */
	private static final String DEFAULT_PROFILE_NAME = "Default";
	
	/* OPTION ARRAY CONSTANTS */
	private static final int OPTION_SECTION = 0;
	/**
	 * Column indexes into each options row; every row has exactly fifteen entries in this order.
	 * OPTION_TAG is the key registered in optionPointers and the name looked for as a $(tag) token
	 * during expansion.
	 */
	private static final int OPTION_TAG = 1;
	/**
	 * Rows flagged Boolean.TRUE are counted by getOptionCount and getOptionMapping only while
	 * showExperimental is true. The check compares by identity with Boolean.FALSE, so rows must
	 * use the Boolean constants.
	 */
	private static final int OPTION_HIDDEN = 2;
	/**
	 * getOptionEditable reports a row as read-only while CharView.view_2 is connected, unless this
	 * flag is true.
	 */
	private static final int OPTION_EDIT_AT_RUNTIME = 3;
	/**
	 * Copied into OPTION_FORCESAVE by every non-forced setter, so rows flagged here are written
	 * back on the next save after any change.
	 */
	private static final int OPTION_AUTOSAVE = 4;
	/**
	 * Runtime mark read by saveToIniFile: only rows with this set get their value written. Setters
	 * set it to TRUE when forced, or to the row's OPTION_AUTOSAVE otherwise.
	 */
	private static final int OPTION_FORCESAVE = 5;
	/**
	 * When Boolean.TRUE by identity, cached string reads pass the value through expandAppxString,
	 * so defaults such as "$(userHome)" resolve to the current value of userHome.
	 */
	private static final int OPTION_EXPANDSTRING = 6;
	/**
	 * When Boolean.TRUE, the expanded text is handed to Secure.createDirs each time the cache slot
	 * is refilled.
	 */
	private static final int OPTION_CREATEDIRS = 7;
	/**
	 * Holds String.class, Integer.class, Float.class or Boolean.class, compared by identity. It
	 * picks the branch in every getter and setter; a type outside these four gives null, 0 or
	 * false on read and stores nothing on write.
	 */
	private static final int OPTION_DATATYPE = 8;
	/**
	 * Optional String[] of choices. For Integer rows the stored value is an index into this list,
	 * which getOptionValueListString and setOptionListValue translate.
	 */
	private static final int OPTION_DATALIST = 9;
	/**
	 * Current value, null when unset. Getters that honour defaults then read OPTION_DEFAULT
	 * instead, and setters store null for an empty string.
	 */
	private static final int OPTION_VALUE = 10;
	/**
	 * Fallback used when OPTION_VALUE is null; saveToIniFile also leaves out values whose text
	 * equals this default.
	 */
	private static final int OPTION_DEFAULT = 11;
	/**
	 * Returned by getOptionOldTag; this class stores it in the table and reads it nowhere else.
	 */
	private static final int OPTION_OLD_TAG = 12;
	/**
	 * Restored into OPTION_VALUE by setOptionOldValue when it is given a null value.
	 */
	private static final int OPTION_OLD_VAL = 13;
	/**
	 * Text returned by getOptionDescription for display alongside the option.
	 */
	private static final int OPTION_DESC = 14;
	
	/**
	 * Choice list of the baseTilingMode row.
	 */
	private static final String[] tileModeList = { "",
													"expand",
													"center",
													"ne",
													"nw",
													"se",
													"sw",
													"n",
													"s",
													"e",
													"w" };
													
	/**
	 * Choice list of toolbarIconSize; these are the same words getToolbarIconHeight compares,
	 * ignoring case.
	 */
	private static final String[] iconSizeList = { "Small",
													"Medium",
													"Large" };

	/**
	 * Choice list of the toolbarStyle row.
	 */
	private static final String[] iconStyleList = { "Icons",
													"Text",
													"Both" };

	/**
	 * Static field initializers and static blocks run in textual order, so this list is filled
	 * before the options table is built further down, and the baseFontName row can use it as its
	 * choice list.
	 */
	private static final String[] fontList = getSystemFontNames();
													
	/* private static work data */
	private static Hashtable optionPointers;

	/**
	 * Option table, one row per option, indexed by the OPTION_* constants.
	 * The rows are filled in the static initializer.
	 */
	private static Object[][] options;
	/**
	 * One slot per options row, in the same index order; a null slot means the string form has not
	 * been computed since the last clear. It is rebuilt by resetExpandedCache and cleared slot by
	 * slot by the setters.
	 */
	private static String[] expandedCache;
	/**
	 * Lazily built by getDefaultEditInsets and dropped by reset; changing the editInset* options
	 * alone does not clear it.
	 */
	private static Insets defaultEditInsets;

   /**
    * Assigned in the second static block at the end of the class; rndByte is its only user.
    */
   private static final Random random;

	/**
	 * Asks the local graphics environment for every font family name installed, once, during class
	 * initialization.
	 */
	private static final String[] getSystemFontNames() {
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
	}

	/**
	 * Maps the toolbarIconSize text to a pixel height, ignoring case: "small" gives 16, "Medium"
	 * 24 and "LARGE" 32. Any other text, or a null value, falls through to 24. This call
	 * dereferences optionPointers, so reset must have run first.
	 */
	public final static int getToolbarIconHeight() {
		if (getOptionValueString("toolbarIconSize") != null) {
			String iSize = getOptionValueString("toolbarIconSize");
			if (iSize.equalsIgnoreCase("Small")) {
				return 16;
			} else if (iSize.equalsIgnoreCase("Medium")) {
				return 24;
			} else if (iSize.equalsIgnoreCase("Large")) {
				return 32;
			}
		}
		
		return 24;
	}
	
   /**
    * Method rndByteString
    *
    */
   public final static String rndByteString() {
      // Pads the random number to three digits: 7 becomes "007", 99 becomes "099", and 127 stays
      // "127", so the text always has exactly three characters.
      String result;

		// randomly get the between 0 and 127
		result = ""+rndByte();

		// format it so it returns "099" instead of "99"
		while (result.length() < 3) {
			result = "0" + result;
		}

      return result;
   }

   /**
    * Method rndByte
    *
    */
   public final static int rndByte() {
		// nextInt(128) returns 0 to 127 inclusive, so the value always fits a signed byte.
		return random.nextInt(128);      
   }

	/**
	 * Replaces the $(...) tokens in the given string with the current values
	 * of the matching options, plus the special tokens $(now) and $(rndByte).
	 * Token matching ignores case.  Returns null only for a null input.
	 */
	public final static String expandAppxString(String tokenizedString, boolean adjustSlashes) {
		// Every later step assumes a non-null string, so null leaves here at once.
		if (tokenizedString == null) {
			return null;
		} else if (tokenizedString.indexOf("$(") < 0) {
			return tokenizedString;
		}

		// run through some special cases to clean-up expansions from older versions	  
		tokenizedString = Globals.replace(tokenizedString, "$(host)",		"$(remoteHost)");
		tokenizedString = Globals.replace(tokenizedString, "$(user)",		"$(remoteUser)");
		tokenizedString = Globals.replace(tokenizedString, "$(pathname)",	"$(enginePath)");
		tokenizedString = Globals.replace(tokenizedString, "$(pid)",		"$(lastPid)");
		tokenizedString = Globals.replace(tokenizedString, "$(port)",		"$(remotePort)");

		// if the last login used the Local tab, substitute localhost
		if ((getOptionValueString("lastTab") != null) && (getOptionValueString("lastTab").equals("Local"))) {
			tokenizedString = Globals.replace(tokenizedString, "$(remoteHost)", "localhost");
		}

		// replace the date/time
		if (tokenizedString.indexOf("$(now)") >= 0) {
			// now() trims to 16 characters, giving the 14 digits for year through seconds followed
			// by the first two digits of the milliseconds.
			tokenizedString = Globals.replace(tokenizedString, "$(now)", Globals.now(DATE_FORMAT_APPX_RAW));
		}

		// replace the random 3 digits
		if (tokenizedString.indexOf("$(rndByte)") >= 0) {
			// One random number is drawn per call, and only the first $(rndByte) receives it.
			tokenizedString = Globals.replace(tokenizedString, "$(rndByte)", rndByteString());
		}

		// Walks the table in row order. Each present $(tag) is replaced by that option's string
		// with default fallback, read through the cache, which may itself expand. Nested defaults
		// resolve this way: with userHome "/home/me" and remoteHost "srv", cachePath
		// "$(cacheRoot)/$(remoteHost)/$(remotePort)" becomes "/home/me/.appx/cache/srv/0". The
		// presence test is case-sensitive while replace is not, and only the first occurrence of
		// each token is replaced.
		for (int idx=0; idx < options.length; idx++) {
			if (tokenizedString.indexOf("$(" + options[idx][OPTION_TAG] + ")") >= 0) {
				// When the option has no value and no default, replace receives a null replacement
				// and simply removes the token.
				tokenizedString = Globals.replace(tokenizedString, "$(" + options[idx][OPTION_TAG] + ")", getOptionValueString((String)options[idx][OPTION_TAG]));
			}
		}

		// Turns every slash of either kind into the platform separator; on Windows "a/b" becomes
		// "a\b". Callers in this class always pass false.
		if (adjustSlashes) {
			if (File.separatorChar == '/') {
				tokenizedString = tokenizedString.replace('\\', '/');
			} else {
				tokenizedString = tokenizedString.replace('/', '\\');
			}
		}
		
		return tokenizedString;
	}

	/**
	 * Before reset has built optionPointers, this falls back to the user.home system property.
	 * Afterwards it uses the userHome option, whose read is expanded, cached and passed to
	 * Secure.createDirs. For example, "/home/me" gives "/home/me/.appx".
	 */
	public final static String getClientUserHome() {
		if (optionPointers == null) {
			return getSysProp("user.home") + File.separatorChar + ".appx";
		}
		
		return getOptionValueString("userHome") + File.separatorChar + ".appx";
	}

	/**
	 * Creates the instance on first use through reset, which also builds the tag index and cache,
	 * so calling this is one way to satisfy the precondition of the tag-based methods.
	 */
	public static Globals getCurrentGlobals() {
		if (currentGlobals == null) {
			reset();
		}

		return currentGlobals;
	}

	public final static String getIniFile() {
		// With no explicit path set, the file is <client user home>/preferences.ini, for example
		// "/home/me/.appx/preferences.ini".
		return getCurrentGlobals().iniFile==null ? getIniFileDefault() : getCurrentGlobals().iniFile;
	}

	private final static String getIniFileDefault() {
		return getClientUserHome() + File.separatorChar + DEFAULT_INI_FILENAME;
	}

	public final static boolean getOptionAutoSave(int index) {
		// Unboxes the row flag; any index outside the table throws ArrayIndexOutOfBoundsException.
		return ((Boolean) options[index][OPTION_AUTOSAVE]).booleanValue();
	}

	/**
	 * Returns the table row indexes of the visible rows in a section, or of every section when
	 * section is null, in table order. Hidden rows count only when showExperimental is true. With
	 * it false, "Experimental" gives a count of 0 and so null. "Options" gives rows 18 to 27: its
	 * header row plus nine options.
	 */
	public final static int[] getOptionMapping(String section) {
		// calculate how many records are included
		int cnt = getOptionCount(section);
		// The array is sized from getOptionCount using the same filter as the loop below, so the
		// two stay in step as long as showExperimental does not change between them.
		if (cnt <= 0) {
			return null;
		}

		// define the results array
		int[] result = new int[cnt];

		// fill the array for the specified section
		int idx = 0;
		for (int i=0; i < options.length; i++) {
			// check for section match
			if ((section==null ? true : options[i][OPTION_SECTION].equals(section)) &&
				(options[i][OPTION_HIDDEN] == Boolean.FALSE ? true : getOptionValueBoolean("showExperimental"))) {
					result[idx++] = i;
			}
		}

		return result;
	}
	
	public final static int getCompleteOptionCount() {
		return options.length;
	}

	public final static int getOptionCount() {
		return getOptionCount(null);
	}
	
	/**
	 * Applies the same section and visibility filter as getOptionMapping. It reads
	 * showExperimental once for every hidden row, so optionPointers must already exist.
	 */
	public final static int getOptionCount(String section) {
		int cnt = 0;
		
		for (int i=0; i<options.length; i++) {
			if ((section==null ? true : options[i][OPTION_SECTION].equals(section)) &&
				(options[i][OPTION_HIDDEN] == Boolean.FALSE ? true : getOptionValueBoolean("showExperimental"))) {
					cnt++;
			}
		}

		return cnt;
	}
	
	public final static Object getOptionDataType(int index) {
		// Returns the row's type class object, which callers can compare with String.class and the
		// other three.
		return options[index][OPTION_DATATYPE];
	}
	
	public final static Object getOptionDataList(int index) {
		return options[index][OPTION_DATALIST];
	}
	
	public final static String getOptionDefaultValueString(String tag) {
		// Unknown tags are reported on stderr with a stack dump and yield null rather than
		// throwing; a null tag, however, throws from Hashtable.get.
		Integer ptr = (Integer) optionPointers.get(tag);
		if (ptr != null) {
			return getOptionDefaultValueString(ptr.intValue());
		} else {
			System.err.println("Globals.getOptionDefaultValueString() failed.  Unknown Option Tag=" + tag);
			Thread.dumpStack();
			return null;
		}
	}
	
	public final static String getOptionDescription(int index) {
		return (String) options[index][OPTION_DESC];
	}
	
	/**
	 * Editing is refused only when all three conditions hold: CharView.view_2 exists, it reports
	 * isConnected(), and the row is not flagged editable at runtime. In every other case the
	 * option is editable.
	 */
	public final static boolean getOptionEditable(int idx) {
		if ((CharView.view_2 != null) &&
			(CharView.view_2.isConnected()) &&
			(!((Boolean)options[idx][OPTION_EDIT_AT_RUNTIME]).booleanValue())) {
			return false;
		}
		
		return true;
	}

	public final static boolean getOptionEditable(String tag) {
		Integer ptr = (Integer) optionPointers.get(tag);
		if (ptr != null) {
			return getOptionEditable(ptr.intValue());
		} else {
			System.err.println("Globals.getOptionEditable() failed.  Unknown Option Tag=" + tag);
			Thread.dumpStack();
			return false;
		}
	}

	/**
	 * Converts the default to text by type without any token expansion. For example, the Float
	 * default of screenAspect gives "2.625", and a null default gives null. saveToIniFile compares
	 * against this text to skip values equal to their default.
	 */
	public final static String getOptionDefaultValueString(int idx) {
		Object obj = options[idx][OPTION_DEFAULT];
		String result = null;
		
		if (obj == null) {
			return null;
		}
		
		try {
			/* ----- OBJECT TO STRING CONVERSION ----- */
			if (options[idx][OPTION_DATATYPE] == String.class) {
				result = (String) obj;
			} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
				result = ((Integer) obj).toString();
			} else if (options[idx][OPTION_DATATYPE] == Float.class) {
				result = ((Float) obj).toString();
			} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
				result = ((Boolean) obj).toString();
			}
		} catch (Exception e) {
			System.err.println("Globals.getOptionDefaultValueString() failed.  Exception=" + e);
		}
		

		return result;
	}
	
	public final static boolean getOptionForceSave(int index) {
		return ((Boolean) options[index][OPTION_FORCESAVE]).booleanValue();
	}
	
	public final static String getOptionOldTag(int index) {
		return (String) options[index][OPTION_OLD_TAG];
	}
	
	public final static String getOptionSection(int index) {
		return (String) options[index][OPTION_SECTION];
	}
	
	public final static String getOptionTag(int index) {
		return (String) options[index][OPTION_TAG];
	}
	
	/**
	 * Returns the raw stored object, with no default fallback and no conversion, so an unset
	 * option gives null.
	 */
	public final static Object getOptionValue(String tag) {
		Integer ptr = (Integer) optionPointers.get(tag);
		
		if (ptr != null) {
			int idx = ptr.intValue();

			return options[idx][OPTION_VALUE];
		} else {
			System.err.println("Globals.getOptionValue() failed.  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}

		return null;
	}

	/**
	 * Uses the value or, when it is null, the default, then converts by type. A String becomes
	 * true only for "true" in any case. Integer is true when nonzero. A Float is truncated first,
	 * so 0.5 gives false and 1.9 gives true. Any conversion exception is logged and false is
	 * returned.
	 */
	public final static boolean getOptionValueBoolean(String tag) {
		Integer ptr = (Integer) optionPointers.get(tag);
		boolean result = false;
		
		if (ptr != null) {
			int idx = ptr.intValue();
			Object obj = options[idx][OPTION_VALUE];

			// check for an empty value to default
			if (obj == null) {
				obj = options[idx][OPTION_DEFAULT];
			}

			/* ----- OBJECT TO BOOLEAN CONVERSION ----- */
			try {
				if (options[idx][OPTION_DATATYPE] == String.class) {
					result = new Boolean((String) obj).booleanValue();
				} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
					result = ((Integer) obj).intValue()==0 ? false : true;
				} else if (options[idx][OPTION_DATATYPE] == Float.class) {
					result = ((Float) obj).intValue()==0 ? false : true;
				} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
					result = ((Boolean) obj).booleanValue();
				}
			} catch (Exception e) {
				System.err.println("Globals.getOptionValueBoolean() failed.  Exception=" + e);
			}

			return result;
		} else {
			System.err.println("Globals.getOptionValueBoolean() failed.  Unknown Option Tag=" + tag);
			Thread.dumpStack();

			return false;
		}
	}

	/**
	 * A String is parsed, and Boolean maps to 1 or 0. Unparsable or null text throws inside the
	 * try, which logs it and returns 0.
	 */
	public final static float getOptionValueFloat(String tag) {
		Integer ptr = (Integer) optionPointers.get(tag);
		float result = 0;
		
		if (ptr != null) {
			int idx = ptr.intValue();
			Object obj = options[idx][OPTION_VALUE];

			// check for an empty value to default
			if (obj == null) {
				obj = options[idx][OPTION_DEFAULT];
			}

			/* ----- OBJECT TO FLOAT CONVERSION ----- */
			try {
				if (options[idx][OPTION_DATATYPE] == String.class) {
					result = Float.parseFloat((String) obj);
				} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
					result = ((Integer) obj).intValue();
				} else if (options[idx][OPTION_DATATYPE] == Float.class) {
					result = ((Float) obj).floatValue();
				} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
					result = ((Boolean) obj).booleanValue() ? 1 : 0 ;
				}
			} catch (Exception e) {
				System.err.println("Globals.getOptionValueFloat() failed.  Exception=" + e);
			}

			return result;
		} else {
			System.err.println("Globals.getOptionValueFloat() failed.  Unknown Option Tag=" + tag);
			Thread.dumpStack();
			
			return 0;
		}
	}

	/**
	 * A Float is truncated toward zero, so the screenAspect default 2.625 reads as 2. Text that
	 * does not parse, such as "abc", is logged and gives 0.
	 */
	public final static int getOptionValueInteger(String tag) {
		Integer ptr = (Integer) optionPointers.get(tag);
		int result = 0;
		
		if (ptr != null) {
			int idx = ptr.intValue();
			Object obj = options[idx][OPTION_VALUE];

			// check for an empty value to default
			if (obj == null) {
				obj = options[idx][OPTION_DEFAULT];
			}

			/* ----- OBJECT TO INTEGER CONVERSION ----- */
			try {
				if (options[idx][OPTION_DATATYPE] == String.class) {
					result = Integer.parseInt((String) obj);
				} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
					result = ((Integer) obj).intValue();
				} else if (options[idx][OPTION_DATATYPE] == Float.class) {
					result = ((Float) obj).intValue();
				} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
					result = ((Boolean) obj).booleanValue() ? 1 : 0 ;
				}
			} catch (Exception e) {
				System.err.println("Globals.getOptionValueInteger() failed.  Exception=" + e);
			}

			return result;
		} else {
			System.err.println("Globals.getOptionValueInteger() failed.  Unknown Option Tag=" + tag);
			Thread.dumpStack();
			
			return 0;
		}
	}
	
	/**
	 * Shorthand that applies the default fallback and reads through the expansion cache.
	 */
	public final static String getOptionValueString(String tag) {
		return getOptionValueString(tag, true);
	}
	
	public final static String getOptionValueString(String tag, boolean useDefault) {
		return getOptionValueString(tag, useDefault, true);
	}
	
	/**
	 * Used to get the list string for an option.  For INTEGER options the stored
	 * index value gets mapped through the option's list and that entry is returned
	 * instead of the number.
	 */
	public final static String getOptionValueListString(String tag, boolean useDefault, boolean useExpandedCache) {
		// Uses the same cache slot, default fallback and expansion rules as getOptionValueString.
		// For an Integer row, the value 2 gives entry 2 of the row's choice list; a missing list
		// or an index out of range is logged and leaves the result null.
		Integer ptr = (Integer) optionPointers.get(tag);
		String result = null;
		
		if (ptr != null) {
			int idx = ptr.intValue();

			// The slot is recomputed when it is empty or when the caller bypasses the cache.
			if ((expandedCache[idx] == null) || (!useExpandedCache)) {
				Object obj = options[idx][OPTION_VALUE];

				if ((obj == null) && (useDefault)) {
					obj = options[idx][OPTION_DEFAULT];
				}

				// An unset option returns here before the cache is touched, so its slot stays
				// empty and is recomputed on the next call.
				if (obj == null) {
					return null;
				}
				
				try {
					/* ----- OBJECT TO STRING CONVERSION ----- */
					if (options[idx][OPTION_DATATYPE] == String.class) {
						result = (String) obj;
					} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
						String[] list = (String[]) options[idx][OPTION_DATALIST];
						result = list[((Integer) obj).intValue()];
					}
				} catch (Exception e) {
					System.err.println("Globals.getOptionValueListString() failed.  Exception=" + e);
				}
			
				// Float and Boolean rows leave result null here, and a null result leaves the slot
				// empty.
				if (useExpandedCache) {
					if (options[idx][OPTION_EXPANDSTRING] == Boolean.TRUE) {
						expandedCache[idx] = expandAppxString(result, false);
					} else {
						expandedCache[idx] = result;
					}
				
					if (options[idx][OPTION_CREATEDIRS] == Boolean.TRUE) {
						Secure.createDirs(expandedCache[idx]);
					}
				}
			}
			
			// With the cache in use, the answer is always read back from the slot, whether it was
			// just filled or computed earlier.
			if (useExpandedCache) {
				result = expandedCache[idx];
			}
		} else {
			System.err.println("Globals.getOptionValueListString() failed.  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}

		return result;
	}
	
	/**
	 * Central string read. It picks the value or (when useDefault) the default, converts it to
	 * text by type, then with useExpandedCache expands tokens if the row asks, stores the text in
	 * the slot and calls Secure.createDirs for directory rows. Without the cache, the raw text is
	 * returned unexpanded and no directory call is made. The INI load and save use that raw form
	 * so that tokens are kept in the file.
	 */
	public final static String getOptionValueString(String tag, boolean useDefault, boolean useExpandedCache) {
		Integer ptr = (Integer) optionPointers.get(tag);
		String result = null;
		
		if (ptr != null) {
			int idx = ptr.intValue();

			// A filled slot answers the call without reading the row again; setters clear the slot
			// so a changed value is picked up.
			if ((expandedCache[idx] == null) || (!useExpandedCache)) {
				Object obj = options[idx][OPTION_VALUE];

				// check for an empty value to default
				if ((obj == null) && (useDefault)) {
					obj = options[idx][OPTION_DEFAULT];
				}

				// Because a null object returns before caching, the slot only ever holds text from
				// a non-null value or default. This means a read with useDefault false cannot
				// leave an entry that a later read with useDefault true would get wrong.
				if (obj == null) {
					return null;
				}
				
				try {
					/* ----- OBJECT TO STRING CONVERSION ----- */
					if (options[idx][OPTION_DATATYPE] == String.class) {
						result = (String) obj;
					} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
						result = ((Integer) obj).toString();
					} else if (options[idx][OPTION_DATATYPE] == Float.class) {
						result = ((Float) obj).toString();
					} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
						result = ((Boolean) obj).toString();
					}
				} catch (Exception e) {
					System.err.println("Globals.getOptionValueString() failed.  Exception=" + e);
				}
			
				if (useExpandedCache) {
					// Expansion may call back into this method for the options named in the
					// tokens, filling their slots too. Those slots are not cleared when this row
					// changes, so after changing an option that others reference,
					// resetExpandedCache is needed to refresh them.
					if (options[idx][OPTION_EXPANDSTRING] == Boolean.TRUE) {
						expandedCache[idx] = expandAppxString(result, false);
					} else {
						expandedCache[idx] = result;
					}
				
					// Runs only when the slot is refilled, not on every read.
					if (options[idx][OPTION_CREATEDIRS] == Boolean.TRUE) {
						Secure.createDirs(expandedCache[idx]);
					}
				}
			}
			
			// Fetches the value from the cache slot, so the caller gets the expanded form rather
			// than the raw converted text.
			if (useExpandedCache) {
				result = expandedCache[idx];
			}
		} else {
			System.err.println("Globals.getOptionValueString() failed.  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}

		return result;
	}
	
	/**
	 * Delegates to Secure.getSystemProperty. The options table calls it at class load for the
	 * userHome and clientHome defaults.
	 */
	private final static String getSysProp(String key) {
		return Secure.getSystemProperty(key);
	}

	/**
	 * Characters that Character.isISOControl accepts, plus the range 33 to 40, give true. So '!',
	 * '"', '$' and '(' are true, while ' ', ')' and 'A' are false.
	 */
	public static boolean isISOControl(char c) {
		if (Character.isISOControl(c)) {
			return true;
		} else if ((c <= 32) || (c > 40)) {
			return false;
		}
         
		return true;
	}
	
	public static boolean isWindowsOS() {
		// Detects Windows by a case-sensitive search for "Windows" in the os.name property.
		if (System.getProperty("os.name").indexOf("Windows") != -1) {
			return true;
		}
         
		return false;
	}

	public final static void launchEditor() {
		new PropertySheet(true, null);
	}
	
	public final static void launchEditorNoSave() {
		launchEditorNoSave(null);
	}
	
	/**
	 * The section is passed through unchanged; launchEditorNoSave() passes null.
	 */
	public final static void launchEditorNoSave(String section) {
		new PropertySheet(false, section);
	}
	
   /**
    * Method now
    *
    */
   public final static String now(String format) {
      SimpleDateFormat sdf;
		// Calendar.getInstance captures the current moment, which the formatter renders in the
		// default time zone.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());

		// A null format falls back to the raw timestamp pattern.
		if (format == null) {
			sdf = new SimpleDateFormat(DATE_FORMAT_APPX_RAW);
		} else {
			sdf = new SimpleDateFormat(format);
		}

		sdf.setTimeZone(TimeZone.getDefault());

      // Cuts the formatted text to 16 characters. With the raw pattern, 7 ms renders as "07" (16
      // characters) and 123 ms as "123" (17 characters, trimmed to "12"). Any format whose output
      // is shorter than 16 characters makes substring throw StringIndexOutOfBoundsException.
      return sdf.format(cal.getTime()).substring(0, 16);
   }
	
	/**
	 * Replaces only the first match, found ignoring case, and keeps the rest of the text as it
	 * was. For example, replace("A $(HOST) B", "$(host)", "x") gives "A x B". A null target or
	 * search string returns the target unchanged, and a null replacement deletes the match.
	 */
	public final static String replace(String searchTarget, String searchString, String newString) {
		String leftPart;
		String rightPart;
		String replacement;
		int index;
	
		if (searchTarget == null) {
			return searchTarget;
		} else if (searchString == null) {
			return searchTarget;
		}
	
		// Both strings are lowercased only to find the position; the slices below are cut from the
		// original text.
		index = searchTarget.toLowerCase().indexOf(searchString.toLowerCase());
		if (index < 0) {
			return searchTarget;
		} else {
			leftPart = index > 0 ? searchTarget.substring(0, index) : "";
			replacement = newString != null ? newString : "";
			// When the match ends at the last character, the right part is empty instead of a call
			// to substring at the length.
			rightPart = (index+searchString.length()) < searchTarget.length() ? searchTarget.substring(index+searchString.length()) : "";

		}
	
		return leftPart + replacement + rightPart;
	}
	
	public final static void resetExpandedCache() {
		// A new array with every slot null; the next read of each option recomputes it.
		expandedCache=new String[options.length];
	}
	
	/**
	 * Starts a fresh instance (dropping any INI path, reader and server constants) and rebuilds
	 * the tag index and cache. Option values and defaults in the static table are left as they
	 * were.
	 */
	public final static void reset() {
		defaultEditInsets = null;
		currentGlobals = new Globals();
		
		optionPointers = new Hashtable();
		
		for (int i=0; i<options.length; i++) {
			// Maps each tag, header rows included, to its row index; if two rows shared a tag, the
			// later row would win.
			optionPointers.put(options[i][OPTION_TAG], new Integer(i));
		}
		
		resetExpandedCache();
	}

	public final static void save(String profileName) {
		// A plain save; the current instance must already hold an INI reader.
		getCurrentGlobals().saveToIniFile(profileName, false);
	}
	
	public final static void save(String profileName, boolean forceUpdate) {
		getCurrentGlobals().saveToIniFile(profileName, forceUpdate);
	}
	
	public static void setCurrentGlobals(Globals currentGlobals) {
		// Swaps the instance without rebuilding optionPointers or the cache, so reset must still
		// have run for the tag-based methods to work.
		Globals.currentGlobals = currentGlobals;
	}

	public final static void setIniFile(String iniFile, String profileName) {
		// reset comes first so that the new instance receives the path. The path is then stored
		// before loadFromIniFile calls getIniFile, so the load reads the given file; a null path
		// falls back to the default file.
		reset();
		getCurrentGlobals();
		
		currentGlobals.iniFile = iniFile;
		currentGlobals.loadFromIniFile(profileName);
	}
	
	public final static void setOptionOldValue(String tag, String value) {
		Integer ptr = (Integer) optionPointers.get(tag);
		
		if (ptr != null) {
			int idx = ptr.intValue();
			// Clears only this row's slot; the save flag is left unchanged.
			expandedCache[idx] = null;
			
			if (value == null) {
				// A null value restores the row's old-value column. For embedApplet and
				// showDateScans that column is Boolean.TRUE, and for the other rows it is null,
				// which leaves the option unset.
				options[idx][OPTION_VALUE] = options[idx][OPTION_OLD_VAL];
			} else {
				try {
					/* ----- STRING TO OBJECT CONVERSION ----- */
					if (options[idx][OPTION_DATATYPE] == String.class) {
						options[idx][OPTION_VALUE] = value;
					} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
						// Text that does not parse throws inside the try, which logs it and keeps
						// the previous value.
						options[idx][OPTION_VALUE] = new Integer(value);
					} else if (options[idx][OPTION_DATATYPE] == Float.class) {
						options[idx][OPTION_VALUE] = new Float(value);
					} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
						options[idx][OPTION_VALUE] = new Boolean(value);
					}
				} catch (Exception e) {
					System.err.println("Globals.setOptionOldValue() failed.  Exception=" + e);
				}
			}
		} else {
			System.err.println("Globals.setOptionOldValue() failed.  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}
	}
	
	public final static void setOptionValue(String tag, boolean value) {
		setOptionValue(tag, value, false);
	}
	
	/**
	 * Every typed setter follows the same steps: clear the row's cache slot, set the save flag
	 * (TRUE when forced, otherwise the row's autosave flag), then convert into the row's type. For
	 * a boolean, that gives "true"/"false", 1/0, 1.0/0.0 or a Boolean.
	 */
	public final static void setOptionValue(String tag, boolean value, boolean force) {
		Integer ptr = (Integer) optionPointers.get(tag);
		
		if (ptr != null) {
			int idx = ptr.intValue();
			expandedCache[idx] = null;

			if (force) {
				options[idx][OPTION_FORCESAVE] = Boolean.TRUE;
			} else {
				options[idx][OPTION_FORCESAVE] = options[idx][OPTION_AUTOSAVE];
			}
			
			try {
				/* ----- BOOLEAN TO OBJECT CONVERSION ----- */
				if (options[idx][OPTION_DATATYPE] == String.class) {
					options[idx][OPTION_VALUE] = "" + value;
				} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
					options[idx][OPTION_VALUE] = new Integer(value ? 1 : 0);
				} else if (options[idx][OPTION_DATATYPE] == Float.class) {
					options[idx][OPTION_VALUE] = new Float(value ? 1 : 0);
				} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
					options[idx][OPTION_VALUE] = new Boolean(value);
				}
			} catch (Exception e) {
				System.err.println("Globals.setOptionValue() failed.  Exception=" + e);
			}
		} else {
			// Unknown tags are reported on stderr and ignored; no stack dump is taken here.
			System.err.println("Globals.setOptionValue() failed.  Unknown Option Tag=" + tag);
		}
	}
	
	public final static void setOptionValue(String tag, float value) {
		setOptionValue(tag, value, false);
	}
	
	/**
	 * For a float, an Integer row truncates toward zero, so 2.9 stores 2 and -1.7 stores -1. A
	 * Boolean row stores false only for exactly 0, and a String row stores the text of the float,
	 * such as "2.5".
	 */
	public final static void setOptionValue(String tag, float value, boolean force) {
		Integer ptr = (Integer) optionPointers.get(tag);
		
		if (ptr != null) {
			int idx = ptr.intValue();
			expandedCache[idx] = null;

			if (force) {
				options[idx][OPTION_FORCESAVE] = Boolean.TRUE;
			} else {
				options[idx][OPTION_FORCESAVE] = options[idx][OPTION_AUTOSAVE];
			}
			
			try {
				/* ----- FLOAT TO OBJECT CONVERSION ----- */
				if (options[idx][OPTION_DATATYPE] == String.class) {
					options[idx][OPTION_VALUE] = "" + value;
				} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
					options[idx][OPTION_VALUE] = new Integer((int) value);
				} else if (options[idx][OPTION_DATATYPE] == Float.class) {
					options[idx][OPTION_VALUE] = new Float(value);
				} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
					options[idx][OPTION_VALUE] = new Boolean(value == 0 ? false : true);
				}
			} catch (Exception e) {
				System.err.println("Globals.setOptionValue() failed.  Exception=" + e);
			}
		} else {
			System.err.println("Globals.setOptionValue() failed.  Unknown Option Tag=" + tag);
		}
	}
	
	public final static void setOptionValue(String tag, int value) {
		setOptionValue(tag, value, false);
	}
	
	/**
	 * For an int, a Boolean row stores false only for 0, and a String row stores its decimal text.
	 */
	public final static void setOptionValue(String tag, int value, boolean force) {
		Integer ptr = (Integer) optionPointers.get(tag);
		
		if (ptr != null) {
			int idx = ptr.intValue();
			expandedCache[idx] = null;

			if (force) {
				options[idx][OPTION_FORCESAVE] = Boolean.TRUE;
			} else {
				options[idx][OPTION_FORCESAVE] = options[idx][OPTION_AUTOSAVE];
			}
			
			try {
				/* ----- INTEGER TO OBJECT CONVERSION ----- */
				if (options[idx][OPTION_DATATYPE] == String.class) {
					options[idx][OPTION_VALUE] = "" + value;
				} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
					options[idx][OPTION_VALUE] = new Integer(value);
				} else if (options[idx][OPTION_DATATYPE] == Float.class) {
					options[idx][OPTION_VALUE] = new Float(value);
				} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
					options[idx][OPTION_VALUE] = new Boolean(value == 0 ? false : true);
				}
			} catch (Exception e) {
				System.err.println("Globals.setOptionValue() failed.  Exception=" + e);
			}
		} else {
			System.err.println("Globals.setOptionValue() failed.  Unknown Option Tag=" + tag);
		}
	}
	
	public final static void setOptionValue(String tag, String value) {
		setOptionValue(tag, value, false);
	}
	
	/**
	 * Used to store the list string for an option.  For INTEGER options the index
	 * of the matching list entry gets stored instead of the string.
	 */
	public final static void setOptionListValue(String tag, String value, boolean force) {
		Integer ptr = (Integer) optionPointers.get(tag);
		
		if (ptr != null) {
			int idx = ptr.intValue();
			expandedCache[idx] = null;

			if (force) {
				options[idx][OPTION_FORCESAVE] = Boolean.TRUE;
			} else {
				options[idx][OPTION_FORCESAVE] = options[idx][OPTION_AUTOSAVE];
			}
			
			if ((value == null) || (value.length()==0)) {
				options[idx][OPTION_VALUE] = null;				
			} else {
				try {
					/* ----- STRING TO OBJECT CONVERSION ----- */
					if (options[idx][OPTION_DATATYPE] == String.class) {
						options[idx][OPTION_VALUE] = value;
					} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
						String[] list = (String[]) options[idx][OPTION_DATALIST];
						
						for (int i=0; i<list.length; i++) {
							// Stops at the first match, so when the list holds duplicate entries
							// the lower index is stored.
							if (list[i].equals(value)) {
								options[idx][OPTION_VALUE] = new Integer(i);
								break;
							}
						}
					}
				} catch (Exception e) {
					System.err.println("Globals.setOptionListValue() failed.  Exception=" + e);
				}
			}
		} else {
			System.err.println("Globals.setOptionListValue() failed.  Unknown Option Tag=" + tag);
		}
	}

	/**
	 * Null or empty text clears the value. Otherwise the text is parsed into the row's type, and a
	 * Boolean row becomes true only for "true" in any case. Parse failures are logged and keep the
	 * previous value, though the cache slot and save flag have already been updated.
	 */
	public final static void setOptionValue(String tag, String value, boolean force) {
		Integer ptr = (Integer) optionPointers.get(tag);
		
		if (ptr != null) {
			int idx = ptr.intValue();
			expandedCache[idx] = null;

			if (force) {
				options[idx][OPTION_FORCESAVE] = Boolean.TRUE;
			} else {
				options[idx][OPTION_FORCESAVE] = options[idx][OPTION_AUTOSAVE];
			}
			
			if ((value == null) || (value.length()==0)) {
				options[idx][OPTION_VALUE] = null;				
			} else {
				try {
					/* ----- STRING TO OBJECT CONVERSION ----- */
					if (options[idx][OPTION_DATATYPE] == String.class) {
						options[idx][OPTION_VALUE] = value;
					} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
						options[idx][OPTION_VALUE] = new Integer(value);
					} else if (options[idx][OPTION_DATATYPE] == Float.class) {
						options[idx][OPTION_VALUE] = new Float(value);
					} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
						options[idx][OPTION_VALUE] = new Boolean(value);
					}
				} catch (Exception e) {
					System.err.println("Globals.setOptionValue() failed.  Exception=" + e);
				}
			}
		} else {
			System.err.println("Globals.setOptionValue() failed.  Unknown Option Tag=" + tag);
		}
	}

	/**
	 * Set from the INI reader when loadFromIniFile opens the file; while it is false,
	 * saveToIniFile visits every row rather than only the flagged ones.
	 */
	private boolean iniFileLoaded=false;
	private String iniFile;

	/**
	 * Assigned only in loadFromIniFile, so saveToIniFile needs setIniFile to have run on the
	 * current instance first.
	 */
	private INIFile ini;
	private Hashtable serverConstants;

/**
 * Returns the serverConstants.
 * @return Hashtable
 */
public Hashtable getServerConstants() {
	return serverConstants;
}

/**
 * Opens the INI file and reads each row from the section "<profile>:<section>". The fallback is
 * the row's current raw value, so keys missing from the file keep what the table held.
 */
private final void loadFromIniFile(String profileName) {
	String optionSection;
	String optionTag;
	String optionValue;
	int optionCount;
	String profile;

	ini = new INIFile();
	iniFileLoaded = ini.setIniFileName(getIniFile());

	if (profileName == null) {
		// With no profile given, the profile to use is read from the profileName key of
		// "Default:", falling back to "Default".
		profileName = ini.getIniString(DEFAULT_PROFILE_NAME + ":", "profileName", DEFAULT_PROFILE_NAME);
	}
	
	profile = profileName + ":";

	// load each option, keeping the current value when the INI file has none
	optionCount = options.length;
	for (int i=0; i<optionCount; i++) {
		optionSection = profile + getOptionSection(i);
		optionTag = getOptionTag(i);
		
		// The raw form (no default, no expansion) is used so that an unset option stays unset and
		// token text such as "$(userHome)" is not replaced by its expansion.
		optionValue = ini.getIniString(optionSection, optionTag, getOptionValueString(optionTag, false, false));

		// A non-forced set, so after loading, every row's save flag equals its autosave flag and
		// the cache slot for each row has been cleared.
		setOptionValue(optionTag, optionValue);
	}
}

/**
 * Writes the flagged rows, or every row when the file was not loaded, under "<profile>:<section>",
 * then saves the file. For example, after setOptionValue("showOptionNumbers", true), whose
 * autosave flag is set, "true" differs from the default "false" and is written under
 * "Default:Options". Setting it back to false matches the default, so null is passed instead.
 */
private final void saveToIniFile(String profileName, boolean forceUpdate) {
	String optionSection;
	String optionTag;
	String optionValue;
	int optionCount;
	String profile;

	if (profileName == null) {
		profile = DEFAULT_PROFILE_NAME + ":";
	} else {
		profile = profileName + ":";
	}
		
	// save each suffeciently defined option
	optionCount = options.length;
	for (int i=0; i<optionCount; i++) {
		if (getOptionForceSave(i) || (iniFileLoaded == false)) {
			optionSection = profile + getOptionSection(i);
			optionTag = getOptionTag(i);
			
			// Header rows whose tag starts with '[' are skipped so no bracketed key is written.
			if (optionTag.charAt(0) != '[') {
				optionValue = null;
				
				// A row visited only because the file was not loaded is written with null, as are
				// values equal to their default or empty.
				if (getOptionForceSave(i)) {
					optionValue = getOptionValueString(optionTag, false, false);
					
					if ((optionValue != null) && (optionValue.equals(getOptionDefaultValueString(optionTag)))) {
						optionValue = null;
					}
					
					if ((optionValue != null) && (optionValue.length()==0)) {
						optionValue = null;
					}
				}

				ini.setIniString(optionSection, optionTag, optionValue);
			}
		}
	}

	// The file is written once, after every row has been set.
	ini.save();
}

/**
* Sets the serverConstants.
 * @param serverConstants The serverConstants to set.
 */
public void setServerConstants(Hashtable serverConstants) {
	this.serverConstants = serverConstants;
}

/**
 * Splits a string of whitespace separated tokens, which may contain quoted
 * parts, into a String[] array.  The quotes are kept in the tokens.  If there
 * are no tokens a null value is returned.
 */

public final static String[] parseQuotedStrings(String sourceString) {
	String workString;
	String workToken;
	String[] result;
	int count;

	/* introductory error checking */
	count = countQuotedStrings(sourceString);
	if (count == 0) {
		return null;
	}

	workString = sourceString.trim();
	result = new String[count];
	count = 0;

	/* take tokens off the front one at a time */
	while ((workToken = parseFirstQuotedString(workString)) != null) {
		result[count] = workToken;
		count++;
		// The source was trimmed before the loop, so the token's length matches exactly the
		// characters taken from the front of workString.
		workString = workString.substring(workToken.length()).trim();
	}

	return result;
}

/**
 * Counts the tokens parseQuotedStrings will return; null or blank input gives 0.
 */
public final static int countQuotedStrings(String sourceString) {
	String workString;
	String workToken;
	int count;

	/* introductory error checking */
	if (sourceString == null) {
		return 0;
	} else if ((workString = sourceString.trim()).length() < 1) {
		return 0;
	}

	/* take tokens off the front one at a time */
	count = 0;
	while ((workToken = parseFirstQuotedString(workString)) != null) {
		count++;
		workString = workString.substring(workToken.length()).trim();
	}

	return count;
}

/**
 * Scans the trimmed text up to the first whitespace outside quotes. A quote character opens a
 * quote only when none is open and closes only the same kind, so "it's" x yields "it's". A quote
 * inside a word is kept, so ab"c d"e f yields ab"c d"e. An unclosed quote takes the rest of the
 * text.
 */
public final static String parseFirstQuotedString(String sourceString) {
	int idx;
	int length;
	String workString;
	char currChar;
	char quote;
	
	/* introductory error checking */
	if ((sourceString == null) || (sourceString.trim().length() < 1)) {
		return null;
	}

	workString = sourceString.trim();
	quote = 0;
	length = workString.length();
	for (idx=0; idx<length;) {
		if (Character.isWhitespace(workString.charAt(idx)) && (quote == 0)) {
			break;
		} else {
			currChar = workString.charAt(idx);
			if ((currChar == '\'') || (currChar == '"')) {
				if (quote == 0) {
					quote = currChar;
				} else if (currChar == quote) {
					quote = 0;
				}
			}
			idx++;
		}
	}
	
	return workString.substring(0, idx);
}

/**
 * Removes one pair of matching outer quotes only. For example, "abc" gives abc, while "abc' and a
 * lone " are returned unchanged.
 */
public final static String stripQuotesFromString(String sourceString) {
	if (sourceString == null) {
		return null;
	} else if ((sourceString.length() > 1) && ((sourceString.startsWith("'") && sourceString.endsWith("'")) ||
		(sourceString.startsWith("\"") && sourceString.endsWith("\"")))) {
		return sourceString.substring(1, sourceString.length() - 1);
	} else {
		return sourceString;
	}
}

/**
 * Strips any matching outer pair, then deletes every double quote and then every single quote left
 * inside. For example, 'it"s' gives its.
 */
public final static String stripAllQuotesFromString(String sourceString) {
	String part1;
	String part2;
	String resultString;
	int position;
	
	if ((resultString = stripQuotesFromString(sourceString)) == null) {
		return null;
	}

	// The search restarts from the beginning after each removal, and ends once indexOf finds no
	// double quote left.
	for (position = resultString.indexOf("\"");
		position >= 0;
		position = resultString.indexOf("\"")) {
		part1 = resultString.substring(0, position);
		part2 = resultString.substring(position + 1);
		resultString = part1 + part2;
	}
	
	for (position = resultString.indexOf("'");
		position >= 0;
		position = resultString.indexOf("'")) {
		part1 = resultString.substring(0, position);
		part2 = resultString.substring(position + 1);
		resultString = part1 + part2;
	}
	
	return resultString;	
}

static {
	/*
	 * each row: { OPTION_SECTION, OPTION_TAG, OPTION_HIDDEN, OPTION_EDIT_AT_RUNTIME, OPTION_AUTOSAVE,
	 *             OPTION_FORCESAVE, OPTION_EXPANDSTRING, OPTION_CREATEDIRS, OPTION_DATATYPE, OPTION_DATALIST,
	 *             OPTION_VALUE, OPTION_DEFAULT, OPTION_OLD_TAG, OPTION_OLD_VAL, OPTION_DESC }
	 */
	options = new Object[][] {
		/* Experimental Options Section */
		{ "Experimental", "[Experimental]", 				Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "" },
		{ "Experimental", "mergeBoxes", 					Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "Merge boxes that touch top and two sides of screen" },
		{ "Experimental", "convertMultiLine", 				Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "convert Multi-line labels to HTML?" },
		{ "Experimental", "showTypeaheadLog", 				Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Log typeahead messages?" },
		{ "Experimental", "showExperimental", 				Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Show hidden experimental options?" },
		{ "Experimental", "cacheImagesInMemory", 			Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "Cache all resource images in memory?" },
		{ "Experimental", "mainWindowScrollPane", 			Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Use a scrollpane for the main display and stop auto-zooming" },
		{ "Experimental", "autoFillMainWindow",				Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "If using a scrollpane, fill extra space with main window BG color" },
		{ "Experimental", "autoGuiWindowMargins", 			Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "turn on auto-gui window margins" },
		{ "Experimental", "hideMenuBorder", 				Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "hide the border line between the menubar and the toolbar" },
		{ "Experimental", "addToolbarBorder", 				Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Add a border to the toolbar window" },
		{ "Experimental", "toolbarBorderRaised", 			Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "draw the toolbar border as a raised border" },
		{ "Experimental", "useMainTitlebar", 				Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Use the main window titlebar instead of a MDI type titlebar" },
		{ "Experimental", "useScrollNavBar", 				Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Use a NavBar for scrollers instead of a ScrollBar" },
		{ "Experimental", "presentationMode", 				Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Hide frame, stretch to fill screen, and center" },
		{ "Experimental", "presentationFg", 				Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, "#FFFFFF", null, null, "Background color to fill around client window" },
		{ "Experimental", "presentationBg", 				Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, "#000000", null, null, "Background color to fill around client window" },
		{ "Experimental", "timeoutMultiplier",				Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Float.class, null, null, new Float(1.0), null, null, "Timout multiplier applied to server timeout value" },

		/* Options Section */
		{ "Options", "[Options]", 							Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "" },
		{ "Options", "guiInterface", 						Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "Turn the GUI Interface On or Off" },
		{ "Options", "showOptionNumbers", 					Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Show numeric option numbers of buttons" },
		{ "Options", "autoTabOut", 							Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "Tab to next field after current field is filled" },
		{ "Options", "autoSelect", 							Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "Select text as a field gains focus" },
		{ "Options", "dockingScrollbar", 					Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "Hide scrollbar unless the mouse is near the scrollbar location" },
		{ "Options", "showGridlines", 						Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Show gridlines in the Image Editor" },
		{ "Options", "toolbarIconSize", 					Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, iconSizeList, null, "Medium", null, null, "Toolbar Icon Size" },
		{ "Options", "toolbarStyle", 						Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, iconStyleList, null, "Icons", null, null, "Toolbar Button Style" },
		{ "Options", "editorForceSize", 					Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Force design wigets to not truncate content" },
		
		/* Editor Section */
		{ "OutputEdit", "[OutputEdit]", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "" },
		{ "OutputEdit", "printRowsPerInch", 				Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Float.class, null, null, new Float(6), null, null, "printable rows per inch for PDf design" },
		{ "OutputEdit", "printColsPerInch", 				Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Float.class, null, null, new Float(10), null, null, "printable columns per inch for PDF design" },
		{ "OutputEdit", "editorCellGridColor", 				Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, "#CCCCFF", null, null, "Grid line color for the character cell grid" },
		{ "OutputEdit", "editorInchGridColor", 				Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, "#FFCCCC", null, null, "Grid line color for the form inches grid" },
		
		/* UI Defaults Section */
		{ "UIDefaults", "[UIDefaults]", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "" },
		{ "UIDefaults", "editInsetTop", 					Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(0), null, null, "Top insets for data entry widgets" },
		{ "UIDefaults", "editInsetLeft", 					Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(1), null, null, "Left insets for data entry widgets" },
		{ "UIDefaults", "editInsetBottom", 					Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(0), null, null, "Bottom insets for data entry widgets" },
		{ "UIDefaults", "editInsetRight", 					Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(0), null, null, "Right insets for data entry widgets" },
		{ "UIDefaults", "caretColor", 						Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, "#000000", null, null, "Caret color for data entry widgets" },
		{ "UIDefaults", "showMessageDialogs", 				Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Show MESSAGE text in a popup dialog" },
		{ "UIDefaults", "showWarningDialogs", 				Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Show WARNING text in a popup dialog" },
		{ "UIDefaults", "showErrorDialogs", 				Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, null, null, "Show ERROR text in a popup dialog" },

		/* Performance Options Section */
		{ "Performance", "[Performance]", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "" },
		{ "Performance", "repaintLevel", 					Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(1), null, null, "Screen repaint optimization level" },
		{ "Performance", "scalingQuality", 					Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, Globals.SCALING_QUALITY_HIGH, "scaling", null, "Determine how images are scaled" },

		/* path options section */
		{ "LocalPaths", "[LocalPaths]", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "" },
		{ "LocalPaths", "userHome", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, String.class, null, null, getSysProp("user.home"), null, null, "Local user home directory" },
		{ "LocalPaths", "clientHome", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, String.class, null, null, getSysProp("user.dir"), null, null, "Appx Client home directory" },
		{ "LocalPaths", "userClientRoot", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, String.class, null, null, "$(userHome)" + File.separatorChar + ".appx", null, null, "Appx Client root directory for all local files or a user" },
		{ "LocalPaths", "cacheRoot", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, String.class, null, null, "$(userClientRoot)" + File.separatorChar + "cache", null, null, "Cache path root directory for all client cache files" },
		{ "LocalPaths", "cachePath", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, String.class, null, null, "$(cacheRoot)" + File.separatorChar + "$(host)" + File.separatorChar + "$(port)", null, null, "Cache path directory for the current session" },
		{ "LocalPaths", "tokenCachePath", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, String.class, null, null, "$(cachePath)" + File.separatorChar + "Token", null, null, "Token cache path directory for the current session" },
		{ "LocalPaths", "resourceCachePath", 				Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, String.class, null, null, "$(cachePath)" + File.separatorChar + "Resource", null, null, "Resource cache path directory for the current session" },
		{ "LocalPaths", "printCachePath", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, String.class, null, null, "$(cachePath)" + File.separatorChar + "Print", null, null, "Print cache path directory for the current session" },
		{ "LocalPaths", "themeHome", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, "$(clientHome)" + File.separatorChar + "themes", null, null, "Root theme directory to use in locating all themes" },
		{ "LocalPaths", "themeDir", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, "$(clientHome)" + File.separatorChar + "themes" + File.separatorChar + "$(themeName)", null, null, "Theme directory currently in use" },

		/* startup options section */
		{ "Startup", "[Startup]", 							Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "" },
		{ "Startup", "autoFontScaling", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "Can font size auto adjust as window resizes" },
		{ "Startup", "baseFontName", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, fontList, null, "Courier", "font", null, "Base font to use on screens" },
		{ "Startup", "initialFontSize", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(14), null, null, "Base font size to use on startup" },
		{ "Startup", "baseTilingMode", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, tileModeList, null, null, "bmode", null, "Base wallpaper tiling mode" },
		{ "Startup", "baseWallpaper1", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, null, "tile1", null, "Base wallpaper for level 1 windows" },
		{ "Startup", "baseWallpaper2", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, null, "tile2", null, "Base wallpaper for level 2 windows" },
		{ "Startup", "baseWallpaper3", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, null, "tile3", null, "Base wallpaper for level 3 windows" },
		{ "Startup", "baseWallpaper4", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, null, "tile4", null, "Base wallpaper for level 4 windows" },
		{ "Startup", "baseWallpaper5", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, null, "tile5", null, "Base wallpaper for level 5 windows" },
		{ "Startup", "colorAppletBg", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "appletBg", null, "Applet Background Color" },
		{ "Startup", "colorBoldFg", 				 		Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "boldFg", null, "Bold Foreground Color" },
		{ "Startup", "colorButtonBg", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "buttonBg", null, "Button Background Color" },
		{ "Startup", "colorButtonFg", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "buttonFg", null, "Button Foreground Color" },
		{ "Startup", "colorEditBg", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "editBg", null, "Edit Background Color" },
		{ "Startup", "colorFrameBg", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "frameBg", null, "Frame Background Color" },
		{ "Startup", "colorFrameFg", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "frameFg", null, "Frame Foreground Color" },
		{ "Startup", "colorStdBg", 							Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "bg", null, "Standard Background Color" },
		{ "Startup", "colorStdFg", 							Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "fg", null, "Standard Foreground Color" },
		{ "Startup", "colorWindowBg", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "windowBg", null, "Window Background Color" },
		{ "Startup", "guiLook", 							Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, "appx", "look", null, "LookAndFeel Java theme to use" },
		{ "Startup", "showOptionsTab", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "Show the Login Options tab?" },
		{ "Startup", "commandShell", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, null, "shell", null, "OS Command Shell for launching files" },
		{ "Startup", "connectMode", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, CONNECT_MODE_BOTH, "mode", null, "Preset the connection type" },
		{ "Startup", "embedApplet", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, "embed", Boolean.TRUE, "Should the applet run embedded" },
		{ "Startup", "enginePath", 							Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, null, "pathname", null, "Engine pathname for Local execution" },
		{ "Startup", "mapOptionKey", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "optkey", null, "Key to use for the Option key" },
		{ "Startup", "profileName", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, null, null, null, "Name of profile to use from INI file" },
		{ "Startup", "remoteHost", 							Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "host", null, "Remote login hostname" },
		{ "Startup", "remotePassword", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "password", null, "Remote login password" },
		{ "Startup", "remotePort", 							Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(0), "port", null, "Remote connection Appx server port" },
		{ "Startup", "remoteUser", 							Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "user", null, "Remote login user id" },
		{ "Startup", "runApplication", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "application", null, "Application to run on startup" },
		{ "Startup", "runDatabase", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "database", null, "Database to run on startup" },
		{ "Startup", "runProcess", 							Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "process", null, "Process to run on startup" },
		{ "Startup", "runProcessType", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "ptype", null, "Process Type to run on startup" },
		{ "Startup", "screenRows", 							Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(21), "rows", null, "Screen grid cell rows" },
		{ "Startup", "screenColumns", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(80), "cols", null, "Screen grid cell columns" },
		{ "Startup", "screenAspect", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Float.class, null, null, new Float(2.625), null, null, "Screen cell width multiplier to get height" },
		{ "Startup", "showDateScans", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.FALSE, "datescan", Boolean.TRUE, "Show scan buttons on date fields" },
		{ "Startup", "showMenubar", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "Show Menubar on client window" },
		{ "Startup", "showToolbar", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "Show Toolbar on client window" },
		{ "Startup", "showScanButtons", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.class, null, null, Boolean.TRUE, null, null, "Show Scan Buttons on client window" },
		{ "Startup", "startupWallMode", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "smode", null, "Wallpaper tiling mode for startup wallpaper" },
		{ "Startup", "startupWallpaper", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, null, "splash", null, "Wallpaper to load into the window in start" },
		{ "Startup", "themeName", 							Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, "default", "theme", null, "Name of theme directory to use" },
		{ "Startup", "widgetFontAdjust", 					Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(0), null, null, "Font scaling adjustment for widgets" },
		{ "Startup", "windowTitle", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, "APPX - $(HOST):$(PORT)", "title", null, "Text to show in the window title" },

		/* debugging options section */
		{ "Debug", "[Debug]", 								Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "" },
		{ "Debug", "debugMask", 							Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, "debug", null, "Set feature mask for debugging" },
		{ "Debug", "debugNotifyLevel", 						Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, AppxDebug.severityText, null, new Integer(6), null, null, "Set debug level for popup dialogs" },
		{ "Debug", "debugLogLevel", 						Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, AppxDebug.severityText, null, new Integer(0), null, null, "Set debug level for logging to the logfile" },
		{ "Debug", "memoryCheckTimer", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(15), null, null, "Seconds between About Dialog memory checks" },
		
		/* dynamic options section */
		{ "LastLogin", "[LastLogin]", 						Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "" },
		{ "LastLogin", "lastHost", 							Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "Remote login hostname" },
		{ "LastLogin", "lastPort", 							Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Integer.class, null, null, new Integer(8060), null, null, "Remote connection Appx server port" },
		{ "LastLogin", "lastUser", 							Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "Remote login user id" },
		{ "LastLogin", "lastPath", 							Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, String.class, null, null, null, null, null, "Engine pathname for Local execution" },
		{ "LastLogin", "lastTab", 							Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "Engine pathname for Local execution" },
		{ "LastLogin", "lastPid", 							Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, String.class, null, null, null, null, null, "Last server side process id" },
	};
}

   /*
    ************************************************************************
    *
    * C L A S S   S T A T I C   I N I T I A L I Z E R
    *
    ************************************************************************
    */
   static {
		// Runs after the options table block, in textual order; nothing during class
		// initialization calls rndByte, so it is assigned before any use.
		random = new Random();
   }

	/**
	 * Built once from the four editInset* options. With the defaults top 0, left 1, bottom 0 and
	 * right 0 it is Insets(0, 1, 0, 0), and it stays the same until reset clears it, even if those
	 * options change.
	 */
	public final static Insets getDefaultEditInsets() {
		if (defaultEditInsets == null) {
			defaultEditInsets = new Insets(getOptionValueInteger("editInsetTop"),
										   getOptionValueInteger("editInsetLeft"),
										   getOptionValueInteger("editInsetBottom"),
										   getOptionValueInteger("editInsetRight"));
		}

		return defaultEditInsets;
	}

	public static String[] getFontList() {
		// Returns the array computed during class initialization itself, not a fresh lookup of
		// installed fonts.
		return fontList;
	}

}
