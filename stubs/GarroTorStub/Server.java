/*
 * Stand-in for the game's server, which is not part of this project. It speaks the client's own
 * protocol (README, "Protocol"): one command line per client request, one event line per answer.
 * All state (users, nations, a 60 by 45 tile world) is kept in memory and lost on exit. It also
 * answers the client's zoom-image HTTP requests, reached through Java's http proxy settings, with
 * a blank placeholder image. The billing side always answers unpaid.
 *
 * Usage: java -cp target/classes GarroTorStub.Server [game-port] [http-port] [admin-user ...]
 */
package GarroTorStub;

import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import javax.imageio.ImageIO;

public class Server
{
	static final int WIDTH = 60, HEIGHT = 45, VIEW_W = 20, VIEW_H = 15;
	static final int[] WEAPONS = {1, 6, 9, 18};
	static final int[] RESEARCH = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
	static final int[] FOR_SALE = {13, 14, 15, 16, 17, 18, 233, 273}, TEMPORARY = {233, 273};
	static final String[] RANKS = {"Sovereign", "General", "Commander", "Warrior"};

	static class User { int id; String name, password, email; int flags = 1; boolean admin; Nation nation; int rank; int points; Connection connection; }
	static class Message { boolean unread = true, user_created; String title, text; }
	static class Goal { String name; int x, y, award; }
	static class Nation
	{
		int id, color, level = 1, points, game_money = 250, chat_flags = 1 | 2 | 4 | 8, update_flags, fort_points = 20;
		int tech_goal = -1, tech_researching = -1, winnings, winnings_history, counter_attack_weapon = -1;
		String name, password;
		long migrated;
		List<User> members = new ArrayList<User>();
		Set<Integer> allies = new TreeSet<Integer>(), incoming = new TreeSet<Integer>(), outgoing = new TreeSet<Integer>();
		Set<Integer> unite_invitations = new TreeSet<Integer>(), techs = new TreeSet<Integer>();
		Map<Integer, String> chat_list = new TreeMap<Integer, String>();
		Map<Integer, String> flags = new LinkedHashMap<Integer, String>();
		List<Message> messages = new ArrayList<Message>();
	}

	static Map<String, User> users = new HashMap<String, User>();
	static Map<Integer, Nation> nations = new TreeMap<Integer, Nation>();
	static int[][] owner = new int[WIDTH][HEIGHT], hit_points = new int[WIDTH][HEIGHT];
	static String[][] objects = new String[WIDTH][HEIGHT];
	static List<Goal> goals = new ArrayList<Goal>();
	static List<String> admins = new ArrayList<String>();
	static int next_user_id = 1, next_nation_id = 1;
	static Random random = new Random();
	static byte[] placeholder_png;

	public static void main(String[] _args) throws Exception
	{
		int port = (_args.length > 0) ? Integer.parseInt(_args[0]) : 2000;
		int http_port = (_args.length > 1) ? Integer.parseInt(_args[1]) : 2080;
		for (int i = 2; i < _args.length; i++) admins.add(_args[i]);
		for (int x = 0; x < WIDTH; x++)
			for (int y = 0; y < HEIGHT; y++) { owner[x][y] = -1; hit_points[x][y] = (random.nextInt(3) == 0) ? 1 : 0; objects[x][y] = ""; }
		String[] object_names = {"henge", "oracle", "iron_mine", "ruins_of_lost_city"};
		for (int i = 0; i < object_names.length; i++)
		{
			Goal goal = new Goal();
			goal.name = object_names[i].replace('_', ' ');
			goal.x = 8 + random.nextInt(WIDTH - 16);
			goal.y = 6 + random.nextInt(HEIGHT - 12);
			goal.award = 500 + 250 * i;
			objects[goal.x][goal.y] = object_names[i];
			goals.add(goal);
			System.out.println("Prize " + goal.name + " at (" + goal.x + ", " + goal.y + ")");
		}
		StartHttp(http_port);
		ServerSocket server = new ServerSocket(port);
		System.out.println("Stand-in game server on port " + port + ", zoom images over HTTP on port " + http_port);
		while (true) new Connection(server.accept()).start();
	}

	/** Answers requestfile.php with the file name and every other path with the placeholder image. */
	static void StartHttp(int _port) throws Exception
	{
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		placeholder_png = png.toByteArray();
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", _port), 0);
		http.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = path.endsWith("requestfile.php") ? ("OK\n" + exchange.getRequestURI().getQuery() + "\n").getBytes("UTF-8") : placeholder_png;
			exchange.getResponseHeaders().set("Content-Type", path.endsWith("requestfile.php") ? "text/plain" : "image/png");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		http.start();
	}

	// Field encoding, the inverse of the client's Decode methods.

	static String Num(int _value, int _digits)
	{
		char[] digits = new char[_digits];
		for (int i = _digits - 1; i >= 0; i--) { digits[i] = (char)(63 + (_value & 63)); _value >>= 6; }
		return new String(digits);
	}

