/*
 * Draws one 310x18 row for an alliance invitation this nation has sent, showing the invited
 * nation's name and a "Withdraw Invitation" button. SetNation supplies the name for painting and
 * the ID for the withdraw command sent to the server. Call it before the row is first painted,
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

class LineAllianceOutgoing extends JLayeredPane implements ActionListener
{
	int nationID = 0;
	String name_text;
	GFXButton button_withdraw;

	boolean researching = true;

	static Integer LAYER_DEFAULT = new Integer(2);
	static Integer LAYER_BUTTON = new Integer(1);

	public LineAllianceOutgoing()
	{
		setLayout(null);

		// Rollover is turned on explicitly here, so the rollover image is used when the pointer
		// moves over the button.
		button_withdraw = new GFXButton(Constants.image_line_button, Constants.image_line_button_pressed, Constants.image_line_button_rollover, null);
		button_withdraw.setBounds(155, 0, 152, 18);
		button_withdraw.setRolloverEnabled(true);
		button_withdraw.SetImageOffset(0, 1);
		button_withdraw.SetText("Withdraw Invitation");
		button_withdraw.SetTextOffset(3, 13);
		button_withdraw.addActionListener(this);
		add(button_withdraw);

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
		
		// Only the withdraw button is registered with this listener, so this check filters out
		// nothing else in practice; the stored nationID tells the server which invitation to
		// cancel.
		if (source == button_withdraw)
			GarroTor.SendCommand("boxaction=event_withdraw_alliance&otherNationID=" + nationID);
	}
};
