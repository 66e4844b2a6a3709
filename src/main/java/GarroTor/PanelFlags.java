/*
 * Builds the Flags panel: an alphabetised scrolling list of map locations the player has flagged,
 * a title field with a Create Flag button, and an Okay button that returns to the nation panel.
 * UpdateMapFlags refills the list from the shared decode stream and reuses existing rows. Create
 * Flag, or Enter in the title field, sends a create_flag command with the typed title; an empty
 * title only shows a message.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/** This has the subcomponents for the Flags panel. */
class PanelFlags extends JPanel implements ActionListener {
	ScrollableList flags_list;
	JScrollPane flags_pane;
	
	AALabel label_flags;
	AALabel label_title;
	AALabel label_flag_current;
	AATextField text_new_title;
	
	GFXButton button_create_flag;
	GFXButton button_okay;
	
	public PanelFlags () {
		setOpaque(false);
		setLayout(null);
		getInsets();
		
		// "Flagged Map Locations" text label 
		label_flags = new AALabel("Flagged Map Locations", SwingConstants.CENTER);
		label_flags.setFont(GarroTor.font_default_15);
		label_flags.setForeground(GarroTor.color_default_text);
		add(label_flags);
		label_flags.setBounds(0,4,355,20);
		
		// "Flag the Current Map Location" text label 
		label_flag_current = new AALabel("Flag the Current Map Location", SwingConstants.LEFT);
		label_flag_current.setFont(GarroTor.font_default_14);
		label_flag_current.setForeground(GarroTor.color_default_text);
		add(label_flag_current);
		label_flag_current.setBounds(10,316,243,20);
		
		// "Title:" text label 
		label_title = new AALabel("Title:", SwingConstants.LEFT);
		label_title.setFont(GarroTor.font_default_12);
		label_title.setForeground(GarroTor.color_default_text);
		add(label_title);
		label_title.setBounds(10,340,37,18);
		
		// Scrolling list of previously flagged map locations 
		flags_list = new ScrollableList(18);
		flags_list.SetAlphabetize(true);
		flags_pane = new JScrollPane(flags_list,JScrollPane .VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		flags_pane.setBorder(BorderFactory.createEmptyBorder());
		flags_pane.setOpaque(false);
		flags_pane.getViewport().setOpaque(false);
		add(flags_pane);
		flags_pane.setBounds(11,38,336,270);
		
		// Entry field for flag title
		text_new_title = new AATextField ();
		add(text_new_title);
		text_new_title.setBounds(51,341,196,18);
		text_new_title.setMargin(new Insets(0,2,0,2));
		text_new_title.setBorder(BorderFactory.createEmptyBorder());
		// The field is non-opaque so that the frame image paintComponent draws at (46,339) shows
		// around the field placed at (51,341).
		text_new_title.setOpaque(false);
		text_new_title.setFont(GarroTor.font_default_12);
		text_new_title.setForeground(GarroTor.color_default_text);
		text_new_title.setCaretColor(Color.WHITE);
		text_new_title.addActionListener(this);
		
		// "Create Flag" button (to right of text entry) 
		button_create_flag = new GFXButton(Constants.image_line_button_80_20, Constants.image_line_button_pressed_80_20, Constants.image_line_button_rollover_80_20, null);
		button_create_flag.setBounds(250,340,80,20);
		button_create_flag.setRolloverEnabled(true);
		button_create_flag.SetText("Create Flag");
		button_create_flag.SetTextOffset(0, 13);
		button_create_flag.addActionListener(this);
		add(button_create_flag);
		
		// "Okay" button
		button_okay = new GFXButton(Constants.image_line_button_80_20, Constants.image_line_button_pressed_80_20, Constants.image_line_button_rollover_80_20, null);
		button_okay.setBounds(138,375,80,20);
		button_okay.setRolloverEnabled(true);
		button_okay.SetText("Okay");
		button_okay.SetTextOffset(0, 13);
		button_okay.addActionListener(this);
		add(button_okay);
		
	}
	
	public void Initialize () {
		// Resets the scroll position to the top, so the list does not open where it was last left.
		flags_pane.getVerticalScrollBar().setValue(0);
	}
	
	/** Receive the list of tokens and titles for map locations flagged by the player */
	public void UpdateMapFlags () {
		String title;
		
		// Reads a count, then for each flag a token via DecodeUnsignedNumber(5) and a title
		// string, strictly in that order.
		int num_lines = GarroTor.DecodeUnsignedNumber(2);
		
		for (int i = 0; i < num_lines; i++) {
			int token = GarroTor.DecodeUnsignedNumber(5);
			
			title = GarroTor.DecodeString();
			
			LineFlag new_line;
			
			// Rows are reused by index, and a new row is created only when the list has no row at
			// index i. A repeated update therefore does not pile up duplicate rows.
			if ((new_line = (LineFlag)flags_list.GetItem(i)) == null) {
				new_line = new LineFlag ();
				flags_list.AddItem(new_line);
			}
			
			// Set flag name
			new_line.text_name.setText(title);
			
			new_line.token = token;
		}
		
		// Passes num_lines so the count matches this update even when rows from a longer earlier
		// update still exist. For example, 5 kept rows and 3 received flags leave 3 counted.
		flags_list.ForceNumItems(num_lines);
		flags_list.InitializeContents();
	}
	
	/** Draw background outline around title-entry text field */
	public void paintComponent (Graphics _g) {
		_g.drawImage(Constants.image_text_entry_205_22,46,339, null);
	}
	
	/** Pay attention to any actions from any user-interactive subcomponent within the Flags panel. */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		
	    // Check if the user wants to return to the main panel
	    if (source == button_okay)
	    	GarroTor.client_frame.game_ui.SetActivePanel("panel_nation");
	    
	    // Check if the player wants to create a new flag for the current map location
	    else if ((source == button_create_flag) || (source == text_new_title)) {
	    	// Pressing Enter in the title field follows the same path as the button, so both share
	    	// this empty-title check. The title is URL-encoded into the command string.
	    	if (text_new_title.getText().equals(""))
	    		GarroTor.DisplayMessage("Enter a title for this location.");
	    	else
	    		GarroTor.SendCommand("boxaction=create_flag&title=" + GarroTor.Encode(text_new_title.getText()));
	    }
	}
}
