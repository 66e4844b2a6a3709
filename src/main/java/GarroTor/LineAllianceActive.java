/*
 * Draws one 310x18 list row for an existing alliance: the other nation's name on the left and a
 * "Break Alliance" button on the right. SetNation stores the ID and name, and both later painting
 * and the button's server command use them. SetNation has to be called before the row is painted,
 * because name_text starts out null.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLayeredPane;

class LineAllianceActive extends JLayeredPane implements ActionListener
{
	int nationID = 0;
	String name_text;
	GFXButton button_break;

	boolean researching = true;

	static Integer LAYER_DEFAULT = new Integer(2);
	static Integer LAYER_BUTTON = new Integer(1);

	public LineAllianceActive()
	{
		setLayout(null);

		// The null layout places the button by hand at x=155 inside the 310-pixel row, which
		// leaves the left part free for the painted name.
		button_break = new GFXButton(Constants.image_line_button, Constants.image_line_button_pressed, Constants.image_line_button_rollover, null);
		button_break.setBounds(155, 0, 152, 18);
		button_break.SetImageOffset(0, 1);
		button_break.SetText("Break Alliance");
		button_break.SetTextOffset(3, 13);
		button_break.addActionListener(this);
		add(button_break);

		setSize(310, 18);
	}

	public void SetNation(int _nationID, String _nation_name)
	{
		name_text = _nation_name;
		nationID = _nationID;
	}

	public void paintComponent(Graphics _g)
	{
		Graphics2D _g2D = (Graphics2D) _g;
		_g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Draws the 310x18 background image first, so the name text appears on top of it.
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
		
		// The nationID set by SetNation goes into the request, so the server is told which partner
		// to break with.
		if (source == button_break)
			GarroTor.SendCommand("boxaction=event_break_alliance&otherNationID=" + nationID);
	}
};
