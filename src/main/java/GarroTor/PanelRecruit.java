/*
 * A transparent Swing panel with absolute positioning where the player enters a name and up to
 * four e-mail addresses, sends them to the server as a recruit command, and can open an affiliate
 * report page in the browser. The constructor builds and places every label, field and button. It
 * registers the panel itself as the ActionListener of the fields and both buttons, so all input
 * arrives in actionPerformed. Pressing Enter in a field moves focus down the column, and Submit
 * builds a key=value command string for GarroTor.SendCommand. paintComponent draws the entry-box
 * images that show behind the borderless, see-through text fields.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The panel listens to its own controls, so actionPerformed tells them apart by comparing the
 * event source with these fields.
 */
class PanelRecruit	extends			JPanel
							implements ActionListener
{
	AALabel										label_recruit_info;
	AALabel										label_affiliate_info;
	AALabel										label_name;
	AALabel										label_email1;
	AALabel										label_email2;
	AALabel										label_email3;
	AALabel										label_email4;
	AATextField								text_name;
	AATextField								text_email1;
	AATextField								text_email2;
	AATextField								text_email3;
	AATextField								text_email4;
	GFXButton									button_submit;
	GFXButton									button_affiliate_report;


	/**
	 * The layout is null, so every child is placed by setBounds, and moving a text field means
	 * moving its matching image in paintComponent as well.
	 */
	public PanelRecruit()
	{
		// Not opaque, so the parent's background shows through; paintComponent below only adds the
		// entry-box images.
		setOpaque(false);
		setLayout(null);
		getInsets();


		//recruit info
		label_recruit_info=new AALabel("<html>Recruit others to join your nation, and earn more money!  Enter your name and up to four e-mail addresses below, then press the 'submit' button.  Invitations will be rushed out, beckoning these people to your cause.  The invitations will include your nation's name and current password for joining.</html>"
																	,SwingConstants.LEFT);
		label_recruit_info.setFont(GarroTor.font_default_12);
		label_recruit_info.setForeground(GarroTor.color_default_text);
		add(label_recruit_info);
		label_recruit_info.setBounds(10,5,330,96);

		//affiliate info
		label_affiliate_info=new AALabel("<html>By recruiting other players you will automatically be enrolled in the War of Conquest Affiliate Program, and you will earn a portion of the money War of Conquest receives from each person you introduce to the game! Press the Affiliate Report button for more information.</html>"
																	,SwingConstants.LEFT);
		label_affiliate_info.setFont(GarroTor.font_default_12);
		label_affiliate_info.setForeground(GarroTor.color_default_text);
		add(label_affiliate_info);
		label_affiliate_info.setBounds(10,287,332,80);

		//name
		label_name=new AALabel("Your name or nickname:",SwingConstants.RIGHT);
		label_name.setFont(GarroTor.font_default_12);
		label_name.setForeground(GarroTor.color_default_text);
		add(label_name);
		// The right-aligned labels span x=3 to 150, so their text ends just left of the entry
		// images drawn at x=153.
		label_name.setBounds(3,113,147,18);

		//email 1
		label_email1=new AALabel("E-mail 1:",SwingConstants.RIGHT);
		label_email1.setFont(GarroTor.font_default_12);
		label_email1.setForeground(GarroTor.color_default_text);
		add(label_email1);
		// Rows are 27 pixels apart: labels at y=113, 140, 167, 194 and 221, and fields one pixel
		// higher at 112, 139 and so on.
		label_email1.setBounds(3,140,147,18);

		//email 2
		label_email2=new AALabel("E-mail 2:",SwingConstants.RIGHT);
		label_email2.setFont(GarroTor.font_default_12);
		label_email2.setForeground(GarroTor.color_default_text);
		add(label_email2);
		label_email2.setBounds(3,167,147,18);

		//email 3
		label_email3=new AALabel("E-mail 3:",SwingConstants.RIGHT);
		label_email3.setFont(GarroTor.font_default_12);
		label_email3.setForeground(GarroTor.color_default_text);
		add(label_email3);
		label_email3.setBounds(3,194,147,18);

		//email 4
		label_email4=new AALabel("E-mail 4:",SwingConstants.RIGHT);
		label_email4.setFont(GarroTor.font_default_12);
		label_email4.setForeground(GarroTor.color_default_text);
		add(label_email4);
		label_email4.setBounds(3,221,147,18);

		//name text field
		text_name=new AATextField();
		add(text_name);
		text_name.setBounds(159,112,177,20);
		text_name.setMargin(new Insets(0,2,0,2));
		// The empty border removes the field's own outline and setOpaque(false) keeps it from
		// painting a background, so the image from paintComponent acts as the visible box.
		text_name.setBorder(BorderFactory.createEmptyBorder());
		text_name.setOpaque(false);
		text_name.setFont(GarroTor.font_default_12);
		text_name.setForeground(GarroTor.color_default_text);
		text_name.setCaretColor(Color.WHITE);
		// With this listener, Enter in the name field goes to actionPerformed, which moves focus
		// to the first e-mail field.
		text_name.addActionListener(this);
	
		//email 1 text field
		text_email1=new AATextField();
		add(text_email1);
		text_email1.setBounds(159,139,177,20);
		text_email1.setMargin(new Insets(0,2,0,2));
		text_email1.setBorder(BorderFactory.createEmptyBorder());
		text_email1.setOpaque(false);
		text_email1.setFont(GarroTor.font_default_12);
		text_email1.setForeground(GarroTor.color_default_text);
		text_email1.setCaretColor(Color.WHITE);
		text_email1.addActionListener(this);
	
		//email 2 text field
		text_email2=new AATextField();
		add(text_email2);
		text_email2.setBounds(159,166,177,20);
		text_email2.setMargin(new Insets(0,2,0,2));
		text_email2.setBorder(BorderFactory.createEmptyBorder());
		text_email2.setOpaque(false);
		text_email2.setFont(GarroTor.font_default_12);
		text_email2.setForeground(GarroTor.color_default_text);
		text_email2.setCaretColor(Color.WHITE);
		text_email2.addActionListener(this);
	
		//email 3 text field
		text_email3=new AATextField();
		add(text_email3);
		text_email3.setBounds(159,193,177,20);
		text_email3.setMargin(new Insets(0,2,0,2));
		text_email3.setBorder(BorderFactory.createEmptyBorder());
		text_email3.setOpaque(false);
		text_email3.setFont(GarroTor.font_default_12);
		text_email3.setForeground(GarroTor.color_default_text);
		text_email3.setCaretColor(Color.WHITE);
		text_email3.addActionListener(this);
	
		//email 4 text field
		text_email4=new AATextField();
		add(text_email4);
		text_email4.setBounds(159,220,177,20);
		text_email4.setMargin(new Insets(0,2,0,2));
		text_email4.setBorder(BorderFactory.createEmptyBorder());
		text_email4.setOpaque(false);
		text_email4.setFont(GarroTor.font_default_12);
		text_email4.setForeground(GarroTor.color_default_text);
		text_email4.setCaretColor(Color.WHITE);
		text_email4.addActionListener(this);
	
		//submit button
		button_submit=new GFXButton(Constants.image_button_medium,Constants.image_button_medium_clicked,Constants.image_button_medium_rollover,null);
    button_submit.setBounds(103,253,150,24);
    // Rollover must be enabled for the button to show its rollover image on hover.
    button_submit.setRolloverEnabled(true);
    button_submit.SetText("Submit");
    button_submit.SetTextOffset(0,16);
    button_submit.addActionListener(this);
    add(button_submit);

		//affiliate report button
		button_affiliate_report=new GFXButton(Constants.image_button_medium,Constants.image_button_medium_clicked,Constants.image_button_medium_rollover,null);
    button_affiliate_report.setBounds(103,377,150,24);
    button_affiliate_report.setRolloverEnabled(true);
    button_affiliate_report.SetText("Affiliate Report");
    button_affiliate_report.SetTextOffset(0,16);
    button_affiliate_report.addActionListener(this);
    add(button_affiliate_report);
	}


	/**
	 * Draws five entry-box images at x=153, 27 pixels apart from y=110 to 218, one behind each
	 * field; each field sits 6 pixels right of and 2 pixels below its image's corner.
	 */
	public void paintComponent(Graphics g)
	{
		g.drawImage(Constants.image_text_entry_189_24,153,110,null);
		g.drawImage(Constants.image_text_entry_189_24,153,137,null);
		g.drawImage(Constants.image_text_entry_189_24,153,164,null);
		g.drawImage(Constants.image_text_entry_189_24,153,191,null);
		g.drawImage(Constants.image_text_entry_189_24,153,218,null);
	}


	/**
	 * The first four branches chain focus on Enter: name, e-mail 1, e-mail 2, e-mail 3, e-mail 4.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		Object								obj=evt.getSource();
		StringBuffer					command_text;

		if(obj==text_name)
		{
			text_email1.requestFocus();
		}
		else if(obj==text_email1)
		{
			text_email2.requestFocus();
		}
		else if(obj==text_email2)
		{
			text_email3.requestFocus();
		}
		else if(obj==text_email3)
		{
			text_email4.requestFocus();
		}
		else if(obj==button_submit)
		{
			// At least one e-mail field must be non-empty, but the name may be blank; if all four
			// are empty, nothing is sent and nothing is cleared.
			if(!text_email1.getText().equals("") ||
				 !text_email2.getText().equals("") ||
				 !text_email3.getText().equals("") ||
				 !text_email4.getText().equals(""))
			{
	      // All four keys are always sent, the empty ones with no value, and each value is
	      // URL-encoded; with name "Joe" and only e-mail 3 set to "a@b" the string is
	      // "boxaction=recruit&name=Joe&email1=&email2=&email3=a%40b&email4=".
	      command_text=new StringBuffer("boxaction=recruit&name=");
	      command_text.append(GarroTor.Encode(text_name.getText()));
	      command_text.append("&email1=");
	      command_text.append(GarroTor.Encode(text_email1.getText()));
	      command_text.append("&email2=");
	      command_text.append(GarroTor.Encode(text_email2.getText()));
	      command_text.append("&email3=");
	      command_text.append(GarroTor.Encode(text_email3.getText()));
	      command_text.append("&email4=");
	      command_text.append(GarroTor.Encode(text_email4.getText()));
	      GarroTor.SendCommand(command_text.toString());

				// Only the e-mail fields are cleared, so the name stays for the next batch.
				text_email1.setText("");
				text_email2.setText("");
				text_email3.setText("");
				text_email4.setText("");
			}
		}
		else if(obj==button_affiliate_report)
		{
			// The page address gets the account e-mail from GarroTor.email appended as its query
			// value, and GarroTor.ShowURL opens it.
			command_text=new StringBuffer("http://affiliates.example/affiliate_report.php?email=");
			command_text.append(GarroTor.email);
			GarroTor.ShowURL(command_text.toString());
		}
	}

}
