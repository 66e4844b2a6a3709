/*
 * Shows a report on one nation: its name, level, points, allies, technologies and members, plus
 * buttons to invite it to unite, add it to or remove it from the chat list, and block its chat.
 * The constructor lays out fixed-position components once. ProcessEventNationInfo then fills them
 * from an incoming message and records the nation's ID and name. actionPerformed and the helper
 * methods use those stored values to send commands or change local chat state. Each Decode call
 * reads the next field, so the order of reads in ProcessEventNationInfo must match the order of
 * fields in the message.
 */
package GarroTor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

class PanelNationInfo extends JPanel implements ActionListener
{
	AALabel text_nation_name;
	AALabel text_level;
	AALabel text_points;
	AALabel label_advances;
	AALabel label_members;
	AALabel label_in_chat_list;
	/**
	 * A wrapping, read-only text area is used rather than a label so a long allies list breaks
	 * across lines inside its 190 by 53 box.
	 */
	AATextArea text_allies;

	ScrollableList tech_list;
	ScrollableList member_list;
	JScrollPane tech_pane;
	JScrollPane member_pane;
	
	GFXButton button_unite_invitation;
	GFXButton button_add_to_chat_list;
	GFXButton button_block;
	
	/**
	 * Stays -1 until the first report arrives; every command and every chat-list or block lookup
	 * in this panel uses this ID.
	 */
	int info_nation_ID = -1;
	int info_nation_level;
	/**
	 * Starts from the flag in the last report, then SendInvitationToUnite flips it locally on each
	 * click.
	 */
	boolean unite_invitation_sent = false;
	/**
	 * Kept so AddToChatList can send the name along with the ID.
	 */
	String info_nation_name;
	
