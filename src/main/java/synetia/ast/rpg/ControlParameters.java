/*
 * Defines the option strings that compile commands accept and, in a static block, registers which
 * of them are valid for each Keyword.Keywords entry. The shared MultiValueMap maps a keyword to
 * the collection of its allowed values, so a lookup answers whether a given value may follow that
 * keyword. Date and time formats are kept apart in plain lists because each may carry a trailing
 * separator character. In those lists every format appears once bare and once per separator, and
 * the separator lists hold the same characters on their own. All tables are filled once when the
 * class loads and are public and static, so every caller shares the same instances.
 */
package synetia.ast.rpg;

import java.util.ArrayList;

import synetia.ast.rpg.token.control.Keyword;

import org.apache.commons.collections.map.MultiValueMap;

/**
 * Helper class with control parameters of a program <br>
 */
public class ControlParameters
{
	// General Parameters
	public static final String YES = "*YES";
	/**
	 * YES and NO are not tied to one keyword; the static block lists this pair under DEBUG,
	 * DEFAULT_ACTIVATION_GROUP, EXTERNAL_BINARY_FORMAT, FLOATING_POINT_DIVISION, FORMS_ALIGNMENT
	 * and TRUNCATE_NUMBER, while ALLOW_NULL_VALUE takes NO without YES.
	 */
	public static final String NO = "*NO";

	// CRTBNDRPG, ACTGRP
	public static final String NEW = "*NEW";
	/**
	 * NEW and CALLER are the two values put under ACTIVATION_GROUP below.
	 */
	public static final String CALLER = "*CALLER";

	// CRTBNDRPG, ALTSEQ
	public static final String NONE = "*NONE";
	/**
	 * SOURCE holds the text *SRC, and it is registered under both ALTERNATE_COLLATING_SEQUENCE and
	 * FILE_TRANSLATION.
	 */
	public static final String SOURCE = "*SRC";
	public static final String INPUT_ONLY = "*INPUTONLY";
	/**
	 * In the static block INPUT_ONLY and USER_CONTROL appear only under ALLOW_NULL_VALUE.
	 */
	public static final String USER_CONTROL = "*USRCTL";

	// CRTSRVPGM, AUT
	public static final String LIBRARY_CREATOR_AUTHORITY = "*LIBCRTAUT";
	public static final String CHANGE = "*CHANGE";
	public static final String ALL = "*ALL";
	public static final String USE = "*USE";
	/**
	 * All five of these values, LIBRARY_CREATOR_AUTHORITY included, are registered under
	 * AUTHORITY.
	 */
	public static final String EXCLUDE = "*EXCLUDE";

	// CRTSQLRPG, CCSID
	public static final String CCSID_GRAPHIC = "*GRAPH";
	/**
	 * Under CCSID the static block registers CCSID_GRAPHIC, CCSID_UCS2 and JOB_RUN.
	 */
	public static final String CCSID_UCS2 = "*UCS2";
	public static final String CHARACTER = "*CHAR";

	// CRTSQLRPG, CCSID
	public static final String JOB_RUN = "*JOBRUN";

	// CRTBNDRPG, CVTOPT
	public static final String NO_DATE_TIME = "*NODATETIME";
	public static final String DATE_TIME = "*DATETIME";
	/**
	 * The six CONVERT_OPTION_ constants form on/off pairs and go under CONVERT_OPTION together
	 * with DATE_TIME and NO_DATE_TIME, eight values in all.
	 */
	public static final String CONVERT_OPTION_GRAPHIC = "*GRAPHIC";
	public static final String CONVERT_OPTION_NO_GRAPHIC = "*NOGRAPHIC";
	public static final String CONVERT_OPTION_VARCHAR = "*VARCHAR";
	public static final String CONVERT_OPTION_NO_VARCHAR = "*NOVARCHAR";
	public static final String CONVERT_OPTION_VARGRAPHIC = "*VARGRAPHIC";
	public static final String CONVERT_OPTION_NO_VARGRAPHIC = "*NOVARGRAPHIC";

