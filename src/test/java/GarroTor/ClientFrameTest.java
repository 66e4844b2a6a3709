package GarroTor;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class ClientFrameTest
{
	/** Builds the client window once, as main does, for every test class. */
	static ClientFrame Client() throws Exception
	{
		if (GarroTor.client_frame == null) SwingUtilities.invokeAndWait(GarroTor::CreateClient);
		return GarroTor.client_frame;
	}

	/** Puts event lines where the listen thread puts them and lets the client handle them. */
	static void Receive(String _lines) throws Exception
	{
		GarroTor.event_data_buffer.append(_lines);
		SwingUtilities.invokeAndWait(GarroTor::ProcessEvents);
	}

	static String Fields(Object... _fields)
	{
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < _fields.length; i += 2)
		{
			if (_fields[i] instanceof String) Constants.EncodeString(buffer, (String)_fields[i]);
			else if (((Integer)_fields[i + 1]) < 0) Constants.EncodeNumber(buffer, (Integer)_fields[i], -(Integer)_fields[i + 1]);
			else Constants.EncodeUnsignedNumber(buffer, (Integer)_fields[i], (Integer)_fields[i + 1]);
			if (_fields[i] instanceof String) i--;
		}
		return buffer.toString();
	}

	@Test
	void startShowsLoginScreen() throws Exception
	{
		Client();
		GarroTor.SetMode(Constants.MODE_LOGIN, "Welcome");
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(GarroTor.client_frame.login_ui.isVisible());
		assertFalse(GarroTor.client_frame.connect_ui.isVisible());
		assertEquals("Welcome", GarroTor.client_frame.login_ui.text_message.getText());
		// A server that closes the connection brings the login screen back with a notice.
		try (ServerSocket server = new ServerSocket(0))
		{
			GarroTor.server_port = server.getLocalPort();
			GarroTor.Connect();
			server.accept().close();
			for (int i = 0; i < 50 && GarroTor.output != null; i++) Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(() -> {});
		assertEquals("The connection to the server was lost.", GarroTor.client_frame.login_ui.text_message.getText());
	}

	@Test
	void nationEventReachesPanel() throws Exception
	{
		ClientFrame frame = Client();
		String fields = Fields(7, 3, "Avalon", 1, 1, 3, 2, 1500, 5, 2000, 5, 250, 5, 4, 3, 20, 4, 0, 4, 9, 4, 100, 4,
			0, 3, 20, 3, 30, 3, 0, 2, 1, 2, -1, -2, 12, -2, "pw");
		Receive("nation " + fields + "\nnation " + fields.substring(0, 6));
		assertEquals(7, GarroTor.nationID);
		assertEquals(-1, GarroTor.tech_goal);
		assertEquals(12, GarroTor.tech_researching);
		assertEquals("Points: 1500", frame.game_ui.panel_nation.text_points.getText());
		assertEquals("Members of Avalon", frame.game_ui.panel_chat.checkbox_nation.getText());
		// The second, unfinished line waits in the buffer; cut short, it must not throw.
		assertEquals(6 + 7, GarroTor.event_data_buffer.length());
		assertDoesNotThrow(() -> Receive("\n"));
		assertEquals(0, GarroTor.event_data_buffer.length());
	}
}
