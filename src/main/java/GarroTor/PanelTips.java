/*
 * Shows one tip at a time from Constants.tips, with Previous and Next buttons that step through
 * the tips in a ring. ShowTip is the only writer of cur_tip, so the shown text and the index stay
 * in step. actionPerformed computes the neighbouring index and passes it to ShowTip.
 */
package GarroTor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

class PanelTips extends JPanel implements ActionListener
{


/**
 * Zero-based index of the tip on screen; as an int field it starts at 0 even before any ShowTip
 * call.
 */
int cur_tip;

AALabel title_text;
AALabel body_text;

GFXButton button_previous;
GFXButton button_next;



public PanelTips()
{
	super();
	this.setOpaque(false);
	this.setLayout(null);
	getInsets();

	title_text = new AALabel ("", SwingConstants.LEFT);
	title_text.setFont(GarroTor.font_default_12);
	title_text.setForeground(GarroTor.color_default_text);
	this.add(title_text);
	title_text.setBounds (8, 2, 340, 16);


	body_text = new AALabel ("", SwingConstants.LEFT);
	body_text.setFont(GarroTor.font_default_12);
	body_text.setForeground(GarroTor.color_default_text);
	body_text.setVerticalAlignment(SwingConstants.TOP);

	this.add(body_text);
	body_text.setBounds (8, 25, 340, 53);


	button_previous = new GFXButton (Constants.image_line_button_75_16, Constants.image_line_button_pressed_75_16,
	Constants.image_line_button_rollover_75_16, null);
	button_previous.setBounds (8, 80, 75, 16);
	button_previous.SetText ("Previous");
	button_previous.SetTextOffset (2, 12);
	button_previous.addActionListener (this);
	this.add (button_previous);

	button_next = new GFXButton (Constants.image_line_button_75_16, Constants.image_line_button_pressed_75_16,
	Constants.image_line_button_rollover_75_16, null);
	button_next.setBounds (90, 80, 75, 16);
	button_next.SetText ("Next");
	button_next.SetTextOffset(2, 12);
	button_next.addActionListener (this);
	this.add(button_next);

} // End Constructor ()





public void ShowTip (int _tip_index)
{
	// The title is one-based, so index 0 reads as Tip #1. The index must lie within
	// Constants.tips.
	title_text.setText ("Tip #" + (_tip_index+1));

	// Since our body_text (JLabel) is not set to wrap text automatically,
	// we make it one nice big single long line (HTML) and let the JLabel deal with it:

	body_text.setText ("<html>" + Constants.tips[_tip_index] + "</html>");

	cur_tip = _tip_index;

}






public void actionPerformed (ActionEvent evt)
{
    Object source = evt.getSource();
    int new_tip;

    if (source == button_previous)
    {
	    new_tip = cur_tip - 1;
		// Wraps from the first tip to the last: with NUM_TIPS 20, index 0 steps back to 19.
		if (new_tip == -1) new_tip = Constants.NUM_TIPS - 1;
		ShowTip (new_tip);
    }

    if (source == button_next)
    {
	    new_tip = cur_tip + 1;
		// Wraps past the last tip to the first: with NUM_TIPS 20, index 19 steps forward to 0.
		if (new_tip == Constants.NUM_TIPS) new_tip = 0;
		ShowTip (new_tip);
	}

} // End actionPerformed ()


}  // End of PanelTips (class)
