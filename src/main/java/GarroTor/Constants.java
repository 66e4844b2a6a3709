/*
 * Holds the client's shared static state and helpers: numeric codes for flags, modes, actions and
 * tech bonuses, a cached clock snapshot, parsing of "name=value&name=value" text, a compact text
 * encoding for numbers and strings, log output, and every UI image and cursor. Nothing is
 * instantiated; every member is static and can be read from anywhere. Class initialization works
 * out working_dir from where Constants.class was loaded. LoadImage, LoadImages and
 * LoadImagesIntoTable then read image files relative to that directory. UpdateTime must run before
 * the Get* time accessors report current values, and FillTechNamesArray and FillTipsArray must run
 * before the tech and tip arrays hold anything.
 */
package GarroTor;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.Hashtable;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Used only as a namespace. No constructor is declared, so the default one exists, but no member
 * depends on an instance.
 */
public class Constants
{
	public final static int		CLIENT_VERSION = 26;	//!!!! dont forget to update!!!!
	
	/**
	 * Chat channel bits, combined with | into one int. They are public static but not final, so
	 * any code can reassign them at run time. CHAT_FLAGS_DEFAULT is computed only once, from the
	 * values present during class initialization: 1|2|4|8 = 15.
	 */
	public static int			CHAT_FLAG_NATION = 1;
	public static int			CHAT_FLAG_ALLIES = 2;
	public static int			CHAT_FLAG_LIST = 4;
	public static int			CHAT_FLAG_PUBLIC_NEW_PLAYERS = 8;
	public static int			CHAT_FLAG_PUBLIC_GENERAL_1 = 16;
	/**
	 * 24 is CHAT_FLAG_PUBLIC_NEW_PLAYERS | CHAT_FLAG_PUBLIC_GENERAL_1 (8 | 16). So (flags &
	 * CHAT_FLAG_PUBLIC_ALL) != 0 asks whether either public channel is on, and == 24 asks whether
	 * both are.
	 */
	public static int			CHAT_FLAG_PUBLIC_ALL = 24;
	public static int			CHAT_FLAGS_DEFAULT = CHAT_FLAG_NATION | CHAT_FLAG_ALLIES | CHAT_FLAG_LIST | CHAT_FLAG_PUBLIC_NEW_PLAYERS;
	/**
	 * 1024 lies far above the highest channel bit (16), so it can be OR-ed onto a channel mask
	 * without changing any channel bit.
	 */
	public static int			CHAT_FLAG_SET = 1024;
	
	/**
	 * Independent bits that may be set together; test each one with (value & flag) != 0. For
	 * example, a value of 10 carries UPDATE_FLAG_COUNTER_INVADE (2) and UPDATE_FLAG_PREMIUM (8).
	 */
	public final static int UPDATE_FLAG_ALLOW_PAYMENTS = 1;
	public final static int UPDATE_FLAG_COUNTER_INVADE = 2;
	public final static int UPDATE_FLAG_SPENT_MONEY = 4;
	public final static int UPDATE_FLAG_PREMIUM = 8;

	/**
	 * A separate bit set that reuses the numbers 1, 2 and 4 from the UPDATE_FLAG_ values. One int
	 * therefore cannot carry both sets without ambiguity.
	 */
	public final static int UF_ADMIN = 1;
	public final static int UF_FIRST_LOGIN = 2;
	public final static int UF_GOAL_LOSS_EMAIL = 4;
	
	//settings
	
	public final static int SETTINGS_SOUND_OFF = 0x00;
	/**
	 * The settings share one int, with each group in its own bits: sound in 0x01, name density in
	 * 0x02 and 0x04, tips in 0x08 and docs in 0x10. Each _ALL value is a mask that isolates its
	 * group, and a group that reads 0 means its zero-valued choice (SOUND_OFF, NAMES_STANDARD,
	 * DOCS_LOCAL). For example, 0x13 & SETTINGS_NAMES_ALL gives 0x02, which is SETTINGS_NAMES_FEW.
	 */
	public final static int SETTINGS_SOUND_ON = 0x01;
	public final static int SETTINGS_SOUND_ALL = (SETTINGS_SOUND_ON);
	public final static int SETTINGS_NAMES_STANDARD = 0x00;
	public final static int SETTINGS_NAMES_FEW = 0x02;
	public final static int SETTINGS_NAMES_MANY = 0x04;
	/**
	 * This mask is 0x06. FEW and MANY are separate bits, so a value with both set compares equal
	 * to neither single constant.
	 */
	public final static int SETTINGS_NAMES_ALL = (SETTINGS_NAMES_FEW | SETTINGS_NAMES_MANY);
	public final static int SETTINGS_SHOW_TIPS = 0x08;
	public final static int SETTINGS_DOCS_LOCAL = 0x00;
	public final static int SETTINGS_DOCS_ONLINE = 0x10;
	public final static int SETTINGS_DOCS_ALL = (SETTINGS_DOCS_ONLINE);
	
	//action types
	
	public static final int ACTION_ATTACK = 1;
	/**
	 * Sequential action codes that follow ACTION_ATTACK = 1. Each number names one action, so a
	 * new action needs a value not yet used.
	 */
	public static final int ACTION_FORTIFY = 2;
	public static final int ACTION_EVACUATE = 3;
	public static final int ACTION_NATION_INFO = 4;
	public static final int ACTION_ZOOM_IN = 5;
	public static final int ACTION_ZOOM_OUT = 6;
	public static final int ACTION_CENTER_VIEW = 7;
	public static final int ACTION_REQUEST_ALLIANCE = 8;
	public static final int ACTION_BREAK_ALLIANCE = 9;
	public static final int ACTION_ADMIN_SET_BLOCK = 10;
	
	//mode types
	
	public final static int MODE_UNDEF = 0;
	/**
	 * Screen states counted up from MODE_UNDEF = 0. These are plain values, not bits, so combining
	 * two with | produces a different state's number rather than both states.
	 */
	public final static int MODE_ALERT = 1;
	public final static int MODE_LOGIN = 2;
	public final static int MODE_NEW_USER = 3;
	public final static int MODE_CHOOSE_NATION = 4;
	public final static int MODE_NEW_NATION = 5;
	public final static int MODE_GAME = 6;
	public final static int MODE_MODIFY_USER = 7;
	public final static int MODE_CONNECT = 8;
	
	//alert types
	
	public static final int ALERT_TYPE_UNITE = 0;
	/**
	 * Alert kinds counted up from 0. Like the modes, they are plain values rather than bits.
	 */
	public static final int ALERT_TYPE_MIGRATE = 1;
	public static final int ALERT_TYPE_DISTRIBUTE = 2;
	public static final int ALERT_TYPE_DELETE_FLAG = 3;
	public static final int ALERT_TYPE_DELETE_MESSAGE = 4;
	public static final int ALERT_TYPE_PREMIUM_PRICE = 5;
	public static final int ALERT_TYPE_PREMIUM_ACTIVATE = 6;

	//miscellaneous game constants
	public final static int TECH_BONUS_BASE = 0;
	/**
	 * Bonus types run from 0 to 13, and TECH_BONUS_COUNT (14) is one past the last, so it can size
	 * an array indexed by type. GetBonusName and GetIconName turn types into text: types 0 to 2
	 * share one name, and types 3 to 5 also need a category from the TECH_BONUS_CTG_ list.
	 */
	public final static int TECH_BONUS_BASE_DEFENSE = 1;
	public final static int TECH_BONUS_BASE_OFFENSE = 2;
	public final static int TECH_BONUS_BASE_CATEGORY = 3;
	public final static int TECH_BONUS_DEFENSE_CATEGORY = 4;
	public final static int TECH_BONUS_OFFENSE_CATEGORY = 5;
	public final static int TECH_BONUS_COUNTER_ATTACK_OFFENSE = 6;
	public final static int TECH_BONUS_COUNTER_ATTACK_DEFENSE = 7;
	public final static int TECH_BONUS_SPY = 8;
	public final static int TECH_BONUS_COUNTER_SPY = 9;
	public final static int TECH_BONUS_OFFENSE_POINT_MULTIPLIER = 10;
	public final static int TECH_BONUS_DEFENSE_POINT_MULTIPLIER = 11;
	public final static int TECH_BONUS_TEMPORARY_FORTIFY = 12;
	public final static int TECH_BONUS_PERMANENT_FORTIFY = 13;
	public final static int TECH_BONUS_COUNT = 14;

	/**
	 * Categories 0 to 9, passed as the second argument of GetBonusName and GetIconName when the
	 * type is 3, 4 or 5. No count constant exists, so a new category must be added to both
	 * switches by hand.
	 */
	public final static int TECH_BONUS_CTG_PERSONAL_COMBAT = 0;
	public final static int TECH_BONUS_CTG_GUERILLA_WARFARE = 1;
	public final static int TECH_BONUS_CTG_PERSUASION = 2;
	public final static int TECH_BONUS_CTG_BIOLOGICAL_WARFARE = 3;
	public final static int TECH_BONUS_CTG_AIR_COMBAT = 4;
	public final static int TECH_BONUS_CTG_INNOVATION = 5;
	public final static int TECH_BONUS_CTG_MOTIVATION = 6;
	public final static int TECH_BONUS_CTG_ECONOMIC_EFFICIENCY = 7;
	public final static int TECH_BONUS_CTG_ENERGY_PRODUCTION = 8;
	public final static int TECH_BONUS_CTG_PSIONICS = 9;

		//see also in Constants.java: GetBonusName() GetIconName()

	public final static int TECH_FLAG_TEMPORARY = 1;
	/**
	 * Tech flag bits, continuing from TECH_FLAG_TEMPORARY = 1. FillTechNamesArray combines them
	 * with |; for example, 1 | 4 | 8 = 13 marks an entry as temporary, purchasable and a weapon.
	 */
	public final static int TECH_FLAG_OBJECT = 2;
	public final static int TECH_FLAG_PURCHASE = 4;
	public final static int TECH_FLAG_WEAPON = 8;

	/**
	 * Ranks 0 to 3. GetRankName turns them into text and returns "error" for any other number.
	 */
	public final static int RANK_SOVEREIGN = 0;
	public final static int RANK_GENERAL = 1;
	public final static int RANK_COMMANDER = 2;
	public final static int RANK_WARRIOR = 3;

	public final static int UPDATE_FULL_MAP = 1;
	public final static int UPDATE_PARTIAL_MAP = 2;
	
	/**
	 * With TILE_WIDTH 20, a view 20 tiles wide and 15 tiles high measures 400 by 300. That is the
	 * same as ZOOM_IMAGE_WIDTH by ZOOM_IMAGE_HEIGHT.
	 */
	public final static int MAP_DISPLAY_X = 15;
	public final static int MAP_DISPLAY_Y = 15;
	public final static int MAP_DISPLAY_WIDTH = 20;
	public final static int MAP_DISPLAY_HEIGHT = 15;
	public final static int TILE_WIDTH = 20;
	/**
	 * Both tile types are negative, so they cannot collide with any value of 0 or more stored in
	 * the same field.
	 */
	public final static int TILE_TYPE_WATER = -2;
	public final static int TILE_TYPE_LAND = -1;
	
	public final static int NAME_COORD_UNDEF = 1000;
	
	public final static int MAX_NUM_VIEW_NATIONS = 500;
	public final static int MAX_NUM_VIEW_ICONS = 500;
	public final static int MAX_NUM_VIEW_NATION_NAMES = 50;
	public final static int MAX_NUM_FORTS = 100;
	
	public final static int ZOOM_IMAGE_WIDTH = 400;
	public final static int ZOOM_IMAGE_HEIGHT = 300;
	
	public final static int BLOCK_IS_GOAL = 900;
	public final static int BF_N = 1;	//direction blocked
	public final static int BF_E = 2;
	public final static int BF_S = 4;
	public final static int BF_W = 8;
	/**
	 * BF_ALL = 1|2|4|8 = 15. (flags & BF_ALL) == BF_ALL tests that all four sides are set, while
	 * (flags & BF_E) != 0 tests a single side.
	 */
	public final static int BF_ALL = BF_N | BF_E | BF_S | BF_W;
	public final static int BF_DISPLAYED = 3;
	public final static int DISPLAY_NATION_NAME_AREA_THRESHOLD_MANY = 0;
	public final static int DISPLAY_NATION_NAME_AREA_THRESHOLD_STANDARD = 7;
	public final static int DISPLAY_NATION_NAME_AREA_THRESHOLD_FEW = 1000;
	public final static int NF_ONLINE = 1; //nation flag
	/**
	 * The two weights add up to 1.0 (0.85 + 0.15), so old * OLD_USE_INTERVAL_WEIGHT + new *
	 * NEW_USE_INTERVAL_WEIGHT stays on the same scale as its inputs. With old 1000 and new 2000
	 * the result is 850 + 300 = 1150.
	 */
	public final static float OLD_USE_INTERVAL_WEIGHT = (float)0.85;
	public final static float NEW_USE_INTERVAL_WEIGHT = (float)0.15;
	public final static float MEAN_SEND_INTERVAL_THRESHOLD = 1200;
	public final static int LISTEN_THREAD_SLEEP_MILLISECONDS = 100;
	public final static int LOGO_SCREEN_SLEEP_MILLISECONDS = 10;
	public final static int MAIN_THREAD_SLEEP_MILLISECONDS = 20;
	public final static int ZOOM_THREAD_SLEEP_MILLISECONDS = 250;
	public final static int ZOOM_THREAD_RETRY_MILLISECONDS = 1000;
	public final static int ZOOM_THREAD_FLUSH_PERIOD = 60 * 60;
	/**
	 * MAX_CHAT_LOG_LENGTH is 2000 larger than CHAT_LOG_DECREASE_LENGTH. The decrease length has to
	 * stay below the maximum, or cutting back to it would not shorten a log that has reached the
	 * maximum.
	 */
	public final static int MAX_CHAT_LOG_LENGTH = 10000;
	public final static int CHAT_LOG_DECREASE_LENGTH = 8000;
	public final static int MAX_CHAT_LINE_LENGTH = 200;
	public final static int EXPIRE_TIME_BASE = 1000;
	
	public final static String FILE_ADDRESS = "http://www.strategy-game.example/";
	/**
	 * DOCS_ADDRESS uses backslash separators and TECHS_ADDRESS uses forward slashes. Both end with
	 * a separator, so a file name can be appended directly.
	 */
	public final static String DOCS_ADDRESS = "online\\docs\\";
	public final static String TECHS_ADDRESS = "online/techs/";
	
	/**
	 * One shared Random for the whole client. It is built with the default constructor, so its
	 * sequence differs from run to run.
	 */
	public static Random random = new Random();
	/**
	 * Autoflush is on, so println flushes immediately. print does not flush, which is why
	 * PrintToScreenContinuous calls flush itself.
	 */
	public static PrintWriter screenOut = new PrintWriter(System.out,true);
	
	/**
	 * Cached clock fields. All are 0 until UpdateTime first runs, and they stay frozen until its
	 * next call. As java.util.Date reports them, month is 0-based, day is the day of the week,
	 * date is the day of the month, and year counts from 1900.
	 */
	static int hour, minute, month, day, date, year;
	static int time;
	/**
	 * Milliseconds since the epoch at the last UpdateTime. The field time holds the same instant
	 * in whole seconds.
	 */
	static long fine_time;
	

