/*
 * Shows the nation's prize winnings and the prize goals it has claimed. It offers buttons to
 * distribute the winnings, turn part of them into game credits, and view top winners, plus a
 * checkbox for loss e-mails. SetWinnings turns each button on or off by the amount, and shows a
 * ghost overlay over any disabled button. ProcessEventUpdateGoals rebuilds the claimed-prize list
 * from an incoming message. actionPerformed checks the player's rank before sending winnings
 * commands.
 */
package GarroTor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

class PanelPrizes extends JLayeredPane implements ActionListener
{
	AALabel text_winnings;
	AALabel text_rebirth;
	AALabel text_prizes;
	AALabel text_distribute;
	AALabel text_return;

	GFXCheckBox checkbox_email;

	GFXButton button_distribute;
	GFXButton button_return;
	GFXButton button_top_winners;
	
	/**
	 * Each ghost overlay has the same bounds as its button but sits on the higher layer, so it
	 * covers the button exactly while visible.
	 */
	GhostOverlay ghost_distribute;
	GhostOverlay ghost_return;
	
	ScrollableList goals_list;
	JScrollPane goals_pane;
	
	/**
	 * The current winnings amount from the last SetWinnings call, in the unit shown after the "$"
	 * sign.
	 */
	float winnings_num;
	
	/**
	 * Layer keys for the layered pane: components on LAYER_GHOST (2) are drawn above those on
	 * LAYER_DEFAULT (1).
	 */
	Integer LAYER_DEFAULT = new Integer(1);
	Integer LAYER_GHOST = new Integer(2);
	
