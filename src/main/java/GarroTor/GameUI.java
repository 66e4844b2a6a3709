/*
 * Builds the client's main in-game screen as a layered pane with absolute positioning. It holds
 * the map with eight pan buttons around it, a main panel area switched by string IDs, two action
 * button strips, a weapon selector, the chat output and input, a nation search box and a
 * reports/tips area. One actionPerformed turns each component event into either a command string
 * for GarroTor.SendCommand or a numeric code for GarroTor.SetAction. The constructor must
 * run before Initialize, which prepares several panels and selects "panel_nation". The board
 * message's fade only advances when Update (or UpdateMessage) is called again and again.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Registered as the action listener of its own buttons, text fields and combo box, and as the
 * mouse motion listener of both itself and the map.
 */
class GameUI extends JLayeredPane implements ActionListener, MouseMotionListener
{
	
	///////////////////
	// STATIC FIELDS //
	///////////////////
	
	final static int NUM_MESSAGE_COLORS = 10;

	/**
	 * Fade-in length, in the units of Constants.GetFineTime, during which UpdateMessage steps the
	 * message from fully transparent to opaque.
	 */
	final static long MESSAGE_ASCENT_PERIOD = 1000;

	/**
	 * Time the message stays fully opaque after the fade-in.
	 */
	final static long MESSAGE_HOLD_PERIOD = 10000;

	/**
	 * Fade-out length; once ascent, hold and descent have all passed, the message is hidden.
	 */
	final static long MESSAGE_DESCENT_PERIOD = 2000;
	
	////////////
	// FIELDS //
	////////////
	
	// Graphics.
	
	BufferedImage bg_bottom_left;

	/**
	 * The three background images are painted at fixed pixel positions by paintComponent, beneath
	 * all child components.
	 */
	BufferedImage bg_bottom_right;
	
	BufferedImage bg_top_right;

	Font message_text_font;
	
	Font chat_output_text_font;
	
	/**
	 * Style for public chat lines; it is also used for the newline that separates entries in
	 * AddChatText.
	 */
	SimpleAttributeSet attr_public;
	
	/**
	 * Style for nation chat lines, in dark red; AddChatText chooses it whenever the nation flag is
	 * set, even if the public flag is also set.
	 */
	SimpleAttributeSet attr_nation;
	
	/**
	 * Style for chat lines with neither the nation nor the public flag set.
	 */
	SimpleAttributeSet attr_special;
	
	/**
	 * Document of chat_output_text, cached by the constructor so AddChatText can insert into it by
	 * offset.
	 */
	Document chat_output_doc;
	
	/**
	 * Tab buttons whose selected entry SetActivePanel keeps in step with panel_area.
	 */
	PanelButtons panel_buttons;
	
	/**
	 * Holds the main panels under string IDs; SetActivePanel shows one by the same ID that
	 * AddPanel used.
	 */
	PanelArea panel_area;
	
	PanelAdmin panel_admin;
	
	PanelAllies panel_allies;
	
	PanelChat panel_chat;
	
	PanelFlags panel_flags;
	
	PanelLog panel_log;
	
	PanelMessages panel_messages;
	
	PanelNation panel_nation;
	
	PanelNationInfo panel_nation_info;
	
	PanelPrizes panel_prizes;
	
	PanelRecruit panel_recruit;
	
	PanelResearch panel_research;
	
	PanelTechnology panel_technology;
	
	PanelGoal panel_goal;
	
	PanelSettings panel_settings;
	
	/**
	 * Holds the normal and admin action button sets under the IDs "action_buttons" and
	 * "action_buttons_admin".
	 */
	PanelArea action_button_area;
	
	ActionButtons action_buttons;
	
	ActionButtonsAdmin action_buttons_admin;
	
	Map map;
	
	AALabel message_text;
	
	/**
	 * White in NUM_MESSAGE_COLORS opacity steps, alpha = 255*i/9, so index 0 is fully transparent,
	 * index 4 has alpha 113 and index 9 has alpha 255.
	 */
	Color[] message_colors = new Color[NUM_MESSAGE_COLORS];
	
	/**
	 * True while the board message is fading or held; Update only calls UpdateMessage while it is
	 * set.
	 */
	boolean message_visible = false;
	