	/**
	 * Stays 0 until FillTechNamesArray sets it to 374.
	 */
	public static int NUM_TECHNOLOGIES = 0;
	/**
	 * Indexed by tech id, with 500 slots, of which FillTechNamesArray fills ids 1 to 373. Unfilled
	 * slots hold 0 in tech_flags and null in tech_names and weapon_names.
	 */
	public static int[] tech_flags = new int[500];
	public static String[] tech_names = new String[500];
	public static String[] weapon_names = new String[500];
	/**
	 * The tips array is sized from NUM_TIPS when the class initializes. NUM_TIPS is not final, but
	 * changing it later does not resize the array, and FillTipsArray writes indices 0 to 46
	 * regardless.
	 */
	public static int NUM_TIPS = 47;
	public static String[] tips = new String[NUM_TIPS];
	/**
	 * A raw Hashtable from a bare file name (no folders) to its BufferedImage. LoadImageIntoTable
	 * fills it and GetImageFromTable reads it.
	 */
	static Hashtable image_table = new Hashtable();
	

	public static String OS = System.getProperty("os.name");
	/**
	 * Runs during class initialization, so the first use of Constants resolves the directory.
	 * getPathForClass returns the jar's folder or the class's folder. The two replaceAll calls
	 * then strip a "warofconquest.jar" segment written with either separator, if the text still
	 * has one. These are regular expressions, so the dot in each pattern matches any character.
	 */
	public static String working_dir = (getPathForClass().replaceAll("\\\\warofconquest.jar", "")).replaceAll("/warofconquest.jar", "");


	/**
	 * Source images, all null until LoadImages runs. LoadImage returns null for a file it cannot
	 * read, so any of them may still be null afterwards.
	 */
	public static BufferedImage image_line, image_line_rollover, image_large_line;
	public static BufferedImage image_tech_type_object, image_tech_type_purchase, image_tech_type_temp, image_tech_type_weapon;
	public static BufferedImage image_line_button, image_line_button_rollover, image_line_button_pressed;
	public static BufferedImage image_text_entry, image_button_medium, image_button_medium_rollover, image_button_medium_clicked, image_button_small, image_button_small_rollover, image_button_small_clicked, image_button_small_yellow;
	public static BufferedImage image_checkbox, image_checkbox_check, image_checkbox_clicked, image_checkbox_rollover;
	public static BufferedImage image_center, image_center_rollover, image_center_pressed;
	public static BufferedImage image_button_x, image_button_x_light, image_button_x_rollover, image_button_x_light_rollover, image_button_x_pressed;
	public static BufferedImage image_messages_light_on, image_messages_light_off;
	public static BufferedImage image_login_bg;

        public static BufferedImage image_button_left, image_button_left_rollover, image_button_left_clicked;
        public static BufferedImage image_button_right, image_button_right_rollover, image_button_right_clicked;

	public static BufferedImage image_bullet, image_bullet_pressed, image_bullet_rollover;


	/**
	 * Images for the custom cursors. LoadImages turns each one into a Cursor, with the hot spot at
	 * its top-left pixel.
	 */
	public static BufferedImage image_cursor_default, image_cursor_default_grey, 
		image_cursor_alliance, image_cursor_alliance_grey,
		image_cursor_attack, image_cursor_attack_grey,
		image_cursor_center,
		image_cursor_evacuate, image_cursor_evacuate_grey,
		image_cursor_fortify, image_cursor_fortify_grey,
		image_cursor_info,
		image_cursor_zoom_in, image_cursor_zoom_out;


	/**
	 * Built by LoadImages from the matching image_cursor_ fields; null until then.
	 */
	public static Cursor cursor_default, cursor_default_grey, 
		cursor_alliance, cursor_alliance_grey, 
		cursor_attack, cursor_attack_grey,
		cursor_evacuate, cursor_evacuate_grey, 
		cursor_fortify, cursor_fortify_grey,
		cursor_info,
		cursor_zoom_in, cursor_zoom_out,
		cursor_center;
		

	/**
	 * Scaled copies of the source images, with the target width and height in each name:
	 * image_text_entry_60_24 is image_text_entry at 60 by 24. They are typed Image rather than
	 * BufferedImage because getScaledInstance returns an Image.
	 */
	public static Image image_text_entry_60_24, image_text_entry_155_24, image_text_entry_189_24,image_text_entry_205_22, image_text_entry_200_24, image_text_entry_336_24;
	public static Image image_button_medium_160_30, image_button_medium_rollover_160_30, image_button_medium_clicked_160_30, image_button_medium_150_28, image_button_medium_rollover_150_28, image_button_medium_clicked_150_28, image_button_medium_130_24, image_button_medium_rollover_130_24, image_button_medium_clicked_130_24;
	public static Image image_button_small_75_20, image_button_small_rollover_75_20, image_button_small_clicked_75_20, image_button_small_115_20, image_button_small_rollover_115_20, image_button_small_clicked_115_20;
	public static Image image_line_310_18, image_line_330_18;
	public static Image image_line_button_147_16, image_line_button_rollover_147_16, image_line_button_pressed_147_16;
	public static Image image_line_button_102_16, image_line_button_rollover_102_16, image_line_button_pressed_102_16;
	public static Image image_line_button_75_16, image_line_button_rollover_75_16, image_line_button_pressed_75_16;
	public static Image image_line_button_50_16, image_line_button_rollover_50_16, image_line_button_pressed_50_16;
	public static Image image_line_button_100_25, image_line_button_rollover_100_25, image_line_button_pressed_100_25;
	public static Image image_line_button_80_20, image_line_button_rollover_80_20, image_line_button_pressed_80_20;
	public static Image image_line_button_70_20, image_line_button_rollover_70_20, image_line_button_pressed_70_20;
	public static Image image_line_button_70_18, image_line_button_rollover_70_18, image_line_button_pressed_70_18;
	public static Image image_line_button_60_22, image_line_button_rollover_60_22, image_line_button_pressed_60_22;
	
	/**
	 * Cached Class object for Constants. It has no initializer, so the value stored into it while
	 * working_dir is computed survives the rest of class initialization instead of being reset to
	 * null.
	 */
	static Class constantsClass;


	/**
	 * Takes one snapshot of the clock so that every Get* accessor below reports the same instant.
	 * Code that needs hour, minute and date to agree should call this once and then read the
	 * accessors. The Date getters used here are deprecated and follow the JVM's default time zone.
	 */
	public static void UpdateTime()
	{
		Date whole_date = new Date();
		
		fine_time = whole_date.getTime();
		// Integer division drops the milliseconds, so 1234567 ms becomes 1234 s. The int cast
		// keeps the seconds count only while it stays within Integer.MAX_VALUE.
		time = (int)(fine_time / 1000);

		hour = whole_date.getHours();
		minute = whole_date.getMinutes();
		month = whole_date.getMonth();
		// getDay is the day of the week, with 0 for Sunday, while getDate on the next line is the
		// day of the month, from 1 to 31.
		day = whole_date.getDay();
		date = whole_date.getDate();
		year = whole_date.getYear();
	}
	
	/**
	 * These accessors read only the cached snapshot. Without an UpdateTime call they return 0 or a
	 * stale value.
	 */
	public static int GetHour() {return hour;}
	public static int GetMinute() {return minute;}
	public static int GetMonth() {return month;}
	public static int GetDay() {return day;}
	public static int GetDate() {return date;}
	public static int GetYear() {return year;}
	public static int GetTime() {return time;}
	public static long GetFineTime() {return fine_time;}

	/**
	 * Reads the clock now, unlike GetFineTime, which returns the value cached by the last
	 * UpdateTime.
	 */
	public static long GetFreshFineTime()
	{

		Date date = new Date();
		
		return date.getTime();
	}

	/**
	 * Returns Date.toString() for the current instant in the JVM's default time zone. It neither
	 * reads nor changes the cached fields.
	 */
	public static String GetFullDate()
	{
		Date date = new Date();
		return date.toString();
	}


	/**
	 * Builds month/date/year from the cached fields. It adds 1 to the 0-based month and 1900 to
	 * the year field, so month 0 prints as 1 and a year field of n prints as n + 1900.
	 */
	public static String GetDateString()
	{
		return (GetMonth()+1) + "/" + GetDate() + "/" + (GetYear() + 1900);
	}


	/**
	 * Month and day of the month only, with no padding: month field 6 with date 4 gives "7/4".
	 */
	public static String GetShortDateString()
	{
		return (GetMonth()+1) + "/" + GetDate();
	}


	public static String GetShortTimeString()
	{
		// Only the minute is zero-padded: hour 9 with minute 5 gives "9:05", and hour 14 with
		// minute 30 gives "14:30". The hour comes from Date.getHours(), so it runs from 0 to 23.
		return GetHour() + ":" + (GetMinute() < 10 ? "0" : "" ) + GetMinute();
	}


	/**
	 * Echoes the text to standard output, then appends it with a newline to log_output.txt through
	 * WriteToLog, which ignores write failures.
	 */
	public static void PrintToScreen(String _output)
	{
		screenOut.println(_output);
		WriteToLog("log_output.txt", _output + "\n");
	}

	/**
	 * Prefixes the message with the raw epoch time in milliseconds from a fresh Date rather than
	 * the cached fine_time. The stamp is therefore current even if UpdateTime has never run.
	 */
	public static void PrintTimeToScreen(String _output)
	{
		Date date = new Date();
		_output = date.getTime() + ": " + _output;
		screenOut.println(_output);
		screenOut.flush();
		WriteToLog("log_output.txt", _output + "\n");
	}


	/**
	 * Writes without a line break, so several calls can build one line. The flush is needed
	 * because autoflush acts only on println. The log receives the text as given, so the caller
	 * supplies any newline.
	 */
	public static void PrintToScreenContinuous(String _output)
	{
		screenOut.print(_output);
		screenOut.flush();
		WriteToLog("log_output.txt", _output);
	}



	/**
	 * Reads one value from a "name=value&name=value" string. It finds the first occurrence of name
	 * + "=", then returns the text between that '=' and the next '&', or up to the end. With
	 * "a=1&b=22&c=3" and name "b": the match is at 4, '=' at 5 and '&' at 8, so the result is
	 * "22". With _to_end true the result is "22&c=3", which lets a final value contain '&'. A
	 * missing name gives "", the same as an empty value.
	 */
	public static String FetchParameter(String _param_list, String _param_name, boolean _to_end)
	{
		// This is a plain substring match, so the first place the text name= appears wins. That
		// includes the inside of a longer key: looking for "b" in "xb=5&b=7" finds "5".
		int place = _param_list.indexOf(_param_name + "=");
		if (place == -1) return "";

		
		// Moves from the start of the name to its '='. Since name + "=" was just found at place,
		// this lands on that same '=' unless the name itself contains one.
		place = _param_list.indexOf('=', place);
		if (place == -1) return "";
		
		int end_place = _param_list.indexOf('&', place);
		// With no later '&' the value runs to the end of the string, and _to_end forces that even
		// when more pairs follow.
		if (end_place == -1 || _to_end) end_place = _param_list.length();
		
		String value_string = _param_list.substring(place + 1, end_place);
		
		return value_string;
	}

	/**
	 * Parses the value as an int. A missing parameter and text that Integer.parseInt rejects, such
	 * as "12a" or a number beyond int range, both give 0, so callers cannot tell a real 0 from a
	 * failure.
	 */
	public static int FetchParameterInt(String _param_list, String _param_name)
	{
		String val_string;
		val_string = FetchParameter(_param_list, _param_name, false);
		
		try {return (val_string.equals("") ? 0 : Integer.parseInt(val_string));}
		catch(Exception e) {return 0;}
	}


	/**
	 * Follows the same rules as FetchParameterInt but uses Float.parseFloat: "2.5" gives 2.5,
	 * while "" or "x" gives 0.
	 */
	public static float FetchParameterFloat(String _param_list, String _param_name)
	{
		String val_string;
		val_string = FetchParameter(_param_list, _param_name, false);
		
		try {return (val_string.equals("") ? 0 : Float.parseFloat(val_string));}
		catch(Exception e) {return 0;}
	}


	/**
	 * Performs the same lookup as FetchParameter directly on a StringBuffer. StringBuffer.indexOf
	 * accepts only String arguments, hence "=" and "&" here instead of chars.
	 */
	public static String FetchParameterFromBuffer(StringBuffer _param_list, String _param_name, boolean _to_end)
	{
		int place = _param_list.indexOf(_param_name + "=");
		if (place == -1) return "";

		
		place = _param_list.indexOf("=", place);
		if (place == -1) return "";
		
		int end_place = _param_list.indexOf("&", place);
		if (end_place == -1 || _to_end) end_place = _param_list.length();
		
		String value_string = _param_list.substring(place + 1, end_place);
		
		return value_string;
	}


	/**
	 * Int parse of a buffer value. A missing or unparsable value gives 0, as in FetchParameterInt.
	 */
	public static int FetchParameterIntFromBuffer(StringBuffer _param_list, String _param_name)
	{
		String val_string;
		val_string = FetchParameterFromBuffer(_param_list, _param_name, false);
		
		try{return (val_string.equals("") ? 0 : Integer.parseInt(val_string));}
		catch(Exception e) {return 0;}
	}


	/**
	 * Float version of the buffer lookup: "-3.25" gives -3.25, and anything unparsable gives 0.
	 */
	public static float FetchParameterFloatFromBuffer(StringBuffer _param_list, String _param_name)
	{
		String val_string;
		val_string = FetchParameterFromBuffer(_param_list, _param_name, false);
		
		try{return (val_string.equals("") ? 0 : Float.parseFloat(val_string));}
		catch(Exception e) {return 0;}
	}


	/**
	 * Packs two coordinates into one int. x and y are each shifted up by 10000, then x is
	 * multiplied by 20000 and y is added. For x 5 and y -3: 10005 * 20000 + 9997 = 200109997. y
	 * decodes correctly only within -10000 to 9999. (x + 10000) * 20000 + 19999 must also fit in
	 * an int, which keeps x at or below 97373.
	 */
	public static int TokenizeCoordinates(int _x, int _y)
	{
		_x += 10000;
		return _x * 20000 + _y + 10000;
	}


	/**
	 * Reverses TokenizeCoordinates, writing x to _coord_array[0] and y to [1], so the array needs
	 * at least two slots. For 200109997: 200109997 / 20000 = 10005, less 10000 gives x = 5;
	 * 200109997 % 20000 = 9997, less 10000 gives y = -3.
	 */
	public static void UntokenizeCoordinates(int _token, int[] _coord_array)
	{
		// _token / 20000 is already integer division, so Math.floor receives a whole number and
		// changes nothing. A negative token is therefore rounded toward zero.
		_coord_array[0] = (int)Math.floor(_token / 20000) - 10000;
		_coord_array[1] = _token % 20000 - 10000;
	}


	/**
	 * Truncates to two decimals without rounding. 3.456 becomes 345 hundredths and then "3.45",
	 * and -1.239 becomes "-1.23" because the int cast drops toward zero. Float.toString may print
	 * only one decimal, so "2.5" is padded to "2.50" and "7.0" to "7.00". From 10 million up
	 * Float.toString uses scientific notation such as "1.0E7", where the '.' is not second from
	 * the end, so no zero is added.
	 */
	public static String ConvertToMoneyString(float _value)
	{
		String text = Float.toString((float)((int)(_value * 100)) / 100);
		
		int dec_place = text.indexOf('.');
		if (dec_place!=-1 && dec_place == text.length() - 2) text += "0";
		
		return text; 
	}


