/*
 * Draws one 330x18 row of the chat list with a nation's name and a "Remove from List" button.
 * SetNation stores the nation ID and name. The name is painted onto the row, and the ID is sent as
 * removeID when the button is pressed. Call SetNation before the row is painted, because name_text
 * starts out null.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLayeredPane;

class LineChatList extends JLayeredPane implements ActionListener
{
	int nationID = 0;
	String name_text;
	GFXButton button_remove;

	static Integer LAYER_DEFAULT = new Integer(2);
	static Integer LAYER_BUTTON = new Integer(1);

	public LineChatList()
	{
		setLayout(null);

		button_remove = new GFXButton(Constants.image_line_button, Constants.image_line_button_pressed, Constants.image_line_button_rollover, null);
		// The button sits at x=175 in this wider 330-pixel row, 20 pixels further right than in
		// the 310-pixel alliance rows.
		button_remove.setBounds(175, 0, 152, 18);
		button_remove.setRolloverEnabled(true);
		button_remove.SetImageOffset(0, 1);
		button_remove.SetText("Remove from List");
		button_remove.SetTextOffset(3, 13);
		button_remove.addActionListener(this);
		add(button_remove);

		setSize(330, 18);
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

		_g.drawImage(Constants.image_line_330_18, 0, 0, null);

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
		
		// The server picks the entry to remove using the nation ID stored by SetNation.
		if (source == button_remove)
			GarroTor.SendCommand("boxaction=event_chat_remove&removeID=" + nationID);
	}
};