	/**
	 * Time of the last DisplayMessage call; UpdateMessage measures the fade from it.
	 */
	long message_start_time = 0;
	
	/**
	 * Foreground currently applied to message_text; null makes the next UpdateMessage set the
	 * colour again.
	 */
	Color cur_message_color = null;
	
	GFXButton button_border_top_left;
	
	GFXButton button_border_top;
	
	GFXButton button_border_top_right;
	
	GFXButton button_border_right;
	
	GFXButton button_border_bottom_right;
	
	GFXButton button_border_bottom;
	
	GFXButton button_border_bottom_left;
	
	GFXButton button_border_left;
	
	/**
	 * Its items must be WeaponRecord objects, because actionPerformed casts the selected item to
	 * that type.
	 */
	JComboBox weapons_menu;
	
	AATextPane chat_output_text;
	
	JScrollPane chat_output_pane;
	
	AATextField chat_input_text;
	
	GFXButton chat_button;
	
	AATextField find_nation_text;
	
	/**
	 * Reports and Tips act as a two-tab switch: the selected tab is disabled and the other is
	 * enabled.
	 */
	PanelTab button_reports;
	
	PanelTab button_tips;
	
	PanelArea small_panel_area;
	
	PanelReports panel_reports;
	
	PanelTips panel_tips;
	
	// Logic.
	String active_panelID = "";
	
	// Layers.
	final static Integer LAYER_DEFAULT = new Integer(0);
	
	/**
	 * JLayeredPane paints higher layers on top, so the message label covers the map, which sits in
	 * the default layer.
	 */
	final static Integer LAYER_MESSAGE = new Integer(1);
	
	/**
	 * Highest layer, so the pan buttons stay above both the map and the message label.
	 */
	final static Integer LAYER_PAN_BUTTONS = new Integer(2);
	
	/////////////////////
	// PUBLIC METHODS. //
	/////////////////////
	
