/*
 * The login-stage screen for choosing a nation: either join an existing one by name and optional
 * password, or create a new one. The text fields have no border and are transparent, and they sit
 * on top of entry-box images that paintComponent draws. Pressing Enter moves focus from the name
 * field to the password field and then to the Join button. Join calls
 * GarroTor.JoinNationSubmit, and Create calls GarroTor.SetMode(Constants.MODE_NEW_NATION, ""). Initialize clears
 * both fields before the screen is reused. text_message has the same style as the message pane in
 * AlertUI.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class ChooseNationUI extends JPanel
	implements ActionListener
{
	AALabel label_title, label_nationname, label_password, label2_password, label_join, label_create;
	AATextPane text_message;
	AATextField text_nationname, text_password;
	GFXButton button_join, button_create;

	public ChooseNationUI()
	{
		super();
		this.setLayout(null);

		this.getInsets();

		{ //TITLE TEXT
		AALabel label = new AALabel("Choose Your Nation", AALabel.CENTER);
		label.setFont(GarroTor.font_default_20);
		label.setForeground(GarroTor.color_default_text);
		this.add(label);
		label_title = label;
		// These title bounds are shared with AlertUI so that both screens place the heading in the
		// same spot.
		label_title.setBounds(247,20,305,26);
		}
		
		{ //MAIN TEXT
		//SET PARAGRAPH ATTRIBUTES
		SimpleAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setAlignment(attr, StyleConstants.ALIGN_CENTER);
		StyleConstants.setFontSize(attr, 14);
		StyleConstants.setFontFamily(attr, "SansSerif");
		StyleConstants.setBold(attr,true);
		StyleConstants.setForeground(attr, GarroTor.color_default_text);
		DefaultStyledDocument doc = new DefaultStyledDocument();
		// The new document is empty, so these paragraph attributes go onto its single paragraph,
		// where any message set later will appear.
		doc.setParagraphAttributes(0, doc.getLength(), attr, true);

		AATextPane text = new AATextPane(doc);
		this.add(text);
		text_message = text;
		text_message.setBounds(138,93,525,58);
		text_message.setOpaque(false);
		// The pane is read-only and transparent, so it acts as a styled, centred label over the
		// background.
		text_message.setEditable(false);
		}
		
		{ //JOIN TEXT
		AALabel label = new AALabel("Join an Existing Nation", AALabel.RIGHT);
		label.setFont(GarroTor.font_default_16);
		label.setForeground(GarroTor.color_default_text);
		this.add(label);
		label_join = label;
		label_join.setBounds(71,158,237,22);
		}
		
		{ //NATION NAME TEXT
		AALabel label = new AALabel("Nation Name", AALabel.LEFT);
		label.setFont(GarroTor.font_default_13);
		label.setForeground(GarroTor.color_default_text);
		this.add(label);
		label_nationname = label;
		label_nationname.setBounds(301,200,202,18);
		}
		
		{ //NATION NAME TEXTFIELD
		AATextField text = new AATextField();
		this.add(text);
		text_nationname = text;
		// The field sits 4 px right and 2 px down from the 200×24 entry image drawn at (300, 216),
		// so the 192×20 field falls inside the image.
		text_nationname.setBounds(304,218,192,20);
		text_nationname.setMargin(new Insets(0,2,0,2));
		text_nationname.setBorder(BorderFactory.createEmptyBorder());
		// The field is transparent and has no border, so only the painted entry image frames it.
		text_nationname.setOpaque(false);
		text_nationname.setFont(GarroTor.font_default_12);
		text_nationname.setForeground(GarroTor.color_default_text);
    	// The caret is set to white so that it shows up against the dark entry image.
    	text_nationname.setCaretColor(Color.WHITE);
		// The action listener fires when Enter is pressed; actionPerformed then moves focus to the
		// password field.
		text_nationname.addActionListener(this);
		}
		
		{ //PASSWORD TEXT
		AALabel label = new AALabel("Password to Join Nation", AALabel.LEFT);
		label.setFont(GarroTor.font_default_13);
		label.setForeground(GarroTor.color_default_text);
		this.add(label);
		label_password = label;
		label_password.setBounds(301,250,202,18);
		}
		
		{ //PASSWORD WARNING TEXT
		AALabel label = new AALabel("(Leave blank if nation is not password protected.)", AALabel.LEFT);
		label.setFont(GarroTor.font_default_10);
		label.setForeground(GarroTor.color_default_text);
		this.add(label);
		label2_password = label;
		// The hint label is 302 px wide, wider than the other labels, so the long sentence fits in
		// the 10-point font.
		label2_password.setBounds(301,263,302,15);
		}
		
		{ //PASSWORD TEXTFIELD
		AATextField text = new AATextField();
		this.add(text);
		text_password = text;
		// As with the name field, this sits inside the entry image drawn at (300, 278), 4 px right
		// and 2 px down.
		text_password.setBounds(304,280,192,20);
		text_password.setMargin(new Insets(0,2,0,2));
		text_password.setBorder(BorderFactory.createEmptyBorder());
		text_password.setOpaque(false);
		text_password.setFont(GarroTor.font_default_12);
		text_password.setForeground(GarroTor.color_default_text);
    	text_password.setCaretColor(Color.WHITE);
		// Pressing Enter here moves focus to the Join button but does not submit anything.
		text_password.addActionListener(this);
		}
		
		{ //JOIN BUTTON
		GFXButton button = new GFXButton(
            Constants.image_button_medium_160_30,
			Constants.image_button_medium_clicked_160_30,
			Constants.image_button_medium_rollover_160_30,
			null);
		this.add(button);
		button_join = button;
		button_join.setBounds(320, 325, 160, 30);
		button_join.setRolloverEnabled(true);
		button_join.SetText("Join Nation");
		button_join.SetFont(GarroTor.font_default_16);
		// The text offset of (0, 20) places the label's text within the 160×30 button image.
		button_join.SetTextOffset(0, 20);
		button_join.addActionListener(this);
		}
		
		{ //CREATE TEXT
		AALabel label = new AALabel("...or Create a New Nation", AALabel.RIGHT);
		label.setFont(GarroTor.font_default_16);
		label.setForeground(GarroTor.color_default_text);
		this.add(label);
		label_create = label;
		label_create.setBounds(71,400,237,22);
		}
		
		{ //CREATE BUTTON
		GFXButton button = new GFXButton(
            Constants.image_button_medium_160_30,
			Constants.image_button_medium_clicked_160_30,
			Constants.image_button_medium_rollover_160_30,
			null);
		this.add(button);
		button_create = button;
		// The Create button is placed 130 px below Join, under the "...or Create" label.
		button.setBounds(320, 455, 160, 30);
		button_create.setRolloverEnabled(true);
		button_create.SetText("Create Nation");
		button_create.SetFont(GarroTor.font_default_16);
		button_create.SetTextOffset(0, 20);
		button_create.addActionListener(this);
		}
	}

	/**
	 * Both fields are cleared so that values typed on a previous visit do not stay on the screen.
	 */
	public void Initialize()
	{
		text_nationname.setText("");
		text_password.setText("");
	}

	public void paintComponent(Graphics _g)
	{
		// Only images are drawn here, with no call to super; the child components are painted on
		// top afterwards.
		_g.drawImage(Constants.image_login_bg, 0, 0, null);
		// The two entry images sit 2 px above their fields (216 against 218, 278 against 280),
		// which frames the transparent text fields.
		_g.drawImage(Constants.image_text_entry_200_24, 300, 216, null);
		_g.drawImage(Constants.image_text_entry_200_24, 300, 278, null);
	}
	
	public void actionPerformed(ActionEvent evt)
	{
		Object source = evt.getSource();

        // Sources are checked in order; an unknown source does nothing. Enter in the name field
        // moves focus to the password field, and Enter there moves focus to Join. Join submits
        // only when clicked or activated.
        if (source == text_nationname)
            text_password.requestFocus();
        else if (source == text_password)
            button_join.requestFocus();
        else if (source == button_join)
            GarroTor.JoinNationSubmit();
        else if (source == button_create)
            GarroTor.SetMode(Constants.MODE_NEW_NATION,"");
	}
}
