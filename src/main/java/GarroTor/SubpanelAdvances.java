/*
 * Shows the permanent technologies the player holds as an alphabetized scrolling list, filled from
 * a server message, and records each held tech ID in a boolean table. Initialize must run before
 * ProcessEventUpdateTechPermList, since it empties the list and creates the table that the event
 * writes into. Update then refreshes each line's expiry text.
 */
package GarroTor;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

class SubpanelAdvances extends JPanel {

	AALabel label_title;
	
	ScrollableList tech_list;
	JScrollPane tech_pane;
	
	boolean[] advances_array;
	
	public SubpanelAdvances() {
		
		setOpaque(false);
		setLayout(null);
		
		Insets insets = getInsets();
		
		label_title = new AALabel(" Technological Advances", SwingConstants.LEFT);
		add(label_title);
		label_title.setBounds(12 + insets.left, 2 + insets.top, 310, 24);
		label_title.setFont(GarroTor.font_default_12);
		label_title.setForeground(GarroTor.color_default_text);
		
		tech_list = new ScrollableList(18);
		tech_list.SetAlphabetize(true);
		
		tech_pane = new JScrollPane(tech_list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		tech_pane.setBorder(BorderFactory.createEmptyBorder());
		tech_pane.setOpaque(false);
		tech_pane.getViewport().setOpaque(false);
		add(tech_pane);
		tech_pane.setBounds(10, 26, 336, 342);
		
	}
	
	public void Initialize() {
		tech_list.ClearContents();
		tech_pane.getVerticalScrollBar().setValue(0);
		// clear the advances array
		advances_array = new boolean[500];
	}
	
	/**
	 * Appends one line per entry without clearing first, so only Initialize removes old lines.
	 */
	public void ProcessEventUpdateTechPermList() {
		
		// Each DecodeUnsignedNumber call consumes the next field of the current message, so this
		// read order fixes the layout: a count, then that many tech IDs.
		int num_lines = GarroTor.DecodeUnsignedNumber(2);
		
		for (int i = 0; i < num_lines; i++) {
			int tech_ID = GarroTor.DecodeUnsignedNumber(2);
			
			LineTechnology new_line = new LineTechnology();
			tech_list.AddItem(new_line);
			new_line.SetTechnology(tech_ID, 0, false);
			
			advances_array[tech_ID] = true;
		}
		
		tech_list.InitializeContents();
		
	}
	
	public void Update() {
		int num_lines = tech_list.GetNumItems();
		for (int i = 0; i < num_lines; i++) {
			LineTechnology cur_line = (LineTechnology)tech_list.GetItem(i);
			cur_line.UpdateExpireTime();
		}
	}
	
}
