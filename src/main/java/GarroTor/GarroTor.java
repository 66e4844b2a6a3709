/*
 * The client's central static class: the shared user, nation and view state that the screens read
 * and write, the connection to the game server and the decoding of its events, and the methods
 * the screens call. main builds the fonts, images and the client window, then connects.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URI;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class GarroTor
{
	public static Font font_default_9 = new Font("SansSerif", Font.BOLD, 9);
	public static Font font_default_10 = new Font("SansSerif", Font.BOLD, 10);
	public static Font font_default_11 = new Font("SansSerif", Font.BOLD, 11);
	public static Font font_default_12 = new Font("SansSerif", Font.BOLD, 12);
	public static Font font_default_13 = new Font("SansSerif", Font.BOLD, 13);
	public static Font font_default_14 = new Font("SansSerif", Font.BOLD, 14);
	public static Font font_default_15 = new Font("SansSerif", Font.BOLD, 15);
	public static Font font_default_16 = new Font("SansSerif", Font.BOLD, 16);
	public static Font font_default_20 = new Font("SansSerif", Font.BOLD, 20);
	public static Color color_default_text = Color.WHITE;
	public static Color color_yellow_text = new Color(255, 230, 120);
	public static WOCCellRenderer cell_renderer;

	public static ClientFrame client_frame;

	// User and nation state.
	public static int userID, nationID, rank, level, points, points_for_next, game_money;
	public static int user_flags, chat_flags, update_flags, tech_goal = -1, tech_researching = -1;
	public static int agriculture_points, fortification_points, permanent_fortification_points;
	public static int nation_area, nation_supportable_area, num_forts, num_forts_supportable, rebirth_countdown;
	public static int sponsorshipID, sponsorship_status, money_conversion_rate = 100;
	public static float sponsorship_amount;
	public static String username = "", email = "", nationName = "", password_to_join = "";
	public static Vector members = new Vector();
	public static Vector alliances_active = new Vector(), alliances_active_ID = new Vector();
	public static Vector alliances_requests_incoming = new Vector(), alliances_requests_incoming_ID = new Vector();
	public static Vector alliances_requests_outgoing = new Vector(), alliances_requests_outgoing_ID = new Vector();
	public static Vector invitations_to_unite = new Vector(), invitations_to_unite_ID = new Vector();
	public static Vector chat_list_nations = new Vector(), blocked_nations = new Vector();

	// Nations in view.
	public static int[] nation_centerX_table = new int[Constants.MAX_NUM_VIEW_NATIONS];
	public static int[] nation_centerY_table = new int[Constants.MAX_NUM_VIEW_NATIONS];
	public static int[] nation_nameX_table = new int[Constants.MAX_NUM_VIEW_NATIONS];
	public static int[] nation_nameY_table = new int[Constants.MAX_NUM_VIEW_NATIONS];
	public static String[] nation_name_table = new String[Constants.MAX_NUM_VIEW_NATIONS];
	public static Hashtable nation_ID_to_index_table = new Hashtable();

	// View and input state.
	public static int viewX0, viewY0, zoom_level;
	public static int[] zoom_block_size = {20, 40, 80};
	public static int action = Constants.ACTION_ATTACK, prev_action = Constants.ACTION_ATTACK;
	public static int xmouse, ymouse, prev_map_click_x, prev_map_click_y, weapon, counter_attack_weapon;
	public static boolean awaiting_map_release = false;

	// Connection.
	public static String server_address = "127.0.0.1";
	public static int server_port = 2000;
	public static StringBuffer event_data_buffer = new StringBuffer();
	public static volatile boolean processing_events = false;
	static ListenThread listen_thread;
	static Socket socket;
	static PrintWriter output;
	static String event_text = "";
	static int event_pos = 0;

	public static int mode = Constants.MODE_UNDEF;

	public static void main(String[] _args) throws Exception
	{
		if (_args.length > 0) server_address = _args[0];
		if (_args.length > 1) server_port = Integer.parseInt(_args[1]);
		FrameLoading frame_loading = new FrameLoading();
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { CreateClient(); } });
		frame_loading.dispose();
		Connect();
	}

	/** Loads the images and look and feel, then builds and shows the client window. */
	public static void CreateClient()
	{
		Constants.UpdateTime();
		Constants.LoadImages();
		Constants.FillTechNamesArray();
		Constants.FillTipsArray();
		try { UIManager.setLookAndFeel(new WOCLookAndFeel()); }
		catch (Exception e) { Log("Look and feel not set: " + e); }
		cell_renderer = new WOCCellRenderer();
		client_frame = new ClientFrame();
		SetMode(Constants.MODE_CONNECT, "Connecting to " + server_address + "...");
		client_frame.setVisible(true);
	}

	/** Opens the socket to the server and hands its reader to the listen thread. */
	public static void Connect()
	{
		try
		{
			socket = new Socket(server_address, server_port);
			output = new PrintWriter(socket.getOutputStream(), true);
			if (listen_thread == null)
			{
				listen_thread = new ListenThread();
				listen_thread.setDaemon(true);
				listen_thread.start();
			}
			listen_thread.Init(new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")));
			SetMode(Constants.MODE_LOGIN, "");
		}
		catch (Exception e)
		{
			Log("Unable to connect: " + e);
			SetMode(Constants.MODE_LOGIN, "Unable to connect to the server at " + server_address + ".");
		}
	}

	public static void Disconnected()
	{
		output = null;
		SetMode(Constants.MODE_LOGIN, "The connection to the server was lost.");
	}

	/** Sends one command line to the server. */
	public static void SendCommand(String _command)
	{
		if (output != null) output.println(_command);
		else Log("Not connected; command not sent: " + _command);
	}

	/** Shows the screen for _mode; _message goes to that screen's message pane. */
	public static void SetMode(final int _mode, final String _message)
	{
		if (!SwingUtilities.isEventDispatchThread())
		{
			SwingUtilities.invokeLater(new Runnable() { public void run() { SetMode(_mode, _message); } });
			return;
		}
		mode = _mode;
		if (client_frame != null) client_frame.SetMode(_mode, _message);
	}

	public static void Log(String _text)
	{
		Constants.PrintToScreen(_text);
	}

	public static void DisplayMessage(String _text)
	{
		if (client_frame != null) client_frame.game_ui.DisplayMessage(_text);
	}

	// Decoding of the current event's fields; each call consumes the next field.

	public static int DecodeUnsignedNumber(int _num_digits)
	{
		int val = 0;
		for (int i = 0; i < _num_digits && event_pos < event_text.length(); i++)
			val = val * 64 + (event_text.charAt(event_pos++) - 63);
		return val;
	}

	public static int DecodeNumber(int _num_digits)
	{
		if (event_pos >= event_text.length()) return 0;
		int lead = event_text.charAt(event_pos) - 63;
		boolean negative = (lead & 0x20) != 0;
		if (negative) event_text = event_text.substring(0, event_pos) + (char)(63 + (lead & ~0x20)) + event_text.substring(event_pos + 1);
		int val = DecodeUnsignedNumber(_num_digits);
		return negative ? -val : val;
	}

	public static String DecodeString()
	{
		int len = Math.min(DecodeUnsignedNumber(2), event_text.length() - event_pos);
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < len; i++)
		{
			int ch = event_text.charAt(event_pos++);
			if (ch >= 'A' && ch <= 'z') ch = 187 - ch;
			result.append((char)ch);
		}
		return result.toString();
	}

	/** Sets the text that the Decode methods read from. */
	public static void SetEventText(String _text)
	{
		event_text = _text;
		event_pos = 0;
	}

	// Methods the screens call.

	public static void AttemptLogin()
	{
		LoginUI ui = client_frame.login_ui;
		username = ui.text_username.getText();
		SendCommand("boxaction=event_login&username=" + username + "&password=" + new String(ui.text_password.getPassword()) + "&version=" + Constants.CLIENT_VERSION);
	}

	public static void NewUserSubmit() { SetMode(Constants.MODE_LOGIN, ""); }
	public static void ModifyUserSubmit() { SetMode(Constants.MODE_LOGIN, ""); }
	public static void JoinNationSubmit() { SetMode(Constants.MODE_GAME, ""); }
	public static void NewNationSubmit() { SetMode(Constants.MODE_GAME, ""); }

	public static void LogOut()
	{
		SendCommand("boxaction=event_logout");
		SetMode(Constants.MODE_LOGIN, "");
	}

	public static void AlertResponse(int _alert_type, int _dataID, boolean _okay) {}
	public static void AcceptInvitationToUnite(int _nationID, String _name) {}
	public static void ShowSettingsScreen() { client_frame.game_ui.SetActivePanel("panel_settings"); }
	public static void ShowMemberScreen(MemberInfo _member_info) { client_frame.frame_member.DisplayMemberInfo(_member_info); }
	public static void PurchaseCredits(String _amount) {}

	public static void SetAction(int _action)
	{
		prev_action = action;
		action = _action;
	}

	public static void ResetRepeating() {}
	public static void MapClick(int _x, int _y) { prev_map_click_x = _x; prev_map_click_y = _y; }
	public static void MapRelease(int _x, int _y) {}
	public static void BattleComplete() {}
	public static void ProcessComplete() {}
	public static void SettleNext() {}
	public static void EvacuateNext() {}

	public static void SubmitChatInput(String _text)
	{
		SendCommand("boxaction=event_chat_input&text=" + _text.replace('&', '+'));
		client_frame.game_ui.chat_input_text.setText("");
	}

	public static void BlockNationChat(int _nationID) { if (!NationIsBlocked(_nationID)) blocked_nations.add(new Integer(_nationID)); }
	public static void UnblockNationChat(int _nationID) { blocked_nations.remove(new Integer(_nationID)); }
	public static boolean NationIsBlocked(int _nationID) { return blocked_nations.contains(new Integer(_nationID)); }
	public static boolean NationIsInChatList(int _nationID) { return chat_list_nations.contains(new Integer(_nationID)); }

	public static void ShowURL(String _url)
	{
		try { Desktop.getDesktop().browse(new URI(_url)); }
		catch (Exception e) { Log("Open in a browser: " + _url); }
	}

	public static void ShowDoc(String _doc) { ShowURL(Constants.FILE_ADDRESS + _doc); }

	public static void ShowTechDesc(int _techID)
	{
		if (_techID >= 0 && _techID < Constants.tech_names.length && Constants.tech_names[_techID] != null)
			DisplayMessage(Constants.tech_names[_techID]);
	}

	public static void PlaySound(String _name) {}
}
