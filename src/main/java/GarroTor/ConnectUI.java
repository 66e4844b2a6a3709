/*
 * The screen panel shown while connecting, with a title label and a centered, bold, read-only
 * message pane over the login background image. The layout is null, so every child is placed only
 * by its setBounds call.
 */
package GarroTor;

import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class ConnectUI extends JPanel
{
	AALabel label_title;
	AATextPane text_message;

	public ConnectUI()
	{
		setLayout(null);
		getInsets();

		label_title = new AALabel("Connecting to Server...",  SwingConstants.CENTER);
		label_title.setFont(GarroTor.font_default_20);
		label_title.setForeground(GarroTor.color_default_text);
		add(label_title);
		label_title.setBounds(247, 20, 305, 26);

		SimpleAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setAlignment(attr, StyleConstants.ALIGN_CENTER);
		StyleConstants.setFontSize(attr, 14);
		StyleConstants.setFontFamily(attr, "SansSerif");
		StyleConstants.setBold(attr, true);
		StyleConstants.setForeground(attr, GarroTor.color_default_text);
		DefaultStyledDocument doc = new DefaultStyledDocument();
		// The document is still empty, so offset 0 with length 0 styles its one existing
		// paragraph, and replace=true makes these attributes replace the defaults rather than
		// merge with them.
		doc.setParagraphAttributes(0, doc.getLength(), attr, true);
		text_message = new AATextPane(doc);
		add(text_message);
		text_message.setBounds(138, 93, 525, 58);
		// Non-opaque, so the background image painted by this panel shows through behind the
		// message text.
		text_message.setOpaque(false);
		text_message.setEditable(false);
	}
	
	/**
	 * Only the background image is drawn here, at its natural size from the origin, and the child
	 * label and pane are painted over it afterward.
	 */
	public void paintComponent(Graphics _g)
	{
		//display background
		_g.drawImage(Constants.image_login_bg, 0, 0, null);
	}
}