	static String Signed(int _value, int _digits)
	{
		String digits = Num(Math.abs(_value), _digits);
		return (_value < 0) ? (char)(63 + ((digits.charAt(0) - 63) | 0x20)) + digits.substring(1) : digits;
	}

	static String Str(String _text)
	{
		StringBuilder result = new StringBuilder(Num(_text.length(), 2));
		for (char ch : _text.replace('\n', ' ').toCharArray()) result.append((ch >= 'A' && ch <= 'z') ? (char)(187 - ch) : ch);
		return result.toString();
	}

	static class Connection extends Thread
	{
		Socket socket;
		PrintWriter out;
		User user;
		int viewX0, viewY0;
		Set<Integer> techs_shown = new TreeSet<Integer>();  // tech_perm adds lines, so each is sent once

		Connection(Socket _socket) { socket = _socket; setDaemon(true); }

		public void run()
		{
			try
			{
				out = new PrintWriter(new java.io.OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true);
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
				String line;
				while ((line = in.readLine()) != null)
				{
					Map<String, String> params = new HashMap<String, String>();
					for (String pair : line.substring(line.indexOf('?') + 1).split("&"))
					{
						int eq = pair.indexOf('=');
						if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					}
					synchronized (Server.class) { Command(params.getOrDefault("boxaction", ""), params); }
				}
			}
			catch (Exception e) { System.out.println("Connection ended: " + e); }
			synchronized (Server.class) { if (user != null) user.connection = null; }
		}

		void Send(String _event, String _fields) { out.println(_event + " " + _fields); }
		void Message(String _text) { Send("message", Str(_text)); }
		void Mode(int _mode, String _text) { Send("mode", Num(_mode, 1) + Str(_text)); }

		void Command(String _action, Map<String, String> _p)
		{
			if (_action.equals("event_login")) Login(_p.getOrDefault("username", ""), _p.getOrDefault("password", ""));
			else if (_action.equals("event_new_user")) NewUser(_p.getOrDefault("username", "").trim(), _p.getOrDefault("email", "").trim());
			else if (_action.equals("event_modify_user")) ModifyUser(_p);
			else if (user == null) Mode(2, "Please log in first.");
			else if (_action.equals("event_logout")) { user.connection = null; user = null; }
			else if (_action.equals("event_join_nation")) JoinNation(_p.getOrDefault("nation_name", "").trim(), _p.getOrDefault("password", ""));
			else if (_action.equals("event_new_nation")) NewNation(_p.getOrDefault("nation_name", "").trim(), _p.getOrDefault("password", ""), Int(_p, "color"));
			else if (_action.equals("set_user_flags")) user.flags = Int(_p, "value");
			else if (_action.equals("event_purchase_credits")) Message("The payment of $" + Int(_p, "amount") + " was not completed, so no credits were added.");
			else if (user.nation == null) Mode(4, "Choose a nation first.");
			else GameCommand(_action, _p, user.nation);
		}

		int Int(Map<String, String> _p, String _key)
		{
			try { return Integer.parseInt(_p.getOrDefault(_key, "").trim()); }
			catch (NumberFormatException e) { return -1; }
		}

		void Login(String _name, String _password)
		{
			User found = users.get(_name.toLowerCase());
			if (_name.equals("") || _password.equals("")) Mode(2, "Enter the user name and the password.");
			else if (found == null || !found.password.equals(_password)) Mode(2, "The user name or the password is wrong.");
			else { EnterAs(found, ""); Send("announcement", Str("Welcome back, " + found.name + ". " + nations.size() + " nations are in the game.")); }
		}

		void EnterAs(User _user, String _message)
		{
			if (user != null) user.connection = null;
			user = _user;
			user.connection = this;
			Send("account", Num(user.id, 3) + Str(user.name) + Str(user.email) + Num(user.flags, 2) + Num(user.admin ? 1 : 0, 1));
			if (user.nation == null) Mode(4, _message);
			else SendGame();
		}

		void NewUser(String _name, String _email)
		{
			if (_name.equals("") || _email.equals("")) Mode(3, "Enter a user name and an e-mail address.");
			else if (users.containsKey(_name.toLowerCase())) Mode(3, "The user name " + _name + " is taken.");
			else
			{
				User created = new User();
				created.id = next_user_id++;
				created.name = _name;
				created.email = _email;
				created.admin = admins.contains(_name);
				StringBuilder password = new StringBuilder();
				for (int i = 0; i < 6; i++) password.append((char)('a' + random.nextInt(26)));
				created.password = password.toString();
				users.put(_name.toLowerCase(), created);
				EnterAs(created, "Welcome, " + _name + ". Your password is " + created.password + ". Now join a nation or found a new one.");
			}
		}