	/**
	 * Appends a two-digit length from EncodeUnsignedNumber, then the characters one by one. Quotes
	 * become a backquote, and &, < and > become +, ( and ), so the text never adds a '&'
	 * separator. This substitution cannot be reversed. Then each char from 'A' through 'z' (65 to
	 * 122, which includes [ \ ] ^ _ and `) is mirrored within that range: 'A' becomes 'z', and 'a'
	 * (97) becomes 'Z' (90).
	 */
	static void EncodeString(StringBuffer _buffer, String _string)
	{
		// The length is taken before substitution, which never changes the number of chars, so it
		// matches what follows. Two base-64 digits hold up to 4095; a longer string yields a
		// leading digit above 63.
		EncodeUnsignedNumber(_buffer, _string.length(), 2);
		
		int len = _string.length();
		
		for (int i=0; i<len; i++)
		{

			int ch = (int)(_string.charAt(i));
	
			// Substitution runs before the mirror step, so a replacement char that falls in
			// 'A'..'z' is mirrored too.
			if (ch == '\'' || ch == '\"') ch = (int)'`';
			else if (ch == '&') ch = (int)'+';
			else if (ch == '<') ch = (int)'(';
			else if (ch == '>') ch = (int)')';
			
			
			if (ch >= 'A' && ch <= 'z')
			{
				// Equivalent to 187 - ch. It maps the range onto itself in reverse, so applying it
				// twice restores the original char. For '"': it first becomes '`' (96), and the
				// mirror turns that into 91, '['. '+', '(' and ')' lie below 65 and pass through
				// unchanged.
				ch = 57 - (ch - 65) + 65;
			}
			
			// Chars outside 'A'..'z', such as digits, spaces and anything above 'z', are appended
			// as they are.
			_buffer.append((char)ch);
		}
	}


	/**
	 * Writes _val as _num_digits base-64 digits, most significant first, each stored as char 63 +
	 * digit. A negative value is written as its magnitude with 0x20 added to the leading digit, so
	 * that digit must stay below 32 for the sign to be recoverable. For -70 with two digits: 70 =
	 * 1 * 64 + 6, the leading 1 becomes 33 and prints as '`' (96), and the 6 prints as 'E' (69).
	 */
	static void EncodeNumber(StringBuffer _buffer, int _val, int _num_digits)
	{
		boolean negative = false;
		
		if (_val<0)
		{
			// Integer.MIN_VALUE has no positive counterpart, so negating it leaves it negative.
			_val = -_val;
			negative = true;
		}
		
		
		int digit, increment;
		
		// Place values are 1, 64 and 4096 for the last three positions. Every position from the
		// fourth up uses 64^3 = 262144, so only four digits get distinct place values here.
		for (int i = _num_digits; i>0; i--)
		{
			switch(i)
			{
				case 1:
					increment = 1;
				break;
				case 2:
					increment = 64;
				break;
				case 3:
					increment = 4096;
				break;
				default:
					increment = 64 * 64 * 64;
				break;
			}
			
			// The leading digit takes whatever remains, so a value too large for _num_digits
			// produces a leading digit above 63 instead of being cut off.
			digit = _val / increment;
			_val -= digit * increment;
			
			// Only the first digit written carries the sign bit. 0x20 is 32, the upper half of the
			// 0..63 digit range.
			if (i==_num_digits && negative == true)
			{
				digit |= 0x20;
			}
			
			// 63 + digit keeps every digit printable: 0 becomes '?' (63) and 63 becomes '~' (126).
			_buffer.append((char)(63 + digit));
		}
	}


	/**
	 * Unsigned form of EncodeNumber, with place values up to 64^5, so up to six distinct
	 * positions. A negative value throws a RuntimeException. For 130 with two digits: 130 = 2 * 64
	 * + 2, giving chars 65 and 65, "AA".
	 */
	static void EncodeUnsignedNumber(StringBuffer _buffer, int _val, int _num_digits)
	{
		if (_val < 0)
		{
			_val = 0;
			throw new RuntimeException("Attempt to encode a negative number as unsigned!");

		}
		
		
		int digit, increment;
		
		for (int i = _num_digits; i>0; i--)
		{
			switch(i)
			{
				case 1:
					increment = 1;
				break;
				case 2:
					increment = 64;
				break;
				case 3:
					increment = 4096;
				break;
				case 4:
					increment = 64 * 64 * 64;
				break;
				case 5:
					increment = 64 * 64 * 64 * 64;
				break;
				default:
					increment = 64 * 64 * 64 * 64 * 64;
				break;
			}
			
			// As in EncodeNumber, an oversized value leaves the leading digit above 63. Six digits
			// hold up to 64^6 - 1, which exceeds any int, so a six-digit encoding of an int never
			// overflows.
			digit = _val / increment;
			_val -= digit * increment;

			_buffer.append((char)(63 + digit));
		}
	}
	
	
	/**
	 * Appends to generated\log\ plus the given name, relative to the process's current directory
	 * rather than working_dir, with the backslashes taken literally as path text. A FileWriter is
	 * opened and closed on every call, so nothing stays open between calls. Any IOException, such
	 * as a missing generated\log directory, is swallowed, so logging never reaches the caller as
	 * an error.
	 */
	public static void WriteToLog(String _log_filename, String _string)
	{
		_log_filename = "generated\\log\\" + _log_filename;

		try (FileWriter fw = new FileWriter(_log_filename, true))
		{
			fw.write(_string);
		}
		
		catch(IOException e) {}
	}
		
	
	/**
	 * Uses the same path rule as WriteToLog but opens with append false, which replaces the file's
	 * earlier contents.
	 */
	public static void WriteNewLog(String _log_filename, String _string)
	{
		_log_filename = "generated\\log\\" + _log_filename;
		
		try (FileWriter fw = new FileWriter(_log_filename, false))
		{
			fw.write(_string);
		}
		
		catch(IOException e) {}
	}

	/**
	 * Reads working_dir + "/" + _filename through ImageIO. If reading throws, it logs the full
	 * path through GarroTor.Log, sleeps ten seconds and returns null. The sleep blocks the
	 * calling thread, so each missing file during LoadImages adds ten seconds. ImageIO.read also
	 * returns null without throwing when no reader accepts the file, and that case is neither
	 * logged nor delayed.
	 */
	public static BufferedImage LoadImage(String _filename)
	{
		BufferedImage result = null;
		
		try
		{
			result = ImageIO.read(new File(working_dir + "/" + _filename));	
		
		}
		
		catch (Exception e)
		{
			GarroTor.Log("Unable to load image: " + working_dir + "/" + _filename);
			try{Thread.sleep(10 * 1000);}
			catch (InterruptedException ie) {GarroTor.Log("ZoomThread Insomnia");}
		}
		
		return result;
	}
	

	//interpolate between the array entries around the given process time
	
	public static float GetProcessState(float _process_time, float[] _process_array, int _num_elements)
	{
		// Treats _process_array as the values at the end of each of _num_elements equal steps
		// across a 0..1 time, with an implied 0 at time 0, and interpolates linearly between them.
		// At time 0.3 with 4 elements: place 1.2, low index 0, high index 1, mix 0.2, giving
		// array[0] + 0.2 * (array[1] - array[0]). At time 0.1: place 0.4 and low index -1, giving
		// 0.4 * array[0]. At time 1: place 4, returning array[3]. A time above 1 indexes past the
		// last element.
		float place = _process_time * _num_elements;
		
		// At a whole-number place, floor and ceil agree, so both indices match and mix is 0, which
		// returns that entry exactly.
		int low_index = (int)Math.floor(place) - 1;
		int high_index = (int)Math.ceil(place) - 1;
		float mix = (float)(place - Math.floor(place));
		
		float low_val = 0.0F;
		// Index -1 stands for the point before the first entry, whose value is taken as 0.
		if (low_index > -1)
		{
			low_val = _process_array[low_index];
		}
		
		float high_val = 0.0F;
		
		if (high_index > -1)
		{
			high_val = _process_array[high_index];
		}
		
		return (high_val - low_val) * mix + low_val;
	}
	