	public PanelNationInfo()
	{
		setOpaque(false);
		setLayout(null);
	
		getInsets();

    	text_nation_name = new AALabel("Intelligence Report", SwingConstants.LEFT);
    	text_nation_name.setFont(GarroTor.font_default_15);
    	text_nation_name.setForeground(GarroTor.color_default_text);
    	add(text_nation_name);
    	text_nation_name.setBounds(10, 8, 343, 23);

		text_level = new AALabel("Level: 0", SwingConstants.LEFT);
    	text_level.setFont(GarroTor.font_default_12);
    	text_level.setForeground(GarroTor.color_default_text);
    	add(text_level);
    	text_level.setBounds(10, 32, 163, 18);
		
		text_points = new AALabel("Points: 0", SwingConstants.LEFT);
    	text_points.setFont(GarroTor.font_default_12);
    	text_points.setForeground(GarroTor.color_default_text);
    	add(text_points);
    	text_points.setBounds(10, 52, 163, 18);

		text_allies = new AATextArea();
    	text_allies.setFont(GarroTor.font_default_12);
    	text_allies.setForeground(GarroTor.color_default_text);
    	text_allies.setBorder(BorderFactory.createEmptyBorder());
		text_allies.setOpaque(false);
    	text_allies.setLineWrap(true);
    	text_allies.setWrapStyleWord(true);
		text_allies.setEditable(false);
    	add(text_allies);
    	text_allies.setBounds(10, 72, 190, 53);

		label_advances = new AALabel("Technological Advances (Click for description)", SwingConstants.LEFT);
    	label_advances.setFont(GarroTor.font_default_12);
    	label_advances.setForeground(GarroTor.color_default_text);
    	add(label_advances);
    	label_advances.setBounds(10, 126, 311, 18);
		
		label_members = new AALabel("Members", SwingConstants.LEFT);
    	label_members.setFont(GarroTor.font_default_12);
    	label_members.setForeground(GarroTor.color_default_text);
    	add(label_members);
    	label_members.setBounds(10, 292, 311, 18);
		
		label_in_chat_list = new AALabel("Currently in Chat List", SwingConstants.CENTER);
    	label_in_chat_list.setFont(GarroTor.font_default_12);
    	label_in_chat_list.setForeground(GarroTor.color_default_text);
    	label_in_chat_list.setBounds(208, 33, 132, 19);
		

		tech_list = new ScrollableList(18);
		tech_list.SetAlphabetize(true);
    	tech_pane = new JScrollPane(tech_list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		tech_pane.setBorder(BorderFactory.createEmptyBorder());
		tech_pane.setOpaque(false);
		tech_pane.getViewport().setOpaque(false);
    	add(tech_pane);
		tech_pane.setBounds(10, 145, 336, 144);

		member_list = new ScrollableList(18);
		member_list.SetAlphabetize(true);
    	member_pane = new JScrollPane(member_list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		member_pane.setBorder(BorderFactory.createEmptyBorder());
		member_pane.setOpaque(false);
		member_pane.getViewport().setOpaque(false);
    	add(member_pane);
		member_pane.setBounds(10, 311, 336, 90);
		
		
		button_add_to_chat_list = new GFXButton(
			Constants.image_button_medium, 
			Constants.image_button_medium_clicked, 
			Constants.image_button_medium_rollover,
			null);
		button_add_to_chat_list.setBounds(200, 35, 150, 24);
		button_add_to_chat_list.setRolloverEnabled(true);
		button_add_to_chat_list.SetTextOffset(0, 16);
		button_add_to_chat_list.SetText("Add to Chat List");
		button_add_to_chat_list.addActionListener(this);
		add(button_add_to_chat_list);

		button_block = new GFXButton(
			Constants.image_button_medium, 
			Constants.image_button_medium_clicked, 
			Constants.image_button_medium_rollover,
			null);
		button_block.setBounds(200, 60, 150, 24);
		button_block.setRolloverEnabled(true);
		button_block.SetTextOffset(0, 16);
		button_block.SetText("Block Chat");
		button_block.addActionListener(this);
		add(button_block);

		// No text is set here; ProcessEventNationInfo labels this button according to whether an
		// invitation is already pending.
		button_unite_invitation = new GFXButton(
			Constants.image_button_medium, 
			Constants.image_button_medium_clicked, 
			Constants.image_button_medium_rollover,
			null);
		button_unite_invitation.setBounds(200, 85, 150, 24);
		button_unite_invitation.setRolloverEnabled(true);
		button_unite_invitation.SetTextOffset(0, 16);
		button_unite_invitation.addActionListener(this);
		add(button_unite_invitation);
	}

	/**
	 * Fills the panel from a nation-info message for nation _ID, reading in this order: name,
	 * level, then points and allies only if the level is known, then technology IDs, then members,
	 * then the invitation flag.
	 */
	public void ProcessEventNationInfo(int _ID)
	{
		info_nation_ID = _ID;
		info_nation_name = GarroTor.DecodeString();
		
		text_nation_name.setText("Intelligence Report: " + info_nation_name);
		
		// A level of -1 means the details of this nation are not known
		info_nation_level = GarroTor.DecodeNumber(2);
		// When the level is -1, the points and allies fields are not read at all, so the next
		// field read is the technology count.
		if (info_nation_level == -1)
		{
			text_level.setText("Level: Unknown");
			text_points.setText("Points: Unknown");
			text_allies.setText("Allies: Unknown");
		}
		else
		{
			text_level.setText("Level: " + info_nation_level);
			text_points.setText("Points: " + GarroTor.DecodeUnsignedNumber(5));
	
			String allies_list = GarroTor.DecodeString();
			// An empty allies string is shown as "None" rather than leaving "Allies: " with
			// nothing after it.
			if (allies_list.equals(""))
				text_allies.setText("Allies: None");
			else
				text_allies.setText("Allies: " + allies_list);
		}
		
		// Clearing first keeps the previous nation's entries out of the list; InitializeContents
		// is called only after every line has been added.
		tech_list.ClearContents();
		int num_lines = GarroTor.DecodeUnsignedNumber(2);
		int i;
		for (i=0; i<num_lines; i++)
		{
			int tech_ID = GarroTor.DecodeNumber(2);
			
			LineTechnology new_tech_line = new LineTechnology();
			tech_list.AddItem(new_tech_line);
			new_tech_line.SetTechnology(tech_ID, 0, false);
		}
		tech_list.InitializeContents();
		
		int num_members = GarroTor.DecodeUnsignedNumber(2);
		member_list.ClearContents();
		for (i=0; i<num_members; i++)
		{
			LineMember new_member_line = new LineMember();
			// Java evaluates arguments left to right, so the member name is read before its
			// one-digit flag; the flag counts as true only when it equals exactly 1.
			new_member_line.SetMember(
				GarroTor.DecodeString(),
				(GarroTor.DecodeUnsignedNumber(1) == 1));
			member_list.AddItem(new_member_line);
		}
		member_list.InitializeContents();
		

		// Any nonzero value means an invitation is already pending; for example, 1 gives the
		// "Cancel" label and 0 gives the "Send" label.
		unite_invitation_sent = (GarroTor.DecodeUnsignedNumber(1) != 0);
		if (unite_invitation_sent == true)
			button_unite_invitation.SetText("Cancel Invitation to Unite");
		else
			button_unite_invitation.SetText("Send Invitation to Unite");
		
		// The block state comes from the client's own record, not from the message.
		if (GarroTor.NationIsBlocked(info_nation_ID) == true)
			button_block.SetText("Cancel Chat Block");
		else
			button_block.SetText("Block From Chat");
			
		UpdateChatListAddButton();
	}

	/**
	 * Sets the chat-list button's label from the client's current chat list for the stored nation,
	 * so it can be called again whenever that list changes.
	 */
	public void UpdateChatListAddButton()
	{
		boolean nation_in_chat_list = GarroTor.NationIsInChatList(info_nation_ID);

		if (nation_in_chat_list == true)
			button_add_to_chat_list.SetText("Remove from Chat List");
		else
			button_add_to_chat_list.SetText("Add to Chat List");
			
		repaint();
	}

	/**
	 * Sends both the ID and the name taken from the last report, so it relies on
	 * ProcessEventNationInfo having run first.
	 */
	public void AddToChatList()
	{
		GarroTor.SendCommand("boxaction=event_chat_add&addID=" + info_nation_ID + "&addName=" + GarroTor.Encode(info_nation_name));
	}

	/**
	 * Toggles the invitation without waiting for a reply: it sends either the withdraw or the
	 * invite command, then flips the label and the flag at once.
	 */
	public void SendInvitationToUnite()
	{
		if (unite_invitation_sent == true)
		{
			GarroTor.SendCommand("boxaction=event_withdraw_invitation_to_unite&targetID=" + info_nation_ID);
			
			button_unite_invitation.SetText("Send Invitation to Unite");
			unite_invitation_sent = false;
		}
		else
		{
			GarroTor.SendCommand("boxaction=event_invitation_to_unite&targetID=" + info_nation_ID);
			
			button_unite_invitation.SetText("Cancel Invitation to Unite");
			unite_invitation_sent = true;
		}
	}

	/**
	 * Sends each click to the matching action; the chat-list and block buttons check the current
	 * state at click time instead of relying on their labels.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		Object source = evt.getSource();

		if (source == button_unite_invitation)
			SendInvitationToUnite();
		else if (source == button_add_to_chat_list)
		{
			boolean nation_in_chat_list = GarroTor.NationIsInChatList(info_nation_ID);

			if (nation_in_chat_list == true)
			{
				// Removal only sends the command and leaves the label as it is;
				// UpdateChatListAddButton must be called to refresh it.
				GarroTor.SendCommand("boxaction=event_chat_remove&removeID=" + info_nation_ID);
			}
			else
				AddToChatList();
		}
		else if (source == button_block)
		{
			boolean nation_blocked = GarroTor.NationIsBlocked(info_nation_ID);

			// Blocking is toggled through the client itself, and the label is updated right away
			// to match.
			if (nation_blocked == true)
			{
				GarroTor.UnblockNationChat(info_nation_ID);
				button_block.SetText("Block From Chat");
			}
			else
			{
				GarroTor.BlockNationChat(info_nation_ID);				
				button_block.SetText("Cancel Chat Block");
			}
		}
	}
}