		void ModifyUser(Map<String, String> _p)
		{
			User found = users.get(_p.getOrDefault("username", "").toLowerCase());
			String new_name = _p.getOrDefault("new_username", "").trim(), new_password = _p.getOrDefault("new_password", ""), new_email = _p.getOrDefault("new_email", "").trim();
			if (found == null || !found.password.equals(_p.getOrDefault("password", ""))) { Mode(7, "The user name or the password is wrong."); return; }
			if (!new_name.equals("") && !new_name.equalsIgnoreCase(found.name) && users.containsKey(new_name.toLowerCase())) { Mode(7, "The user name " + new_name + " is taken."); return; }
			if (!new_name.equals("")) { users.remove(found.name.toLowerCase()); found.name = new_name; users.put(new_name.toLowerCase(), found); }
			if (!new_password.equals("")) found.password = new_password;
			if (!new_email.equals("")) found.email = new_email;
			Mode(2, "The account of " + found.name + " is changed.");
		}

		Nation FindNation(String _name)
		{
			for (Nation nation : nations.values()) if (nation.name.equalsIgnoreCase(_name)) return nation;
			return null;
		}

		void JoinNation(String _name, String _password)
		{
			Nation nation = FindNation(_name);
			if (nation == null) Mode(4, "There is no nation named " + _name + ".");
			else if (!nation.password.equals(_password)) Mode(4, "The password to join " + nation.name + " is wrong.");
			else { user.nation = nation; user.rank = 3; nation.members.add(user); SendGame(); SendToNation(nation, false); }
		}

		void NewNation(String _name, String _password, int _color)
		{
			if (_name.equals("")) { Mode(5, "Enter a name for the nation."); return; }
			if (FindNation(_name) != null) { Mode(5, "The name " + _name + " is taken."); return; }
			Nation nation = new Nation();
			nation.id = next_nation_id++;
			nation.name = _name;
			nation.password = _password;
			nation.color = _color;
			nation.techs.add(1);
			nations.put(nation.id, nation);
			user.nation = nation;
			user.rank = 0;
			nation.members.add(user);
			Settle(nation, 2 + random.nextInt(WIDTH - 8), 2 + random.nextInt(HEIGHT - 8));
			SendGame();
			SendMapToAll();
			Send("intro", "");
		}

		/** Gives the nation the free 3 by 3 land at (_x, _y) and puts it in view. */
		void Settle(Nation _nation, int _x, int _y)
		{
			for (int x = _x; x < _x + 3; x++)
				for (int y = _y; y < _y + 3; y++)
					if (owner[x][y] == -1) { owner[x][y] = _nation.id; hit_points[x][y] = 1; }
			Center(_x + 1, _y + 1);
		}

		void Center(int _x, int _y)
		{
			viewX0 = Math.max(0, Math.min(WIDTH - VIEW_W, _x - VIEW_W / 2));
			viewY0 = Math.max(0, Math.min(HEIGHT - VIEW_H, _y - VIEW_H / 2));
		}

		void SendGame()
		{
			Nation nation = user.nation;
			if (viewX0 == 0 && viewY0 == 0) { int[] center = NationCenter(nation); Center(center[0], center[1]); }
			SendNation();
			SendMembers();
			SendAlliances();
			SendChatList();
			SendTech();
			SendFlags();
			SendMessages();
			SendGoals();
			SendMap();
			Mode(6, "");
			if (user.admin) SendAdminStatus();
		}

		int Area(Nation _nation)
		{
			int area = 0;
			for (int x = 0; x < WIDTH; x++) for (int y = 0; y < HEIGHT; y++) if (owner[x][y] == _nation.id) area++;
			return area;
		}

		int Forts(Nation _nation)
		{
			int forts = 0;
			for (int x = 0; x < WIDTH; x++) for (int y = 0; y < HEIGHT; y++) if (owner[x][y] == _nation.id) forts += hit_points[x][y] - 1;
			return forts;
		}

		int[] NationCenter(Nation _nation)
		{
			int sx = 0, sy = 0, n = 0;
			for (int x = 0; x < WIDTH; x++) for (int y = 0; y < HEIGHT; y++) if (owner[x][y] == _nation.id) { sx += x; sy += y; n++; }
			return (n == 0) ? new int[] {WIDTH / 2, HEIGHT / 2} : new int[] {sx / n, sy / n};
		}

		void SendNation()
		{
			Nation n = user.nation;
			n.level = 1 + n.points / 1000;
			Send("nation", Num(n.id, 3) + Str(n.name) + Num(user.rank, 1) + Num(n.level, 2) + Num(n.points, 5) + Num(n.level * 1000, 5)
				+ Num(n.game_money, 5) + Num(Area(n) / 2, 3) + Num(n.fort_points, 4) + Num(0, 4) + Num(Area(n), 4) + Num(100, 4)
				+ Num(Forts(n), 3) + Num(20, 3) + Num(30, 3) + Num(n.update_flags, 2) + Num(n.chat_flags, 2)
				+ Signed(n.tech_goal, 2) + Signed(n.tech_researching, 2) + Str(n.password));
		}

		void SendMembers()
		{
			StringBuilder fields = new StringBuilder(Num(user.nation.members.size(), 2));
			for (User member : user.nation.members)
				fields.append(Num(member.id, 3) + Str(member.name) + Num(member.rank, 1) + Num(member.points, 5) + Num(member.connection != null ? 1 : 0, 1));
			Send("members", fields.toString());
		}