	/**
	 * Loads every UI source image, then builds the cursors and scaled copies from them. The order
	 * matters because those later steps read fields assigned earlier in this method. A source that
	 * failed to load is null, and getScaledInstance on it throws NullPointerException, which stops
	 * the rest of the method. working_dir is already set by class initialization before this can
	 * run.
	 */
	public static void LoadImages() {
		image_line = LoadImage("images/ui/elements/line.jpg");
		image_line_rollover = LoadImage("images/ui/elements/line_rollover.jpg");
		image_large_line = LoadImage("images/ui/elements/large_line.jpg");

		image_tech_type_object = LoadImage("images/ui/icons/tech_type_object.png");
		image_tech_type_purchase = LoadImage("images/ui/icons/tech_type_purchase.png");
		image_tech_type_temp = LoadImage("images/ui/icons/tech_type_temp.png");
		image_tech_type_weapon = LoadImage("images/ui/icons/tech_type_weapon.png");

		image_line_button = LoadImage("images/ui/elements/line_button.png");
		image_line_button_rollover = LoadImage("images/ui/elements/line_button_rollover.png");
		image_line_button_pressed = LoadImage("images/ui/elements/line_button_pressed.png");

		image_text_entry = LoadImage("images/ui/elements/text_entry.png");
	
	
		image_button_medium = LoadImage("images/ui/elements/button_medium.png");
		image_button_medium_rollover = LoadImage("images/ui/elements/button_medium_rollover.png");
		image_button_medium_clicked = LoadImage("images/ui/elements/button_medium_clicked.png");
	
		image_button_small = LoadImage("images/ui/elements/button_small.png");
		image_button_small_rollover = LoadImage("images/ui/elements/button_small_rollover.png");
		image_button_small_clicked = LoadImage("images/ui/elements/button_small_clicked.png");

		image_button_small_yellow = LoadImage("images/ui/elements/button_small_yellow.png");
		
		image_checkbox = LoadImage("images/ui/elements/checkbox.png");
		image_checkbox_check = LoadImage("images/ui/elements/checkbox_check.png");
		image_checkbox_clicked = LoadImage("images/ui/elements/checkbox_clicked.png");
		image_checkbox_rollover = LoadImage("images/ui/elements/checkbox_rollover.png");

		image_center = LoadImage("images/ui/elements/center.png");
		image_center_rollover = LoadImage("images/ui/elements/center_rollover.png");
		image_center_pressed = LoadImage("images/ui/elements/center_pressed.png");
		
		image_button_x = LoadImage("images/ui/elements/button_x.png");
		image_button_x_light = LoadImage("images/ui/elements/button_x_light.png");

		image_button_x_rollover = LoadImage("images/ui/elements/button_x_rollover.png");
		image_button_x_light_rollover = LoadImage("images/ui/elements/button_x_light_rollover.png");
		image_button_x_pressed = LoadImage("images/ui/elements/button_x_pressed.png");
		
		image_messages_light_on = LoadImage("images/ui/elements/messages_light_on.png");
		image_messages_light_off = LoadImage("images/ui/elements/messages_light_off.png");

		image_login_bg = LoadImage("images/ui/backgrounds/woc_login_bg.jpg");

		image_button_left = LoadImage("images/ui/elements/button_left.png");
		image_button_left_rollover = LoadImage("images/ui/elements/button_left_rollover.png");
		image_button_left_clicked = LoadImage("images/ui/elements/button_left_clicked.png");

		image_button_right = LoadImage("images/ui/elements/button_right.png");
		image_button_right_rollover = LoadImage("images/ui/elements/button_right_rollover.png");
		image_button_right_clicked = LoadImage("images/ui/elements/button_right_clicked.png");

		image_bullet = LoadImage("images/ui/elements/bullet.png");
		image_bullet_pressed = LoadImage("images/ui/elements/bullet_pressed.png");
		image_bullet_rollover = LoadImage("images/ui/elements/bullet_rollover.png");


		image_cursor_default = LoadImage("images/ui/pointers/default.png");
		image_cursor_default_grey = LoadImage("images/ui/pointers/default_grey.png");
		image_cursor_alliance = LoadImage("images/ui/pointers/alliance.png");
		image_cursor_alliance_grey = LoadImage("images/ui/pointers/alliance_grey.png");
		image_cursor_attack = LoadImage("images/ui/pointers/attack.png");
		image_cursor_attack_grey = LoadImage("images/ui/pointers/attack_grey.png");
		image_cursor_center = LoadImage("images/ui/pointers/center.png");
		image_cursor_evacuate = LoadImage("images/ui/pointers/evacuate.png");
		image_cursor_evacuate_grey = LoadImage("images/ui/pointers/evacuate_grey.png");
		image_cursor_fortify = LoadImage("images/ui/pointers/fortify.png");
		image_cursor_fortify_grey = LoadImage("images/ui/pointers/fortify_grey.png");
		image_cursor_info = LoadImage("images/ui/pointers/info.png");
		image_cursor_zoom_in = LoadImage("images/ui/pointers/zoom_in.png");
		image_cursor_zoom_out = LoadImage("images/ui/pointers/zoom_out.png");

		// Each cursor uses pixel (0, 0) as its hot spot and gets a name.
		// Toolkit.createCustomCursor throws HeadlessException in a JVM without a display.
		cursor_default = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_default, new Point(0, 0), "default");
		cursor_default_grey = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_default_grey, new Point(0, 0), "default_grey");
		cursor_alliance = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_alliance, new Point(0, 0), "alliance");
		cursor_alliance_grey = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_alliance_grey, new Point(0, 0), "alliance_grey");
		cursor_attack = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_attack, new Point(0, 0), "attack");		
		cursor_attack_grey = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_attack_grey, new Point(0, 0), "attack_grey");
		cursor_evacuate = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_evacuate, new Point(0, 0), "evacuate");	
		cursor_evacuate_grey = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_evacuate_grey, new Point(0, 0), "evacuate_grey");	
		cursor_fortify = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_fortify, new Point(0, 0), "fortify");		
		cursor_fortify_grey = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_fortify_grey, new Point(0, 0), "fortify_grey");
		cursor_info = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_info, new Point(0, 0), "info");
		cursor_zoom_in = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_zoom_in, new Point(0, 0), "zoom_in");	
		cursor_zoom_out = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_zoom_out, new Point(0, 0), "zoom_out");	
		cursor_center = Toolkit.getDefaultToolkit().createCustomCursor(image_cursor_center, new Point(0, 0), "center");	


		// Each call makes an independent copy at the size named in its field. SCALE_SMOOTH favours
		// quality over speed.
		image_text_entry_60_24 = image_text_entry.getScaledInstance(60, 24, Image.SCALE_SMOOTH);
		image_text_entry_155_24 = image_text_entry.getScaledInstance(155, 24, Image.SCALE_SMOOTH);
		image_text_entry_189_24 = image_text_entry.getScaledInstance(189, 24, Image.SCALE_SMOOTH);
		image_text_entry_205_22 = image_text_entry.getScaledInstance(205, 22, Image.SCALE_SMOOTH);
		image_text_entry_200_24 = image_text_entry.getScaledInstance(200, 24, Image.SCALE_SMOOTH);
		image_text_entry_336_24 = image_text_entry.getScaledInstance(336, 24, Image.SCALE_SMOOTH);

		image_button_medium_160_30 = image_button_medium.getScaledInstance(160, 30, Image.SCALE_SMOOTH);
		image_button_medium_rollover_160_30 = image_button_medium_rollover.getScaledInstance(160, 30, Image.SCALE_SMOOTH);
		image_button_medium_clicked_160_30 = image_button_medium_clicked.getScaledInstance(160, 30, Image.SCALE_SMOOTH);

		image_button_medium_150_28 = image_button_medium.getScaledInstance(150, 28, Image.SCALE_SMOOTH);
		image_button_medium_rollover_150_28 = image_button_medium_rollover.getScaledInstance(150, 28, Image.SCALE_SMOOTH);
		image_button_medium_clicked_150_28 = image_button_medium_clicked.getScaledInstance(150, 28, Image.SCALE_SMOOTH);

		image_button_medium_130_24 = image_button_medium.getScaledInstance(130, 24, Image.SCALE_SMOOTH);
		image_button_medium_rollover_130_24 = image_button_medium_rollover.getScaledInstance(130, 24, Image.SCALE_SMOOTH);
		image_button_medium_clicked_130_24 = image_button_medium_clicked.getScaledInstance(130, 24, Image.SCALE_SMOOTH);

		image_button_small_75_20 = image_button_small.getScaledInstance(75, 20, Image.SCALE_SMOOTH);
		image_button_small_rollover_75_20 = image_button_small_rollover.getScaledInstance(75, 20, Image.SCALE_SMOOTH);
		image_button_small_clicked_75_20 = image_button_small_clicked.getScaledInstance(75, 20, Image.SCALE_SMOOTH);

		image_button_small_115_20 = image_button_small.getScaledInstance(115, 20, Image.SCALE_SMOOTH);
		image_button_small_rollover_115_20 = image_button_small_rollover.getScaledInstance(115, 20, Image.SCALE_SMOOTH);
		image_button_small_clicked_115_20 = image_button_small_clicked.getScaledInstance(115, 20, Image.SCALE_SMOOTH);

		image_line_310_18 = image_line.getScaledInstance(310, 18, Image.SCALE_SMOOTH);
		image_line_330_18 = image_line.getScaledInstance(330, 18, Image.SCALE_SMOOTH);

		image_line_button_147_16 = image_line_button.getScaledInstance(147, 16, Image.SCALE_SMOOTH);
		image_line_button_rollover_147_16 = image_line_button_rollover.getScaledInstance(147, 16, Image.SCALE_SMOOTH);
		image_line_button_pressed_147_16 = image_line_button_pressed.getScaledInstance(147, 16, Image.SCALE_SMOOTH);
		
		image_line_button_102_16 = image_line_button.getScaledInstance(102, 16, Image.SCALE_SMOOTH);
		image_line_button_rollover_102_16 = image_line_button_rollover.getScaledInstance(102, 16, Image.SCALE_SMOOTH);
		image_line_button_pressed_102_16 = image_line_button_pressed.getScaledInstance(102, 16, Image.SCALE_SMOOTH);

		image_line_button_75_16 = image_line_button.getScaledInstance(75, 16, Image.SCALE_SMOOTH);
		image_line_button_rollover_75_16 = image_line_button_rollover.getScaledInstance(75, 16, Image.SCALE_SMOOTH);
		image_line_button_pressed_75_16 = image_line_button_pressed.getScaledInstance(75, 16, Image.SCALE_SMOOTH);

		image_line_button_50_16 = image_line_button.getScaledInstance(50, 16, Image.SCALE_SMOOTH);
		image_line_button_rollover_50_16 = image_line_button_rollover.getScaledInstance(50, 16, Image.SCALE_SMOOTH);
		image_line_button_pressed_50_16 = image_line_button_pressed.getScaledInstance(50, 16, Image.SCALE_SMOOTH);

		image_line_button_100_25 = image_line_button.getScaledInstance(100, 25, Image.SCALE_SMOOTH);
		image_line_button_rollover_100_25 = image_line_button_rollover.getScaledInstance(100, 25, Image.SCALE_SMOOTH);
		image_line_button_pressed_100_25 = image_line_button_pressed.getScaledInstance(100, 25, Image.SCALE_SMOOTH);

		image_line_button_80_20 = image_line_button.getScaledInstance(80, 20, Image.SCALE_SMOOTH);
		image_line_button_rollover_80_20 = image_line_button_rollover.getScaledInstance(80, 20, Image.SCALE_SMOOTH);
		image_line_button_pressed_80_20 = image_line_button_pressed.getScaledInstance(80, 20, Image.SCALE_SMOOTH);
		
		image_line_button_70_20 = image_line_button.getScaledInstance(70, 20, Image.SCALE_SMOOTH);
		image_line_button_rollover_70_20 = image_line_button_rollover.getScaledInstance(70, 20, Image.SCALE_SMOOTH);
		image_line_button_pressed_70_20 = image_line_button_pressed.getScaledInstance(70, 20, Image.SCALE_SMOOTH);
	
		image_line_button_70_18 = image_line_button.getScaledInstance(70, 18, Image.SCALE_SMOOTH);
		image_line_button_rollover_70_18 = image_line_button_rollover.getScaledInstance(70, 18, Image.SCALE_SMOOTH);
		image_line_button_pressed_70_18 = image_line_button_pressed.getScaledInstance(70, 18, Image.SCALE_SMOOTH);

		image_line_button_60_22 = image_line_button.getScaledInstance(60, 22, Image.SCALE_SMOOTH);
		image_line_button_rollover_60_22 = image_line_button_rollover.getScaledInstance(60, 22, Image.SCALE_SMOOTH);
		image_line_button_pressed_60_22 = image_line_button_pressed.getScaledInstance(60, 22, Image.SCALE_SMOOTH);
	}
	
	/**
	 * Loads the icons into image_table. For each name GetIconName returns other than "error", a
	 * 20x20 and a 32x32 file named icon_<name>_<size>.png appears here, so "icon_" + name +
	 * "_20x20.png" finds it. The last eight lines load tech type badges in two sizes; four of them
	 * are the same files LoadImages already reads into the image_tech_type_ fields, and they are
	 * read a second time here.
	 */
	public static void LoadImagesIntoTable() {
		LoadImageIntoTable("images/ui/icons/icon_air_combat_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_attack_gain_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_biological_warfare_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_counter_attack_defense_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_counter_attack_offense_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_counter_intelligence_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_defense_gain_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_economic_efficiency_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_energy_production_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_general_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_guerilla_warfare_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_immediate_fortification_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_innovation_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_intelligence_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_motivation_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_permanent_fortification_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_personal_combat_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_persuasion_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_psionics_20x20.png");
		LoadImageIntoTable("images/ui/icons/icon_air_combat_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_attack_gain_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_biological_warfare_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_counter_attack_defense_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_counter_attack_offense_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_counter_intelligence_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_defense_gain_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_economic_efficiency_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_energy_production_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_general_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_guerilla_warfare_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_immediate_fortification_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_innovation_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_intelligence_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_motivation_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_permanent_fortification_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_personal_combat_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_persuasion_32x32.png");
		LoadImageIntoTable("images/ui/icons/icon_psionics_32x32.png");
		LoadImageIntoTable("images/ui/icons/tech_type_object.png");
		LoadImageIntoTable("images/ui/icons/tech_type_purchase.png");
		LoadImageIntoTable("images/ui/icons/tech_type_temp.png");
		LoadImageIntoTable("images/ui/icons/tech_type_weapon.png");
		LoadImageIntoTable("images/ui/icons/tech_type_object_32x32.png");
		LoadImageIntoTable("images/ui/icons/tech_type_purchase_32x32.png");
		LoadImageIntoTable("images/ui/icons/tech_type_temp_32x32.png");
		LoadImageIntoTable("images/ui/icons/tech_type_weapon_32x32.png");
	
	}
	
	/**
	 * The key is the text after the last '/', so "images/ui/icons/icon_psionics_20x20.png" is
	 * stored as "icon_psionics_20x20.png". Two files with the same name in different folders would
	 * share a key, and the later one would replace the earlier. Hashtable rejects null values, so
	 * if LoadImage returns null, put throws NullPointerException.
	 */
	public static void LoadImageIntoTable(String _filename) {
		BufferedImage image = LoadImage(_filename);
		String key = _filename.substring(_filename.lastIndexOf("/")+1); //key is everything after the last "/"
		image_table.put(key, image);
	}
	
	/**
	 * Looks up by bare file name, as stored by LoadImageIntoTable. An unknown name, or a call
	 * before LoadImagesIntoTable, returns null.
	 */
	public static BufferedImage GetImageFromTable(String _filename) {
		return (BufferedImage)(image_table.get(_filename));
	}
	/**
	 * Returns only the x part of a TokenizeCoordinates token, with the same arithmetic as
	 * UntokenizeCoordinates but no array; 200109997 gives 5.
	 */
	public static int UntokenizeX(int _token)
	{
		return (int)Math.floor(_token / 20000) - 10000;
	}


	/**
	 * Returns only the y part: 200109997 % 20000 is 9997, giving -3. Java's % yields a negative
	 * remainder for a negative token, so decoding matches only for tokens built from x of -10000
	 * or more.
	 */
	public static int UntokenizeY(int _token)
	{
		return _token % 20000 - 10000;
	}


	/**
	 * Finds the directory the client runs from by asking where Constants.class was loaded. Inside
	 * a jar the resource URL uses the jar: protocol and is replaced by the URL of the jar file
	 * itself; otherwise it points at the .class file. The path is URL-decoded so %20 becomes a
	 * space. If it names a file, its parent directory is returned: the jar's folder, or the
	 * GarroTor package folder for loose class files.
	 */
	public static String getPathForClass()
	{
		
		URL url = Constants.getURLForClass();
		
		// A jar: URL's path is not a usable file path, so it is swapped for the jar file's own URL
		// before the File is built.
		if (url.getProtocol().equals("jar"))
		{
			try
			{
				// get a jar connection out of this url
				JarURLConnection jarCon = (JarURLConnection)url.openConnection(); 
				// this jar con has a url called jarFile Url so lets get that one
				// the url is something like file://.....xxx.jar
				url = jarCon.getJarFileURL();
			 
			}
			catch (java.io.IOException e) 
			{
				// On failure the jar: URL is kept and the method carries on. Its path then names
				// no file, so the whole path text is returned.
				e.printStackTrace(); 
			}
		}
	
		File file;
		
		try
		{
			
			file = new File(URLDecoder.decode(url.getPath(), "UTF-8")); // the decoder will ensure that spaces are good.
			
			// isFile is false for a directory or for a path that does not exist; either way the
			// path itself is returned unchanged.
			if (file.isFile())
				return file.getParent();
			else
				return file.getPath();

		}
		
		catch(UnsupportedEncodingException e)
		{
			// Every JVM supports UTF-8, so this branch is not expected to run. If it does, the
			// method returns "", which working_dir then receives.
			System.out.println("Urldecoding error: " + e.getMessage());
			e.printStackTrace();
			return "";
		}
	}
	

	/**
	 * Returns the URL of Constants.class through the class loader, caching the Class in
	 * constantsClass on first use. In "GarroTor.Constants" the last '.' is at index 9, so the
	 * simple name becomes "Constants.class", which getResource resolves inside the class's own
	 * package folder.
	 */
	public static URL getURLForClass()
	{
		// This runs while Constants is still initializing, from working_dir's initializer.
		// Class.forName on a class the same thread is initializing returns it immediately rather
		// than starting initialization again.
		String className = (constantsClass == null ? (constantsClass = classForName("GarroTor.Constants")) : constantsClass).getName();
		int index = className.lastIndexOf('.');

		// get the class name only without package
		className = className.substring(index + 1) + ".class";
	        return (constantsClass == null ? (constantsClass = classForName("GarroTor.Constants")) : constantsClass).getResource(className);
	}


	/**
	 * Maps the RANK_ values 0 to 3 to display names. Any other number, including a negative one,
	 * gives "error".
	 */
	public static String GetRankName(int _rank)
	{
		switch(_rank)
		{
			case RANK_SOVEREIGN: return "Sovereign";
			case RANK_GENERAL: return "General";
			case RANK_COMMANDER: return "Commander";
			case RANK_WARRIOR: return "Warrior";
		}
		
		return "error";
	}	



	/**
	 * Turns a bonus type into a display name, using the category as well for types 3 to 5. Types
	 * 0, 1 and 2 all return "General" and ignore the category, and types 6 to 13 each have their
	 * own name. For TECH_BONUS_OFFENSE_CATEGORY (5) with TECH_BONUS_CTG_AIR_COMBAT (4) the result
	 * is "Air Combat". TECH_BONUS_COUNT and any other unknown type give "Unknown bonus val".
	 */
	public static String GetBonusName(int _bonus_type, int _bonus_category)
	{
		
		switch( _bonus_type )
		{
		case TECH_BONUS_BASE :
		case TECH_BONUS_BASE_DEFENSE :
		case TECH_BONUS_BASE_OFFENSE :
			return "General";
		case TECH_BONUS_BASE_CATEGORY :
			case TECH_BONUS_DEFENSE_CATEGORY :
			case TECH_BONUS_OFFENSE_CATEGORY :
				// Every branch of this inner switch returns, default included, so control never
				// falls through to the counter-attack cases below. An unknown category gives
				// "Unknown bonus val", just as an unknown type does.
				switch(_bonus_category) {
				case TECH_BONUS_CTG_PERSONAL_COMBAT : return "Personal Combat";
				case TECH_BONUS_CTG_GUERILLA_WARFARE : return "Guerilla Warfare";
				case TECH_BONUS_CTG_PERSUASION : return "Persuasion";
				case TECH_BONUS_CTG_BIOLOGICAL_WARFARE : return "Biological Warfare";
				case TECH_BONUS_CTG_AIR_COMBAT : return "Air Combat";
				case TECH_BONUS_CTG_INNOVATION : return "Innovation";
				case TECH_BONUS_CTG_MOTIVATION : return "Motivation";
				case TECH_BONUS_CTG_ECONOMIC_EFFICIENCY : return "Economic Efficiency";
				case TECH_BONUS_CTG_ENERGY_PRODUCTION : return "Energy Production";
				case TECH_BONUS_CTG_PSIONICS : return "Psionics";
				default : return "Unknown bonus val";
				}
		case TECH_BONUS_COUNTER_ATTACK_OFFENSE :
			return "Counter Attack Offense";
		case TECH_BONUS_COUNTER_ATTACK_DEFENSE :
			return "Counter Attack Defense";
		case TECH_BONUS_SPY :
			return "Intelligence";
		case TECH_BONUS_COUNTER_SPY :
			return "Counter Intelligence";
		case TECH_BONUS_OFFENSE_POINT_MULTIPLIER :
			return "Attack Gain";
		case TECH_BONUS_DEFENSE_POINT_MULTIPLIER :
			return "Defense Gain";
		case TECH_BONUS_TEMPORARY_FORTIFY :
			return "Immediate Fortification";
		case TECH_BONUS_PERMANENT_FORTIFY :
			return "Permanent Fortification";
	}
	return "Unknown bonus val";
}




/**
 * Applies the same mapping as GetBonusName but returns the lower-case fragment used in icon file
 * names, with "error" for an unknown type or category. For TECH_BONUS_SPY (8) it returns
 * "intelligence", whose icon LoadImagesIntoTable stores as icon_intelligence_20x20.png.
 */
