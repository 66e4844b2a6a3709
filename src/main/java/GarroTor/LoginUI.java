/*
 * Builds the login screen as a fixed-layout panel with a title, a read-only centered message pane,
 * user-name and password fields, a Log In button, a sign-up button and a link-style button for
 * changing account details. Initialize refills the fields. paintComponent draws the background and
 * the box images that the transparent fields sit over. actionPerformed routes Enter presses and
 * clicks. Enter moves from user name to password and then presses Log In, so the keyboard path
 * ends in the same GarroTor.AttemptLogin call as a mouse click.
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

class LoginUI extends JPanel implements ActionListener
{			
	// UI Components
	AALabel label_title, label_username, label_password, label_modify, label_new_user1, label_new_user2;;
	AATextPane text_message;
	AATextField text_username;
	AAPasswordField text_password;
	GFXButton button_login, button_modify, button_new_user;
	
	public LoginUI()
	{
		// Create all UI components
		setLayout(null);
		getInsets();
		
		label_title = new AALabel("Log In to War of Conquest",AALabel.CENTER);
		label_title.setFont(GarroTor.font_default_20);
		label_title.setForeground(GarroTor.color_default_text);
		add(label_title); label_title.setBounds(247,20,305,26);
		// The message style is set on an empty document. With length 0, setParagraphAttributes
		// covers the single starting paragraph, and replace=true drops any default attributes.
		// Text later placed in the pane therefore comes out centered, bold, 14-point SansSerif in
		// the default text color.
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
		// Not opaque and not editable, so the panel background shows behind the message and the
		// user cannot type into it.
		text_message.setOpaque(false);
		text_message.setEditable(false);
		label_username = new AALabel("User Name",AALabel.LEFT);
		label_username.setFont(GarroTor.font_default_13);
		label_username.setForeground(GarroTor.color_default_text);
		add(label_username); label_username.setBounds(301,175,202,19);
		text_username = new AATextField();
		add(text_username); text_username.setBounds(304,193,192,20);
		text_username.setMargin(new Insets(0,2,0,2));
		// The empty border and setOpaque(false) make the field itself invisible. The visible box
		// is the text-entry image that paintComponent draws at 300,191, which is 4 pixels left of
		// and 2 above the field's 304,193 origin. The password field pairs the same way with the
		// image at 300,241.
		text_username.setBorder(BorderFactory.createEmptyBorder());
		text_username.setOpaque(false);
		text_username.setFont(GarroTor.font_default_12);
		text_username.setForeground(GarroTor.color_default_text);
		text_username.setCaretColor(Color.WHITE);
		// Enter in this field fires actionPerformed, which moves focus to the password field.
		text_username.addActionListener(this);
		label_username = new AALabel("Password",AALabel.LEFT);
		label_username.setFont(GarroTor.font_default_13);
		label_username.setForeground(GarroTor.color_default_text);
		add(label_username); label_username.setBounds(301,225,202,19);
		text_password = new AAPasswordField();
		add(text_password); text_password.setBounds(304,243,192,20);
		text_password.setMargin(new Insets(0,2,0,2));
		text_password.setBorder(BorderFactory.createEmptyBorder());
		text_password.setOpaque(false);
		text_password.setFont(GarroTor.font_default_12);
		text_password.setForeground(GarroTor.color_default_text);
		text_password.setCaretColor(Color.WHITE);
		// Enter here fires actionPerformed, which clicks button_login.
		text_password.addActionListener(this);
		text_password.setEchoChar('*');
		// Normal, pressed and rollover images; the rollover image only shows because
		// setRolloverEnabled(true) follows.
		button_login = new GFXButton(Constants.image_button_medium_160_30,Constants.image_button_medium_clicked_160_30,Constants.image_button_medium_rollover_160_30,null);
		button_login.setBounds(320,285,160,30);
		button_login.setRolloverEnabled(true);
		button_login.SetText("Log In");
		button_login.SetFont(GarroTor.font_default_16);
		button_login.SetTextOffset(0,20);
		button_login.addActionListener(this);
		add(button_login);
		label_new_user1 = new AALabel("Don't have a user name?",AALabel.CENTER);
		label_new_user1.setFont(GarroTor.font_default_15);
		label_new_user1.setForeground(GarroTor.color_default_text);
		add(label_new_user1); label_new_user1.setBounds(0,370,800,20);
		label_new_user2 = new AALabel("Start playing now for free!",AALabel.CENTER);
		label_new_user2.setFont(GarroTor.font_default_15);
		label_new_user2.setForeground(GarroTor.color_default_text);
		add(label_new_user2); label_new_user2.setBounds(0,390,800,20);
		button_new_user = new GFXButton(Constants.image_button_medium_160_30,Constants.image_button_medium_clicked_160_30,Constants.image_button_medium_rollover_160_30,null);
		button_new_user.setBounds(320,420,160,30);
		button_new_user.setRolloverEnabled(true);
		button_new_user.SetText("Sign Up Now!");
		button_new_user.SetFont(GarroTor.font_default_16);
		button_new_user.SetTextOffset(0,20);
		button_new_user.addActionListener(this);
		add(button_new_user);
		label_modify = new AALabel("<html>If you are already a user and want to change<br>your password or e-mail address</html>",AALabel.LEFT);
		label_modify.setFont(GarroTor.font_default_12);
		label_modify.setForeground(GarroTor.color_default_text);
		add(label_modify); label_modify.setBounds(41,556,293,33);
		button_modify = new GFXButton(Constants.image_line_button_70_18,Constants.image_line_button_pressed_70_18,Constants.image_line_button_rollover_70_18,null);
		button_modify.setBounds(231,571,70,18);
		button_modify.setRolloverEnabled(true);
		button_modify.SetText("Click Here");
		button_modify.SetFont(GarroTor.font_default_12);
		button_modify.SetTextOffset(0,13);
		button_modify.addActionListener(this);
		add(button_modify);
	}
	
	// Initialize
	public void Initialize()
	{
		// Starts the user-name field from GarroTor.username, so a returning user need only type
		// the password; the password field is always emptied.
		text_username.setText(GarroTor.username);
		text_password.setText("");
	}
	
	// Actual drawing method for the panel
	public void paintComponent(Graphics _g)
	{
		// Draw background
		_g.drawImage(Constants.image_login_bg,0,0,null);
		
		// Draw text boxes
		_g.drawImage(Constants.image_text_entry_200_24,300,191,null);
		_g.drawImage(Constants.image_text_entry_200_24,300,241,null);
	}
	
	// BUTTON / ACTION CALLBACKS
	public void actionPerformed(ActionEvent evt){
		// Sources are matched by reference, and events from any other component fall through every
		// branch. Enter in the password field calls doClick(200), which shows button_login pressed
		// for 200 ms and then fires its action. That reaches the button_login branch and so
		// GarroTor.AttemptLogin. The sign-up and modify buttons call GarroTor.SetMode with 3 and
		// 7 and an empty string.
		Object source = evt.getSource();
		if (source == text_username)
			text_password.requestFocus();
		else if (source == text_password)
			button_login.doClick(200);
		else if (source == button_login)
			GarroTor.AttemptLogin();
		else if (source == button_new_user)
			GarroTor.SetMode(Constants.MODE_NEW_USER,"");
		else if (source == button_modify)
			GarroTor.SetMode(Constants.MODE_MODIFY_USER,"");
	}
}