		String NationList(Set<Integer> _IDs)
		{
			StringBuilder fields = new StringBuilder();
			int count = 0;
			for (int id : _IDs) if (nations.containsKey(id)) { fields.append(Num(id, 3) + Str(nations.get(id).name)); count++; }
			return Num(count, 2) + fields;
		}

		void SendAlliances()
		{
			Nation n = user.nation;
			Send("alliances", NationList(n.allies) + NationList(n.incoming) + NationList(n.outgoing) + NationList(n.unite_invitations));
		}

		void SendChatList()
		{
			StringBuilder fields = new StringBuilder(Num(user.nation.chat_list.size(), 2));
			for (Map.Entry<Integer, String> entry : user.nation.chat_list.entrySet()) fields.append(Num(entry.getKey(), 3) + Str(entry.getValue()));
			Send("chat_list", fields.toString());
		}

		void SendTech()
		{
			Nation n = user.nation;
			StringBuilder research = new StringBuilder(), sale = new StringBuilder(), perm = new StringBuilder(), temp = new StringBuilder(), weapons = new StringBuilder();
			int num_research = 0, num_sale = 0, num_weapons = 0, num_perm = 0, num_temp = 0;
			for (int id : RESEARCH) if (!n.techs.contains(id)) { research.append(Num(id, 2)); num_research++; }
			for (int id : FOR_SALE) if (!n.techs.contains(id)) { sale.append(Num(id, 2) + Num(Price(id), 4)); num_sale++; }
			for (int id : TEMPORARY) if (n.techs.contains(id)) { temp.append(Num(id, 2) + Num(1000 + 3600, 4)); num_temp++; }
			for (int id : n.techs) if (id < TEMPORARY[0] && techs_shown.add(id)) { perm.append(Num(id, 2)); num_perm++; }
			for (int id : WEAPONS) if (n.techs.contains(id)) { weapons.append(Num(id, 2) + Num(10 * n.level, 4)); num_weapons++; }
			Send("available_tech", Num(num_research, 2) + research + Num(num_sale, 2) + sale);
			Send("tech_perm", Num(num_perm, 2) + perm);
			Send("tech_temp", Num(num_temp, 2) + temp);
			Send("weapons", Num(num_weapons, 2) + weapons);
			Send("bonuses", Num(100, 2) + Num(2, 2) + Num(1, 1) + Num(0, 1) + Num(n.techs.size() * 500, 4) + Num(n.techs.size() * 500, 4)
				+ Num(2, 1) + Num(1, 1) + Num(Area(n) * 100, 4) + Num(Area(n) * 100, 4));
			Send("efficiency", Num(Math.min(100, 40 + Area(n)), 2) + Num(100, 2));
		}

		int Price(int _techID) { return _techID < TEMPORARY[0] ? 100 + 10 * _techID : 150; }

		void SendFlags()
		{
			StringBuilder fields = new StringBuilder(Num(user.nation.flags.size(), 2));
			for (Map.Entry<Integer, String> flag : user.nation.flags.entrySet()) fields.append(Num(flag.getKey(), 5) + Str(flag.getValue()));
			Send("flags", fields.toString());
		}

		void SendMessages()
		{
			List<Message> messages = user.nation.messages;
			StringBuilder fields = new StringBuilder(Num(messages.size(), 2));
			boolean unread = false;
			for (Message m : messages) { fields.append(Num(m.unread ? 1 : 0, 1) + Num(m.user_created ? 1 : 0, 1) + Str(m.title) + Str(m.text)); unread |= m.unread; }
			Send("messages", fields.toString());
			Send("new_messages", Num(unread ? 1 : 0, 1));
		}

		void SendGoals()
		{
			Nation n = user.nation;
			StringBuilder fields = new StringBuilder();
			int count = 0;
			for (Goal goal : goals)
				if (owner[goal.x][goal.y] == n.id)
				{
					fields.append(Str(goal.name) + Str(goal.x + ", " + goal.y) + Num(Token(goal.x - VIEW_W / 2, goal.y - VIEW_H / 2), 5) + Num(goal.award, 4));
					count++;
				}
			Send("goals", Num(count, 2) + fields);
			Send("winnings", Num(n.winnings, 5) + Num(n.winnings_history, 5));
		}

		int Token(int _x, int _y) { return (_x + 10000) * 20000 + _y + 10000; }

