/*
 * Lays out a row of four toggle buttons above a PanelArea that holds four technology subpanels,
 * each registered under a string ID, and switches which subpanel is shown. SetActivePanel is the
 * only path for switching: it records the ID, tells the area to show that subpanel and selects
 * only the matching button, so the buttons act as tabs. Initialize must run after construction to
 * initialize every subpanel and open the summary tab. UpdateForRebirth empties the advances and
 * temporary lists.
 */
package GarroTor;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

// ------ BEGIN [TECHNOLOGY PANEL] --------------------------------------------------

class PanelTechnology extends JPanel implements ActionListener
{

/**
 * A click on the tab that is already active would untoggle it, but actionPerformed at once selects
 * it again through SetActivePanel.
 */
GFXToggleButton button_subpanel_summary;
GFXToggleButton button_subpanel_advances;
GFXToggleButton button_subpanel_temporary;
GFXToggleButton button_subpanel_weapons;

PanelArea subpanel_area;

SubpanelAdvances subpanel_advances;
SubpanelSummary subpanel_summary;
SubpanelTemporary subpanel_temporary;
SubpanelWeapons subpanel_weapons;

/**
 * Stays empty until Initialize or a tab click calls SetActivePanel, so no button is selected
 * before then.
 */
String active_panelID = "";



public PanelTechnology()
{
    setOpaque (false);
	setLayout (null);
	Insets insets = getInsets();

	button_subpanel_summary = new GFXToggleButton (Constants.image_button_small, Constants.image_button_small_clicked,
		Constants.image_button_small_rollover, null, Constants.image_button_small_yellow);
	button_subpanel_summary.SetText ("Summary");
	add (button_subpanel_summary);
	button_subpanel_summary.SetTextOffset(0, 16);
	button_subpanel_summary.setBounds (2, 6, 84, 24);
	button_subpanel_summary.addActionListener (this);

	button_subpanel_advances = new GFXToggleButton (Constants.image_button_small, Constants.image_button_small_clicked,
		Constants.image_button_small_rollover, null, Constants.image_button_small_yellow);
	button_subpanel_advances.SetText ("Advances");
	add (button_subpanel_advances);
	button_subpanel_advances.SetTextOffset(0, 16);
	button_subpanel_advances.setBounds (91, 6, 84, 24);
	button_subpanel_advances.addActionListener (this);

	button_subpanel_temporary = new GFXToggleButton (Constants.image_button_small, Constants.image_button_small_clicked,
		Constants.image_button_small_rollover, null, Constants.image_button_small_yellow);
	button_subpanel_temporary.SetText ("Temporary");
	add (button_subpanel_temporary);
	button_subpanel_temporary.SetTextOffset(0, 16);
	button_subpanel_temporary.setBounds (180, 6, 84, 24);
	button_subpanel_temporary.addActionListener (this);

	button_subpanel_weapons = new GFXToggleButton (Constants.image_button_small, Constants.image_button_small_clicked,
		Constants.image_button_small_rollover, null, Constants.image_button_small_yellow);
	button_subpanel_weapons.SetText ("Weapons");
	add (button_subpanel_weapons);
	button_subpanel_weapons.SetTextOffset(0, 16);
	button_subpanel_weapons.setBounds (269, 6, 84, 24);
	button_subpanel_weapons.addActionListener (this);


	subpanel_area = new PanelArea();
	add (subpanel_area);
	// The area starts 30 pixels down, below the 24-pixel-high button row at y 6, and is shifted by
	// the panel's insets.
	subpanel_area.setBounds
	(
		0 + insets.left,
		30 + insets.top,
		355,
		380
	);

	subpanel_summary = new SubpanelSummary();
	// These IDs must match the strings passed to SetActivePanel exactly; with a mismatched ID, no
	// tab button ends up selected.
	subpanel_area.AddPanel (subpanel_summary, "subpanel_summary");
	subpanel_advances = new SubpanelAdvances();
	subpanel_area.AddPanel (subpanel_advances, "subpanel_advances");
	subpanel_temporary = new SubpanelTemporary();
	subpanel_area.AddPanel (subpanel_temporary, "subpanel_temporary");
	subpanel_weapons = new SubpanelWeapons();
	subpanel_area.AddPanel (subpanel_weapons, "subpanel_weapons");

}  // End Constructor ()





public void Initialize()
{
	subpanel_summary.Initialize();
	subpanel_advances.Initialize();
	subpanel_temporary.Initialize();
	subpanel_weapons.Initialize();

	SetActivePanel ("subpanel_summary");
}






/**
 * Only the advances and temporary lists are cleared; the summary and weapons subpanels keep their
 * contents.
 */
public void UpdateForRebirth()
{
	subpanel_advances.tech_list.ClearContents();
	subpanel_temporary.tech_list.ClearContents();
}






/**
 * Each equals test runs against the new ID, so exactly one button ends up selected for a known ID
 * and none for an unknown one.
 */
public void SetActivePanel (String _panelID)
{
	active_panelID = _panelID;

	subpanel_area.SetActivePanel(active_panelID);

	button_subpanel_summary.setSelected (active_panelID.equals("subpanel_summary"));
	button_subpanel_advances.setSelected (active_panelID.equals("subpanel_advances"));
	button_subpanel_temporary.setSelected (active_panelID.equals("subpanel_temporary"));
	button_subpanel_weapons.setSelected (active_panelID.equals("subpanel_weapons"));
}






public void actionPerformed (ActionEvent evt)
{
	Object source = evt.getSource();

	if (source == button_subpanel_summary)     SetActivePanel ("subpanel_summary");
	else if (source == button_subpanel_advances)    SetActivePanel ("subpanel_advances");
	else if (source == button_subpanel_temporary)    SetActivePanel ("subpanel_temporary");
	else if (source == button_subpanel_weapons)    SetActivePanel ("subpanel_weapons");
}


}  // End of PanelTechnology (class)


// ------ END [TECHNOLOGY PANEL] --------------------------------------------------
