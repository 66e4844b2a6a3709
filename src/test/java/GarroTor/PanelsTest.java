/*
 * These tests exercise each game panel through GameUI. Server state arrives as event lines fed
 * through ClientFrameTest.Receive, and the tests click the panel buttons on the event thread. The
 * command lines written to a fresh StringWriter are then compared. Before each test the player is
 * made user 1 with the Sovereign rank, so rank checks pass unless a test lowers the rank itself.
 * The frame is shared with JobsTest, so lists that only grow are measured relative to their
 * earlier size.
 */
package GarroTor;

import static GarroTor.ClientFrameTest.*;
import static GarroTor.JobsTest.OnScreen;
import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each game panel's job through GameUI and the panel classes, with the server's side as event lines. */
class PanelsTest
{
	StringWriter sent;
	ClientFrame frame;
	GameUI ui;

	@BeforeEach
	void Connect() throws Exception
	{
		frame = Client();
		ui = frame.game_ui;
		sent = new StringWriter();
		GarroTor.output = new PrintWriter(sent, true);
		// GarroTor.rank and userID are static and may hold any value from an earlier test, so they
		// are reset each time.
		GarroTor.rank = Constants.RANK_SOVEREIGN;
		GarroTor.userID = 1;
	}

	/**
	 * Removes the \r that println adds where the line separator is \r\n, so multi-line
	 * expectations can use \n alone.
	 */
	String Sent() { return sent.toString().trim().replace("\r", ""); }

	@Test
	void memberLineChangesRankOrRemoves() throws Exception
	{
		// Two members arrive, each as id (3 digits), name, rank (1), points (5) and online (1):
		// ann, Sovereign with 10 points, and bob, rank 3 with 0.
		Receive("members " + Fields(2, 2, 1, 3, "ann", 0, 1, 10, 5, 1, 1, 2, 3, "bob", 3, 1, 0, 5, 0, 1) + "\n");
		assertEquals(2, ui.panel_nation.members_list.GetNumItems());
		// Pressing bob's line opens the member frame. Rank menu index 1 is expected to send rank
		// 2, and the second press removes him.
		OnScreen(() -> { ((LineMember)ui.panel_nation.members_list.GetItem(1)).mousePressed(null); frame.frame_member.rank_menu.setSelectedIndex(1); frame.frame_member.button_okay.doClick(); });
		OnScreen(() -> { ((LineMember)ui.panel_nation.members_list.GetItem(1)).mousePressed(null); frame.frame_member.checkbox_remove.setSelected(true); frame.frame_member.button_okay.doClick(); });
		assertEquals("boxaction=change_rank&memberID=2&rank=2\nboxaction=remove_member&memberID=2", Sent());
		// The member frame must close after okay.
		assertFalse(frame.frame_member.isVisible());
	}

	@Test
	void counterAttackWeaponReachesTheServer() throws Exception
	{
		Receive("weapons " + Fields(2, 2, 1, 2, 10, 4, 6, 2, 3, 4) + "\n");
		// Choosing index 2 (weapon 6, after the menu's extra first item) is enough to send the
		// counter-attack weapon.
		OnScreen(() -> ui.panel_nation.weapons_menu.setSelectedIndex(2));
		assertEquals("boxaction=event_set_counter_attack_weapon&weapon=6", Sent());
	}

	@Test
	void passwordToJoinChangesOnlyForHighRanks() throws Exception
	{
		// A Warrior's change sends nothing, and the field reverts to the stored password.
		OnScreen(() -> { GarroTor.rank = Constants.RANK_WARRIOR; ui.panel_nation.text_password.setText("elm"); ui.panel_nation.button_change.doClick(); });
		assertEquals("", Sent());
		assertEquals(GarroTor.password_to_join, ui.panel_nation.text_password.getText());
		// A General may change it; the & is encoded as %26.
		OnScreen(() -> { GarroTor.rank = Constants.RANK_GENERAL; ui.panel_nation.text_password.setText("elm&oak"); ui.panel_nation.button_change.doClick(); });
		assertEquals("boxaction=change_password&new_password=elm%26oak", Sent());
	}

	@Test
	void researchPurchaseAndGoalSendTheTech() throws Exception
	{
		// Two research ids (10, 6) arrive, then two for sale with four-digit prices: (14, 240) and
		// (18, 280).
		Receive("available_tech " + Fields(2, 2, 10, 2, 6, 2, 2, 2, 14, 2, 240, 4, 18, 2, 280, 4) + "\n");
		assertEquals(2, ui.panel_research.research_list.GetNumItems());
		assertEquals(2, ui.panel_research.purchase_list.GetNumItems());
		LineResearch research = (LineResearch)ui.panel_research.research_list.GetItem(0);
		LinePurchase purchase = (LinePurchase)ui.panel_research.purchase_list.GetItem(1);
		// The goal button must switch the active panel, so goal_list is read only after it.
		OnScreen(() -> { research.button_research.doClick(); purchase.button_purchase.doClick(); ui.panel_research.goal_button.doClick(); });
		assertEquals("panel_goal", ui.active_panelID);
		LineGoal goal = (LineGoal)ui.panel_goal.goal_list.GetItem(0);
		OnScreen(() -> goal.button_set_goal.doClick());
		// The expected ids are read from the lines themselves, so the check does not depend on the
		// order in which the panel lists them.
		assertEquals("boxaction=choose_research&techID=" + research.ID + "\nboxaction=purchase&techID=" + purchase.ID
			+ "\nboxaction=choose_research_goal&techID=" + goal.ID, Sent());
	}