	// CRTBNDRPG, DEBUG
	public static final String INPUT = "*INPUT";
	/**
	 * DEBUG is given INPUT, DUMP, NO and YES, and its collection keeps that put order.
	 */
	public static final String DUMP = "*DUMP";
	public static final String XMLSAX = "*XMLSAX";

	// CRTBNDRPG, ENBPFRCOL
	public static final String PROGRAM_ENTRY_POINT = "*PEP";
	public static final String ENTRY_EXIT = "*ENTRYEXIT";
	/**
	 * FULL is shared: it is registered under ENABLE_PERFORMANCE_COLLECTION and under OPTIMIZE.
	 */
	public static final String FULL = "*FULL";

	// CRTBNDRPG, DECPREC
	public static final String MAX_DIGITS = "*MAXDIGITS";
	/**
	 * MAX_DIGITS and RESULT_DECIMAL_POSITIONS are registered under EXPRESSION_OPTIONS.
	 */
	public static final String RESULT_DECIMAL_POSITIONS = "*RESDECPOS";

	// CRTBNDRPG, FIXNBR
	public static final String ZONED = "*ZONED";
	public static final String NO_ZONED = "*NOZONED";
	public static final String INPUT_PACKED = "*INPUT_PACKED";
	/**
	 * All four FIX_DECIMAL_DATA values are registered; the last two carry an underscore in their
	 * text, so input must match that spelling exactly.
	 */
	public static final String NO_INPUT_PACKED = "*NO_INPUT_PACKED";

	// CRTSQLRPG, LANGID
	public static final String JOB = "*JOB";

	// CRTBNDRPG, OCLPSOPT
	public static final String NOINZOFL = "*NOINZOFL";
	/**
	 * NOINZOFL and INZOFL go under PRINTER_FILE_OPEN_OPTION.
	 */
	public static final String INZOFL = "*INZOFL";

	// CRTBNDRPG, OPTION
	public static final String CROSS_REFERENCE = "*XREF";
	public static final String NO_CROSS_REFERENCE = "*NOXREF";
	public static final String PROGRAM_GENERATION = "*GEN";
	public static final String NO_PROGRAM_GENERATION = "*NOGEN";
	public static final String SECURITY_LEVEL = "*SECLVL";
	public static final String NO_SECURITY_LEVEL = "*NOSECLVL";
	public static final String SHOW_COPY_BOOKS = "*SHOWCPY";
	public static final String NO_SHOW_COPY_BOOKS = "*NOSHOWCPY";
	public static final String EXPORT_DDS = "*EXPDDS";
	public static final String NO_EXPORT_DDS = "*NOEXPDDS";
	/**
	 * EXTENDED is registered under ALTERNATE_COLLATING_SEQUENCE rather than under OPTION.
	 */
	public static final String EXTENDED = "*EXT";
	public static final String NO_EXTENDED = "*NOEXT";
	public static final String SHOW_SKIPPED_STATEMENTS = "*SHOWSKP";
	public static final String NO_SHOW_SKIPPED_STATEMENTS = "*NOSHOWSKP";
	public static final String SOURCE_STATEMENT = "*SRCSTM";
	public static final String NO_SOURCE_STATEMENT = "*NOSRCSTM";
	public static final String DEBUG_IO = "*DEBUGIO";
	public static final String NO_DEBUG_IO = "*NODEBUGIO";

	// CRTBNDRPG, PRFDTA
	public static final String COLLECT = "*COL";
	/**
	 * COLLECT and NO_COLLECT are the PROFILING_DATA values.
	 */
	public static final String NO_COLLECT = "*NOCOL";

	// CRTSQLRPG, SRTSEQ
	public static final String UNIQUE_LANGUAGE_ID = "*LANGIDUNQ";
	/**
	 * Both language-ID variants are registered under SORT_SEQUENCE, alongside JOB, HEXADECIMAL and
	 * JOB_RUN.
	 */
	public static final String SHARED_LANGUAGE_ID = "*LANGIDSHR";

	// CRTBNDRPG, TEXT
	public static final String BLANK = "*BLANK";

	// CRTSQLRPG, THREAD
	public static final String SERIALIZE = "*SERIALIZE";

