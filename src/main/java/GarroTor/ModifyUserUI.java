/*
 * Builds the account-change screen as a fixed-layout panel. It takes the current user name and
 * password, then a new password typed twice and a new e-mail address, with Back and Done buttons.
 * Initialize blanks all five fields, and paintComponent draws the background and a box image
 * behind each transparent field. In actionPerformed, Enter walks focus down the fields in screen
 * order and ends on Done without pressing it. Only activating Done calls
 * GarroTor.ModifyUserSubmit, while Back calls GarroTor.SetMode(Constants.MODE_LOGIN,"").
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class ModifyUserUI extends JPanel implements ActionListener
{			
	// UI Components
	AALabel label_title, label_username, label_password, label_modify;
	AALabel label_new_user, label_current, label_new, label_new_username, label_new_password;
	AALabel label_new_password2, label_new_email;
	AATextPane text_message;
	AATextField text_username, text_new_username, text_new_email;
	/**
	 * Plain JPasswordField rather than the AA field types used for the text fields; each one masks
	 * input with '*'.
	 */
	JPasswordField text_password, text_new_password, text_new_password2;
	GFXButton button_back, button_next;
	
	public ModifyUserUI()
	{
		// Create all UI components
		setLayout(null);
		getInsets();
		
		label_title = new AALabel("Change Password and E-mail",AALabel.CENTER);
		label_title.setFont(GarroTor.font_default_20);
		label_title.setForeground(GarroTor.color_default_text);
		add(label_title); label_title.setBounds(247,20,305,26);
		// Same setup as on the login screen: attributes are set on the empty document's only
		// paragraph with replace=true. Text later put in the pane is therefore centered, bold,
		// 14-point SansSerif in the default text color.
		SimpleAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setAlignment(attr,StyleConstants.ALIGN_CENTER);
		StyleConstants.setFontSize(attr,14);
		StyleConstants.setFontFamily(attr,"SansSerif");
		StyleConstants.setBold(attr,true);
		StyleConstants.setForeground(attr,GarroTor.color_default_text);
		DefaultStyledDocument doc = new DefaultStyledDocument();
		doc.setParagraphAttributes(0,doc.getLength(),attr,true);
		text_message = new AATextPane(doc);
		add(text_message);
		text_message.setBounds(138,93,525,58);
		text_message.setOpaque(false);
		// Transparent and read-only, so it only displays messages over the background.
		text_message.setEditable(false);
		label_current = new AALabel("Enter your current user name and password",AALabel.CENTER);
		label_current.setFont(GarroTor.font_default_15);
		label_current.setForeground(GarroTor.color_default_text);
		add(label_current); label_current.setBounds(127,170,547,22);
		label_username = new AALabel("User Name",AALabel.LEFT);
		label_username.setFont(GarroTor.font_default_13);
		label_username.setForeground(GarroTor.color_default_text);
		add(label_username); label_username.setBounds(301,200,202,18);
		text_username = new AATextField();
		add(text_username); text_username.setBounds(304,218,192,20);
		text_username.setMargin(new Insets(0,2,0,2));
		// Each field is invisible and sits over a drawn box. Here the image is at 300,216 and the
		// field at 304,218, and every field below keeps the same offset of 4 left and 2 up from
		// its image.
		text_username.setBorder(BorderFactory.createEmptyBorder());
		text_username.setOpaque(false);
		text_username.setFont(GarroTor.font_default_12);
		text_username.setForeground(GarroTor.color_default_text);
		text_username.setCaretColor(Color.WHITE);
		// Enter moves focus to the current password field.
		text_username.addActionListener(this);
		label_password = new AALabel("Password",AALabel.LEFT);
		label_password.setFont(GarroTor.font_default_13);
		label_password.setForeground(GarroTor.color_default_text);
		add(label_password); label_password.setBounds(301,250,202,18);
		text_password = new JPasswordField();
		add(text_password); text_password.setBounds(304,268,192,20);
		text_password.setMargin(new Insets(0,2,0,2));
		text_password.setBorder(BorderFactory.createEmptyBorder());
		text_password.setOpaque(false);
		text_password.setFont(GarroTor.font_default_12);
		text_password.setForeground(GarroTor.color_default_text);
		text_password.setCaretColor(Color.WHITE);
		text_password.setEchoChar('*');
		// Enter moves on to the new password field.
		text_password.addActionListener(this);
		label_new = new AALabel("Enter your new password and/or e-mail address",AALabel.CENTER);
		label_new.setFont(GarroTor.font_default_15);
		label_new.setForeground(GarroTor.color_default_text);
		add(label_new); label_new.setBounds(127,315,547,22);
		label_new_password = new AALabel("New Password (Leave blank to keep old)",AALabel.LEFT);
		label_new_password.setFont(GarroTor.font_default_13);
		label_new_password.setForeground(GarroTor.color_default_text);
		add(label_new_password); label_new_password.setBounds(301,345,268,18);
		text_new_password = new JPasswordField();
		add(text_new_password); text_new_password.setBounds(304,363,192,20);
		text_new_password.setMargin(new Insets(0,2,0,2));
		text_new_password.setBorder(BorderFactory.createEmptyBorder());
		text_new_password.setOpaque(false);
		text_new_password.setFont(GarroTor.font_default_12);
		text_new_password.setForeground(GarroTor.color_default_text);
		text_new_password.setCaretColor(Color.WHITE);
		text_new_password.setEchoChar('*');
		// Enter moves on to the confirmation field.
		text_new_password.addActionListener(this);
		label_new_password2 = new AALabel("Re-type New Password (Leave blank to keep old)",AALabel.LEFT);
		label_new_password2.setFont(GarroTor.font_default_13);
		label_new_password2.setForeground(GarroTor.color_default_text);
		add(label_new_password2); label_new_password2.setBounds(301,395,360,18);
		text_new_password2 = new JPasswordField();
		add(text_new_password2); text_new_password2.setBounds(304,413,192,20);
		text_new_password2.setMargin(new Insets(0,2,0,2));
		text_new_password2.setBorder(BorderFactory.createEmptyBorder());
		text_new_password2.setOpaque(false);
		text_new_password2.setFont(GarroTor.font_default_12);
		text_new_password2.setForeground(GarroTor.color_default_text);
		text_new_password2.setCaretColor(Color.WHITE);
		text_new_password2.setEchoChar('*');
		// Enter moves on to the e-mail field.
		text_new_password2.addActionListener(this);
		label_new_email = new AALabel("New E-mail Address (Leave blank to keep old)",AALabel.LEFT);
		label_new_email.setFont(GarroTor.font_default_13);
		label_new_email.setForeground(GarroTor.color_default_text);
		add(label_new_email); label_new_email.setBounds(301,445,360,18);
		text_new_email = new AATextField();
		add(text_new_email); text_new_email.setBounds(304,463,192,20);
		text_new_email.setMargin(new Insets(0,2,0,2));
		text_new_email.setBorder(BorderFactory.createEmptyBorder());
		text_new_email.setOpaque(false);
		text_new_email.setFont(GarroTor.font_default_12);
		text_new_email.setForeground(GarroTor.color_default_text);
		text_new_email.setCaretColor(Color.WHITE);
		// Enter here only moves focus to Done; it does not submit.
		text_new_email.addActionListener(this);
		// Left- and right-variant images, each with normal, clicked and rollover states. The two
		// 70-pixel buttons sit side by side at x 325 and 405, 10 pixels apart.
		button_back = new GFXButton(Constants.image_button_left,Constants.image_button_left_clicked,Constants.image_button_left_rollover,null);
		button_back.setBounds(325,541,70,24);
		button_back.setRolloverEnabled(true);
		button_back.SetText("Back");
		button_back.SetFont(GarroTor.font_default_16);
		button_back.SetTextOffset(1,17);
		button_back.addActionListener(this);
		add(button_back);
		button_next = new GFXButton(Constants.image_button_right,Constants.image_button_right_clicked,Constants.image_button_right_rollover,null);
		button_next.setBounds(405,541,70,24);
		button_next.setRolloverEnabled(true);
		button_next.SetText("Done");
		button_next.SetFont(GarroTor.font_default_16);
		button_next.SetTextOffset(-2,17);
		button_next.addActionListener(this);
		add(button_next);
	}
	
	// Initialize
	public void Initialize()
	{
		// Every field is emptied, including the user name, unlike the login screen, which refills
		// it. Nothing typed before remains after Initialize.
		text_username.setText("");
		text_password.setText("");
		text_new_password.setText("");
		text_new_password2.setText("");
		text_new_email.setText("");
	}
	
	// Actual drawing method for the panel
	public void paintComponent(Graphics _g)
	{
		// Draw background
		_g.drawImage(Constants.image_login_bg,0,0,null);
		
		// Draw text boxes
		_g.drawImage(Constants.image_text_entry_200_24,300,216,null);
		// With the first image at y 216, the five boxes at 216, 266, 361, 411 and 461 each sit 2
		// pixels above the fields at 218, 268, 363, 413 and 463.
		_g.drawImage(Constants.image_text_entry_200_24,300,266,null);
		_g.drawImage(Constants.image_text_entry_200_24,300,361,null);
		_g.drawImage(Constants.image_text_entry_200_24,300,411,null);
		_g.drawImage(Constants.image_text_entry_200_24,300,461,null);
	}
	
	// BUTTON / ACTION CALLBACKS
	public void actionPerformed(ActionEvent evt){
		// Sources are matched by reference. Enter in each field advances focus one field down, in
		// on-screen order.
		Object source = evt.getSource();
		if (source == text_username)
			text_password.requestFocus();
		else if (source == text_password)
			text_new_password.requestFocus();
		else if (source == text_new_password)
			text_new_password2.requestFocus();
		else if (source == text_new_password2)
			text_new_email.requestFocus();
		else if (source == text_new_email)
			button_next.requestFocus();
		else if (source == button_back)
			GarroTor.SetMode(Constants.MODE_LOGIN,"");
		else if (source == button_next)
			GarroTor.ModifyUserSubmit();
	}
}