	public PanelPrizes()
	{
		setOpaque(false);
		setLayout(null);
	
		getInsets();

    	text_winnings = new AALabel("Prize winnings: $0", SwingConstants.LEFT);
    	text_winnings.setFont(GarroTor.font_default_15);
    	text_winnings.setForeground(GarroTor.color_default_text);
    	add(text_winnings);
    	text_winnings.setBounds(8, 10, 334, 21);

    	text_rebirth = new AALabel("", SwingConstants.LEFT);
    	text_rebirth.setFont(GarroTor.font_default_12);
    	text_rebirth.setForeground(GarroTor.color_default_text);
    	add(text_rebirth);
    	text_rebirth.setBounds(8, 28, 334, 17);

		
		text_distribute = new AALabel("<html>Press this button to distribute the winnings equally among each of your nation's players.  Players will receive their prize via PayPal to their e-mail address within 3-5 days.  Winnings must total at least $10 for this option to be available.</html>", SwingConstants.LEFT);
    	text_distribute.setFont(GarroTor.font_default_10);
    	text_distribute.setForeground(GarroTor.color_default_text);
    	add(text_distribute);
    	text_distribute.setBounds(10, 45, 325, 60);
		
		text_return = new AALabel("<html>Press this button to use one dollar's worth of your winnings to purchase game credits.  You will receive 50% more credits by purchasing them with your winnings than you would by purchasing them normally.</html>", SwingConstants.LEFT);
    	text_return.setFont(GarroTor.font_default_10);
    	text_return.setForeground(GarroTor.color_default_text);
    	add(text_return);
    	text_return.setBounds(10, 145, 325, 60);
		
		checkbox_email = new GFXCheckBox(
			Constants.image_checkbox,
			Constants.image_checkbox_clicked,
			Constants.image_checkbox_rollover,
			null,
			Constants.image_checkbox_check);
		checkbox_email.setText("E-mail me if we lose one of our prize orbs");
		checkbox_email.setFont(GarroTor.font_default_12);
		checkbox_email.addActionListener(this);
		add(checkbox_email);
		checkbox_email.setBounds(8, 354, 340, 20);
		
    	text_prizes = new AALabel("Prizes we have claimed", SwingConstants.LEFT);
    	text_prizes.setFont(GarroTor.font_default_15);
    	text_prizes.setForeground(GarroTor.color_default_text);
    	add(text_prizes);
    	text_prizes.setBounds(10, 252, 242, 21);
		
		
		
		goals_list = new ScrollableList(18);
		goals_list.SetAlphabetize(true);
    	goals_pane = new JScrollPane(goals_list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		goals_pane.setBorder(BorderFactory.createEmptyBorder());
		goals_pane.setOpaque(false);
		goals_pane.getViewport().setOpaque(false);
    	add(goals_pane);
		goals_pane.setBounds(9, 275, 336, 72);
		
		
		
		
		button_distribute = new GFXButton(
			Constants.image_button_medium, 
			Constants.image_button_medium_clicked, 
			Constants.image_button_medium_rollover,
			null);
			
		button_distribute.setBounds(8, 110, 150, 24);
		button_distribute.setRolloverEnabled(true);
		button_distribute.SetText("Distribute Winnings");
		button_distribute.SetTextOffset(0, 16);
		button_distribute.addActionListener(this);
		add(button_distribute, LAYER_DEFAULT);
		
		
		ghost_distribute = new GhostOverlay();
		ghost_distribute.setBounds(8, 110, 150, 24);
		add(ghost_distribute, LAYER_GHOST);
		
		
		
		button_return = new GFXButton(
			Constants.image_button_medium, 
			Constants.image_button_medium_clicked, 
			Constants.image_button_medium_rollover,
			null);
		button_return.setBounds(8, 209, 150, 24);
		button_return.setRolloverEnabled(true);
		button_return.SetTextOffset(0, 16);
		button_return.addActionListener(this);
		add(button_return, LAYER_DEFAULT);
		
		
		ghost_return = new GhostOverlay();
		ghost_return.setBounds(8, 209, 150, 24);
		add(ghost_return, LAYER_GHOST);
		
		
		button_top_winners = new GFXButton(
			Constants.image_button_medium, 
			Constants.image_button_medium_clicked, 
			Constants.image_button_medium_rollover,
			null);
			
		button_top_winners.setBounds(102, 379, 150, 24);
		button_top_winners.setRolloverEnabled(true);
		button_top_winners.SetText("See All Top Winners");
		button_top_winners.SetTextOffset(0, 16);
		button_top_winners.addActionListener(this);
		// Added without a layer key, so it goes on the pane's default layer, below both numbered
		// layers.
		add(button_top_winners);
	}

	/**
	 * The rebirth countdown is shown only when it is below 100; otherwise the line is blank, so 99
	 * is shown but 100 is not.
	 */
	public void UpdateEventReceived()
	{
		if (GarroTor.rebirth_countdown < 100)
			text_rebirth.setText("(countdown to rebirth: " + GarroTor.rebirth_countdown + ")");
		else
			text_rebirth.setText("");
	}

	/**
	 * Stores the current winnings and updates the label and both buttons; the lifetime total is
	 * shown only when it differs from the current amount.
	 */
	public void SetWinnings(float _winnings_num, float _winnings_history_num)
	{
		winnings_num = _winnings_num;

		String text = "Prize winnings: $" + Constants.ConvertToMoneyString(winnings_num);
		if (_winnings_history_num != _winnings_num)
			text += "  (Total: $" + Constants.ConvertToMoneyString(_winnings_history_num) + ")";
		
		text_winnings.setText(text);
		
		// Distribution needs at least 10: with 9.99 the button is disabled and its ghost is shown,
		// while with exactly 10.0 the button is enabled and the ghost is hidden.
		button_distribute.setEnabled((winnings_num < 10.0f) == false);
		ghost_distribute.setVisible((winnings_num < 10.0f) == true);

		// Only an exact zero disables the return button; any positive amount, however small,
		// enables it.
		button_return.setEnabled((winnings_num != 0.0f));
		ghost_return.setVisible((winnings_num == 0.0f));
		
		if (winnings_num == 0.0f)
			button_return.SetText("Receive 0c");
		else
		{
			// At most one dollar is turned in, worth 50% more credits than a normal purchase
			int credits_turned_in = (int)Math.floor(Math.min(winnings_num, 1.0f) * 1.5f * GarroTor.money_conversion_rate);
			button_return.SetText("Receive " + credits_turned_in + "c");
		}
	}

	/**
	 * Clears the claimed-prize list and rebuilds it from a message. The message holds a count,
	 * then for each goal its name, location, token and award, read in that order.
	 */
	public void ProcessEventUpdateGoals()
	{
		goals_list.ClearContents();
		
		int num_goals = GarroTor.DecodeUnsignedNumber(2);
		for (int i=0; i<num_goals; i++)
		{
			LineOrb new_line = new LineOrb();
			
			String goal_name = GarroTor.DecodeString();
			String goal_location = GarroTor.DecodeString();
			int goal_token = GarroTor.DecodeUnsignedNumber(5);
			// The award arrives as a whole number of hundredths; for example, 1250 becomes 12.50
			// and is shown as "$" plus its money string.
			float goal_award = (float)GarroTor.DecodeUnsignedNumber(4) / 100.0f;
			
			new_line.text_name.setText(goal_name + " (" + goal_location + ")");
			new_line.text_award.setText("$" + Constants.ConvertToMoneyString(goal_award));
			// The token is stored on the line itself, since the displayed text alone does not
			// contain it.
			new_line.token = goal_token;
			
			goals_list.AddItem(new_line);
		}
		
		goals_list.InitializeContents();
	}

	/**
	 * Handles clicks: the two winnings buttons first check rank, the checkbox sends its new state,
	 * and the top-winners button opens a web page.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		Object source = evt.getSource();
		
		if (source == button_distribute)
		{
			// Any rank number above 1 is refused locally with a message, and no command is sent.
			if (GarroTor.rank > Constants.RANK_GENERAL)
			{
				GarroTor.DisplayMessage("Only a nation's Sovereign and Generals can do this.");
			}
			else
			{
				String title = "Distribute Winnings?";
				String body_text = 
					"\n" +
					"Are you sure you want to distribute all of our prize winnings among our nation's members?";
				
				// Distribution is not sent from here; it first goes through a Yes/No confirmation
				// dialog.
				GarroTor.client_frame.frame_alert.DisplayAlert(Constants.ALERT_TYPE_DISTRIBUTE, title, body_text, "Yes", "No", 0);
			}
		}
		if (source == button_return)
		{
			if (GarroTor.rank > Constants.RANK_GENERAL)
			{
				GarroTor.DisplayMessage("Only a nation's Sovereign and Generals can do this.");
			}
			else
			{
				// The return command carries no amount; the credit figure on the button is only a
				// local preview.
				GarroTor.SendCommand("boxaction=return_winnings");
			}
		}
		if (source == checkbox_email)
		{
			// Sends 1 when the box is now checked and 0 when it is unchecked, so the server always
			// receives the state as it stands after the click.
			GarroTor.SendCommand("boxaction=event_goal_loss_email&value=" + ((checkbox_email.isSelected() == true)?1:0));
		}
		if (source == button_top_winners)
		{
			GarroTor.ShowURL("http://game.example/php/getfile.php?d=ranks&f=all_ranks.htm");
		}
	}
}
