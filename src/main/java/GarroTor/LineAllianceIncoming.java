/*
 * Draws one 310x18 row for an alliance offer from another nation, with its name and two 75-pixel
 * buttons, Accept and Reject. SetNation records the nation ID and name. The name is painted onto
 * the row, and the ID is sent with whichever command the pressed button triggers. Call SetNation
 * before the first paint, since name_text starts out null.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLayeredPane;

class LineAllianceIncoming extends JLayeredPane implements ActionListener
{
	int nationID = 0;
	String name_text;
	GFXButton button_accept;
	GFXButton button_reject;

	boolean researching = true;

	static Integer LAYER_DEFAULT = new Integer(2);
	static Integer LAYER_BUTTON = new Integer(1);

	public LineAllianceIncoming()
	{
		setLayout(null);

		button_accept = new GFXButton(Constants.image_line_button_75_16, Constants.image_line_button_pressed_75_16, Constants.image_line_button_rollover_75_16, null);
		// Accept sits at x=148 and Reject at x=227; the two 75-pixel buttons leave a 4-pixel gap
		// between them and end at 302, inside the 310-pixel row.
		button_accept.setBounds(148, 0, 75, 18);
		button_accept.SetImageOffset(0, 1);
		button_accept.SetText("Accept");
		button_accept.SetTextOffset(2, 13);
		button_accept.addActionListener(this);
		add(button_accept);

		button_reject = new GFXButton(Constants.image_line_button_75_16, Constants.image_line_button_pressed_75_16, Constants.image_line_button_rollover_75_16, null);
		button_reject.setBounds(227, 0, 75, 18);
		button_reject.SetImageOffset(0, 1);
		button_reject.SetText("Reject");
		button_reject.SetTextOffset(2, 13);
		button_reject.addActionListener(this);
		add(button_reject);

		setSize(310, 18);
	}

	public void SetNation(int _nationID, String _nation_name)
	{
		name_text = _nation_name;
		nationID = _nationID;
	}

	public void paintComponent(Graphics _g)
	{
		// Antialiasing is turned on so that the hand-drawn name text is smoothed.
		Graphics2D _g2D = (Graphics2D) _g;
		_g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		_g.drawImage(Constants.image_line_310_18, 0, 0, null);

		_g2D.setFont(GarroTor.font_default_11);
		_g2D.setColor(Color.BLACK);
		_g2D.drawString(name_text, 6, 13);
	}

	public String toString()
	{
		return name_text;
	}

	public void actionPerformed(ActionEvent evt)
	{
		Object source = evt.getSource();
		
		// The two buttons share one listener, so the event source decides whether the accept or
		// the reject request goes out, each carrying the same otherNationID.
		if (source == button_accept)
			GarroTor.SendCommand("boxaction=event_accept_alliance&otherNationID=" + nationID);
		else
		if (source == button_reject)
			GarroTor.SendCommand("boxaction=event_reject_alliance&otherNationID=" + nationID);
	}
};
