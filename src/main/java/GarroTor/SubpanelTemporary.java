/*
 * Shows the player's temporary technologies in an alphabetized scrolling list, rewritten in place
 * from each server message. Update refreshes each line's expiry text, and Initialize only scrolls
 * back to the top.
 */
package GarroTor;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

class SubpanelTemporary extends JPanel {

	AALabel label_title;
	
	ScrollableList tech_list;
	JScrollPane tech_pane;
	
	public SubpanelTemporary() {
		
		setOpaque(false);
		setLayout(null);
		
		Insets insets = getInsets();
		
		label_title = new AALabel(" Temporary Assets", SwingConstants.LEFT);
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
		tech_pane.getVerticalScrollBar().setValue(0);
	}
	
	/**
	 * Reads a count, then for each entry a tech ID and an info value, which are passed to
	 * SetTechnology with the last flag false; the read order must match the message.
	 */
	public void ProcessEventUpdateTechTempList() {
		
		int num_lines = GarroTor.DecodeUnsignedNumber(2);
		
		for (int i = 0; i < num_lines; i++) {
			int tech_ID = GarroTor.DecodeUnsignedNumber(2);
			int info = GarroTor.DecodeUnsignedNumber(4);
			
			LineTechnology new_line;
			// Lines are reused by position: GetItem returning null at index i means no line exists
			// there yet, so one is appended; existing lines are overwritten rather than rebuilt.
			if ((new_line = (LineTechnology)tech_list.GetItem(i)) == null) {
				new_line = new LineTechnology();
				tech_list.AddItem(new_line);
			}
			
			new_line.SetTechnology(tech_ID, info, false);
		}
		
		// Runs only after every entry is written, since the loop itself never removes lines left
		// over from a longer earlier message.
		tech_list.ForceNumItems(num_lines);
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
