/*
 * Displays the player's efficiency figures and a merged table of bonuses, each line with a base
 * value and a final value scaled by geographic efficiency and convergence.
 * ProcessEventUpdateBonuses rebuilds the table from a server message, merging related bonus types
 * into one line through GetBroadBonusType. SetGeographicEfficiency and SetConvergence store their
 * factors, and each of them, like the event, ends by recomputing the final column in
 * UpdateFinalValues. The factors are held as fractions, so 80 becomes 0.8.
 */
package GarroTor;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

class SubpanelSummary extends JPanel {
  
  AALabel label_geographic_efficiency;
  AALabel label_leadership_efficiency;
  AALabel label_convergence;
  
  AALabel label_attribute;
  AALabel label_base;
  AALabel label_final;
  
  AALabel geographic_efficiency_text;
  AALabel leadership_efficiency_text;
  AALabel convergence_text;
  
  ScrollableList bonus_list;
  JScrollPane bonus_pane;
  
  /**
   * Multipliers are stored as fractions of 1; convergence starts at 0, so until SetConvergence is
   * called every scaled final value is 0.
   */
  float geographic_efficiency;
  float convergence;
  
  public SubpanelSummary() {
    
    geographic_efficiency = 1.0f;
    convergence = 0.0f;
    
    setOpaque(false);
    setLayout(null);
    
    getInsets();
    
    label_geographic_efficiency = new AALabel("Geographic Efficiency:", SwingConstants.RIGHT);
    add(label_geographic_efficiency);
    label_geographic_efficiency.setBounds(6, 10, 140, 18);
    label_geographic_efficiency.setFont(GarroTor.font_default_12);
    label_geographic_efficiency.setForeground(GarroTor.color_default_text);
    
    geographic_efficiency_text = new AALabel("", SwingConstants.LEFT);
    add(geographic_efficiency_text);
    geographic_efficiency_text.setBounds(151, 10, 181, 18);
    geographic_efficiency_text.setFont(GarroTor.font_default_12);
    geographic_efficiency_text.setForeground(GarroTor.color_default_text);
    
    label_leadership_efficiency = new AALabel("Leadership Efficiency:", SwingConstants.RIGHT);
    add(label_leadership_efficiency);
    label_leadership_efficiency.setBounds(6, 26, 140, 18);
    label_leadership_efficiency.setFont(GarroTor.font_default_12);
    label_leadership_efficiency.setForeground(GarroTor.color_default_text);
    
    leadership_efficiency_text = new AALabel("", SwingConstants.LEFT);
    add(leadership_efficiency_text);
    leadership_efficiency_text.setBounds(151, 26, 181, 18);
    leadership_efficiency_text.setFont(GarroTor.font_default_12);
    leadership_efficiency_text.setForeground(GarroTor.color_default_text);
    
    label_convergence = new AALabel("Convergence:", SwingConstants.RIGHT);
    add(label_convergence);
    label_convergence.setBounds(6, 42, 140, 18);
    label_convergence.setFont(GarroTor.font_default_12);
    label_convergence.setForeground(GarroTor.color_default_text);
    
    convergence_text = new AALabel("", SwingConstants.LEFT);
    add(convergence_text);
    convergence_text.setBounds(151, 42, 181, 18);
    convergence_text.setFont(GarroTor.font_default_12);
    convergence_text.setForeground(GarroTor.color_default_text);
    
    label_attribute = new AALabel("Attribute", SwingConstants.LEFT);
    add(label_attribute);
    label_attribute.setBounds(5, 67, 78, 18);
    label_attribute.setFont(GarroTor.font_default_12);
    label_attribute.setForeground(GarroTor.color_default_text);
    
    label_base = new AALabel("Base Value", SwingConstants.LEFT);
    add(label_base);
    label_base.setBounds(170, 67, 78, 18);
    label_base.setFont(GarroTor.font_default_12);
    label_base.setForeground(GarroTor.color_default_text);
    
    label_final = new AALabel("Final Value", SwingConstants.LEFT);
    add(label_final);
    label_final.setBounds(258, 67, 78, 18);
    label_final.setFont(GarroTor.font_default_12);
    label_final.setForeground(GarroTor.color_default_text);
    
    bonus_list = new ScrollableList(20);
    bonus_list.SetAlphabetize(true);
    
    bonus_pane = new JScrollPane(bonus_list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    bonus_pane.setBorder(BorderFactory.createEmptyBorder());
    bonus_pane.setOpaque(false);
    bonus_pane.getViewport().setOpaque(false);
    add(bonus_pane);
    bonus_pane.setBounds(5, 86, 348, 280);
    
  }
  
  /**
   * Only resets the scroll position; the list itself is cleared at the start of each bonus update.
   */
  public void Initialize() {
    bonus_pane.getVerticalScrollBar().setValue(0);
  }
  
  public void ProcessEventUpdateBonuses() {
    
    // The table is rebuilt from scratch on every message, so lines absent from the new message
    // disappear.
    bonus_list.ClearContents();
    
    // Fields are read in message order: leadership efficiency, a line count, then for each line a
    // type, a category, a base value and a final value.
    int leadership_efficiency = GarroTor.DecodeUnsignedNumber(2);
    leadership_efficiency_text.setText(leadership_efficiency + "%");
    
    int num_lines = GarroTor.DecodeUnsignedNumber(2);
    
    for (int i = 0; i < num_lines; i++) {
      int bonus_type = GarroTor.DecodeUnsignedNumber(1);
      int bonus_category = GarroTor.DecodeUnsignedNumber(1);
      // Integer division by 100 truncates, so a raw 1250 becomes 12 and 99 becomes 0.
      int bonus_value = GarroTor.DecodeUnsignedNumber(4) / 100;
      int bonus_final_value = GarroTor.DecodeUnsignedNumber(4) / 100;
      
      LineBonus bonus_line = null;
      
      // see if there is already an entry
      for (int j = 0; j < bonus_list.GetNumItems(); j++) {
        LineBonus cur_bonus_line = (LineBonus)bonus_list.GetItem(j);
        if (cur_bonus_line.bonus_type == GetBroadBonusType(bonus_type) && cur_bonus_line.bonus_category == bonus_category) {
          bonus_line = cur_bonus_line;
          break;
        }
      }
      
      // A new line takes its name and icon from whichever specific type arrives first, and
      // final_value is set only here, never by later entries merged into the line.
      if (bonus_line == null) {
        bonus_line = new LineBonus();
        bonus_list.AddItem(bonus_line);
        bonus_line.bonus_type = GetBroadBonusType(bonus_type);
        bonus_line.bonus_category = bonus_category;
        bonus_line.name_text.setText(Constants.GetBonusName(bonus_type, bonus_category));
        bonus_line.icon = Constants.GetImageFromTable("icon_" + Constants.GetIconName(bonus_type, bonus_category) + "_20x20.png");
        bonus_line.final_value = bonus_final_value;
      }
      
      // Within a line, types 1 and 4 fill the defense column, 2 and 5 the offense column, and all
      // others, including 0 and 3, the base column; a later entry of the same kind overwrites the
      // earlier one.
      switch (bonus_type) {
      case Constants.TECH_BONUS_BASE_DEFENSE:
      case Constants.TECH_BONUS_DEFENSE_CATEGORY:
        bonus_line.defense_text.setText("+" + bonus_value);
        bonus_line.final_defense = bonus_final_value;
        break;
      case Constants.TECH_BONUS_BASE_OFFENSE:
      case Constants.TECH_BONUS_OFFENSE_CATEGORY:
        bonus_line.offense_text.setText("+" + bonus_value);
        bonus_line.final_offense = bonus_final_value;
        break;
      default:
        bonus_line.base_text.setText("" + bonus_value);
        bonus_line.final_base = bonus_final_value;
        break;
      }
      
    }
    
    // Recomputes the final column with the current factors, so new lines match the efficiency and
    // convergence already set.
    UpdateFinalValues();
    
    bonus_list.InitializeContents();
    
  }
  
  /**
   * Takes a whole percentage; for example 75 is shown as 75% and stored as 0.75.
   */
  public void SetGeographicEfficiency(int _geographic_efficiency) {
    geographic_efficiency = (float)_geographic_efficiency / 100.0f;
    geographic_efficiency_text.setText(_geographic_efficiency + "%");
    UpdateFinalValues();
  }
  public void SetConvergence(int _convergence) {
    convergence = (float)_convergence / 100.0f;
    convergence_text.setText(_convergence + "%");
    UpdateFinalValues();
  }
  
  /**
   * Each final figure is the stored value times both factors, truncated toward zero; a final_base
   * of 40 with geographic efficiency 80 and convergence 50 gives (int)(40 × 0.8 × 0.5) = 16.
   */
  public void UpdateFinalValues() {
    
    int num_lines = bonus_list.GetNumItems();
    
    for (int i = 0; i < num_lines; i++) {
      LineBonus cur_line = (LineBonus)bonus_list.GetItem(i);
      
      // base value; bonus type 12 is not scaled by efficiency or convergence
      if (cur_line.bonus_type == Constants.TECH_BONUS_TEMPORARY_FORTIFY)
        cur_line.final_base_text.setText("" + cur_line.final_base);
      else
        cur_line.final_base_text.setText("" + (int)(cur_line.final_base * geographic_efficiency * convergence));
      
      // attack and defense
      int final_offense = (int)(cur_line.final_offense * geographic_efficiency * convergence);
      // Offense and defense show only when positive after truncation; 1 × 0.8 × 0.5 = 0.4
      // truncates to 0 and leaves the cell blank.
      if (final_offense > 0)
        cur_line.final_offense_text.setText("+" + final_offense);
      else
        cur_line.final_offense_text.setText("");
      
      int final_defense = (int)(cur_line.final_defense * geographic_efficiency * convergence);
      if (final_defense > 0)
        cur_line.final_defense_text.setText("+" + final_defense);
      else
        cur_line.final_defense_text.setText("");
      
    }
    
  }
  
  // groups bonus types 0-2 under 0 and 3-5 under 3
  public int GetBroadBonusType(int _bonus_type) {
    switch (_bonus_type) {
    case Constants.TECH_BONUS_BASE:
    case Constants.TECH_BONUS_BASE_DEFENSE:
    case Constants.TECH_BONUS_BASE_OFFENSE:
      return Constants.TECH_BONUS_BASE;
    case Constants.TECH_BONUS_BASE_CATEGORY:
    case Constants.TECH_BONUS_DEFENSE_CATEGORY:
    case Constants.TECH_BONUS_OFFENSE_CATEGORY:
      return Constants.TECH_BONUS_BASE_CATEGORY;
    default:
      // Any other type maps to itself, so type 12 keeps its identity and UpdateFinalValues can
      // skip scaling it.
      return _bonus_type;
    }
  }
  
}
