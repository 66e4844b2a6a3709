/*
 * These tests drive the client as a player would. Each action runs on the Swing event thread
 * through OnScreen, and server replies are fed in as event lines through ClientFrameTest.Receive.
 * The command lines the client writes are checked in a StringWriter, which the @BeforeEach method
 * installs as GarroTor.output. The frame and GarroTor's static state are shared by every test,
 * because Client() builds them only once. So a test that depends on earlier content records it
 * first (chat length) or restores what it changed (border button size).
 */
package GarroTor;

import static GarroTor.ClientFrameTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job through the client's own screens and GarroTor, with the server's side as event lines. */
class JobsTest
{
	/**
	 * Collects every command line the client writes during one test; a new one is made before each
	 * test, so an empty string means nothing was sent.
	 */
	StringWriter sent;
	ClientFrame frame;

	@BeforeEach
	void Connect() throws Exception
	{
		frame = Client();
		sent = new StringWriter();
		// Auto-flush makes each println reach the StringWriter at once, so assertions can read it
		// right after the action.
		GarroTor.output = new PrintWriter(sent, true);
	}

	/**
	 * invokeAndWait returns only after the action has run on the event thread, and any exception
	 * it throws comes back wrapped and fails the test. An empty action waits for work already
	 * queued on that thread.
	 */
	static void OnScreen(Runnable _action) throws Exception { SwingUtilities.invokeAndWait(_action); }

	@Test
	void loginSendsTheFormAndShowsARefusal() throws Exception
	{
		// The & and = in the password come out as %26 and %3D, so they cannot split the form. Only
		// the prefix is checked because the version value is not fixed here.
		OnScreen(() -> { frame.login_ui.text_username.setText("ann"); frame.login_ui.text_password.setText("se&cret=1"); GarroTor.AttemptLogin(); });
		assertTrue(sent.toString().startsWith("boxaction=event_login&username=ann&password=se%26cret%3D1&version="));
		// Fields takes (value, digits) pairs, and a String takes one slot; here the mode is one
		// unsigned digit followed by the message text.
		Receive("mode " + Fields(Constants.MODE_LOGIN, 1, "The user name or the password is wrong.") + "\n");
		OnScreen(() -> {});
		assertTrue(frame.login_ui.isVisible());
		assertEquals("The user name or the password is wrong.", frame.login_ui.text_message.getText());
	}

	@Test
	void newUserChecksTheTwoAddresses() throws Exception
	{
		OnScreen(() -> { frame.new_user_ui.text_username.setText("ann"); frame.new_user_ui.text_email.setText("a@x"); frame.new_user_ui.text_email2.setText("b@x"); GarroTor.NewUserSubmit(); });
		assertEquals("", sent.toString());
		OnScreen(() -> { frame.new_user_ui.text_email2.setText("a@x"); GarroTor.NewUserSubmit(); });
		assertEquals("boxaction=event_new_user&username=ann&email=a%40x", sent.toString().trim());
	}

	@Test
	void newNationNeedsAColor() throws Exception
	{
		// The colour selection is cleared first because the shared frame may still hold one from
		// an earlier run.
		OnScreen(() -> { frame.new_nation_ui.bGroup.clearSelection(); frame.new_nation_ui.text_nationname.setText("Avalon"); GarroTor.NewNationSubmit(); });
		assertEquals("", sent.toString());
		OnScreen(() -> { frame.new_nation_ui.color_buttons[0].setSelected(true); GarroTor.NewNationSubmit(); });
		assertTrue(sent.toString().startsWith("boxaction=event_new_nation&nation_name=Avalon&password=&color="));
	}

	@Test
	void alertAnswersSendOnlyWhenConfirmed() throws Exception
	{
		OnScreen(() -> GarroTor.AcceptInvitationToUnite(12, "Avalon"));
		assertTrue(frame.frame_alert.isVisible());
		OnScreen(() -> frame.frame_alert.button_cancel.doClick());
		assertEquals("", sent.toString());
		// The first unite alert was cancelled, so only the second, confirmed one sends; the alert
		// answer with true sends its delete at once.
		OnScreen(() -> { GarroTor.AcceptInvitationToUnite(12, "Avalon"); frame.frame_alert.button_okay.doClick(); GarroTor.AlertResponse(Constants.ALERT_TYPE_DELETE_MESSAGE, 3, true); });
		assertEquals("boxaction=event_unite_response&nationID=12&unite=1\nboxaction=delete_message&index=3", sent.toString().trim().replace("\r", ""));
	}