		void SendMap()
		{
			List<Integer> in_view = new ArrayList<Integer>();
			StringBuilder tiles = new StringBuilder();
			for (int y = viewY0; y < viewY0 + VIEW_H; y++)
				for (int x = viewX0; x < viewX0 + VIEW_W; x++)
				{
					int o = owner[x][y];
					if (o > 0 && !in_view.contains(o)) in_view.add(o);
					// A border where the owner differs from the north or east neighbour and either one is a nation.
					int north = (y > 0) ? owner[x][y - 1] : o, east = (x < WIDTH - 1) ? owner[x + 1][y] : o;
					int borders = ((north != o && (o > 0 || north > 0)) ? 1 : 0) | ((east != o && (o > 0 || east > 0)) ? 2 : 0);
					tiles.append(Signed(o, 3) + Num(hit_points[x][y], 1) + Num(borders, 1) + Str(objects[x][y]) + Signed(-1, 2));
				}
			StringBuilder fields = new StringBuilder(Num(viewX0, 3) + Num(viewY0, 3) + Num(in_view.size(), 2));
			for (int id : in_view)
			{
				Nation n = nations.get(id);
				int[] center = NationCenter(n);
				boolean online = false;
				for (User member : n.members) online |= member.connection != null;
				fields.append(Num(id, 3) + Str(n.name) + Num(n.color, 4) + Num(center[0], 3) + Num(center[1], 3) + Num(online ? 1 : 0, 1));
			}
			Send("map", fields + tiles.toString() + Str("(" + (viewX0 + VIEW_W / 2) + ", " + (viewY0 + VIEW_H / 2) + ")"));
		}

		void SendAdminStatus()
		{
			int online = 0, owned = 0;
			for (User u : users.values()) if (u.connection != null) online++;
			for (int x = 0; x < WIDTH; x++) for (int y = 0; y < HEIGHT; y++) if (owner[x][y] > 0) owned++;
			Send("admin_status", Str("Users: " + users.size() + " (" + online + " online)\nNations: " + nations.size() + "\nOwned tiles: " + owned + " of " + (WIDTH * HEIGHT)));
		}

		/** Sends the nation and member lists again to every online member of _nation. */
		static void SendToNation(Nation _nation, boolean _map)
		{
			for (User member : _nation.members)
				if (member.connection != null) { member.connection.SendNation(); member.connection.SendMembers(); member.connection.SendAlliances(); if (_map) member.connection.SendMap(); }
		}

		/** Sends the map to everyone online, since tiles changed. */
		static void SendMapToAll()
		{
			for (User u : users.values()) if (u.connection != null && u.nation != null) u.connection.SendMap();
		}

		boolean Adjacent(Nation _nation, int _x, int _y)
		{
			for (int dx = -1; dx <= 1; dx++)
				for (int dy = -1; dy <= 1; dy++)
				{
					int x = _x + dx, y = _y + dy;
					if (x >= 0 && y >= 0 && x < WIDTH && y < HEIGHT && owner[x][y] == _nation.id) return true;
				}
			return false;
		}

