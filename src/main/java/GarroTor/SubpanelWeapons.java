/*
 * Shows the player's weapons in an alphabetized scrolling list, rewritten in place from each
 * server message the same way as temporary technologies but with SetTechnology's last flag set to
 * true. Update refreshes each line's expiry text, and Initialize only scrolls to the top.
 */
package GarroTor;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

class SubpanelWeapons extends JPanel {

	AALabel label_title;
	
	ScrollableList weapons_list;
	JScrollPane weapons_pane;
	
	public SubpanelWeapons() {
		
		setOpaque(false);
		setLayout(null);
		
		Insets insets = getInsets();
		
		label_title = new AALabel(" Weapons", SwingConstants.LEFT);
		add(label_title);
		label_title.setBounds(12 + insets.left, 2 + insets.top, 310, 24);
		label_title.setFont(GarroTor.font_default_12);
		label_title.setForeground(GarroTor.color_default_text);
		
		weapons_list = new ScrollableList(18);
		weapons_list.SetAlphabetize(true);
		
		weapons_pane = new JScrollPane(weapons_list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		weapons_pane.setBorder(BorderFactory.createEmptyBorder());
		weapons_pane.setOpaque(false);
		weapons_pane.getViewport().setOpaque(false);
		add(weapons_pane);
		weapons_pane.setBounds(10, 26, 336, 342);
		
	}
	
	public void Initialize() {
		weapons_pane.getVerticalScrollBar().setValue(0);
	}
	
	/**
	 * Reads a count, then for each entry a tech ID and an info value; the read order must match
	 * the message.
	 */
	public void ProcessEventUpdateWeaponList() {
		
		int num_lines = GarroTor.DecodeUnsignedNumber(2);
		
		for (int i = 0; i < num_lines; i++) {
			int tech_ID = GarroTor.DecodeUnsignedNumber(2);
			int info = GarroTor.DecodeUnsignedNumber(4);
			
			LineTechnology new_line;
			// Existing lines are reused by index and overwritten; a null from GetItem means index
			// i has no line yet, so one is appended.
			if ((new_line = (LineTechnology)weapons_list.GetItem(i)) == null) {
				new_line = new LineTechnology();
				weapons_list.AddItem(new_line);
			}
			
			new_line.SetTechnology(tech_ID, info, true);
		}
		
		// Comes after the loop because the loop never removes lines left over from a longer
		// earlier message.
		weapons_list.ForceNumItems(num_lines);
		weapons_list.InitializeContents();
		
	}
	
	public void Update() {
		int num_lines = weapons_list.GetNumItems();
		for (int i = 0; i < num_lines; i++) {
			LineTechnology cur_line = (LineTechnology)weapons_list.GetItem(i);
			cur_line.UpdateExpireTime();
		}
	}
	
}