	@Test
	void purchaseTakesWholeDollarsOnly() throws Exception
	{
		OnScreen(() -> GarroTor.PurchaseCredits("ten"));
		assertEquals("", sent.toString());
		// Surrounding spaces are accepted and dropped, while "ten" above sends nothing.
		OnScreen(() -> GarroTor.PurchaseCredits(" 10 "));
		assertEquals("boxaction=event_purchase_credits&amount=10", sent.toString().trim());
	}

	/** A map with nation 5 on tile (3, 2) of the view at (10, 20). */
	static String MapEvent()
	{
		// The header is view (10, 20), one nation (id 5, "Avalon", a four-digit colour), its
		// centre (13, 22) and its online flag. The tiles follow row by row, 20 across and 15 down.
		// Each tile is a signed three-digit owner, hit points, borders, an empty object name and a
		// signed -1.
		StringBuilder fields = new StringBuilder(Fields(10, 3, 20, 3, 1, 2, 5, 3, "Avalon", 0x3366CC, 4, 13, 3, 22, 3, 1, 1));
		for (int y = 0; y < 15; y++)
			for (int x = 0; x < 20; x++)
				fields.append(Fields((x == 3 && y == 2) ? 5 : -1, -3, 1, 1, 0, 1, "", -1, -2));
		// The trailing text is the view's centre: 10 + 20/2 = 20 and 20 + 15/2 = 27.
		return "map " + fields + Fields("(20, 27)") + "\n";
	}

	@Test
	void mapEventDrawsTilesAndNames() throws Exception
	{
		Receive(MapEvent());
		assertEquals(10, GarroTor.viewX0);
		// tile_type is indexed by view-relative coordinates, so view tile (3, 2) is world (13,
		// 22).
		assertEquals(5, Map.tile_type[3][2]);
		assertEquals(-1, Map.tile_type[4][2]);
		assertEquals(1, Map.num_nation_names);
		assertEquals(3, Map.nation_names[0].tile_x);
	}

	@Test
	void attackDragTakesTheBoxTileByTile() throws Exception
	{
		Receive(MapEvent());
		// The drag from view (4, 2) to (5, 3) covers a 2 by 2 box. Only its first tile, world (14,
		// 22), is sent right away.
		OnScreen(() -> { GarroTor.SetAction(Constants.ACTION_ATTACK); GarroTor.MapClick(4, 2); GarroTor.MapRelease(5, 3); });
		assertEquals("boxaction=event_attack&x=14&y=22&weapon=" + GarroTor.weapon, sent.toString().trim());
		// Three calls send the other three tiles. The fourth finds none left and adds no line, so
		// the count stays 4, ending at (15, 23).
		for (int i = 0; i < 4; i++) OnScreen(GarroTor::SettleNext);
		String[] lines = sent.toString().trim().split("\r?\n");
		assertEquals(4, lines.length);
		assertTrue(lines[3].startsWith("boxaction=event_attack&x=15&y=23&"));
		OnScreen(() -> { GarroTor.SetAction(Constants.ACTION_FORTIFY); GarroTor.MapClick(3, 2); });
		assertTrue(sent.toString().trim().endsWith("boxaction=event_fortify&x=13&y=22"));
	}

	@Test
	void pressOnTheViewBorderPans() throws Exception
	{
		GFXButton top = frame.game_ui.button_border_top;
		OnScreen(() -> {
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
				top.dispatchEvent(new MouseEvent(top, id, 0, InputEvent.BUTTON1_DOWN_MASK, 160, 8, 1, false, MouseEvent.BUTTON1));
		});
		assertEquals("boxaction=event_pan_up", sent.toString().trim());
		// Laid out larger than its image and drawn at an offset, the shape follows the image.
		OnScreen(() -> { top.SetImageOffset(0, 4); top.setSize(333, 20); });
		assertFalse(top.contains(160, 1));
		assertTrue(top.contains(160, 19));
		// Restores the layout, since later tests share this button.
		OnScreen(() -> { top.SetImageOffset(0, 0); top.setSize(333, 16); });
	}

