/*
 * Shows two alphabetized lists, technologies to research and technologies for sale, plus the
 * research goal, the credit balance, and a field and button for buying credits. Server data comes
 * in through ProcessEventUpdateAvailableTech, which reads counts, IDs and prices from GarroTor's
 * decoder and reuses or adds list rows. UpdateEventReceived then refreshes each row's research
 * flag and the labels from GarroTor's shared state, and SponsorshipInfoReceived sets the sponsor
 * message. The bonus-credit pane lies inside the sponsor pane's box, so the bonus text is hidden
 * when a sponsor message is set. Button presses go through actionPerformed to the goal panel or to
 * GarroTor.PurchaseCredits.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class PanelResearch	extends			JPanel
							implements ActionListener
{
	AALabel label_title_research;
	AALabel label_title_purchase;
	AALabel label_goal;
	AALabel label_purchase_credits;
	AALabel label_credits;
	AALabel label_credits_to_purchase;
	ScrollableList research_list;
	ScrollableList purchase_list;
	JScrollPane research_pane;
	JScrollPane purchase_pane;
	GFXButton goal_button;
	GFXButton purchase_button;
	AATextField purchase_text;
	AATextPane sponsor_text;
	AATextPane bonus_credits_text;


	public PanelResearch()
	{
		setOpaque(false);
		setLayout(null);
		getInsets();

		//title
		label_title_research=new AALabel("Choose a technology to research",SwingConstants.LEFT);
		add(label_title_research);
		label_title_research.setBounds(10,4,330,18);
		label_title_research.setFont(GarroTor.font_default_12);
		label_title_research.setForeground(GarroTor.color_default_text);

		//available research technologies
		research_list=new ScrollableList(18);
		research_list.SetAlphabetize(true);
		research_pane=new JScrollPane(research_list,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		research_pane.setBorder(BorderFactory.createEmptyBorder());
		research_pane.setOpaque(false);
		research_pane.getViewport().setOpaque(false);
		add(research_pane);
		research_pane.setBounds(10,23,336,108);

		//goal
		label_goal=new AALabel("Goal: Name",SwingConstants.LEFT);
		add(label_goal);
		label_goal.setBounds(10,138,207,17);
		label_goal.setFont(GarroTor.font_default_12);
		label_goal.setForeground(GarroTor.color_default_text);

		//goal button
		goal_button=new GFXButton(Constants.image_button_medium_130_24,Constants.image_button_medium_clicked_130_24,Constants.image_button_medium_rollover_130_24,null);
	  goal_button.setBounds(217,135,129,24);
	  goal_button.setRolloverEnabled(true);
	  goal_button.SetText("Choose Goal");
	  goal_button.SetTextOffset(0,16);
	  goal_button.addActionListener(this);
	  add(goal_button);

		//title
		label_title_purchase=new AALabel("Available for purchase",SwingConstants.LEFT);
		add(label_title_purchase);
		label_title_purchase.setBounds(10,182,330,18);
		label_title_purchase.setFont(GarroTor.font_default_12);
		label_title_purchase.setForeground(GarroTor.color_default_text);

		//technologies available for purchase
		purchase_list=new ScrollableList(18);
		purchase_list.SetAlphabetize(true);
		purchase_pane=new JScrollPane(purchase_list,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		purchase_pane.setBorder(BorderFactory.createEmptyBorder());
		purchase_pane.setOpaque(false);
		purchase_pane.getViewport().setOpaque(false);
		add(purchase_pane);
		purchase_pane.setBounds(10,201,336,108);

		//sponsor text
		SimpleAttributeSet				attr;
		// One attribute set (centered, 11-point bold SansSerif, yellow) is applied as paragraph
		// attributes to both the sponsor and bonus documents before they get any text.
		attr=new SimpleAttributeSet();
		StyleConstants.setAlignment(attr,StyleConstants.ALIGN_CENTER);
		StyleConstants.setFontSize(attr,11);
		StyleConstants.setFontFamily(attr,"SansSerif");
    StyleConstants.setBold(attr,true);
		StyleConstants.setForeground(attr,Color.YELLOW);
		DefaultStyledDocument	sponsor_doc=new DefaultStyledDocument();
		sponsor_doc.setParagraphAttributes(0,sponsor_doc.getLength(),attr,true);
		sponsor_text=new AATextPane(sponsor_doc);
		add(sponsor_text);
		sponsor_text.setBounds(146,308,203,51);
		sponsor_text.setOpaque(false);
		sponsor_text.setEditable(false);
		sponsor_text.setText("");

		//bonus credits text
		DefaultStyledDocument	bonus_doc=new DefaultStyledDocument();
		bonus_doc.setParagraphAttributes(0,bonus_doc.getLength(),attr,true);
		bonus_credits_text=new AATextPane(bonus_doc);
		add(bonus_credits_text);
		// Offset 14 pixels inside the sponsor pane's box (160,322 against 146,308), so the two
		// panes share screen area.
		bonus_credits_text.setBounds(146+14,308+14,192,31);
		bonus_credits_text.setOpaque(false);
		bonus_credits_text.setEditable(false);
		bonus_credits_text.setText("Receive 250 bonus credits free with your nation's first purchase!");

		//purchase credits
		label_purchase_credits=new AALabel("Purchase Credits",SwingConstants.LEFT);
		add(label_purchase_credits);
		label_purchase_credits.setBounds(10,322,179,20);
		label_purchase_credits.setFont(GarroTor.font_default_15);
		label_purchase_credits.setForeground(GarroTor.color_default_text);

		//credit amount
		label_credits=new AALabel("Credits: 0",SwingConstants.LEFT);
		add(label_credits);
		label_credits.setBounds(10,342,254,17);
		label_credits.setFont(GarroTor.font_default_12);
		label_credits.setForeground(GarroTor.color_default_text);

		//credits to purchase
		label_credits_to_purchase=new AALabel("Number of credits to purchase ($1 per n credits):",SwingConstants.LEFT);
		add(label_credits_to_purchase);
		label_credits_to_purchase.setBounds(10,357,350,17);
		label_credits_to_purchase.setFont(GarroTor.font_default_12);
		label_credits_to_purchase.setForeground(GarroTor.color_default_text);

		//credits to purchase text entry field
		purchase_text=new AATextField();
		add(purchase_text);
		purchase_text.setBounds(11,380,57,19);
		purchase_text.setBorder(BorderFactory.createEmptyBorder());
		purchase_text.setOpaque(false);
		purchase_text.setFont(GarroTor.font_default_12);
		purchase_text.setForeground(GarroTor.color_default_text);
		purchase_text.setCaretColor(Color.WHITE);
		purchase_text.setHorizontalAlignment(SwingConstants.RIGHT);
		purchase_text.addActionListener(this);

		//purchase button
		purchase_button=new GFXButton(Constants.image_button_medium_150_28,Constants.image_button_medium_clicked_150_28,Constants.image_button_medium_rollover_150_28,null);
	  purchase_button.setBounds(77,376,150,28);
	  purchase_button.setRolloverEnabled(true);
	  purchase_button.SetText("Purchase");
	  purchase_button.SetTextOffset(0,18);
	  purchase_button.addActionListener(this);
	  add(purchase_button);
	}


	/**
	 * Scrolls both lists back to the top and changes nothing else.
	 */
	public void Initialize()
	{
		research_pane.getVerticalScrollBar().setValue(0);
		purchase_pane.getVerticalScrollBar().setValue(0);
	}


	/**
	 * The decoder calls take no position, so their order sets the message layout: a count at width
	 * 2 with that many IDs at width 2, then a second count at width 2 with an ID at width 2 and a
	 * price at width 4 for each item.
	 */
	public void ProcessEventUpdateAvailableTech()
	{
		int								i;
		int								num_lines;
		int								tech_ID;
		int								tech_price;
		LineResearch			new_research_line;
		LinePurchase			new_purchase_line;

		//get the list of technologies that can be researched
		num_lines=GarroTor.DecodeUnsignedNumber(2);
		for(i=0;i<num_lines;i++)
		{
			tech_ID=GarroTor.DecodeUnsignedNumber(2);
			// Rows are reused by index and only missing ones are appended. For example, with 5
			// existing rows and a count of 3, rows 0 to 2 are overwritten and ForceNumItems(3)
			// trims the rest; with a count of 7, rows 5 and 6 are added.
			if((new_research_line=(LineResearch)research_list.GetItem(i))==null)
			{
				new_research_line=new LineResearch();
				research_list.AddItem(new_research_line);
			}
			new_research_line.SetTechnology(tech_ID);
		}

		//trim the list to the number of technologies available for research
		research_list.ForceNumItems(num_lines);

		//initialize the list's contents
		research_list.InitializeContents();

		//get the list of technologies that can be purchased
		num_lines=GarroTor.DecodeUnsignedNumber(2);
		for(i=0;i<num_lines;i++)
		{
			tech_ID=GarroTor.DecodeUnsignedNumber(2);
			tech_price=GarroTor.DecodeUnsignedNumber(4);
			if((new_purchase_line=(LinePurchase)purchase_list.GetItem(i))==null)
			{
				new_purchase_line=new LinePurchase();
				purchase_list.AddItem(new_purchase_line);
			}
			new_purchase_line.SetTechnology(tech_ID,tech_price);
		}

		//trim the list to the number of technologies available for purchase
		purchase_list.ForceNumItems(num_lines);

		//initialize the list's contents
		purchase_list.InitializeContents();
	}


	/**
	 * Only the row whose ID equals GarroTor.tech_researching is flagged as researching, and every
	 * other row is cleared. With game_money 1200 and a rate of 100, the labels read "Available for
	 * purchase (we have 1200 credits)", "Credits: 1200" and "($1 per 100 credits)".
	 */
	public void UpdateEventReceived()
	{
		int								i;
		int								num_lines;
		LineResearch			cur_line;

		//set the status of each technology based on whether it is being
		//researched or not
		num_lines=research_list.GetNumItems();
		for(i=0;i<num_lines;i++)
		{
			cur_line=(LineResearch)research_list.GetItem(i);
			cur_line.SetResearching(cur_line.ID==GarroTor.tech_researching);
		}

		//update the total number of credits available
		label_title_purchase.setText(new StringBuffer("Available for purchase (we have ").append(GarroTor.game_money).append(" credits)").toString());

		//update the total number of credits available
		label_credits.setText(new StringBuffer("Credits: ").append(GarroTor.game_money).toString());

		//update the conversion rate for dollars to credits
		label_credits_to_purchase.setText(new StringBuffer("Number of credits to purchase ($1 per ").append(GarroTor.money_conversion_rate).append(" credits):").toString());

		//update the potential goal
		if(GarroTor.tech_goal!=-1 && Constants.tech_names[GarroTor.tech_goal]!=null)
		{
			label_goal.setText(new StringBuffer("Goal: ").append(Constants.tech_names[GarroTor.tech_goal]).toString());
		}
		else
		{
			label_goal.setText("Goal: None");
		}

		//update nation's bonus credits status (hidden once update flag 4 is set or a sponsor message is shown)
		bonus_credits_text.setVisible(((GarroTor.update_flags&4)==0) && sponsor_text.getText().equals(""));
	}


	/**
	 * Branch order matters: a positive sponsorship ID with status 0 shows the validation message
	 * whatever the amount. Otherwise an amount of 0.0 clears the message, and any other amount is
	 * shown via Constants.ConvertToMoneyString. The bonus text is hidden only in the two branches
	 * that set text; after clearing, its visibility is set on the next UpdateEventReceived.
	 */
	public void SponsorshipInfoReceived()
	{
		if(GarroTor.sponsorshipID>0 && GarroTor.sponsorship_status==0)
		{
			sponsor_text.setText("Once your account is validated by C4GameClub, you will receive $50 to spend on credits!");
			bonus_credits_text.setVisible(false);
		}
		else if(GarroTor.sponsorship_amount==0.0F)
		{
			sponsor_text.setText("");
		}
		else
		{
			sponsor_text.setText(new StringBuffer("You are being sponsored by C4GameClub! You may purchase up to $").append(Constants.ConvertToMoneyString(GarroTor.sponsorship_amount)).append(" of credits for FREE!").toString());
			bonus_credits_text.setVisible(false);
		}
	}


	/**
	 * The panel is not opaque, so super.paintComponent does not fill the background, and the image
	 * drawn first stays visible under the see-through purchase field.
	 */
	public void paintComponent(Graphics g)
	{
		g.drawImage(Constants.image_text_entry_60_24,9,378,null);

		super.paintComponent(g);
	}


	public void actionPerformed(ActionEvent evt)
	{
		Object								obj=evt.getSource();

		//if the "choose goal" button was pressed, switch to the "choose goal" panel
		if(obj==goal_button)
		{
			// Setup runs before the switch, so the goal panel is filled before it becomes active.
			GarroTor.client_frame.game_ui.panel_goal.Setup();
			GarroTor.client_frame.game_ui.SetActivePanel("panel_goal");
		}

		//purchase some credits
		else if(obj==purchase_button || obj==purchase_text)
		{
			// An empty field sends nothing; otherwise the raw text goes to
			// GarroTor.PurchaseCredits unparsed and the field is cleared.
			if(!purchase_text.getText().equals(""))
			{
				GarroTor.PurchaseCredits(purchase_text.getText());
				purchase_text.setText("");
			}
		}
	}

}