		void GameCommand(String _action, Map<String, String> _p, Nation n)
		{
			int x = Int(_p, "x"), y = Int(_p, "y");
			boolean on_map = x >= 0 && y >= 0 && x < WIDTH && y < HEIGHT;
			Nation other = (on_map && owner[x][y] > 0) ? nations.get(owner[x][y]) : null;
			int[] pan = PanDirection(_action);
			if (pan != null) { viewX0 += pan[0] * 5; viewY0 += pan[1] * 5; Center(viewX0 + VIEW_W / 2, viewY0 + VIEW_H / 2); SendMap(); }
			else if (_action.equals("event_center") && on_map) { Center(x, y); SendMap(); }
			else if (_action.equals("event_center_on_block")) { Center(Int(_p, "blockX"), Int(_p, "blockY")); SendMap(); }
			else if (_action.equals("event_center_on_nation"))
			{
				Nation found = FindNation(_p.getOrDefault("center_nation_name", "").replace('%', ' '));
				if (found == null) Message("There is no nation of that name.");
				else { int[] center = NationCenter(found); Center(center[0], center[1]); SendMap(); }
			}
			else if (_action.equals("event_zoom_in") && on_map)
			{
				String name = "zoom_" + x + "_" + y;
				Send("zoom", Signed(-(x - viewX0) * 20, 3) + Signed(-(y - viewY0) * 20, 3) + Str(name + "_ul.png") + Str(name + "_ur.png") + Str(name + "_ll.png") + Str(name + "_lr.png"));
			}
			else if (_action.equals("event_zoom_out")) Send("zoom_out", "");
			else if (_action.equals("event_attack") && on_map) Attack(n, x, y, other);
			else if (_action.equals("event_fortify") && on_map)
			{
				if (owner[x][y] != n.id) Message("We can only fortify our own land.");
				else if (hit_points[x][y] >= 4 || n.fort_points < 5) Message("We cannot fortify this land any further.");
				else { hit_points[x][y]++; n.fort_points -= 5; Process(x, y, "Fortifying", "Our land is fortified.", 2); }
			}
			else if (_action.equals("event_evacuate") && on_map)
			{
				if (owner[x][y] != n.id) Message("We can only evacuate our own land.");
				else if (Area(n) <= 1) Message("We cannot evacuate our last land.");
				else { owner[x][y] = -1; hit_points[x][y] = 0; Process(x, y, "Evacuating", "We have evacuated the land.", 3); }
			}
			else if (_action.equals("event_nation_info") && on_map)
			{
				if (other == null) Message("No nation holds this land.");
				else SendNationInfo(other);
			}
			else if (_action.equals("request_nation_info"))
			{
				Nation target = nations.get(Int(_p, "targetNationID"));
				if (target != null) SendNationInfo(target);
			}
			else if (_action.equals("event_request_alliance") && on_map)
			{
				if (other == null || other == n) Message("Choose the land of another nation.");
				else if (n.allies.contains(other.id)) Message("We are already allied with " + other.name + ".");
				else if (n.incoming.contains(other.id)) Alliance(n, other, "accept");
				else { n.outgoing.add(other.id); other.incoming.add(n.id); SendToNation(n, false); SendToNation(other, false); Message("We have asked " + other.name + " for an alliance."); }
			}
			else if (_action.startsWith("event_") && _action.endsWith("_alliance"))
			{
				Nation target = nations.get(Int(_p, "otherNationID"));
				if (target != null) Alliance(n, target, _action.substring(6, _action.length() - 9));
			}
			else if (_action.equals("event_invitation_to_unite") || _action.equals("event_withdraw_invitation_to_unite"))
			{
				Nation target = nations.get(Int(_p, "targetID"));
				if (target == null || target == n) return;
				if (_action.equals("event_invitation_to_unite")) target.unite_invitations.add(n.id); else target.unite_invitations.remove(n.id);
				SendToNation(target, false);
				SendNationInfo(target);
			}
			else if (_action.equals("event_unite_response")) Unite(n, nations.get(Int(_p, "nationID")), Int(_p, "unite") == 1);
			else if (_action.equals("event_chat_input")) Chat(n, _p.getOrDefault("text", ""));
			else if (_action.equals("event_chat_add")) { n.chat_list.put(Int(_p, "addID"), _p.getOrDefault("addName", "")); SendChatListToNation(n); }
			else if (_action.equals("event_chat_remove")) { n.chat_list.remove(Int(_p, "removeID")); SendChatListToNation(n); }
			else if (_action.equals("event_chat_flag"))
			{
				// The value is one flag, with 1024 set when it is turned on; the two public channels exclude each other.
				int value = Int(_p, "value"), flag = value & 1023;
				n.chat_flags = ((value & 1024) != 0) ? (n.chat_flags & ~((flag & 24) != 0 ? 24 : 0)) | flag : n.chat_flags & ~flag;
				SendNation();
			}
			else if (_action.equals("event_set_counter_attack_weapon")) n.counter_attack_weapon = Int(_p, "weapon");
			else if (_action.equals("event_set_counter_invade")) { n.update_flags = (n.update_flags & ~2) | (Int(_p, "value") == 1 ? 2 : 0); SendNation(); }
			else if (_action.equals("change_password"))
			{
				if (user.rank > 1) Message("Only a nation's Sovereign and Generals can do this.");
				else { n.password = _p.getOrDefault("new_password", ""); SendToNation(n, false); Message("The password to join is changed."); }
			}
			else if (_action.equals("remove_member") || _action.equals("change_rank")) Member(n, _action, Int(_p, "memberID"), Int(_p, "rank"));
			else if (_action.equals("choose_research")) Research(n, Int(_p, "techID"));
			else if (_action.equals("choose_research_goal")) { n.tech_goal = Int(_p, "techID"); SendNation(); SendTech(); }
			else if (_action.equals("purchase"))
			{
				int id = Int(_p, "techID");
				if (n.techs.contains(id)) Message("We already have this technology.");
				else if (n.game_money < Price(id)) Message("We do not have enough credits for this technology.");
				else { n.game_money -= Price(id); n.techs.add(id); SendNation(); SendTech(); Message("The technology is ours."); }
			}
			else if (_action.equals("post_message"))
			{
				Message m = new Message();
				m.user_created = true;
				m.title = "From " + user.name;
				m.text = _p.getOrDefault("text", "");
				n.messages.add(m);
				SendMessagesToNation(n);
			}
			else if (_action.equals("messages_checked")) { for (Message m : n.messages) m.unread = false; SendMessages(); }
			else if (_action.equals("delete_message"))
			{
				int index = Int(_p, "index");
				if (index >= 0 && index < n.messages.size()) n.messages.remove(index);
				SendMessages();
			}
			else if (_action.equals("create_flag")) { n.flags.put(Token(viewX0, viewY0), _p.getOrDefault("title", "")); SendFlags(); }
			else if (_action.equals("delete_flag")) { n.flags.remove(Int(_p, "token")); SendFlags(); }
			else if (_action.equals("activate_premium"))
			{
				if (n.game_money < 300) Message("We need 300 credits to activate the Premium Features.");
				else { n.game_money -= 300; n.update_flags |= 8; SendNation(); Message("The Premium Features are active."); }
			}
			else if (_action.equals("distribute_winnings") || _action.equals("return_winnings"))
			{
				if (n.winnings == 0) Message("We have no prize winnings.");
				else
				{
					// At most one dollar is returned, as 50% more credits than a purchase gives.
					int cents = _action.equals("return_winnings") ? Math.min(n.winnings, 100) : n.winnings;
					if (_action.equals("return_winnings")) n.game_money += cents * 3 / 2;
					else for (User member : n.members) member.points += n.winnings / n.members.size();
					n.winnings -= cents;
					SendToNation(n, false);
					SendGoals();
					Message(_action.equals("return_winnings") ? "The winnings are returned as credits." : "The winnings are distributed among our members.");
				}
			}
			else if (_action.equals("event_goal_loss_email")) Message(Int(_p, "value") == 1 ? "We will be e-mailed when we lose a prize." : "We will not be e-mailed when we lose a prize.");
			else if (_action.equals("recruit"))
			{
				int count = 0;
				for (int i = 1; i <= 4; i++) if (!_p.getOrDefault("email" + i, "").trim().equals("")) count++;
				Message("Our invitation is sent to " + count + (count == 1 ? " address." : " addresses."));
			}
			else if (_action.equals("event_migrate"))
			{
				if (System.currentTimeMillis() - n.migrated < 24L * 3600 * 1000) { Message("We can only migrate once per day."); return; }
				n.migrated = System.currentTimeMillis();
				for (int tx = 0; tx < WIDTH; tx++) for (int ty = 0; ty < HEIGHT; ty++) if (owner[tx][ty] == n.id) { owner[tx][ty] = -1; hit_points[tx][ty] = 0; }
				Settle(n, viewX0 + VIEW_W / 2 - 1, viewY0 + VIEW_H / 2 - 1);
				SendToNation(n, false);
				SendMapToAll();
			}
			else if (_action.equals("event_admin_set_block") && user.admin)
			{
				for (int tx = Math.max(0, Int(_p, "x0")); tx <= Math.min(WIDTH - 1, Int(_p, "x1")); tx++)
					for (int ty = Math.max(0, Int(_p, "y0")); ty <= Math.min(HEIGHT - 1, Int(_p, "y1")); ty++) { owner[tx][ty] = -1; hit_points[tx][ty] = 0; }
				SendMapToAll();
				SendAdminStatus();
			}
			else Message("The server does not know the command " + _action + ".");
		}