	public GameUI()
	{
		// Create components.
		
		addMouseMotionListener(this);
		
		// With no layout manager, every child keeps exactly the bounds set below.
		setLayout(null);
		
		// Read before any border is set; several bounds below add these offsets, and the others
		// use raw coordinates.
		Insets insets = getInsets();
		
		bg_bottom_left = Constants.LoadImage("images/ui/backgrounds/bg_bottom_left.jpg");
		
		bg_bottom_right = Constants.LoadImage("images/ui/backgrounds/bg_bottom_right.jpg");
		
		bg_top_right = Constants.LoadImage("images/ui/backgrounds/bg_top_right.jpg");
		
		message_text_font = new Font("SansSerif",Font.BOLD,15);
		
		chat_output_text_font = new Font("SansSerif",Font.BOLD,12);
		
		// Public attributes.
		attr_public = new SimpleAttributeSet();
		StyleConstants.setAlignment(attr_public,StyleConstants.ALIGN_LEFT);
		StyleConstants.setFontSize(attr_public,12);
		StyleConstants.setFontFamily(attr_public,"SansSerif");
		StyleConstants.setBold(attr_public,true);
		StyleConstants.setForeground(attr_public, Color.BLACK);
		
		// Nation-wide attributes.
		attr_nation = new SimpleAttributeSet();
		StyleConstants.setAlignment(attr_nation,StyleConstants.ALIGN_LEFT);
		StyleConstants.setFontSize(attr_nation,12);
		StyleConstants.setFontFamily(attr_nation,"SansSerif");
		StyleConstants.setBold(attr_nation,true);
		StyleConstants.setForeground(attr_nation,new Color(90,0,0));
		
		// Special attributes.
		attr_special = new SimpleAttributeSet();
		StyleConstants.setAlignment(attr_special,StyleConstants.ALIGN_LEFT);
		StyleConstants.setFontSize(attr_special,12);
		StyleConstants.setFontFamily(attr_special,"SansSerif");
		StyleConstants.setBold(attr_special,true);
		StyleConstants.setForeground(attr_special, new Color(0,0,110));
		
		
		// Buttons panel.
		panel_buttons = new PanelButtons();
		add(panel_buttons);
		panel_buttons.setBounds(430,0,370,55);
		
		// Main area panel.
		panel_area = new PanelArea();
		add(panel_area);
		panel_area.setBounds(435 + insets.left, 56 + insets.top, 355, 410);
		
		// Add panes to main panel.
		panel_admin = new PanelAdmin();
		// These IDs are the strings that SetActivePanel must receive, such as "panel_nation" in
		// Initialize.
		panel_area.AddPanel(panel_admin,"panel_admin");
		
		panel_allies = new PanelAllies();
		panel_area.AddPanel(panel_allies,"panel_allies");
		
		panel_chat = new PanelChat();
		panel_area.AddPanel(panel_chat,"panel_chat");
		
		panel_flags = new PanelFlags();
		panel_area.AddPanel(panel_flags,"panel_flags");
		
		panel_log = new PanelLog();
		panel_area.AddPanel(panel_log,"panel_log");
		
		panel_messages = new PanelMessages();
		panel_area.AddPanel(panel_messages,"panel_messages");
		
		panel_nation = new PanelNation();
		panel_area.AddPanel(panel_nation,"panel_nation");
		
		panel_nation_info = new PanelNationInfo();
		panel_area.AddPanel(panel_nation_info,"panel_nation_info");
		
		panel_prizes = new PanelPrizes();
		panel_area.AddPanel(panel_prizes,"panel_prizes");
		
		panel_recruit = new PanelRecruit();
		panel_area.AddPanel(panel_recruit,"panel_recruit");
		
		panel_research = new PanelResearch();
		panel_area.AddPanel(panel_research,"panel_research");
		
		panel_technology = new PanelTechnology();
		panel_area.AddPanel(panel_technology,"panel_technology");
		
		panel_goal = new PanelGoal();
		panel_area.AddPanel(panel_goal,"panel_goal");

		panel_settings = new PanelSettings();
		panel_area.AddPanel(panel_settings,"panel_settings");
		
		// Add map to main panel.
		map = new Map();
		add(map);
		map.setBounds(Constants.MAP_DISPLAY_X+insets.left,Constants.MAP_DISPLAY_Y+insets.top,400,300);
		// Mouse positions over the map reach this class too, but as map-relative coordinates,
		// because MouseEvent coordinates are relative to the source component.
		map.addMouseMotionListener(this);
		
		// Board messages.
		for (int i=0; i<NUM_MESSAGE_COLORS; i++)
			message_colors[i] = new Color(255,255,255,255*i/(NUM_MESSAGE_COLORS-1));
		message_text = new AALabel();
		// Placed over the top of the map; its colour and visibility are driven by DisplayMessage
		// and UpdateMessage.
		add(message_text,LAYER_MESSAGE);
		message_text.setBounds(20+insets.left,15+insets.top,395,40);
		message_text.setOpaque(false);
		message_text.setFont(message_text_font);
		message_text.setVerticalAlignment(AALabel.TOP);
		
		// Map navigation.
		button_border_top_left = new GFXButton("images/ui/view/border_top_left.png","images/ui/view/border_top_left_pressed.png","images/ui/view/border_top_left_rollover.png","");
		// The eight border buttons frame the map; each click sends a matching pan command from
		// actionPerformed.
		add(button_border_top_left,LAYER_PAN_BUTTONS);
		button_border_top_left.setBounds(0+insets.left,0+insets.top,50,50);
		button_border_top_left.addActionListener(this);
		button_border_top_left.SetIrregularShape(true);
		button_border_top_left.setRolloverEnabled(true);
		
		button_border_top = new GFXButton("images/ui/view/border_top.png","images/ui/view/border_top_pressed.png","images/ui/view/border_top_rollover.png","");
		add(button_border_top,LAYER_PAN_BUTTONS);
		button_border_top.setBounds(50+insets.left,0+insets.top,333,16);
		button_border_top.addActionListener(this);
		button_border_top.SetIrregularShape(true);
		button_border_top.setRolloverEnabled(true);
		
		button_border_top_right = new GFXButton("images/ui/view/border_top_right.png","images/ui/view/border_top_right_pressed.png","images/ui/view/border_top_right_rollover.png","");
		add(button_border_top_right,LAYER_PAN_BUTTONS);
		button_border_top_right.setBounds(381+insets.left,0+insets.top,50,50);
		button_border_top_right.addActionListener(this);
		button_border_top_right.SetIrregularShape(true);
		button_border_top_right.setRolloverEnabled(true);
		
		button_border_right = new GFXButton("images/ui/view/border_right.png","images/ui/view/border_right_pressed.png","images/ui/view/border_right_rollover.png","");
		add(button_border_right,LAYER_PAN_BUTTONS);
		button_border_right.setBounds(414+insets.left,50+insets.top,17,230);
		button_border_right.addActionListener(this);
		button_border_right.SetIrregularShape(true);
		button_border_right.setRolloverEnabled(true);
		
		button_border_bottom_right = new GFXButton("images/ui/view/border_bottom_right.png","images/ui/view/border_bottom_right_pressed.png","images/ui/view/border_bottom_right_rollover.png","");
		add(button_border_bottom_right,LAYER_PAN_BUTTONS);
		button_border_bottom_right.setBounds(381+insets.left,280+insets.top,50,50);
		button_border_bottom_right.addActionListener(this);
		button_border_bottom_right.SetIrregularShape(true);
		button_border_bottom_right.setRolloverEnabled(true);
		
		button_border_bottom = new GFXButton("images/ui/view/border_bottom.png","images/ui/view/border_bottom_pressed.png","images/ui/view/border_bottom_rollover.png","");
		add(button_border_bottom,LAYER_PAN_BUTTONS);
		button_border_bottom.setBounds(50+insets.left,314+insets.top,333,17);
		button_border_bottom.addActionListener(this);
		button_border_bottom.SetIrregularShape(true);
		button_border_bottom.setRolloverEnabled(true);
		
		button_border_bottom_left = new GFXButton("images/ui/view/border_bottom_left.png","images/ui/view/border_bottom_left_pressed.png","images/ui/view/border_bottom_left_rollover.png","");
		add(button_border_bottom_left,LAYER_PAN_BUTTONS);
		button_border_bottom_left.setBounds(0+insets.left,280+insets.top,50,50);
		button_border_bottom_left.addActionListener(this);
		button_border_bottom_left.SetIrregularShape(true);
		button_border_bottom_left.setRolloverEnabled(true);
		
		button_border_left = new GFXButton("images/ui/view/border_left.png","images/ui/view/border_left_pressed.png","images/ui/view/border_left_rollover.png","");
		add(button_border_left,LAYER_PAN_BUTTONS);
		button_border_left.setBounds(0+insets.left,50+insets.top,16,230);
		button_border_left.addActionListener(this);
		button_border_left.SetIrregularShape(true);
		button_border_left.setRolloverEnabled(true);
		
		// Add action button panel to main panel.
		action_button_area = new PanelArea();
		add(action_button_area);
		action_button_area.setBounds(17+insets.left,324+insets.top,406,65);
		
		action_buttons = new ActionButtons(this);
		action_button_area.AddPanel(action_buttons,"action_buttons");
		
		action_buttons_admin = new ActionButtonsAdmin(this);
		action_button_area.AddPanel(action_buttons_admin,"action_buttons_admin");
		
		// Weapons menu.
		weapons_menu = new JComboBox();
		add(weapons_menu);
		weapons_menu.setBounds(5+insets.left,401+insets.top,210,23);
		weapons_menu.addActionListener(this);
		// Shares the renderer object held in GarroTor.cell_renderer.
		weapons_menu.setRenderer(GarroTor.cell_renderer);
		
		// Chat list.
		chat_output_text = new AATextPane();
		add(chat_output_text);
		chat_output_text.setMargin(new Insets(1,2,1,2));
		chat_output_text.setOpaque(false);
		chat_output_doc = chat_output_text.getDocument();
		// The vertical scrollbar always shows, and the horizontal one never shows, so long lines
		// wrap.
		chat_output_pane = new JScrollPane(chat_output_text,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		chat_output_pane.setBorder(BorderFactory.createEmptyBorder());
		chat_output_pane.setOpaque(false);
		// The viewport must also be non-opaque, or it would cover the background image behind the
		// chat text.
		chat_output_pane.getViewport().setOpaque(false);
		add(chat_output_pane,LAYER_DEFAULT);
		chat_output_pane.setBounds(6,429,426,140);
		
		// Chat input.
		chat_input_text = new AATextField();
		add(chat_input_text);
		chat_input_text.setBounds(6,575,393,20);
		chat_input_text.setBorder(BorderFactory.createEmptyBorder());
		chat_input_text.setOpaque(false);
		chat_input_text.setFont(GarroTor.font_default_12);
		chat_input_text.setForeground(GarroTor.color_default_text);
		chat_input_text.setCaretColor(Color.WHITE);
		// Pressing Enter in this field fires actionPerformed, just like clicking chat_button.
		chat_input_text.addActionListener(this);
		
		// Chat button.
		chat_button = new GFXButton("images/ui/buttons/button_chat.jpg","images/ui/buttons/button_chat_send.jpg","images/ui/buttons/button_chat_rollover.jpg","");
		add(chat_button);
		chat_button.setBounds(401,572+insets.top,32,26);
		chat_button.addActionListener(this);
		chat_button.setRolloverEnabled(true);
		
		find_nation_text = new AATextField();
		add(find_nation_text);
		find_nation_text.setBounds(238,403,188,18);
		find_nation_text.setMargin(new Insets(0,2,0,2));
		find_nation_text.setBorder(BorderFactory.createEmptyBorder());
		find_nation_text.setOpaque(false);
		find_nation_text.setFont(GarroTor.font_default_12);
		find_nation_text.setForeground(GarroTor.color_default_text);
		find_nation_text.setCaretColor(Color.WHITE);
		// Pressing Enter here triggers the nation search in actionPerformed.
		find_nation_text.addActionListener(this);
		
		// Add tabs (Reports/Tips) to main panel.
		button_reports = new PanelTab("images/ui/buttons/button_reports.jpg","images/ui/buttons/button_reports_pressed.jpg","","images/ui/buttons/button_reports_pressed.jpg");
		add(button_reports);
		button_reports.setBounds(439,474,74,16);
		button_reports.setEnabled(true);
		button_reports.addActionListener(this);
		
		button_tips = new PanelTab("images/ui/buttons/button_tips.jpg","images/ui/buttons/button_tips_pressed.jpg","","images/ui/buttons/button_tips_pressed.jpg");
		add(button_tips);
		button_tips.setBounds(515,474,74,16);
		button_tips.setEnabled(true);
		button_tips.addActionListener(this);
		
		small_panel_area = new PanelArea();
		add(small_panel_area);
		small_panel_area.setBounds(436,490,354,99);
		
		panel_reports = new PanelReports();
		small_panel_area.AddPanel(panel_reports,"panel_reports");
		
		panel_tips = new PanelTips();
		small_panel_area.AddPanel(panel_tips,"panel_tips");
	}
	
	/**
	 * Appends one chat entry: a newline separator if the document already has content, then a
	 * ChatBullet for _nationID, then the text. The text uses the nation style if _nation is set,
	 * else the public style if _public is set, else the special style.
	 */
	public void AddChatText(String _text, int _nationID, boolean _nation, boolean _public)
	{
		
		// insertComponent replaces the selection, which a non-editable JTextPane refuses, so
		// editing is switched on only for the length of this method.
		chat_output_text.setEditable(true);
		
		try
		{
			int len = chat_output_doc.getLength();
			
			if (len>0)
			{
				chat_output_doc.insertString(len,"\n",attr_public);
				// Keeps len at the document end after the newline.
				len++;
			}
			
			// Moves the caret to the end so the bullet is inserted there instead of over a
			// selection.
			chat_output_text.setCaretPosition(len);
			
			ChatBullet chat_bullet = new ChatBullet(_nationID);
			// An alignment of 1 makes the bullet sit on the text baseline rather than centred on
			// it.
			chat_bullet.setAlignmentY(1);
			chat_output_text.insertComponent(chat_bullet);
			// An embedded component takes one character in the document; for a 20-character
			// document the newline goes at 20, the bullet at 21 and the text at 22.
			len++;
			
			chat_output_doc.insertString(len,_text,(_nation?attr_nation:(_public?attr_public:attr_special)));
		}
		
		catch (BadLocationException ble) { System.err.println("Couldn't insert chat text."); }
		
		// Runs after a caught BadLocationException as well, so the pane becomes read-only again.
		chat_output_text.setEditable(false);
	}
	
	/////////////////////////
	// Mouse motion events //
	/////////////////////////
	
	public void mouseMoved(MouseEvent e)
	{
		// Both handlers write to the shared GarroTor mouse fields, which end up relative to
		// whichever component (this pane or the map) produced the event.
		GarroTor.xmouse = e.getX();
		GarroTor.ymouse = e.getY();
	}

	public void mouseDragged(MouseEvent e)
	{
		GarroTor.xmouse = e.getX();
		GarroTor.ymouse = e.getY();
	}
	
	/**
	 * Call once after construction: it initializes six of the panels in this order and then shows
	 * the nation panel.
	 */
	public void Initialize()
	{
		panel_technology.Initialize();
		panel_research.Initialize();
		
		panel_allies.Initialize();
		panel_nation.Initialize();
		panel_flags.Initialize();

		panel_messages.Initialize();
		
		SetActivePanel("panel_nation");
	}
	
	public void SetActivePanel(String _panelID)
	{	
		// Stores the ID and pushes it to both the panel area and the button bar so the shown panel
		// and the highlighted button match.
		active_panelID = _panelID;
		
		panel_area.SetActivePanel(active_panelID);
		panel_buttons.SetActivePanel(active_panelID);
	}
	
	/**
	 * An empty string hides the message at once, and a null one throws NullPointerException from
	 * equals. Any other text restarts the fade-in from transparent.
	 */
	public void DisplayMessage(String _text)
	{
		if (_text.equals(""))
		{
			message_text.setVisible(false);
			
			message_visible = false;
		}
		
		else
		{
			// Stays hidden while the text and colour change, so the new text is never drawn in the
			// old colour.
			message_text.setVisible(false);
			
			message_text.setText(_text);
			
			message_visible = true;
			
			message_start_time = Constants.GetFineTime();
			
			// Forces UpdateMessage to apply a colour even if the index matches the last one used.
			cur_message_color = null;
			
			// Right after the start time is set, the elapsed time is about 0, so this selects the
			// transparent colour at index 0.
			UpdateMessage();
			
			message_text.setVisible(true);
		}
	}
	
	public void Update()
	{
		// The map is updated on every call; the message is updated only while it is visible.
		map.Update();
		
		if (message_visible) UpdateMessage();
	}
	
	// Fades the board message in, holds it, then fades it out and hides it.
	public void UpdateMessage()
	{
		// Elapsed 500 gives index 9*500/1000 = 4. From 1000 to 10999 the index is 9. At 12000 the
		// descent gives 9*(2000-1000)/2000 = 4. From 13000 on the message is hidden.
		long time_elapsed = Constants.GetFineTime()-message_start_time;
		
		Color new_message_color = null;
		
		if (time_elapsed<MESSAGE_ASCENT_PERIOD)
			new_message_color = message_colors[(int)((long)(NUM_MESSAGE_COLORS-1)*time_elapsed/MESSAGE_ASCENT_PERIOD)];
		else if (time_elapsed<MESSAGE_ASCENT_PERIOD+MESSAGE_HOLD_PERIOD)
			new_message_color = message_colors[NUM_MESSAGE_COLORS-1];
		else if (time_elapsed<MESSAGE_ASCENT_PERIOD+MESSAGE_HOLD_PERIOD+MESSAGE_DESCENT_PERIOD)
			new_message_color = message_colors[(int)((long)(NUM_MESSAGE_COLORS-1)*(MESSAGE_DESCENT_PERIOD-(time_elapsed-(MESSAGE_ASCENT_PERIOD+MESSAGE_HOLD_PERIOD)))/MESSAGE_DESCENT_PERIOD)];
		else
		{
			message_visible = false;
			
			message_text.setVisible(false);
		}
		
		// A reference comparison is enough here, because every non-null colour is a shared entry
		// of message_colors; setForeground is therefore called only when the fade step changes.
		if (new_message_color!=cur_message_color)
		{
			cur_message_color = new_message_color;
			
			message_text.setForeground(cur_message_color);
		}
	}

	/**
	 * The backgrounds are drawn first; child components are painted later in paintChildren, so
	 * they appear over these images.
	 */
	public void paintComponent(Graphics _g)
	{
		_g.drawImage(bg_bottom_left,0,325,null);
		
		_g.drawImage(bg_bottom_right,434,466,null);
		
		_g.drawImage(bg_top_right,430,0,null);
		
		super.paintComponent(_g);
	}

	public void actionPerformed(ActionEvent evt)
	{
		// Dispatches on object identity, and only the first matching branch runs. Normal and admin
		// buttons for info, centre and zoom share the same action codes.
		Object source = evt.getSource();
		
		if (source==button_border_top_left)
			GarroTor.SendCommand("boxaction=event_pan_up_left");
			
		else if (source==button_border_top)
			GarroTor.SendCommand("boxaction=event_pan_up");
			
		else if (source==button_border_top_right)
			GarroTor.SendCommand("boxaction=event_pan_up_right");
			
		else if (source==button_border_right)
			GarroTor.SendCommand("boxaction=event_pan_right");
		
		else if (source==button_border_bottom_right)
			GarroTor.SendCommand("boxaction=event_pan_down_right");
		
		else if (source==button_border_bottom)
			GarroTor.SendCommand("boxaction=event_pan_down");
			
		else if (source==button_border_bottom_left)
			GarroTor.SendCommand("boxaction=event_pan_down_left");
			
		else if (source==button_border_left)
			GarroTor.SendCommand("boxaction=event_pan_left");
		
		else if (source==action_buttons.button_attack)
			GarroTor.SetAction(Constants.ACTION_ATTACK);
			
		else if (source==action_buttons.button_evacuate)
			GarroTor.SetAction(Constants.ACTION_EVACUATE);
		
		else if (source==action_buttons.button_fortify)
			GarroTor.SetAction(Constants.ACTION_FORTIFY);
			
		else if (source==action_buttons.button_alliance)
			GarroTor.SetAction(Constants.ACTION_REQUEST_ALLIANCE);
		
		else if (source==action_buttons_admin.button_set_block)
			GarroTor.SetAction(Constants.ACTION_ADMIN_SET_BLOCK);
			
		else if ((source==action_buttons.button_info)||(source==action_buttons_admin.button_info))
			GarroTor.SetAction(Constants.ACTION_NATION_INFO);
		
		else if ((source==action_buttons.button_center)||(source==action_buttons_admin.button_center))
			GarroTor.SetAction(Constants.ACTION_CENTER_VIEW);
		
		else if ((source==action_buttons.button_zoom_in)||(source==action_buttons_admin.button_zoom_in))
			GarroTor.SetAction(Constants.ACTION_ZOOM_IN);
			
		else if ((source==action_buttons.button_zoom_out)||(source==action_buttons_admin.button_zoom_out))
			GarroTor.SetAction(Constants.ACTION_ZOOM_OUT);
		
		else if (source==weapons_menu)
			GarroTor.weapon = ((WeaponRecord)weapons_menu.getSelectedItem()).ID;
		
		else if ((source==chat_input_text)||(source==chat_button))
		{
			// Empty input is ignored; the field is not cleared here.
			if (chat_input_text.getDocument().getLength()!=0)
				GarroTor.SubmitChatInput(chat_input_text.getText());
		}
		
		else if (source==find_nation_text)
		{
			// An empty search field sends nothing and plays no sound.
			if (find_nation_text.getDocument().getLength()!=0)
			{
				// Spaces in the name become '%' before it is URL-encoded into the command, so
				// "New Land" is sent as "New%25Land".
				GarroTor.SendCommand("boxaction=event_center_on_nation&center_nation_name="+GarroTor.Encode(find_nation_text.getText().replace(' ','%')));
				
				// Moves keyboard focus to the next component, so repeated Enter presses do not
				// resend the search.
				find_nation_text.transferFocus();
				
				GarroTor.PlaySound("action - find nation.wav");
			}
		}
		
		else if (source==button_reports)
		{
			// Disabling the chosen tab stops it from being clicked again and marks it as selected;
			// the other tab becomes clickable.
			button_reports.setEnabled(false);
			button_tips.setEnabled(true);
			
			small_panel_area.SetActivePanel("panel_reports");
		}
		
		else if (source==button_tips)
		{
			// Mirror of the Reports branch with the roles of the two tabs swapped.
			button_tips.setEnabled(false);
			button_reports.setEnabled(true);
			
			small_panel_area.SetActivePanel("panel_tips");
		}
		
	}
}
