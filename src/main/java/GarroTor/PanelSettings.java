/*
 * Builds a fixed-layout settings screen whose checkboxes show and edit single bits of the shared
 * integer GarroTor.user_flags, and sends the flags to the server when the screen is hidden
 * after an edit. InitSettingsScreen reads the bits into the checkboxes. actionPerformed writes a
 * clicked box back into the bits and then calls InitSettingsScreen again, so the flags, not the
 * checkboxes, hold the real state. Every edit sets change_made, and setVisible(false) consumes it
 * by calling UpdateServer. The Okay button only asks the game UI to switch to the nation panel.
 */
package GarroTor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

// ------ BEGIN [SETTINGS PANEL] --------------------------------------------------

class PanelSettings extends JPanel implements ActionListener
{



AALabel label_title;
AALabel label_sound;
AALabel label_nation_names;
AALabel label_show_tips;
AALabel label_documentation;


GFXCheckBox checkbox_sound_on;
GFXCheckBox checkbox_sound_off;
GFXCheckBox checkbox_names_few;
GFXCheckBox checkbox_names_standard;
GFXCheckBox checkbox_names_many;
GFXCheckBox checkbox_show_tips;
GFXCheckBox checkbox_docs_local;
GFXCheckBox checkbox_docs_online;

GFXButton okay_button;

/**
 * Set by any checkbox click and cleared on every setVisible call; it decides whether hiding the
 * panel sends the flags to the server.
 */
boolean change_made = false;




public PanelSettings()
{
    this.setOpaque(false);
    // With a null layout, every child is placed by the absolute setBounds calls below; the title
    // row spans 355 pixels.
    this.setLayout (null);
    getInsets();


    label_title = new AALabel ("Game Settings", SwingConstants.CENTER);
    label_title.setFont(GarroTor.font_default_15);
    label_title.setForeground(GarroTor.color_default_text);
    this.add (label_title);
    label_title.setBounds (0, 3, 355, 20);


    label_sound = new AALabel ("Sound:", SwingConstants.LEFT);
    label_sound.setFont(GarroTor.font_default_13);
    label_sound.setForeground(GarroTor.color_default_text);
    this.add (label_sound);
    label_sound.setBounds (13, 40, 58, 18);

    label_nation_names = new AALabel ("Nation Names:", SwingConstants.LEFT);
    label_nation_names.setFont(GarroTor.font_default_13);
    label_nation_names.setForeground(GarroTor.color_default_text);
    this.add (label_nation_names);
    label_nation_names.setBounds (13, 69, 98, 18);


    label_show_tips = new AALabel ("Show Tips at Login:", SwingConstants.LEFT);
    label_show_tips.setFont(GarroTor.font_default_13);
    label_show_tips.setForeground(GarroTor.color_default_text);
    this.add (label_show_tips);
    label_show_tips.setBounds (13 , 98, 130, 18);


    label_documentation = new AALabel ("Documentation:", SwingConstants.LEFT);
    label_documentation.setFont(GarroTor.font_default_13);
    label_documentation.setForeground(GarroTor.color_default_text);
    this.add (label_documentation);
    label_documentation.setBounds (13 , 127, 110, 18);




    // Every option is a GFXCheckBox built from the same images. The sound, names and docs groups
    // are not joined in a ButtonGroup, so their pick-one behaviour comes from actionPerformed
    // re-reading user_flags.
    checkbox_sound_on = new GFXCheckBox (Constants.image_checkbox, Constants.image_checkbox_clicked,
    Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
    checkbox_sound_on.setText ("On");
    checkbox_sound_on.setFont(GarroTor.font_default_13);
    checkbox_sound_on.addActionListener(this);
    this.add (checkbox_sound_on);
    checkbox_sound_on.setBounds (66, 40, 50, 20);


    checkbox_sound_off = new GFXCheckBox (Constants.image_checkbox, Constants.image_checkbox_clicked,
    Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
    checkbox_sound_off.setText ("Off");
    checkbox_sound_off.setFont(GarroTor.font_default_13);
    checkbox_sound_off.addActionListener(this);
    this.add (checkbox_sound_off);
    checkbox_sound_off.setBounds  (123, 40, 60, 20);


    checkbox_names_few = new GFXCheckBox (Constants.image_checkbox, Constants.image_checkbox_clicked,
    Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
    checkbox_names_few.setText ("Few");
    checkbox_names_few.setFont(GarroTor.font_default_13);
    checkbox_names_few.addActionListener(this);
    this.add (checkbox_names_few);
    checkbox_names_few.setBounds (111, 69, 60, 20);

    checkbox_names_standard = new GFXCheckBox (Constants.image_checkbox, Constants.image_checkbox_clicked,
    Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
    checkbox_names_standard.setText ("Standard");
    checkbox_names_standard.setFont(GarroTor.font_default_13);
    checkbox_names_standard.addActionListener(this);
    this.add (checkbox_names_standard);
    checkbox_names_standard.setBounds (173, 69, 90, 20);

    checkbox_names_many = new GFXCheckBox (Constants.image_checkbox, Constants.image_checkbox_clicked,
    Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
    checkbox_names_many.setText ("Many");
    checkbox_names_many.setFont(GarroTor.font_default_13);
    checkbox_names_many.addActionListener(this);
    this.add (checkbox_names_many);
    checkbox_names_many.setBounds (265, 69, 80, 20);

    checkbox_show_tips = new GFXCheckBox (Constants.image_checkbox, Constants.image_checkbox_clicked,
    Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
    checkbox_show_tips.setText ("Yes");
    checkbox_show_tips.setFont(GarroTor.font_default_13);
    checkbox_show_tips.addActionListener(this);
    this.add (checkbox_show_tips);
    checkbox_show_tips.setBounds (144, 98, 60, 20);

    checkbox_docs_local = new GFXCheckBox (Constants.image_checkbox, Constants.image_checkbox_clicked,
    Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
    checkbox_docs_local.setText ("Local");
    checkbox_docs_local.setFont(GarroTor.font_default_13);
    checkbox_docs_local.addActionListener(this);
    this.add (checkbox_docs_local);
    checkbox_docs_local.setBounds (121 , 127, 70, 20);

    checkbox_docs_online = new GFXCheckBox (Constants.image_checkbox, Constants.image_checkbox_clicked,
    Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
    checkbox_docs_online.setText ("Online");
    checkbox_docs_online.setFont(GarroTor.font_default_13);
    checkbox_docs_online.addActionListener(this);
    this.add (checkbox_docs_online);
    checkbox_docs_online.setBounds (194 , 127, 70, 20);


    okay_button = new GFXButton (Constants.image_button_small_75_20,
    Constants.image_button_small_clicked_75_20, Constants.image_button_small_rollover_75_20, null);
    okay_button.setBounds (141, 375, 75, 20);
    okay_button.setRolloverEnabled(true);
    okay_button.SetText ("Okay");
    okay_button.SetTextOffset (0, 14);
    okay_button.addActionListener(this);
    this.add (okay_button);

}  // end Constructor ()








/**
 * Copies user_flags into the checkboxes; call it before the panel is shown and after every flag
 * edit. Bit 1 is sound. Bits 2 and 4 pick few or many nation names, and neither set means
 * standard. Bit 8 shows tips, and bit 16 set means online docs. For example, flags 9 (1 + 8)
 * select sound On, names Standard, tips Yes and docs Local.
 */
public void InitSettingsScreen()
{
    checkbox_sound_on.setSelected ((GarroTor.user_flags & Constants.SETTINGS_SOUND_ON) != 0);
    checkbox_sound_off.setSelected (!checkbox_sound_on.isSelected());

    checkbox_names_few.setSelected      ((GarroTor.user_flags & Constants.SETTINGS_NAMES_FEW) != 0);
    checkbox_names_many.setSelected     ((GarroTor.user_flags & Constants.SETTINGS_NAMES_MANY) != 0);
    // Standard has no bit of its own and is shown only when both name bits are clear; if bits 2
    // and 4 were both set, Few and Many would both show as selected.
    checkbox_names_standard.setSelected (!checkbox_names_few.isSelected() && !checkbox_names_many.isSelected());

    checkbox_show_tips.setSelected ((GarroTor.user_flags & Constants.SETTINGS_SHOW_TIPS) != 0);

    // The test is inverted: a clear bit 16 means Local.
    checkbox_docs_local.setSelected ((GarroTor.user_flags & Constants.SETTINGS_DOCS_ONLINE) == 0);
    checkbox_docs_online.setSelected (!checkbox_docs_local.isSelected());

}






public void actionPerformed (ActionEvent evt)
{
    Object source = evt.getSource();

    if (source == checkbox_sound_on || source == checkbox_sound_off ||
       source == checkbox_names_few || source == checkbox_names_standard || source == checkbox_names_many ||
       source == checkbox_show_tips ||
       source == checkbox_docs_local || source == checkbox_docs_online)
    {
        GFXCheckBox source_cb = (GFXCheckBox) source;

        // A box that now reports selected sets its option's bits, after masking off the rest of
        // its group. Example: with flags 9, a click on Many gives (9 & ~6) | 4 = 13, and a later
        // click on Few gives (13 & ~6) | 2 = 11.
        if (source_cb.isSelected())
        {
            if      (source_cb == checkbox_sound_on)    GarroTor.user_flags = (GarroTor.user_flags & ~Constants.SETTINGS_SOUND_ALL) | Constants.SETTINGS_SOUND_ON;
            else if (source_cb == checkbox_sound_off)   GarroTor.user_flags = (GarroTor.user_flags & ~Constants.SETTINGS_SOUND_ALL) | Constants.SETTINGS_SOUND_OFF;
            else if (source_cb == checkbox_names_few)   GarroTor.user_flags = (GarroTor.user_flags & ~Constants.SETTINGS_NAMES_ALL) | Constants.SETTINGS_NAMES_FEW;
            else if (source_cb == checkbox_names_many)  GarroTor.user_flags = (GarroTor.user_flags & ~Constants.SETTINGS_NAMES_ALL) | Constants.SETTINGS_NAMES_MANY;
            else if (source_cb == checkbox_names_standard)  GarroTor.user_flags = (GarroTor.user_flags & ~Constants.SETTINGS_NAMES_ALL) | Constants.SETTINGS_NAMES_STANDARD;
            else if (source_cb == checkbox_show_tips)   GarroTor.user_flags |= Constants.SETTINGS_SHOW_TIPS;
            else if (source_cb == checkbox_docs_local) GarroTor.user_flags = (GarroTor.user_flags & ~Constants.SETTINGS_DOCS_ALL) | Constants.SETTINGS_DOCS_LOCAL;
            else if (source_cb == checkbox_docs_online) GarroTor.user_flags = (GarroTor.user_flags & ~Constants.SETTINGS_DOCS_ALL) | Constants.SETTINGS_DOCS_ONLINE;
        }
        else
        {
            // Deselecting a group box changes no bits, so the InitSettingsScreen call below
            // selects it again from the unchanged flags. Only the tips box, which stands alone,
            // can clear its bit this way.
            if (source_cb == checkbox_show_tips)  GarroTor.user_flags &= ~Constants.SETTINGS_SHOW_TIPS;
        }

        // Set even when no bit changed, so hiding the panel will still resend the flags.
        change_made = true;
        InitSettingsScreen();
    }
    else if (source == okay_button)
    {
        // The flags are not sent here; only setVisible(false) sends them.
        GarroTor.client_frame.game_ui.SetActivePanel ("panel_nation");
    }

}





/**
 * Hiding the panel after any edit pushes the flags to the server. change_made is reset on both
 * show and hide, so each showing starts a fresh edit session and no edit is sent twice.
 */
public void setVisible (boolean _visible)
{
    super.setVisible (_visible);
    if (!_visible && change_made) UpdateServer();
    change_made = false;

}




public void UpdateServer()
{
    // Sends the whole flag word as a decimal number, e.g. value=13, rather than only the bit that
    // changed.
    GarroTor.SendCommand ("boxaction=set_user_flags&value=" + GarroTor.user_flags);
}


}  // End of PanelSettings (class)


// ------ END [SETTINGS PANEL] --------------------------------------------------
