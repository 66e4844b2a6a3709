/*
 * Lays out the Chat panel: five check boxes that choose who the player talks to, plus an
 * alphabetised scrolling list of nations in the chat list. Server data comes in through three
 * methods. InfoEventReceived renames the nation box, UpdateEventReceived sets the boxes from the
 * shared chat_flags bits, and ProcessEventUpdateChatList reads the chat list from the decode
 * stream into both the on-screen list and the shared chat_list_nations. User changes to a box go
 * the other way, as a single event_chat_flag command to the server.
 */
package GarroTor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/** This holds the subcomponents for the Chat panel */
class PanelChat extends JPanel implements ActionListener {
	AALabel label_talk_to;
	AALabel label_chat_list;
	
	GFXCheckBox checkbox_nation;
	GFXCheckBox checkbox_allies;
	GFXCheckBox checkbox_chat_list;
	GFXCheckBox checkbox_public_new_players;
	GFXCheckBox checkbox_public_general_1;
	
	ScrollableList chat_list;
	JScrollPane chat_pane;
	
	public PanelChat () {
		setOpaque(false);
		setLayout(null);
		getInsets();
		
		// "Talk to:" label 
		label_talk_to = new AALabel("Talk to:",SwingConstants.LEFT);
		label_talk_to.setFont(GarroTor.font_default_13);
		label_talk_to.setForeground(GarroTor.color_default_text);
		add(label_talk_to);
		label_talk_to.setBounds(5,8,67,19);
		
		// "Chat List" label 
		label_chat_list = new AALabel("Chat List",SwingConstants.LEFT);
		label_chat_list.setFont(GarroTor.font_default_13);
		label_chat_list.setForeground(GarroTor.color_default_text);
		add(label_chat_list);
		label_chat_list.setBounds(8,152,310,19);
		
		// "Nation Name" checkbox 
		checkbox_nation = new GFXCheckBox(Constants.image_checkbox, Constants.image_checkbox_clicked, Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
		checkbox_nation.setText("Nation Name");
		checkbox_nation.setFont(GarroTor.font_default_12);
		checkbox_nation.addActionListener(this);
		add(checkbox_nation);
		checkbox_nation.setBounds(28,31,310,20);
		
		// "Allies" checkbox 
		checkbox_allies = new GFXCheckBox(Constants.image_checkbox, Constants.image_checkbox_clicked, Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
		checkbox_allies.setText("Allies");
		checkbox_allies.setFont(GarroTor.font_default_12);
		checkbox_allies.addActionListener(this);
		add(checkbox_allies);
		checkbox_allies.setBounds(28,53,310,20);
		
		// "Nations in Chat List" checkbox 
		checkbox_chat_list = new GFXCheckBox(Constants.image_checkbox, Constants.image_checkbox_clicked, Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
		checkbox_chat_list.setText("Nations in Chat List");
		checkbox_chat_list.setFont(GarroTor.font_default_12);
		checkbox_chat_list.addActionListener(this);
		add(checkbox_chat_list);
		checkbox_chat_list.setBounds(28,75,310,20);
		
		// "Public - New Players" checkbox 
		checkbox_public_new_players = new GFXCheckBox(Constants.image_checkbox, Constants.image_checkbox_clicked, Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
		checkbox_public_new_players.setText("Public - New Players");
		checkbox_public_new_players.setFont(GarroTor.font_default_12);
		checkbox_public_new_players.addActionListener(this);
		add(checkbox_public_new_players);
		checkbox_public_new_players.setBounds(28,97,310,20);
		
		// "Public - General" checkbox 
		checkbox_public_general_1 = new GFXCheckBox(Constants.image_checkbox, Constants.image_checkbox_clicked, Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
		checkbox_public_general_1.setText("Public - General");
		checkbox_public_general_1.setFont(GarroTor.font_default_12);
		checkbox_public_general_1.addActionListener(this);
		add(checkbox_public_general_1);
		checkbox_public_general_1.setBounds(28,119,310,20);
		
		// Initialize chat list contents
		chat_list = new ScrollableList(18);
		chat_list.SetAlphabetize(true);
		// Only a vertical scroll bar can appear. The pane and its viewport are made non-opaque so
		// the panel background shows behind the list.
		chat_pane = new JScrollPane(chat_list,JScrollPane .VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		chat_pane.setBorder(BorderFactory.createEmptyBorder());
		chat_pane.setOpaque(false);
		chat_pane.getViewport().setOpaque(false);
		add(chat_pane);
		chat_pane.setBounds(8,171,348,234);
	}

	/** Update the nation checkbox text to "Members of <nation name>" */
	public void InfoEventReceived() {
		// Reads the shared nationName at call time, so it must be called after that value has been
		// received.
		checkbox_nation.setText("Members of " + GarroTor.nationName);
	}

	/** Update the state of all the chat-related checkboxes by decoding the global chat flags */
	public void UpdateEventReceived () {
		// Change the state of the checkboxes to match the received flags
		checkbox_nation.setSelected((GarroTor.chat_flags & Constants.CHAT_FLAG_NATION) != 0);
		checkbox_allies.setSelected((GarroTor.chat_flags & Constants.CHAT_FLAG_ALLIES) != 0);
		checkbox_chat_list.setSelected((GarroTor.chat_flags & Constants.CHAT_FLAG_LIST) != 0);
		checkbox_public_new_players.setSelected((GarroTor.chat_flags & Constants.CHAT_FLAG_PUBLIC_NEW_PLAYERS) != 0);
		checkbox_public_general_1.setSelected((GarroTor.chat_flags & Constants.CHAT_FLAG_PUBLIC_GENERAL_1) != 0);
	}

	/** Get the list of nations in the chat list and the name to use for each one */
	public void ProcessEventUpdateChatList () {
		int	chat_nation_ID;

		// Clear any existing list contents
		chat_list.ClearContents();

		// Get number of lines to process
		int	num_lines = GarroTor.DecodeUnsignedNumber(2);

		// Handle each line
		GarroTor.chat_list_nations.clear();
		for (int i=0; i < num_lines; i++) {
			chat_nation_ID = GarroTor.DecodeUnsignedNumber(3);
			String chat_nation_name = GarroTor.DecodeString();
			GarroTor.chat_list_nations.add(new Integer (chat_nation_ID));

			// Create new list entry
			LineChatList new_line = new LineChatList ();

			new_line.SetNation(chat_nation_ID, chat_nation_name);
			chat_list.AddItem(new_line);
		}
		// Initialize list contents
		chat_list.InitializeContents();
	}

	/** Send the changed chat flag to the server when any of the five chat checkboxes is modified. */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		
		if ((source == checkbox_nation) || (source == checkbox_allies) || (source == checkbox_chat_list) ||
			(source == checkbox_public_new_players) || (source == checkbox_public_general_1)) {
			
			// value combines CHAT_FLAG_SET, present only when the box is now checked, with the one
			// flag for the changed box. The server therefore learns both which flag changed and
			// whether it is now on or off.
			int value = 0;
			
			// Set bit for checkbox being selected
			if (((GFXCheckBox)source).isSelected())
				value += Constants.CHAT_FLAG_SET;
			
			// Set bit for specific chat flag selected
			if (source == checkbox_nation)
				value += Constants.CHAT_FLAG_NATION;
			else if (source == checkbox_allies)
				value += Constants.CHAT_FLAG_ALLIES;
			else if (source == checkbox_chat_list)
				value += Constants.CHAT_FLAG_LIST;
			else if (source == checkbox_public_new_players) {
				 value += Constants.CHAT_FLAG_PUBLIC_NEW_PLAYERS;
				 
				 // Ensure alternate public option is turned off
				 checkbox_public_general_1.setSelected(false);
			}
			else if (source == checkbox_public_general_1) {
				 value += Constants.CHAT_FLAG_PUBLIC_GENERAL_1;
				 
				 // Ensure alternate public option is turned off
				 checkbox_public_new_players.setSelected(false);
			}

			// Send event message to server for processing
			GarroTor.SendCommand ("boxaction=event_chat_flag&value=" + value);
		}
		
	}
}