		int[] PanDirection(String _action)
		{
			if (!_action.startsWith("event_pan_")) return null;
			String direction = _action.substring(10);
			return new int[] {direction.endsWith("left") ? -1 : (direction.endsWith("right") ? 1 : 0), direction.startsWith("up") ? -1 : (direction.startsWith("down") ? 1 : 0)};
		}

		void Process(int _x, int _y, String _text, String _message, int _action)
		{
			Send("process", Num(_x, 3) + Num(_y, 3) + Num(10, 3) + Num(1, 1) + Str(_text) + Num(_action, 1) + Str(_message));
			user.nation.points += 10;
			user.points += 10;
			SendToNation(user.nation, false);
			SendMapToAll();
		}

		void Attack(Nation n, int x, int y, Nation other)
		{
			if (owner[x][y] == n.id) Message("This land is already ours.");
			else if (!Adjacent(n, x, y)) Message("We can only take land next to our own.");
			else if (other == null) { owner[x][y] = n.id; hit_points[x][y] = 1; ClaimGoal(n, x, y); Process(x, y, "Settling", "We have settled new land.", 1); }
			else if (n.allies.contains(other.id)) Message("We cannot attack our ally " + other.name + ".");
			else
			{
				boolean won = random.nextInt(100) < 70 / hit_points[x][y] + (n.techs.size() > 2 ? 10 : 0);
				int result = won ? 1 + random.nextInt(99) : -(1 + random.nextInt(99));
				String message;
				if (won && --hit_points[x][y] == 0) { owner[x][y] = n.id; hit_points[x][y] = 1; ClaimGoal(n, x, y); message = "We have conquered land of " + other.name + "."; n.points += 50; }
				else message = won ? "We have destroyed a fortification of " + other.name + "." : other.name + " has held its land.";
				Send("battle", Str(n.name) + Str(other.name) + Str(message) + Num(20, 3) + Signed(result, 2));
				Send("report", Str("(" + x + ", " + y + ") " + message));
				SendToNation(n, false);
				SendToNation(other, false);
				SendMapToAll();
				for (User member : other.members)
					if (member.connection != null) { member.connection.Message(n.name + " attacked us at (" + x + ", " + y + ")."); member.connection.Send("report", Str(n.name + " attacked us at (" + x + ", " + y + ").")); }
			}
		}

		/** A nation that takes a prize's tile wins its award. */
		void ClaimGoal(Nation n, int x, int y)
		{
			for (Goal goal : goals)
				if (goal.x == x && goal.y == y) { n.winnings += goal.award; n.winnings_history += goal.award; SendGoals(); Message("We have won the prize " + goal.name + "."); }
		}

