/*
 * Displays the player's nation statistics, counter-attack settings, joining password and member
 * list, and routes its buttons to logout, settings, migration, premium activation and the flags
 * and messages panels. UpdateEventReceived copies values from GarroTor's shared static fields
 * into the labels. It reads update_flags to set the counter-invade checkbox and to switch between
 * the Activate button and the Map Flags and Messages pair. BeginProcess and EndProcess bracket a
 * stretch during which those refreshes are skipped, and EndProcess performs one refresh at the
 * end. The messages panel calls SetNewMessages, and paintComponent draws the resulting light only
 * while premium features are active. actionPerformed maps each control to a server command, an
 * alert dialog, a panel switch or a change to shared state.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

class PanelNation extends JPanel implements ActionListener {

    AALabel text_nation_name;
    AALabel text_level;
    AALabel text_points;
    AALabel text_points_to_next;
    AALabel text_points_from_agriculture;
    AALabel text_area;
    AALabel text_fortification_points;
    AALabel text_fortifications;
    AALabel text_rebirth;

    AALabel label_premium_features;
    AALabel label_counter_attack_weapon;
    AALabel label_password_for_joining;
    AALabel label_members;

    JComboBox weapons_menu;
    GFXCheckBox checkbox_counter_invade;

    AATextField text_password;

    ScrollableList members_list;
    JScrollPane members_pane;

    GFXButton button_log_out;
    GFXButton button_settings;
    GFXButton button_migrate;
    GFXButton button_activate;
    GFXButton button_messages;
    GFXButton button_flags;
    GFXButton button_change;

    /**
     * Records which button set is currently added to the panel. It starts false to match the
     * constructor, which adds button_activate and not the premium pair.
     */
    boolean premium_ui_active = false;
    /**
     * Whether the message light is lit; it is drawn only while premium_ui_active is true.
     */
    boolean new_messages = false;

    /**
     * While true, UpdateEventReceived returns without touching the labels.
     */
    boolean process_mode = false;

    public PanelNation() {
        setOpaque(false);
        setLayout(null);

        getInsets();

        text_nation_name = new AALabel("", SwingConstants.LEFT);
        text_nation_name.setFont(GarroTor.font_default_16);
        text_nation_name.setForeground(GarroTor.color_default_text);
        add(text_nation_name);
        text_nation_name.setBounds(8, 4, 261, 24);

        text_level = new AALabel("Level: 0", SwingConstants.LEFT);
        text_level.setFont(GarroTor.font_default_12);
        text_level.setForeground(GarroTor.color_default_text);
        add(text_level);
        text_level.setBounds(8, 30, 254, 16);

        text_points = new AALabel("Points: 0", SwingConstants.LEFT);
        text_points.setFont(GarroTor.font_default_12);
        text_points.setForeground(GarroTor.color_default_text);
        add(text_points);
        text_points.setBounds(8, 46, 254, 16);

        text_points_to_next = new AALabel("Points to next level: 0", SwingConstants.LEFT);
        text_points_to_next.setFont(GarroTor.font_default_12);
        text_points_to_next.setForeground(GarroTor.color_default_text);
        add(text_points_to_next);
        text_points_to_next.setBounds(8, 62, 254, 16);

        text_points_from_agriculture = new AALabel("Points from agriculture: 0", SwingConstants.LEFT);
        text_points_from_agriculture.setFont(GarroTor.font_default_12);
        text_points_from_agriculture.setForeground(GarroTor.color_default_text);
        add(text_points_from_agriculture);
        text_points_from_agriculture.setBounds(8, 78, 254, 16);

        text_area = new AALabel("Area: 0", SwingConstants.LEFT);
        text_area.setFont(GarroTor.font_default_12);
        text_area.setForeground(GarroTor.color_default_text);
        add(text_area);
        text_area.setBounds(8, 94, 254, 16);

        text_fortification_points = new AALabel("Fortification points: 0", SwingConstants.LEFT);
        text_fortification_points.setFont(GarroTor.font_default_12);
        text_fortification_points.setForeground(GarroTor.color_default_text);
        add(text_fortification_points);
        text_fortification_points.setBounds(8, 110, 254, 16);

        text_fortifications = new AALabel("Fortifications: 0 (supportable: 0)", SwingConstants.LEFT);
        text_fortifications.setFont(GarroTor.font_default_12);
        text_fortifications.setForeground(GarroTor.color_default_text);
        add(text_fortifications);
        text_fortifications.setBounds(8, 126, 254, 16);

        text_rebirth = new AALabel("Countdown to rebirth: 0", SwingConstants.LEFT);
        text_rebirth.setFont(GarroTor.font_default_12);
        text_rebirth.setForeground(GarroTor.color_default_text);
        add(text_rebirth);
        text_rebirth.setBounds(8, 142, 254, 16);

        label_premium_features = new AALabel("Premium Features:", SwingConstants.RIGHT);
        label_premium_features.setFont(GarroTor.font_default_12);
        label_premium_features.setForeground(GarroTor.color_default_text);
        add(label_premium_features);
        label_premium_features.setBounds(226, 92, 117, 18);

        label_counter_attack_weapon = new AALabel("Counter-Attack Weapon", SwingConstants.LEFT);
        label_counter_attack_weapon.setFont(GarroTor.font_default_15);
        label_counter_attack_weapon.setForeground(GarroTor.color_default_text);
        add(label_counter_attack_weapon);
        label_counter_attack_weapon.setBounds(8, 178, 180, 21);

        // The selected entry must be a WeaponRecord, because actionPerformed casts the selection
        // to that type.
        weapons_menu = new JComboBox();
        add(weapons_menu);
        weapons_menu.setBounds(8, 198, 210, 23);
        weapons_menu.addActionListener(this);
        weapons_menu.setRenderer(GarroTor.cell_renderer);

        checkbox_counter_invade = new GFXCheckBox(Constants.image_checkbox, Constants.image_checkbox_clicked,
            Constants.image_checkbox_rollover, null, Constants.image_checkbox_check);
        checkbox_counter_invade.setText("Counter invade");
        checkbox_counter_invade.setFont(GarroTor.font_default_12);
        checkbox_counter_invade.addActionListener(this);
        add(checkbox_counter_invade);
        checkbox_counter_invade.setBounds(232, 200, 340, 20);

        label_password_for_joining = new AALabel("Password for Joining", SwingConstants.LEFT);
        label_password_for_joining.setFont(GarroTor.font_default_15);
        label_password_for_joining.setForeground(GarroTor.color_default_text);
        add(label_password_for_joining);
        label_password_for_joining.setBounds(8, 234, 180, 21);

        label_members = new AALabel("Members", SwingConstants.LEFT);
        label_members.setFont(GarroTor.font_default_15);
        label_members.setForeground(GarroTor.color_default_text);
        add(label_members);
        label_members.setBounds(8, 294, 180, 21);

        text_password = new AATextField();
        add(text_password);
        text_password.setBounds(11, 255, 149, 20);
        text_password.setMargin(new Insets(0, 2, 0, 2));
        text_password.setBorder(BorderFactory.createEmptyBorder());
        text_password.setOpaque(false);
        text_password.setFont(GarroTor.font_default_12);
        text_password.setForeground(GarroTor.color_default_text);
        text_password.setCaretColor(Color.WHITE);
        text_password.addActionListener(this);

        members_list = new ScrollableList(18);
        members_list.SetAlphabetize(true);
        members_pane = new JScrollPane(members_list, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        members_pane.setBorder(BorderFactory.createEmptyBorder());
        members_pane.setOpaque(false);
        members_pane.getViewport().setOpaque(false);
        add(members_pane);
        members_pane.setBounds(8, 315, 336, 90);

        button_log_out = new GFXButton(Constants.image_line_button_75_16, Constants.image_line_button_pressed_75_16,
            Constants.image_line_button_rollover_75_16, null);
        button_log_out.setBounds(267, 12, 75, 16);
        button_log_out.setRolloverEnabled(true);
        button_log_out.SetText("Log Out");
        button_log_out.SetTextOffset(3, 12);
        button_log_out.addActionListener(this);
        add(button_log_out);

        button_settings = new GFXButton(Constants.image_line_button_75_16, Constants.image_line_button_pressed_75_16,
            Constants.image_line_button_rollover_75_16, null);
        button_settings.setBounds(267, 32, 75, 16);
        button_settings.setRolloverEnabled(true);
        button_settings.SetText("Settings");
        button_settings.SetTextOffset(3, 12);
        button_settings.addActionListener(this);
        add(button_settings);

        button_migrate = new GFXButton(Constants.image_line_button_75_16, Constants.image_line_button_pressed_75_16,
            Constants.image_line_button_rollover_75_16, null);
        button_migrate.setBounds(267, 67, 75, 16);
        button_migrate.setRolloverEnabled(true);
        button_migrate.SetText("Migrate");
        button_migrate.SetTextOffset(3, 12);
        button_migrate.addActionListener(this);
        add(button_migrate);

        button_activate = new GFXButton(Constants.image_line_button_75_16, Constants.image_line_button_pressed_75_16,
            Constants.image_line_button_rollover_75_16, null);
        button_activate.setBounds(267, 111, 75, 16);
        button_activate.setRolloverEnabled(true);
        button_activate.SetText("Activate");
        button_activate.SetTextOffset(3, 12);
        button_activate.addActionListener(this);
        add(button_activate);

        // Flags and messages buttons are only added once premium features are active.
        button_flags = new GFXButton(Constants.image_line_button_75_16, Constants.image_line_button_pressed_75_16,
            Constants.image_line_button_rollover_75_16, null);
        // Uses the same bounds as button_activate so the two can swap places in one slot.
        // button_messages sits one row below, beside the light drawn at (253, 132).
        button_flags.setBounds(267, 111, 75, 16);
        button_flags.setRolloverEnabled(true);
        button_flags.SetText("Map Flags");
        button_flags.SetTextOffset(3, 12);
        button_flags.addActionListener(this);

        button_messages = new GFXButton(Constants.image_line_button_75_16, Constants.image_line_button_pressed_75_16,
            Constants.image_line_button_rollover_75_16, null);
        button_messages.setBounds(267, 131, 75, 16);
        button_messages.setRolloverEnabled(true);
        button_messages.SetText("Messages");
        button_messages.SetTextOffset(3, 12);
        button_messages.addActionListener(this);

        button_change = new GFXButton(Constants.image_line_button_60_22, Constants.image_line_button_pressed_60_22,
            Constants.image_line_button_rollover_60_22, null);
        button_change.setBounds(162, 254, 60, 22);
        button_change.setRolloverEnabled(true);
        button_change.SetText("Change");
        button_change.SetTextOffset(3, 15);
        button_change.addActionListener(this);
        add(button_change);
    }

    public void Initialize() {
        // Scrolls the member list back to the top.
        members_pane.getVerticalScrollBar().setValue(0);
    }

    public void UpdateEventReceived() {
        if (process_mode) return;

        text_nation_name.setText(GarroTor.nationName);
        text_level.setText("Level: " + GarroTor.level);
        text_points.setText("Points: " + GarroTor.points);
        // Shows the remaining gap rather than the target. For example, points_for_next 1500 and
        // points 1200 give "Points to next level: 300".
        text_points_to_next.setText("Points to next level: " + (GarroTor.points_for_next - GarroTor.points));
        text_points_from_agriculture.setText("Points from agriculture: " + GarroTor.agriculture_points + " per day");
        text_area.setText("Area: " + GarroTor.nation_area + " (supportable: " + GarroTor.nation_supportable_area
            + ")");
        text_fortification_points.setText("Fortification points: " + GarroTor.fortification_points);
        // The renewing part is appended only when positive. For example, 40 points with 10
        // permanent gives "Fortification points: 40 (10 renewing)".
        if (GarroTor.permanent_fortification_points > 0)
            text_fortification_points.setText(text_fortification_points.getText() + " (" +
                GarroTor.permanent_fortification_points + " renewing)");
        text_fortifications.setText("Fortifications: " + GarroTor.num_forts + " (supportable: " +
            GarroTor.num_forts_supportable + ")");
        text_rebirth.setText("Countdown to rebirth: " + GarroTor.rebirth_countdown);

        // Bit 0x02 of update_flags sets the counter-invade checkbox from the shared state.
        checkbox_counter_invade.setSelected((GarroTor.update_flags & Constants.UPDATE_FLAG_COUNTER_INVADE) != 0);

        // Bit 0x08 of update_flags selects the premium button set.
        boolean new_premium_ui_active = (GarroTor.update_flags & 0x08) != 0;
        // Components are swapped only when the flag changes, so each button is added at most once
        // per state, and repeated updates with the same flag leave the panel alone.
        if (new_premium_ui_active != premium_ui_active) {
            premium_ui_active = new_premium_ui_active;
            if (premium_ui_active) {
                remove(button_activate);
                add(button_flags);
                add(button_messages);
            } else {
                remove(button_flags);
                remove(button_messages);
                add(button_activate);
            }
            // Repaints because paintComponent draws the message light only in premium mode.
            repaint();
        }
    }

    public void UpdatePassword() {
        // Skips the refresh while the field has focus, so a password being typed is not
        // overwritten.
        if (!(text_password.hasFocus())) text_password.setText(GarroTor.password_to_join);
    }

    public void SetNewMessages(boolean _new_messages) {
        // A repeated value returns early with no repaint.
        if (_new_messages == new_messages) return;
        new_messages = _new_messages;

        // The light is only painted while premium features are active, so other repaints would
        // change nothing.
        if (premium_ui_active) repaint();
    }

    public void BeginProcess() {
        process_mode = true;
    }

    public void EndProcess() {
        process_mode = false;

        // Refreshes at once so values that changed while refreshes were being skipped appear
        // immediately.
        UpdateEventReceived();
    }

    public void UpdateMembersEventReceived() {
        // Unlike the message list, this list is emptied and rebuilt with one new LineMember per
        // entry in GarroTor.members.
        members_list.ClearContents();

        for (int i = 0; i < GarroTor.members.size(); i++) {
            LineMember new_line;
            MemberInfo member_info;

            new_line = new LineMember();

            // Entries are cast to MemberInfo, so the shared members list must hold only that type.
            member_info = (MemberInfo)GarroTor.members.get(i);
            new_line.SetMemberInfo(member_info);

            members_list.AddItem(new_line);
        }

        // Called once after all rows are added, not per row.
        members_list.InitializeContents();
    }

    public void paintComponent(Graphics g) {
        // Draws the entry-box image behind the transparent password field at (11, 255).
        g.drawImage(Constants.image_text_entry_155_24, 8, 253, null);

        if (premium_ui_active) {
            // The light sits just left of button_messages, which exists on the panel only in
            // premium mode.
            g.drawImage((new_messages ? Constants.image_messages_light_on : Constants.image_messages_light_off),
                253, 132, null);
        }
    }

    public void actionPerformed(ActionEvent evt) {
        Object source;
        String title;
        String body_text;

        source = evt.getSource();
        if (source == button_log_out) {
            GarroTor.LogOut();
        } else if (source == button_settings) {
            GarroTor.ShowSettingsScreen();
        } else if (source == button_migrate) {
            title = "Migrate?";
            body_text = "If we choose to migrate, we will abandon all of our land and resettle somewhere in the "
                + "part of the world we are looking at. We can only do this once per day. Is this what we want?";
            // Migration is not sent from here; this only opens an alert offering Migrate and
            // Cancel.
            GarroTor.client_frame.frame_alert.DisplayAlert(Constants.ALERT_TYPE_MIGRATE, title, body_text,
                "Migrate!", "Cancel", 0);
        } else if (source == button_activate) {
            // The choice depends on a 300-credit threshold. With 299 credits the player gets an
            // explanatory alert; with 300 or more the alert asks to confirm spending the credits.
            if (GarroTor.game_money < 300) {
                title = "Premium Features Expired";
                body_text = "The Premium Features (map flags and messaging) free trial has expired. To activate the "
                    + "Premium Features costs 300 credits. Use the Research/Buy Panel to purchase credits.";
                GarroTor.client_frame.frame_alert.DisplayAlert(5, title,
                    body_text, "Okay", "Cancel", 0);
            } else {
                title = "Activate Premium Features";
                body_text = "The Premium Features (map flags and messaging) free trial has expired. Do you want to "
                    + "spend 300 credits to activate the Premium Features?";
                GarroTor.client_frame.frame_alert.DisplayAlert(6, title, body_text,
                    "Yes", "No", 0);
            }
        } else if (source == button_flags) {
            GarroTor.client_frame.game_ui.SetActivePanel("panel_flags");
        } else if (source == button_messages) {
            GarroTor.client_frame.game_ui.SetActivePanel("panel_messages");
        } else if (source == checkbox_counter_invade) {
            // Sends the checkbox state as it stands after the click: 1 if checked, 0 if not.
            GarroTor.SendCommand("boxaction=event_set_counter_invade&value=" + (checkbox_counter_invade.isSelected() ?
                "1" : "0"));
        } else if (source == weapons_menu) {
            // Stores the chosen weapon's ID in shared state and sends it to the server.
            GarroTor.counter_attack_weapon = ((WeaponRecord)weapons_menu.getSelectedItem()).ID;
            GarroTor.SendCommand("boxaction=event_set_counter_attack_weapon&weapon=" + GarroTor.counter_attack_weapon);
        } else if (source == button_change || source == text_password) {
            // Ranks above 1 are refused, and the field is reset to the stored password so the
            // rejected edit does not linger.
            if (GarroTor.rank > Constants.RANK_GENERAL) {
                GarroTor.DisplayMessage("Only a nation's Sovereign and Generals can do this.");
                text_password.setText(GarroTor.password_to_join);
            } else {
                // Sends nothing when the text equals the current password. Enter in the field
                // reaches this same check because the field shares this listener.
                if (!text_password.getText().equals(GarroTor.password_to_join))
                    GarroTor.SendCommand("boxaction=change_password&new_password=" + GarroTor.Encode(text_password.getText()));
            }
        }
    }
}