	@Test
	void technologySubpanelsListAdvancesAndTemporaryAssets() throws Exception
	{
		// tech_perm adds lines to the list instead of replacing them, so the count is taken before
		// the event.
		int advances = ui.panel_technology.subpanel_advances.tech_list.GetNumItems();
		// Permanent techs 1 and 10 arrive, then two temporary assets 233 and 273, each with the
		// time value 4600.
		Receive("tech_perm " + Fields(2, 2, 1, 2, 10, 2) + "\ntech_temp " + Fields(2, 2, 233, 2, 4600, 4, 273, 2, 4600, 4) + "\n");
		assertEquals(advances + 2, ui.panel_technology.subpanel_advances.tech_list.GetNumItems());
		// advances_array is indexed by tech id.
		assertTrue(ui.panel_technology.subpanel_advances.advances_array[10]);
		assertEquals(2, ui.panel_technology.subpanel_temporary.tech_list.GetNumItems());
		assertTrue(ui.panel_technology.subpanel_temporary.tech_list.GetItem(0).toString().contains("1 hr"));
	}

	@Test
	void allianceLinesSendTheirAnswers() throws Exception
	{
		// Each of the four lists receives one nation: ally 4, incoming 6, outgoing 8, unite
		// invitation 9.
		Receive("alliances " + Fields(1, 2, 4, 3, "Avalon", 1, 2, 6, 3, "Brittany", 1, 2, 8, 3, "Cornwall", 1, 2, 9, 3, "Dover") + "\n");
		OnScreen(() -> {
			((LineAllianceActive)ui.panel_allies.allies_list.GetItem(0)).button_break.doClick();
			((LineAllianceIncoming)ui.panel_allies.incoming_list.GetItem(0)).button_reject.doClick();
			((LineAllianceOutgoing)ui.panel_allies.outgoing_list.GetItem(0)).button_withdraw.doClick();
			((LineInvitationToUnite)ui.panel_allies.unite_list.GetItem(0)).button_reject.doClick();
		});
		assertEquals("boxaction=event_break_alliance&otherNationID=4\nboxaction=event_reject_alliance&otherNationID=6"
			+ "\nboxaction=event_withdraw_alliance&otherNationID=8\nboxaction=event_unite_response&nationID=9&unite=0", Sent());
	}

	@Test
	void messagesPostReadAndDelete() throws Exception
	{
		// Two messages arrive, each as unread, user-made, title and text. The first is unread,
		// which must raise the nation panel's new-messages mark.
		Receive("messages " + Fields(2, 2, 1, 1, 1, 1, "From ann", "Meet at the river", 0, 1, 0, 1, "News", "Welcome") + "\n");
		assertEquals(2, ui.panel_messages.message_list.GetNumItems());
		assertTrue(ui.panel_nation.new_messages);
		OnScreen(() -> {
			ui.panel_messages.text_new_message.setText("Bring spears & bows");
			ui.panel_messages.post_button.doClick();
			((LineMessage)ui.panel_messages.message_list.GetItem(0)).button_x.doClick();
			// Deleting asks first, so only the alert's okay sends the delete of index 0.
			frame.frame_alert.button_okay.doClick();
			ui.panel_messages.okay_button.doClick();
		});
		assertEquals("boxaction=post_message&text=Bring+spears+%26+bows\nboxaction=delete_message&index=0\nboxaction=messages_checked", Sent());
	}

	@Test
	void flagsAreCreatedAndCentredOn() throws Exception
	{
		// Each flag is a five-digit coordinate token and a title.
		Receive("flags " + Fields(2, 2, Constants.TokenizeCoordinates(10, 0), 5, "Home", Constants.TokenizeCoordinates(15, 0), 5, "East") + "\n");
		assertEquals(2, ui.panel_flags.flags_list.GetNumItems());
		OnScreen(() -> { ui.panel_flags.text_new_title.setText("Ford & Mill"); ui.panel_flags.button_create_flag.doClick(); ((LineFlag)ui.panel_flags.flags_list.GetItem(1)).button_center.doClick(); });
		// The second flag lies at (15, 0), and centring sends the middle of a 20 by 15 view there:
		// 15 + 10 = 20 and 0 + 7 = 7.
		assertEquals("boxaction=create_flag&title=Ford+%26+Mill\nboxaction=event_center_on_block&blockX=20&blockY=7", Sent());
	}