public static String GetIconName(int _bonus_type, int _bonus_category)
{
		
	switch( _bonus_type )
	{
	case TECH_BONUS_BASE :
	case TECH_BONUS_BASE_DEFENSE :
	case TECH_BONUS_BASE_OFFENSE :
		return "general";
	case TECH_BONUS_BASE_CATEGORY :
		case TECH_BONUS_DEFENSE_CATEGORY :
		case TECH_BONUS_OFFENSE_CATEGORY :
			// As in GetBonusName, every inner branch returns, so nothing falls through. Each
			// fragment is the GetBonusName label in lower case with underscores for spaces.
			switch(_bonus_category) {
			case TECH_BONUS_CTG_PERSONAL_COMBAT : return "personal_combat";
			case TECH_BONUS_CTG_GUERILLA_WARFARE : return "guerilla_warfare";
			case TECH_BONUS_CTG_PERSUASION : return "persuasion";
			case TECH_BONUS_CTG_BIOLOGICAL_WARFARE : return "biological_warfare";
			case TECH_BONUS_CTG_AIR_COMBAT : return "air_combat";
			case TECH_BONUS_CTG_INNOVATION : return "innovation";
			case TECH_BONUS_CTG_MOTIVATION : return "motivation";
			case TECH_BONUS_CTG_ECONOMIC_EFFICIENCY : return "economic_efficiency";
			case TECH_BONUS_CTG_ENERGY_PRODUCTION : return "energy_production";
			case TECH_BONUS_CTG_PSIONICS : return "psionics";
			default : return "error";
			}
	case TECH_BONUS_COUNTER_ATTACK_OFFENSE :
		return "counter_attack_offense";
	case TECH_BONUS_COUNTER_ATTACK_DEFENSE :
		return "counter_attack_defense";
	case TECH_BONUS_SPY :
		return "intelligence";
	case TECH_BONUS_COUNTER_SPY :
		return "counter_intelligence";
	case TECH_BONUS_OFFENSE_POINT_MULTIPLIER :
		return "attack_gain";
	case TECH_BONUS_DEFENSE_POINT_MULTIPLIER :
		return "defense_gain";
	case TECH_BONUS_TEMPORARY_FORTIFY :
		return "immediate_fortification";
	case TECH_BONUS_PERMANENT_FORTIFY :
		return "permanent_fortification";
	}
	return "error";
}




/**
 * Fills the three tech tables by id. Flags and names are set for ids 1 to 373, and id 0 keeps its
 * defaults of 0 and null. NUM_TECHNOLOGIES becomes 374, one more than the highest id, so a loop
 * from 1 to NUM_TECHNOLOGIES - 1 covers exactly the filled entries. Calling this again simply
 * writes the same values.
 */
