/*
 * The client's central static class: the shared user, nation and view state that the screens read
 * and write, the connection to the game server and the decoding of its events, and the methods
 * the screens call. main builds the fonts, images and the client window, then connects.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Vector;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

public class GarroTor
{
	/**
	 * Every shared font is a bold SansSerif face, named by its point size so that screens can pick
	 * a size without building their own Font objects.
	 */
	public static Font font_default_9 = new Font("SansSerif", Font.BOLD, 9);
	public static Font font_default_10 = new Font("SansSerif", Font.BOLD, 10);
	public static Font font_default_11 = new Font("SansSerif", Font.BOLD, 11);
	public static Font font_default_12 = new Font("SansSerif", Font.BOLD, 12);
	public static Font font_default_13 = new Font("SansSerif", Font.BOLD, 13);
	public static Font font_default_14 = new Font("SansSerif", Font.BOLD, 14);
	public static Font font_default_15 = new Font("SansSerif", Font.BOLD, 15);
	public static Font font_default_16 = new Font("SansSerif", Font.BOLD, 16);
	public static Font font_default_20 = new Font("SansSerif", Font.BOLD, 20);
	/**
	 * The two text colors used across the screens: plain white, and a warm yellow given as RGB
	 * (255, 230, 120).
	 */
	public static Color color_default_text = Color.WHITE;
	public static Color color_yellow_text = new Color(255, 230, 120);
	/**
	 * Built in CreateClient after the look and feel is set, so it stays null until the window is
	 * being built.
	 */
	public static WOCCellRenderer cell_renderer;

	/**
	 * Null until CreateClient runs; SetMode and DisplayMessage check for null, but the event
	 * handlers assume the window already exists.
	 */
	public static ClientFrame client_frame;

	// User and nation state.
	public static int userID, nationID, rank, level, points, points_for_next, game_money;
	/**
	 * tech_goal and tech_researching start at -1 and are decoded with the signed DecodeNumber in
	 * EventNation, so the server can send a negative value for them as well as a tech ID.
	 */
	public static int user_flags, chat_flags, update_flags, tech_goal = -1, tech_researching = -1;
	public static int agriculture_points, fortification_points, permanent_fortification_points;
	public static int nation_area, nation_supportable_area, num_forts, num_forts_supportable, rebirth_countdown;
	/**
	 * money_conversion_rate starts at 100; no code in this class changes it.
	 */
	public static int sponsorshipID, sponsorship_status, money_conversion_rate = 100;
	public static float sponsorship_amount;
	public static String username = "", email = "", nationName = "", password_to_join = "";
	/**
	 * Holds MemberInfo objects, rebuilt from scratch on every members event.
	 */
	public static Vector members = new Vector();
	/**
	 * Each list of names is paired with an ID list of the same length and order, so entry i of a
	 * names list belongs to entry i of its ID list; DecodeNationList fills both together.
	 */
	public static Vector alliances_active = new Vector(), alliances_active_ID = new Vector();
	public static Vector alliances_requests_incoming = new Vector(), alliances_requests_incoming_ID = new Vector();
	public static Vector alliances_requests_outgoing = new Vector(), alliances_requests_outgoing_ID = new Vector();
	public static Vector invitations_to_unite = new Vector(), invitations_to_unite_ID = new Vector();
	/**
	 * Both hold Integer nation IDs; blocked_nations filters chat text and chat requests through
	 * NationIsBlocked.
	 */
	public static Vector chat_list_nations = new Vector(), blocked_nations = new Vector();

	// Nations in view.
	public static int[] nation_centerX_table = new int[Constants.MAX_NUM_VIEW_NATIONS];
	/**
	 * The per-nation tables are indexed by a nation's position in the latest map event, not by its
	 * ID, and only the first num_nations entries of that event are meaningful.
	 */
	public static int[] nation_centerY_table = new int[Constants.MAX_NUM_VIEW_NATIONS];
	public static int[] nation_nameX_table = new int[Constants.MAX_NUM_VIEW_NATIONS];
	public static int[] nation_nameY_table = new int[Constants.MAX_NUM_VIEW_NATIONS];
	public static String[] nation_name_table = new String[Constants.MAX_NUM_VIEW_NATIONS];
	/**
	 * Maps an Integer nation ID to its Integer index in the tables above; cleared and refilled by
	 * each map event.
	 */
	public static Hashtable nation_ID_to_index_table = new Hashtable();

	// View and input state.
	public static int viewX0, viewY0, zoom_level;
	/**
	 * Tile sizes in pixels for each zoom_level; the map event handlers here only ever set
	 * zoom_level to 0 or 1.
	 */
	public static int[] zoom_block_size = {20, 40, 80};
	/**
	 * prev_action keeps the last action that differed from the current one, since SetAction only
	 * overwrites it on a real change.
	 */
	public static int action = Constants.ACTION_ATTACK, prev_action = Constants.ACTION_ATTACK;
	public static int xmouse, ymouse, prev_map_click_x, prev_map_click_y, weapon, counter_attack_weapon;
	/**
	 * True between a press that starts a drag box and the matching MapRelease.
	 */
	public static boolean awaiting_map_release = false;

	// Connection.
	public static String server_address = "127.0.0.1";
	/**
	 * Defaults apply unless main gets an address and then a port on its command line.
	 */
	public static int server_port = 2000;
	/**
	 * Filled elsewhere with raw server text; it is also the lock object, and ProcessEvents takes
	 * only whole lines from it, leaving any partial trailing line for the next tick.
	 */
	public static StringBuffer event_data_buffer = new StringBuffer();
	/**
	 * True only while ProcessEvents holds the buffer lock and copies lines out of it.
	 */
	public static volatile boolean processing_events = false;
	static ListenThread listen_thread;
	static Socket socket;
	static PrintWriter output;
	/**
	 * event_text and event_pos form the cursor the Decode methods read from; SetEventText resets
	 * them for each event, and every Decode call moves event_pos forward past the field it reads.
	 */
	static String event_text = "";
	static int event_pos = 0;

	/**
	 * Mirrors the screen last chosen through SetMode; Update uses it to run the game screen only
	 * in MODE_GAME.
	 */
	public static int mode = Constants.MODE_UNDEF;

	/**
	 * The optional first argument replaces the server address and the second the port; a port that
	 * is not a number makes parseInt throw out of main.
	 */
	public static void main(String[] _args) throws Exception
	{
		if (_args.length > 0) server_address = _args[0];
		if (_args.length > 1) server_port = Integer.parseInt(_args[1]);
		FrameLoading frame_loading = new FrameLoading();
		// The window is built on the Swing thread and main waits for it, so client_frame exists
		// before Connect may switch screens.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { CreateClient(); } });
		frame_loading.dispose();
		// Connect runs on the main thread, so the blocking socket setup never holds up the Swing
		// thread.
		Connect();
	}

	/** Loads the images and look and feel, then builds and shows the client window. */
	public static void CreateClient()
	{
		// Time, images and the tech name and tip arrays are loaded before the window, since its
		// screens are built from them.
		Constants.UpdateTime();
		Constants.LoadImages();
		Constants.FillTechNamesArray();
		Constants.FillTipsArray();
		// A look and feel that fails to load is only logged, and the window is built with the
		// default one.
		try { UIManager.setLookAndFeel(new WOCLookAndFeel()); }
		catch (Exception e) { Log("Look and feel not set: " + e); }
		cell_renderer = new WOCCellRenderer();
		client_frame = new ClientFrame();
		// The connect screen shows the server address while the connection is being attempted.
		SetMode(Constants.MODE_CONNECT, "Connecting to " + server_address + "...");
		client_frame.setVisible(true);
		// The timer starts last, because each tick calls client_frame.Update.
		StartMainTimer();
	}

	/** Opens the socket to the server and hands its reader to the listen thread. */
	public static void Connect()
	{
		// On success the login screen opens with an empty message; any failure, whether in the
		// socket, its streams or the thread, is logged and the login screen shows the address that
		// could not be reached.
		try
		{
			socket = new Socket(server_address, server_port);
			output = new PrintWriter(socket.getOutputStream(), true);
			// A single listen thread is made on the first connection and kept; a later connection
			// only gives it the new reader. As a daemon it does not keep the program alive once
			// the window exits.
			if (listen_thread == null)
			{
				listen_thread = new ListenThread();
				listen_thread.setDaemon(true);
				listen_thread.start();
			}
			// The reader decodes the server's bytes as UTF-8.
			listen_thread.Init(new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")));
			SetMode(Constants.MODE_LOGIN, "");
		}
		catch (Exception e)
		{
			Log("Unable to connect: " + e);
			SetMode(Constants.MODE_LOGIN, "Unable to connect to the server at " + server_address + ".");
		}
	}

	/**
	 * Clearing output makes SendCommand log and drop later commands instead of writing to the lost
	 * socket; the IDs are cleared so no user or nation counts as logged in.
	 */
	public static void Disconnected()
	{
		output = null;
		userID = nationID = 0;
		SetMode(Constants.MODE_LOGIN, "The connection to the server was lost.");
	}

	/** Sends one command line to the server. */
	public static void SendCommand(String _command)
	{
		// Each command is one line; the writer was made with autoflush, so println sends it right
		// away.
		if (output != null) output.println(_command);
		else Log("Not connected; command not sent: " + _command);
	}

	/** URL-encodes typed text for a command's field, so its characters cannot split the fields. */
	public static String Encode(String _text)
	{
		// For example, "a&b=c" becomes "a%26b%3Dc", so an ampersand or equals sign typed by the
		// user cannot start a new field of the command.
		return URLEncoder.encode(_text, StandardCharsets.UTF_8);
	}

	/** Shows the screen for _mode; _message goes to that screen's message pane. */
	public static void SetMode(final int _mode, final String _message)
	{
		// Calls from other threads, such as event or connection code, are posted to the Swing
		// thread and handled there later in posting order, so mode and the screens change only on
		// that thread.
		if (!SwingUtilities.isEventDispatchThread())
		{
			SwingUtilities.invokeLater(new Runnable() { public void run() { SetMode(_mode, _message); } });
			return;
		}
		mode = _mode;
		// The null check lets SetMode run before the window is built, in which case only mode is
		// recorded.
		if (client_frame != null) client_frame.SetMode(_mode, _message);
	}

	/**
	 * Logging goes through Constants.PrintToScreen.
	 */
	public static void Log(String _text)
	{
		Constants.PrintToScreen(_text);
	}

	/**
	 * Messages go to the game screen's message area, whatever screen is showing.
	 */
	public static void DisplayMessage(String _text)
	{
		if (client_frame != null) client_frame.game_ui.DisplayMessage(_text);
	}

	// Decoding of the current event's fields; each call consumes the next field.

	public static int DecodeUnsignedNumber(int _num_digits)
	{
		// Each digit is one character whose value minus 63 is a base-64 digit, most significant
		// first; for example "@A" gives 1 * 64 + 2 = 66. Reading stops early at the end of the
		// text, so a short field yields only the digits present.
		int val = 0;
		for (int i = 0; i < _num_digits && event_pos < event_text.length(); i++)
			val = val * 64 + (event_text.charAt(event_pos++) - 63);
		return val;
	}

	/**
	 * Signed form of DecodeUnsignedNumber: bit 0x20 of the first digit is the sign.
	 */
	public static int DecodeNumber(int _num_digits)
	{
		if (event_pos >= event_text.length()) return 0;
		// At the end of the text the result is 0 and nothing is consumed.
		int lead = event_text.charAt(event_pos) - 63;
		boolean negative = (lead & 0x20) != 0;
		// The sign bit is cleared in event_text itself so that DecodeUnsignedNumber reads the rest
		// as a magnitude; for example a first digit of 33 becomes 1, and the two digits 33 and 2
		// give -(1 * 64 + 2) = -66.
		if (negative) event_text = event_text.substring(0, event_pos) + (char)(63 + (lead & ~0x20)) + event_text.substring(event_pos + 1);
		int val = DecodeUnsignedNumber(_num_digits);
		return negative ? -val : val;
	}

	/**
	 * A string is a two-digit length followed by that many characters.
	 */
	public static String DecodeString()
	{
		// The length is capped to the characters that remain, so a length larger than the rest of
		// the event reads only what is left instead of running past the end.
		int len = Math.min(DecodeUnsignedNumber(2), event_text.length() - event_pos);
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < len; i++)
		{
			int ch = event_text.charAt(event_pos++);
			// Letters from 'A' to 'z' are mirrored around that range, so 'A' becomes 'z' and 'z'
			// becomes 'A'; other characters pass through unchanged.
			if (ch >= 'A' && ch <= 'z') ch = 187 - ch;
			result.append((char)ch);
		}
		return result.toString();
	}

	/** Sets the text that the Decode methods read from. */
	public static void SetEventText(String _text)
	{
		// The position goes back to 0, so each event's fields are read from its own start.
		event_text = _text;
		event_pos = 0;
	}

	// Event loop. Each server event is one line: the event name, a space, then its fields in the
	// number and string encoding that the Decode methods read (README, "Protocol").

	static Timer main_timer;
	/**
	 * The tiles of the last drag box still to be sent, as int pairs {x, y} in view coordinates,
	 * front first.
	 */
	static Vector repeat_tiles = new Vector();

	/** Runs on the Swing thread every MAIN_THREAD_SLEEP_MILLISECONDS once the window exists. */
	static void StartMainTimer()
	{
		// Each tick refreshes the time, handles pending server events, then steps the window, so
		// the screens animate from state that this tick's events have already updated.
		main_timer = new Timer(Constants.MAIN_THREAD_SLEEP_MILLISECONDS, new ActionListener() {
			public void actionPerformed(ActionEvent e) { Constants.UpdateTime(); ProcessEvents(); client_frame.Update(); }
		});
		main_timer.start();
	}

	/** Takes the whole lines out of event_data_buffer and handles each as one event. */
	public static void ProcessEvents()
	{
		// Only the copy and delete happen under the lock; the events are handled afterwards, so
		// filling the buffer is held up just for the copy.
		String data;
		processing_events = true;
		synchronized (event_data_buffer)
		{
			// lastIndexOf returns -1 when no newline has arrived, making end 0 and taking nothing;
			// otherwise everything up to and including the last newline is taken.
			int end = event_data_buffer.lastIndexOf("\n") + 1;
			data = event_data_buffer.substring(0, end);
			event_data_buffer.delete(0, end);
		}
		processing_events = false;
		// Lines split on a newline with an optional carriage return, and empty lines are skipped.
		String[] lines = data.split("\r?\n");
		for (int i = 0; i < lines.length; i++)
			if (lines[i].length() > 0) ProcessEvent(lines[i]);
	}

	public static void ProcessEvent(String _line)
	{
		// A line without a space is an event with no fields; SetEventText then gets empty text, so
		// every Decode call returns 0 or "".
		int space = _line.indexOf(' ');
		String name = (space < 0) ? _line : _line.substring(0, space);
		SetEventText((space < 0) ? "" : _line.substring(space + 1));
		// A handler that throws a RuntimeException is logged, and the rest of the lines in the
		// batch are still handled.
		try { DispatchEvent(name); }
		catch (RuntimeException e) { Log("Event " + name + " not handled: " + e); }
	}

	/**
	 * Handlers that pass several Decode calls in one argument list depend on Java evaluating
	 * arguments left to right, which matches the field order of the event.
	 */
	static void DispatchEvent(String _name)
	{
		GameUI ui = client_frame.game_ui;
		// For mode the new mode is decoded before its message string, since the mode digit comes
		// first.
		if (_name.equals("message")) DisplayMessage(DecodeString());
		else if (_name.equals("mode")) { int new_mode = DecodeUnsignedNumber(1); SetMode(new_mode, DecodeString()); }
		else if (_name.equals("account")) EventAccount();
		else if (_name.equals("nation")) EventNation();
		else if (_name.equals("members")) EventMembers();
		else if (_name.equals("alliances")) EventAlliances();
		else if (_name.equals("chat")) EventChat();
		else if (_name.equals("chat_request")) { int id = DecodeUnsignedNumber(3); if (!NationIsBlocked(id)) client_frame.chat_request.Request(id, DecodeString()); }
		else if (_name.equals("chat_list")) ui.panel_chat.ProcessEventUpdateChatList();
		else if (_name.equals("nation_info")) { ui.panel_nation_info.ProcessEventNationInfo(DecodeUnsignedNumber(3)); ui.SetActivePanel("panel_nation_info"); }
		else if (_name.equals("admin_status")) { ui.panel_admin.ProcessEventAdminStatus(); ui.SetActivePanel("panel_admin"); }
		else if (_name.equals("flags")) ui.panel_flags.UpdateMapFlags();
		else if (_name.equals("messages")) ui.panel_messages.UpdateMessages();
		else if (_name.equals("new_messages")) ui.panel_nation.SetNewMessages(DecodeUnsignedNumber(1) == 1);
		else if (_name.equals("goals")) ui.panel_prizes.ProcessEventUpdateGoals();
		else if (_name.equals("winnings")) { float winnings = DecodeUnsignedNumber(5) / 100.0f; ui.panel_prizes.SetWinnings(winnings, DecodeUnsignedNumber(5) / 100.0f); }
		else if (_name.equals("available_tech")) { ui.panel_research.ProcessEventUpdateAvailableTech(); ui.panel_research.UpdateEventReceived(); }
		else if (_name.equals("tech_perm")) ui.panel_technology.subpanel_advances.ProcessEventUpdateTechPermList();
		else if (_name.equals("tech_temp")) ui.panel_technology.subpanel_temporary.ProcessEventUpdateTechTempList();
		else if (_name.equals("weapons")) EventWeapons();
		else if (_name.equals("bonuses")) ui.panel_technology.subpanel_summary.ProcessEventUpdateBonuses();
		else if (_name.equals("efficiency")) { ui.panel_technology.subpanel_summary.SetGeographicEfficiency(DecodeUnsignedNumber(2)); ui.panel_technology.subpanel_summary.SetConvergence(DecodeUnsignedNumber(2)); }
		else if (_name.equals("map")) EventMap();
		else if (_name.equals("zoom")) EventZoom();
		else if (_name.equals("zoom_out")) { zoom_level = 0; ui.map.ExitZoomMode(); ui.map.repaint(); }
		else if (_name.equals("process")) EventProcess();
		else if (_name.equals("battle")) EventBattle();
		else if (_name.equals("alert")) { int type = DecodeUnsignedNumber(1), dataID = DecodeUnsignedNumber(5); client_frame.frame_alert.DisplayAlert(type, DecodeString(), DecodeString(), DecodeString(), DecodeString(), dataID); }
		else if (_name.equals("announcement")) client_frame.frame_announcement.DisplayAnnouncement(DecodeString());
		else if (_name.equals("intro")) client_frame.frame_intro.Display();
		else if (_name.equals("report")) ui.panel_reports.reports_text.append(DecodeString() + "\n");
		else Log("Unknown event: " + _name);
	}

	/**
	 * Fills the user part of the shared state and adapts the game screen to it.
	 */
	static void EventAccount()
	{
		userID = DecodeUnsignedNumber(3);
		username = DecodeString();
		email = DecodeString();
		user_flags = DecodeUnsignedNumber(2);
		// The admin flag is read from this separate one-digit field, not from user_flags, and
		// picks which set of action buttons is shown.
		int account_flags = DecodeUnsignedNumber(1);
		client_frame.game_ui.action_button_area.SetActivePanel(((account_flags & Constants.UF_ADMIN) != 0) ? "action_buttons_admin" : "action_buttons");
		client_frame.game_ui.panel_settings.InitSettingsScreen();
		// With the tips setting on, the tips button is clicked and the first tip is shown.
		if ((user_flags & Constants.SETTINGS_SHOW_TIPS) != 0) { client_frame.game_ui.button_tips.doClick(); client_frame.game_ui.panel_tips.ShowTip(0); }
	}

	/**
	 * The fields must be read in exactly this order and width, since each one starts where the one
	 * before it ended.
	 */
	static void EventNation()
	{
		nationID = DecodeUnsignedNumber(3);
		nationName = DecodeString();
		rank = DecodeUnsignedNumber(1);
		level = DecodeUnsignedNumber(2);
		points = DecodeUnsignedNumber(5);
		points_for_next = DecodeUnsignedNumber(5);
		game_money = DecodeUnsignedNumber(5);
		agriculture_points = DecodeUnsignedNumber(3);
		fortification_points = DecodeUnsignedNumber(4);
		permanent_fortification_points = DecodeUnsignedNumber(4);
		nation_area = DecodeUnsignedNumber(4);
		nation_supportable_area = DecodeUnsignedNumber(4);
		num_forts = DecodeUnsignedNumber(3);
		num_forts_supportable = DecodeUnsignedNumber(3);
		rebirth_countdown = DecodeUnsignedNumber(3);
		update_flags = DecodeUnsignedNumber(2);
		chat_flags = DecodeUnsignedNumber(2);
		// Only these two fields are signed.
		tech_goal = DecodeNumber(2);
		tech_researching = DecodeNumber(2);
		password_to_join = DecodeString();
		// Every panel that shows nation figures is told once all fields are stored, so each reads
		// a consistent set of values.
		GameUI ui = client_frame.game_ui;
		ui.panel_nation.UpdateEventReceived();
		ui.panel_nation.UpdatePassword();
		ui.panel_chat.InfoEventReceived();
		ui.panel_chat.UpdateEventReceived();
		ui.panel_research.UpdateEventReceived();
		ui.panel_goal.UpdateEventReceived();
		ui.panel_prizes.UpdateEventReceived();
	}

	static void EventMembers()
	{
		// The old list is cleared first, so a count of 0 leaves no members.
		members.clear();
		int count = DecodeUnsignedNumber(2);
		// Each member record is an ID, name, rank, points and an online digit, where only 1 counts
		// as online.
		for (int i = 0; i < count; i++)
		{
			MemberInfo member = new MemberInfo();
			member.ID = DecodeUnsignedNumber(3);
			member.name = DecodeString();
			member.rank = DecodeUnsignedNumber(1);
			member.points = DecodeUnsignedNumber(5);
			member.online = (DecodeUnsignedNumber(1) == 1);
			members.add(member);
		}
		client_frame.game_ui.panel_nation.UpdateMembersEventReceived();
	}

	/**
	 * Decodes one nation list into a pair of vectors: a two-digit count, then for each nation its
	 * three-digit ID and its name.
	 */
	static void DecodeNationList(Vector _names, Vector _IDs)
	{
		_names.clear();
		_IDs.clear();
		int count = DecodeUnsignedNumber(2);
		for (int i = 0; i < count; i++)
		{
			// The ID is read before the name, matching the order of the fields.
			_IDs.add(new Integer(DecodeUnsignedNumber(3)));
			_names.add(DecodeString());
		}
	}

	/**
	 * The four lists arrive in this fixed order, and the allies panel is refreshed only after all
	 * four are decoded.
	 */
	static void EventAlliances()
	{
		DecodeNationList(alliances_active, alliances_active_ID);
		DecodeNationList(alliances_requests_incoming, alliances_requests_incoming_ID);
		DecodeNationList(alliances_requests_outgoing, alliances_requests_outgoing_ID);
		DecodeNationList(invitations_to_unite, invitations_to_unite_ID);
		client_frame.game_ui.panel_allies.Update();
	}

	/** Chat text: the sender nation (0 for the game itself), 1 for nation-wide, 2 for public. */
	static void EventChat()
	{
		// The sender is signed so that a value such as 0 or below is possible; a kind of 1 marks
		// nation-wide text, 2 public text, and any other value neither.
		int sender = DecodeNumber(3), kind = DecodeUnsignedNumber(1);
		String text = DecodeString();
		// Text from a blocked nation is read but not shown, and the fields are consumed either
		// way.
		if (!NationIsBlocked(sender)) client_frame.game_ui.AddChatText(text, sender, kind == 1, kind == 2);
	}

	/** The weapons list fills the weapons subpanel and both weapon menus, with no weapon first. */
	static void EventWeapons()
	{
		GameUI ui = client_frame.game_ui;
		// The weapons subpanel reads the same fields itself, so event_pos is saved and then
		// restored to read them a second time for the menus.
		int start = event_pos;
		ui.panel_technology.subpanel_weapons.ProcessEventUpdateWeaponList();
		event_pos = start;
		Vector records = new Vector();
		// The first entry uses techID -1 for no weapon.
		records.add(new WeaponRecord("No weapon", -1));
		int count = DecodeUnsignedNumber(2);
		for (int i = 0; i < count; i++)
		{
			// Each weapon is a two-digit tech ID and a four-digit value shown in parentheses after
			// the name.
			int techID = DecodeUnsignedNumber(2), info = DecodeUnsignedNumber(4);
			// A weapon name from weapon_names is used when one is set; otherwise the tech's name
			// is used.
			String name = (Constants.weapon_names[techID] != null) ? Constants.weapon_names[techID] : Constants.tech_names[techID];
			records.add(new WeaponRecord(name + " (" + info + ")", techID));
		}
		// Both menus share one list of records, so they offer the same entries in the same order.
		ui.weapons_menu.setModel(new DefaultComboBoxModel(records));
		ui.panel_nation.weapons_menu.setModel(new DefaultComboBoxModel(records));
	}

	/** The 20 by 15 tiles in view, with the nations that own them. */
	static void EventMap()
	{
		// Reads the view origin, the nations in view, every tile row by row, then the position
		// text.
		Map map = client_frame.game_ui.map;
		viewX0 = DecodeUnsignedNumber(3);
		viewY0 = DecodeUnsignedNumber(3);
		// The nation count sizes the color and online arrays; a count above MAX_NUM_VIEW_NATIONS
		// would overrun the shared tables.
		int num_nations = DecodeUnsignedNumber(2);
		int[] colors = new int[num_nations];
		boolean[] online = new boolean[num_nations];
		// IDs from the previous map event are dropped, so the index table only knows the nations
		// in this one.
		nation_ID_to_index_table.clear();
		for (int i = 0; i < num_nations; i++)
		{
			nation_ID_to_index_table.put(new Integer(DecodeUnsignedNumber(3)), new Integer(i));
			nation_name_table[i] = DecodeString();
			colors[i] = DecodeUnsignedNumber(4);
			nation_centerX_table[i] = DecodeUnsignedNumber(3);
			nation_centerY_table[i] = DecodeUnsignedNumber(3);
			online[i] = (DecodeUnsignedNumber(1) == 1);
			// -10000 marks a nation whose name position has not been set; only names set to
			// another value while the tiles are updated are drawn.
			nation_nameX_table[i] = nation_nameY_table[i] = -10000;
		}
		// Tiles run row by row, MAP_DISPLAY_WIDTH per row, and each is passed on in world
		// coordinates, the view origin plus its offset.
		for (int y = 0; y < Constants.MAP_DISPLAY_HEIGHT; y++)
			for (int x = 0; x < Constants.MAP_DISPLAY_WIDTH; x++)
			{
				int type = DecodeNumber(3), hit_points = DecodeUnsignedNumber(1), borders = DecodeUnsignedNumber(1);
				String icon = DecodeString();
				int techID = DecodeNumber(2);
				// A tile type that is not the ID of a nation in view gets index 0 and color 0.
				Integer index = (Integer)nation_ID_to_index_table.get(new Integer(type));
				int i = (index == null) ? 0 : index.intValue();
				map.UpdateTile(type, i, hit_points, borders, icon, techID, viewX0 + x, viewY0 + y, (index == null) ? 0 : colors[i]);
			}
		// Old names are cleared before names are placed, and each name is shifted by the view
		// origin back into view coordinates.
		map.ClearNationNames();
		for (int i = 0; i < num_nations; i++)
			if (nation_nameX_table[i] != -10000)
				map.AddNationName(nation_name_table[i], colors[i], nation_nameX_table[i] - viewX0, nation_nameY_table[i] - viewY0, online[i]);
		// The position text comes after all the tiles, so it is read only after the tile loop has
		// used up their fields.
		map.SetPositionText(DecodeString());
		// Marks the map as no longer updating, then redraws it.
		map.SetUpdating(false);
		map.repaint();
	}

	static void EventZoom()
	{
		// Zoom mode sets zoom_level 1; the zoom_out event puts it back to 0.
		zoom_level = 1;
		// The zoom position is signed, unlike the map's view origin.
		int x = DecodeNumber(3), y = DecodeNumber(3);
		client_frame.game_ui.map.EnterZoomMode(x, y, DecodeString(), DecodeString(), DecodeString(), DecodeString());
	}

	/** A timed process (settle, fortify, evacuate) on a tile in view; the map waits until it ends. */
	static void EventProcess()
	{
		// The tile arrives in world coordinates and is turned into view coordinates by taking off
		// the view origin.
		int x = DecodeUnsignedNumber(3) - viewX0, y = DecodeUnsignedNumber(3) - viewY0;
		// Durations come in tenths of a second and become milliseconds; for example 25 gives 2500
		// ms.
		long duration = DecodeUnsignedNumber(3) * 100L;
		boolean allow_repeat = (DecodeUnsignedNumber(1) == 1);
		String text = DecodeString();
		client_frame.game_ui.map.BeginProcess(x, y);
		client_frame.game_ui.panel_nation.BeginProcess();
		// The action digit is read after the text, and the second string after that, so the calls
		// must stay in this order.
		client_frame.frame_process.SetAction(DecodeUnsignedNumber(1));
		client_frame.frame_process.InitProcess(text, DecodeString(), allow_repeat, duration);
		client_frame.frame_process.setVisible(true);
	}

	/** A battle; its result runs from -100 (the attacker lost all) to 100. */
	static void EventBattle()
	{
		// The three strings come first, then the duration in tenths of a second.
		String attacker = DecodeString(), defender = DecodeString(), message = DecodeString();
		long duration = DecodeUnsignedNumber(3) * 100L;
		// A result of -100 becomes -1.0f and 100 becomes 1.0f.
		float result = DecodeNumber(2) / 100.0f;
		client_frame.game_ui.panel_nation.BeginProcess();
		client_frame.frame_battle.InitBattle(attacker, defender, message, duration, result);
		client_frame.frame_battle.setVisible(true);
	}

	// Methods the screens call.

	public static void AttemptLogin()
	{
		// The username is kept in the shared state before it is sent.
		LoginUI ui = client_frame.login_ui;
		username = ui.text_username.getText();
		// The client version is sent with the login so the server can check it.
		SendCommand("boxaction=event_login&username=" + Encode(username) + "&password=" + Encode(new String(ui.text_password.getPassword())) + "&version=" + Constants.CLIENT_VERSION);
	}

	public static void NewUserSubmit()
	{
		NewUserUI ui = client_frame.new_user_ui;
		// Only when both e-mail fields match is the request sent; otherwise the screen shows why.
		if (!ui.text_email.getText().equals(ui.text_email2.getText()))
			ui.text_message.setText("The two e-mail addresses differ.");
		else
			SendCommand("boxaction=event_new_user&username=" + Encode(ui.text_username.getText()) + "&email=" + Encode(ui.text_email.getText()));
	}

	public static void ModifyUserSubmit()
	{
		ModifyUserUI ui = client_frame.modify_user_ui;
		// The new password must be typed the same way twice; all fields are encoded, and an empty
		// new e-mail is sent as an empty field.
		String new_password = new String(ui.text_new_password.getPassword());
		if (!new_password.equals(new String(ui.text_new_password2.getPassword())))
			ui.text_message.setText("The two new passwords differ.");
		else
			SendCommand("boxaction=event_modify_user&username=" + Encode(ui.text_username.getText()) + "&password=" + Encode(new String(ui.text_password.getPassword()))
				+ "&new_password=" + Encode(new_password) + "&new_email=" + Encode(ui.text_new_email.getText()));
	}

	public static void JoinNationSubmit()
	{
		// The nation name and join password go to the server as typed, after encoding.
		ChooseNationUI ui = client_frame.choose_nation_ui;
		SendCommand("boxaction=event_join_nation&nation_name=" + Encode(ui.text_nationname.getText()) + "&password=" + Encode(ui.text_password.getText()));
	}

	public static void NewNationSubmit()
	{
		NewNationUI ui = client_frame.new_nation_ui;
		// Nothing is sent until a color is chosen.
		ColorButton color = ui.GetSelectedColorButton();
		if (color == null)
			ui.text_message.setText("Choose a color for the nation.");
		else
			SendCommand("boxaction=event_new_nation&nation_name=" + Encode(ui.text_nationname.getText()) + "&password=" + Encode(ui.text_password.getText())
				+ "&color=" + ((color.cr << 16) | (color.cg << 8) | color.cb));
	}

	public static void LogOut()
	{
		// The logout command is sent first, then the local user and nation state is cleared and
		// the login screen shown.
		SendCommand("boxaction=event_logout");
		userID = nationID = 0;
		username = nationName = password_to_join = "";
		SetMode(Constants.MODE_LOGIN, "");
	}

	/** Sends what an alert stands for once its OK button is pressed. */
	public static void AlertResponse(int _alert_type, int _dataID, boolean _okay)
	{
		// Cancel sends nothing for any alert type.
		if (!_okay) return;
		// Each alert type maps to one command carrying the alert's dataID where needed; the
		// premium price alert only opens the research panel, and any type not listed does nothing.
		switch (_alert_type)
		{
			case Constants.ALERT_TYPE_UNITE: SendCommand("boxaction=event_unite_response&nationID=" + _dataID + "&unite=1"); break;
			case Constants.ALERT_TYPE_MIGRATE: SendCommand("boxaction=event_migrate"); break;
			case Constants.ALERT_TYPE_DISTRIBUTE: SendCommand("boxaction=distribute_winnings"); break;
			case Constants.ALERT_TYPE_DELETE_FLAG: SendCommand("boxaction=delete_flag&token=" + _dataID); break;
			case Constants.ALERT_TYPE_DELETE_MESSAGE: SendCommand("boxaction=delete_message&index=" + _dataID); break;
			case Constants.ALERT_TYPE_PREMIUM_PRICE: client_frame.game_ui.SetActivePanel("panel_research"); break;
			case Constants.ALERT_TYPE_PREMIUM_ACTIVATE: SendCommand("boxaction=activate_premium"); break;
		}
	}

	/**
	 * Shows a confirmation alert whose dataID is the nation's ID, which AlertResponse sends back
	 * as the unite response when accepted.
	 */
	public static void AcceptInvitationToUnite(int _nationID, String _name)
	{
		client_frame.frame_alert.DisplayAlert(Constants.ALERT_TYPE_UNITE, "Unite with " + _name + "?",
			"\nIf we accept, our nation joins " + _name + " and its land becomes theirs. Is this what we want?", "Unite", "Cancel", _nationID);
	}

	/**
	 * The settings screen is filled again from the current flags before it is shown.
	 */
	public static void ShowSettingsScreen() { client_frame.game_ui.panel_settings.InitSettingsScreen(); client_frame.game_ui.SetActivePanel("panel_settings"); }
	public static void ShowMemberScreen(MemberInfo _member_info) { client_frame.frame_member.DisplayMemberInfo(_member_info); }

	/** Takes a whole number of dollars; the purchase goes through the server's billing side. */
	public static void PurchaseCredits(String _amount)
	{
		// Text that is not a whole number counts as 0, so it and any amount of 0 or less are
		// answered with a message instead of a command.
		int dollars;
		try { dollars = Integer.parseInt(_amount.trim()); }
		catch (NumberFormatException e) { dollars = 0; }
		if (dollars <= 0) DisplayMessage("Enter a whole number of dollars to spend on credits.");
		else SendCommand("boxaction=event_purchase_credits&amount=" + dollars);
	}

	public static void SetAction(int _action)
	{
		// Picking the same action again leaves prev_action as it was.
		if (_action != action) prev_action = action;
		action = _action;
		// The help overlay is shown only while the nation info action is chosen.
		client_frame.info_overlay.setVisible(action == Constants.ACTION_NATION_INFO);
	}

	static void SendTileCommand(String _command, int _x, int _y)
	{
		// Tile commands carry world coordinates; only the attack action adds the chosen weapon.
		SendCommand("boxaction=" + _command + "&x=" + (viewX0 + _x) + "&y=" + (viewY0 + _y) + (action == Constants.ACTION_ATTACK ? "&weapon=" + weapon : ""));
	}

	/**
	 * Clears the tiles still to be sent, so no more of a drag box's commands follow.
	 */
	public static void ResetRepeating() { repeat_tiles.clear(); }

	/** Turns a press on tile (_x, _y) of the view into the current action's command. */
	public static void MapClick(int _x, int _y)
	{
		// The pressed tile is kept as the last map click.
		prev_map_click_x = _x;
		prev_map_click_y = _y;
		Map map = client_frame.game_ui.map;
		// In zoom mode every action but zoom out is ignored.
		if (map.zoom_mode)
		{
			if (action == Constants.ACTION_ZOOM_OUT) SendCommand("boxaction=event_zoom_out");
			return;
		}
		switch (action)
		{
			// These three actions start a drag box at the pressed tile instead of sending a
			// command, and MapRelease finishes them.
			case Constants.ACTION_ATTACK: case Constants.ACTION_EVACUATE: case Constants.ACTION_ADMIN_SET_BLOCK:
				awaiting_map_release = true;
				map.bbox_x0 = map.bbox_x1 = _x;
				map.bbox_y0 = map.bbox_y1 = _y;
				map.bbox_visible = true;
				map.UpdateBBox();
				break;
			case Constants.ACTION_FORTIFY: SendTileCommand("event_fortify", _x, _y); break;
			case Constants.ACTION_NATION_INFO: SendTileCommand("event_nation_info", _x, _y); break;
			case Constants.ACTION_ZOOM_IN: SendTileCommand("event_zoom_in", _x, _y); break;
			case Constants.ACTION_ZOOM_OUT: SendCommand("boxaction=event_zoom_out"); break;
			case Constants.ACTION_CENTER_VIEW: SendTileCommand("event_center", _x, _y); break;
			case Constants.ACTION_REQUEST_ALLIANCE: SendTileCommand("event_request_alliance", _x, _y); break;
		}
	}

	/** Ends a drag from the pressed tile: the admin block covers the box, attack and evacuate take its tiles one by one. */
	public static void MapRelease(int _x, int _y)
	{
		Map map = client_frame.game_ui.map;
		awaiting_map_release = false;
		map.bbox_visible = false;
		map.repaint();
		// The box spans the press and release in either direction; for example a press at (5, 3)
		// and a release at (2, 4) give x from 2 to 5 and y from 3 to 4, which is 8 tiles.
		int x0 = Math.min(map.bbox_x0, _x), x1 = Math.max(map.bbox_x0, _x), y0 = Math.min(map.bbox_y0, _y), y1 = Math.max(map.bbox_y0, _y);
		// The admin block is sent as one command for the whole box, in world coordinates.
		if (action == Constants.ACTION_ADMIN_SET_BLOCK)
		{
			SendCommand("boxaction=event_admin_set_block&x0=" + (viewX0 + x0) + "&y0=" + (viewY0 + y0) + "&x1=" + (viewX0 + x1) + "&y1=" + (viewY0 + y1));
			return;
		}
		// Tiles are queued row by row from the top left, and only the first is sent now; each
		// later call to SettleNext or EvacuateNext sends one more.
		repeat_tiles.clear();
		for (int y = y0; y <= y1; y++)
			for (int x = x0; x <= x1; x++)
				repeat_tiles.add(new int[] {x, y});
		NextRepeatTile();
	}

	/** Sends the current action for the next tile of the dragged box, if any is left. */
	static void NextRepeatTile()
	{
		// An empty queue sends nothing.
		if (repeat_tiles.isEmpty()) return;
		// The tile taken becomes the last map click, so later code sees which tile the command was
		// for.
		int[] tile = (int[])repeat_tiles.remove(0);
		prev_map_click_x = tile[0];
		prev_map_click_y = tile[1];
		// The command is chosen by the current action at the time it is sent, so changing the
		// action during a drag box changes the commands for the tiles that remain.
		SendTileCommand(action == Constants.ACTION_EVACUATE ? "event_evacuate" : "event_attack", tile[0], tile[1]);
	}

	/**
	 * A finished battle ends the same way as a finished process.
	 */
	public static void BattleComplete() { ProcessComplete(); }

	/**
	 * Lets the map and nation panel leave the waiting state that BeginProcess set up.
	 */
	public static void ProcessComplete()
	{
		client_frame.game_ui.map.EndProcess();
		client_frame.game_ui.panel_nation.EndProcess();
	}

	public static void SettleNext() { NextRepeatTile(); }
	public static void EvacuateNext() { NextRepeatTile(); }

	public static void SubmitChatInput(String _text)
	{
		SendCommand("boxaction=event_chat_input&text=" + Encode(_text));
		// The input field is cleared once the text has been passed to SendCommand.
		client_frame.game_ui.chat_input_text.setText("");
	}

	/**
	 * A nation is added only once; remove is given an Integer, so it drops that ID rather than an
	 * entry at that position.
	 */
	public static void BlockNationChat(int _nationID) { if (!NationIsBlocked(_nationID)) blocked_nations.add(new Integer(_nationID)); }
	public static void UnblockNationChat(int _nationID) { blocked_nations.remove(new Integer(_nationID)); }
	public static boolean NationIsBlocked(int _nationID) { return blocked_nations.contains(new Integer(_nationID)); }
	public static boolean NationIsInChatList(int _nationID) { return chat_list_nations.contains(new Integer(_nationID)); }

	/**
	 * When no browser can be opened, the address is logged so it can be opened by hand.
	 */
	public static void ShowURL(String _url)
	{
		try { Desktop.getDesktop().browse(new URI(_url)); }
		catch (Exception e) { Log("Open in a browser: " + _url); }
	}

	/**
	 * Documents are opened in the browser under Constants.FILE_ADDRESS.
	 */
	public static void ShowDoc(String _doc) { ShowURL(Constants.FILE_ADDRESS + _doc); }

	public static void ShowTechDesc(int _techID)
	{
		// Only a tech ID inside the name array with a name set shows anything.
		if (_techID >= 0 && _techID < Constants.tech_names.length && Constants.tech_names[_techID] != null)
			DisplayMessage(Constants.tech_names[_techID]);
	}

	/** Plays sounds/_name beside the jar when the sound setting is on; a missing device is only logged. */
	public static void PlaySound(String _name)
	{
		// Nothing plays while the sound setting is off in user_flags.
		if ((user_flags & Constants.SETTINGS_SOUND_ON) == 0) return;
		try
		{
			// Each sound gets a fresh clip, read from the sounds folder under the working
			// directory.
			Clip clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(new File(Constants.working_dir + "/sounds/" + _name)));
			clip.start();
		}
		catch (Exception e) { Log("Sound " + _name + " not played: " + e); }
	}
}
