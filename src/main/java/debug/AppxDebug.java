package debug;

public class AppxDebug {
	
	/**
	 * Names of the debug levels, in ascending severity. The debugNotifyLevel and debugLogLevel
	 * options store an index into this list.
	 */
	public final static String[] severityText = { "ALL",
												"TRACE",
												"DEBUG",
												"INFO",
												"MESSAGE",
												"WARNING",
												"ERROR",
												"FATAL" };
}