	@Test
	void chatRequestShowsOnlyWithTheGame() throws Exception
	{
		OnScreen(() -> { GarroTor.SetMode(Constants.MODE_GAME, ""); frame.chat_request.Request(6, "Brittany"); });
		assertTrue(frame.chat_request.isShowing());
		OnScreen(() -> GarroTor.SetMode(Constants.MODE_LOGIN, ""));
		assertFalse(frame.chat_request.isShowing());
		OnScreen(() -> GarroTor.SetMode(Constants.MODE_GAME, ""));
		assertTrue(frame.chat_request.isShowing());
		OnScreen(() -> { frame.chat_request.Request(7, "Fish & Co"); frame.chat_request.button_yes.doClick(); });
		// The request's name is form-encoded (space as +, & as %26). Unlike most commands, this
		// line carries an index.php? prefix.
		assertEquals("index.php?boxaction=event_chat_add&addID=7&addName=Fish+%26+Co", sent.toString().trim());
	}

	@Test
	void processFreezesTheMapUntilComplete() throws Exception
	{
		// The map comes first so tile (13, 22) is in view. The process fields are x and y in three
		// digits, 10 in three, 1 in one, the label, action 2 and the closing message.
		Receive(MapEvent() + "process " + Fields(13, 3, 22, 3, 10, 3, 1, 1, "Fortifying", 2, 1, "Done.") + "\n");
		assertTrue(frame.frame_process.isVisible());
		assertTrue(frame.game_ui.map.process_mode);
		assertEquals("Fortifying", frame.frame_process.label_process.getText());
		OnScreen(GarroTor::ProcessComplete);
		assertFalse(frame.game_ui.map.process_mode);
	}

	@Test
	void infoActionShowsHelpOverlayAndAsksForTheNation() throws Exception
	{
		Receive(MapEvent());
		// Choosing fortify first makes it prev_action, so the later SetAction(prev_action) must
		// return to fortify and close the help overlay.
		OnScreen(() -> { GarroTor.SetAction(Constants.ACTION_FORTIFY); GarroTor.SetAction(Constants.ACTION_NATION_INFO); });
		assertTrue(frame.info_overlay.isVisible());
		OnScreen(() -> { GarroTor.MapClick(3, 2); GarroTor.SetAction(GarroTor.prev_action); });
		assertEquals("boxaction=event_nation_info&x=13&y=22", sent.toString().trim());
		assertFalse(frame.info_overlay.isVisible());
		assertEquals(Constants.ACTION_FORTIFY, GarroTor.action);
	}

	@Test
	void chatFromABlockedNationIsHidden() throws Exception
	{
		String chat = "chat " + Fields(9, -3, 2, 1, "hello") + "\n";
		// The chat document is shared across tests, so the length is recorded first rather than
		// assumed to be zero.
		int before = frame.game_ui.chat_output_doc.getLength();
		OnScreen(() -> GarroTor.BlockNationChat(9));
		Receive(chat);
		assertEquals(before, frame.game_ui.chat_output_doc.getLength());
		OnScreen(() -> GarroTor.UnblockNationChat(9));
		Receive(chat);
		assertTrue(frame.game_ui.chat_output_doc.getText(0, frame.game_ui.chat_output_doc.getLength()).endsWith("hello"));
		// After sending, the input field is expected to be cleared.
		OnScreen(() -> { frame.game_ui.chat_input_text.setText("hi & bye"); frame.game_ui.chat_button.doClick(); });
		assertEquals("boxaction=event_chat_input&text=hi+%26+bye", sent.toString().trim());
		assertEquals("", frame.game_ui.chat_input_text.getText());
	}

	@Test
	void alliancesAndWeaponsFillTheirLists() throws Exception
	{
		// The alliance lists hold two allies (4, 6), one incoming (8) and no outgoing or unite
		// entries. The weapons list holds (1, 10) and (6, 3).
		Receive("alliances " + Fields(2, 2, 4, 3, "Avalon", 6, 3, "Brittany", 1, 2, 8, 3, "Cornwall", 0, 2, 0, 2) + "\n"
			+ "weapons " + Fields(2, 2, 1, 2, 10, 4, 6, 2, 3, 4) + "\n");
		assertEquals(2, frame.game_ui.panel_allies.allies_list.GetNumItems());
		assertEquals(1, frame.game_ui.panel_allies.incoming_list.GetNumItems());
		// The menu has one item more than the two weapons received, so index 2 holds the second
		// weapon, id 6.
		assertEquals(3, frame.game_ui.weapons_menu.getItemCount());
		assertEquals(6, ((WeaponRecord)frame.game_ui.panel_nation.weapons_menu.getItemAt(2)).ID);
	}
}