	// CRTSQLRPG, USRPRF
	public static final String USER = "*USER";
	/**
	 * USER and OWNER form the USER_PROFILE set.
	 */
	public static final String OWNER = "*OWNER";

	// CRTSQLRPG, OPTION
	public static final String BASIC = "*BASIC";

	// CRTSQLRPG, SRTSEQ
	public static final String HEXADECIMAL = "*HEX";

	// CRTSQLRPG, TEXT
	public static final String SOURCE_MEMBER_TEXT = "*SRCMBRTXT";

	// CRTSQLRPG, DATFMT
	public static final String DATE_FORMAT_MDY = "*MDY";
	/**
	 * The date format constants never enter the MultiValueMap; they are used only to build the
	 * dateformats list.
	 */
	public static final String DATE_FORMAT_DMY = "*DMY";
	public static final String DATE_FORMAT_YMD = "*YMD";
	public static final String DATE_FORMAT_JULIAN = "*JUL";
	public static final String DATE_FORMAT_LONG_JULIAN = "*LONGJUL";
	public static final String DATE_FORMAT_INTERNATIONAL = "*ISO";
	public static final String DATE_FORMAT_EUROPEAN = "*EUR";
	public static final String DATE_FORMAT_USA = "*USA";
	public static final String DATE_FORMAT_JAPANESE = "*JIS";
	public static final String DATE_FORMAT_CMDY = "*CMDY";
	public static final String DATE_FORMAT_CDMY = "*CDMY";
	public static final String DATE_FORMAT_CYMD = "*CYMD";

	// CRTSQLRPG, TIMFMT
	public static final String TIME_FORMAT_HMS = "*HMS";
	/**
	 * TIME_FORMAT_INTERNATIONAL holds the same text as DATE_FORMAT_INTERNATIONAL, and the EUR, USA
	 * and JIS constants likewise match their date counterparts, so a value such as *ISO is found
	 * in both dateformats and timeformats and membership alone cannot tell which one was meant.
	 */
	public static final String TIME_FORMAT_INTERNATIONAL = "*ISO";
	public static final String TIME_FORMAT_USA = "*USA";
	public static final String TIME_FORMAT_EUROPEAN = "*EUR";
	public static final String TIME_FORMAT_JAPANESE = "*JIS";

	// -------------------------------------------------------------------------
	// MultiValueMap with valid parameter settings for commands.
	public static final MultiValueMap parameters = new MultiValueMap();

	// -------------------------------------------------------------------------
	// ArrayList with valid parameter settings for DATFMT.
	// Since DATFMT accepts a default and an optional date separator character
	// the valid parameter values and the parameter + date separator values need
	// to be listed separate from the MultiValueMap above.
	public static final ArrayList<String> dateformats;

	// -------------------------------------------------------------------------
	// ArrayList with valid separator settings for DATFMT.
	public static final ArrayList<String> dateformatSeparators;

	// -------------------------------------------------------------------------
	// ArrayList with valid parameter settings for TIMFMT.
	// Since TIMFMT accepts a default and an optional time separator character
	// the valid parameter values and the parameter + time separator values need
	// to be listed separate from the MultiValueMap above.
	public static final ArrayList<String> timeformats;

	// -------------------------------------------------------------------------
	// ArrayList with valid separator settings for TIMFMT.
	public static final ArrayList<String> timeformatSeparators;

