/*
 * Builds the two-row strip of seven panel buttons and draws the pushed-in look behind them. Each
 * child PanelButton carries one bit of a seven-bit mask. Mouse press and release set and clear
 * that bit in pressed_buttons, and SetActivePanel rebuilds selected_button from a panel id string.
 * paintComponent ORs the two masks and draws the image for each marked button, so a button looks
 * pushed while it is held down or while its panel is active. Clicks are passed on to the game UI
 * by panel id.
 */
package GarroTor;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/** This is the compound component used to switch between the 7 game UI panels. */
class PanelButtons extends JComponent  {
	/**
	 * Each id is a distinct power of two, so several ids can share one int mask and be tested with
	 * &.
	 */
	public static int PANEL_ID_NATION     =   1;
	public static int PANEL_ID_TECHNOLOGY =   2;
	public static int PANEL_ID_RESEARCH   =   4;
	public static int PANEL_ID_ALLIES     =   8;
	public static int PANEL_ID_CHAT       =  16;
	public static int PANEL_ID_RECRUIT    =  32;
	public static int PANEL_ID_PRIZES     =  64;
	
	PanelButton button_panel_nation;
	PanelButton button_panel_technology;
	PanelButton button_panel_research;
	PanelButton button_panel_allies;
	PanelButton button_panel_chat;
	PanelButton button_panel_recruit;
	PanelButton button_panel_prizes;
	
	
	/**
	 * pressed_buttons can hold several bits when more than one button is held down.
	 * selected_button holds at most one bit, or 0 when the active id matched no panel.
	 */
	int pressed_buttons  = 0;
	int  selected_button = 0; 
	
	BufferedImage im_nation;
	BufferedImage im_technology;
	BufferedImage im_research;
	BufferedImage im_allies;
	BufferedImage im_chat;
	BufferedImage im_recruit;
	BufferedImage im_prizes;
	
	
	public PanelButtons () {
		setOpaque(false);
		// With the null layout, every child is placed by the absolute setBounds calls below.
		// paintComponent draws its images at fixed offsets a few pixels up and left of those
		// bounds: the nation image sits at (2,4), behind the button at (5,10).
		setLayout(null);
		getInsets();
		
		// Load button images
		im_nation 	   = Constants.LoadImage("images/ui/panel_buttons/sel_nation.jpg");
		im_technology  = Constants.LoadImage("images/ui/panel_buttons/sel_technology.jpg");
		im_research    = Constants.LoadImage("images/ui/panel_buttons/sel_research.jpg");
		im_allies 	   = Constants.LoadImage("images/ui/panel_buttons/sel_allies.jpg");
		im_chat  	   = Constants.LoadImage("images/ui/panel_buttons/sel_chat.jpg");
		im_recruit     = Constants.LoadImage("images/ui/panel_buttons/sel_recruit.jpg");
		im_prizes      = Constants.LoadImage("images/ui/panel_buttons/sel_prizes.jpg");
		
		// Panel buttons: Row 1
		button_panel_nation = new PanelButton(this,"panel_nation",PANEL_ID_NATION); 
		add(button_panel_nation);
		button_panel_nation.setBounds(5,10,91,21);
		button_panel_nation.setMnemonic(KeyEvent.VK_N);
		button_panel_technology = new PanelButton(this,"panel_technology",PANEL_ID_TECHNOLOGY); 
		add(button_panel_technology);
		button_panel_technology.setBounds(99,10,123,21);
		button_panel_technology.setMnemonic(KeyEvent.VK_T);
		button_panel_research = new PanelButton(this,"panel_research",PANEL_ID_RESEARCH); 
		add(button_panel_research);
		button_panel_research.setBounds(226,10,132,21);
		button_panel_research.setMnemonic(KeyEvent.VK_R);
		// Panel buttons: Row 2
		button_panel_allies = new PanelButton(this,"panel_allies",PANEL_ID_ALLIES); 
		add(button_panel_allies);
		button_panel_allies.setBounds(5,31,81,19);
		button_panel_allies.setMnemonic(KeyEvent.VK_S);
		button_panel_chat = new PanelButton(this,"panel_chat",PANEL_ID_CHAT); 
		add(button_panel_chat);
		button_panel_chat.setBounds(86,31,91,19);
		button_panel_chat.setMnemonic(KeyEvent.VK_H);
		button_panel_recruit = new PanelButton(this,"panel_recruit",PANEL_ID_RECRUIT); 
		add(button_panel_recruit);
		button_panel_recruit.setBounds(178,31,91,19);
		button_panel_recruit.setMnemonic(KeyEvent.VK_U);
		button_panel_prizes = new PanelButton(this,"panel_prizes",PANEL_ID_PRIZES); 
		add(button_panel_prizes);
		button_panel_prizes.setBounds(276,31,82,19);
		button_panel_prizes.setMnemonic(KeyEvent.VK_P);
	}

	/** Mark the button for the active panel as selected so that it appears to be pushed in */
	public void SetActivePanel (String active_panelID) {
		 // The mask is cleared first so that only the matching id's bit ends up set. An
		 // unrecognised id leaves it 0, and no button is drawn as selected.
		 selected_button = 0;
		if (active_panelID.equals("panel_nation"))
			 selected_button |= PANEL_ID_NATION;
		if (active_panelID.equals("panel_technology"))
			 selected_button |= PANEL_ID_TECHNOLOGY;
		if (active_panelID.equals("panel_research"))
			 selected_button |= PANEL_ID_RESEARCH;
		if (active_panelID.equals("panel_allies"))
			 selected_button |= PANEL_ID_ALLIES;
		if (active_panelID.equals("panel_chat"))
			 selected_button |= PANEL_ID_CHAT;
		if (active_panelID.equals("panel_recruit"))
			 selected_button |= PANEL_ID_RECRUIT;
		if (active_panelID.equals("panel_prizes"))
			 selected_button |= PANEL_ID_PRIZES;
		
		repaint();                                                                                              
	}
	
	public void ButtonPressed (int _panel_index) {
		pressed_buttons |= _panel_index;
		repaint();
	}
	
	public void ButtonReleased (int _panel_index) {
		// Clears only this button's bit. Releasing Chat while the mask is 17 gives 17 & ~16 = 1,
		// which leaves Nation marked.
		pressed_buttons &= (~_panel_index);
		repaint();
	}

	/** Make the panel of the clicked button the active one */
	public void ButtonClicked(String _panelID) {
		GarroTor.client_frame.game_ui.SetActivePanel (_panelID);
	}

	/** Draw the pushed-in image for each button that is pressed or selected */
	public void paintComponent (Graphics _g) {
		// With Nation selected (1) while Chat is held (16), the combined mask is 17, so both the
		// nation and the chat images are drawn.
		int combined = pressed_buttons | selected_button; 
		if ((combined & PANEL_ID_NATION)!=0) _g.drawImage(im_nation,2,4,null);
		if ((combined & PANEL_ID_TECHNOLOGY)!=0) _g.drawImage(im_technology,95,4,null);
		if ((combined & PANEL_ID_RESEARCH)!=0) _g.drawImage(im_research,222,4,null);
		
		if ((combined & PANEL_ID_ALLIES)!=0) _g.drawImage(im_allies,2,27,null);
		if ((combined & PANEL_ID_CHAT)!=0) _g.drawImage(im_chat,82,27,null);
		if ((combined & PANEL_ID_RECRUIT)!=0) _g.drawImage(im_recruit,174,27,null);
		if ((combined & PANEL_ID_PRIZES)!=0) _g.drawImage(im_prizes,272,27,null);
	}
}