		void SendNationInfo(Nation _target)
		{
			StringBuilder allies = new StringBuilder(), techs = new StringBuilder(), members = new StringBuilder();
			for (int id : _target.allies) if (nations.containsKey(id)) allies.append(allies.length() > 0 ? ", " : "").append(nations.get(id).name);
			for (int id : _target.techs) techs.append(Signed(id, 2));
			for (User member : _target.members) members.append(Str(member.name) + Num(member.connection != null ? 1 : 0, 1));
			Send("nation_info", Num(_target.id, 3) + Str(_target.name) + Signed(_target.level, 2) + Num(_target.points, 5) + Str(allies.toString())
				+ Num(_target.techs.size(), 2) + techs + Num(_target.members.size(), 2) + members + Num(_target.unite_invitations.contains(user.nation.id) ? 1 : 0, 1));
		}

		void Alliance(Nation n, Nation other, String _kind)
		{
			if (_kind.equals("accept") && n.incoming.remove(other.id)) { other.outgoing.remove(n.id); n.allies.add(other.id); other.allies.add(n.id); }
			else if (_kind.equals("reject")) { n.incoming.remove(other.id); other.outgoing.remove(n.id); }
			else if (_kind.equals("withdraw")) { n.outgoing.remove(other.id); other.incoming.remove(n.id); }
			else if (_kind.equals("break")) { n.allies.remove(other.id); other.allies.remove(n.id); }
			SendToNation(n, false);
			SendToNation(other, false);
		}

		/** _n accepts or declines the invitation of _inviter; on accepting, its land and members join the inviter. */
		void Unite(Nation n, Nation _inviter, boolean _accept)
		{
			if (_inviter == null || !n.unite_invitations.remove(_inviter.id)) return;
			if (_accept)
			{
				for (int x = 0; x < WIDTH; x++) for (int y = 0; y < HEIGHT; y++) if (owner[x][y] == n.id) owner[x][y] = _inviter.id;
				for (User member : n.members) { member.nation = _inviter; member.rank = 3; _inviter.members.add(member); }
				nations.remove(n.id);
				for (Nation each : nations.values()) { each.allies.remove(n.id); each.incoming.remove(n.id); each.outgoing.remove(n.id); each.unite_invitations.remove(n.id); }
				for (User member : _inviter.members) if (member.connection != null) member.connection.SendGame();
			}
			else SendToNation(n, false);
		}

		void Chat(Nation n, String _text)
		{
			boolean is_public = (n.chat_flags & 24) != 0;
			for (User u : users.values())
			{
				if (u.connection == null || u.nation == null) continue;
				boolean same = u.nation == n, listed = n.chat_list.containsKey(u.nation.id) || u.nation.chat_list.containsKey(n.id);
				if (!same && !listed && !(is_public && (u.nation.chat_flags & 24) != 0) && !(n.allies.contains(u.nation.id) && (n.chat_flags & 2) != 0)) continue;
				u.connection.Send("chat", Signed(n.id, 3) + Num(same ? 1 : (is_public ? 2 : 0), 1) + Str(user.name + " (" + n.name + "): " + _text));
				if (!same && !u.nation.chat_list.containsKey(n.id)) u.connection.Send("chat_request", Num(n.id, 3) + Str(n.name));
			}
		}

		static void SendChatListToNation(Nation _nation)
		{
			for (User member : _nation.members) if (member.connection != null) member.connection.SendChatList();
		}

		static void SendMessagesToNation(Nation _nation)
		{
			for (User member : _nation.members) if (member.connection != null) member.connection.SendMessages();
		}

		void Member(Nation n, String _action, int _memberID, int _rank)
		{
			User target = null;
			for (User member : n.members) if (member.id == _memberID) target = member;
			if (target == null) return;
			if (user.rank > 1 || target.rank <= user.rank) { Message("Only a higher rank can do this."); return; }
			if (_action.equals("remove_member"))
			{
				n.members.remove(target);
				target.nation = null;
				if (target.connection != null) target.connection.Mode(4, "We were removed from " + n.name + ".");
			}
			else if (_rank > user.rank && _rank < RANKS.length) target.rank = _rank;
			SendToNation(n, false);
			Message(target.name + (_action.equals("remove_member") ? " is removed." : " is now " + RANKS[target.rank] + "."));
		}

		/** Research completes after ten seconds. */
		void Research(final Nation n, final int _techID)
		{
			if (n.techs.contains(_techID)) { Message("We already have this technology."); return; }
			n.tech_researching = _techID;
			SendNation();
			SendTech();
			new Thread(() -> {
				try { Thread.sleep(10000); } catch (InterruptedException e) { return; }
				synchronized (Server.class)
				{
					if (n.tech_researching != _techID) return;
					n.techs.add(_techID);
					n.tech_researching = -1;
					if (n.tech_goal == _techID) n.tech_goal = -1;
					for (User member : n.members)
						if (member.connection != null) { member.connection.SendNation(); member.connection.SendTech(); member.connection.Message("Our research is complete."); }
				}
			}).start();
		}
	}
}