	@Test
	void prizesShowGoalsAndReturnWinnings() throws Exception
	{
		// Each goal is its name, coordinate text, a five-digit token and a four-digit award.
		// Winnings of 1250 in both fields must show as $12.50.
		Receive("goals " + Fields(2, 2, "henge", "13, 27", 0, 5, 500, 4, "oracle", "15, 20", 0, 5, 750, 4) + "\nwinnings " + Fields(1250, 5, 1250, 5) + "\n");
		assertEquals(2, ui.panel_prizes.goals_list.GetNumItems());
		assertTrue(ui.panel_prizes.text_winnings.getText().startsWith("Prize winnings: $12.50"));
		// Nonzero winnings must enable distributing.
		assertTrue(ui.panel_prizes.button_distribute.isEnabled());
		OnScreen(() -> ui.panel_prizes.button_return.doClick());
		assertEquals("boxaction=return_winnings", Sent());
	}

	@Test
	void recruitSendsTheAddresses() throws Exception
	{
		OnScreen(() -> { ui.panel_recruit.text_name.setText("Ann"); ui.panel_recruit.text_email2.setText("b@x"); ui.panel_recruit.button_submit.doClick(); });
		// Empty address fields are still sent, as empty values.
		assertEquals("boxaction=recruit&name=Ann&email1=&email2=b%40x&email3=&email4=", Sent());
		assertEquals("", ui.panel_recruit.text_email2.getText());
	}

	@Test
	void nationInfoAndChatListRoundTrip() throws Exception
	{
		// The nation info is id 6, Brittany, level 2 (signed), 300 points and allies "Avalon".
		// Then come one tech (10), one member "cid" who is online, and a 0 for "not invited". Its
		// arrival must switch the active panel.
		Receive("nation_info " + Fields(6, 3, "Brittany", 2, -2, 300, 5, "Avalon", 1, 2, 10, -2, 1, 2, "cid", 1, 1, 0, 1) + "\n");
		assertEquals("panel_nation_info", ui.active_panelID);
		OnScreen(() -> ui.panel_nation_info.button_add_to_chat_list.doClick());
		// The chat list the server sends back holds nations 6 and 8, which makes
		// NationIsInChatList(6) true.
		Receive("chat_list " + Fields(2, 2, 6, 3, "Brittany", 8, 3, "Cornwall") + "\n");
		assertEquals(2, ui.panel_chat.chat_list.GetNumItems());
		assertTrue(GarroTor.NationIsInChatList(6));
		OnScreen(() -> ((LineChatList)ui.panel_chat.chat_list.GetItem(0)).button_remove.doClick());
		assertEquals("boxaction=event_chat_add&addID=6&addName=Brittany\nboxaction=event_chat_remove&removeID=6", Sent());
	}

	@Test
	void settingsAreSentAndTipsShowAtLogin() throws Exception
	{
		// The box is unchecked first so that doClick leaves it checked whatever its earlier state.
		OnScreen(() -> { GarroTor.ShowSettingsScreen(); ui.panel_settings.checkbox_show_tips.setSelected(false); ui.panel_settings.checkbox_show_tips.doClick(); ui.panel_settings.okay_button.doClick(); });
		assertTrue(Sent().startsWith("boxaction=set_user_flags&value="));
		// "boxaction=set_user_flags&value=" is 31 characters long, so substring(31) is the number;
		// only the show-tips bit is checked.
		assertEquals(Constants.SETTINGS_SHOW_TIPS, Integer.parseInt(Sent().substring(31)) & Constants.SETTINGS_SHOW_TIPS);
		// The account is id 1, name, address, flags with show-tips, and admin 0. With show-tips
		// set, the first tip must appear and the tips button must be disabled.
		Receive("account " + Fields(1, 3, "ann", "ann@x", Constants.SETTINGS_SHOW_TIPS, 2, 0, 1) + "\n");
		assertEquals("Tip #1", ui.panel_tips.title_text.getText());
		assertFalse(ui.button_tips.isEnabled());
	}

	@Test
	void serverTextsReachAdminReportsAndAnnouncement() throws Exception
	{
		// Three events arrive in one call. Only admin_status switches the active panel, the report
		// is appended with a newline, and the announcement opens its own frame.
		Receive("admin_status " + Fields("Users: 2") + "\nreport " + Fields("Dover attacked us at (46, 12).") + "\nannouncement " + Fields("Welcome back") + "\n");
		assertEquals("panel_admin", ui.active_panelID);
		assertEquals("Users: 2", ui.panel_admin.admin_text.getText());
		assertTrue(ui.panel_reports.reports_text.getText().endsWith("Dover attacked us at (46, 12).\n"));
		assertTrue(frame.frame_announcement.isVisible());
	}
}
