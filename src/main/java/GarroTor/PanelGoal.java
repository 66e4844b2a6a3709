/*
 * Lets the player pick a research goal from a scrolling list of technologies still open to them,
 * and shows the current goal. UpdateList rebuilds the rows from the shared technology tables and
 * the advances already acquired. UpdateEventReceived refreshes the goal label and, when the panel
 * is visible, marks the row whose ID equals the shared tech_goal. Okay returns to the research
 * panel.
 */
package GarroTor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/** This manages all child subcomponents within the Research Goal panel. */
class PanelGoal extends JPanel implements ActionListener {
	AALabel label_title;
	AALabel label_current_goal;
	ScrollableList goal_list;
	JScrollPane goal_pane;
	GFXButton okay_button;

	public PanelGoal () {
		setOpaque(false);
		setLayout(null);
		getInsets();
		
		// "Choose our research goal" label 
		label_title = new AALabel("Choose our research goal", SwingConstants.LEFT);
		add(label_title);
		label_title.setBounds(10,4,330,18);
		label_title.setFont(GarroTor.font_default_12);
		label_title.setForeground(GarroTor.color_default_text);
		
		// Scrolling list of available goals to select
		goal_list = new ScrollableList(18);
		goal_list.SetAlphabetize(true);
		goal_pane = new JScrollPane(goal_list,JScrollPane .VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		goal_pane.setBorder(BorderFactory.createEmptyBorder());
		goal_pane.setOpaque(false);
		goal_pane.getViewport().setOpaque(false);
		add(goal_pane);
		goal_pane.setBounds(10,23,336,324);
		
		// Label showing current (or lack of) research goal
		label_current_goal = new AALabel("Goal: None", SwingConstants.LEFT);
		add(label_current_goal);
		label_current_goal.setBounds(10,353,347,20);
		label_current_goal.setFont(GarroTor.font_default_13);
		label_current_goal.setForeground(GarroTor.color_default_text);
		
		// Return to research panel button 
		okay_button = new GFXButton(Constants.image_button_small_75_20, Constants.image_button_small_clicked_75_20, Constants.image_button_small_rollover_75_20, null);
		okay_button.setBounds(145,381,75,20);
		okay_button.setRolloverEnabled(true);
		okay_button.SetText("Okay");
		okay_button.SetTextOffset(0, 14);
		okay_button.addActionListener(this);
		add(okay_button);
		
	}
	
	public void Initialize () {
		goal_pane.getVerticalScrollBar().setValue(0);
	}
	
	public void Setup () {
		UpdateList();
	}
	
	/** List all technologies that can be chosen as a goal */
	public void UpdateList() {
		LineGoal	new_line;
		int			num_lines = 0;
		int			num_techs = Constants.NUM_TECHNOLOGIES;
		
		// Add entry for each available technology not yet acquired and without the purchase or object flag
		for (int tech_ID = 1; tech_ID < num_techs; tech_ID++) {
			if (((Constants.tech_flags[tech_ID] & Constants.TECH_FLAG_PURCHASE) == 0) &&
				((Constants.tech_flags[tech_ID] & Constants.TECH_FLAG_OBJECT) == 0) &&
				(GarroTor.client_frame.game_ui.panel_technology.subpanel_advances.advances_array[tech_ID] == false) &&
				(Constants.tech_names[tech_ID] != null)) {
				
				// num_lines counts only listed techs, so row index and tech_ID can differ. If
				// techs 1 and 3 qualify but 2 does not, tech 3 goes in row 1. Existing rows are
				// reused by that index.
				if ((new_line = (LineGoal)goal_list.GetItem(num_lines)) == null) {
					new_line = new LineGoal ();
					goal_list.AddItem(new_line);
				}
				
				new_line.SetTechnology(tech_ID);
				
				num_lines++;
			}
		}
		
		// Update list contents
		goal_list.ForceNumItems(num_lines);
		goal_list.InitializeContents();
	}
	
	/** Update text label to match the research goal and mark the respective entry, if any */
	public void UpdateEventReceived() {
		// Display current goal, if any
		if ((GarroTor.tech_goal != -1) && (Constants.tech_names[GarroTor.tech_goal] != null))
			label_current_goal.setText("Research Goal: " + Constants.tech_names[GarroTor.tech_goal]);
		else
			label_current_goal.setText("Research Goal: None");
		
		// Check if not visible
		if (isVisible() == false) {
			// No need to do any further processing
			return;
		}
		
		LineGoal	cur_line;
		int			num_lines = goal_list.GetNumItems();
		
		// Update each line
		for (int i = 0; i < num_lines; i++) {
			cur_line = (LineGoal)goal_list.GetItem(i);
			
			// Check if line corresponds to current goal
			cur_line.SetCurrentGoal(cur_line.ID == GarroTor.tech_goal);
		}
	}
	
	/** The player hit the button to leave this screen, so go back to the research panel */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
			
			// Check if the user should leave the panel
			if (source == okay_button) {
				
					GarroTor.client_frame.game_ui.SetActivePanel("panel_research");
			}
	}
}