public static void FillTechNamesArray()
{
	
	NUM_TECHNOLOGIES = 374;
	
	// Each block comment repeats the name that tech_names holds at the same id. Flags are bit
	// combinations of the TECH_FLAG_ constants, and 0 means no flag.
	tech_flags[ 1 ] /*Carved Bone*/ = TECH_FLAG_WEAPON;
	tech_flags[ 2 ] /*Hide Tanning*/ = 0;
	tech_flags[ 3 ] /*Mysticism*/ = 0;
	tech_flags[ 4 ] /*Expressive Art*/ = 0;
	tech_flags[ 5 ] /*Hide Shield*/ = 0;
	tech_flags[ 6 ] /*Chipped Stone*/ = TECH_FLAG_WEAPON;
	tech_flags[ 7 ] /*Controlled Fire*/ = 0;
	tech_flags[ 8 ] /*Heads on Pikes*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 9 ] /*Animal Training*/ = TECH_FLAG_WEAPON;
	tech_flags[ 10 ] /*Agriculture*/ = 0;
	tech_flags[ 11 ] /*Marketplace*/ = 0;
	tech_flags[ 12 ] /*Craftsmen*/ = 0;
	tech_flags[ 13 ] /*Elementary Espionage*/ = 0;
	tech_flags[ 14 ] /*Traps*/ = 0;
	tech_flags[ 15 ] /*Poisons*/ = 0;
	tech_flags[ 16 ] /*Herbalism*/ = 0;
	tech_flags[ 17 ] /*Herbal Healing*/ = 0;
	tech_flags[ 18 ] /*Blowgun*/ = TECH_FLAG_WEAPON;
	tech_flags[ 19 ] /*Kingdom*/ = 0;
	tech_flags[ 20 ] /*Charms*/ = 0;
	tech_flags[ 21 ] /*Faith Healing*/ = 0;
	tech_flags[ 22 ] /*Shamanic Healing*/ = 0;
	tech_flags[ 23 ] /*Thaumaturgic Painting*/ = 0;
	tech_flags[ 24 ] /*Fools Luck*/ = 0;
	tech_flags[ 25 ] /*Detect Valence*/ = 0;
	tech_flags[ 26 ] /*Iron Lie*/ = 0;
	tech_flags[ 27 ] /*Improved Intuition*/ = 0;
	tech_flags[ 28 ] /*Curse*/ = 0;
	tech_flags[ 29 ] /*Glorious Art*/ = 0;
	tech_flags[ 30 ] /*Religion*/ = 0;
	tech_flags[ 31 ] /*Rituals*/ = 0;
	tech_flags[ 32 ] /*Fundamentalism*/ = TECH_FLAG_WEAPON;
	tech_flags[ 33 ] /*Militia*/ = TECH_FLAG_WEAPON;
	tech_flags[ 34 ] /*Leather Working*/ = 0;
	tech_flags[ 35 ] /*Leather Armor*/ = 0;
	tech_flags[ 36 ] /*Fired Clay*/ = 0;
	tech_flags[ 37 ] /*The Wheel*/ = 0;
	tech_flags[ 38 ] /*Iron Shaping*/ = TECH_FLAG_WEAPON;
	tech_flags[ 39 ] /*Wood Cutting*/ = TECH_FLAG_WEAPON;
	tech_flags[ 40 ] /*Chariot*/ = TECH_FLAG_WEAPON;
	tech_flags[ 41 ] /*Stone Working*/ = 0;
	tech_flags[ 42 ] /*Walls*/ = 0;
	tech_flags[ 43 ] /*Writing*/ = 0;
	tech_flags[ 44 ] /*Library*/ = 0;
	tech_flags[ 45 ] /*Philosophy*/ = 0;
	tech_flags[ 46 ] /*Democracy*/ = 0;
	tech_flags[ 47 ] /*Iron Working*/ = TECH_FLAG_WEAPON;
	tech_flags[ 48 ] /*Plate Armor*/ = TECH_FLAG_WEAPON;
	tech_flags[ 49 ] /*Bronze Working*/ = 0;
	tech_flags[ 50 ] /*Moat*/ = 0;
	tech_flags[ 51 ] /*Arithmetic*/ = 0;
	tech_flags[ 52 ] /*Currency*/ = 0;
	tech_flags[ 53 ] /*Zero*/ = 0;
	tech_flags[ 54 ] /*Banking*/ = 0;
	tech_flags[ 55 ] /*Capitalism*/ = 0;
	tech_flags[ 56 ] /*Socialism*/ = 0;
	tech_flags[ 57 ] /*Empire*/ = 0;
	tech_flags[ 58 ] /*Army*/ = TECH_FLAG_WEAPON;
	tech_flags[ 59 ] /*Diplomacy*/ = TECH_FLAG_WEAPON;
	tech_flags[ 60 ] /*Advanced Espionage*/ = 0;
	tech_flags[ 61 ] /*Patriotic Art*/ = 0;
	tech_flags[ 62 ] /*Geometry*/ = 0;
	tech_flags[ 63 ] /*Elementary Mechanics*/ = 0;
	tech_flags[ 64 ] /*Aquaduct*/ = 0;
	tech_flags[ 65 ] /*Elementary Chemistry*/ = 0;
	tech_flags[ 66 ] /*Catapult*/ = TECH_FLAG_WEAPON;
	tech_flags[ 67 ] /*Algebra*/ = 0;
	tech_flags[ 68 ] /*Gunpowder*/ = 0;
	tech_flags[ 69 ] /*Cannon*/ = TECH_FLAG_WEAPON;
	tech_flags[ 70 ] /*Steel*/ = 0;
	tech_flags[ 71 ] /*Advanced Mechanics*/ = 0;
	tech_flags[ 72 ] /*Elementary Encryption*/ = 0;
	tech_flags[ 73 ] /*Elementary Decryption*/ = 0;
	tech_flags[ 74 ] /*Printing Press*/ = 0;
	tech_flags[ 75 ] /*Representative Governance*/ = 0;
	tech_flags[ 76 ] /*Small Arms*/ = TECH_FLAG_WEAPON;
	tech_flags[ 77 ] /*Journalism*/ = 0;
	tech_flags[ 78 ] /*Propaganda*/ = 0;
	tech_flags[ 79 ] /*Politician*/ = 0;
	tech_flags[ 80 ] /*Bureaucracy*/ = 0;
	tech_flags[ 81 ] /*Lens*/ = 0;
	tech_flags[ 82 ] /*Telescope*/ = 0;
	tech_flags[ 83 ] /*Microscope*/ = 0;
	tech_flags[ 84 ] /*Photography*/ = 0;
	tech_flags[ 85 ] /*Galvanization*/ = 0;
	tech_flags[ 86 ] /*Precision Mechanics*/ = 0;
	tech_flags[ 87 ] /*Combustion Engine*/ = 0;
	tech_flags[ 88 ] /*Controlled Electricity*/ = 0;
	tech_flags[ 89 ] /*Radio Communication*/ = 0;
	tech_flags[ 90 ] /*Radio Interception*/ = 0;
	tech_flags[ 91 ] /*Subversive Art*/ = 0;
	tech_flags[ 92 ] /*Factory*/ = 0;
	tech_flags[ 93 ] /*Railroad*/ = 0;
	tech_flags[ 94 ] /*Tank*/ = TECH_FLAG_WEAPON;
	tech_flags[ 95 ] /*Digging Equipment*/ = 0;
	tech_flags[ 96 ] /*Automobile*/ = 0;
	tech_flags[ 97 ] /*Dirigible*/ = 0;
	tech_flags[ 98 ] /*Airplane*/ = 0;
	tech_flags[ 99 ] /*Advanced Chemistry*/ = 0;
	tech_flags[ 100 ] /*Electric Battery*/ = 0;
	tech_flags[ 101 ] /*Land Mines*/ = 0;
	tech_flags[ 102 ] /*Mine Sweeper*/ = 0;
	tech_flags[ 103 ] /*Elementary Bombs*/ = 0;
	tech_flags[ 104 ] /*Bomber Aircraft*/ = TECH_FLAG_WEAPON;
	tech_flags[ 105 ] /*Fighter Aircraft*/ = 0;
	tech_flags[ 106 ] /*Vaccines*/ = 0;
	tech_flags[ 107 ] /*Nerve Gas*/ = 0;
	tech_flags[ 108 ] /*Gas Masks*/ = 0;
	tech_flags[ 109 ] /*Antibiotics*/ = 0;
	tech_flags[ 110 ] /*Genetics*/ = 0;
	tech_flags[ 111 ] /*Nuclear Physics*/ = 0;
	tech_flags[ 112 ] /*Heavy Weaponry*/ = 0;
	tech_flags[ 113 ] /*Radar*/ = 0;
	tech_flags[ 114 ] /*Radio Jammer*/ = 0;
	tech_flags[ 115 ] /*Nuclear Bomb*/ = TECH_FLAG_WEAPON;
	tech_flags[ 116 ] /*Food Preservation*/ = 0;
	tech_flags[ 117 ] /*Artillary*/ = TECH_FLAG_WEAPON;
	tech_flags[ 118 ] /*Anti-Aircraft Battery*/ = 0;
	tech_flags[ 119 ] /*Rocket*/ = 0;
	tech_flags[ 120 ] /*Jet Engine*/ = 0;
	tech_flags[ 121 ] /*High Altitude Flight*/ = 0;
	tech_flags[ 122 ] /*Spy Plane*/ = 0;
	tech_flags[ 123 ] /*Smoke Screen*/ = 0;
	tech_flags[ 124 ] /*Petroleum Processing*/ = 0;
	tech_flags[ 125 ] /*Polymers*/ = 0;
	tech_flags[ 126 ] /*Kevlar Armor*/ = 0;
	tech_flags[ 127 ] /*Anti Ballistic Vehicle Armor*/ = 0;
	tech_flags[ 128 ] /*Elementary Computer*/ = 0;
	tech_flags[ 129 ] /*Advanced Encryption*/ = 0;
	tech_flags[ 130 ] /*Laser*/ = 0;
	tech_flags[ 131 ] /*Elementary Missile*/ = TECH_FLAG_WEAPON;
	tech_flags[ 132 ] /*Anti Aircraft Missile*/ = 0;
	tech_flags[ 133 ] /*Antigen Spore Warhead*/ = TECH_FLAG_WEAPON;
	tech_flags[ 134 ] /*Radar Jammer*/ = 0;
	tech_flags[ 135 ] /*Hydroelectric Power Source*/ = 0;
	tech_flags[ 136 ] /*Television*/ = 0;
	tech_flags[ 137 ] /*Popular Art*/ = 0;
	tech_flags[ 138 ] /*Fission Power Source*/ = 0;
	tech_flags[ 139 ] /*Nuclear Missile*/ = TECH_FLAG_WEAPON;
	tech_flags[ 140 ] /*Biochemistry*/ = 0;
	tech_flags[ 141 ] /*Steroids and Amphetamines*/ = 0;
	tech_flags[ 142 ] /*Satellite*/ = 0;
	tech_flags[ 143 ] /*Elementary Spy Satellite*/ = 0;
	tech_flags[ 144 ] /*Home Appliances*/ = 0;
	tech_flags[ 145 ] /*Natural Gas Power Source*/ = 0;
	tech_flags[ 146 ] /*Stealth Aircraft*/ = 0;
	tech_flags[ 147 ] /*Molecular Genetics*/ = 0;
	tech_flags[ 148 ] /*Night Vision*/ = 0;
	tech_flags[ 149 ] /*Telecommunication Network*/ = 0;
	tech_flags[ 150 ] /*Network Disruption Softwatre*/ = 0;
	tech_flags[ 151 ] /*Electronic Positioning System*/ = 0;
	tech_flags[ 152 ] /*Advanced Spy Satellite*/ = 0;
	tech_flags[ 153 ] /*Cloning*/ = 0;
	tech_flags[ 154 ] /*Elementary Missile Defense*/ = 0;
	tech_flags[ 155 ] /*Gene Therapy*/ = 0;
	tech_flags[ 156 ] /*Bio Engineered Food*/ = 0;
	tech_flags[ 157 ] /*Organic Power Source*/ = 0;
	tech_flags[ 158 ] /*Advanced Materials*/ = 0;
	tech_flags[ 159 ] /*Non Lethal Glue Spray*/ = 0;
	tech_flags[ 160 ] /*Elementary Nanotechnology*/ = 0;
	tech_flags[ 161 ] /*Advanced Computer*/ = 0;
	tech_flags[ 162 ] /*Military Laser*/ = 0;
	tech_flags[ 163 ] /*Laser Satellite*/ = TECH_FLAG_WEAPON;
	tech_flags[ 164 ] /*Satellite Laser Shield*/ = 0;
	tech_flags[ 165 ] /*Advanced Decryption*/ = 0;
	tech_flags[ 166 ] /*Advanced Missile*/ = TECH_FLAG_WEAPON;
	tech_flags[ 167 ] /*Missile Launcher Satellite*/ = 0;
	tech_flags[ 168 ] /*Jet Pack*/ = 0;
	tech_flags[ 169 ] /*Bionic Body Enhancement*/ = 0;
	tech_flags[ 170 ] /*Crystal Bound Methane Power Source*/ = 0;
	tech_flags[ 171 ] /*Combinatorial Genetics*/ = 0;
	tech_flags[ 172 ] /*Supervirus*/ = TECH_FLAG_WEAPON;
	tech_flags[ 173 ] /*Supervirus Vaccine*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 174 ] /*Flesh Drip Bacteria*/ = TECH_FLAG_WEAPON;
	tech_flags[ 175 ] /*Flesh Drip Bacteria Neutralizer*/ = 0;
	tech_flags[ 176 ] /*Static Energy Projectile*/ = 0;
	tech_flags[ 177 ] /*Sandfish*/ = TECH_FLAG_WEAPON;
	tech_flags[ 178 ] /*Paralyzing Mosquito*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 179 ] /*Spy Termites*/ = 0;
	tech_flags[ 180 ] /*Mine Laying Cockroaches*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 181 ] /*Noxious Organism Shield*/ = 0;
	tech_flags[ 182 ] /*Efficient Solar Power*/ = 0;
	tech_flags[ 183 ] /*Time Dilation*/ = 0;
	tech_flags[ 184 ] /*Time Dilated Supercomputer*/ = 0;
	tech_flags[ 185 ] /*Super Soldier*/ = 0;
	tech_flags[ 186 ] /*Advanced Nanotechnology*/ = 0;
	tech_flags[ 187 ] /*Nanobot Spies*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 188 ] /*Nanobot Plague*/ = TECH_FLAG_WEAPON;
	tech_flags[ 189 ] /*Medical Time Dilation*/ = 0;
	tech_flags[ 190 ] /*Time Dilated Research Lab*/ = 0;
	tech_flags[ 191 ] /*Time Dilated Aircraft*/ = 0;
	tech_flags[ 192 ] /*Long Range X-Ray detection*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 193 ] /*Anti Gravity Device*/ = 0;
	tech_flags[ 194 ] /*Omni Mobile Missle*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 195 ] /*Intelligent Computers*/ = 0;
	tech_flags[ 196 ] /*Intelligent Nanobot Swarms*/ = 0;
	tech_flags[ 197 ] /*Nanobot Attack Swarms*/ = TECH_FLAG_WEAPON;
	tech_flags[ 198 ] /*Medical Nanobot Swarms*/ = 0;
	tech_flags[ 199 ] /*Nanobot Defense Swarms*/ = 0;
	tech_flags[ 200 ] /*Nanobot Missile Shield*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 201 ] /*Automated Tanks*/ = 0;
	tech_flags[ 202 ] /*Automated Aircraft*/ = 0;
	tech_flags[ 203 ] /*Nanobot Immune Enhancement*/ = 0;
	tech_flags[ 204 ] /*Time Dilated Soldiers*/ = 0;
	tech_flags[ 205 ] /*Omni Mobile Automated Aircraft*/ = 0;
	tech_flags[ 206 ] /*Robot Workers*/ = 0;
	tech_flags[ 207 ] /*Robot Soldiers*/ = TECH_FLAG_WEAPON;
	tech_flags[ 208 ] /*Flying Robot Soldiers*/ = 0;
	tech_flags[ 209 ] /*Natural Disease Vanquished*/ = 0;
	tech_flags[ 210 ] /*Simulated Human Spies*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 211 ] /*Fusion Power Source*/ = 0;
	tech_flags[ 212 ] /*Spatial Substrate Manipulation*/ = 0;
	tech_flags[ 213 ] /*Nanobot Defense Atmosphere*/ = 0;
	tech_flags[ 214 ] /*Intelligent Animals*/ = 0;
	tech_flags[ 215 ] /*Anti Ballistic Bio Armor*/ = 0;
	tech_flags[ 216 ] /*Anti Radioactive Bio Armor*/ = 0;
	tech_flags[ 217 ] /*Flying Human Soldiers*/ = 0;
	tech_flags[ 218 ] /*Nanobot Cellular Manipulation*/ = 0;
	tech_flags[ 219 ] /*Nanobot Bio Repair*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 220 ] /*Cybernetic Enhancement*/ = 0;
	tech_flags[ 221 ] /*Cybernetic Intelligence Enhancement*/ = 0;
	tech_flags[ 222 ] /*Cybernetic Soldiers*/ = 0;
	tech_flags[ 223 ] /*Cybanthropic Merge*/ = 0;
	tech_flags[ 224 ] /*Cybanthropic War Machines*/ = TECH_FLAG_WEAPON;
	tech_flags[ 225 ] /*Zero Point Power Source*/ = 0;
	tech_flags[ 226 ] /*Nanobot Active Shield*/ = 0;
	tech_flags[ 227 ] /*3D Friction Shield*/ = 0;
	tech_flags[ 228 ] /*Plasma Shield*/ = 0;
	tech_flags[ 229 ] /*Geographic Spatial Inversion*/ = TECH_FLAG_WEAPON;
	// Two bits: TECH_FLAG_PURCHASE | TECH_FLAG_WEAPON = 4 | 8 = 12.
	tech_flags[ 230 ] /*Climate Manipulation*/ = TECH_FLAG_PURCHASE | TECH_FLAG_WEAPON;
	tech_flags[ 231 ] /*Anti Matter Containment*/ = 0;
	tech_flags[ 232 ] /*Anti Matter Beam*/ = 0;
	tech_flags[ 233 ] /*Anti Matter Shield*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 234 ] /*Time Dilation Interface Shield*/ = 0;
	tech_flags[ 235 ] /*Personal Fear*/ = 0;
	tech_flags[ 236 ] /*Psychic Shield*/ = 0;
	tech_flags[ 237 ] /*Psychic Rebound Shield*/ = 0;
	tech_flags[ 238 ] /*Wise Counsel*/ = 0;
	tech_flags[ 239 ] /*Read Mind*/ = 0;
	tech_flags[ 240 ] /*Minor Miracle*/ = 0;
	tech_flags[ 241 ] /*Personal Illusion*/ = 0;
	tech_flags[ 242 ] /*Personal Invisibility*/ = 0;
	tech_flags[ 243 ] /*Scry Place*/ = 0;
	tech_flags[ 244 ] /*Scry Future*/ = 0;
	tech_flags[ 245 ] /*Seed Thought*/ = 0;
	tech_flags[ 246 ] /*Group Fear*/ = 0;
	tech_flags[ 247 ] /*Personal Telekinesis*/ = 0;
	tech_flags[ 248 ] /*Animate Tool*/ = 0;
	tech_flags[ 249 ] /*Summon Aid*/ = 0;
	tech_flags[ 250 ] /*Telekinetic Armor*/ = TECH_FLAG_WEAPON;
	tech_flags[ 251 ] /*Group Illusion*/ = 0;
	tech_flags[ 252 ] /*Levitation*/ = 0;
	tech_flags[ 253 ] /*Animate Servant*/ = 0;
	tech_flags[ 254 ] /*Bless Battle*/ = 0;
	tech_flags[ 255 ] /*Mass Fear*/ = 0;
	tech_flags[ 256 ] /*Summon Warrior*/ = TECH_FLAG_WEAPON;
	tech_flags[ 257 ] /*Anomalous Airspace*/ = 0;
	tech_flags[ 258 ] /*Call Forest*/ = TECH_FLAG_WEAPON;
	tech_flags[ 259 ] /*Call Fury*/ = 0;
	tech_flags[ 260 ] /*Mass Illusion*/ = 0;
	tech_flags[ 261 ] /*Area Invisibility*/ = 0;
	tech_flags[ 262 ] /*Mass Telekinesis*/ = 0;
	tech_flags[ 263 ] /*Object Flight*/ = 0;
	tech_flags[ 264 ] /*Summon Abomination*/ = TECH_FLAG_WEAPON;
	tech_flags[ 265 ] /*Envision the Land*/ = TECH_FLAG_WEAPON;
	tech_flags[ 266 ] /*Summon Titan*/ = TECH_FLAG_WEAPON;
	tech_flags[ 267 ] /*Telekinetic Shield*/ = 0;
	tech_flags[ 268 ] /*Minor Force of Will*/ = TECH_FLAG_WEAPON;
	tech_flags[ 269 ] /*Major Force of Will*/ = TECH_FLAG_WEAPON;
	tech_flags[ 270 ] /*Interdimensional Gate*/ = 0;
	tech_flags[ 271 ] /*Minor Teleportation*/ = 0;
	tech_flags[ 272 ] /*Major Teleportation*/ = TECH_FLAG_WEAPON;
	tech_flags[ 273 ] /*Interdimensional Lock*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	// Three bits: 1 | 4 | 8 = 13, so this entry is temporary, purchasable and a weapon.
	tech_flags[ 274 ] /*Geographic Wipe*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE | TECH_FLAG_WEAPON;
	tech_flags[ 275 ] /*Culture*/ = TECH_FLAG_WEAPON;
	tech_flags[ 276 ] /*Mercenary Tribe*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE | TECH_FLAG_WEAPON;
	tech_flags[ 277 ] /*Artistic Inspiration*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 278 ] /*Grand Gardens*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 279 ] /*Rich Pigments*/ = 0;
	tech_flags[ 280 ] /*War Horses*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 281 ] /*War Elephants*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 282 ] /*Black Soil*/ = TECH_FLAG_OBJECT;
	tech_flags[ 283 ] /*Master Infiltrator*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 284 ] /*Talented Trap Builder*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 285 ] /*Brewer of Death*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 286 ] /*Charismatic Leader*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 287 ] /*Creative Tactics*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 288 ] /*Fiery Preacher*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 289 ] /*Dense Forests*/ = TECH_FLAG_OBJECT;
	tech_flags[ 290 ] /*Deep Quarry*/ = TECH_FLAG_OBJECT;
	tech_flags[ 291 ] /*Gifted Mentalist*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 292 ] /*Master Blacksmith*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 293 ] /*Great Library*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 294 ] /*Master of Rhetorics*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 295 ] /*Mail of Invisibility*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 296 ] /*Ancient Scry Stones*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 297 ] /*Megalomaniacal Monopolist*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 298 ] /*Egalitarianism*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 299 ] /*Master Diplomat*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 300 ] /*Military Genius*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 301 ] /*Super Spy*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 302 ] /*Talented Tinkerer*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 303 ] /*Sulfur Mines*/ = TECH_FLAG_OBJECT;
	tech_flags[ 304 ] /*Total Armament*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 305 ] /*Master Codebreaker*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 306 ] /*Warmonger*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 307 ] /*Arboreal Ally*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 308 ] /*Brilliant Naturalist*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 309 ] /*Coal Mines*/ = TECH_FLAG_OBJECT;
	tech_flags[ 310 ] /*Radio Free Enemy*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 311 ] /*Platoon Leader*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 312 ] /*Rich Helium Source*/ = TECH_FLAG_OBJECT;
	tech_flags[ 313 ] /*Ace Pilot*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 314 ] /*Uranium Source*/ = TECH_FLAG_OBJECT;
	tech_flags[ 315 ] /*Oil Fields*/ = TECH_FLAG_OBJECT;
	tech_flags[ 316 ] /*Dead On Gunners*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 317 ] /*Computer Prodigy*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 318 ] /*Great Dams*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 319 ] /*Natural Gas Reserves*/ = TECH_FLAG_OBJECT;
	tech_flags[ 320 ] /*Master Hacker*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 321 ] /*Human Genome Sequenced*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 322 ] /*Silicon Crystal Mines*/ = TECH_FLAG_OBJECT;
	tech_flags[ 323 ] /*Fast Gene Sequencer*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 324 ] /*Super Soldier Hero*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 325 ] /*Turn Loyalty*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 326 ] /*Death Curse*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 327 ] /*Inflict Madness*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 328 ] /*Night Walkers*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 329 ] /*Summon Leviathan*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE | TECH_FLAG_WEAPON;
	tech_flags[ 330 ] /*Anomalous Forest*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 331 ] /*Hillock*/ = TECH_FLAG_OBJECT;
	tech_flags[ 332 ] /*Defense Architect*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 333 ] /*Fearless General*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 334 ] /*Ki Master*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 335 ] /*Mine Shipment*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 336 ] /*Thirst for Knowledge*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 337 ] /*Literacy Campaign*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 338 ] /*Oracle*/ = TECH_FLAG_OBJECT;
	tech_flags[ 339 ] /*Henge*/ = TECH_FLAG_OBJECT;
	// Object and weapon together: 2 | 8 = 10.
	tech_flags[ 340 ] /*Warrior Jinni*/ = TECH_FLAG_OBJECT | TECH_FLAG_WEAPON;
	tech_flags[ 341 ] /*Iron Mine*/ = TECH_FLAG_OBJECT;
	tech_flags[ 342 ] /*Ruins of Lost City*/ = TECH_FLAG_OBJECT;
	tech_flags[ 343 ] /*Ancient Starship Wreckage*/ = TECH_FLAG_OBJECT;
	tech_flags[ 344 ] /*Fresh Water*/ = TECH_FLAG_OBJECT;
	tech_flags[ 345 ] /*Arboreal Platforms*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 346 ] /*Fortress*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 347 ] /*Plant Grafting*/ = 0;
	tech_flags[ 348 ] /*Weed Infestation*/ = 0;
	tech_flags[ 349 ] /*Carnivorous Underbrush*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 350 ] /*Sentient Plants*/ = 0;
	tech_flags[ 351 ] /*Crowding Hedge*/ = 0;
	tech_flags[ 352 ] /*Guarding Fields*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 353 ] /*Toxic Spores*/ = 0;
	tech_flags[ 354 ] /*Purify Food*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 355 ] /*Taint Food*/ = 0;
	tech_flags[ 356 ] /*Grown Dwellings*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 357 ] /*Listening Roots*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 358 ] /*Seeds of Doom*/ = TECH_FLAG_WEAPON;
	tech_flags[ 359 ] /*Abundant Growth*/ = 0;
	tech_flags[ 360 ] /*Protective Canopy*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 361 ] /*Blot Out the Sun*/ = TECH_FLAG_WEAPON;
	tech_flags[ 362 ] /*Human Photosynthesis*/ = 0;
	tech_flags[ 363 ] /*Organic Computer*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 364 ] /*Krynid Army*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE | TECH_FLAG_WEAPON;
	tech_flags[ 365 ] /*Nocturnal Flora*/ = 0;
	tech_flags[ 366 ] /*Awaken Flora*/ = 0;
	tech_flags[ 367 ] /*Purify Air*/ = TECH_FLAG_PURCHASE;
	tech_flags[ 368 ] /*Arboreal Catapult*/ = 0;
	tech_flags[ 369 ] /*Arboreal Barrage*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 370 ] /*Roots of Despair*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE | TECH_FLAG_WEAPON;
	tech_flags[ 371 ] /*Cargo Fleet*/ = TECH_FLAG_TEMPORARY | TECH_FLAG_PURCHASE;
	tech_flags[ 372 ] /*Mind Hurled Missile*/ = TECH_FLAG_PURCHASE | TECH_FLAG_WEAPON;
	tech_flags[ 373 ] /*Reverse Engineered Xenotechnology*/ = TECH_FLAG_PURCHASE;
	
	// Names use the same ids as tech_flags. Many ids have a name but no flag bits.
	tech_names[ 1 ] =  "Carved Bone";
	tech_names[ 2 ] =  "Hide Tanning";
	tech_names[ 3 ] =  "Mysticism";
	tech_names[ 4 ] =  "Expressive Art";
	tech_names[ 5 ] =  "Hide Shield";
	tech_names[ 6 ] =  "Chipped Stone";
	tech_names[ 7 ] =  "Controlled Fire";
	tech_names[ 8 ] =  "Heads on Pikes";
	tech_names[ 9 ] =  "Animal Training";
	tech_names[ 10 ] =  "Agriculture";
	tech_names[ 11 ] =  "Marketplace";
	tech_names[ 12 ] =  "Craftsmen";
	tech_names[ 13 ] =  "Elementary Espionage";
	tech_names[ 14 ] =  "Traps";
	tech_names[ 15 ] =  "Poisons";
	tech_names[ 16 ] =  "Herbalism";
	tech_names[ 17 ] =  "Herbal Healing";
	tech_names[ 18 ] =  "Blowgun";
	tech_names[ 19 ] =  "Kingdom";
	tech_names[ 20 ] =  "Charms";
	tech_names[ 21 ] =  "Faith Healing";
	tech_names[ 22 ] =  "Shamanic Healing";
	tech_names[ 23 ] =  "Thaumaturgic Painting";
	tech_names[ 24 ] =  "Fools Luck";
	tech_names[ 25 ] =  "Detect Valence";
	tech_names[ 26 ] =  "Iron Lie";
	tech_names[ 27 ] =  "Improved Intuition";
	tech_names[ 28 ] =  "Curse";
	tech_names[ 29 ] =  "Glorious Art";
	tech_names[ 30 ] =  "Religion";
	tech_names[ 31 ] =  "Rituals";
	tech_names[ 32 ] =  "Fundamentalism";
	tech_names[ 33 ] =  "Militia";
	tech_names[ 34 ] =  "Leather Working";
	tech_names[ 35 ] =  "Leather Armor";
	tech_names[ 36 ] =  "Fired Clay";
	tech_names[ 37 ] =  "The Wheel";
	tech_names[ 38 ] =  "Iron Shaping";
	tech_names[ 39 ] =  "Wood Cutting";
	tech_names[ 40 ] =  "Chariot";
	tech_names[ 41 ] =  "Stone Working";
	tech_names[ 42 ] =  "Walls";
	tech_names[ 43 ] =  "Writing";
	tech_names[ 44 ] =  "Library";
	tech_names[ 45 ] =  "Philosophy";
	tech_names[ 46 ] =  "Democracy";
	tech_names[ 47 ] =  "Iron Working";
	tech_names[ 48 ] =  "Plate Armor";
	tech_names[ 49 ] =  "Bronze Working";
	tech_names[ 50 ] =  "Moat";
	tech_names[ 51 ] =  "Arithmetic";
	tech_names[ 52 ] =  "Currency";
	tech_names[ 53 ] =  "Zero";
	tech_names[ 54 ] =  "Banking";
	tech_names[ 55 ] =  "Capitalism";
	tech_names[ 56 ] =  "Socialism";
	tech_names[ 57 ] =  "Empire";
	tech_names[ 58 ] =  "Army";
	tech_names[ 59 ] =  "Diplomacy";
	tech_names[ 60 ] =  "Advanced Espionage";
	tech_names[ 61 ] =  "Patriotic Art";
	tech_names[ 62 ] =  "Geometry";
	tech_names[ 63 ] =  "Elementary Mechanics";
	tech_names[ 64 ] =  "Aquaduct";
	tech_names[ 65 ] =  "Elementary Chemistry";
	tech_names[ 66 ] =  "Catapult";
	tech_names[ 67 ] =  "Algebra";
	tech_names[ 68 ] =  "Gunpowder";
	tech_names[ 69 ] =  "Cannon";
	tech_names[ 70 ] =  "Steel";
	tech_names[ 71 ] =  "Advanced Mechanics";
	tech_names[ 72 ] =  "Elementary Encryption";
	tech_names[ 73 ] =  "Elementary Decryption";
	tech_names[ 74 ] =  "Printing Press";
	tech_names[ 75 ] =  "Representative Governance";
	tech_names[ 76 ] =  "Small Arms";
	tech_names[ 77 ] =  "Journalism";
	tech_names[ 78 ] =  "Propaganda";
	tech_names[ 79 ] =  "Politician";
	tech_names[ 80 ] =  "Bureaucracy";
	tech_names[ 81 ] =  "Lens";
	tech_names[ 82 ] =  "Telescope";
	tech_names[ 83 ] =  "Microscope";
	tech_names[ 84 ] =  "Photography";
	tech_names[ 85 ] =  "Galvanization";
	tech_names[ 86 ] =  "Precision Mechanics";
	tech_names[ 87 ] =  "Combustion Engine";
	tech_names[ 88 ] =  "Controlled Electricity";
	tech_names[ 89 ] =  "Radio Communication";
	tech_names[ 90 ] =  "Radio Interception";
	tech_names[ 91 ] =  "Subversive Art";
	tech_names[ 92 ] =  "Factory";
	tech_names[ 93 ] =  "Railroad";
	tech_names[ 94 ] =  "Tank";
	tech_names[ 95 ] =  "Digging Equipment";
	tech_names[ 96 ] =  "Automobile";
	tech_names[ 97 ] =  "Dirigible";
	tech_names[ 98 ] =  "Airplane";
	tech_names[ 99 ] =  "Advanced Chemistry";
	tech_names[ 100 ] =  "Electric Battery";
	tech_names[ 101 ] =  "Land Mines";
	tech_names[ 102 ] =  "Mine Sweeper";
	tech_names[ 103 ] =  "Elementary Bombs";
	tech_names[ 104 ] =  "Bomber Aircraft";
	tech_names[ 105 ] =  "Fighter Aircraft";
	tech_names[ 106 ] =  "Vaccines";
	tech_names[ 107 ] =  "Nerve Gas";
	tech_names[ 108 ] =  "Gas Masks";
	tech_names[ 109 ] =  "Antibiotics";
	tech_names[ 110 ] =  "Genetics";
	tech_names[ 111 ] =  "Nuclear Physics";
	tech_names[ 112 ] =  "Heavy Weaponry";
	tech_names[ 113 ] =  "Radar";
	tech_names[ 114 ] =  "Radio Jammer";
	tech_names[ 115 ] =  "Nuclear Bomb";
	tech_names[ 116 ] =  "Food Preservation";
	tech_names[ 117 ] =  "Artillary";
	tech_names[ 118 ] =  "Anti-Aircraft Battery";
	tech_names[ 119 ] =  "Rocket";
	tech_names[ 120 ] =  "Jet Engine";
	tech_names[ 121 ] =  "High Altitude Flight";
	tech_names[ 122 ] =  "Spy Plane";
	tech_names[ 123 ] =  "Smoke Screen";
	tech_names[ 124 ] =  "Petroleum Processing";
	tech_names[ 125 ] =  "Polymers";
	tech_names[ 126 ] =  "Kevlar Armor";
	tech_names[ 127 ] =  "Anti Ballistic Vehicle Armor";
	tech_names[ 128 ] =  "Elementary Computer";
	tech_names[ 129 ] =  "Advanced Encryption";
	tech_names[ 130 ] =  "Laser";
	tech_names[ 131 ] =  "Elementary Missile";
	tech_names[ 132 ] =  "Anti Aircraft Missile";
	tech_names[ 133 ] =  "Antigen Spore Warhead";
	tech_names[ 134 ] =  "Radar Jammer";
	tech_names[ 135 ] =  "Hydroelectric Power Source";
	tech_names[ 136 ] =  "Television";
	tech_names[ 137 ] =  "Popular Art";
	tech_names[ 138 ] =  "Fission Power Source";
	tech_names[ 139 ] =  "Nuclear Missile";
	tech_names[ 140 ] =  "Biochemistry";
	tech_names[ 141 ] =  "Steroids and Amphetamines";
	tech_names[ 142 ] =  "Satellite";
	tech_names[ 143 ] =  "Elementary Spy Satellite";
	tech_names[ 144 ] =  "Home Appliances";
	tech_names[ 145 ] =  "Natural Gas Power Source";
	tech_names[ 146 ] =  "Stealth Aircraft";
	tech_names[ 147 ] =  "Molecular Genetics";
	tech_names[ 148 ] =  "Night Vision";
	tech_names[ 149 ] =  "Telecommunication Network";
	tech_names[ 150 ] =  "Network Disruption Softwatre";
	tech_names[ 151 ] =  "Electronic Positioning System";
	tech_names[ 152 ] =  "Advanced Spy Satellite";
	tech_names[ 153 ] =  "Cloning";
	tech_names[ 154 ] =  "Elementary Missile Defense";
	tech_names[ 155 ] =  "Gene Therapy";
	tech_names[ 156 ] =  "Bio Engineered Food";
	tech_names[ 157 ] =  "Organic Power Source";
	tech_names[ 158 ] =  "Advanced Materials";
	tech_names[ 159 ] =  "Non Lethal Glue Spray";
	tech_names[ 160 ] =  "Elementary Nanotechnology";
	tech_names[ 161 ] =  "Advanced Computer";
	tech_names[ 162 ] =  "Military Laser";
	tech_names[ 163 ] =  "Laser Satellite";
	tech_names[ 164 ] =  "Satellite Laser Shield";
	tech_names[ 165 ] =  "Advanced Decryption";
	tech_names[ 166 ] =  "Advanced Missile";
	tech_names[ 167 ] =  "Missile Launcher Satellite";
	tech_names[ 168 ] =  "Jet Pack";
	tech_names[ 169 ] =  "Bionic Body Enhancement";
	tech_names[ 170 ] =  "Crystal Bound Methane Power Source";
	tech_names[ 171 ] =  "Combinatorial Genetics";
	tech_names[ 172 ] =  "Supervirus";
	tech_names[ 173 ] =  "Supervirus Vaccine";
	tech_names[ 174 ] =  "Flesh Drip Bacteria";
	tech_names[ 175 ] =  "Flesh Drip Bacteria Neutralizer";
	tech_names[ 176 ] =  "Static Energy Projectile";
	tech_names[ 177 ] =  "Sandfish";
	tech_names[ 178 ] =  "Paralyzing Mosquito";
	tech_names[ 179 ] =  "Spy Termites";
	tech_names[ 180 ] =  "Mine Laying Cockroaches";
	tech_names[ 181 ] =  "Noxious Organism Shield";
	tech_names[ 182 ] =  "Efficient Solar Power";
	tech_names[ 183 ] =  "Time Dilation";
	tech_names[ 184 ] =  "Time Dilated Supercomputer";
	tech_names[ 185 ] =  "Super Soldier";
	tech_names[ 186 ] =  "Advanced Nanotechnology";
	tech_names[ 187 ] =  "Nanobot Spies";
	tech_names[ 188 ] =  "Nanobot Plague";
	tech_names[ 189 ] =  "Medical Time Dilation";
	tech_names[ 190 ] =  "Time Dilated Research Lab";
	tech_names[ 191 ] =  "Time Dilated Aircraft";
	tech_names[ 192 ] =  "Long Range X-Ray detection";
	tech_names[ 193 ] =  "Anti Gravity Device";
	tech_names[ 194 ] =  "Omni Mobile Missle";
	tech_names[ 195 ] =  "Intelligent Computers";
	tech_names[ 196 ] =  "Intelligent Nanobot Swarms";
	tech_names[ 197 ] =  "Nanobot Attack Swarms";
	tech_names[ 198 ] =  "Medical Nanobot Swarms";
	tech_names[ 199 ] =  "Nanobot Defense Swarms";
	tech_names[ 200 ] =  "Nanobot Missile Shield";
	tech_names[ 201 ] =  "Automated Tanks";
	tech_names[ 202 ] =  "Automated Aircraft";
	tech_names[ 203 ] =  "Nanobot Immune Enhancement";
	tech_names[ 204 ] =  "Time Dilated Soldiers";
	tech_names[ 205 ] =  "Omni Mobile Automated Aircraft";
	tech_names[ 206 ] =  "Robot Workers";
	tech_names[ 207 ] =  "Robot Soldiers";
	tech_names[ 208 ] =  "Flying Robot Soldiers";
	tech_names[ 209 ] =  "Natural Disease Vanquished";
	tech_names[ 210 ] =  "Simulated Human Spies";
	tech_names[ 211 ] =  "Fusion Power Source";
	tech_names[ 212 ] =  "Spatial Substrate Manipulation";
	tech_names[ 213 ] =  "Nanobot Defense Atmosphere";
	tech_names[ 214 ] =  "Intelligent Animals";
	tech_names[ 215 ] =  "Anti Ballistic Bio Armor";
	tech_names[ 216 ] =  "Anti Radioactive Bio Armor";
	tech_names[ 217 ] =  "Flying Human Soldiers";
	tech_names[ 218 ] =  "Nanobot Cellular Manipulation";
	tech_names[ 219 ] =  "Nanobot Bio Repair";
	tech_names[ 220 ] =  "Cybernetic Enhancement";
	tech_names[ 221 ] =  "Cybernetic Intelligence Enhancement";
	tech_names[ 222 ] =  "Cybernetic Soldiers";
	tech_names[ 223 ] =  "Cybanthropic Merge";
	tech_names[ 224 ] =  "Cybanthropic War Machines";
	tech_names[ 225 ] =  "Zero Point Power Source";
	tech_names[ 226 ] =  "Nanobot Active Shield";
	tech_names[ 227 ] =  "3D Friction Shield";
	tech_names[ 228 ] =  "Plasma Shield";
	tech_names[ 229 ] =  "Geographic Spatial Inversion";
	tech_names[ 230 ] =  "Climate Manipulation";
	tech_names[ 231 ] =  "Anti Matter Containment";
	tech_names[ 232 ] =  "Anti Matter Beam";
	tech_names[ 233 ] =  "Anti Matter Shield";
	tech_names[ 234 ] =  "Time Dilation Interface Shield";
	tech_names[ 235 ] =  "Personal Fear";
	tech_names[ 236 ] =  "Psychic Shield";
	tech_names[ 237 ] =  "Psychic Rebound Shield";
	tech_names[ 238 ] =  "Wise Counsel";
	tech_names[ 239 ] =  "Read Mind";
	tech_names[ 240 ] =  "Minor Miracle";
	tech_names[ 241 ] =  "Personal Illusion";
	tech_names[ 242 ] =  "Personal Invisibility";
	tech_names[ 243 ] =  "Scry Place";
	tech_names[ 244 ] =  "Scry Future";
	tech_names[ 245 ] =  "Seed Thought";
	tech_names[ 246 ] =  "Group Fear";
	tech_names[ 247 ] =  "Personal Telekinesis";
	tech_names[ 248 ] =  "Animate Tool";
	tech_names[ 249 ] =  "Summon Aid";
	tech_names[ 250 ] =  "Telekinetic Armor";
	tech_names[ 251 ] =  "Group Illusion";
	tech_names[ 252 ] =  "Levitation";
	tech_names[ 253 ] =  "Animate Servant";
	tech_names[ 254 ] =  "Bless Battle";
	tech_names[ 255 ] =  "Mass Fear";
	tech_names[ 256 ] =  "Summon Warrior";
	tech_names[ 257 ] =  "Anomalous Airspace";
	tech_names[ 258 ] =  "Call Forest";
	tech_names[ 259 ] =  "Call Fury";
	tech_names[ 260 ] =  "Mass Illusion";
	tech_names[ 261 ] =  "Area Invisibility";
	tech_names[ 262 ] =  "Mass Telekinesis";
	tech_names[ 263 ] =  "Object Flight";
	tech_names[ 264 ] =  "Summon Abomination";
	tech_names[ 265 ] =  "Envision the Land";
	tech_names[ 266 ] =  "Summon Titan";
	tech_names[ 267 ] =  "Telekinetic Shield";
	tech_names[ 268 ] =  "Minor Force of Will";
	tech_names[ 269 ] =  "Major Force of Will";
	tech_names[ 270 ] =  "Interdimensional Gate";
	tech_names[ 271 ] =  "Minor Teleportation";
	tech_names[ 272 ] =  "Major Teleportation";
	tech_names[ 273 ] =  "Interdimensional Lock";
	tech_names[ 274 ] =  "Geographic Wipe";
	tech_names[ 275 ] =  "Culture";
	tech_names[ 276 ] =  "Mercenary Tribe";
	tech_names[ 277 ] =  "Artistic Inspiration";
	tech_names[ 278 ] =  "Grand Gardens";
	tech_names[ 279 ] =  "Rich Pigments";
	tech_names[ 280 ] =  "War Horses";
	tech_names[ 281 ] =  "War Elephants";
	tech_names[ 282 ] =  "Black Soil";
	tech_names[ 283 ] =  "Master Infiltrator";
	tech_names[ 284 ] =  "Talented Trap Builder";
	tech_names[ 285 ] =  "Brewer of Death";
	tech_names[ 286 ] =  "Charismatic Leader";
	tech_names[ 287 ] =  "Creative Tactics";
	tech_names[ 288 ] =  "Fiery Preacher";
	tech_names[ 289 ] =  "Dense Forests";
	tech_names[ 290 ] =  "Deep Quarry";
	tech_names[ 291 ] =  "Gifted Mentalist";
	tech_names[ 292 ] =  "Master Blacksmith";
	tech_names[ 293 ] =  "Great Library";
	tech_names[ 294 ] =  "Master of Rhetorics";
	tech_names[ 295 ] =  "Mail of Invisibility";
	tech_names[ 296 ] =  "Ancient Scry Stones";
	tech_names[ 297 ] =  "Megalomaniacal Monopolist";
	tech_names[ 298 ] =  "Egalitarianism";
	tech_names[ 299 ] =  "Master Diplomat";
	tech_names[ 300 ] =  "Military Genius";
	tech_names[ 301 ] =  "Super Spy";
	tech_names[ 302 ] =  "Talented Tinkerer";
	tech_names[ 303 ] =  "Sulfur Mines";
	tech_names[ 304 ] =  "Total Armament";
	tech_names[ 305 ] =  "Master Codebreaker";
	tech_names[ 306 ] =  "Warmonger";
	tech_names[ 307 ] =  "Arboreal Ally";
	tech_names[ 308 ] =  "Brilliant Naturalist";
	tech_names[ 309 ] =  "Coal Mines";
	tech_names[ 310 ] =  "Radio Free Enemy";
	tech_names[ 311 ] =  "Platoon Leader";
	tech_names[ 312 ] =  "Rich Helium Source";
	tech_names[ 313 ] =  "Ace Pilot";
	tech_names[ 314 ] =  "Uranium Source";
	tech_names[ 315 ] =  "Oil Fields";
	tech_names[ 316 ] =  "Dead On Gunners";
	tech_names[ 317 ] =  "Computer Prodigy";
	tech_names[ 318 ] =  "Great Dams";
	tech_names[ 319 ] =  "Natural Gas Reserves";
	tech_names[ 320 ] =  "Master Hacker";
	tech_names[ 321 ] =  "Human Genome Sequenced";
	tech_names[ 322 ] =  "Silicon Crystal Mines";
	tech_names[ 323 ] =  "Fast Gene Sequencer";
	tech_names[ 324 ] =  "Super Soldier Hero";
	tech_names[ 325 ] =  "Turn Loyalty";
	tech_names[ 326 ] =  "Death Curse";
	tech_names[ 327 ] =  "Inflict Madness";
	tech_names[ 328 ] =  "Night Walkers";
	tech_names[ 329 ] =  "Summon Leviathan";
	tech_names[ 330 ] =  "Anomalous Forest";
	tech_names[ 331 ] =  "Hillock";
	tech_names[ 332 ] =  "Defense Architect";
	tech_names[ 333 ] =  "Fearless General";
	tech_names[ 334 ] =  "Ki Master";
	tech_names[ 335 ] =  "Mine Shipment";
	tech_names[ 336 ] =  "Thirst for Knowledge";
	tech_names[ 337 ] =  "Literacy Campaign";
	tech_names[ 338 ] =  "Oracle";
	tech_names[ 339 ] =  "Henge";
	tech_names[ 340 ] =  "Warrior Jinni";
	tech_names[ 341 ] =  "Iron Mine";
	tech_names[ 342 ] =  "Ruins of Lost City";
	tech_names[ 343 ] =  "Ancient Starship Wreckage";
	tech_names[ 344 ] =  "Fresh Water";
	tech_names[ 345 ] =  "Arboreal Platforms";
	tech_names[ 346 ] =  "Fortress";
	tech_names[ 347 ] =  "Plant Grafting";
	tech_names[ 348 ] =  "Weed Infestation";
	tech_names[ 349 ] =  "Carnivorous Underbrush";
	tech_names[ 350 ] =  "Sentient Plants";
	tech_names[ 351 ] =  "Crowding Hedge";
	tech_names[ 352 ] =  "Guarding Fields";
	tech_names[ 353 ] =  "Toxic Spores";
	tech_names[ 354 ] =  "Purify Food";
	tech_names[ 355 ] =  "Taint Food";
	tech_names[ 356 ] =  "Grown Dwellings";
	tech_names[ 357 ] =  "Listening Roots";
	tech_names[ 358 ] =  "Seeds of Doom";
	tech_names[ 359 ] =  "Abundant Growth";
	tech_names[ 360 ] =  "Protective Canopy";
	tech_names[ 361 ] =  "Blot Out the Sun";
	tech_names[ 362 ] =  "Human Photosynthesis";
	tech_names[ 363 ] =  "Organic Computer";
	tech_names[ 364 ] =  "Krynid Army";
	tech_names[ 365 ] =  "Nocturnal Flora";
	tech_names[ 366 ] =  "Awaken Flora";
	tech_names[ 367 ] =  "Purify Air";
	tech_names[ 368 ] =  "Arboreal Catapult";
	tech_names[ 369 ] =  "Arboreal Barrage";
	tech_names[ 370 ] =  "Roots of Despair";
	tech_names[ 371 ] =  "Cargo Fleet";
	tech_names[ 372 ] =  "Mind Hurled Missile";
	tech_names[ 373 ] =  "Reverse Engineered Xenotechnology";
	
	// weapon_names is set at exactly the ids whose tech_flags include TECH_FLAG_WEAPON, and every
	// other slot stays null. A weapon's name can differ from its tech's name: id 1 is the tech
	// "Carved Bone" and the weapon "Bone Spear".
	weapon_names[ 1 ] =  "Bone Spear";
	weapon_names[ 6 ] =  "Stone Spear";
	weapon_names[ 9 ] =  "War Dogs";
	weapon_names[ 18 ] =  "Blowgun";
	weapon_names[ 32 ] =  "Guerilla band";
	weapon_names[ 33 ] =  "Militia";
	weapon_names[ 38 ] =  "War Hammer";
	weapon_names[ 39 ] =  "Long Bow";
	weapon_names[ 40 ] =  "Chariot";
	weapon_names[ 47 ] =  "Sword Phalanx";
	weapon_names[ 48 ] =  "Centurion";
	weapon_names[ 58 ] =  "Infantry";
	weapon_names[ 59 ] =  "Ambassador";
	weapon_names[ 66 ] =  "Catapult";
	weapon_names[ 69 ] =  "Cannon Brigade";
	weapon_names[ 76 ] =  "Musketeers";
	weapon_names[ 94 ] =  "Tank Platoon";
	weapon_names[ 104 ] =  "Bomber Squadron";
	weapon_names[ 115 ] =  "Nuclear Attack";
	weapon_names[ 117 ] =  "Infantry and Artillary";
	weapon_names[ 131 ] =  "Missile Barrage";
	weapon_names[ 133 ] =  "Antigen Spore Barrage";
	weapon_names[ 139 ] =  "Nuclear Missile Strike";
	weapon_names[ 163 ] =  "Laser Satellite";
	weapon_names[ 166 ] =  "Advanced Missile Strike";
	weapon_names[ 172 ] =  "Supervirus Contagion";
	weapon_names[ 174 ] =  "Flesh Drip Bacteria Contagion";
	weapon_names[ 177 ] =  "Sandfish Infiltration";
	weapon_names[ 188 ] =  "Nanobot Plague";
	weapon_names[ 197 ] =  "Nanobot Attack Swarms";
	weapon_names[ 207 ] =  "Android Invasion";
	weapon_names[ 224 ] =  "Cybanthropic War Machines";
	weapon_names[ 229 ] =  "Geographic Spatial Inversion";
	weapon_names[ 230 ] =  "Storm and Drought";
	weapon_names[ 250 ] =  "Telekinetic Warriors";
	weapon_names[ 256 ] =  "Warriors Gate";
	weapon_names[ 258 ] =  "Summoned Forest";
	weapon_names[ 264 ] =  "Band of Abominations";
	weapon_names[ 265 ] =  "Envision the Land";
	weapon_names[ 266 ] =  "Legion of Titans";
	weapon_names[ 268 ] =  "Minor Force of Will";
	weapon_names[ 269 ] =  "Major Force of Will";
	weapon_names[ 272 ] =  "Geographic Teleportation";
	weapon_names[ 274 ] =  "Geographic Wipe";
	weapon_names[ 275 ] =  "Club";
	weapon_names[ 276 ] =  "Mercenary Tribe";
	weapon_names[ 329 ] =  "Death from the Skies";
	weapon_names[ 340 ] =  "Warrior Jinni";
	weapon_names[ 358 ] =  "Krynid Attack";
	weapon_names[ 361 ] =  "Blot Out the Sun";
	weapon_names[ 364 ] =  "Krynid Invasion";
	weapon_names[ 370 ] =  "Roots of Despair";
	weapon_names[ 372 ] =  "Mind Hurl Missile Barrage";
}