	/**
	 * The map field is initialised in its declaration above this block, and Java runs static
	 * initialisers in source order, so the map already exists when the puts below run; the four
	 * final list fields have no initialiser, and each must be assigned exactly once in here.
	 */
	static
	{
		// ACTGRP
		parameters.put(Keyword.Keywords.ACTIVATION_GROUP, NEW);
		// MultiValueMap.put adds to the key's collection instead of replacing it, so after these
		// two calls ACTIVATION_GROUP maps to [*NEW, *CALLER] in insertion order.
		parameters.put(Keyword.Keywords.ACTIVATION_GROUP, CALLER);

		// ALTSEQ
		parameters.put(Keyword.Keywords.ALTERNATE_COLLATING_SEQUENCE, NONE);
		parameters.put(Keyword.Keywords.ALTERNATE_COLLATING_SEQUENCE, SOURCE);
		parameters.put(Keyword.Keywords.ALTERNATE_COLLATING_SEQUENCE, EXTENDED);

		// ALWNULL
		parameters.put(Keyword.Keywords.ALLOW_NULL_VALUE, NO);
		parameters.put(Keyword.Keywords.ALLOW_NULL_VALUE, INPUT_ONLY);
		parameters.put(Keyword.Keywords.ALLOW_NULL_VALUE, USER_CONTROL);

		// AUT
		parameters.put(Keyword.Keywords.AUTHORITY, LIBRARY_CREATOR_AUTHORITY);
		parameters.put(Keyword.Keywords.AUTHORITY, ALL);
		parameters.put(Keyword.Keywords.AUTHORITY, CHANGE);
		parameters.put(Keyword.Keywords.AUTHORITY, USE);
		parameters.put(Keyword.Keywords.AUTHORITY, EXCLUDE);

		// CCSID
		parameters.put(Keyword.Keywords.CCSID, CCSID_GRAPHIC);
		parameters.put(Keyword.Keywords.CCSID, CCSID_UCS2);
		parameters.put(Keyword.Keywords.CCSID, JOB_RUN);

		// CVTOPT
		parameters.put(Keyword.Keywords.CONVERT_OPTION, DATE_TIME);
		parameters.put(Keyword.Keywords.CONVERT_OPTION, NO_DATE_TIME);
		parameters.put(Keyword.Keywords.CONVERT_OPTION, CONVERT_OPTION_GRAPHIC);
		parameters.put(Keyword.Keywords.CONVERT_OPTION, CONVERT_OPTION_NO_GRAPHIC);
		parameters.put(Keyword.Keywords.CONVERT_OPTION, CONVERT_OPTION_VARCHAR);
		parameters.put(Keyword.Keywords.CONVERT_OPTION, CONVERT_OPTION_NO_VARCHAR);
		parameters.put(Keyword.Keywords.CONVERT_OPTION, CONVERT_OPTION_VARGRAPHIC);
		parameters.put(Keyword.Keywords.CONVERT_OPTION, CONVERT_OPTION_NO_VARGRAPHIC);

		// DEBUG
		parameters.put(Keyword.Keywords.DEBUG, INPUT);
		parameters.put(Keyword.Keywords.DEBUG, DUMP);
		parameters.put(Keyword.Keywords.DEBUG, NO);
		parameters.put(Keyword.Keywords.DEBUG, YES);

		// A keyword given a single put still maps to a collection, here one holding *JOBRUN; a
		// keyword that was never put returns null from get.
		parameters.put(Keyword.Keywords.DECIMAL_EDIT_FORMAT, JOB_RUN);

		parameters.put(Keyword.Keywords.DEFAULT_ACTIVATION_GROUP, NO);
		parameters.put(Keyword.Keywords.DEFAULT_ACTIVATION_GROUP, YES);

		parameters.put(Keyword.Keywords.ENABLE_PERFORMANCE_COLLECTION, PROGRAM_ENTRY_POINT);
		parameters.put(Keyword.Keywords.ENABLE_PERFORMANCE_COLLECTION, ENTRY_EXIT);
		parameters.put(Keyword.Keywords.ENABLE_PERFORMANCE_COLLECTION, FULL);

		parameters.put(Keyword.Keywords.EXPRESSION_OPTIONS, MAX_DIGITS);
		parameters.put(Keyword.Keywords.EXPRESSION_OPTIONS, RESULT_DECIMAL_POSITIONS);

		parameters.put(Keyword.Keywords.EXTERNAL_BINARY_FORMAT, NO);
		parameters.put(Keyword.Keywords.EXTERNAL_BINARY_FORMAT, YES);

		parameters.put(Keyword.Keywords.FIX_DECIMAL_DATA, ZONED);
		parameters.put(Keyword.Keywords.FIX_DECIMAL_DATA, NO_ZONED);
		parameters.put(Keyword.Keywords.FIX_DECIMAL_DATA, INPUT_PACKED);
		parameters.put(Keyword.Keywords.FIX_DECIMAL_DATA, NO_INPUT_PACKED);

		parameters.put(Keyword.Keywords.FLOATING_POINT_DIVISION, NO);
		parameters.put(Keyword.Keywords.FLOATING_POINT_DIVISION, YES);

		parameters.put(Keyword.Keywords.FORMS_ALIGNMENT, NO);
		parameters.put(Keyword.Keywords.FORMS_ALIGNMENT, YES);

		parameters.put(Keyword.Keywords.FILE_TRANSLATION, NONE);
		parameters.put(Keyword.Keywords.FILE_TRANSLATION, SOURCE);

		// INDENT accepts only NONE from this table.
		parameters.put(Keyword.Keywords.INDENT, NONE);

		// JOB_RUN is reused as an allowed value under CCSID, DECIMAL_EDIT_FORMAT, LANGUAGE_ID and
		// SORT_SEQUENCE.
		parameters.put(Keyword.Keywords.LANGUAGE_ID, JOB_RUN);
		parameters.put(Keyword.Keywords.LANGUAGE_ID, JOB);

		parameters.put(Keyword.Keywords.PRINTER_FILE_OPEN_OPTION, NOINZOFL);
		parameters.put(Keyword.Keywords.PRINTER_FILE_OPEN_OPTION, INZOFL);

		// OPTIMIZE
		parameters.put(Keyword.Keywords.OPTIMIZE, NONE);
		parameters.put(Keyword.Keywords.OPTIMIZE, BASIC);
		parameters.put(Keyword.Keywords.OPTIMIZE, FULL);

		// OPTION
		parameters.put(Keyword.Keywords.OPTION, CROSS_REFERENCE);
		// OPTION receives the seven positive options first and then their seven negative forms,
		// fourteen values in total.
		parameters.put(Keyword.Keywords.OPTION, PROGRAM_GENERATION);
		parameters.put(Keyword.Keywords.OPTION, SHOW_COPY_BOOKS);
		parameters.put(Keyword.Keywords.OPTION, SHOW_SKIPPED_STATEMENTS);
		parameters.put(Keyword.Keywords.OPTION, EXPORT_DDS);
		parameters.put(Keyword.Keywords.OPTION, SOURCE_STATEMENT);
		parameters.put(Keyword.Keywords.OPTION, DEBUG_IO);
		parameters.put(Keyword.Keywords.OPTION, NO_CROSS_REFERENCE);
		parameters.put(Keyword.Keywords.OPTION, NO_PROGRAM_GENERATION);
		parameters.put(Keyword.Keywords.OPTION, NO_SHOW_COPY_BOOKS);
		parameters.put(Keyword.Keywords.OPTION, NO_SHOW_SKIPPED_STATEMENTS);
		parameters.put(Keyword.Keywords.OPTION, NO_EXPORT_DDS);
		parameters.put(Keyword.Keywords.OPTION, NO_SOURCE_STATEMENT);
		parameters.put(Keyword.Keywords.OPTION, NO_DEBUG_IO);

		// PRFDTA
		parameters.put(Keyword.Keywords.PROFILING_DATA, COLLECT);
		parameters.put(Keyword.Keywords.PROFILING_DATA, NO_COLLECT);

		// SRTSEQ
		parameters.put(Keyword.Keywords.SORT_SEQUENCE, JOB);
		// SORT_SEQUENCE lists both JOB and JOB_RUN, which are distinct strings.
		parameters.put(Keyword.Keywords.SORT_SEQUENCE, HEXADECIMAL);
		parameters.put(Keyword.Keywords.SORT_SEQUENCE, JOB_RUN);
		parameters.put(Keyword.Keywords.SORT_SEQUENCE, UNIQUE_LANGUAGE_ID);
		parameters.put(Keyword.Keywords.SORT_SEQUENCE, SHARED_LANGUAGE_ID);

		// TEXT
		parameters.put(Keyword.Keywords.TEXT, SOURCE_MEMBER_TEXT);
		parameters.put(Keyword.Keywords.TEXT, BLANK);

		// THREAD
		parameters.put(Keyword.Keywords.THREADING, SERIALIZE);

		// TRUNCNBR
		parameters.put(Keyword.Keywords.TRUNCATE_NUMBER, NO);
		parameters.put(Keyword.Keywords.TRUNCATE_NUMBER, YES);

		// USRPRF
		parameters.put(Keyword.Keywords.USER_PROFILE, USER);
		parameters.put(Keyword.Keywords.USER_PROFILE, OWNER);

		// Each date format gets six entries, bare and then followed by each of the five
		// separators, giving 12 times 6 = 72 strings; for example *DMY/ and *ISO- are present,
		// while *DMY: is not because a colon is not one of the date separators.
		dateformats = new ArrayList<String>();
		// The bare entry lets a format pass with no separator at all.
		dateformats.add(DATE_FORMAT_CDMY);
		dateformats.add(DATE_FORMAT_CDMY + ".");
		dateformats.add(DATE_FORMAT_CDMY + ",");
		dateformats.add(DATE_FORMAT_CDMY + "-");
		dateformats.add(DATE_FORMAT_CDMY + "/");
		dateformats.add(DATE_FORMAT_CDMY + "&");
		dateformats.add(DATE_FORMAT_CMDY);
		dateformats.add(DATE_FORMAT_CMDY + ".");
		dateformats.add(DATE_FORMAT_CMDY + ",");
		dateformats.add(DATE_FORMAT_CMDY + "-");
		dateformats.add(DATE_FORMAT_CMDY + "/");
		dateformats.add(DATE_FORMAT_CMDY + "&");
		dateformats.add(DATE_FORMAT_CYMD);
		dateformats.add(DATE_FORMAT_CYMD + ".");
		dateformats.add(DATE_FORMAT_CYMD + ",");
		dateformats.add(DATE_FORMAT_CYMD + "-");
		dateformats.add(DATE_FORMAT_CYMD + "/");
		dateformats.add(DATE_FORMAT_CYMD + "&");
		dateformats.add(DATE_FORMAT_DMY);
		dateformats.add(DATE_FORMAT_DMY + ".");
		dateformats.add(DATE_FORMAT_DMY + ",");
		dateformats.add(DATE_FORMAT_DMY + "-");
		dateformats.add(DATE_FORMAT_DMY + "/");
		dateformats.add(DATE_FORMAT_DMY + "&");
		dateformats.add(DATE_FORMAT_EUROPEAN);
		dateformats.add(DATE_FORMAT_EUROPEAN + ".");
		dateformats.add(DATE_FORMAT_EUROPEAN + ",");
		dateformats.add(DATE_FORMAT_EUROPEAN + "-");
		dateformats.add(DATE_FORMAT_EUROPEAN + "/");
		dateformats.add(DATE_FORMAT_EUROPEAN + "&");
		dateformats.add(DATE_FORMAT_INTERNATIONAL);
		dateformats.add(DATE_FORMAT_INTERNATIONAL + ".");
		dateformats.add(DATE_FORMAT_INTERNATIONAL + ",");
		dateformats.add(DATE_FORMAT_INTERNATIONAL + "-");
		dateformats.add(DATE_FORMAT_INTERNATIONAL + "/");
		dateformats.add(DATE_FORMAT_INTERNATIONAL + "&");
		dateformats.add(DATE_FORMAT_JAPANESE);
		dateformats.add(DATE_FORMAT_JAPANESE + ".");
		dateformats.add(DATE_FORMAT_JAPANESE + ",");
		dateformats.add(DATE_FORMAT_JAPANESE + "-");
		dateformats.add(DATE_FORMAT_JAPANESE + "/");
		dateformats.add(DATE_FORMAT_JAPANESE + "&");
		dateformats.add(DATE_FORMAT_JULIAN);
		dateformats.add(DATE_FORMAT_JULIAN + ".");
		dateformats.add(DATE_FORMAT_JULIAN + ",");
		dateformats.add(DATE_FORMAT_JULIAN + "-");
		dateformats.add(DATE_FORMAT_JULIAN + "/");
		dateformats.add(DATE_FORMAT_JULIAN + "&");
		dateformats.add(DATE_FORMAT_LONG_JULIAN);
		dateformats.add(DATE_FORMAT_LONG_JULIAN + ".");
		dateformats.add(DATE_FORMAT_LONG_JULIAN + ",");
		dateformats.add(DATE_FORMAT_LONG_JULIAN + "-");
		dateformats.add(DATE_FORMAT_LONG_JULIAN + "/");
		dateformats.add(DATE_FORMAT_LONG_JULIAN + "&");
		dateformats.add(DATE_FORMAT_MDY);
		dateformats.add(DATE_FORMAT_MDY + ".");
		dateformats.add(DATE_FORMAT_MDY + ",");
		dateformats.add(DATE_FORMAT_MDY + "-");
		dateformats.add(DATE_FORMAT_MDY + "/");
		dateformats.add(DATE_FORMAT_MDY + "&");
		dateformats.add(DATE_FORMAT_USA);
		dateformats.add(DATE_FORMAT_USA + ".");
		dateformats.add(DATE_FORMAT_USA + ",");
		dateformats.add(DATE_FORMAT_USA + "-");
		dateformats.add(DATE_FORMAT_USA + "/");
		dateformats.add(DATE_FORMAT_USA + "&");
		dateformats.add(DATE_FORMAT_YMD);
		dateformats.add(DATE_FORMAT_YMD + ".");
		dateformats.add(DATE_FORMAT_YMD + ",");
		dateformats.add(DATE_FORMAT_YMD + "-");
		dateformats.add(DATE_FORMAT_YMD + "/");
		dateformats.add(DATE_FORMAT_YMD + "&");

		// These are the same five characters appended above, in a different order; a contains
		// check does not depend on order, but a separator added here must also be appended to
		// every format above, or the combined form will be missing from dateformats.
		dateformatSeparators = new ArrayList<String>();
		dateformatSeparators.add(".");
		dateformatSeparators.add(",");
		dateformatSeparators.add("&");
		dateformatSeparators.add("/");
		dateformatSeparators.add("-");

		// Five time formats with five entries each, the bare form plus four suffixes, give 25
		// strings; the colon is allowed here but the minus sign and slash used for dates are not,
		// so *HMS- is not in the list.
		timeformats = new ArrayList<String>();
		timeformats.add(TIME_FORMAT_EUROPEAN);
		timeformats.add(TIME_FORMAT_EUROPEAN + ":");
		timeformats.add(TIME_FORMAT_EUROPEAN + ".");
		timeformats.add(TIME_FORMAT_EUROPEAN + ",");
		timeformats.add(TIME_FORMAT_EUROPEAN + "&");

		// HMS is the only time format whose text does not also appear among the date formats.
		timeformats.add(TIME_FORMAT_HMS);
		timeformats.add(TIME_FORMAT_HMS + ":");
		timeformats.add(TIME_FORMAT_HMS + ".");
		timeformats.add(TIME_FORMAT_HMS + ",");
		timeformats.add(TIME_FORMAT_HMS + "&");

		timeformats.add(TIME_FORMAT_INTERNATIONAL);
		timeformats.add(TIME_FORMAT_INTERNATIONAL + ":");
		timeformats.add(TIME_FORMAT_INTERNATIONAL + ".");
		timeformats.add(TIME_FORMAT_INTERNATIONAL + ",");
		timeformats.add(TIME_FORMAT_INTERNATIONAL + "&");

		timeformats.add(TIME_FORMAT_JAPANESE);
		timeformats.add(TIME_FORMAT_JAPANESE + ":");
		timeformats.add(TIME_FORMAT_JAPANESE + ".");
		timeformats.add(TIME_FORMAT_JAPANESE + ",");
		timeformats.add(TIME_FORMAT_JAPANESE + "&");

		timeformats.add(TIME_FORMAT_USA);
		timeformats.add(TIME_FORMAT_USA + ":");
		timeformats.add(TIME_FORMAT_USA + ".");
		timeformats.add(TIME_FORMAT_USA + ",");
		timeformats.add(TIME_FORMAT_USA + "&");

		// Four time separators, matching the suffixes appended in timeformats.
		timeformatSeparators = new ArrayList<String>();
		timeformatSeparators.add(":");
		timeformatSeparators.add(".");
		timeformatSeparators.add(",");
		timeformatSeparators.add("&");
	}
	// -------------------------------------------------------------------------
}