/**
 * Fills all 47 slots of tips, indices 0 through NUM_TIPS - 1, so none is left null. Adding a tip
 * also means raising NUM_TIPS's initial value, because the array length is fixed when the class
 * initializes.
 */
public static void FillTipsArray()
{

	tips[0] = "Select 'Attack' and click on an area next to your nation to settle empty land or attack a neighboring nation.";
	tips[1] = "You gain a new technology every time your level increases. Earn points by attacking, to increase your level.";
	tips[2] = "You can earn points fastest by attacking, but you can also earn points from farming by expanding your land.";
	tips[3] = "The higher the level of a nation you attack, the more points you'll get for winning - but the harder it will be to win.";
	tips[4] = "Your ultimate goal is to capture the mysterious Orbs - while you hold an Orb your cash prize increases!";
	tips[5] = "Your chances of success in battle are determined by your stats (in the Technology Summary panel) versus your enemy's.";
	tips[6] = "Use the Research/Buy panel to choose which technology your nation will develop when it reaches the next level.";
	tips[7] = "Click on the name of any technology to view its description, and see how it will affect your stats.";
	tips[8] = "Choose which technologies to develop based on which stats you want your nation to focus on.";
	tips[9] = "Capture the various resources scattered throughout the lands to help boost your stats.";
	tips[10] ="Most resources can only be used once a nation has developed the necessary technologies to take advantage of them.";
	tips[11] ="Use the Research/Buy panel to purchase special technologies and abilities by spending game credits.";
	tips[12] ="Your nation starts off with 250 credits, and you can purchase more using the Research/Buy panel.";
	tips[13] ="With your nation's first purchase of credits (100 credits for $1), you'll also receive 250 additional free credits.";
	tips[14] ="Select 'Fortify' and click on an area of your nation to make it harder for an enemy to take.";
	tips[15] ="Each time you fortify an area, you use 1 Fortification Point. Spend credits on Arboreal Platforms to replace them.";
	tips[16] ="Because of limited Fortification Points, fortify only where you want to protect an orb, resource, or tactical position.";
	tips[17] ="The more area your nation controls, the greater the number of forts your nation can support at one time.";
	tips[18] ="You can build more forts than your nation can support, but the extra forts will slowly break down and decay.";
	tips[19] ="New nations start off in a special area of the world. Nations above level 30 cannot enter this area.";
	tips[20] ="Once a nation reaches level 30 it is placed elsewhere in the world, if it has not already left the new nation area.";
	tips[21] ="A nation may 'migrate' up to once per day, abandoning its land and being placed randomly elsewhere in the world.";
	tips[22] ="A nation may wish to migrate if it is trapped or not near any resources it can use.";
	tips[23] ="A nation's geographic efficiency measures how uniform and cohesive is the shape of the nation.";
	tips[24] ="Nations broken up into several pieces, and those with irregular shapes will have a poor geographic efficiency.";
	tips[25] ="Nations with more area than they can support at their current level will suffer decreased geographic efficiency.";
	tips[26] ="A nation's geographic efficiency can play a very strong role in its effectiveness in battle.";
	tips[27] ="Select 'Evacuate' and click to abandon any of your nation's land areas, useful for improving geographic efficiency.";
	tips[28] ="Select 'Evacuate' and drag out a box around a large part of your nation to automatically evacuate it.";
	tips[29] ="Select 'Info' and click on any part of the game's interface to see more information about it.";
	tips[30] ="Select 'Info' and click on any nation on the map to bring up the Nation Info Panel for that nation.";
	tips[31] ="From the Nation Info Panel you can invite another nation to unite with your own nation.";
	tips[32] ="You can invite others to join your nation using chat, or use the Recruit panel to invite by e-mail.";
	tips[33] ="Before attacking, choose a weapon that is strongest in those stats where your enemy is weakest.";
	tips[34] ="In the Battle Screen, the icons beside each nation's name represent the stats in which that nation is superior.";
	tips[35] ="In the Battle Screen, a large shield beside the defender means their defensive strength is doubled for being offline.";
	tips[36] ="Select 'Alliance' and click on a nation to invite them to Ally with you. Accept an invitation in the Alliance Panel.";
	tips[37] ="Alliances can be useful between nations focusing on different stats. But they also decrease Leadership Efficiency.";
	tips[38] ="Enter the name of a nation in the Find Nation box to locate that nation. Also handy if you've lost your own nation!";
	tips[39] ="Technologies that improve your Air Combat help your nation maintain a high geographic efficiency.";
	tips[40] ="Technologies that improve your Innovation cause your nation to gain more points from each battle.";
	tips[41] ="Technologies improving your Permenent Fortification give your nation fortification points that are replenished daily.";
	tips[42] ="In the Research/Buy Panel you can choose a Research Goal, so your researched techs will work toward that goal.";
	tips[43] ="Press 'See All Top Winners' in the Prizes Panel to see a list of all the Orbs, their locations, and who has won them.";
	tips[44] ="When a powerful nation's Countdown to Rebirth reaches 0, it is reborn as a low level nation and given 1000 credits.";
	tips[45] ="A nation's Countdown to Rebirth goes down by 1 per day for every level that the nation is, above 100.";
	tips[46] ="Countdown to Rebirth goes down by 1 for every $1 of prize money won, and back up by 5 for every $1 spent on credits.";

}


/**
 * Loads a class by name and turns the checked ClassNotFoundException into NoClassDefFoundError.
 * That is an Error, so callers such as getURLForClass, which runs inside a field initializer, need
 * no try block.
 */
static Class classForName(String className)
{
	try
	{
		return Class.forName(className);
	}
	
	catch (ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}
}

}
